/*
 * PDD result contract: normal search results and recommendation results, each delivered as a list
 * with a has-more flag.
 */
package com.velnofen.zzqf.tool.commodity.pdd.callback;

import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDRecommendModel;

import java.util.List;

public interface ICommodityPDDCallback {
    void onCallback(List<CommodityPDDModel> commodityList, boolean isHasMore);
    void onRecommendCallback(List<CommodityPDDRecommendModel> commodityList, boolean isHasMore);
}
