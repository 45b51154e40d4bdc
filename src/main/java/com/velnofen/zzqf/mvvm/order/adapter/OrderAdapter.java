/*
 * Binds each order record to a list row. A coloured source tag is drawn in front of the title, the
 * status code becomes a label, amounts held in fen are shown in yuan, and the trade number and
 * estimated earnings are partly coloured. convert calls the three private helpers for every row:
 * two map the channel to the tag's colour and label, and one maps the status to a label.
 */
package com.velnofen.zzqf.mvvm.order.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.order.domain.model.OrderModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.widget.IconTextSpan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * @desc 适配器
 */
public class OrderAdapter extends BaseQuickAdapter<OrderModel, BaseViewHolder> {

    public OrderAdapter(int layoutResId, List<OrderModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderModel item) {

        // The tag's colour and text both come from the same channel value, so they always match.
        final IconTextSpan iconTextSpan = new IconTextSpan(getContext(), getSourceColor(item.getChannel()), getSourceStr(item.getChannel()));

        iconTextSpan.setRightMarginDpValue(QMUIDisplayHelper.dp2px(getContext(),2));
        // The leading space is a placeholder: the icon span over index 0 to 1 draws the tag in its
        // place, so no character of the title is covered.
        String goodsName = " "+item.getTitle();

        SpannableString spannableString = new SpannableString(goodsName);

        int iconStart = 0;
        int iconEnd = 1;
        spannableString.setSpan(iconTextSpan, iconStart, iconEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The quantity row is hidden when the count is zero.
        helper.setText(R.id.dateTv, "下单时间" +item.getCreateTime())
                .setText(R.id.statusTv, getStatusStr(item.getStatus()))
                .setText(R.id.nameTv, spannableString)
                .setText(R.id.priceTv, "¥"+ AmountUtils.formatFen2Yuan(item.getMoney()))
                .setText(R.id.numTv, "数量 x"+item.getNum()).setGone(R.id.numTv,item.getNum() == 0)
                .setText(R.id.codeTv,"编号："+item.getChannelTradeNo() );
        if (item.getChannel() == EnumType.ORDER_CHANNEL_PLATFORM) {
            helper.setImageResource(R.id.coverIv,R.drawable.img_order_heart_default);
        } else {
            if (StrUtils.isEmpty(item.getCover())) {
                helper.setImageResource(R.id.coverIv,R.drawable.img_order_default);
            } else {
                // A cover value that does not begin with http, such as one starting with //, gets
                // the http: scheme put in front before loading.
                String cover = item.getCover().startsWith("http") ? item.getCover() : "http:" + item.getCover();
                PicassoHelper.load(cover, helper.getView(R.id.coverIv));
            }
        }

        SpannableStringBuilder orderNum = new SpannableStringBuilder("订单号："+item.getChannelTradeNo());
        // The prefix is four characters, so the blue span runs from 4 to 4 plus the trade number's
        // length and covers exactly the number.
        orderNum.setSpan(new ForegroundColorSpan(Color.parseColor("#0091FF")),4,item.getChannelTradeNo().length()+4,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.orderNumTv,orderNum);

        SpannableStringBuilder commission = new SpannableStringBuilder("预估收益：¥"+AmountUtils.formatFen2Yuan(item.getMemberFee()));
        // The prefix before the amount is six characters with the yuan sign at index 5, so the red
        // span covers the sign and the amount; for a four-character amount it runs from 5 to 10.
        commission.setSpan(new ForegroundColorSpan(Color.parseColor("#FF2121")),5,AmountUtils.formatFen2Yuan(item.getMemberFee()).length()+6,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.commissionTv,commission);


    }

    /**
     * Returns a colour resource id, not a colour value; any channel other than the three tested
     * constants gets the last colour.
     */
    private int getSourceColor(int channel) {
        return channel==EnumType.ORDER_CHANNEL_PLATFORM?R.color.colorSourceAXZTag:(
                (channel==EnumType.ORDER_CHANNEL_TB?R.color.colorSourceTbTag:
                        (channel==EnumType.ORDER_CHANNEL_JD?R.color.colorSourceJdTag:
                                R.color.colorSourcePddTag)));
    }

    /**
     * Any channel other than the three tested constants falls through to the last label, matching
     * the colour fallback above.
     */
    private String getSourceStr(int channel) {
        return channel==EnumType.ORDER_CHANNEL_PLATFORM?"爱心值":(
                (channel==EnumType.ORDER_CHANNEL_TB?"淘宝":
                        (channel==EnumType.ORDER_CHANNEL_JD?"京东":
                                "拼多多")));
    }

    private String getStatusStr(int status) {

        // Code 5 and any other unlisted code fall to the default label.
        switch (status) {
            case 1: return "待付款";
            case 2: return "已付款";
            case 3: return "已完成";
            case 4: return "已取消";
            case 6: return "已收货";
            default: return "未知";
        }

    }


}
