/*
 * Hosts the problem screen. ButterKnife binds the tab bar, list and refresh container from the
 * inflated layout, then init creates a ProblemVm with this fragment and calls its init. The view
 * model reaches those views only through the IProblemBiz getters.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.biz.IProblemBiz;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.vm.ProblemVm;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProblemFragment extends BaseFragment implements IProblemBiz {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProblemVm vm;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_problem;
    }

    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The view model gets this fragment as its biz object, so the bound fields must already be
        // set before its init runs.
        vm = new ProblemVm(this);
        vm.init();
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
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
