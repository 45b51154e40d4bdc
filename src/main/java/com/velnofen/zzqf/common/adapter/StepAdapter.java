/*
 * Binds StepModel entries to a vertical step indicator in which each row has a round marker, a
 * title, a date and a connecting line. Status 0 draws the row grey and any other status draws it
 * orange. The connector is hidden on the last row.
 */
package com.velnofen.zzqf.common.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.StepModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

/**
 * 功能描述：StepAdapter
 */
public class StepAdapter extends BaseQuickAdapter<StepModel, BaseViewHolder> {

    public StepAdapter(int layoutResId, @Nullable List<StepModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StepModel item) {
        // The cast requires stepView's background to be a QMUIRoundButtonDrawable; setBgData
        // recolours the round marker without replacing the drawable.
        final QMUIRoundButtonDrawable roundButtonDrawable = (QMUIRoundButtonDrawable) helper.getView(R.id.stepView).getBackground();
        roundButtonDrawable.setBgData(ColorStateList.valueOf(Color.parseColor(item.getStatus() == 0 ? "#E5E5E5" : "#FF5300")));
        helper.setBackgroundColor(R.id.stepLineView, Color.parseColor(item.getStatus() == 0 ? "#E5E5E5" : "#FF5300"));
        helper.setGone(R.id.stepLineView, helper.getAdapterPosition() == getItemCount() - 1);
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.dateTv, item.getDate())
                .setTextColor(R.id.titleTv, Color.parseColor(item.getStatus() == 0 ? "#333333" : "#FF5300"));
    }
}
