/*
 * Shows search history entries as rows, each with a name and a delete icon that can be hidden per
 * entry.
 */
package com.velnofen.zzqf.mvvm.search.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.search.model.SearchHistoryModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryModel, BaseViewHolder> {
    public SearchHistoryAdapter(int layoutResId, List<SearchHistoryModel> data) {
        super(layoutResId, data);

        // Registering the icon sends taps on it to the adapter's child-click listener instead of
        // treating them as row clicks.
        addChildClickViewIds(R.id.deleteIv);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryModel item) {
        // When showDelete is false the icon is set gone, so it takes up no space.
        helper.setText(R.id.nameTv, item.getName())
                .setGone(R.id.deleteIv, !item.isShowDelete());
    }
}
