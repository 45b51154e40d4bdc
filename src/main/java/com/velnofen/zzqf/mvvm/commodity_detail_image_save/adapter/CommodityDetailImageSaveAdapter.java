/*
 * Binds each row of the image picker. The cover address is loaded into the image view, and the
 * radio button mirrors the model's check flag. Re-running convert after a flag changes therefore
 * redraws the selection.
 */
package com.velnofen.zzqf.mvvm.commodity_detail_image_save.adapter;

import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.commodity_detail_image_save.domain.model.CommodityDetailImageSaveModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommodityDetailImageSaveAdapter extends BaseQuickAdapter<CommodityDetailImageSaveModel, BaseViewHolder> {

    public CommodityDetailImageSaveAdapter(int layoutResId, @Nullable List<CommodityDetailImageSaveModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailImageSaveModel item) {
        // Both values are applied on every bind, so a recycled row shows this item's cover and
        // checked state instead of those of the item it last displayed.
        PicassoHelper.load(item.getCover(), helper.getView(R.id.coverIv));
        ((RadioButton) helper.getView(R.id.radioButton)).setChecked(item.isCheck());
    }
}
