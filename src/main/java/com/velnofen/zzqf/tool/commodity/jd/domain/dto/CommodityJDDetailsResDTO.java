/*
 * Gson target for one item; retObj stays null when the reply carries none.
 */
package com.velnofen.zzqf.tool.commodity.jd.domain.dto;

import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;

import lombok.Data;

/**
 * Describe：京东商品详情
 */
@Data
public class CommodityJDDetailsResDTO {

    private boolean success;

    private CommodityJDDetailsModel retObj;
}
