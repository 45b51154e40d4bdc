/*
 * A contacts screen that binds its views by id with ButterKnife annotations and hands itself, as
 * IMyContactsBiz, to a MyContactsVm that fills them in. initView styles the status bar and title
 * bar, then creates the view model and calls init. Button clicks are forwarded to the view model,
 * so it must exist before any bound button is tapped. The getters return the bound fields, and the
 * loading hooks map onto the base activity's dialog.
 */
package com.velnofen.zzqf.mvvm.my_contacts.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.my_contacts.biz.IMyContactsBiz;
import com.velnofen.zzqf.mvvm.my_contacts.vm.MyContactsVm;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class MyContactsActivity extends MyBaseActivity implements IMyContactsBiz {

    /**
     * MyContactsActivity_ViewBinding fills these fields and sets them back to null in its unbind,
     * so the getters below return null outside that span.
     */
    @BindView(R.id.avatarIv)
    QMUIRadiusImageView2 avatarIv;
    @BindView(R.id.myNameTv)
    TextView myNameTv;
    @BindView(R.id.vipLevelIv)
    ImageView vipLevelIv;
    @BindView(R.id.myWechatNumEt)
    EditText myWechatNumEt;
    @BindView(R.id.mineControlBtn)
    QMUIRoundButton mineControlBtn;

    @BindView(R.id.invitorAvatar)
    QMUIRadiusImageView2 invitorAvatar;
    @BindView(R.id.invitorNameTv)
    TextView invitorNameTv;
    @BindView(R.id.invitorLevelIv)
    ImageView invitorLevelIv;
    @BindView(R.id.invitorWechatNum)
    TextView invitorWechatNum;
    @BindView(R.id.highestTitleTv)
    TextView highestTitleTv;

    @BindView(R.id.partnerAvatar)
    QMUIRadiusImageView2 partnerAvatar;
    @BindView(R.id.partnerNameTv)
    TextView partnerNameTv;
    @BindView(R.id.partnerLevelIv)
    ImageView partnerLevelIv;
    @BindView(R.id.partnerWechatNum)
    TextView partnerWechatNum;

    @BindView(R.id.copyInvitorWechatNumBtn)
    QMUIRoundButton copyInvitorWechatNumBtn;
    @BindView(R.id.copyPartnerWechatNumBtn)
    QMUIRoundButton copyPartnerWechatNumBtn;

    /**
     * Created in initView and used by onClick; a click arriving before initView would find it
     * null.
     */
    private MyContactsVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_my_contacts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // The status bar and title bar use the same colour, so the top of the screen reads as one
        // block with white title text and a white back icon.
        setStatusBarColor(Color.parseColor("#15A9B2"));
        setTitleBarBg(Color.parseColor("#15A9B2"));
        setTitle("通讯录");
        setTitleTextColor(Color.WHITE);
        setEscIcon(R.drawable.ic_esc_white);

        vm = new MyContactsVm(this);
        // init runs after the view model is created, so the view model receives an activity whose
        // views are already bound.
        vm.init();
    }


    @Override
    public void toActivity(Object... params) {

    }

    /**
     * Bound to three buttons. The copy buttons pass 1 for the inviter's number and 2 for the
     * partner's number as the selector MyContactsVm.copy receives.
     */
    @OnClick({R.id.mineControlBtn,R.id.copyInvitorWechatNumBtn,R.id.copyPartnerWechatNumBtn})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.mineControlBtn://我的掌控
                vm.clickMineControl();
                break;
            case R.id.copyInvitorWechatNumBtn://复制邀请人微信号
                vm.copy(1);
                break;
            case R.id.copyPartnerWechatNumBtn://复制伙伴微信号
                vm.copy(2);
                break;
            default:
                break;
        }

    }

    /**
     * Each getter returns its field unchanged; invitorAvatar and partnerAvatar are exposed under
     * slightly different getter names.
     */
    @Override
    public QMUIRadiusImageView2 getAvatarIv() {
        return avatarIv;
    }

    @Override
    public TextView getMyNameTv() {
        return myNameTv;
    }

    @Override
    public ImageView getVipLevelIv() {
        return vipLevelIv;
    }

    @Override
    public EditText getMyWechatNumEt() {
        return myWechatNumEt;
    }

    @Override
    public QMUIRoundButton getMineControlBtn() {
        return mineControlBtn;
    }

    @Override
    public QMUIRadiusImageView2 getInvitorAvatarIv() {
        return invitorAvatar;
    }

    @Override
    public TextView getInvitorNameTv() {
        return invitorNameTv;
    }

    @Override
    public ImageView getInvitorLevelIv() {
        return invitorLevelIv;
    }

    @Override
    public TextView getInvitorWechatNum() {
        return invitorWechatNum;
    }

    @Override
    public TextView getHighestTitleTv() {
        return highestTitleTv;
    }

    @Override
    public QMUIRadiusImageView2 getPartnerAvatar() {
        return partnerAvatar;
    }

    @Override
    public TextView getPartnerNameTv() {
        return partnerNameTv;
    }

    @Override
    public ImageView getPartnerLevelIv() {
        return partnerLevelIv;
    }

    @Override
    public TextView getPartnerWechatNum() {
        return partnerWechatNum;
    }

    @Override
    public QMUIRoundButton getCopyInvitorWechatNumBtn() {
        return copyInvitorWechatNumBtn;
    }

    @Override
    public QMUIRoundButton getCopyPartnerWechatNumBtn() {
        return copyPartnerWechatNumBtn;
    }

    /**
     * The view model's loading calls show and close the dialog that MyBaseActivity provides.
     */
    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    /**
     * The activity itself serves as the context for anything the view model needs from the host.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getToken() {
        return null;
    }
}
