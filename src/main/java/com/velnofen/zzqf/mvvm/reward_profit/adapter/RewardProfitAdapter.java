/*
 * Binds each RewardProfitModel to one list row: the avatar image via PicassoHelper, the nickname,
 * a member level label from getVipType, the creation time and a profit amount. The caller passes
 * in the row layout id, and that layout must contain avatarIv, nameTv, vipTypeTv, regDateTv and
 * profitTv.
 */
package com.velnofen.zzqf.mvvm.reward_profit.adapter;


import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.reward_profit.domain.model.RewardProfitModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RewardProfitAdapter extends BaseQuickAdapter<RewardProfitModel, BaseViewHolder> {

    public RewardProfitAdapter(int layoutResId, List<RewardProfitModel> data) {
        super(layoutResId, data);
    }

    /**
     * BaseQuickAdapter calls this for each row it binds; getMoney goes through
     * AmountUtils.formatFen2Yuan and gets a ¥ prefix.
     */
    @Override
    protected void convert(BaseViewHolder helper, RewardProfitModel item) {
        // 头像
        PicassoHelper.load(item.getImageUrl(), helper.getView(R.id.avatarIv));
        // 其他信息
        helper.setText(R.id.nameTv, item.getNickName())
                .setText(R.id.vipTypeTv, getVipType(item.getMemberType()))
                .setText(R.id.regDateTv, item.getCreateTime())
                .setText(R.id.profitTv, "¥" + AmountUtils.formatFen2Yuan(item.getMoney()));
    }
    /**
     * 返回会员等级
     */
    private String getVipType(int memberType) {
        // Codes 1 to 5 each get a label, e.g. 3 gives 二级会员; any other value, including 0 or a
        // negative, gives 未知.
        switch (memberType) {
            case 1:
                return "注册用户";
            case 2:
                return "一级会员";
            case 3:
                return "二级会员";
            case 4:
                return "合伙人";
            case 5:
                return "高级合伙人";
            default:
                return "未知";
        }
    }
}
