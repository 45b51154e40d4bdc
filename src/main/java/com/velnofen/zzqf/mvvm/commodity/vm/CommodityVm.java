/*
 * Drives a commodity list screen for one of three shop types, taking the type, views and activity
 * from the ICommodityBiz it is given. init wires up the search box, category tabs, pull-to-refresh
 * and load-more, then fetches the category tabs and starts the first product request through
 * initRecyclerView. requestCommodity chooses one of six request methods from the type, the
 * selected tab and the search text. Each callback maps its shop's items into the shared
 * commodityModelList and notifies the single CommodityAdapter. The fields pageIndex, requestSeq
 * and tabPosition are shared: refresh resets the page and bumps the sequence so replies to older
 * requests are dropped, and load-more advances the page so replies are appended.
 */
package com.velnofen.zzqf.mvvm.commodity.vm;

import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.common.adapter.CommodityAdapter;
import com.velnofen.zzqf.common.domain.model.CommodityClassificationModel;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.commodity.biz.ICommodityBiz;
import com.velnofen.zzqf.mvvm.commodity.domain.dto.CommodityClassificationJDResDTO;
import com.velnofen.zzqf.mvvm.commodity.domain.dto.CommodityClassificationPDDResDTO;
import com.velnofen.zzqf.mvvm.commodity.domain.dto.CommodityClassificationTBResDTO;
import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationJDModel;
import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationPDDModel;
import com.velnofen.zzqf.mvvm.commodity.domain.model.CommodityClassificationTBModel;
import com.velnofen.zzqf.mvvm.commodity.popup.CommodityClassificationPopup;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.ali.popup.TBAuthPopup;
import com.velnofen.zzqf.sdk.pdd.popup.PDDAuthPopup;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.velnofen.zzqf.tool.commodity.pdd.callback.CommodityPDDCallback;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDRecommendModel;
import com.velnofen.zzqf.tool.commodity.tb.callback.CommodityTBCallback;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBRecommendModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state for one screen. init must run once before any request callback arrives, because
 * the callbacks use the list, adapter and skeleton that initRecyclerView creates. The category
 * list and the tab layout are filled in the same order, so entry i matches tab i, with the
 * recommend entry at index 0.
 */
public class CommodityVm {

    //分类列表
    private List<CommodityClassificationModel> commodityClassificationModelList = new ArrayList<>();
    //当前页
    private int pageIndex = 1;
    //请求条数
    private int pageSize = 20;
    //刷新序号 用于丢弃旧请求的返回
    private int requestSeq = 0;
    //选中的tab
    private int tabPosition = 0;
    //商品列表数据
    private List<CommodityModel> commodityModelList;
    //当前操作的商品
    private CommodityModel currentOperateCommodityModel;

    /**
     * Supplies the activity, views and shop type. In the request switches, type 1 selects JD, 2
     * selects TB and 3 selects PDD; the image and URL choices treat any type other than 1 or 2 as
     * PDD.
     */
    private ICommodityBiz iCommodityBiz;

    //adapter
    private CommodityAdapter commodityAdapter;
    //popup
    private CommodityClassificationPopup commodityClassificationPopup;
    /**
     * Created on the first tap on a TB item while the operator has no relation id, and reused
     * after that.
     */
    private TBAuthPopup tbAuthPopup;
    /**
     * Created on the first tap on a PDD item while the operator's bind value is not 1, and reused
     * after that.
     */
    private PDDAuthPopup pddAuthPopup;

    //骨架
    private RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * Only stores the collaborator; no view is touched until init runs.
     */
    public CommodityVm(ICommodityBiz iCommodityBiz) {
        this.iCommodityBiz = iCommodityBiz;
    }

