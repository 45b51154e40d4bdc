/*
 * Drives the reset-password screen: it requests an SMS code, runs a one-second countdown on the
 * code button, and submits the new password, reading inputs from IResetPasswordBiz and reporting
 * back through it. The countdown starts only after getVerifyCode succeeds. onDestroy must be
 * called when the screen goes away so the timer stops.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.reset_password.vm;

import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.auth.fragment.reset_password.biz.IResetPasswordBiz;
import com.velnofen.zzqf.utils.MD5;

public class ResetPasswordVm {

    private IResetPasswordBiz iResetPasswordBiz;
    public ResetPasswordVm(IResetPasswordBiz iResetPasswordBiz) {
        this.iResetPasswordBiz = iResetPasswordBiz;
    }

    /**
     * Seconds left on the code button. It is reset to 60 on each successful code request and
     * counted down to -1 by runnable.
     */
    private int countdown = 60;

    Handler handler = new Handler();
    /**
     * Ticks once per second, showing "60s" down to "0s" (61 ticks), then restores the original
     * label and makes the button clickable again.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (countdown >= 0) {
                iResetPasswordBiz.getVerifyTv().setText(countdown+"s");
                countdown--;
                handler.postDelayed(this, 1000);
            }else{
                iResetPasswordBiz.getVerifyTv().setText("获取验证码");
                iResetPasswordBiz.getVerifyTv().setClickable(true);
            }
        }
    };


    /**
     * 获取验证码
     */
    public void getVerifyCode(){
        RetrofitClient.getInstance()
                .post(Constant.GET_VERIFY_CODE)
                .upJson(ParamHelper.getInstance()
                        .add("phone", iResetPasswordBiz.getPhone())
                        .get())
                .execute(new StringCallback(iResetPasswordBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MyToastUtils.showSuccess("验证码已下发");
                        // Resetting before posting makes each new request start the count again
                        // from 60.
                        countdown = 60;
                        handler.post(runnable);
                        // The button stays unclickable until runnable reaches the end of the
                        // countdown.
                        iResetPasswordBiz.getVerifyTv().setClickable(false);
                    }
                });
    }

    /**
     * 重置密码
     */
    public void resetPassword(){
        RetrofitClient.getInstance()
                .post(Constant.RESET_PASSWORD)
                .upJson(ParamHelper.getInstance()
                        .add("phone", iResetPasswordBiz.getPhone())
                        .add("verifyCode", iResetPasswordBiz.getVerifyCode())
                        .add("password", MD5.getMD5(iResetPasswordBiz.getPassword()))
                        .get())
                .execute(new StringCallback(iResetPasswordBiz) {
                    @Override
                    public void onStringRes(String res) {
                        ToastUtils.showShort("密码重置成功");
                        iResetPasswordBiz.exitFragment();
                    }
                });
    }

    public void onDestroy() {
        // Drops any pending tick so runnable stops writing to the button once the screen is
        // destroyed.
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
