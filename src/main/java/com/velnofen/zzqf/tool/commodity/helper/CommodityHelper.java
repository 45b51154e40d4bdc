/*
 * Builds JSON request bodies with ParamHelper for the JD, PDD and TB product endpoints named in
 * Constant and posts them through the shared RetrofitClient. Each reply string reaches onStringRes
 * of a StringCallback bound to the caller's IMyBaseBiz. GsonUtils parses it into a response DTO,
 * and the list or single item goes to the caller's callback. List requests also report a has-more
 * flag, which is true when the page came back full. The TB detail method issues a second search
 * request from inside the first reply's handler and forwards only that search's first hit.
 */
package com.velnofen.zzqf.tool.commodity.helper;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.dto.CommodityJDDetailsResDTO;
import com.velnofen.zzqf.tool.commodity.jd.domain.dto.CommodityJDResDTO;
import com.velnofen.zzqf.tool.commodity.pdd.callback.CommodityPDDCallback;
import com.velnofen.zzqf.tool.commodity.pdd.domain.dto.CommodityPDDRecommendResDTO;
import com.velnofen.zzqf.tool.commodity.pdd.domain.dto.CommodityPDDResDTO;
import com.velnofen.zzqf.tool.commodity.tb.callback.CommodityTBCallback;
import com.velnofen.zzqf.tool.commodity.tb.domain.dto.CommodityTBDetailsResDTO;
import com.velnofen.zzqf.tool.commodity.tb.domain.dto.CommodityTBRecommendResDTO;
import com.velnofen.zzqf.tool.commodity.tb.domain.dto.CommodityTBResDTO;
import com.velnofen.zzqf.utils.StrUtils;

public class CommodityHelper {

    //淘宝 material_id
    private final int MATERIAL_ID_XPK = 31519;
    private final int MATERIAL_ID_JHS_MJMZ = 32366;
    private final int MATERIAL_ID_JHS_DPBK = 31371;
    private final int MATERIAL_ID_SSRX = 28026;
    /**
     * The only material id the code sends; requestTBRecommendCommodity passes it as materialId.
     */
    private final int MATERIAL_ID_GYB = 13366;
    private final int MATERIAL_ID_TH = 4094;
    private final int MATERIAL_ID_XSTJ = 13256;
    private final int MATERIAL_ID_CNXH = 28017;

    /**
     * Private, so the single instance held by SingletonInstance is the only way to get one.
     */
    private CommodityHelper() {}

    public static CommodityHelper getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * Holder class: the JVM creates INSTANCE when this class is first initialized, which happens
     * on the first getInstance call, so construction is lazy and happens once.
     */
    private static class SingletonInstance {
        private static final CommodityHelper INSTANCE = new CommodityHelper();
    }

