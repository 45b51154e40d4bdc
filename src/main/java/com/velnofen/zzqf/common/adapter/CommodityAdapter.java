/*
 * Binds each CommodityModel to a product card row in a BaseQuickAdapter list. The constructor
 * registers the promotion button for child clicks, and convert fills the card: a source tag before
 * the title, labels picked by source, a struck-through original price, a coupon badge, and a
 * comment or sales line from getCommentsOrSales. The three source helpers share one rule: JD and
 * TB get their own values, and every other source value falls through to the PDD value. Amounts
 * arrive as strings and pass through AmountUtils.formatAmount before they are shown.
 */
package com.velnofen.zzqf.common.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.widget.IconTextSpan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import static com.velnofen.zzqf.common.common_enum.EnumType.COMMODITY_CHANNEL_JD;
import static com.velnofen.zzqf.common.common_enum.EnumType.COMMODITY_CHANNEL_PDD;
import static com.velnofen.zzqf.common.common_enum.EnumType.COMMODITY_CHANNEL_TB;

/**
 * 功能描述：商品Adapter
 */
public class CommodityAdapter extends BaseQuickAdapter<CommodityModel, BaseViewHolder> {

    public CommodityAdapter(int layoutResId, List<CommodityModel> data) {
        super(layoutResId, data);

        // Clicks on extensionBtn go to the adapter's item-child click listener rather than to the
        // row click, so the host screen must set that listener to react to them.
        addChildClickViewIds(R.id.extensionBtn);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityModel item) {
        PicassoHelper.load(item.getCover(), helper.getView(R.id.coverIv));

        IconTextSpan span = new IconTextSpan(getContext(), getSourceColor(item.getSource()),
                getSourceStr(item.getSource()));
        span.setRightMarginDpValue(QMUIDisplayHelper.dp2px(getContext(), 2));
        // The leading space is the only character the tag span covers (index 0 to 1), so the goods
        // name itself stays plain text; a null name would read as " null".
        String goodsName = " " + item.getGoodsName();
        SpannableString ss = new SpannableString(goodsName);
        ss.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A coupon counts only when its string is non-empty and not exactly "0". The same test
        // picks the text, colour and background, so all three must change together: "5" gives a
        // red "优惠券 ¥" badge with the formatted 5, while "0" gives the grey 暂无优惠券 badge. The
        // comment line is hidden only when commentCount is empty and saleCount is null.
        helper.setText(R.id.titleTv, ss)
                .setText(R.id.sourcePriceTv, getSourcePrice(item.getSource()))
                .setText(R.id.originPriceTv, "¥" + AmountUtils.formatAmount(item.getOriginPrice()))
                .setText(R.id.commentTv, getCommentsOrSales(item))
                .setGone(R.id.commentTv, StrUtils.isEmpty(item.getCommentCount()) && item.getSaleCount() == null)
                .setText(R.id.couponTv, !StrUtils.isEmpty(item.getCoupon()) && !item.getCoupon().equals("0") ? "优惠券 ¥" + AmountUtils.formatAmount(item.getCoupon()) : "暂无优惠券")
                .setTextColor(R.id.couponTv, Color.parseColor(!StrUtils.isEmpty(item.getCoupon()) && !item.getCoupon().equals("0") ? "#FF2121" : "#A6A6A6"))
                .setBackgroundResource(R.id.couponTv, !StrUtils.isEmpty(item.getCoupon()) && !item.getCoupon().equals("0") ? R.drawable.ic_bg_coupon : R.drawable.ic_bg_coupon_disable)
                .setText(R.id.profitTv, "推广收益：¥" + AmountUtils.formatAmount(item.getExtensionProfit()))
                .setText(R.id.priceTv, AmountUtils.formatAmount(item.getPrice()));

        // 原价添加中划线
        final TextView originPriceTv = helper.getView(R.id.originPriceTv);
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags replaces the whole flag set, so strike-through is set here together with
        // anti-aliasing.
        originPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * JD shows commentCount and TB shows saleCount. From 10000 up the count is shown in 万, so
     * 25000 is passed on as 2.5. A null, empty or non-numeric count gives an empty string. PDD
     * shows saleCount unparsed, and other sources, TM included, get an empty
     * string.
     */
    private String getCommentsOrSales(CommodityModel item) {
        String commentCount = item.getCommentCount();
        int source = item.getSource();

        // The case labels compile because EnumType's channel values are constant ints.
        switch (source) {
            case COMMODITY_CHANNEL_JD://京东
                final long comments;
                try {
                    comments = Long.parseLong(commentCount);
                } catch (NumberFormatException e) {
                    return "";
                }
                if (comments < 10000L) {
                    return "好评" + comments;
                } else {
                    // For 123456 the division gives 12.3456, which formatDouble formats before 万
                    // is appended; the double cast keeps the fraction that long division would
                    // drop.
                    return "好评" + AmountUtils.formatDouble((double) comments / 10000L) + "万";
                }

            case COMMODITY_CHANNEL_TB://淘宝
                final long sales30;
                try {
                    sales30 = Long.parseLong(item.getSaleCount());
                } catch (NumberFormatException e) {
                    return "";
                }
                if (sales30 < 10000L) {
                    return "30天销量" + sales30;
                } else {
                    return "30天销量" + AmountUtils.formatDouble((double) sales30 / 10000L) + "万";
                }

            case COMMODITY_CHANNEL_PDD://拼多多
                // saleCount is appended without parsing or 万 scaling.
                return "销量" + item.getSaleCount();

            default:
                return "";
        }
    }

    @ColorRes
    private int getSourceColor(int source) {
        return source == COMMODITY_CHANNEL_JD ? R.color.colorSourceJdTag : (source == COMMODITY_CHANNEL_TB ? R.color.colorSourceTbTag : R.color.colorSourcePddTag);
    }

    private String getSourcePrice(int source) {
        return source == COMMODITY_CHANNEL_JD ? "京东价" : (source == COMMODITY_CHANNEL_TB ? "淘宝价" : "拼多多价");
    }

    private String getSourceStr(int source) {
        return source == COMMODITY_CHANNEL_JD ? "京东" : (source == COMMODITY_CHANNEL_TB ? "淘宝" : "拼多多");
    }
}
