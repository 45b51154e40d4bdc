/*
 * Gson target for the PDD category list: a success flag plus CommodityClassificationPDDModel
 * entries in retList.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.dto;

import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationPDDModel;

import java.util.List;

import lombok.Data;

/**
 * PDD 商品分类列表
 */
@Data
public class CommodityClassificationPDDResDTO {

    private boolean success;
    private List<CommodityClassificationPDDModel> retList;
}
