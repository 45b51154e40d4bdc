/*
 * Product card data shown by CommodityAdapter; prices, counts, coupon and profit stay strings and
 * are parsed or formatted only when displayed. It implements Serializable, so it can be written
 * into an Intent or Bundle.
 */
package com.velnofen.zzqf.common.domain.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CommodityModel implements Serializable {

    private String key;// 键值

    private String cover;// 封面

    /**
     * CommodityAdapter compares this against EnumType's COMMODITY_CHANNEL codes.
     */
    private int source;// 来源

    private String goodsName;// 商品名称

    private String originPrice;// 原价

    private String price;// 价格

    private String commentCount;// 评论量

    private String saleCount;// 销量

    private String coupon;

    private String extensionProfit;// 推广收益

}
