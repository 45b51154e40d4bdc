/*
 * Serves both list and detail replies, so a single item must be taken from retList; there is no
 * separate object field.
 */
package com.velnofen.zzqf.tool.commodity.pdd.domain.dto;

import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：拼多多商品列表（详情也以列表返回）
 */
@Data
public class CommodityPDDResDTO {

    private boolean success;

    private int total;

    private List<CommodityPDDModel> retList;
}
