/*
 * Binds each music category to a row layout, showing the category's sheet name and the first of
 * its cover images, loaded through PicassoHelper.
 */
package com.velnofen.zzqf.mvvm.blessing_music.adapter;


import androidx.annotation.Nullable;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing_music.model.MusicTypeModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BlessingMusicAdapter extends BaseQuickAdapter<MusicTypeModel.RetListBean, BaseViewHolder> {

    public BlessingMusicAdapter(int layoutResId, @Nullable List<MusicTypeModel.RetListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusicTypeModel.RetListBean item) {
        // Only the first cover is used. A null or empty cover list falls through to the else
        // branch.
        if (item.getCover() != null && item.getCover().size() > 0) {
            PicassoHelper.load(item.getCover().get(0).getUrl(), holder.getView(R.id.coverIv));
        } else {
            // Rows are recycled, so the image is cleared here; otherwise a reused row would keep
            // the previous category's cover.
            holder.setImageDrawable(R.id.coverIv, null);
        }
        holder.setText(R.id.typeTv, item.getSheetName());

    }
}
