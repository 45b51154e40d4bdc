/*
 * Binds classification tags into a BaseQuickAdapter list, setting each row's name and a text color
 * taken from the tag's checked flag.
 */
package com.velnofen.zzqf.mvvm.nav_community.adapter;

import android.graphics.Color;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommunityClassificationAdapter extends BaseQuickAdapter<CommunityClassificationModel, BaseViewHolder> {
    public CommunityClassificationAdapter(int layoutResId, List<CommunityClassificationModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassificationModel item) {
        // Both branches set a color because view holders are recycled, so a row showing an
        // unchecked tag must be reset from #FF5300 to #4D4D4D.
        helper.setText(R.id.nameTv, item.getName())
                .setTextColor(R.id.nameTv, Color.parseColor(item.isChecked() ? "#FF5300" : "#4D4D4D"));
    }
}
