/*
 * Binds each NewsModel into a card of the top strip on the advanced-skills page, filling in title
 * and digest and alternating the card styling by adapter position. Odd positions get the drawable
 * named _yellow and the first button colour, and even positions get the drawable named _pink and
 * the second colour.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

import java.util.List;

/**
 * 策略-进阶技巧的顶部适配器
 */
public class AdvanceTopAdapter extends BaseQuickAdapter<NewsModel, BaseViewHolder> {
    public AdvanceTopAdapter(int layoutResId, List<NewsModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsModel item) {
        // For example, position 0 takes the _pink card drawable and position 1 the _yellow one, so
        // neighbouring cards always differ.
        helper.setBackgroundResource(R.id.layoutRoot,
                helper.getAdapterPosition() % 2 == 1
                        ? R.drawable.bg_gradient_strategy_advance_card_yellow
                        : R.drawable.bg_gradient_strategy_advance_card_pink)
                .setText(R.id.titleTv, item.getTitle())
                .setText(R.id.contentTv, item.getDigest());

        // 学习按钮的背景色，按奇偶位置区分
        View studyBtn = helper.getView(R.id.studyBtn);
        ((QMUIRoundButtonDrawable) studyBtn.getBackground()).setBgData(ColorStateList.valueOf(Color.parseColor(
                helper.getAdapterPosition() % 2 == 1 ? "#FFA336" : "#FF4343"
        )));

    }
}
