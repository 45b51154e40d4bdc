/*
 * Fragment that hosts a refreshable list whose loading is done by BlessingFocusVm, which gets the
 * refresh layout and list through the IBlessingFocusBiz getters. Each resume resets the vm to page
 * one and requests data, so returning to the fragment reloads from the start. Loading calls map to
 * the base fragment's dialog.
 */
package com.velnofen.zzqf.mvvm.blessing.view;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseFragment;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingFocusBiz;
import com.velnofen.zzqf.mvvm.blessing.vm.BlessingFocusVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlessingFocusFragment extends MyBaseFragment implements IBlessingFocusBiz {


    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BlessingFocusVm vm;

    @Override
    public int getContentViewResId() {
        return R.layout.fragment_blessing_focus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Only constructs the vm; the first request comes from onResume.
        vm = new BlessingFocusVm(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reset before requestData so a resume asks for page one, not whatever page was reached
        // before.
        vm.pageIndex = 1;
        vm.requestData();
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
    public void toActivity(Object... obj) {

    }

    @Override
    public String getToken() {
        return null;
    }
}
