/*
 * Binds classification tags in the delete list of a popup. It implements DraggableModule, which
 * lets BaseQuickAdapter's drag module attach so rows can be reordered by dragging.
 */
package com.velnofen.zzqf.mvvm.nav_community.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_community.domain.model.CommunityClassificationModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommunityClassificationPopupDelAdapter extends BaseQuickAdapter<CommunityClassificationModel, BaseViewHolder> implements DraggableModule {
    public CommunityClassificationPopupDelAdapter(int layoutResId, List<CommunityClassificationModel> data) {
        super(layoutResId, data);
        // Taps on delIv reach the adapter's item-child click listener.
        addChildClickViewIds(R.id.delIv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityClassificationModel item) {
        // delIv shows only while the item is in edit mode, the same rule the add adapter applies
        // to addIv.
        helper.setText(R.id.nameTv, item.getName())
                .setGone(R.id.delIv, !item.isEdit());
    }
}
