/*
 * Shows the member tab. Its widgets are bound in initBindInject; init then builds a MemberVm
 * around this fragment and asks it to refresh the display, and onResume repeats that refresh each
 * time. The view model reaches the widgets through the IMemberBiz getters, while loading state is
 * forwarded to the hosting MainActivity. Fifteen clickable views share one onClick that switches
 * on the view id to open another screen, copy the invite code or show a toast.
 */
package com.velnofen.zzqf.mvvm.nav_member.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.popup.MyToastUtils;
import com.velnofen.zzqf.mvvm.heart.view.HeartActivity;
import com.velnofen.zzqf.mvvm.invite_friends.view.InviteFriendsActivity;
import com.velnofen.zzqf.mvvm.main.view.MainActivity;
import com.velnofen.zzqf.mvvm.my_member.view.MyMemberActivity;
import com.velnofen.zzqf.mvvm.my_profit.view.MyProfitActivity;
import com.velnofen.zzqf.mvvm.nav_member.biz.IMemberBiz;
import com.velnofen.zzqf.mvvm.nav_member.vm.MemberVm;
import com.velnofen.zzqf.mvvm.order.view.OrderActivity;
import com.velnofen.zzqf.mvvm.profit.view.ProfitActivity;
import com.velnofen.zzqf.mvvm.vip_rights.view.VipRightsActivity;
import com.velnofen.zzqf.mvvm.withdraw.view.WithdrawActivity;
import com.velnofen.zzqf.utils.SystemUtil;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MemberFragment extends BaseFragment implements IMemberBiz {


    /**
     * Assigned only in init, so onResume depends on init having run first or it dereferences null.
     */
    private MemberVm vm;
    @BindView(R.id.layoutCardBg)
    RelativeLayout layoutCardBg;
    @BindView(R.id.levelIv)
    ImageView levelIv;
    @BindView(R.id.heartNumTv)
    TextView heartNumTv;
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.inviteCodeTv)
    TextView inviteCodeTv;
    @BindView(R.id.copyBtn)
    QMUIRoundButton copyBtn;
    @BindView(R.id.activeValuePb)
    ProgressBar activeValuePb;
    @BindView(R.id.activeValueTv)
    TextView activeValueTv;
    @BindView(R.id.memberAccountTv)
    TextView memberAccountTv;
    @BindView(R.id.todayPromotionIncomeTv)
    TextView todayPromotionIncomeTv;
    @BindView(R.id.todayPlatformRewardTv)
    TextView todayPlatformRewardTv;
    @BindView(R.id.todayRebateProfitTv)
    TextView todayRebateProfitTv;
    @BindView(R.id.myMemberCountTv)
    TextView myMemberCountTv;
    @BindView(R.id.myMemberTv)
    TextView myMemberTv;
    @BindView(R.id.myIndirectMemberTv)
    TextView myIndirectMemberTv;
    @BindView(R.id.myPotentialMemberTv)
    TextView myPotentialMemberTv;
    @BindView(R.id.myOrderCountTv)
    TextView myOrderCountTv;
    @BindView(R.id.todayBoughOrderCountTv)
    TextView todayBoughOrderCountTv;
    @BindView(R.id.todayExtensionOrderCountTv)
    TextView todayExtensionOrderCountTv;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_member;
    }

    @Override
    public void initBindInject(Object obj, View rootView) {
        // obj is the object whose annotated fields receive views looked up under rootView; a
        // missing required view throws here.
        ButterKnife.bind(obj, rootView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Passing this hands the view model the IMemberBiz getters, which return null until
        // binding has run.
        vm = new MemberVm(this);
        vm.refreshDisplayInfo();
    }

    /**
     * All fifteen ids are wired by the binding class to this one method through debouncing
     * listeners; adding an id here also needs a matching case below, or the click does nothing.
     */
    @OnClick({R.id.inviteBtn, R.id.copyBtn, R.id.layoutHeart, R.id.memberAccountTv, R.id.myMemberMoreTv, R.id.myOrderMoreTv,
            R.id.layoutTodayOrderBuy, R.id.layoutTodayOrderExtension, R.id.layoutMyMember, R.id.layoutIndirectMember,
            R.id.layoutPotentialMember, R.id.member_account_tv, R.id.layoutProfitDetail, R.id.withdrawBtn, R.id.upgradeBtn
    })
    public void onClick(View v) {
        // An id with no case falls through with no action.
        switch (v.getId()) {
            case R.id.layoutProfitDetail:
                PRouter.getInstance().navigation(mContext, ProfitActivity.class);
                break;
            // Only this branch navigates from mActivity; the others pass mContext.
            case R.id.inviteBtn:
                PRouter.getInstance().navigation(mActivity, InviteFriendsActivity.class);
                break;
            case R.id.withdrawBtn:
                PRouter.getInstance().navigation(mContext, WithdrawActivity.class);
                break;
            case R.id.upgradeBtn:
                PRouter.getInstance().navigation(mContext, VipRightsActivity.class);
                break;

            case R.id.layoutHeart:
                PRouter.getInstance().navigation(mContext, HeartActivity.class);
                break;
            case R.id.copyBtn:
                // Copies whatever text the label shows at that moment, even if the view model has
                // not filled it yet, then shows a success toast.
                SystemUtil.copy2Clipboard(inviteCodeTv.getText().toString());
                MyToastUtils.showSuccess("邀请码已复制");
                break;
            // Two separate ids, memberAccountTv and member_account_tv, both open the same profit
            // screen.
            case R.id.memberAccountTv:
            case R.id.member_account_tv:
                PRouter.getInstance().navigation(mContext, MyProfitActivity.class);
                break;
            case R.id.myMemberMoreTv:
            case R.id.layoutMyMember:
                PRouter.getInstance().navigation(mContext, MyMemberActivity.class);
                break;
            // These two rows open nothing; they only show a no-permission toast.
            case R.id.layoutIndirectMember:
            case R.id.layoutPotentialMember:
                MyToastUtils.showText("暂无权限");
                break;
            case R.id.myOrderMoreTv:
                PRouter.getInstance().navigation(mContext, OrderActivity.class);
                break;
            // Only this branch adds the extra tabIndex = 1 before opening OrderActivity;
            // myOrderMoreTv and layoutTodayOrderExtension open it with no extra.
            case R.id.layoutTodayOrderBuy:
                PRouter.getInstance().withInt("tabIndex", 1).navigation(mContext, OrderActivity.class);
                break;
            case R.id.layoutTodayOrderExtension:
                PRouter.getInstance().navigation(mContext, OrderActivity.class);
                break;
        }
    }

    /**
     * The getters return the bound fields as they stand: null before binding and after the
     * bindings are cleared.
     */
    @Override
    public RelativeLayout getLayoutCardBg() {
        return layoutCardBg;
    }

    @Override
    public ImageView getLevelIv() {
        return levelIv;
    }

    @Override
    public TextView getHeartNumTv() {
        return heartNumTv;
    }

    @Override
    public QMUIRadiusImageView2 getAvatarIv() {
        return avatarIv;
    }

    @Override
    public TextView getNameTv() {
        return nameTv;
    }

    @Override
    public TextView getInviteCodeTv() {
        return inviteCodeTv;
    }

    @Override
    public QMUIRoundButton getCopyBtn() {
        return copyBtn;
    }

    @Override
    public ProgressBar getActiveValuePb() {
        return activeValuePb;
    }

    @Override
    public TextView getActiveValueTv() {
        return activeValueTv;
    }

    @Override
    public TextView getMemberAccountTv() {
        return memberAccountTv;
    }

    @Override
    public TextView getMyMemberCountTv() {
        return myMemberCountTv;
    }

    @Override
    public TextView getMyMemberTv() {
        return myMemberTv;
    }

    @Override
    public TextView getMyIndirectMemberTv() {
        return myIndirectMemberTv;
    }

    @Override
    public TextView getMyPotentialMemberTv() {
        return myPotentialMemberTv;
    }

    @Override
    public TextView getTodayPromotionIncomeTv() {
        return todayPromotionIncomeTv;
    }

    @Override
    public TextView getTodayPlatformRewardTv() {
        return todayPlatformRewardTv;
    }

    @Override
    public TextView getTodayRebateProfitTv() {
        return todayRebateProfitTv;
    }

    @Override
    public TextView getMyOrderCountTv() {
        return myOrderCountTv;
    }

    @Override
    public TextView getTodayBoughOrderCountTv() {
        return todayBoughOrderCountTv;
    }

    @Override
    public TextView getTodayExtensionOrderCountTv() {
        return todayExtensionOrderCountTv;
    }

    /**
     * Casts the host activity to MainActivity, so this fragment must be attached to a MainActivity
     * when loading is shown.
     */
    @Override
    public void showLoading() {
        ((MainActivity) getActivity()).showLoading();
    }

    @Override
    public void closeLoading() {
        // Skips the call when the fragment is detached, since getActivity then returns null.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).closeLoading();
        }
    }

    /**
     * Refreshes on every resume, so the figures are reloaded when the user comes back from any
     * screen opened in onClick.
     */
    @Override
    public void onResume() {
        super.onResume();
        vm.refreshDisplayInfo();
    }

    @Override
    public void toActivity(Object... args) {

    }

    @Override
    public String getToken() {
        return null;
    }
}
