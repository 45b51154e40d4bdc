/*
 * Shows the profit summary screen. initView creates ProfitVM with this activity as IProfitBiz and
 * starts it, and the getters below hand the view model the bound tab layout, list and text views.
 * Tapping one of the three summary blocks opens a detail screen.
 */
package com.velnofen.zzqf.mvvm.profit.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.profit.biz.IProfitBiz;
import com.velnofen.zzqf.mvvm.profit.vm.ProfitVM;
import com.velnofen.zzqf.mvvm.profit_detail.view.ProfitDetailActivity;
import com.velnofen.zzqf.mvvm.reward_profit.view.RewardProfitActivity;

/**
 * 收益明细
 */
public class ProfitActivity extends MyBaseActivity implements IProfitBiz {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomDateTv)
    TextView bottomDateTv;
    @BindView(R.id.totalProfitTv)
    TextView totalProfitTv;
    @BindView(R.id.extensionProfitTv)
    TextView extensionProfitTv;
    @BindView(R.id.rebateTv)
    TextView rebateTv;
    @BindView(R.id.currentMonthProfitTv)
    TextView currentMonthProfitTv;
    @BindView(R.id.nextMonthProfitTv)
    TextView nextMonthProfitTv;

    private ProfitVM vm;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profit;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitle("收益明细");
        vm = new ProfitVM(this);
        // init is called right after construction, and it is the only call into ProfitVM that this
        // class makes.
        vm.init();
    }

    @OnClick({R.id.layoutTotalProfit, R.id.layoutExtensionProfit, R.id.layoutRebate})
    public void onClick(View v) {
        // Only the three ids listed in @OnClick are wired here, and a view id outside these cases
        // would do nothing.
        switch (v.getId()) {
            /*总收益详情*/
            case R.id.layoutTotalProfit:
                // ProfitDetailActivity reads its mode from the int extra "type", and the two
                // blocks differ only in that value.
                PRouter.getInstance().withInt("type", 1).navigation(this, ProfitDetailActivity.class);
                break;
            /*推广收益详情*/
            case R.id.layoutExtensionProfit:
                PRouter.getInstance().withInt("type", 2).navigation(this, ProfitDetailActivity.class);
                break;
            /*平台奖励收益*/
            case R.id.layoutRebate:
                // The award screen opens with no extras.
                PRouter.getInstance().navigation(this, RewardProfitActivity.class);
                break;
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public TextView getBottomDateTv() {
        return bottomDateTv;
    }

    @Override
    public TextView getTotalProfitTv() {
        return totalProfitTv;
    }

    @Override
    public TextView getExtensionProfitTv() {
        return extensionProfitTv;
    }

    @Override
    public TextView getRebateTv() {
        return rebateTv;
    }

    @Override
    public TextView getCurrentMonthProfitTv() {
        return currentMonthProfitTv;
    }

    @Override
    public TextView getNextMonthProfitTv() {
        return nextMonthProfitTv;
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
    public String getToken() {
        return "";
    }

    @Override
    public void toActivity(Object... objects) {

    }
}
