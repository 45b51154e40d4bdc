/*
 * Gives UpdatePhoneVm the phone field, its clear icon and the verify-code button, on top of the
 * IMyBaseBiz contract.
 */
package com.velnofen.zzqf.mvvm.update_phone.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IUpdatePhoneBiz extends IMyBaseBiz {

    EditText getPhoneEt();

    ImageView getClearIv();

    Button getVerifyCodeBtn();
}
