/*
 * Declares what the profit-detail screen exposes to its logic: the screen type plus the tab,
 * date-range, summary, chart, list and footer views, each reached through a getter.
 */
package com.velnofen.zzqf.mvvm.profit_detail.biz;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.github.mikephil.charting.charts.CombinedChart;

public interface IProfitDetailBiz extends IMyBaseBiz {
    /**
     * Screen type; the implementing activity uses 1 for total profit and any other value for
     * promotion profit.
     */
    int getType();

    LinearLayout getLayoutTab();

    ImageView getIndicator7Iv();

    ImageView getIndicator30Iv();

    ImageView getIndicatorCustomIv();

    TextView getStartDateTv();

    TextView getEndDateTv();

    LinearLayout getLayoutDatePick();

    LinearLayout getLayoutCumulativeEstimateProfit();

    LinearLayout getLayoutProfitAmount();

    LinearLayout getLayoutProfitChartTitle();

    CombinedChart getChart();

    RecyclerView getRv();

    TextView getBottomTv();

    TextView getTotalProfitTv();

    TextView getCumulativeEstimateProfitTv();

    TextView getProfitDateTv();

    TextView getProfitAmountTv();
}
