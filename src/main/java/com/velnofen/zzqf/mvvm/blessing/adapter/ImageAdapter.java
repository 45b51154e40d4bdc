/*
 * Feeds a list of image urls to a Banner. Each page is a full-size, center-cropped ImageView
 * loaded through PicassoHelper, and an empty url gets a plain background color instead.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<String, ImageAdapter.BannerViewHolder> {

    public ImageAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Pages are built in code, so no layout file is inflated for them.
        ImageView imageView = new ImageView(parent.getContext());
        //注意，必须设置为match_parent，这个是viewpager2强制要求的
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        if (!StrUtils.isEmpty(data)) {
            PicassoHelper.load(data, holder.imageView);
        } else {
            // Only the background is set, so no image load is started for an empty url.
            holder.imageView.setBackgroundColor(Color.parseColor("#DEDAE0"));
        }
    }

    /**
     * Holds the page ImageView so onBindView can load into it without a view lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView itemView) {
            super(itemView);
            this.imageView = itemView;
        }
    }
}
