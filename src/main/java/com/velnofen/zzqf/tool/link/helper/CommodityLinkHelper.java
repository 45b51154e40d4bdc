/*
 * Turns product references into promotion links by posting JSON to one endpoint per case and
 * parsing the reply with GsonUtils into LinkResDTO, TBLinkCodeResDTO or TBLinkResDTO. Each request
 * runs through StringCallback with the caller's IMyBaseBiz, and only a non-null retObj reaches the
 * matching CommodityLinkCallback method. The helper holds no state, so one shared instance serves
 * all screens and concurrent requests do not interfere here.
 */
package com.velnofen.zzqf.tool.link.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.link.callback.CommodityLinkCallback;
import com.velnofen.zzqf.tool.link.domain.dto.LinkResDTO;
import com.velnofen.zzqf.tool.link.domain.dto.TBLinkCodeResDTO;
import com.velnofen.zzqf.tool.link.domain.dto.TBLinkResDTO;

/**
 * Describe：商品转链。type 见 EnumType.CHAIN_CHANGE_TYPE_*（1 购买、2 分享）；结果为空时不回调
 */
public class CommodityLinkHelper {

    public static CommodityLinkHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private CommodityLinkHelper() {

    }

    /**
     * Holder class: INSTANCE is built on the first getInstance call, and class initialisation
     * ensures this happens once.
     */
    private static class SingletonInstance {
        private static final CommodityLinkHelper INSTANCE = new CommodityLinkHelper();
    }

    /**
     * 京东转链
     *
     * @param couponUrl 优惠券链接，可为null
     */
    public void requestJDLink(IMyBaseBiz baseBiz, int type, String key, String couponUrl, CommodityLinkCallback callback) {
        // The body carries key, couponUrl and type; the result arrives through onLinkCallback, the
        // same method used by the Pinduoduo and free-text conversions.
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_JD_LINK)
                .upJson(ParamHelper.getInstance()
                        .add("key", key)
                        .add("couponUrl", couponUrl)
                        .add("type", type)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        LinkResDTO resDTO = GsonUtils.fromJson(response, LinkResDTO.class);
                        // When retObj is null nothing is called back, so the caller cannot tell an
                        // empty result from a reply that never reached this method.
                        if (resDTO.getRetObj() != null) {
                            callback.onLinkCallback(resDTO.getRetObj());
                        }
                    }
                });
    }

    /**
     * 淘宝商品推广链接
     */
    public void requestTBLink(IMyBaseBiz baseBiz, long itemId, int type, CommodityLinkCallback callback) {
        // Takes a numeric itemId and answers through onTBLinkCodeCallback; CommodityLinkCallback's
        // methods are empty by default, so a caller that overrode only onLinkCallback sees
        // nothing.
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_TB_LINK_CODE)
                .upJson(ParamHelper.getInstance()
                        .add("itemId", itemId)
                        .add("type", type)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        TBLinkCodeResDTO resDTO = GsonUtils.fromJson(response, TBLinkCodeResDTO.class);
                        if (resDTO.getRetObj() != null) {
                            callback.onTBLinkCodeCallback(resDTO.getRetObj());
                        }
                    }
                });
    }

    /**
     * 推广链接生成淘口令
     */
    public void requestTBLink(IMyBaseBiz baseBiz, String url, int type, CommodityLinkCallback callback) {
        // This overload is chosen by parameter type: a String url goes to the share-code endpoint
        // and answers through onTBLinkCallback, while the long itemId version above goes to the
        // link-code endpoint.
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_TB_LINK)
                .upJson(ParamHelper.getInstance()
                        .add("url", url)
                        .add("type", type)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        TBLinkResDTO resDTO = GsonUtils.fromJson(response, TBLinkResDTO.class);
                        if (resDTO.getRetObj() != null) {
                            callback.onTBLinkCallback(resDTO.getRetObj());
                        }
                    }
                });
    }

    /**
     * 拼多多转链
     */
    public void requestPDDLink(IMyBaseBiz baseBiz, int type, String goodsSign, CommodityLinkCallback callback) {
        // Identifies the item by goodsSign rather than an id; the reply has the same shape as the
        // JD call and lands in onLinkCallback.
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_PDD_LINK)
                .upJson(ParamHelper.getInstance()
                        .add("goodsSign", goodsSign)
                        .add("type", type)
                        .get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        LinkResDTO resDTO = GsonUtils.fromJson(response, LinkResDTO.class);
                        if (resDTO.getRetObj() != null) {
                            callback.onLinkCallback(resDTO.getRetObj());
                        }
                    }
                });
    }

    /**
     * 智能转链：识别文案中的商品链接或淘口令，转为自己的推广链接
     */
    public void requestChainChange(IMyBaseBiz baseBiz, String content, CommodityLinkCallback callback) {
        // Sends only content, with no type field, and leaves recognising the platform to the
        // server; LinkModel.channel in the reply tells which one matched (1, 2 or 3).
        RetrofitClient.getInstance()
                .post(Constant.COMMODITY_CHAIN_CHANGE)
                .upJson(ParamHelper.getInstance().add("content", content).get())
                .execute(new StringCallback(baseBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // Parsed into LinkResDTO like the JD and Pinduoduo calls, so one
                        // onLinkCallback override serves all three.
                        LinkResDTO resDTO = GsonUtils.fromJson(response, LinkResDTO.class);
                        if (resDTO.getRetObj() != null) {
                            callback.onLinkCallback(resDTO.getRetObj());
                        }
                    }
                });
    }
}
