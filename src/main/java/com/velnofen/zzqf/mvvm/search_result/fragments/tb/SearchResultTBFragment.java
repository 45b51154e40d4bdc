/*
 * Shows the Taobao-channel products that match a search keyword, as a paged list with
 * pull-to-refresh and load-more. init sets up the refresh layout, then initRecyclerView builds the
 * adapter over commodityModelList, shows a skeleton and starts the first refresh. Every page goes
 * through requestTBData, whose callback turns each CommodityTBModel into a CommodityModel, clears
 * the list only when pageIndex is 1, and appends otherwise. Tapping an item stores it in
 * currentOperateCommodityModel; Taobao items open the detail screen only when the operator has a
 * non-empty relation id, otherwise an authorization popup is shown.
 */
package com.velnofen.zzqf.mvvm.search_result.fragments.tb;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velnofen.plib.base.BaseFragment;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.common.common_enum.EnumType;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.base.IMyBaseBiz;
import com.velnofen.zzqf.common.adapter.CommodityAdapter;
import com.velnofen.zzqf.common.domain.model.CommodityModel;
import com.velnofen.zzqf.mvvm.commodity_detail.view.CommodityDetailActivity;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.sdk.ali.popup.TBAuthPopup;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.tb.callback.CommodityTBCallback;
import com.velnofen.zzqf.tool.commodity.tb.domain.model.CommodityTBModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.velnofen.zzqf.utils.SystemUtil;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultTBFragment extends BaseFragment implements IMyBaseBiz {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toTopIv)
    ImageView toTopIv;
    private String keyword;
    /**
     * pageIndex is 1-based: refresh resets it to 1 and load-more increments it before requesting,
     * so it always names the page being fetched, 10 items per request.
     */
    private int pageIndex = 1, pageSize = 10;
    private RecyclerViewSkeletonScreen skeletonScreen;
    private List<CommodityModel> commodityModelList;
    private CommodityAdapter commodityAdapter;
    /**
     * Both click listeners set this before navigating or showing the popup, so toCommodityDetail,
     * which is public and takes no arguments, can act on it later.
     */
    private CommodityModel currentOperateCommodityModel;
    private TBAuthPopup tbAuthPopup;

    @Override
    public void initBindInject(Object target, View contentView) {
        ButterKnife.bind(target, contentView);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Requires an arguments bundle; if getArguments() returns null this line throws
        // NullPointerException.
        keyword = getArguments().getString("keyword");
        refreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        refreshLayout.setOnRefreshListener(layout -> refresh());
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // The increment happens before the request, so after a refresh of page 1 one load-more
        // asks for page 2, and its results are appended because the callback clears only on page
        // 1.
        refreshLayout.setOnLoadMoreListener(layout -> {
            pageIndex += 1;
            requestTBData();
        });
        SystemUtil.setScrollToTop(recyclerView, toTopIv);
        initRecyclerView();
    }

    private void initRecyclerView() {
        commodityModelList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(R.layout.adapter_commodity, commodityModelList);
        commodityAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentOperateCommodityModel = commodityModelList.get(position);
            // Example: a Taobao item tapped while the relation id is empty shows the popup, while
            // a non-Taobao item always goes straight to the detail screen.
            if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_TB) {
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    // The popup is created on first need and reused for later taps.
                    tbAuthPopup = tbAuthPopup == null ? new TBAuthPopup(this) : tbAuthPopup;
                    tbAuthPopup.showPopupWindow();
                }
            } else {
                toCommodityDetail();
            }
        });
        // Clicks on child views inside a row follow the same routing as clicks on the whole row.
        commodityAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            currentOperateCommodityModel = commodityModelList.get(position);
            if (commodityModelList.get(position).getSource() == EnumType.COMMODITY_CHANNEL_TB) {
                if (!StrUtils.isEmpty(OperatorHelper.getInstance().getOperator().getRelationId())) {
                    toCommodityDetail();
                } else {
                    tbAuthPopup = tbAuthPopup == null ? new TBAuthPopup(this) : tbAuthPopup;
                    tbAuthPopup.showPopupWindow();
                }
            } else {
                toCommodityDetail();
            }
        });
        RecyclerViewUtils.initGeneralRecyclerView(recyclerView, commodityAdapter);
        // Five placeholder rows are drawn over the real adapter until the first page arrives; the
        // callback hides them.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(commodityAdapter)
                .load(R.layout.adapter_commodity_skeleton)
                .count(5)
                .color(R.color.custom_shimmer_color)
                .show();
        // The first load starts only here, after the adapter and skeleton exist, because the
        // callback writes to both.
        refresh();
    }

    private void refresh() {
        pageIndex = 1;
        // Turns load-more back on in case an earlier last page switched it off with
        // setNoMoreData(true).
        refreshLayout.setNoMoreData(false);
        requestTBData();
    }

    private void requestTBData() {
        CommodityHelper.getInstance().requestTBCommodity(this, null, keyword, pageIndex, pageSize, new CommodityTBCallback() {
            @Override
            public void onCallback(List<CommodityTBModel> list, boolean hasMore) {
                super.onCallback(list, hasMore);
                // Both indicators are finished whichever action started the request, each after a
                // 500 ms delay.
                refreshLayout.finishRefresh(500);
                refreshLayout.finishLoadMore(500);
                if (pageIndex == 1) {
                    commodityModelList.clear();
                }
                // When hasMore is false the footer stops offering more pages until the next
                // refresh.
                refreshLayout.setNoMoreData(!hasMore);
                // A null or empty list appends nothing, but the notify and empty-view update below
                // still run, so an empty first page shows the empty view.
                if (list != null && list.size() > 0) {
                    for (CommodityTBModel model : list) {
                        // Missing coupon or commission amounts become "0": a couponAmount of ""
                        // gives coupon "0", while "5" is kept as "5".
                        commodityModelList.add(CommodityModel.builder()
                                .key(String.valueOf(model.getItemId()))
                                .cover(model.getPictUrl())
                                .source(EnumType.COMMODITY_CHANNEL_TB)
                                .goodsName(model.getTitle())
                                .originPrice(model.getZkFinalPrice())
                                .commentCount(null)
                                .saleCount(String.valueOf(model.getVolume()))
                                .coupon(StrUtils.isEmpty(model.getCouponAmount()) ? "0" : model.getCouponAmount())
                                .extensionProfit(StrUtils.isEmpty(model.getCommissionAmount()) ? "0" : model.getCommissionAmount())
                                .price(model.getCouponPrice())
                                .build());
                    }
                }
                commodityAdapter.notifyDataSetChanged();
                RecyclerViewUtils.changeEmptyView(recyclerView, commodityAdapter);
                // The skeleton is hidden only after page 1; later pages load behind the footer
                // instead.
                if (pageIndex == 1) {
                    skeletonScreen.hide();
                }
            }
        });
    }

    /**
     * 跳转商品详情页
     */
    public void toCommodityDetail() {
        // No item has been chosen yet, so there is nothing to open.
        if (currentOperateCommodityModel == null) {
            return;
        }
        // The detail screen gets the source enum value as text and the key, which for Taobao items
        // is the item id as a string.
        PRouter.getInstance()
                .withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                .withString("key", currentOperateCommodityModel.getKey())
                .navigation(mActivity, CommodityDetailActivity.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Operator info is refreshed each time the fragment resumes, with an empty completion
        // callback; the relation-id check in the click listeners reads from this helper.
        OperatorHelper.getInstance().refreshInfo(this, () -> {
        });
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public void toActivity(Object... objects) {

    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_result_tb;
    }
}
