/*
 * Binds each BannerModel to a banner page by loading its imageUrl into the holder's image view
 * with PicassoHelper.
 */
package com.velnofen.zzqf.mvvm.nav_home.adapter;

import com.velnofen.zzqf.mvvm.nav_home.domain.model.BannerModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 轮播图适配器。持有调用方传入的同一个列表，调用方原地修改列表后调用 notifyDataSetChanged 即可刷新。
 */
public class MyImageAdapter extends BannerImageAdapter<BannerModel> {

    public MyImageAdapter(List<BannerModel> bannerModelList) {
        super(bannerModelList);
        mDatas = bannerModelList;
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
        // Only imageUrl is used; type, redirectUrl, position and size play no part in binding.
        PicassoHelper.load(data.getImageUrl(), holder.imageView);
    }
}
