/*
 * No-op implementation of both PDD methods, letting a caller override just onCallback for searches
 * or onRecommendCallback for recommendations.
 */
package com.velnofen.zzqf.tool.commodity.pdd.callback;

import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDRecommendModel;

import java.util.List;

public class CommodityPDDCallback implements ICommodityPDDCallback {
    @Override
    public void onCallback(List<CommodityPDDModel> commodityList, boolean isHasMore) {

    }

    @Override
    public void onRecommendCallback(List<CommodityPDDRecommendModel> commodityList, boolean isHasMore) {

    }
}
