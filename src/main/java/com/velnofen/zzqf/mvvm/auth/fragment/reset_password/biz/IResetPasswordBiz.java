/*
 * Input and screen access a reset-password view provides: the phone, code and password text, the
 * verify-code TextView, and exit.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.reset_password.biz;

import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IResetPasswordBiz extends IMyBaseBiz {
    String getPhone();

    String getVerifyCode();

    TextView getVerifyTv();

    String getPassword();

    void exitFragment();
}
