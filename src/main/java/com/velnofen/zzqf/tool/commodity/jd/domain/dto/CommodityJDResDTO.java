/*
 * List reply that reuses the details model for each entry; total is read separately from retList
 * and need not match its size.
 */
package com.velnofen.zzqf.tool.commodity.jd.domain.dto;

import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;

import java.util.List;

import lombok.Data;

/**
 * Describe：京东商品列表
 */
@Data
public class CommodityJDResDTO {

    private boolean success;

    private int total;

    private List<CommodityJDDetailsModel> retList;
}
