/*
 * Drives the account login screen. login() shows the loading state, then posts login type 1, the
 * phone and the MD5 hash of the password to the phone auth endpoint, reading all input through the
 * view interface. On a string response it parses the login result, stores the token and
 * reinitialises the Retrofit client with that token as a header. It then fetches operator info,
 * and only after that completes does it open the main screen and finish the current activity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.account_login.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.account_login.biz.IAccountLoginBiz;
import com.velnofen.zzqf.mvvm.auth.model.dto.LoginResDTO;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.MD5;

import java.util.HashMap;
import java.util.Map;

public class AccountLoginVm {

    private IAccountLoginBiz iAccountLoginBiz;

    public AccountLoginVm(IAccountLoginBiz iAccountLoginBiz) {
        this.iAccountLoginBiz = iAccountLoginBiz;
    }

    public void login(){
        iAccountLoginBiz.showLoading();
        RetrofitClient.getInstance()
                .post(Constant.AUTH_PHONE)
                .params(ParamHelper.getInstance()
                        .add("type",1)
                        .add("loginCode",iAccountLoginBiz.getPhone())
                        .add("password", MD5.getMD5(iAccountLoginBiz.getPassword()))
                        .get())
                .execute(new StringCallback(iAccountLoginBiz) {
                    @Override
                    public void onStringRes(String res) {
                        ToastUtils.showShort("登录成功");
                        // The token is taken from the parsed retObj and saved under the key
                        // "token" so that the header below, and later reads, can get it back.
                        LoginResDTO resDTO = GsonUtils.fromJson(res,LoginResDTO.class);
                        // 持久化 token
                        SPUtils.getInstance().put("token",resDTO.getRetObj().getToken());

                        // 请求 operator 信息
                        Map<String,String> headers = new HashMap<>();
                        // The header value is read back from preferences rather than from resDTO,
                        // so it is exactly what was just stored.
                        headers.put("token",SPUtils.getInstance().getString("token"));
                        // The client is rebuilt with the base URL and token header before the
                        // operator request, so that request carries the new token; swapping the
                        // order would send it without one.
                        RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(),headers);
                        // Navigation and finish() run in the completion callback of getInfo, so
                        // the main screen opens only after operator info has loaded.
                        OperatorHelper.getInstance().getInfo(iAccountLoginBiz,()->{
                            // 跳转到 main
                            PRouter.getInstance().navigation(iAccountLoginBiz.getActivity(), MainActivity.class);
                            iAccountLoginBiz.getActivity().finish();
                        });

                    }
                });
    }

}
