/*
 * Binds each NewsModel to a list row by putting its title and digest into two text views.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class NoviceAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public NoviceAdapter(int layoutRes, List<NewsModel> data) {
        super(layoutRes, data);
        // Registers the go button as a child click target; without it, the item child click
        // listener set on this adapter would not fire for that button.
        addChildClickViewIds(R.id.goBtn);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel newsModel) {
        holder.setText(R.id.titleTv, newsModel.getTitle())
                .setText(R.id.contentTv, newsModel.getDigest());
    }
}
