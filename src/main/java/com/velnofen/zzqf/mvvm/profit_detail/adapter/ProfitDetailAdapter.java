/*
 * Renders one row per ProfitDetailModel as a date label and a horizontal bar whose width scales
 * with the row's money against the largest money in the data. The constructor caches that largest
 * value through calculateMaxValue. onCreateViewHolder measures the room left for bars from the
 * screen width. convert combines the two to size each bar.
 */
package com.velnofen.zzqf.mvvm.profit_detail.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.profit_detail.domain.model.ProfitDetailModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ProfitDetailAdapter extends BaseQuickAdapter<ProfitDetailModel, BaseViewHolder> {

    /**
     * Largest money in the list; stays 0 when the list was empty at calculation time.
     */
    private float maxProfitValue;
    private int originWidth;
    private int usableWidth;


    /**
     * The max is computed right away, so bars are sized against the initial list.
     */
    public ProfitDetailAdapter(int layoutResId, @Nullable List<ProfitDetailModel> data) {
        super(layoutResId, data);
        calculateMaxValue();
    }

    /**
     * convert reads the cached maximum, so this has to run again after the list changes for bar
     * widths to follow the new data.
     */
    public void calculateMaxValue() {
        if (getData().size() == 0) {
            return;
        }

        ProfitDetailModel maxModel = getData().get(0);
        for (ProfitDetailModel model : getData()) {
            if (maxModel.getMoney() < model.getMoney()) {
                maxModel = model;
            }
        }
        maxProfitValue = maxModel.getMoney();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bars get a fixed 50dp base plus up to the screen width minus 145dp, recomputed whenever
        // a holder is created.
        originWidth = QMUIDisplayHelper.dp2px(getContext(), 50);
        usableWidth = QMUIDisplayHelper.getScreenWidth(getContext()) - QMUIDisplayHelper.dp2px(getContext(), 145);
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitDetailModel item) {
        // Zero-money rows get one background color and all other rows another, on both the date
        // and the amount views.
        helper.setText(R.id.dateTv, item.getDateTime())
                .setText(R.id.profitTv, "+" + AmountUtils.formatFen2Yuan(item.getMoney()))
                .setBackgroundColor(R.id.dateTv, Color.parseColor(item.getMoney() ==0 ? "#999999":"#FF5300"))
                .setBackgroundColor(R.id.profitTv, Color.parseColor(item.getMoney() ==0 ?"#999999":"#FF5300"));

        // Width is set through fresh LayoutParams on every bind because a recycled holder would
        // otherwise keep the previous row's width.
        TextView profitTv = helper.getView(R.id.profitTv);
        LinearLayout.LayoutParams lp;
        // The largest row fills its parent; when every row is zero, all rows take this branch and
        // skip the division below.
        if (item.getMoney() == maxProfitValue) {
            lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        } else {
            // Example: usableWidth 900, money 300, max 600 gives 450, plus originWidth.
            int progressLength = (int) (1.0 * usableWidth * item.getMoney() / maxProfitValue);
            lp = new LinearLayout.LayoutParams(progressLength + originWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        profitTv.setLayoutParams(lp);
    }
}
