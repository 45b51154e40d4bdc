/*
 * Hosts the advanced-skills page. It inflates fragment_advance, binds the refresh layout and both
 * RecyclerViews, and passes itself to AdvanceVm as the IAdvanceBiz host. AdvanceVm then drives
 * loading, paging and navigation only through the getters below.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.biz.IAdvanceBiz;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.vm.AdvanceVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 策略-进阶技巧页
 */
public class AdvanceFragment extends BaseFragment implements IAdvanceBiz {

    /**
     * Assigned by the view binding from the layout, and set back to null when that binding is
     * released.
     */
    @BindView(R.id.topRv)
    RecyclerView topRv;
    @BindView(R.id.bottomRv)
    RecyclerView bottomRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AdvanceVm vm;

    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_advance;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // AdvanceVm.init reads refreshLayout, topRv and bottomRv through the getters at once, so
        // the views must already be bound when init runs, or those calls hit null fields.
        vm = new AdvanceVm(this);
        vm.init();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public RecyclerView getTopRv() {
        return topRv;
    }

    @Override
    public RecyclerView getBottomRv() {
        return bottomRv;
    }

    @Override
    public String getToken() {
        return "";
    }
}
