/*
 * Runs the change-phone flow. init watches the phone field, toggles the clear icon and enables the
 * verify-code button only for numbers StrUtils.isPhone accepts. getVerifyCode posts the entered
 * number. A success response shows a toast, finishes this screen and opens VerifyPhoneActivity
 * with the number as the "phone" string extra.
 */
package com.velnofen.zzqf.mvvm.update_phone.vm;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.update_phone.biz.IUpdatePhoneBiz;
import com.velnofen.zzqf.mvvm.verify_phone.view.VerifyPhoneActivity;
import com.velnofen.zzqf.utils.StrUtils;

public class UpdatePhoneVm {
    private IUpdatePhoneBiz iUpdatePhoneBiz;

    public UpdatePhoneVm(IUpdatePhoneBiz iUpdatePhoneBiz) {
        this.iUpdatePhoneBiz = iUpdatePhoneBiz;
    }

    public void init() {
        iUpdatePhoneBiz.getPhoneEt().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both states are recomputed on every edit. Deleting one digit from an accepted
                // number can therefore disable the button again.
                iUpdatePhoneBiz.getClearIv().setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                iUpdatePhoneBiz.getVerifyCodeBtn().setEnabled(StrUtils.isPhone(s.toString()));
            }
        });
    }

    public void getVerifyCode() {
        iUpdatePhoneBiz.showLoading();
        // The number is sent exactly as typed, with no trimming, and the loading dialog opened
        // above is handed to StringCallback through the biz.
        RetrofitClient.getInstance().post(Constant.GET_VERIFY_CODE)
                .upJson(ParamHelper.getInstance()
                .add("phone", iUpdatePhoneBiz.getPhoneEt().getText().toString())
                .get()).execute(new StringCallback(iUpdatePhoneBiz) {
            @Override
            public void onStringRes(String result) {
                ToastUtils.showShort("验证码已下发");
                iUpdatePhoneBiz.getActivity().finish();
                // The number is read from the field again and passed on, so the next screen gets
                // the same number that was sent to the server.
                PRouter.getInstance().withString("phone", iUpdatePhoneBiz.getPhoneEt().getText().toString())
                        .navigation(iUpdatePhoneBiz.getActivity(), VerifyPhoneActivity.class);
            }
        });
    }
}
