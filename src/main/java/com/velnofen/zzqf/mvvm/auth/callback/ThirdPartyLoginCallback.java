/*
 * Handles the server answer to a third-party sign-in by parsing the JSON into LoginResDTO and
 * branching on whetherReg. A registered account stores its token, re-initialises the shared
 * RetrofitClient with that token as a header and, once OperatorHelper.getInfo calls back, opens
 * MainActivity and finishes the current screen. An unregistered account is sent to the bind-phone
 * step with its token, its openId and the loginWay given to the constructor.
 */
package com.velnofen.zzqf.mvvm.auth.callback;

import android.os.Bundle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.view.BindPhonePreFragment;
import com.velnofen.zzqf.mvvm.auth.model.dto.LoginResDTO;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方登录结果：已注册直接进入首页，未注册去绑定手机号（带上 loginWay）
 */
public class ThirdPartyLoginCallback extends StringCallback {

    private final IMyBaseBiz biz;
    private final String loginWay;

    public ThirdPartyLoginCallback(IMyBaseBiz biz, String loginWay) {
        super(biz);
        this.biz = biz;
        this.loginWay = loginWay;
    }

    @Override
    public void onStringRes(String res) {
        LoginResDTO dto = GsonUtils.fromJson(res, LoginResDTO.class);
        if (dto.getRetObj().isWhetherReg()) {
            // Stored first because the header map below reads the token back from the same
            // preferences key.
            SPUtils.getInstance().put("token", dto.getRetObj().getToken());
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("token", SPUtils.getInstance().getString("token"));
            RetrofitClient.getInstance().init(new HttpConfig.Builder().setBaseUrl(Constant.BASE_URL).build(), headerMap);
            // Navigation waits for getInfo's callback, so if that callback never runs the current
            // screen stays open.
            OperatorHelper.getInstance().getInfo(biz, () -> {
                PRouter.getInstance().navigation(biz.getActivity(), MainActivity.class);
                biz.getActivity().finish();
            });
        } else {
            // biz.getActivity() must be an AuthActivity here, or the cast that shows this fragment
            // throws ClassCastException.
            BindPhonePreFragment fragment = new BindPhonePreFragment();
            Bundle bundle = new Bundle();
            bundle.putString("token", dto.getRetObj().getToken());
            bundle.putString("openId", dto.getRetObj().getOpenId());
            bundle.putString("loginWay", loginWay);
            fragment.setArguments(bundle);
            ((AuthActivity) biz.getActivity()).show(fragment);
        }
    }
}
