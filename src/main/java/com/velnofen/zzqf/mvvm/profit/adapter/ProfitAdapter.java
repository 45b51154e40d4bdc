/*
 * Binds each ProfitModel to one row of the given layout. The amount is stored in fen, so it goes
 * through AmountUtils.formatFen2Yuan and then gets a leading yuan sign.
 */
package com.velnofen.zzqf.mvvm.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.profit.domain.model.ProfitModel;
import com.velnofen.zzqf.utils.AmountUtils;

import java.util.List;

/**
 * One row per profit figure: its title and the amount in yuan.
 */
public class ProfitAdapter extends BaseQuickAdapter<ProfitModel, BaseViewHolder> {

    public ProfitAdapter(int layoutResId, List<ProfitModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitModel item) {
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.amountTv, "¥" + AmountUtils.formatFen2Yuan(item.getAmount()));
    }
}
