/*
 * Binds followed users with an avatar, a name and a follow button, and registers the button as a
 * child click view for follow taps.
 */
package com.velnofen.zzqf.mvvm.blessing.adapter;

import android.widget.ImageView;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.blessing.domain.model.FocusModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FocusAdapter extends BaseQuickAdapter<FocusModel.RetListBean, BaseViewHolder> {
    public FocusAdapter(int layoutResId) {
        super(layoutResId);
    }

    public FocusAdapter(int layoutResId, List<FocusModel.RetListBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.statusBtn);
    }

    @Override
    protected void convert(BaseViewHolder holder, FocusModel.RetListBean item) {

        ImageView avatarIv = holder.getView(R.id.avatarIv);
        PicassoHelper.load(item.getIcon(),avatarIv);
        // Status 0 selects the button and labels it 取消关注; any other status shows 关注 unselected.
        holder.getView(R.id.statusBtn).setSelected(item.getStatus() == 0);
        holder.setText(R.id.statusBtn,item.getStatus() == 0 ?"取消关注": "关注");
        // An empty name shows as 匿名, and getName must not be null.
        holder.setText(R.id.nameTv,item.getName().equals("") ? "匿名" : item.getName());
    }
}
