/*
 * JD result contract: a page of detail models with has-more, or a single detail model.
 */
package com.velnofen.zzqf.tool.commodity.jd.callback;

import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;

import java.util.List;

public interface ICommodityJDRequestCallback {
    void onCallback(List<CommodityJDDetailsModel> commodityList, boolean isHasMore);
    void onCallback(CommodityJDDetailsModel commodityDetailModel);
}
