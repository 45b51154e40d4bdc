/*
 * Declares the contract a member screen implements so a view model can reach its widgets. Every
 * method returns one widget, covering the card header, avatar and invite code, the activity
 * progress bar, member counts, today's earnings and order counts. Loading and base behaviour come
 * from IMyBaseBiz.
 */
package com.velnofen.zzqf.mvvm.nav_member.biz;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public interface IMemberBiz extends IMyBaseBiz{

     /**
      * The getters return the widgets themselves rather than values, so callers change the screen
      * directly through them.
      */
     RelativeLayout getLayoutCardBg();

     ImageView getLevelIv();

     TextView getHeartNumTv();

     QMUIRadiusImageView2 getAvatarIv();

     TextView getNameTv();

     TextView getInviteCodeTv();

     QMUIRoundButton getCopyBtn();

     ProgressBar getActiveValuePb();

     TextView getActiveValueTv();

     TextView getMemberAccountTv();

     TextView getMyMemberCountTv();

     TextView getMyMemberTv();

     TextView getMyIndirectMemberTv();

     TextView getMyPotentialMemberTv();

     TextView getTodayPromotionIncomeTv();

     TextView getTodayPlatformRewardTv();

     TextView getTodayRebateProfitTv();

     TextView getMyOrderCountTv();

     TextView getTodayBoughOrderCountTv();

     TextView getTodayExtensionOrderCountTv();
}
