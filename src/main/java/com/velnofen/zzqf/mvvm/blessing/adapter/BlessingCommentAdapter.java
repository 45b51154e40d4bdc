/*
 * Binds blessing comments with an avatar, name, content and relative time. It registers the delete
 * text as a child click view, so delete taps reach the list's child click listener.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.domain.dto.BlessingCommentDTO;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BlessingCommentAdapter extends BaseQuickAdapter<BlessingCommentDTO.CommentModel, BaseViewHolder> {


    public BlessingCommentAdapter(int layoutResId, List<BlessingCommentDTO.CommentModel> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.deleteTv);
    }

    @Override
    protected void convert(BaseViewHolder holder, BlessingCommentDTO.CommentModel item) {
        if (!StrUtils.isEmpty(item.getIcon())) {
            ImageView avatarIv = holder.getView(R.id.avatarIv);
            PicassoHelper.load(item.getIcon(), avatarIv);
        } else {
            // Clearing the image keeps a recycled row from showing the previous comment's avatar.
            holder.setImageDrawable(R.id.avatarIv, null);
        }
        holder.setText(R.id.nameTv, item.getName())
                .setText(R.id.contentTv, item.getContent())
                .setText(R.id.timeTv, TimeUtils.getFriendlyTimeSpanByNow(item.getTime()));
    }
}
