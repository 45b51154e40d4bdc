/*
 * Gson target for one item; every price and count is a String, so arithmetic needs parsing first.
 */
package com.velnofen.zzqf.tool.commodity.jd.domain.model;

import lombok.Data;

/**
 * Describe：京东商品，价格单位为元
 */
@Data
public class CommodityJDDetailsModel {

    private String goodsId;

    private String goodsName;

    private String picurl;// 主图

    /**
     * Split on commas to get the individual image URLs.
     */
    private String picurls;// 轮播图，逗号分隔

    private String price;// 京东价

    private String priceAfter;// 券后价

    private String comments;// 好评数

    private String discount;// 优惠券面额，""或"0"表示无券

    private String commission;// 推广收益

    private String couponUrl;// 优惠券链接

    private String shopName;

    private String goodsDesc;
}
