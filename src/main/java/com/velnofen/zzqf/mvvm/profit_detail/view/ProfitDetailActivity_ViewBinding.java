/*
 * Connects ProfitDetailActivity to its layout. The constructor looks up every @BindView view by
 * id, assigns it to the activity's field, and attaches debouncing click listeners that all forward
 * to the activity's single onClick. unbind reverses this by clearing the fields and detaching each
 * listener, so the views stop pointing back at the activity. The five stored View fields exist
 * only so unbind can reach the clickable views again.
 */
package com.velnofen.zzqf.mvvm.profit_detail.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velnofen.zzqf.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class ProfitDetailActivity_ViewBinding implements Unbinder {
    private ProfitDetailActivity target;

    /**
     * Each of these holds one clickable layout found in the constructor, kept for listener removal
     * in unbind.
     */
    private View view7f080282;

    private View view7f080281;

    private View view7f080283;

    private View view7f08027d;

    private View view7f080256;

    /**
     * Uses the window's decor view as the search root, so every id is looked up in the whole
     * activity window.
     */
    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitDetailActivity_ViewBinding(ProfitDetailActivity target, View source) {
        // Assigning target first lets unbind later tell whether bindings are still active.
        this.target = target;

        View view;
        // Each lookup demands that the view exists with the given type; the quoted text names the
        // field in the error raised when the view is missing or of another type.
        target.layoutTopTab = Utils.findRequiredViewAsType(source, R.id.layoutTopTab, "field 'layoutTopTab'", LinearLayout.class);
        target.indicator7Iv = Utils.findRequiredViewAsType(source, R.id.indicator7Iv, "field 'indicator7Iv'", ImageView.class);
        target.indicator30Iv = Utils.findRequiredViewAsType(source, R.id.indicator30Iv, "field 'indicator30Iv'", ImageView.class);
        target.indicatorCustomIv = Utils.findRequiredViewAsType(source, R.id.indicatorCustomIv, "field 'indicatorCustomIv'", ImageView.class);
        target.startDateTv = Utils.findRequiredViewAsType(source, R.id.startDateTv, "field 'startDateTv'", TextView.class);
        target.endDateTv = Utils.findRequiredViewAsType(source, R.id.endDateTv, "field 'endDateTv'", TextView.class);
        target.layoutDatePick = Utils.findRequiredViewAsType(source, R.id.layoutDatePick, "field 'layoutDatePick'", LinearLayout.class);
        target.profitTitleTv = Utils.findRequiredViewAsType(source, R.id.profitTitleTv, "field 'profitTitleTv'", TextView.class);
        target.profitDescTv = Utils.findRequiredViewAsType(source, R.id.profitDescTv, "field 'profitDescTv'", TextView.class);
        target.layoutCumulativeEstimateProfit = Utils.findRequiredViewAsType(source, R.id.layoutCumulativeEstimateProfit, "field 'layoutCumulativeEstimateProfit'", LinearLayout.class);
        target.layoutProfitAmount = Utils.findRequiredViewAsType(source, R.id.layoutProfitAmount, "field 'layoutProfitAmount'", LinearLayout.class);
        target.layoutProfitChartTitle = Utils.findRequiredViewAsType(source, R.id.layoutProfitChartTitle, "field 'layoutProfitChartTitle'", LinearLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", CombinedChart.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottomTv, "field 'bottomTv'", TextView.class);
        target.totalProfitTv = Utils.findRequiredViewAsType(source, R.id.totalProfitTv, "field 'totalProfitTv'", TextView.class);
        target.cumulativeEstimateProfitTv = Utils.findRequiredViewAsType(source, R.id.cumulativeEstimateProfitTv, "field 'cumulativeEstimateProfitTv'", TextView.class);
        target.profitDateTv = Utils.findRequiredViewAsType(source, R.id.profitDateTv, "field 'profitDateTv'", TextView.class);
        target.profitAmountTv = Utils.findRequiredViewAsType(source, R.id.profitAmountTv, "field 'profitAmountTv'", TextView.class);
        // Every clickable view gets its own listener, yet all call the same onClick, which tells
        // them apart by view id; DebouncingOnClickListener suppresses rapid repeated clicks.
        view = Utils.findRequiredView(source, R.id.layoutTab7, "method 'onClick'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener holds on to the activity through this call, which unbind breaks by
                // removing the listener.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTab30, "method 'onClick'");
        view7f080281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutTabCustom, "method 'onClick'");
        view7f080283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutStartDate, "method 'onClick'");
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layoutEndDate, "method 'onClick'");
        view7f080256 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still has the
        // activity while a second unbind finds null and throws.
        ProfitDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.layoutTopTab = null;
        target.indicator7Iv = null;
        target.indicator30Iv = null;
        target.indicatorCustomIv = null;
        target.startDateTv = null;
        target.endDateTv = null;
        target.layoutDatePick = null;
        target.profitTitleTv = null;
        target.profitDescTv = null;
        target.layoutCumulativeEstimateProfit = null;
        target.layoutProfitAmount = null;
        target.layoutProfitChartTitle = null;
        target.chart = null;
        target.recyclerView = null;
        target.bottomTv = null;
        target.totalProfitTv = null;
        target.cumulativeEstimateProfitTv = null;
        target.profitDateTv = null;
        target.profitAmountTv = null;

        // Detaching each listener before dropping the stored view keeps the views from calling
        // back into a cleared activity.
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f080281.setOnClickListener(null);
        view7f080281 = null;
        view7f080283.setOnClickListener(null);
        view7f080283 = null;
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f080256.setOnClickListener(null);
        view7f080256 = null;
    }
}
