/*
 * Binds each comment into one barrage line: the name, a full-width colon, then the content, with
 * 匿名 shown when the user name is an empty string.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BarrageAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    public BarrageAdapter(int layoutResId) {
        super(layoutResId);
    }

    public BarrageAdapter(int layoutResId, List<CommentModel> mData) {
        super(layoutResId, mData);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentModel item) {
        // The name check calls equals on getUserName, so the name must be non-null.
        holder.setText(R.id.contentTv, (item.getUserName().equals("") ? "匿名" : item.getUserName()) + "：" + item.getContent());
    }
}
