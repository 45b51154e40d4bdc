/*
 * Binds capital record items to list rows, showing each remark as the title, its creation time as
 * the date and its amount converted from fen to yuan, with a sign and colour that depend on
 * whether it is negative.
 */
package com.velnofen.zzqf.mvvm.heart.adapter;

import android.graphics.Color;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.capital_record.domain.model.CapitalRecordModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class HeartRecordAdapter extends BaseQuickAdapter<CapitalRecordModel, BaseViewHolder> {

    public HeartRecordAdapter(int layoutResId, List<CapitalRecordModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalRecordModel item) {
        // Zero counts as income: a money value of 0 gets a "+" prefix and dark #0D0D0D text, while
        // negative values get no added prefix and red #FE1E42 text.
        helper.setText(R.id.titleTv, item.getRemark())
                .setText(R.id.dateTv, item.getCreateTime())
                .setText(R.id.valueTv, (item.getMoney() >= 0 ? "+" : "") + AmountUtils.formatFen2Yuan(item.getMoney()))
                .setTextColor(R.id.valueTv, Color.parseColor(item.getMoney() >= 0 ? "#0D0D0D" : "#FE1E42"));
    }
}
