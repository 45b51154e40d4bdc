package com.velnofen.zzqf.tool.link.callback;

import com.velnofen.zzqf.tool.link.domain.model.LinkModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkCodeModel;
import com.velnofen.zzqf.tool.link.domain.model.TBLinkModel;

/**
 * Describe：转链回调，按需重写
 */
public class CommodityLinkCallback {

    /**
     * 京东、拼多多转链，智能转链
     */
    public void onLinkCallback(LinkModel model) {

    }

    /**
     * 淘宝商品推广链接
     */
    public void onTBLinkCodeCallback(TBLinkCodeModel model) {

    }

    /**
     * 淘口令
     */
    public void onTBLinkCallback(TBLinkModel model) {

    }
}
