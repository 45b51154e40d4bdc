/*
 * Backs the first phone-binding step. It requests a verification code and runs a one-second
 * countdown on the code label. It then submits phone, code, openId and loginWay to learn whether
 * the phone already has an account. The countdown state lives in countdown, handler and runnable,
 * and onDestroy stops it; the fragment calls onDestroy when it is destroyed. A phone with no
 * account leads to BindPhoneNextFragment with the collected values. An existing phone stores the
 * token, re-initializes the HTTP client and moves on to MainActivity.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.vm;

import android.os.Bundle;
import android.os.Handler;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.velnofen.plib.http.retrofit.HttpConfig;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.model.BaseResModel;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.view.BindPhoneNextFragment;
import com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.biz.IBindPhonePreBiz;
import com.velnofen.zzqf.mvvm.auth.view.AuthActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.operator.OperatorHelper;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePreVm {
    private IBindPhonePreBiz iBindPhonePreBiz;

    /**
     * Seconds left on the label. It is reset to 60 when a countdown ends, so the next request
     * starts from the top again.
     */
    private int countdown = 60;
    /**
     * Built without a Looper argument, so it posts to the thread that created this view model,
     * which is the thread running the fragment's init.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {
            // Ticks run while countdown is 0 or more. Starting at 60, the label shows 60s down to
            // 0s, which is 61 ticks one second apart. The tick after 0s resets the value to 60,
            // restores the label text and makes the label clickable again.
            if (countdown >= 0) {
                iBindPhonePreBiz.getVerifyTv().setText(countdown + "s");
                countdown--;
                handler.postDelayed(this, 1000);
            } else {
                countdown = 60;
                iBindPhonePreBiz.getVerifyTv().setText("获取验证码");
                iBindPhonePreBiz.getVerifyTv().setClickable(true);
            }
        }

    };

    public BindPhonePreVm(IBindPhonePreBiz iBindPhonePreBiz) {
        this.iBindPhonePreBiz = iBindPhonePreBiz;

    }


    public void getVerifyCode() {
        RetrofitClient.getInstance()
                .post(Constant.GET_VERIFY_CODE)
                .upJson(ParamHelper.getInstance()
                        .add("phone", iBindPhonePreBiz.getPhone())
                        .get())
                .execute(new StringCallback(iBindPhonePreBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MyToastUtils.showSuccess("验证码已下发");
                        // The countdown starts only after a successful response, and the label
                        // takes no clicks until the countdown ends.
                        handler.post(runnable);
                        iBindPhonePreBiz.getVerifyTv().setClickable(false);
                    }
                });
    }

    public void bindPhone() {
        // Loading is shown before the request; this method never closes it directly.
        iBindPhonePreBiz.showLoading();
        RetrofitClient.getInstance()
                .post(Constant.BIND_PHONE)
                .upJson(ParamHelper.getInstance()
                        .add("openId", iBindPhonePreBiz.getOpenId())
                        .add("loginWay", iBindPhonePreBiz.getLoginWay())
                        .add("phone", iBindPhonePreBiz.getPhone())
                        .add("verifyCode", iBindPhonePreBiz.getVerifyCode())
                        .get())
                .execute(new StringCallback(iBindPhonePreBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // retObj is cast to a Boolean that says whether the phone already has an
                        // account; false means a new account that needs the next step.
                        Boolean exist = (Boolean) GsonUtils.fromJson(res, BaseResModel.class).getRetObj();
                        if (!exist) {
                            //手机号不存在，跳转到完善信息界面
                            BindPhoneNextFragment nextFragment = new BindPhoneNextFragment();
                            // The bundle carries token, openId, loginWay and phone on to the next
                            // fragment so that step has them without asking again.
                            Bundle bundle = new Bundle();
                            bundle.putString("token", iBindPhonePreBiz.getToken());
                            bundle.putString("openId", iBindPhonePreBiz.getOpenId());
                            bundle.putString("loginWay", iBindPhonePreBiz.getLoginWay());
                            bundle.putString("phone", iBindPhonePreBiz.getPhone());
                            nextFragment.setArguments(bundle);
                            ((AuthActivity) iBindPhonePreBiz.getActivity()).show(nextFragment);
                        } else {
                            //手机号存在，直接跳转到首页
                            SPUtils.getInstance().put("token", iBindPhonePreBiz.getToken());
                            // This branch handles the token the same way as a successful invite
                            // bind: store it, read it back into a header map and re-initialize the
                            // shared client.
                            Map<String, String> headers = new HashMap<>();
                            headers.put("token", SPUtils.getInstance().getString("token"));
                            RetrofitClient.getInstance().init(
                                    new HttpConfig.Builder()
                                            .setBaseUrl(Constant.BASE_URL)
                                            .build(),
                                    headers);
                            //获取用户信息
                            OperatorHelper.getInstance().getInfo(iBindPhonePreBiz, () -> {
                                // Runs when getInfo invokes the callback. It finishes the whole
                                // activity, not just this fragment.
                                PRouter.getInstance().navigation(iBindPhonePreBiz.getActivity(), MainActivity.class);
                                iBindPhonePreBiz.getActivity().finish();
                            });
                        }
                    }
                });
    }


    public void onDestroy() {
        // Removing the runnable stops any pending tick, so the label of a destroyed screen is not
        // updated.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
