/*
 * Shows the strategy screen with four round buttons: novice, advanced study, common problems and
 * invite poster. It creates StrategyVm with itself as INavStrategyBiz, and the view model then
 * reaches the buttons and the support FragmentManager through the getters below. Every button
 * click, and the novice button at start, is passed to vm.showPage.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.nav_strategy.biz.INavStrategyBiz;
import com.velnofen.zzqf.mvvm.nav_strategy.vm.StrategyVm;
import com.velnofen.zzqf.tool.share.helper.ShareHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.tencent.tauth.Tencent;

/**
 * 攻略
 */
public class StrategyActivity extends MyBaseActivity implements INavStrategyBiz {

    @BindView(R.id.noviceBtn)
    QMUIRoundButton noviceBtn;
    @BindView(R.id.advancedStudyBtn)
    QMUIRoundButton advancedStudyBtn;
    @BindView(R.id.commonProblemBtn)
    QMUIRoundButton commonProblemBtn;
    @BindView(R.id.invitePosterBtn)
    QMUIRoundButton invitePosterBtn;

    private StrategyVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_strategy;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("攻略");
        // vm has to be set here, before showPage below and before onClick, because both of them
        // use it.
        vm = new StrategyVm(this);
        // 默认显示新手
        vm.showPage(noviceBtn);
    }

    @OnClick({R.id.noviceBtn, R.id.advancedStudyBtn, R.id.commonProblemBtn, R.id.invitePosterBtn})
    public void onClick(View view) {
        // The clicked view itself is passed, so showPage has to tell the pages apart by that view.
        vm.showPage(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 邀请页的QQ分享结果
        Tencent.onActivityResultData(requestCode, resultCode, data, ShareHelper.getInstance().getShareListener());
    }

    @Override
    public FragmentManager getFm() {
        // Backs getFm with the support manager, which is the one androidx fragments attach to.
        return getSupportFragmentManager();
    }

    @Override
    public QMUIRoundButton getAdvancedStudyBtn() {
        return advancedStudyBtn;
    }

    @Override
    public QMUIRoundButton getInvitePosterBtn() {
        return invitePosterBtn;
    }

    @Override
    public QMUIRoundButton getNoviceBtn() {
        return noviceBtn;
    }

    @Override
    public QMUIRoundButton getCommonProblemBtn() {
        return commonProblemBtn;
    }

    @Override
    public void showLoading() {
        // showLoading and closeLoading send the loading calls of the biz interface to the base
        // activity's dialog.
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public String getToken() {
        return "";
    }
}