    /**
     * Meant to run once. A second call would add another recommend tab and entry and register
     * another tab listener. The step order matters: the list and adapter are created last, and
     * that is where the first product request starts.
     */
    public void init() {
        //设置头部图片 标题图片
        iCommodityBiz.getLayoutTop().setBackgroundResource(iCommodityBiz.getType() == 1 ? R.drawable.bg_commodity_top_jd : iCommodityBiz.getType() == 2 ? R.drawable.bg_commodity_top_tb : R.drawable.bg_commodity_top_pdd);
        // Uses the same three-way choice as the background: types 1 and 2 get their own images and
        // every other value gets the PDD one.
        iCommodityBiz.getTitleIv().setImageResource(iCommodityBiz.getType() == 1 ? R.drawable.ic_commodity_title_jd : iCommodityBiz.getType() == 2 ? R.drawable.ic_commodity_title_tb : R.drawable.ic_commodity_title_pdd);

        //搜索框
        iCommodityBiz.getSearchEt().setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is consumed; returning false for any other action
            // leaves it to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //如果点击搜索，则关闭软键盘并且刷新列表
                KeyboardUtils.hideSoftInput(iCommodityBiz.getActivity());
                // refresh resets to page 1, and requestCommodity reads the search box again, so
                // the typed text is applied to the current tab.
                refresh();
                return true;
            }
            return false;
        });

        //添加分类 首先添加一个推荐类别
        commodityClassificationModelList.add(CommodityClassificationModel.builder()
                .name("推荐")
                .id(0)
                .isCheck(true)
                .build());
        // The recommend tab is added before the selection listener below is registered. TabLayout
        // selects the first tab added, and because no listener exists yet, that selection does not
        // trigger refresh; the first load comes from initRecyclerView instead. The tag 0 matches
        // the id of the recommend entry.
        iCommodityBiz.getClassificationTabLayout().addTab(iCommodityBiz.getClassificationTabLayout().newTab().setText("推荐").setTag(0));

        //分类点击
        iCommodityBiz.getClassificationTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabPosition is the index used to read the tab's tag in requestCommodity and to
                // mark the checked row in the category popup.
                tabPosition = tab.getPosition();
                // Changing tab always restarts at page 1. Reselecting the current tab goes to
                // onTabReselected, which does nothing, so it does not reload.
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        //刷新监听
        iCommodityBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iCommodityBiz.getActivity()));
        iCommodityBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            // Pull-down reload takes the same path as search and tab changes.
            refresh();
        });
        iCommodityBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before requesting. Each request keeps this page number to
            // decide whether its reply clears the list or appends to it.
            pageIndex++;
            // Load-more does not bump requestSeq, so a refresh started while this request is
            // pending makes its reply stale. Example: after page 1 is shown, a pull-up sets
            // pageIndex to 2, and the reply captured with page 2 is added after the items already
            // shown.
            requestCommodity();
        });

        //点击回到顶部
        SystemUtil.setScrollToTop(iCommodityBiz.getRecyclerView(), iCommodityBiz.getToTopIv());

        // The footer is driven by finishLoadMore and setNoMoreData in the request callbacks.
        iCommodityBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iCommodityBiz.getActivity()));

        //请求分类数据
        requestClassification();

        //初始化list
        initRecyclerView();
    }

    //分类数据
    private void requestClassification() {
        // Types 1 and 2 have their own category URLs; every other value uses the PDD URL.
        String url = iCommodityBiz.getType() == 1 ? Constant.COMMODITY_CLASSIFICATION_JD :
                iCommodityBiz.getType() == 2 ? Constant.COMMODITY_CLASSIFICATION_TB : Constant.COMMODITY_CLASSIFICATION_PDD;
        // Only the URL is given here; the reply is handled as a raw JSON string in onStringRes.
        RetrofitClient.getInstance().post(url).execute(new StringCallback(iCommodityBiz) {
            @Override
            public void onStringRes(String result) {
                // Each branch parses its own response type but does the same work. For every
                // category it appends a tab tagged with the category id and a matching unchecked
                // entry to commodityClassificationModelList, keeping both in the same order after
                // the recommend entry. A type outside 1 to 3 adds nothing. The new tabs are not
                // selected because a tab already exists, so no request is triggered.
                switch (iCommodityBiz.getType()) {
                    //京东
                    case 1:
                        CommodityClassificationJDResDTO commodityClassificationJDResDTO = GsonUtils.fromJson(result, CommodityClassificationJDResDTO.class);
                        for (CommodityClassificationJDModel model : commodityClassificationJDResDTO.getRetList()) {
                            TabLayout.Tab tab = iCommodityBiz.getClassificationTabLayout().newTab();
                            tab.setText(model.getName());
                            // requestCommodity later casts this tag to Integer, so the id stored
                            // here must be an Integer for that cast to succeed.
                            tab.setTag(model.getId());
                            iCommodityBiz.getClassificationTabLayout().addTab(tab);

                            //当前分类
                            commodityClassificationModelList.add(CommodityClassificationModel.builder()
                                    .id(model.getId())
                                    .name(model.getName())
                                    .isCheck(false)
                                    .build());
                        }
                        break;
                    //淘宝
                    case 2:
                        CommodityClassificationTBResDTO commodityClassificationTBResDTO = GsonUtils.fromJson(result, CommodityClassificationTBResDTO.class);
                        for (CommodityClassificationTBModel model : commodityClassificationTBResDTO.getRetList()) {
                            TabLayout.Tab tab = iCommodityBiz.getClassificationTabLayout().newTab();
                            tab.setText(model.getName());
                            // TB categories carry their id as cid, which serves as both the tab
                            // tag and the entry id.
                            tab.setTag(model.getCid());
                            iCommodityBiz.getClassificationTabLayout().addTab(tab);

                            //当前分类
                            commodityClassificationModelList.add(CommodityClassificationModel.builder()
                                    .id(model.getCid())
                                    .name(model.getName())
                                    .isCheck(false)
                                    .build());
                        }
                        break;
                    //拼多多
                    case 3:
                        CommodityClassificationPDDResDTO commodityClassificationPDDResDTO = GsonUtils.fromJson(result, CommodityClassificationPDDResDTO.class);
                        for (CommodityClassificationPDDModel model : commodityClassificationPDDResDTO.getRetList()) {
                            TabLayout.Tab tab = iCommodityBiz.getClassificationTabLayout().newTab();
                            tab.setText(model.getCatName());
                            // PDD categories use catName and catId, which fill the same tab text,
                            // tag and entry fields.
                            tab.setTag(model.getCatId());
                            iCommodityBiz.getClassificationTabLayout().addTab(tab);

                            //当前分类
                            commodityClassificationModelList.add(CommodityClassificationModel.builder()
                                    .id(model.getCatId())
                                    .name(model.getCatName())
                                    .isCheck(false)
                                    .build());
                        }
                        break;
                }
            }
        });
    }

    //初始化list
    private void initRecyclerView() {
        // The callbacks clear and add to this list in place and then call notifyDataSetChanged on
        // the adapter it is handed to here.
        commodityModelList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(R.layout.adapter_commodity, commodityModelList);
        // Routing follows the item's source. Source 2 needs a non-empty relation id from the
        // operator, source 3 needs the operator's bind value to equal 1, and any other source goes
        // straight to the detail screen. When a check fails, the matching auth popup is shown
        // instead of navigating.
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            //设置当前操作商品
            currentOperateCommodityModel = commodityModelList.get(position);

            if (commodityModelList.get(position).getSource() == 2) {
                //淘宝
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    //绑定淘宝授权
                    if (tbAuthPopup == null) {
                        tbAuthPopup = new TBAuthPopup(iCommodityBiz);
                    }
                    tbAuthPopup.showPopupWindow();
                }
            } else if (commodityModelList.get(position).getSource() == 3) {
                //拼多多
                if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                    toCommodityDetail();
                } else {
                    //绑定拼多多授权
                    if (pddAuthPopup == null) {
                        pddAuthPopup = new PDDAuthPopup(iCommodityBiz);
                    }
                    pddAuthPopup.showPopupWindow();
                }
            } else {
                //京东
                toCommodityDetail();
            }
        });
        // Uses the same routing as the item click above, for clicks on an item's child views; both
        // handlers have to be changed together to keep taps consistent.
        commodityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //设置当前操作商品
            currentOperateCommodityModel = commodityModelList.get(position);

            if (commodityModelList.get(position).getSource() == 2) {
                //淘宝
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    //绑定淘宝授权
                    if (tbAuthPopup == null) {
                        tbAuthPopup = new TBAuthPopup(iCommodityBiz);
                    }
                    tbAuthPopup.showPopupWindow();
                }
            } else if (commodityModelList.get(position).getSource() == 3) {
                //拼多多
                if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                    toCommodityDetail();
                } else {
                    //绑定拼多多授权
                    if (pddAuthPopup == null) {
                        pddAuthPopup = new PDDAuthPopup(iCommodityBiz);
                    }
                    pddAuthPopup.showPopupWindow();
                }
            } else {
                //京东
                toCommodityDetail();
            }
        });
        // The list view is set up before the skeleton is bound to it. The skeleton shows five
        // placeholder rows until a callback runs while pageIndex is 1.
        RecyclerViewUtils.initGeneralRecyclerView(iCommodityBiz.getRecyclerView(), commodityAdapter);
        skeletonScreen = Skeleton.bind(iCommodityBiz.getRecyclerView())
                .adapter(commodityAdapter)
                .load(R.layout.adapter_commodity_skeleton)
                .count(5)
                .color(R.color.custom_shimmer_color)
                .show();

        //初始化完毕开始请求商品数据
        refresh();
    }

    //刷新
    private void refresh() {
        // Every reload passes through here: search, tab change, pull-down and the first load. With
        // pageIndex at 1, the reply replaces the list instead of extending it.
        pageIndex = 1;
        // Bumping the sequence makes every reply to an earlier request fail its seq check and be
        // ignored. Example: with requestSeq at 3, a tab change sets it to 4, so a slower reply
        // captured with 3 no longer clears or fills the list.
        requestSeq++;
        // Re-enables load-more, which an earlier reply may have switched off by reporting hasNext
        // as false.
        iCommodityBiz.getRefreshLayout().setNoMoreData(false);
        requestCommodity();
    }

    //去商品详情
    public void toCommodityDetail() {
        // Returns quietly if no item has been tapped yet.
        if (currentOperateCommodityModel == null) {
            return;
        }

        // The source number is passed as a string, so source 2 becomes "2". The item's key is the
        // only other extra.
        PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                .withString("key", currentOperateCommodityModel.getKey())
                .navigation(iCommodityBiz.getActivity(), CommodityDetailActivity.class);
    }

    //请求商品数据
    private void requestCommodity() {
        // The request is chosen from three inputs read at call time: the type, tabPosition and the
        // trimmed search text. Only the recommend tab with an empty search uses the recommend
        // request. Any search text, even on the recommend tab, goes to the category request with
        // that tab's tag, which is 0 for recommend. A type outside 1 to 3 sends nothing.
        switch (iCommodityBiz.getType()) {
            //京东
            case 1:
                //如果当前选中推荐&搜索内容为空 则为请求推荐数据
                if (tabPosition == 0 && StrUtils.isEmpty(iCommodityBiz.getSearchEt().getText().toString().trim())) {
                    //请求京粉
                    requestCommodityJDJF();
                } else {
                    // The tag is cast to Integer and widened to long for the parameter.
                    // tabPosition is only ever set from a selected tab or left at 0, so getTabAt
                    // finds a tab here.
                    requestCommodityJD((Integer) (iCommodityBiz.getClassificationTabLayout().getTabAt(tabPosition).getTag()));
                }
                break;

            //淘宝
            case 2:
                //如果当前选中推荐&搜索内容为空 则为请求推荐数据
                if (tabPosition == 0 && StrUtils.isEmpty(iCommodityBiz.getSearchEt().getText().toString().trim())) {
                    //请求推荐
                    requestCommodityTBRecommend();
                } else {
                    // On the recommend tab with search text this passes 0, which
                    // requestCommodityTB turns into null.
                    requestCommodityTB((Integer) (iCommodityBiz.getClassificationTabLayout().getTabAt(tabPosition).getTag()));
                }
                break;

            //拼多多
            case 3:
                //如果当前选中推荐&搜索内容为空 则为请求推荐数据
                if (tabPosition == 0 && StrUtils.isEmpty(iCommodityBiz.getSearchEt().getText().toString().trim())) {
                    //请求推荐
                    requestCommodityPDDRecommend();
                } else {
                    // PDD category request; the recommend tab's tag 0 is passed unchanged.
                    requestCommodityPDD((Integer) (iCommodityBiz.getClassificationTabLayout().getTabAt(tabPosition).getTag()));
                }
                break;
        }
    }

    //显示popup
    public void showClassificationPopup() {
        // The popup is built once. Its item listener selects the tab at the same index, which
        // relies on the category list and the tabs sharing their order. The tab listener in init
        // then stores tabPosition and reloads.
        if (commodityClassificationPopup == null) {
            commodityClassificationPopup = new CommodityClassificationPopup(iCommodityBiz.getActivity());
            commodityClassificationPopup.setOnItemClickListener((classificationModel, position) -> {
                iCommodityBiz.getClassificationTabLayout().getTabAt(position).select();
            });
        }

        //设置默认选中项
        commodityClassificationPopup.setClassificationList(commodityClassificationModelList);
        // The checked row is set from tabPosition on every show, so it matches the selected tab
        // even when that tab was chosen outside the popup.
        commodityClassificationPopup.setItemChecked(tabPosition);
        commodityClassificationPopup.showPopupWindow();

    }

    /**
     * 请求京粉
     */
    private void requestCommodityJDJF() {
        // The sequence and page are captured when the request is sent, because refresh or
        // load-more may change the fields before the reply arrives.
        final int seq = requestSeq;
        final int page = pageIndex;
        // Sends the current pageIndex with pageSize 20, so the page requested equals the captured
        // page.
        CommodityHelper.getInstance().requestJDJFCommodity(iCommodityBiz, pageIndex, pageSize, new CommodityJDRequestCallback() {
            @Override
            public void onCallback(List<CommodityJDDetailsModel> commodityJDDetailsModelList, boolean hasNext) {
                super.onCallback(commodityJDDetailsModelList, hasNext);
                // A reply whose sequence is older than requestSeq belongs to a request superseded
                // by refresh. It is dropped before it touches the indicators or the list, and the
                // newer request finishes them instead.
                if (seq != requestSeq) {
                    return;
                }
                // Both the refresh header and the load-more footer are finished with a 500 ms
                // delay, whichever of them started this request.
                iCommodityBiz.getRefreshLayout().finishRefresh(500);
                iCommodityBiz.getRefreshLayout().finishLoadMore(500);

                // The page is the one the request was sent for. Only a first-page response
                // replaces the list; later pages append.
                if (page == 1) {
                    // Example: a page-1 reply of 20 items replaces whatever was shown, and the
                    // page-2 reply that follows adds its items after those 20.
                    commodityModelList.clear();
                }

                //noMoreData
                iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                // A null or empty reply adds nothing. On page 1 the list has already been cleared,
                // so the screen ends up empty.
                if (commodityJDDetailsModelList != null && commodityJDDetailsModelList.size() > 0) {
                    for (CommodityJDDetailsModel commodityModel : commodityJDDetailsModelList) {
                        // JD items get source 1, which the click handlers send straight to the
                        // detail screen. There is no sale count, and coupon and profit come from
                        // the discount and commission fields.
                        commodityModelList.add(CommodityModel.builder()
                                .key(commodityModel.getGoodsId())
                                .cover(commodityModel.getPicurl())
                                .source(1)
                                .goodsName(commodityModel.getGoodsName())
                                .originPrice(commodityModel.getPrice())
                                .price(commodityModel.getPriceAfter())
                                .commentCount(commodityModel.getComments())
                                .saleCount(null)
                                .coupon(commodityModel.getDiscount())
                                .extensionProfit(commodityModel.getCommission())
                                .build());
                    }
                }
                //刷新列表
                commodityAdapter.notifyDataSetChanged();

                //设置空状态view
                RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                //隐藏骨架页
                if (pageIndex == 1) {
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * 请求京东商品
     *
     * @param categoryId 分类id
     */
    private void requestCommodityJD(long categoryId) {
        // Captures the sequence and page the same way as the JF request; the reply handling below
        // follows the same steps.
        final int seq = requestSeq;
        final int page = pageIndex;
        // Sends the category id (0 when searching from the recommend tab) and the search box text
        // along with the page.
        CommodityHelper.getInstance().requestJDCommodity(iCommodityBiz,
                categoryId,
                iCommodityBiz.getSearchEt().getText().toString(),
                pageIndex, pageSize, new CommodityJDRequestCallback() {
                    @Override
                    public void onCallback(List<CommodityJDDetailsModel> commodityJDDetailsModelList, boolean hasNext) {
                        super.onCallback(commodityJDDetailsModelList, hasNext);
                        // Drops stale replies, as in the JF request.
                        if (seq != requestSeq) {
                            return;
                        }
                        iCommodityBiz.getRefreshLayout().finishRefresh(500);
                        iCommodityBiz.getRefreshLayout().finishLoadMore();

                        // Only the reply to a page-1 request clears the list.
                        if (page == 1) {
                            commodityModelList.clear();
                        }

                        //noMoreData
                        iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                        // Items are mapped the same way as the JF items, with source 1.
                        if (commodityJDDetailsModelList != null && commodityJDDetailsModelList.size() > 0) {
                            for (CommodityJDDetailsModel commodityModel : commodityJDDetailsModelList) {
                                commodityModelList.add(CommodityModel.builder()
                                        .key(commodityModel.getGoodsId())
                                        .cover(commodityModel.getPicurl())
                                        .source(1)
                                        .goodsName(commodityModel.getGoodsName())
                                        .originPrice(commodityModel.getPrice())
                                        .price(commodityModel.getPriceAfter())
                                        .commentCount(commodityModel.getComments())
                                        .saleCount(null)
                                        .coupon(commodityModel.getDiscount())
                                        .extensionProfit(commodityModel.getCommission())
                                        .build());
                            }
                        }
                        //刷新列表
                        commodityAdapter.notifyDataSetChanged();

                        //设置空状态view
                        RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                        //隐藏骨架页
                        if (pageIndex == 1) {
                            skeletonScreen.hide();
                        }
                    }
                });
    }

    /**
     * 请求淘宝商品(推荐)
     */
    private void requestCommodityTBRecommend() {
        // Captures the sequence and page like the JD requests.
        final int seq = requestSeq;
        final int page = pageIndex;
        // Used only on the recommend tab with an empty search box, so no category or text is sent.
        CommodityHelper.getInstance().requestTBRecommendCommodity(iCommodityBiz, pageIndex, pageSize, new CommodityTBCallback() {
            @Override
            public void onRecommendCallback(List<CommodityTBRecommendModel> commodityTBRecommendModelList, boolean hasNext) {
                super.onRecommendCallback(commodityTBRecommendModelList, hasNext);
                // Drops replies superseded by a later refresh.
                if (seq != requestSeq) {
                    return;
                }

                iCommodityBiz.getRefreshLayout().finishRefresh(500);
                iCommodityBiz.getRefreshLayout().finishLoadMore(500);

                if (page == 1) {
                    commodityModelList.clear();
                }

                //noMoreData
                iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                // A null or empty reply adds nothing.
                if (commodityTBRecommendModelList != null && commodityTBRecommendModelList.size() > 0) {
                    for (CommodityTBRecommendModel commodityModel : commodityTBRecommendModelList) {
                        // TB items get source 2, so tapping them needs the operator's relation id.
                        // The cover gets an http prefix through StrUtils.addHttpPrefix, and the
                        // sale count comes from volume. A non-empty coupon amount is parsed with
                        // Double.valueOf, which throws NumberFormatException for non-numeric text,
                        // and is then formatted by AmountUtils.formatDouble. Empty coupon or
                        // commission strings become "0".
                        commodityModelList.add(CommodityModel.builder()
                                .key(String.valueOf(commodityModel.getItemId()))
                                .cover(StrUtils.addHttpPrefix(commodityModel.getPictUrl()))
                                .source(2)
                                .goodsName(commodityModel.getTitle())
                                .originPrice(commodityModel.getZkFinalPrice())
                                .commentCount(null)
                                .saleCount(String.valueOf(commodityModel.getVolume()))
                                .coupon(StrUtils.isEmpty(commodityModel.getCouponAmount()) ? "0" : AmountUtils.formatDouble(Double.valueOf(commodityModel.getCouponAmount())))
                                .extensionProfit(StrUtils.isEmpty(commodityModel.getCommissionAmount()) ? "0" : commodityModel.getCommissionAmount())
                                .price(commodityModel.getCouponPrice())
                                .build());
                    }
                }
                //刷新列表
                commodityAdapter.notifyDataSetChanged();

                //设置空状态view
                RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                //隐藏骨架页
                if (pageIndex == 1) {
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * 请求淘宝商品
     *
     * @param categoryId 分类id
     */
    private void requestCommodityTB(long categoryId) {
        // Captures the sequence and page like the other requests.
        final int seq = requestSeq;
        final int page = pageIndex;
        // The ternary boxes the id to Long so that 0 can become null. Example: a search from the
        // recommend tab gives categoryId 0 and sends null, while a category tab sends its own id.
        // The search text is trimmed before sending.
        CommodityHelper.getInstance().requestTBCommodity(iCommodityBiz,
                categoryId == 0 ? null : categoryId,
                iCommodityBiz.getSearchEt().getText().toString().trim(),
                pageIndex, pageSize, new CommodityTBCallback() {
                    @Override
                    public void onCallback(List<CommodityTBModel> commodityTBModelList, boolean hasNext) {
                        super.onCallback(commodityTBModelList, hasNext);
                        // Drops replies superseded by a later refresh.
                        if (seq != requestSeq) {
                            return;
                        }

                        iCommodityBiz.getRefreshLayout().finishRefresh(500);
                        iCommodityBiz.getRefreshLayout().finishLoadMore(500);

                        // Only a page-1 reply clears the list.
                        if (page == 1) {
                            commodityModelList.clear();
                        }

                        //noMoreData
                        iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                        if (commodityTBModelList != null && commodityTBModelList.size() > 0) {
                            for (CommodityTBModel commodityModel : commodityTBModelList) {
                                List<String> imagList = new ArrayList<>();
                                for (String string : commodityModel.getSmallImages()) {
                                    String imageUrl = string.startsWith("h") ? string : "http:" + string;
                                    imagList.add(imageUrl);
                                }

                                // Mapped as source 2 like the TB recommend items, but the cover is
                                // used as received and a non-empty coupon amount is kept as its
                                // original string without parsing.
                                commodityModelList.add(CommodityModel.builder()
                                        .key(String.valueOf(commodityModel.getItemId()))
                                        .cover(commodityModel.getPictUrl())
                                        .source(2)
                                        .goodsName(commodityModel.getTitle())
                                        .originPrice(commodityModel.getZkFinalPrice())
                                        .commentCount(null)
                                        .saleCount(String.valueOf(commodityModel.getVolume()))
                                        .coupon(StrUtils.isEmpty(commodityModel.getCouponAmount()) ? "0" : commodityModel.getCouponAmount())
                                        .extensionProfit(StrUtils.isEmpty(commodityModel.getCommissionAmount()) ? "0" : commodityModel.getCommissionAmount())
                                        .price(commodityModel.getCouponPrice())
                                        .build());
                            }
                        }
                        //刷新列表
                        commodityAdapter.notifyDataSetChanged();

                        //设置空状态view
                        RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                        //隐藏骨架页
                        if (pageIndex == 1) {
                            skeletonScreen.hide();
                        }
                    }
                });
    }

    /**
     * 请求拼多多商品(推荐)
     */
    private void requestCommodityPDDRecommend() {
        // Captures the sequence and page like the other requests.
        final int seq = requestSeq;
        final int page = pageIndex;
        // Used only on the recommend tab with an empty search box, so only the page and size are
        // sent.
        CommodityHelper.getInstance().requestPDDRecommendCommodity(iCommodityBiz, pageIndex, pageSize, new CommodityPDDCallback() {
            @Override
            public void onRecommendCallback(List<CommodityPDDRecommendModel> commodityPDDRecommendModels, boolean hasNext) {
                super.onRecommendCallback(commodityPDDRecommendModels, hasNext);
                // Drops replies superseded by a later refresh.
                if (seq != requestSeq) {
                    return;
                }

                iCommodityBiz.getRefreshLayout().finishRefresh(500);
                iCommodityBiz.getRefreshLayout().finishLoadMore(500);

                if (page == 1) {
                    commodityModelList.clear();
                }

                //noMoreData
                iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                // A null or empty reply adds nothing.
                if (commodityPDDRecommendModels != null && commodityPDDRecommendModels.size() > 0) {
                    for (CommodityPDDRecommendModel commodityModel : commodityPDDRecommendModels) {
                        // PDD items get source 3, so tapping them needs the operator's bind value
                        // to be 1. The minimum group price and the coupon discount both pass
                        // through AmountUtils.fen2yuan2, and the sale count uses the sales tip
                        // text. Empty commission or coupon price strings become "0".
                        commodityModelList.add(CommodityModel.builder()
                                .key(commodityModel.getGoodsSign())
                                .cover(commodityModel.getGoodsThumbnailUrl())
                                .source(3)
                                .goodsName(commodityModel.getGoodsName())
                                .originPrice(AmountUtils.fen2yuan2(commodityModel.getMinGroupPrice()))
                                .commentCount(null)
                                .saleCount(commodityModel.getSalesTip())
                                .coupon(AmountUtils.fen2yuan2(commodityModel.getCouponDiscount()))
                                .extensionProfit(StrUtils.isEmpty(commodityModel.getCommissionAmount()) ? "0" : commodityModel.getCommissionAmount())
                                .price(StrUtils.isEmpty(commodityModel.getCouponPrice()) ? "0" : commodityModel.getCouponPrice())
                                .build());
                    }
                }
                //刷新列表
                commodityAdapter.notifyDataSetChanged();

                //设置空状态view
                RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                //隐藏骨架页
                if (pageIndex == 1) {
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * 请求拼多多商品
     *
     * @param categoryId 分类id
     */
    private void requestCommodityPDD(long categoryId) {
        // Captures the sequence and page like the other requests.
        final int seq = requestSeq;
        final int page = pageIndex;
        // Sends the category id (0 from the recommend tab) and the search box text along with the
        // page.
        CommodityHelper.getInstance().requestPDDCommodity(iCommodityBiz,
                categoryId, iCommodityBiz.getSearchEt().getText().toString(),
                pageIndex, pageSize, new CommodityPDDCallback() {
                    @Override
                    public void onCallback(List<CommodityPDDModel> commodityPDDModelList, boolean hasNext) {
                        super.onCallback(commodityPDDModelList, hasNext);
                        // Drops replies superseded by a later refresh.
                        if (seq != requestSeq) {
                            return;
                        }
                        iCommodityBiz.getRefreshLayout().finishRefresh(500);
                        iCommodityBiz.getRefreshLayout().finishLoadMore(500);

                        // Only a page-1 reply clears the list.
                        if (page == 1) {
                            commodityModelList.clear();
                        }

                        //noMoreData
                        iCommodityBiz.getRefreshLayout().setNoMoreData(!hasNext);

                        if (commodityPDDModelList != null && commodityPDDModelList.size() > 0) {
                            for (CommodityPDDModel commodityModel : commodityPDDModelList) {
                                // Mapped exactly like the PDD recommend items, with source 3.
                                commodityModelList.add(CommodityModel.builder()
                                        .key(commodityModel.getGoodsSign())
                                        .cover(commodityModel.getGoodsThumbnailUrl())
                                        .source(3)
                                        .goodsName(commodityModel.getGoodsName())
                                        .originPrice(AmountUtils.fen2yuan2(commodityModel.getMinGroupPrice()))
                                        .commentCount(null)
                                        .saleCount(commodityModel.getSalesTip())
                                        .coupon(AmountUtils.fen2yuan2(commodityModel.getCouponDiscount()))
                                        .extensionProfit(StrUtils.isEmpty(commodityModel.getCommissionAmount()) ? "0" : commodityModel.getCommissionAmount())
                                        .price(StrUtils.isEmpty(commodityModel.getCouponPrice()) ? "0" : commodityModel.getCouponPrice())
                                        .build());
                            }
                        }
                        //刷新列表
                        commodityAdapter.notifyDataSetChanged();

                        //设置空状态view
                        RecyclerViewUtils.changeEmptyView(iCommodityBiz.getRecyclerView(), commodityAdapter);

                        //隐藏骨架页
                        if (pageIndex == 1) {
                            skeletonScreen.hide();
                        }
                    }
                });
    }
}
