/*
 * Empty implementation of both JD callback methods, so callers override only the overload they
 * need.
 */
package com.velnofen.zzqf.tool.commodity.jd.callback;

import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;

import java.util.List;

public class CommodityJDRequestCallback implements ICommodityJDRequestCallback {
    @Override
    public void onCallback(List<CommodityJDDetailsModel> commodityList, boolean isHasMore) {

    }

    @Override
    public void onCallback(CommodityJDDetailsModel commodityDetailModel) {

    }
}
