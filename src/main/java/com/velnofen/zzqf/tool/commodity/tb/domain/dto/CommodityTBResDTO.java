/*
 * Gson target for a page of items; total and retList are filled separately from the JSON.
 */
package com.velnofen.zzqf.tool.commodity.tb.domain.dto;

import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：淘宝商品列表
 */
@Data
public class CommodityTBResDTO {

    private boolean success;

    private int total;

    private List<CommodityTBModel> retList;
}
