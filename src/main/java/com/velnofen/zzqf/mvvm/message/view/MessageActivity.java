/*
 * Message centre screen that binds its filter buttons, refresh layout and list from its layout,
 * then hands all list and filter logic to a MessageVm it creates in initView. Taps on the three
 * filter buttons go straight to the view-model, which reads the widgets back through the
 * IMessageBiz getters. The loading calls map onto the base activity's dialog.
 */
package com.velnofen.zzqf.mvvm.message.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.message.biz.IMessageBiz;
import com.velnofen.zzqf.mvvm.message.vm.MessageVm;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @description: 消息
 */
public class MessageActivity extends MyBaseActivity implements IMessageBiz {
    @BindView(R.id.allTypeBtn)
    QMUIRoundButton allTypeBtn;
    @BindView(R.id.bizTypeBtn)
    QMUIRoundButton bizTypeBtn;
    @BindView(R.id.systemTypeBtn)
    QMUIRoundButton systemTypeBtn;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MessageVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("消息中心");
        // init at once configures the refresh layout and list through the getters, so those fields
        // must already be bound when initView runs; onClick relies on vm being set here.
        vm = new MessageVm(this);
        vm.init();
    }

    @OnClick({R.id.allTypeBtn, R.id.bizTypeBtn, R.id.systemTypeBtn})
    public void onClick(View view) {
        // One handler serves all three buttons; the view-model tells them apart by view id.
        vm.changeType(view);
    }

    @Override
    public QMUIRoundButton getAllTypeBtn() {
        return allTypeBtn;
    }

    @Override
    public QMUIRoundButton getBizTypeBtn() {
        return bizTypeBtn;
    }

    @Override
    public QMUIRoundButton getSystemTypeBtn() {
        return systemTypeBtn;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void showLoading() {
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
    public void toActivity(Object... os) {

    }

    @Override
    public String getToken() {
        return "";
    }
}
