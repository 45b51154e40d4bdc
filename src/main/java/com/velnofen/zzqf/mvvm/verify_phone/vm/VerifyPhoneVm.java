/*
 * Drives the verify-phone screen through IVerifyPhoneBiz. It runs a 60-second resend countdown on
 * a Handler and enables the verify button only when six characters are entered. It also requests a
 * new code and posts the number change. The counter, handler and runnable are shared by init, send
 * and onDestroy. onDestroy must be the last call, because it nulls the handler that doCountdown
 * posts to.
 */
package com.velnofen.zzqf.mvvm.verify_phone.vm;

import android.graphics.Color;
import android.os.Handler;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.verify_phone.biz.IVerifyPhoneBiz;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.tuo.customview.VerificationCodeView;

public class VerifyPhoneVm {
    private IVerifyPhoneBiz iVerifyPhoneBiz;

    /**
     * Seconds left; the runnable decrements it once per tick and resets it to 60 after it passes
     * zero, so the next countdown starts fresh.
     */
    private int countdown = 60;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // The value is shown before it is decremented. The tick that shows 0 replaces it at
            // once with the resend text, so the user sees 60 down to 1.
            iVerifyPhoneBiz.getCountdownTv().setText(countdown + "秒后可点击此处重新发送");
            countdown--;

            if (countdown < 0) {
                handler.removeCallbacks(this);
                countdown = 60;
                iVerifyPhoneBiz.getCountdownTv().setText("重新发送");
                iVerifyPhoneBiz.getCountdownTv().setTextColor(Color.parseColor("#FF5300"));
                iVerifyPhoneBiz.getCountdownTv().setEnabled(true);
            } else {
                // Each tick reschedules itself one second later; removing the callback stops the
                // chain.
                handler.postDelayed(this, 1000);
            }
        }
    };

    public VerifyPhoneVm(IVerifyPhoneBiz iVerifyPhoneBiz) {
        this.iVerifyPhoneBiz = iVerifyPhoneBiz;
    }

    public void init() {
        // The first countdown starts without a request, so entering the screen assumes a code was
        // just sent.
        doCountdown();

        iVerifyPhoneBiz.getVerifyCodeView().setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The length check keeps the button disabled unless exactly six characters were
                // entered.
                iVerifyPhoneBiz.getVerifyBtn().setEnabled(iVerifyPhoneBiz.getVerifyCodeView().getInputContent().length() == 6);
            }

            @Override
            public void deleteContent() {
                // Any deletion makes the code incomplete, so verifying is blocked until it is
                // filled again.
                iVerifyPhoneBiz.getVerifyBtn().setEnabled(false);
            }
        });
    }

    public void send() {
        RetrofitClient.getInstance()
                .post(Constant.GET_VERIFY_CODE)
                .upJson(ParamHelper.getInstance()
                        .add("phone", iVerifyPhoneBiz.getPhone())
                        .get())
                .execute(new StringCallback(iVerifyPhoneBiz) {
                    @Override
                    public void onStringRes(String res) {
                        ToastUtils.showShort("验证码已下发");

                        // Restarts only after the server accepts the request; the label stays
                        // tappable until then.
                        doCountdown();
                    }
                });
    }

    private void doCountdown() {
        iVerifyPhoneBiz.getCountdownTv().setEnabled(false);
        iVerifyPhoneBiz.getCountdownTv().setTextColor(Color.parseColor("#999999"));
        // post rather than postDelayed, so the first value appears immediately.
        handler.post(runnable);
    }

    public void requestModifyPhone() {
        iVerifyPhoneBiz.showLoading();

        RetrofitClient.getInstance()
                .post(Constant.MODIFY_PHONE)
                .upJson(ParamHelper.getInstance()
                        .add("id", OperatorHelper.getInstance().getOperator().getId())
                        .add("phone", iVerifyPhoneBiz.getPhone())
                        .add("verifyCode", iVerifyPhoneBiz.getVerifyCodeView().getInputContent())
                        .get())
                .execute(new StringCallback(iVerifyPhoneBiz) {
                    @Override
                    public void onStringRes(String res) {
                        ToastUtils.showShort("手机更改成功");

                        // Keeps the locally held operator in step with the server before closing
                        // the screen.
                        OperatorHelper.getInstance().getOperator().setPhone(iVerifyPhoneBiz.getPhone());
                        iVerifyPhoneBiz.getActivity().finish();
                    }
                });
    }

    public void onDestroy() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }
    }
}
