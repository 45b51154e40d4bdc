/*
 * Contract the verify-phone view model uses to reach its screen: the code input, countdown label,
 * verify button and phone number.
 */
package com.velnofen.zzqf.mvvm.verify_phone.biz;

import android.widget.Button;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.tuo.customview.VerificationCodeView;

public interface IVerifyPhoneBiz extends IMyBaseBiz {
    VerificationCodeView getVerifyCodeView();

    TextView getCountdownTv();

    String getPhone();

    Button getVerifyBtn();
}
