/*
 * One TB category as parsed by Gson, keyed by cid.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.model;

import lombok.Data;

/**
 * 淘宝商品分类
 */
@Data
public class CommodityClassificationTBModel {

    private int cid;// 分类id

    private String name;// 分类名称
}
