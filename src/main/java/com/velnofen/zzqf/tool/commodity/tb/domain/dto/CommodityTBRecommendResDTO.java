/*
 * Gson target for recommended items: retList entries plus a total count that is read independently
 * of the list's size.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.dto;

import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBRecommendModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：淘宝推荐商品列表
 */
@Data
public class CommodityTBRecommendResDTO {

    private boolean success;

    private int total;

    private List<CommodityTBRecommendModel> retList;
}
