/*
 * Binds each MemberModel to a member-list row: the avatar is loaded from its URL, and the
 * nickname, a member-type label and the creation time are set as text.
 */
package com.velnofen.zzqf.mvvm.my_member.adapter;


import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_member.domain.model.MemberModel;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The row layout given to the constructor must contain avatarIv, nameTv, vipTypeTv and regDateTv.
 */
public class MyMemberAdapter extends BaseQuickAdapter<MemberModel, BaseViewHolder> {

    public MyMemberAdapter(int layoutResId, List<MemberModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberModel item) {
        PicassoHelper.load(item.getImageUrl(), helper.getView(R.id.avatarIv));
        helper.setText(R.id.nameTv, item.getNickName())
                .setText(R.id.vipTypeTv, getVipText(item.getMemberType()))
                .setText(R.id.regDateTv, item.getCreateTime());
    }

    /**
     * Types 1 to 5 have labels and anything else shows 未知; type 4 reads 初级合伙人 here, whereas the
     * contacts screen shows 合伙人.
     */
    private String getVipText(int type) {
        switch (type) {
            case 1:
                return "注册会员";
            case 2:
                return "一级会员";
            case 3:
                return "二级会员";
            case 4:
                return "初级合伙人";
            case 5:
                return "高级合伙人";
        }
        return "未知";
    }
}
