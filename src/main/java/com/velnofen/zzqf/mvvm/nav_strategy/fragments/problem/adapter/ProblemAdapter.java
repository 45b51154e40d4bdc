/*
 * Binds each NewsModel to a list row by filling one text view with its title and another with its
 * digest; it registers no child click targets.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ProblemAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public ProblemAdapter(int layoutRes, List<NewsModel> data) {
        super(layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsModel newsModel) {
        holder.setText(R.id.titleTv, newsModel.getTitle())
                .setText(R.id.contentTv, newsModel.getDigest());
    }
}
