/*
 * Fills one comment row with an avatar image, the user name, the content and a time relative to
 * now. The avatar branch clears the image when the address is empty, so a recycled row does not
 * keep an earlier user's avatar.
 */
package com.velnofen.zzqf.mvvm.community_details.adapter;


import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    public CommentAdapter(int layoutResId, @Nullable List<CommentModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        // Only a non-empty avatar address is loaded. Otherwise the image view is cleared.
        if (!StrUtils.isEmpty(item.getAvatar())) {
            PicassoHelper.load(item.getAvatar(), helper.getView(R.id.avatarIv));
        } else {
            helper.setImageDrawable(R.id.avatarIv, null);
        }
        // The creation time is turned into a phrase relative to the current time rather than shown
        // as a date. Each setText returns the holder, which lets the three calls chain.
        helper.setText(R.id.nameTv, item.getUserName())
                .setText(R.id.contentTv, item.getContent())
                .setText(R.id.timeTv, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
    }
}
