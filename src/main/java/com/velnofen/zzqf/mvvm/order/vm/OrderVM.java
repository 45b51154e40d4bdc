/*
 * Drives an order list screen: it fills two tab rows on the host view, maps the selected tabs to
 * an order type and a status code, and loads pages of orders into one list that the adapter shows.
 * Tab changes and pull-to-refresh go through refresh(), which resets to page 1, while load-more
 * moves to the next page, and both end in requestData(). Each request carries a sequence number,
 * so only the latest response touches the list; that response clears the list on page 1 and
 * appends otherwise. init() must run first, as it builds the tabs, listeners, list and adapter
 * that later calls rely on.
 */
package com.velnofen.zzqf.mvvm.order.vm;

import android.graphics.Color;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.order.adapter.OrderAdapter;
import com.velnofen.zzqf.mvvm.order.biz.IOrderBiz;
import com.velnofen.zzqf.mvvm.order.domain.dto.OrderResDTO;
import com.velnofen.zzqf.mvvm.order.domain.model.OrderModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class OrderVM {

    /**
     * Current page number, starting at 1; refresh() resets it to 1 and each load-more adds one.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Order type sent to the server, equal to the top tab position plus one, so 1 to 3.
     */
    private int orderType = 1;
    /**
     * Status code sent to the server; 0 stands for the first bottom tab and is sent as null rather
     * than 0.
     */
    private int status = 0;
    /**
     * Counts requests sent; a response whose captured number differs from it is dropped as stale.
     */
    private int requestSeq = 0;

    /**
     * Shared with the adapter and changed in place, so the adapter keeps seeing the same list
     * object.
     */
    private List<OrderModel> orderModelList;
    private OrderAdapter orderAdapter;

    private IOrderBiz iOrderBiz;

    public OrderVM(IOrderBiz iOrderBiz) {
        this.iOrderBiz = iOrderBiz;
    }

    public void init() {
        iOrderBiz.getLayoutTopTab().addTab(iOrderBiz.getLayoutTopTab().newTab().setText("我推广的"));
        iOrderBiz.getLayoutTopTab().addTab(iOrderBiz.getLayoutTopTab().newTab().setText("我购买的"));
        iOrderBiz.getLayoutTopTab().addTab(iOrderBiz.getLayoutTopTab().newTab().setText("其他订单"));


        // getTabIndex() must be 0, 1 or 2, one of the three tabs just added; orderType is set by
        // hand here because the selection listener is not attached yet and will not fire for this
        // select().
        iOrderBiz.getLayoutTopTab().getTabAt(iOrderBiz.getTabIndex()).select();
        orderType = iOrderBiz.getTabIndex() + 1;

        iOrderBiz.getLayoutTopTab().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                orderType = tab.getPosition() + 1;
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("全部"));
        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("待付款"));
        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("已付款"));
        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("已收货"));
        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("已完成"));
        iOrderBiz.getLayoutBottomTab().addTab(iOrderBiz.getLayoutBottomTab().newTab().setText("已取消"));
        iOrderBiz.getLayoutBottomTab().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Map tab position to the server's order status code
                switch (tab.getPosition()) {
                    case 0: {
                        status = 0;
                        break;
                    }
                    case 1: {
                        status = 1;
                        break;
                    }
                    case 2: {
                        status = 2;
                        break;
                    }
                    // Positions 3 to 5 do not match their codes: the fourth tab sends 6, the fifth
                    // 3 and the sixth 4.
                    case 3: {
                        status = 6;
                        break;
                    }
                    case 4: {
                        status = 3;
                        break;
                    }
                    case 5: {
                        status = 4;
                        break;
                    }
                }
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        iOrderBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iOrderBiz.getActivity()));
        iOrderBiz.getRefreshLayout().setOnRefreshListener(layout -> {
            refresh();
        });

        iOrderBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iOrderBiz.getActivity()));
        iOrderBiz.getRefreshLayout().setOnLoadMoreListener(layout -> {
            // Load-more keeps the list and advances the page, so the response appends because page
            // is no longer 1.
            page++;
            requestData();
        });

        // The list and adapter exist before the first refresh so every response has a list to
        // clear or fill.
        orderModelList = new ArrayList<>();
        orderAdapter = new OrderAdapter(R.layout.adapter_order, orderModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iOrderBiz.getRecyclerView(), orderAdapter, QMUIDisplayHelper.dp2px(iOrderBiz.getActivity(), 10), Color.parseColor("#FBF7FE"));

        refresh();
    }

    private void refresh() {
        page = 1;
        // Turns load-more back on, since a short earlier page may have switched it off.
        iOrderBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }


    private void requestData() {
        // Captured per request so the callback can compare it with the latest number.
        final int seq = ++requestSeq;
        RetrofitClient.getInstance()
                .post(Constant.ORDER_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("page", page)
                        .add("limit", pageSize)
                        .add("orderType", orderType)
                        .add("status", status == 0 ? null : status)
                        .get())
                .execute(new StringCallback(iOrderBiz) {
                    @Override
                    public void onStringRes(String json) {
                        // A newer request has been sent since this one; its response owns the list.
                        if (seq != requestSeq) {
                            return;
                        }
                        // Both finish calls run because the same response may answer either a
                        // refresh or a load-more.
                        iOrderBiz.getRefreshLayout().finishRefresh(500);
                        iOrderBiz.getRefreshLayout().finishLoadMore(500);

                        // page still holds the value this request sent, since any later change to
                        // it comes with a new request that the sequence check above would have
                        // caught.
                        if (page == 1) {
                            orderModelList.clear();
                        }

                        OrderResDTO orderResVO = GsonUtils.fromJson(json, OrderResDTO.class);
                        // A page shorter than pageSize ends paging: with pageSize 10, a reply of 7
                        // orders turns load-more off, while exactly 10 leaves it on.
                        iOrderBiz.getRefreshLayout().setNoMoreData(orderResVO.getRetList().size() < pageSize);
                        orderModelList.addAll(orderResVO.getRetList());
                        orderAdapter.notifyDataSetChanged();
                        // Runs after the list is filled so the empty view matches the final count.
                        RecyclerViewUtils.changeEmptyView(iOrderBiz.getRecyclerView(), orderAdapter, R.drawable.img_no_data_order, "暂无订单");
                    }
                });
    }
}
