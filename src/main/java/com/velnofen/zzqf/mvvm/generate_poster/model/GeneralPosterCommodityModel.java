/*
 * Serializable commodity data drawn on a poster, read back by the poster screen through the router
 * under the key "model". Lombok builds the getters, setters, builder and both constructors, and
 * the screen uses only getters.
 */
package com.velnofen.zzqf.mvvm.generate_poster.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Prices, counts and coupon values are kept as text and shown as given, with currency or label
 * prefixes added by the screen. source is a numeric code that the screen maps to a store.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GeneralPosterCommodityModel implements Serializable {

    /**
     * 来源
     */
    private int source;

    /**
     * 商品id
     */
    private String key;

    /**
     * 商品主图
     */
    private String cover;

    /**
     * 商品名
     */
    private String name;

    /**
     * 商品原价
     */
    private String originalPrice;

    /**
     * 优惠后价格
     */
    private String price;

    /**
     * 评论或销量
     */
    private String commentOrSales;

    /**
     * 优惠券价格
     */
    private String couponPrice;

    /**
     * 优惠券链接
     */
    private String couponUrl;
}
