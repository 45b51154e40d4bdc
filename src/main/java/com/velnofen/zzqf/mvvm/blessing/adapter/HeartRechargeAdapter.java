/*
 * Binds heart recharge options as cards showing the heart count and the price in 元. The checked
 * option is drawn in white text on a highlighted background, and the others in dark text on light
 * grey.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;

import com.velnofen.plib.list.adapter.CommonAdapter;
import com.velnofen.plib.list.convert.Converter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.domain.model.HeartRechargeModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

public class HeartRechargeAdapter extends CommonAdapter<HeartRechargeModel> {

    public HeartRechargeAdapter(Context context, List<HeartRechargeModel> data, int itemLayoutId) {
        super(context, data, itemLayoutId);
    }

    @Override
    public void convert(Converter converter, HeartRechargeModel o, int position) {
        // Colors are set for both states on every bind, so a recycled card never keeps the
        // previous checked look.
        converter.setText(R.id.heartNumTv, String.valueOf(o.getHeartNum()))
                .setText(R.id.amountTv, AmountUtils.formatFen2Yuan(o.getAmount()) + "元")
                .setTextColor(R.id.heartNumTv, Color.parseColor(o.isChecked() ? "#ffffff" : "#1A1A1A"))
                .setTextColor(R.id.amountTv, Color.parseColor(o.isChecked() ? "#ffffff" : "#707070"));
        // The root view's background must be a QMUIRoundButtonDrawable, or the cast fails.
        QMUIRoundButtonDrawable drawable = (QMUIRoundButtonDrawable) converter.getView(R.id.rootView).getBackground();
        drawable.setBgData(ColorStateList.valueOf(Color.parseColor(o.isChecked() ? "#FF6C49" : "#F2F2F2")));
    }
}
