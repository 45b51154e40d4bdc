/*
 * Gives an implementation of ICommodityTBCallback whose four methods all do nothing, so a caller
 * can subclass it and override only the results it needs: product list, single product, details or
 * recommendation list.
 */
package com.velnofen.zzqf.tool.commodity.tb.callback;

import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityDetailsTBModel;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBRecommendModel;

import java.util.List;

/**
 * Describe：商品-淘宝信息回调
 */

public class CommodityTBCallback implements ICommodityTBCallback {

    @Override
    public void onCallback(List<CommodityTBModel> commodityList, boolean hasNextPage) {

    }

    @Override
    public void onCallback(CommodityTBModel model) {

    }

    @Override
    public void onCallback(CommodityDetailsTBModel model) {

    }

    @Override
    public void onRecommendCallback(List<CommodityTBRecommendModel> commodityList, boolean hasNextPage) {

    }
}
