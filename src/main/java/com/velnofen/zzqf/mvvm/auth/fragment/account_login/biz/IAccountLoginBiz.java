/*
 * Adds to the base contract getters for the entered phone and password.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.account_login.biz;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IAccountLoginBiz extends IMyBaseBiz {

    String getPhone();

    String getPassword();
}