    /**
     * 请求京东联盟商品数据
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestJDJFCommodity(IMyBaseBiz myBaseBiz,final int pageNum, final int pageSize, final CommodityJDRequestCallback commodityJDRequestCallback) {
        // Posts a fixed eliteId channel along with the requested page and limit; unlike
        // requestJDCommodity it takes no category or keyword.
        RetrofitClient.getInstance().post(Constant.COMMODITY_JD_JF)
                .upJson(ParamHelper.getInstance()
                        .add("eliteId", 23)//商品频道id
                        .add("page", pageNum)
                        .add("limit", pageSize).get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityJDResDTO commodityJDResDTO = GsonUtils.fromJson(res, CommodityJDResDTO.class);
                        // Has-more is derived from page fullness, e.g. pageSize 20 with 20 items
                        // gives true, while 12 items gives false and ends paging. An exactly full
                        // last page still reports true, so one more request returns a short or
                        // empty page.
                        commodityJDRequestCallback.onCallback(commodityJDResDTO.getRetList(), commodityJDResDTO.getRetList().size() >= pageSize);
                    }
                });
    }

    /**
     * 请求京东联盟商品数据
     * @param categoryId 商品分类 id。为0时查询全部。
     * @param keyword 查询关键字。
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestJDCommodity(IMyBaseBiz myBaseBiz, Long categoryId, String keyword, final int pageNum, final int pageSize, final CommodityJDRequestCallback commodityJDRequestCallback) {
        ParamHelper paramHelper = ParamHelper.getInstance();
        paramHelper.add("page", pageNum)
                .add("limit", pageSize);
        // A null or zero category is sent as a null cid, which per the doc comment means all
        // categories; otherwise the id goes as its decimal string, e.g. 1315L becomes "1315".
        paramHelper.add("cid",
                categoryId == null || categoryId == 0 ? null : String.valueOf(categoryId));
        // The keyword is added only when StrUtils reports it non-empty, so a blank search sends
        // just paging and category.
        if (!StrUtils.isEmpty(keyword)) {
            paramHelper.add("keyword", keyword);
        }
        RetrofitClient.getInstance().post(Constant.COMMODITY_JD)
                .upJson(paramHelper.get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityJDResDTO commodityJDResDTO = GsonUtils.fromJson(res, CommodityJDResDTO.class);
                        // Same page-fullness rule as the JF request: a list size at or above
                        // pageSize sets has-more.
                        commodityJDRequestCallback.onCallback(commodityJDResDTO.getRetList(), commodityJDResDTO.getRetList().size() >= pageSize);
                    }
                });
    }

    /**
     * 获取推荐商品
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestPDDRecommendCommodity(IMyBaseBiz myBaseBiz, final int pageNum, final int pageSize, final CommodityPDDCallback commodityPDDCallback) {
        // The channelType value is fixed, so callers choose only the page and its size.
        RetrofitClient.getInstance().post(Constant.COMMODITY_PDD_RECOMMENDS)
                .upJson(ParamHelper.getInstance()
                            .add("channelType", 4)//频道 id
                            .add("page", pageNum)
                            .add("limit", pageSize).get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityPDDRecommendResDTO commodityPDDRecommendResDTO = GsonUtils.fromJson(res, CommodityPDDRecommendResDTO.class);
                        // Goes to onRecommendCallback rather than onCallback, so a
                        // CommodityPDDCallback subclass must override that method to see
                        // recommended items.
                        commodityPDDCallback.onRecommendCallback(commodityPDDRecommendResDTO.getRetList(), commodityPDDRecommendResDTO.getRetList().size() >= pageSize);
                    }
                });
    }

    /**
     * 请求商品数据
     * @param categoryId 商品分类 id。为0时查询全部。
     * @param keyword 查询关键字。
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestPDDCommodity(IMyBaseBiz myBaseBiz, Long categoryId, String keyword, final int pageNum, final int pageSize, final CommodityPDDCallback commodityPDDCallback) {
        ParamHelper paramHelper = ParamHelper.getInstance();
        paramHelper.add("page", pageNum)
                .add("limit", pageSize);
        // Unlike the JD cid, catId is sent as the Long itself rather than a string; null or 0
        // still becomes null.
        paramHelper.add("catId",
                categoryId == null || categoryId == 0 ? null : categoryId);
        if (!StrUtils.isEmpty(keyword)) {
            paramHelper.add("keyword", keyword);
        }
        RetrofitClient.getInstance().post(Constant.COMMODITY_PDD)
                .upJson(paramHelper.get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityPDDResDTO commodityPDDResDTO = GsonUtils.fromJson(res, CommodityPDDResDTO.class);
                        commodityPDDCallback.onCallback(commodityPDDResDTO.getRetList(), commodityPDDResDTO.getRetList().size() >= pageSize);
                    }
                });
    }

    /**
     * 详情
     * @param goodsSign -- 商品 sign
     */
    public void requestPDDCommodityDetail(IMyBaseBiz myBaseBiz, String goodsSign, final CommodityPDDCallback commodityPDDCallback) {
        RetrofitClient.getInstance().post(Constant.COMMODITY_PDD_DETAIL)
                .upJson(ParamHelper.getInstance().add("goodsSign", goodsSign).get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityPDDResDTO commodityPDDResDTO = GsonUtils.fromJson(res, CommodityPDDResDTO.class);
                        // A detail lookup is a single fetch, so has-more is always false and the
                        // list is handed over as parsed.
                        commodityPDDCallback.onCallback(commodityPDDResDTO.getRetList(), false);
                    }
                });
    }

    /**
     * 请求淘宝联盟推荐商品
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestTBRecommendCommodity(IMyBaseBiz myBaseBiz, final int pageNum, final int pageSize, final CommodityTBCallback commodityTBCallback) {
        RetrofitClient.getInstance().post(Constant.COMMODITY_TB_RECOMMEND)
                .upJson(ParamHelper.getInstance()
                            .add("page", pageNum)
                            .add("limit", pageSize)
                            .add("materialId", MATERIAL_ID_GYB).get())
                .execute(new StringCallback(myBaseBiz) {
                            @Override
                            public void onStringRes(final String res) {
                                CommodityTBRecommendResDTO commodityTBRecommendResDTO = GsonUtils.fromJson(res, CommodityTBRecommendResDTO.class);
                                commodityTBCallback.onRecommendCallback(commodityTBRecommendResDTO.getRetList(), commodityTBRecommendResDTO.getRetList().size() >= pageSize);
                            }
                        });
    }

    /**
     * 请求淘宝联盟商品数据
     * @param categoryId 商品分类 id。为0时查询全部。
     * @param keyword 查询关键字。
     * @param pageNum 要请求的页码
     * @param pageSize 一页多少个数据
     */
    public void requestTBCommodity(IMyBaseBiz myBaseBiz, Long categoryId, String keyword, final int pageNum, final int pageSize, final CommodityTBCallback commodityTBCallback) {
        // Builds the whole body in one chain, and keyword is added even when null or empty, unlike
        // the JD and PDD searches, which skip it.
        RetrofitClient.getInstance().post(Constant.COMMODITY_TB)
                .upJson(ParamHelper.getInstance()
                        .add("cat",
                                categoryId == null || categoryId == 0 ? null : categoryId)
                        .add("keyword", keyword)
                        .add("page", pageNum)
                        .add("limit", pageSize).get())
                .execute(new StringCallback(myBaseBiz) {
                            @Override
                            public void onStringRes(final String res) {
                                CommodityTBResDTO commodityTBResDTO = GsonUtils.fromJson(res, CommodityTBResDTO.class);
                                // Full-page test as in the other list requests: size >= pageSize
                                // means the caller may ask for pageNum + 1.
                                commodityTBCallback.onCallback(commodityTBResDTO.getRetList(), commodityTBResDTO.getRetList().size() >= pageSize);
                            }
                        });
    }

    /**
     * 获取京东商品详情数据
     * @param key 商品id
     */
    public void requestJDCommodityDetails(IMyBaseBiz myBaseBiz, String key, final CommodityJDRequestCallback commodityJDRequestCallback) {
        RetrofitClient.getInstance().post(Constant.COMMODITY_JD_DETAILS)
                .upJson(ParamHelper.getInstance().add("key", key).get())
                .execute(new StringCallback(myBaseBiz) {
                            @Override
                            public void onStringRes(final String res) {
                                CommodityJDDetailsResDTO commodityJDDetailsResDTO = GsonUtils.fromJson(res, CommodityJDDetailsResDTO.class);
                                // Uses the single-model onCallback overload, and no has-more flag
                                // is passed for a detail.
                                commodityJDRequestCallback.onCallback(commodityJDDetailsResDTO.getRetObj());
                            }
                        });
    }

    /**
     * Two chained requests: the first fetches details for numIids, and the second searches
     * COMMODITY_TB with the detail's item URL as keyword to get a list-model item. Either request
     * can end with the toast instead of a callback, so the caller may never be called back.
     */
    public void requestTBCommodityDetails(IMyBaseBiz myBaseBiz, String numIids, final CommodityTBCallback commodityTBCallback) {
        RetrofitClient.getInstance().post(Constant.COMMODITY_TB_DETAILS)
                .upJson(ParamHelper.getInstance().add("numIids", numIids).get())
                .execute(new StringCallback(myBaseBiz) {
                    @Override
                    public void onStringRes(final String res) {
                        CommodityTBDetailsResDTO commodityTBDetailsResDTO = GsonUtils.fromJson(res, CommodityTBDetailsResDTO.class);
                        // A null retObj means no detail came back: the user sees the toast and the
                        // search request is never made.
                        if (commodityTBDetailsResDTO.getRetObj() == null) {
                            ToastUtils.showShort("商品已下架");
                            return;
                        }
                        // The search is limited to page 1 with limit 1, so at most the single best
                        // match is requested, and it is posted from inside the first reply's
                        // handler.
                        RetrofitClient.getInstance().post(Constant.COMMODITY_TB)
                                .upJson(ParamHelper.getInstance()
                                        .add("keyword", commodityTBDetailsResDTO.getRetObj().getItemUrl())
                                        .add("page", 1)
                                        .add("limit", 1).get())
                                .execute(new StringCallback(myBaseBiz) {
                                            @Override
                                            public void onStringRes(final String res) {
                                                CommodityTBResDTO commodityTBResDTO = GsonUtils.fromJson(res, CommodityTBResDTO.class);
                                                // Both null and empty lists count as no match; only
                                                // element 0 of a non-empty list is forwarded.
                                                if (commodityTBResDTO.getRetList() != null && commodityTBResDTO.getRetList().size() > 0) {
                                                    commodityTBCallback.onCallback(commodityTBResDTO.getRetList().get(0));
                                                } else {
                                                    ToastUtils.showShort("商品已下架");
                                                }
                                            }
                                        });
                    }
                });
    }

}
