/*
 * Declares what the first phone-binding step needs from its screen: the typed phone and code, the
 * countdown label, the login way and the openId.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_pre.biz;

import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;

public interface IBindPhonePreBiz extends IMyBaseBiz {

    String getPhone();

    String getVerifyCode();

    TextView getVerifyTv();

    String getLoginWay();

    String getOpenId();
}
