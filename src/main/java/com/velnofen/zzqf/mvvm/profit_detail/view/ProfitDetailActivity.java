/*
 * Hosts the profit-detail screen. It binds its views, reads the screen type from PRouter, sets the
 * title texts for that type and hands itself to ProfitDetailVm as an IProfitDetailBiz. Taps on the
 * tabs and date fields become vm calls. The vm reaches the screen's views and type through the
 * getters below. initView has to run before any click, since onClick uses the vm it creates.
 */
package com.velnofen.zzqf.mvvm.profit_detail.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.MyBaseActivity;
import com.velnofen.zzqf.mvvm.profit_detail.biz.IProfitDetailBiz;
import com.velnofen.zzqf.mvvm.profit_detail.vm.ProfitDetailVm;
import com.github.mikephil.charting.charts.CombinedChart;

public class ProfitDetailActivity extends MyBaseActivity implements IProfitDetailBiz {

    @BindView(R.id.layoutTopTab)
    LinearLayout layoutTopTab;
    @BindView(R.id.indicator7Iv)
    ImageView indicator7Iv;
    @BindView(R.id.indicator30Iv)
    ImageView indicator30Iv;
    @BindView(R.id.indicatorCustomIv)
    ImageView indicatorCustomIv;
    @BindView(R.id.startDateTv)
    TextView startDateTv;
    @BindView(R.id.endDateTv)
    TextView endDateTv;
    @BindView(R.id.layoutDatePick)
    LinearLayout layoutDatePick;
    @BindView(R.id.profitTitleTv)
    TextView profitTitleTv;
    @BindView(R.id.profitDescTv)
    TextView profitDescTv;
    @BindView(R.id.layoutCumulativeEstimateProfit)
    LinearLayout layoutCumulativeEstimateProfit;
    @BindView(R.id.layoutProfitAmount)
    LinearLayout layoutProfitAmount;
    @BindView(R.id.layoutProfitChartTitle)
    LinearLayout layoutProfitChartTitle;
    @BindView(R.id.chart)
    CombinedChart chart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.bottomTv)
    TextView bottomTv;
    @BindView(R.id.totalProfitTv)
    TextView totalProfitTv;
    @BindView(R.id.cumulativeEstimateProfitTv)
    TextView cumulativeEstimateProfitTv;
    @BindView(R.id.profitDateTv)
    TextView profitDateTv;
    @BindView(R.id.profitAmountTv)
    TextView profitAmountTv;

    private ProfitDetailVm vm;
    /**
     * Defaults to 1 until initView reads the routed value.
     */
    private int type = 1;

    /**
     * Has no body, so calling it does nothing here.
     */
    @Override
    public void toActivity(Object... params) {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_profit_detail;
    }

    /**
     * Returns an empty string for every call.
     */
    @Override
    public String getToken() {
        return "";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Read before the vm is created, so getType already returns the routed value when vm.init
        // runs.
        type = PRouter.getInt("type");
        // Type 1 chooses the total-profit texts for the title, heading and description; any other
        // value chooses the promotion-profit texts.
        setTitle(type == 1 ? "总收益详情" : "推广收益详情");
        profitTitleTv.setText(type == 1 ? "总预估收益(元)" : "推广收益(元)");
        profitDescTv.setText(type == 1 ? "预估总收益" : "预估推广收益");
        // The vm is given this activity as its biz, and init is called right after construction.
        vm = new ProfitDetailVm(this);
        vm.init();
    }

    /**
     * layoutTab7, layoutTab30 and layoutTabCustom map to tab indexes 0, 1 and 2, while the start
     * and end date fields pass 1 and 2 to showDatePick.
     */
    @OnClick({R.id.layoutTab7, R.id.layoutTab30, R.id.layoutTabCustom, R.id.layoutStartDate, R.id.layoutEndDate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutTab7:
                vm.tabChange(0);
                break;
            case R.id.layoutTab30:
                vm.tabChange(1);
                break;
            case R.id.layoutTabCustom:
                vm.tabChange(2);
                break;
            case R.id.layoutStartDate:
                vm.showDatePick(1);
                break;
            case R.id.layoutEndDate:
                vm.showDatePick(2);
                break;
        }
    }

    /**
     * Loading state is shown and hidden with the base activity's dialog.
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
     * Supplies this activity as the Activity required by the biz interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public LinearLayout getLayoutTab() {
        return layoutTopTab;
    }

    @Override
    public ImageView getIndicator7Iv() {
        return indicator7Iv;
    }

    @Override
    public ImageView getIndicator30Iv() {
        return indicator30Iv;
    }

    @Override
    public ImageView getIndicatorCustomIv() {
        return indicatorCustomIv;
    }

    @Override
    public TextView getStartDateTv() {
        return startDateTv;
    }

    @Override
    public TextView getEndDateTv() {
        return endDateTv;
    }

    @Override
    public LinearLayout getLayoutDatePick() {
        return layoutDatePick;
    }

    @Override
    public LinearLayout getLayoutCumulativeEstimateProfit() {
        return layoutCumulativeEstimateProfit;
    }

    @Override
    public LinearLayout getLayoutProfitAmount() {
        return layoutProfitAmount;
    }

    @Override
    public LinearLayout getLayoutProfitChartTitle() {
        return layoutProfitChartTitle;
    }

    @Override
    public CombinedChart getChart() {
        return chart;
    }

    @Override
    public RecyclerView getRv() {
        return recyclerView;
    }

    @Override
    public TextView getBottomTv() {
        return bottomTv;
    }

    @Override
    public TextView getTotalProfitTv() {
        return totalProfitTv;
    }

    @Override
    public TextView getCumulativeEstimateProfitTv() {
        return cumulativeEstimateProfitTv;
    }

    @Override
    public TextView getProfitDateTv() {
        return profitDateTv;
    }

    @Override
    public TextView getProfitAmountTv() {
        return profitAmountTv;
    }
}
