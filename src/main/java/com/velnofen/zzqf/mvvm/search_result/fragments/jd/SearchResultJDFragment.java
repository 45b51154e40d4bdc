/*
 * Shows the JD commodity results for one search keyword as a paged list with pull-to-refresh. init
 * reads the keyword argument and wires the refresh header and the load-more footer. It then calls
 * initRecyclerView, which builds the adapter over commodityModelList, shows a skeleton placeholder
 * and calls refresh. refresh resets pageIndex to 1, while load-more increments it, and both then
 * request that page. Each callback maps JD detail models into CommodityModel rows, clearing the
 * list first when on page one, and updates the no-more-data flag. Tapping a row, or a child view
 * inside it, opens the commodity detail screen with that row's source and key.
 */
package com.velnofen.zzqf.mvvm.search_result.fragments.jd;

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
import com.velnofen.zzqf.tool.commodity.helper.CommodityHelper;
import com.velnofen.zzqf.tool.commodity.jd.callback.CommodityJDRequestCallback;
import com.velnofen.zzqf.tool.commodity.jd.domain.model.CommodityJDDetailsModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.SystemUtil;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class SearchResultJDFragment extends BaseFragment implements IMyBaseBiz {

    /**
     * These three views are filled by ButterKnife through SearchResultJDFragment_ViewBinding when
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
     * This list is shared with commodityAdapter and changed in place, so the adapter only shows
     * new rows after notifyDataSetChanged.
     */
    private List<CommodityModel> commodityModelList;
    private CommodityAdapter commodityAdapter;

    /**
     * The search text from the "keyword" argument, sent unchanged with every page request.
     */
    private String keyword;

    /**
     * Holds the row tapped last; both click listeners set it just before navigating.
     */
    private CommodityModel currentOperateCommodityModel;


    @Override
    public void initBindInject(Object target, View view) {
        ButterKnife.bind(target, view);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // This needs an arguments bundle; getArguments() returns null for a fragment created
        // without one, and this line would then throw.
        keyword = getArguments().getString("keyword");
        refreshLayout.setRefreshHeader(new WaterDropHeader(mActivity));
        refreshLayout.setOnRefreshListener(refreshLayout -> refresh());
        refreshLayout.setRefreshFooter(new ClassicsFooter(mActivity));
        // The page is advanced before the request, so the callback sees pageIndex above 1 and
        // appends rather than clears. For example, after page 1 the first load-more asks for page
        // 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageIndex++;
            requestJDData();
        });

        initRecyclerView();
        SystemUtil.setScrollToTop(recyclerView, toTopIv);
    }

    /**
     * The adapter must exist before the skeleton binds to it, and both must exist before refresh,
     * because the callback writes into commodityModelList and hides skeletonScreen.
     */
    private void initRecyclerView() {
        commodityModelList = new ArrayList<>();
        commodityAdapter = new CommodityAdapter(R.layout.adapter_commodity, commodityModelList);
        // 注册item点击事件
        commodityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // position indexes commodityModelList directly, because the adapter was built over
            // this same list; source is passed in its String.valueOf form.
            currentOperateCommodityModel = commodityModelList.get(position);
            PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                    .withString("key", currentOperateCommodityModel.getKey())
                    .navigation(mActivity, CommodityDetailActivity.class);
        });
        // 注册组件点击事件
        commodityAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            currentOperateCommodityModel = commodityModelList.get(position);
            PRouter.getInstance().withString("source", String.valueOf(currentOperateCommodityModel.getSource()))
                    .withString("key", currentOperateCommodityModel.getKey())
                    .navigation(mActivity, CommodityDetailActivity.class);
        });
        RecyclerViewUtils.initGeneralRecyclerView(recyclerView, commodityAdapter);
        // Five placeholder rows cover the list until the first page arrives.
        skeletonScreen = Skeleton.bind(recyclerView)
                .adapter(commodityAdapter)
                .load(R.layout.adapter_commodity_skeleton)
                .count(5)
                .color(R.color.custom_shimmer_color)
                .show();
        // The first load goes through refresh, so it starts at page 1 with load-more re-enabled.
        refresh();
    }

    private void refresh() {
        pageIndex = 1;
        // A previous empty last page may have turned load-more off; this turns it back on for the
        // new first page.
        refreshLayout.setNoMoreData(false);
        requestJDData();
    }

    private void requestJDData() {
        // keyword, pageIndex and pageSize (10) go to CommodityHelper, and the rows come back
        // through onCallback below.
        CommodityHelper.getInstance().requestJDCommodity(this, null, keyword, pageIndex, pageSize, new CommodityJDRequestCallback() {
            @Override
            public void onCallback(List<CommodityJDDetailsModel> commodityJDDetailsModelList, boolean hasMore) {
                super.onCallback(commodityJDDetailsModelList, hasMore);
                // The same callback serves both pull-to-refresh and load-more, so both indicators
                // are finished, each with a 500 ms delay.
                refreshLayout.finishRefresh(500);
                refreshLayout.finishLoadMore(500);
                // On page one the old rows are dropped, so a refresh replaces the list instead of
                // growing it.
                if (pageIndex == 1) {
                    commodityModelList.clear();
                }
                // When hasMore is false, further load-more is turned off until the next refresh.
                refreshLayout.setNoMoreData(!hasMore);
                // A null or empty page adds no rows, but the adapter and the empty view are still
                // updated below.
                if (commodityJDDetailsModelList != null && commodityJDDetailsModelList.size() > 0) {
                    for (CommodityJDDetailsModel commodityJDDetailsModel : commodityJDDetailsModelList) {
                        // JD rows carry no sale count; getPrice becomes originPrice and
                        // getPriceAfter becomes price.
                        commodityModelList.add(CommodityModel.builder()
                                .key(commodityJDDetailsModel.getGoodsId())
                                .cover(commodityJDDetailsModel.getPicurl())
                                .source(EnumType.COMMODITY_CHANNEL_JD)
                                .goodsName(commodityJDDetailsModel.getGoodsName())
                                .originPrice(commodityJDDetailsModel.getPrice())
                                .price(commodityJDDetailsModel.getPriceAfter())
                                .commentCount(commodityJDDetailsModel.getComments())
                                .saleCount(null)
                                .coupon(commodityJDDetailsModel.getDiscount())
                                .extensionProfit(commodityJDDetailsModel.getCommission())
                                .build()
                        );
                    }
                }
                commodityAdapter.notifyDataSetChanged();
                // This runs after notifyDataSetChanged, so RecyclerViewUtils sees the list as it
                // now stands.
                RecyclerViewUtils.changeEmptyView(recyclerView, commodityAdapter);
                if (pageIndex == 1) {
                    // Only a page-one response hides the skeleton; the pages after it arrive with
                    // the skeleton already gone.
                    skeletonScreen.hide();
                }
            }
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
        return R.layout.fragment_search_result_jd;
    }

    @Override
    public String getToken() {
        return null;
    }

    @Override
    public void toActivity(Object... objects) {

    }

}
