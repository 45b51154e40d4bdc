/*
 * Gson target for the TB category list: a success flag plus CommodityClassificationTBModel entries
 * in retList.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.dto;

import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationTBModel;

import java.util.List;

import lombok.Data;

/**
 * TB 商品分类列表
 */
@Data
public class CommodityClassificationTBResDTO {

    private boolean success;
    private List<CommodityClassificationTBModel> retList;
}
