/*
 * Renders each MessageModel as one row of the given layout, filling the title, date and content
 * text views from the model's title, creation time and content.
 */
package com.velnofen.zzqf.mvvm.message.adaper;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.message.domain.model.MessageModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageModel, BaseViewHolder> {

    public MessageAdapter(int layoutResId, List<MessageModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageModel item) {
        // Each setText returns the same holder, so the three assignments chain.
        helper.setText(R.id.titleTv, item.getTitle())
                .setText(R.id.dateTv, item.getCreateTime())
                .setText(R.id.contentTv, item.getContent());
    }
}
