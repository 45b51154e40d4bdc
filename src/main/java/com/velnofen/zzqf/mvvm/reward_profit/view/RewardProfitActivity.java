/*
 * Hosts the reward-profit list screen. It sets the title, creates RewardProfitVm with itself and
 * calls init. It serves the views bound from activity_reward_profit through the IRewardProfitBiz
 * getters. Showing and hiding the loading state are passed to the base class's dialog helpers.
 */
package com.velnofen.zzqf.mvvm.reward_profit.view;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.reward_profit.biz.IRewardProfitBiz;
import com.velnofen.zzqf.mvvm.reward_profit.vm.RewardProfitVm;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 平台奖励收益
 */
public class RewardProfitActivity extends MyBaseActivity implements IRewardProfitBiz {

    private RewardProfitVm vm;

    /**
     * Assigned by RewardProfitActivity_ViewBinding from R.id.recyclerView; the field is
     * package-private so that the binder can set it.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("平台奖励收益");
        // 绑定数据
        vm = new RewardProfitVm(this);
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
        // The layout must contain recyclerView and refreshLayout, or findRequiredViewAsType throws
        // during binding.
        return R.layout.activity_reward_profit;
    }

    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

    }
}
