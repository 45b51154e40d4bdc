/*
 * Binds each fund record to one list row: the remark as title, the amount converted from fen to
 * yuan, the creation time as date, and a fixed status label in grey text on a light grey badge.
 */
package com.velnofen.zzqf.mvvm.capital_record.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.capital_record.domain.model.CapitalRecordModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class CapitalAdapter extends BaseQuickAdapter<CapitalRecordModel, BaseViewHolder> {

    public CapitalAdapter(int layoutId, List<CapitalRecordModel> dataList) {
        super(layoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CapitalRecordModel item) {
        helper.setText(R.id.titleTv, item.getRemark())
                .setText(R.id.amountTv, item.getMoney() >= 0 ? "+" + AmountUtils.formatFen2Yuan(item.getMoney()) : AmountUtils.formatFen2Yuan(item.getMoney()))
                .setText(R.id.dateTv, item.getCreateTime())
                .setText(R.id.statusTv, "已完成")
                .setTextColor(R.id.statusTv, Color.parseColor("#B8B1C2"));

        // The layoutStatus background must be a QMUIRoundButtonDrawable, or this cast throws
        // ClassCastException. Its fill is reset on every bind, so recycled rows all show the same
        // colour.
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) helper.getView(R.id.layoutStatus).getBackground();
        drawable.setBgData(ColorStateList.valueOf(Color.parseColor("#F5F5F5")));
    }
}
