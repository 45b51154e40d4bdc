/*
 * Hosts the novice list screen. ButterKnife binds the list and refresh container from the inflated
 * layout, then init hands this fragment to a NoviceVm, which drives both views only through the
 * INoviceBiz getters.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.biz.INoviceBiz;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.vm.NoviceVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoviceFragment extends BaseFragment implements INoviceBiz {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private NoviceVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_novice;
    }

    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // NoviceVm.init reads getRefreshLayout and getRecyclerView straight away, so the bound
        // fields must already be set when this runs.
        vm = new NoviceVm(this);
        vm.init();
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
    public String getToken() {
        // An empty string is what getToken reports to anything holding this fragment as its biz
        // object.
        return "";
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void toActivity(Object... data) {

    }
}
