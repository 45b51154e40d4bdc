/*
 * Binds classification tags in the add list of a popup, showing each name with an add icon that
 * appears only in edit mode.
 */
package com.velnofen.zzqf.mvvm.nav_community.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommunityClassificationPopupAddAdapter extends BaseQuickAdapter<CommunityClassificationModel, BaseViewHolder> {
    public CommunityClassificationPopupAddAdapter(int layoutResId, List<CommunityClassificationModel> data) {
        super(layoutResId, data);
        // Registering addIv routes taps on it to the adapter's item-child click listener rather
        // than to the row click.
        addChildClickViewIds(R.id.addIv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassificationModel item) {
        // addIv is gone whenever isEdit is false.
        helper.setText(R.id.nameTv, item.getName())
                .setGone(R.id.addIv, !item.isEdit());
    }
}
