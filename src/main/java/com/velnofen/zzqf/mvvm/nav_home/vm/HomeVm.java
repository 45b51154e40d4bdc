/*
 * Drives a shopping home screen built on views supplied by IHomeBiz: a pull-to-refresh layout, a
 * banner, a scrolling news marquee, a video player and a product list. Each refresh resets paging
 * and starts six requests. Product results from the JD, TB and PDD channels collect in a staging
 * list and are shuffled into the displayed list only after all three channel callbacks have
 * reported. Load-more advances only the channels whose last response reported a next page. Tapping
 * a TB or PDD product checks the operator's authorization first and shows an auth popup when it is
 * missing. init creates the lists and adapters that every callback writes into, so it must run
 * before any request.
 */
package com.velnofen.zzqf.mvvm.nav_home.vm;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.adapter.CommodityAdapter;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.common.proxy.HttpCacheProxy;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.mvvm.nav_home.adapter.MyImageAdapter;
import com.velnofen.zzqf.mvvm.nav_home.biz.IHomeBiz;
import com.velnofen.zzqf.mvvm.nav_home.domain.dto.BannerResDTO;
import com.velnofen.zzqf.mvvm.nav_home.domain.model.BannerModel;
import com.velnofen.zzqf.mvvm.rich_text.view.RichTextActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.AppOpenHelper;
import com.velnofen.zzqf.sdk.ali.popup.TBAuthPopup;
import com.velnofen.zzqf.sdk.pdd.popup.PDDAuthPopup;
import com.velnofen.zzqf.tool.blesing.callback.BlessingCallback;
import com.velnofen.zzqf.tool.blesing.domain.dto.BlessingDefaultVideoResDTO;
import com.velnofen.zzqf.tool.blesing.helper.BlessingHelper;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.velnofen.zzqf.tool.commodity.pdd.callback.CommodityPDDCallback;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDRecommendModel;
import com.velnofen.zzqf.tool.commodity.tb.callback.CommodityTBCallback;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBRecommendModel;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.PicassoHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;
import com.velnofen.zzqf.widget.video_player.RadiusVideoPlayerProvider;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeVm {
    /**
     * Host for every view and for the activity; it is also handed to the helpers, callbacks and
     * popups as their context.
     */
    private IHomeBiz iHomeBiz;
    private List<NewsModel> marqueeMessageModelList;
    private List<BannerModel> bannerModelList;
    private MyImageAdapter myImageAdapter;
    /**
     * Staging buffer that each channel callback appends to; it is emptied on refresh and after
     * every merge into commodityModelList.
     */
    private List<CommodityModel> tempCommodityList = new ArrayList<>();
    private CommodityAdapter commodityAdapter;
    /**
     * Backing list of commodityAdapter; it is cleared and refilled in place and never replaced, so
     * the adapter keeps seeing it.
     */
    private List<CommodityModel> commodityModelList;
    private RecyclerViewSkeletonScreen skeletonScreen;
    /**
     * The last tapped product, kept in a field so the public toCommodityDetail can navigate for it
     * without arguments; it is null until the first tap.
     */
    private CommodityModel currentOperateCommodityModel;
    /**
     * Auth popups are created on first need and then reused for later taps.
     */
    private TBAuthPopup tbAuthPopup;
    private PDDAuthPopup pddAuthPopup;

    /**
     * Page numbers for each channel, starting at 1 and advanced separately by load-more.
     */
    private int pageIndexJD = 1;
    private int pageIndexTB = 1;
    private int pageIndexPDD = 1;

    /**
     * Page size sent with every channel request.
     */
    private int pageSize = 10;

    /**
     * The HasNext flags hold each channel's last reported next-page state and gate load-more. The
     * LoadFinish flags are false while that channel's request is in flight.
     */
    private boolean jdHasNext = true;
    private boolean jdLoadFinish = false;
    private boolean tbHasNext = true;
    private boolean tbLoadFinish = false;
    private boolean pddHasNext = true;
    private boolean pddLoadFinish = false;

    public HomeVm(IHomeBiz iHomeBiz) {
        this.iHomeBiz = iHomeBiz;
    }

    public void init() {
        iHomeBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iHomeBiz.getActivity()));
        iHomeBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        iHomeBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iHomeBiz.getActivity()));
        // Example: if JD last reported no next page while TB and PDD did, only the TB and PDD
        // pages go from 1 to 2. jdLoadFinish stays true from its last callback, so the merge waits
        // only on the two new requests.
        iHomeBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            if (jdHasNext) {
                pageIndexJD++;
                requestCommodityJd();
            }
            if (tbHasNext) {
                pageIndexTB++;
                requestCommodityTB();
            }
            if (pddHasNext) {
                pageIndexPDD++;
                requestCommodityPDD();
            }
        });

        // The two distances are given in dp and converted to pixels for the current screen
        // density.
        SystemUtil.setHomeScrollListener(iHomeBiz.getNestedSv(), iHomeBiz.getToTopIv(), ConvertUtils.dp2px(500), iHomeBiz, ConvertUtils.dp2px(200));

        // initRecyclerView must come last, because it calls refresh, and the banner and marquee
        // callbacks write into lists that the first two calls create.
        initBanner();
        initFastNews();
        initRecyclerView();
    }

    private void initBanner() {
        bannerModelList = new ArrayList<>();
        myImageAdapter = new MyImageAdapter(bannerModelList);
        // requestBanner fills this same list object in place and then notifies this adapter.
        iHomeBiz.getBanner().setAdapter(myImageAdapter).setIndicator(new CircleIndicator(iHomeBiz.getActivity()));

        iHomeBiz.getBanner().setOnBannerListener((data, position) -> {
            BannerModel bannerModel = (BannerModel) data;
            // The banner type decides the target: JD, TB or PDD open through AppOpenHelper with
            // the redirect URL, and news passes the redirect URL as the article id. Any other type
            // does nothing.
            switch (bannerModel.getType()) {
                case EnumType.BANNER_TYPE_JD:
                    AppOpenHelper.openJD(iHomeBiz.getActivity(), bannerModel.getRedirectUrl());
                    break;
                case EnumType.BANNER_TYPE_TB:
                    AppOpenHelper.openTB(iHomeBiz, bannerModel.getRedirectUrl());
                    break;
                case EnumType.BANNER_TYPE_PDD:
                    AppOpenHelper.openPDD(iHomeBiz.getActivity(), bannerModel.getRedirectUrl());
                    break;
                case EnumType.BANNER_TYPE_NEWS:
                    PRouter.getInstance()
                            .withString("title", "详情")
                            .withString("id", bannerModel.getRedirectUrl())
                            .navigation(iHomeBiz.getActivity(), RichTextActivity.class);
                    break;
            }
        });
    }

    private void initFastNews() {
        marqueeMessageModelList = new ArrayList<>();
        // The position indexes marqueeMessageModelList, which requestFastNews refills with the
        // same items it hands to startWithList, so positions line up.
        iHomeBiz.getMarqueeView().setOnItemClickListener((position, textView) -> {

            PRouter.getInstance()
                    .withString("id", marqueeMessageModelList.get(position).getId())
                    .withString("title", "快报详情")
                    .navigation(iHomeBiz.getActivity(), RichTextActivity.class);
        });
    }

    private void initRecyclerView() {
        commodityModelList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(R.layout.adapter_commodity, commodityModelList);
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stored before the checks so a later toCommodityDetail call still knows which item
            // was tapped.
            currentOperateCommodityModel = commodityModelList.get(position);

            // TB items need a non-empty relation id on the operator, and PDD items need bind equal
            // to 1. Every other source goes straight to the detail screen.
            if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_TB) {
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    if (tbAuthPopup == null) {
                        tbAuthPopup = new TBAuthPopup(iHomeBiz);
                    }
                    tbAuthPopup.showPopupWindow();
                }
            } else if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_PDD) {
                if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                    toCommodityDetail();
                } else {
                    if (pddAuthPopup == null) {
                        pddAuthPopup = new PDDAuthPopup(iHomeBiz);
                    }
                    pddAuthPopup.showPopupWindow();
                }
            } else {
                toCommodityDetail();

            }
        });
        // Taps on a child view of a row pass through the same authorization check as taps on the
        // whole row.
        commodityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentOperateCommodityModel = commodityModelList.get(position);

            if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_TB) {
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    if (tbAuthPopup == null) {
                        tbAuthPopup = new TBAuthPopup(iHomeBiz);
                    }
                    tbAuthPopup.showPopupWindow();
                }
            } else if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_PDD) {
                if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                    toCommodityDetail();
                } else {
                    if (pddAuthPopup == null) {
                        pddAuthPopup = new PDDAuthPopup(iHomeBiz);
                    }
                    pddAuthPopup.showPopupWindow();
                }
            } else {
                toCommodityDetail();
            }
        });

        RecyclerViewUtils.initGeneralRecyclerView(iHomeBiz.getRecyclerView(), commodityAdapter);

        // Three placeholder rows are shown until refreshCommodityAdapter hides the skeleton after
        // the first merge.
        skeletonScreen = Skeleton.bind(iHomeBiz.getRecyclerView())
                .adapter(commodityAdapter)
                .load(R.layout.adapter_commodity_skeleton)
                .count(3)
                .color(R.color.custom_shimmer_color)
                .show();

        // Starts the first load of every section.
        refresh();
    }

    /**
     * Does nothing until a product has been tapped. The source is sent as a string together with
     * the item key.
     */
    public void toCommodityDetail() {
        if (currentOperateCommodityModel == null) {
            return;
        }
        PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                .withString("key", currentOperateCommodityModel.getKey())
                .navigation(iHomeBiz.getActivity(), CommodityDetailActivity.class);
    }

    /**
     * Both product lists are cleared and the adapter notified before any request starts, so old
     * rows vanish at once. setNoMoreData(false) re-enables the load-more footer. The LoadFinish
     * flags are not reset here because each request clears its own flag when it starts.
     */
    private void refresh() {
        pageIndexJD = 1;
        pageIndexTB = 1;
        pageIndexPDD = 1;
        jdHasNext = true;
        tbHasNext = true;
        pddHasNext = true;
        iHomeBiz.getRefreshLayout().setNoMoreData(false);
        tempCommodityList.clear();
        commodityModelList.clear();
        commodityAdapter.notifyDataSetChanged();

        requestVideo();
        requestBanner();
        requestFastNews();
        requestCommodityJd();
        requestCommodityTB();
        requestCommodityPDD();
    }

    /**
     * The video path from the response is prefixed with BASE_URL and passed through the cache
     * proxy. The player plays the proxied URL with an empty title, and the cover image loads
     * separately into the poster view.
     */
    private void requestVideo() {
        BlessingHelper.getInstance().requestDefaultBlessingVideo(iHomeBiz, new BlessingCallback() {
            @Override
            public void onCallback(BlessingDefaultVideoResDTO.RetObjBean defaultBlessingVideo) {
                super.onCallback(defaultBlessingVideo);

                //代理缓存
                String proxyUrl = HttpCacheProxy.getInstance().getProxy().getProxyUrl(Constant.BASE_URL + defaultBlessingVideo.getVideoUrl());
                iHomeBiz.getVideoPlayer().setUp(proxyUrl, "");

                iHomeBiz.getVideoPlayer().posterImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Outline providers and outline clipping exist only from Android API 21, so older
                // devices show the player without rounded corners.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    iHomeBiz.getVideoPlayer().setOutlineProvider(new RadiusVideoPlayerProvider(ConvertUtils.dp2px(5)));
                    iHomeBiz.getVideoPlayer().setClipToOutline(true);
                }

                PicassoHelper.load(Constant.BASE_URL + defaultBlessingVideo.getCoverUrl(), iHomeBiz.getVideoPlayer().posterImageView);
            }
        });
    }

    /**
     * 广告轮播
     */
    private void requestBanner() {
        // Always asks for the first page with a limit of 8 banners.
        ParamHelper paramHelper = ParamHelper.getInstance()
                .add("page", 1)
                .add("limit", 8);

        RetrofitClient.getInstance().post(Constant.BANNER_LIST)
                .upJson(paramHelper.get())
                .execute(new StringCallback(iHomeBiz) {
                    @Override
                    public void onStringRes(String res) {
                        BannerResDTO bannerResDTO = GsonUtils.fromJson(res, BannerResDTO.class);
                        // Clearing first means an empty or missing list also empties the banner.
                        // Autoplay starts only when there are items, and their relative image
                        // paths get BASE_URL prepended.
                        bannerModelList.clear();
                        if (bannerResDTO.getRetList() != null && bannerResDTO.getRetList().size() > 0) {
                            bannerModelList.addAll(bannerResDTO.getRetList());
                            for (BannerModel bannerModel : bannerModelList) {
                                bannerModel.setImageUrl(Constant.BASE_URL + bannerModel.getImageUrl());
                            }
                            myImageAdapter.notifyDataSetChanged();
                            iHomeBiz.getBanner().start();
                        } else {
                            myImageAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    /**
     * 快报
     */
    private void requestFastNews() {
        // Fetches the first page of 10 fast-news items; hasNext is not used.
        NewsHelper.getInstance().requestNewsList(iHomeBiz, NewsCode.FAST_NEWS, null, 1, 10, new NewsCallback() {
            @Override
            public void onNewsListCallback(List<NewsModel> newsModelList, boolean hasNext) {
                super.onNewsListCallback(newsModelList, hasNext);
                // The marquee container is hidden when there are no items and shown otherwise.
                iHomeBiz.getLayoutMarqueeView().setVisibility(newsModelList.size() > 0 ? View.VISIBLE : View.GONE);
                marqueeMessageModelList.clear();
                marqueeMessageModelList.addAll(newsModelList);
                iHomeBiz.getMarqueeView().startWithList(marqueeMessageModelList);
                iHomeBiz.getMarqueeView().setOnItemClickListener((position, textView) -> {
                    PRouter.getInstance()
                            .withString("title", "快报详情")
                            .withString("id", marqueeMessageModelList.get(position).getId())
                            .navigation(iHomeBiz.getActivity(), RichTextActivity.class);
                });
            }
        });
    }

    private void requestCommodityJd() {
        // Clearing the flag before the request makes the merge wait for this channel.
        jdLoadFinish = false;
        CommodityHelper.getInstance().requestJDJFCommodity(iHomeBiz, pageIndexJD, pageSize, new CommodityJDRequestCallback() {

            @Override
            public void onCallback(List<CommodityJDDetailsModel> list, boolean hasNext) {
                super.onCallback(list, hasNext);
                // Saved even when the list is empty, so load-more stops asking this channel once
                // it reports no next page.
                jdHasNext = hasNext;
                if (list != null && list.size() > 0) {
                    for (CommodityJDDetailsModel item : list) {
                        // JD items carry a comment count and no sale count; the TB and PDD
                        // mappings do the reverse.
                        tempCommodityList
                                .add(CommodityModel.builder()
                                        .key(item.getGoodsId())
                                        .cover(item.getPicurl())
                                        .source(EnumType.COMMODITY_CHANNEL_JD)
                                        .goodsName(item.getGoodsName())
                                        .originPrice(item.getPrice())
                                        .price(item.getPriceAfter())
                                        .commentCount(item.getComments())
                                        .saleCount(null)
                                        .coupon(item.getDiscount())
                                        .extensionProfit(item.getCommission())
                                        .build());
                    }
                }

                // Set even when the list is null or empty, so an empty channel never blocks the
                // merge.
                jdLoadFinish = true;
                refreshCommodityAdapter();
            }
        });
    }

    private void requestCommodityTB() {
        tbLoadFinish = false;
        CommodityHelper.getInstance().requestTBRecommendCommodity(iHomeBiz, pageIndexTB, pageSize, new CommodityTBCallback() {

            @Override
            public void onRecommendCallback(List<CommodityTBRecommendModel> tbList, boolean hasNext) {
                super.onRecommendCallback(tbList, hasNext);
                tbHasNext = hasNext;
                if (tbList != null && tbList.size() > 0) {
                    for (CommodityTBRecommendModel tbModel : tbList) {
                        // TB items use source 2. The picture URL gets an "http:" prefix. A missing
                        // commission or coupon amount becomes "0"; otherwise the coupon amount is
                        // parsed as a double and formatted.
                        tempCommodityList
                                .add(CommodityModel.builder()
                                        .key(String.valueOf(tbModel.getItemId()))
                                        .cover("http:" + tbModel.getPictUrl())
                                        .source(EnumType.COMMODITY_CHANNEL_TB)
                                        .goodsName(tbModel.getTitle())
                                        .originPrice(tbModel.getZkFinalPrice())
                                        .commentCount(null)
                                        .saleCount(String.valueOf(tbModel.getVolume()))
                                        .coupon(StrUtils.isEmpty(tbModel.getCouponAmount()) ? "0" : AmountUtils.formatDouble(Double.valueOf(tbModel.getCouponAmount())))
                                        .extensionProfit(StrUtils.isEmpty(tbModel.getCommissionAmount()) ? "0" : tbModel.getCommissionAmount())
                                        .price(tbModel.getCouponPrice())
                                        .build());
                    }
                }

                // As with JD, the flag is set whatever the list holds so the merge can go ahead.
                tbLoadFinish = true;
                refreshCommodityAdapter();
            }
        });
    }

    private void requestCommodityPDD() {
        pddLoadFinish = false;
        CommodityHelper.getInstance().requestPDDRecommendCommodity(iHomeBiz, pageIndexPDD, pageSize, new CommodityPDDCallback() {

            @Override
            public void onRecommendCallback(List<CommodityPDDRecommendModel> list, boolean hasNext) {
                super.onRecommendCallback(list, hasNext);
                pddHasNext = hasNext;
                if (list != null && list.size() > 0) {
                    // The group price and coupon discount pass through AmountUtils.fen2yuan2. The
                    // commission and coupon price are used as given, with an empty value becoming
                    // "0".
                    for (CommodityPDDRecommendModel commodityPDDRecommendModel : list) {
                        tempCommodityList
                                .add(CommodityModel.builder()
                                        .key(commodityPDDRecommendModel.getGoodsSign())
                                        .cover(commodityPDDRecommendModel.getGoodsThumbnailUrl())
                                        .source(EnumType.COMMODITY_CHANNEL_PDD)
                                        .goodsName(commodityPDDRecommendModel.getGoodsName())
                                        .originPrice(AmountUtils.fen2yuan2(commodityPDDRecommendModel.getMinGroupPrice()))
                                        .commentCount(null)
                                        .saleCount(commodityPDDRecommendModel.getSalesTip())
                                        .coupon(AmountUtils.fen2yuan2(commodityPDDRecommendModel.getCouponDiscount()))
                                        .extensionProfit(StrUtils.isEmpty(commodityPDDRecommendModel.getCommissionAmount()) ? "0" : commodityPDDRecommendModel.getCommissionAmount())
                                        .price(StrUtils.isEmpty(commodityPDDRecommendModel.getCouponPrice()) ? "0" : commodityPDDRecommendModel.getCouponPrice())
                                        .build());
                    }
                }

                pddLoadFinish = true;
                refreshCommodityAdapter();
            }
        });
    }

    /**
     * Runs after each channel callback but acts only on the call that finds all three flags true.
     * Example after refresh: if JD answers first and then TB, both calls do nothing, and only the
     * PDD callback merges. finishRefresh(500) closes the refresh header after a 500 ms delay. The
     * no-more-data state is set only when none of the three channels reports a next page.
     */
    private void refreshCommodityAdapter() {
        if (jdLoadFinish
                && tbLoadFinish
                && pddLoadFinish) {
            iHomeBiz.getRefreshLayout().finishRefresh(500);
            iHomeBiz.getRefreshLayout().finishLoadMore();
            iHomeBiz.getRefreshLayout().setNoMoreData(!jdHasNext && !tbHasNext && !pddHasNext);

            // The shuffle mixes the channels within this batch only. For example, 10 JD, 10 TB and
            // 10 PDD staged items are added in random order after the existing rows, and rows from
            // earlier pages keep their positions.
            Collections.shuffle(tempCommodityList);
            commodityModelList.addAll(tempCommodityList);
            tempCommodityList.clear();

            commodityAdapter.notifyDataSetChanged();
            iHomeBiz.getRefreshLayout().setNoMoreData(!jdHasNext && !tbHasNext && !pddHasNext);

            // The empty view is updated after the merge, and the skeleton is hidden after every
            // merge, including the first one.
            RecyclerViewUtils.changeEmptyView(iHomeBiz.getRecyclerView(), commodityAdapter);
            skeletonScreen.hide();
        }
    }
}
