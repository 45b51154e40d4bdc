/*
 * Shows each classification model as a grid cell whose name text and background fill switch
 * between two colour pairs according to the model's checked flag.
 */
package com.velnofen.zzqf.mvvm.commodity.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.velnofen.plib.list.adapter.CommonAdapter;
import com.velnofen.plib.list.convert.Converter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.CommodityClassificationModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class CommodityClassificationAdapter extends CommonAdapter<CommodityClassificationModel> {
    public CommodityClassificationAdapter(Context context, List<CommodityClassificationModel> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    public void convert(Converter converter, CommodityClassificationModel item, int position) {
        converter.setText(R.id.nameTv, item.getName())
                .setTextColor(R.id.nameTv, Color.parseColor(item.isCheck() ? "#FFFFFF" : "#1A1A1A"));

        // The root view's background must be a QMUIRoundButtonDrawable, or this cast throws.
        QMUIRoundButtonDrawable qmuiRoundButtonDrawable = (QMUIRoundButtonDrawable) converter.getView(R.id.layoutRoot).getBackground();

        // Colours are set in both branches, so a cell bound again for another item drops its old
        // colours.
        qmuiRoundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor(item.isCheck() ? "#EF1135" : "#F2F2F2")));
    }
}
