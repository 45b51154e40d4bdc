/*
 * Gson target for recommended items: a success flag, a total count, and retList, which Gson leaves
 * null when the key is absent.
 */
package com.velnofen.zzqf.tool.commodity.pdd.domain.dto;

import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDRecommendModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：拼多多推荐商品列表
 */
@Data
public class CommodityPDDRecommendResDTO {

    private boolean success;

    private int total;

    private List<CommodityPDDRecommendModel> retList;
}
