/*
 * Binds content items into list rows: a Picasso-loaded cover, title, source, comment and praise
 * counts, and an optional location block. Distances are shown as text using the meter and
 * kilometer buckets in getDistance.
 */
package com.velnofen.zzqf.mvvm.nav_community.adapter;


import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityDataModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommunityDataAdapter extends BaseQuickAdapter<CommunityDataModel, BaseViewHolder> {

    public CommunityDataAdapter(int layoutResId, List<CommunityDataModel> data) {
        super(layoutResId, data);

        // Taps on contentCloseIv go to the item-child click listener.
        addChildClickViewIds(R.id.contentCloseIv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityDataModel item) {
        PicassoHelper.load(item.getCoverUrl(), helper.getView(R.id.iv));
        // playIv is hidden when type equals 1. An empty source falls back to the app name. The
        // location layout is hidden only when the address is empty and both coordinates are
        // exactly 0.
        helper.setGone(R.id.playIv, item.getType() == 1)
                .setText(R.id.titleTv, item.getTitle())
                .setText(R.id.authorTv, StrUtils.isEmpty(item.getSource()) ? getContext().getString(R.string.app_name) : item.getSource())
                .setText(R.id.commentCountTv, String.valueOf(item.getCommentCount()) + "评论")
                .setText(R.id.praiseCountTv, String.valueOf(item.getPraiseCount()) + "赞")
                .setGone(R.id.layoutLocation, StrUtils.isEmpty(item.getAddress()) && item.getLatitude() == 0 && item.getLongitude() == 0)
                .setText(R.id.addressTv, item.getAddress())
                .setText(R.id.distanceTv, getDistance(item.getDistance()));
    }

    /**
     * Treats the distance as meters. A negative value gives "-". For example, 250 gives
     * formatDouble(250)+"m" and 1500 gives formatDouble(1.5)+"km". From 100000 up the result is
     * ">100km". NaN fails every comparison, so it also gives ">100km".
     */
    private String getDistance(double distance) {
        if (distance < 0) {
            return "-";
        } else if (distance >= 0 && distance < 1000) {
            return AmountUtils.formatDouble(distance) + "m";
        } else if (distance >= 1000 && distance < 100000) {
            return AmountUtils.formatDouble(distance / 1000) + "km";
        } else {
            return ">100km";
        }
    }
}
