/*
 * Gson target for the JD category list: a success flag plus CommodityClassificationJDModel entries
 * in retList.
 */
package com.velnofen.zzqf.mvvm.commodity.domain.dto;

import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationJDModel;

import java.util.List;

import lombok.Data;

/**
 * JD 商品分类列表
 */
@Data
public class CommodityClassificationJDResDTO {

    private boolean success;
    private List<CommodityClassificationJDModel> retList;
}
