/*
 * Shows JD commodity detail items as rows, putting each item's goods name into the name text view;
 * the caller supplies the row layout and the backing list.
 */
package com.velnofen.zzqf.mvvm.search.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<CommodityJDDetailsModel, BaseViewHolder> {
    public SearchAdapter(int layoutResId, List<CommodityJDDetailsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityJDDetailsModel item) {
        helper.setText(R.id.nameTv, item.getGoodsName());
    }
}
