/*
 * Drives a paged list of followed users inside a pull-to-refresh layout, with page size fixed at
 * 10. The constructor builds the adapter over one shared list and hooks refresh and load-more,
 * which set pageIndex and call requestData. Because the constructor never calls requestData, the
 * first page loads only when the caller calls it or a refresh fires. Each response either replaces
 * the list (page 1) or appends to it, then settles the refresh layout's state. Row taps open that
 * user's page, and the child button toggles follow state on the row's model in place.
 */
package com.velnofen.zzqf.mvvm.blessing.vm;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.adapter.FocusAdapter;
import com.velnofen.zzqf.mvvm.blessing.biz.IBlessingFocusBiz;
import com.velnofen.zzqf.mvvm.blessing.domain.model.FocusModel;
import com.velnofen.zzqf.mvvm.blessing_user.view.BlessingUserActivity;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

public class BlessingFocusVm {
    private FocusAdapter adapter;
    /**
     * The same instance is handed to the adapter, so it is only ever cleared or appended to and
     * never reassigned, or the adapter would keep showing the old list.
     */
    private ArrayList<FocusModel.RetListBean> dataList;
    private IBlessingFocusBiz iBlessingFocusBiz;
    /**
     * The 1-based page sent as "page". Refresh resets it to 1 and load-more adds 1 before each
     * request.
     */
    public int pageIndex = 1;

    public BlessingFocusVm(IBlessingFocusBiz iBlessingFocusBiz) {
        this.iBlessingFocusBiz = iBlessingFocusBiz;
        initRecyclerView();

        iBlessingFocusBiz.getRefreshLayout().setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before requesting so that onStringRes sees page 1 and clears the old rows
                // instead of appending a duplicate first page.
                pageIndex = 1;
                requestData();
            }
        });

        iBlessingFocusBiz.getRefreshLayout().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestData();
            }
        });
    }

    private void initRecyclerView() {
        dataList = new ArrayList<>();
        adapter = new FocusAdapter(R.layout.adapter_blessing_focus_item, dataList);

        // The adapter is attached here, before any click listener is set and before any data
        // arrives.
        RecyclerViewUtils.initGeneralRecyclerView(iBlessingFocusBiz.getRecyclerView(), adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 打开他人的主页
                PRouter.getInstance().withString(
                        "memberKey",
                        dataList.get(position).getFollower()
                ).withBoolean(
                        "isSelf",
                        false
                ).navigation(
                        iBlessingFocusBiz.getActivity(),
                        BlessingUserActivity.class
                );
            }
        });

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 关注 / 取消关注
                if (dataList.get(position).getStatus() == 0) {
                    requestCancelFocus(dataList.get(position));
                } else {
                    requestFocus(dataList.get(position));
                }
            }
        });
    }

    // 获取关注列表
    public void requestData() {
        RetrofitClient.getInstance().post(Constant.BLESSING_FOCUS_LIST)
                .upJson(
                        ParamHelper.getInstance()
                                .add("page", pageIndex)
                                .add("limit", 10)
                                .get()
                )
                .execute(new StringCallback(iBlessingFocusBiz) {
                    @Override
                    public void onStringRes(String res) {
                        FocusModel focusModel = GsonUtils.fromJson(res, FocusModel.class);

                        // Page 1 means a refresh, so old rows are dropped and the refresh spinner
                        // stops. Later pages only append.
                        if (pageIndex == 1) {
                            dataList.clear();
                            iBlessingFocusBiz.getRefreshLayout().finishRefresh();
                        }
                        // A short page marks the end: if page 3 returns 7 rows, load-more is
                        // closed with no more data. A full 10 keeps load-more open.
                        if (focusModel.getRetList().size() < 10) {
                            iBlessingFocusBiz.getRefreshLayout().finishLoadMoreWithNoMoreData();
                        } else {
                            iBlessingFocusBiz.getRefreshLayout().finishLoadMore();
                        }

                        dataList.addAll(focusModel.getRetList());
                        adapter.notifyDataSetChanged();

                        // Runs after the list has changed, so the empty view is chosen from the
                        // final row count.
                        RecyclerViewUtils.changeEmptyView(
                                iBlessingFocusBiz.getRecyclerView(),
                                adapter
                        );
                    }
                });
    }

    // 取消关注
    public void requestCancelFocus(FocusModel.RetListBean model) {
        RetrofitClient.getInstance().post(Constant.BLESSING_CANCEL_FOCUS)
                .upString(model.getFollower())
                .execute(new StringCallback(iBlessingFocusBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // Only the one model is changed, and notifyDataSetChanged redraws its
                        // button with the new state.
                        model.setStatus(1);

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    // 关注
    public void requestFocus(FocusModel.RetListBean model) {
        RetrofitClient.getInstance().post(Constant.BLESSING_FOCUS)
                .upString(model.getFollower())
                .execute(new StringCallback(iBlessingFocusBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // 更改原始数据
                        model.setStatus(0);

                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
