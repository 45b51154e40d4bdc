/*
 * Gson target for one item's details; callers must null-check retObj before use.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.dto;

import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityDetailsTBModel;

import lombok.Data;

/**
 * Describe：淘宝商品详情，已下架时 retObj 为空
 */
@Data
public class CommodityTBDetailsResDTO {

    private boolean success;

    private CommodityDetailsTBModel retObj;
}
