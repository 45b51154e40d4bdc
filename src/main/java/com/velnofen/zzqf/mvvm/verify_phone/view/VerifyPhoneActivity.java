/*
 * Screen that confirms a phone number with an SMS code. It reads the number from PRouter, shows it
 * masked, and hands all logic to VerifyPhoneVm, which reaches the views back through the
 * IVerifyPhoneBiz getters. A tap on the countdown label asks for a new code, and a tap on the
 * verify button submits the change. onDestroy stops the view model's countdown.
 */
package com.velnofen.zzqf.mvvm.verify_phone.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.verify_phone.biz.IVerifyPhoneBiz;
import com.velnofen.zzqf.mvvm.verify_phone.vm.VerifyPhoneVm;
import com.tuo.customview.VerificationCodeView;

public class VerifyPhoneActivity extends MyBaseActivity implements IVerifyPhoneBiz {

    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.verifyCodeView)
    VerificationCodeView verifyCodeView;
    @BindView(R.id.countdownTv)
    TextView countdownTv;
    @BindView(R.id.verifyBtn)
    Button verifyBtn;

    private String phone;

    private VerifyPhoneVm vm;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("验证手机");

        phone = PRouter.getString("phone");

        // Keeps indexes 0–2 and 7–10 and masks the middle four, so 13812345678 shows as
        // 138****5678. The number needs at least 11 characters, or substring throws.
        phoneTv.setText(phone.substring(0, 3) + "****" + phone.substring(7, 11));

        // Created after the views are bound, because init immediately disables the countdown
        // label, starts the timer and attaches the code-input listener.
        vm = new VerifyPhoneVm(this);
        vm.init();
    }

    @OnClick({R.id.countdownTv, R.id.verifyBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.countdownTv:
                vm.send();
                break;
            case R.id.verifyBtn:
                vm.requestModifyPhone();
                break;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void toActivity(Object... extras) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the pending countdown callback so the timer stops updating this screen's label
        // once it is destroyed.
        vm.onDestroy();
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public VerificationCodeView getVerifyCodeView() {
        return verifyCodeView;
    }

    @Override
    public TextView getCountdownTv() {
        return countdownTv;
    }

    @Override
    public Button getVerifyBtn() {
        return verifyBtn;
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
