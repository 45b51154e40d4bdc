/*
 * Binds each local image path in the list to a row's image view, loading the file with Picasso.
 */
package com.velnofen.zzqf.mvvm.blessing_compose.adapter;

import android.widget.ImageView;

import com.velnofen.zzqf.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NineImgAdapter extends BaseQuickAdapter<String, BaseViewHolder>{
    public NineImgAdapter(int layoutResId, List<String> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The path is prefixed with the file scheme so Picasso reads it from local storage.
        Picasso.get().load("file://" + item).into((ImageView) helper.getView(R.id.imageIv));
    }
}
