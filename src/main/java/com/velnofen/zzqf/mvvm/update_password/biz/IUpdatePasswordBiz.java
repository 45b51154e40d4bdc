/*
 * Gives the password view model access to the screen's two password fields, their clear and show
 * icons and the confirm button, on top of the base screen contract.
 */
package com.velnofen.zzqf.mvvm.update_password.biz;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IUpdatePasswordBiz extends IMyBaseBiz {

    EditText getOldPasswordEt();
    ImageView getOldPasswordClearIv();
    ImageView getOldPasswordShowIv();
    EditText getNewPasswordEt();
    ImageView getNewPasswordClearIv();
    ImageView getNewPasswordShowIv();
    Button getConfirmBtn();
}
