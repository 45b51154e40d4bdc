/*
 * Shows the PDD commodity results for one search keyword as a paged list with pull-to-refresh,
 * using the same load flow as the JD search fragment. init reads the keyword and wires refresh and
 * load-more, and initRecyclerView then builds the adapter, shows the skeleton and loads page one.
 * Detail navigation is gated on the operator's PDD bind value: a value of 1 opens the detail
 * screen, and any other value shows a PDDAuthPopup. Each onResume asks OperatorHelper to refresh
 * that bind status. Callbacks turn PDD models into CommodityModel rows, passing some amounts
 * through AmountUtils.fen2yuan2 and defaulting empty strings to "0".
 */
package com.velnofen.zzqf.mvvm.search_result.fragments.pdd;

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
import com.velnofen.zzqf.sdk.pdd.popup.PDDAuthPopup;
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.pdd.callback.CommodityPDDCallback;
import com.velnofen.zzqf.tool.commodity.pdd.domain.model.CommodityPDDModel;
import com.velnofen.zzqf.utils.AmountUtils;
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

public class SearchResultPDDFragment extends BaseFragment implements IMyBaseBiz {

    /**
     * These three views are filled by ButterKnife through SearchResultPDDFragment_ViewBinding when
     * initBindInject runs, and they are set back to null by unbind.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.toTopIv)
    ImageView toTopIv;

    /**
     * skeleton screen
     */
    private RecyclerViewSkeletonScreen skeletonScreen;

    /**
     * page index
     */
    private int pageIndex = 1;
    /**
     * page size
     */
    private int pageSize = 10;

    /**
     * This list is shared with commodityAdapter and changed in place; the adapter only shows new
     * rows after notifyDataSetChanged.
     */
    private List<CommodityModel> commodityModelList;
    private CommodityAdapter commodityAdapter;

    private String keyword;

    /**
     * Holds the row tapped last; it is set only on the bound path, just before navigating.
     */
    private CommodityModel currentOperateCommodityModel;

    /**
     * Created on the first tap made without a binding, then reused by both listeners.
     */
    private PDDAuthPopup pddAuthPopup;


    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This needs an arguments bundle; without one getArguments() returns null and this line
        // throws.
        keyword = getArguments().getString("keyword");
        refreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // The page is advanced before the request, so the callback sees pageIndex above 1 and
        // appends rather than clears.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            requestPDDData();
        });

        initRecyclerView();
        SystemUtil.setScrollToTop(recyclerView, toTopIv);
    }

    private void initRecyclerView() {
        commodityModelList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(R.layout.adapter_commodity, commodityModelList);
        // 注册item点击事件
        commodityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // The bind value is read at every tap, not stored here, so a status refreshed in
            // onResume applies to later taps.
            if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                currentOperateCommodityModel = commodityModelList.get(position);
                PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                        .withString("key", currentOperateCommodityModel.getKey())
                        .navigation(mActivity, CommodityDetailActivity.class);
            } else {
                // The popup is built once and kept, so repeated taps without a binding show the
                // same instance.
                if (pddAuthPopup == null) {
                    pddAuthPopup = new PDDAuthPopup(this);
                }
                pddAuthPopup.showPopupWindow();
            }
        });
        // 注册组件点击事件
        commodityAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            // This mirrors the item listener, so a tap on a child view is gated the same way.
            if (OperatorHelper.getInstance().getOperator().getBind() == 1) {
                currentOperateCommodityModel = commodityModelList.get(position);
                PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                        .withString("key", currentOperateCommodityModel.getKey())
                        .navigation(mActivity, CommodityDetailActivity.class);
            } else {
                if (pddAuthPopup == null) {
                    pddAuthPopup = new PDDAuthPopup(this);
                }
                pddAuthPopup.showPopupWindow();
            }
        });
        RecyclerViewUtils.initGeneralRecyclerView(recyclerView, commodityAdapter);
        // Five placeholder rows show until the first page arrives.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(commodityAdapter)
                .load(R.layout.adapter_commodity_skeleton)
                .count(5)
                .color(R.color.custom_shimmer_color)
                .show();
        // The first load goes through refresh, so it starts at page 1 with load-more enabled.
        refresh();
    }

    private void refresh() {
        pageIndex = 1;
        // Load-more is turned back on in case an earlier short last page turned it off.
        refreshLayout.setNoMoreData(false);
        requestPDDData();
    }

    private void requestPDDData() {
        // keyword, pageIndex and pageSize (10) go to CommodityHelper, and the rows come back
        // through onCallback below.
        CommodityHelper.getInstance().requestPDDCommodity(this, null, keyword, pageIndex, pageSize, new CommodityPDDCallback() {
            @Override
            public void onCallback(List<CommodityPDDModel> commodityPDDModelList, boolean hasMore) {
                super.onCallback(commodityPDDModelList, hasMore);
                // The same callback serves both refresh and load-more, so both indicators are
                // finished, each after 500 ms.
                refreshLayout.finishRefresh(500);
                refreshLayout.finishLoadMore(500);
                // On page one the old rows are dropped, so a refresh replaces the list.
                if (pageIndex == 1) {
                    commodityModelList.clear();
                }
                // When hasMore is false, load-more stays off until the next refresh.
                refreshLayout.setNoMoreData(!hasMore);
                // A null or empty page adds nothing, but the adapter and the empty view are still
                // updated.
                if (commodityPDDModelList != null && commodityPDDModelList.size() > 0) {
                    for (CommodityPDDModel commodityPDDModel : commodityPDDModelList) {
                        // originPrice and coupon go through AmountUtils.fen2yuan2. price and
                        // extensionProfit are used as given, or "0" when StrUtils.isEmpty is true.
                        // PDD rows carry salesTip instead of a comment count.
                        commodityModelList.add(CommodityModel.builder()
                                .key(commodityPDDModel.getGoodsSign())
                                .cover(commodityPDDModel.getGoodsThumbnailUrl())
                                .source(EnumType.COMMODITY_CHANNEL_PDD)
                                .goodsName(commodityPDDModel.getGoodsName())
                                .originPrice(AmountUtils.fen2yuan2(commodityPDDModel.getMinGroupPrice()))
                                .price(StrUtils.isEmpty(commodityPDDModel.getCouponPrice()) ? "0" : commodityPDDModel.getCouponPrice())
                                .commentCount(null)
                                .saleCount(commodityPDDModel.getSalesTip())
                                .coupon(AmountUtils.fen2yuan2(commodityPDDModel.getCouponDiscount()))
                                .extensionProfit(StrUtils.isEmpty(commodityPDDModel.getCommissionAmount()) ? "0" : commodityPDDModel.getCommissionAmount())
                                .build()
                        );
                    }
                }
                commodityAdapter.notifyDataSetChanged();
                // This runs after notifyDataSetChanged, so RecyclerViewUtils sees the current
                // list.
                RecyclerViewUtils.changeEmptyView(recyclerView, commodityAdapter);
                if (pageIndex == 1) {
                    // Only a page-one response hides the skeleton.
                    skeletonScreen.hide();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the fragment resumes; the empty callback does no follow-up work here, and
        // the click listeners read the bind value when a row is tapped.
        OperatorHelper.getInstance().refreshPDDBindStatus(this, () -> {

        });
    }

    @Override
    public void showLoading() {
        // The loading indicator is the dialog from BaseFragment.
        showDialog();
    }

    @Override
    public void closeLoading() {
        closeDialog();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_result_pdd;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }

}
