/*
 * Fills each row of a comment list from a CommentModel. The avatar and nickname come from the
 * current operator held by OperatorHelper, so every row shows the same ones. The cover, content,
 * title and date come from the item. Taps on the cover, pause icon, title and delete views are
 * registered as child clicks, which the adapter's owner handles through BaseQuickAdapter's
 * child-click listener.
 */
package com.velnofen.zzqf.mvvm.my_comment.adapter;


import com.velnofen.zzqf.R;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.tool.comment_praise.domain.model.CommentModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyCommentAdapter extends BaseQuickAdapter<CommentModel, BaseViewHolder> {
    public MyCommentAdapter(int layoutResId, List<CommentModel> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.coverIv, R.id.pauseIv, R.id.titleTv, R.id.delTv);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentModel item) {
        PicassoHelper.load(OperatorHelper.getInstance().getOperator().getImageUrl(), helper.getView(R.id.avatarIv));
        // The item's cover path is appended to Constant.BASE_URL, so getBizCover must be relative
        // to that base.
        PicassoHelper.load(Constant.BASE_URL + item.getBizCover(), helper.getView(R.id.coverIv));
        // The pause icon is shown only when the type name equals "视频".
        helper.setText(R.id.nameTv, OperatorHelper.getInstance().getOperator().getNickName())
                .setText(R.id.contentTv, item.getContent())
                .setGone(R.id.pauseIv, !"视频".equals(item.getBizTypeName()))
                .setText(R.id.titleTv, item.getBizName())
                .setText(R.id.dateTv, item.getCreateTime());
    }
}
