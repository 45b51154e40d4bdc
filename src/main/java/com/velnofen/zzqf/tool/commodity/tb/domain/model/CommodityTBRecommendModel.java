/*
 * Slimmer item form with no image list, shop or description; pictUrl needs a scheme prepended
 * before it can be loaded as a URL.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.model;

import lombok.Data;

/**
 * Describe：淘宝推荐商品，价格单位为元，图片地址不带协议（//…）
 */
@Data
public class CommodityTBRecommendModel {

    private long itemId;

    private String title;

    private String pictUrl;

    private String zkFinalPrice;

    private String couponPrice;

    private String couponAmount;

    private String commissionAmount;

    private long volume;
}
