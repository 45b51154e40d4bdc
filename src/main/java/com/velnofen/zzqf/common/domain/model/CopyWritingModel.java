/*
 * A plain value holder built through the Lombok builder or setters. ChainChangePopup switches on
 * source to pick the link request and passes the whole model to StrUtils.getShareCopyWriting.
 */
package com.velnofen.zzqf.common.domain.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 商品分享文案的素材，价格单位为元
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CopyWritingModel {

    private int source;// 1 京东、2 淘宝、3 拼多多

    private String name;

    private double originalPrice;

    private double price;// 券后价

    private String shopName;

    private String descInfo;// 推荐理由
}
