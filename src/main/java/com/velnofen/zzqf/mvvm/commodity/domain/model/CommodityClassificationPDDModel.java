/*
 * One PDD category as parsed by Gson, keyed by catId.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.model;

import lombok.Data;

/**
 * 拼多多商品分类
 */
@Data
public class CommodityClassificationPDDModel {

    private int catId;// 分类id

    private String catName;// 分类名称
}
