/*
 * One JD category as parsed by Gson, keyed by an int.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.model;

import lombok.Data;

/**
 * 京东商品分类
 */
@Data
public class CommodityClassificationJDModel {

    private int id;// 分类id

    private String name;// 分类名称
}
