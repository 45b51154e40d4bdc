package com.velnofen.zzqf.tool.commodity.tb.callback;

import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityDetailsTBModel;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBRecommendModel;

import java.util.List;

/**
 * Describe：商品-淘宝信息回调
 */

public interface ICommodityTBCallback {

    /**
     * 商品列表回调
     *
     * @param commodityList       商品列表
     * @param hasNextPage 是否有下一页
     */
    void onCallback(List<CommodityTBModel> commodityList, boolean hasNextPage);

    /**
     * 商品信息回调
     *
     * @param model 商品信息
     */
    void onCallback(CommodityTBModel model);

    /**
     * 商品详情回调
     *
     * @param model 商品详情
     */
    void onCallback(CommodityDetailsTBModel model);

    /**
     * 商品-详情推荐回调
     *
     * @param commodityList       推荐商品列表
     * @param hasNextPage 是否有下一页
     */
    void onRecommendCallback(List<CommodityTBRecommendModel> commodityList, boolean hasNextPage);

}
