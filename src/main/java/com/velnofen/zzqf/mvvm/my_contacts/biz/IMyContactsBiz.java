/*
 * Declares the views a contacts screen exposes to its view model. These are the member's own
 * avatar, name, level icon, editable number field and control button. They also include the
 * avatar, name, level and number views for an inviter and a partner, a title view, and two copy
 * buttons.
 */
package com.velnofen.zzqf.mvvm.my_contacts.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public interface IMyContactsBiz extends IMyBaseBiz {

    QMUIRadiusImageView2 getAvatarIv();
    TextView getMyNameTv();
    ImageView getVipLevelIv();
    EditText getMyWechatNumEt();
    QMUIRoundButton getMineControlBtn();

    QMUIRadiusImageView2 getInvitorAvatarIv();
    TextView getInvitorNameTv();
    ImageView getInvitorLevelIv();
    TextView getInvitorWechatNum();
    TextView getHighestTitleTv();

    QMUIRadiusImageView2 getPartnerAvatar();
    TextView getPartnerNameTv();
    ImageView getPartnerLevelIv();
    TextView getPartnerWechatNum();

    QMUIRoundButton getCopyInvitorWechatNumBtn();
    QMUIRoundButton getCopyPartnerWechatNumBtn();
}
