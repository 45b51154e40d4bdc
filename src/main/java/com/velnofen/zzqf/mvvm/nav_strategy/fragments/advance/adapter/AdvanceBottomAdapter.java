/*
 * Fills each row of the lower advanced-skills list from a NewsModel with its title, its digest and
 * a cover image, where the cover image address is the item's cover path appended to
 * Constant.BASE_URL.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.adapter;


import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 策略-进阶技巧底部适配器
 */
public class AdvanceBottomAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public AdvanceBottomAdapter(int layoutResId, List<NewsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        // The layout passed to the constructor must contain titleTv, descTv and coverIv, since
        // every row looks all three up by id.
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.descTv, item.getDigest());

        // 加载封面图
        PicassoHelper.load(Constant.BASE_URL + item.getCoverImg(), helper.getView(R.id.coverIv));
    }
}
