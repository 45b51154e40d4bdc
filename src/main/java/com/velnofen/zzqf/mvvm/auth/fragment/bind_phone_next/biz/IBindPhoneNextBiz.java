/*
 * View contract for the second bind-phone step, implemented by the fragment: it hands over the
 * phone, login way, openId, invite code and password, and exposes the invitor row, avatar and name
 * views.
 */
package com.velnofen.zzqf.mvvm.auth.fragment.bind_phone_next.biz;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

public interface IBindPhoneNextBiz extends IMyBaseBiz {

    String getPhone();
    String getLoginWay();
    String getOpenId();
    String getInviteCode();
    String getPassword();
    LinearLayout getLayoutInvitor();
    QMUIRadiusImageView2 getInvitorAvatarIv();
    TextView getInvitorNameTv();

}
