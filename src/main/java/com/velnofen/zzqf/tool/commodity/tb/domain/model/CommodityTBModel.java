/*
 * Item parsed from JSON; prices stay Strings, while itemId and volume are longs, the same type
 * requestTBLink takes for itemId.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.model;

import java.util.List;

import lombok.Data;

/**
 * Describe：淘宝商品，价格单位为元
 */
@Data
public class CommodityTBModel {

    private long itemId;

    private String title;

    private String pictUrl;

    /**
     * Extra image URLs; null when the reply has no such array.
     */
    private List<String> smallImages;

    private String zkFinalPrice;// 折扣价

    private String couponPrice;// 券后价

    private String couponAmount;// 优惠券面额

    private String commissionAmount;// 推广收益

    private long volume;// 30天销量

    private String shopTitle;

    private String itemDescription;
}
