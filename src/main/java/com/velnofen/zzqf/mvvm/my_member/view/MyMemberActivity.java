/*
 * Shows the member ("fans") list screen. The activity binds a RecyclerView and a
 * SmartRefreshLayout from its layout and passes itself, as the IMyMemberBiz view interface, to a
 * MyMemberVm that handles paging and loading. The view model calls back through getRefreshLayout,
 * getRv and getActivity, and uses showLoading and closeLoading to drive the dialog.
 */
package com.velnofen.zzqf.mvvm.my_member.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.my_member.biz.IMyMemberBiz;
import com.velnofen.zzqf.mvvm.my_member.vm.MyMemberVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 我的粉丝
 */

public class MyMemberActivity extends MyBaseActivity implements IMyMemberBiz {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MyMemberVm vm;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("我的粉丝");
        // init attaches the refresh listeners and the adapter and starts the first page request,
        // so both bound views must already be non-null at this point.
        vm = new MyMemberVm(this);
        vm.init();

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getRv() {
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
    public int getLayoutResId() {
        return R.layout.activity_my_member;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

    }
}
