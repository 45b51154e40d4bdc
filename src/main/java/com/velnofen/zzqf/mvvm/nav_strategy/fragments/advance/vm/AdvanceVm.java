/*
 * Drives the advanced-skills page through its IAdvanceBiz host. init installs the refresh header
 * and footer, builds the two adapters over lists this class owns, wires item clicks to
 * StrategyDetailActivity, and then starts the first load. A refresh fetches the top list in one
 * request and restarts the bottom list at page 1, while each load-more raises page and appends the
 * next bottom page. Both requests go through NewsHelper, and their callbacks refill topList and
 * bottomList in place before notifying the adapters, so those lists stay the same objects the
 * adapters were created with.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.vm;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.adapter.AdvanceBottomAdapter;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.adapter.AdvanceTopAdapter;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.biz.IAdvanceBiz;
import com.velnofen.zzqf.mvvm.strategy_details.view.StrategyDetailActivity;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略-进阶技巧页VM
 */
public class AdvanceVm {

    private IAdvanceBiz iAdvanceBiz;

    private AdvanceTopAdapter topAdapter;
    private AdvanceBottomAdapter bottomAdapter;

    private List<NewsModel> topList;
    private List<NewsModel> bottomList;

    /**
     * page is the next bottom page to request, counted from 1; pageSize applies only to the bottom
     * list.
     */
    private int page = 1, pageSize = 10;

    public AdvanceVm(IAdvanceBiz iAdvanceBiz) {
        this.iAdvanceBiz = iAdvanceBiz;
    }

    public void init() {
        // 初始化下拉刷新布局
        iAdvanceBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iAdvanceBiz.getActivity()));
        // Pulling down reloads both lists and restarts bottom paging.
        iAdvanceBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> this.refresh());

        iAdvanceBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iAdvanceBiz.getActivity()));
        iAdvanceBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // page is raised before the request so that requestBottomList uses the new value. For
            // example, after a refresh page is 1, so the first load-more asks for page 2 with 10
            // items, and the callback appends them because page is not 1.
            page++;
            requestBottomList();
        });

        // 初始化“进阶技巧”的顶部适配器
        topList = new ArrayList<>();
        topAdapter = new AdvanceTopAdapter(R.layout.adaptrer_strategy_advance_top, topList);
        // The clicked position is looked up in topList, and its id goes to StrategyDetailActivity
        // as the "id" string extra; the bottom list does the same.
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            PRouter.getInstance()
                    .withString("id", topList.get(position).getId())
                    .navigation(iAdvanceBiz.getActivity(), StrategyDetailActivity.class);
        });

        // 初始化“进阶技巧”的顶部RecyclerView
        LinearLayoutManager topLayoutManager = new LinearLayoutManager(iAdvanceBiz.getActivity());
        // Horizontal orientation places the top cards side by side, unlike the bottom list.
        topLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        iAdvanceBiz.getTopRv().setLayoutManager(topLayoutManager);
        iAdvanceBiz.getTopRv().setAdapter(topAdapter);

        // 初始化“进阶技巧”的底部适配器
        bottomList = new ArrayList<>();
        bottomAdapter = new AdvanceBottomAdapter(R.layout.adapter_strategy_advance_bottom, bottomList);
        bottomAdapter.setOnItemClickListener((adapter, view, position) -> {
            PRouter.getInstance()
                    .withString("id", bottomList.get(position).getId())
                    .navigation(iAdvanceBiz.getActivity(), StrategyDetailActivity.class);
        });

        // 初始化“进阶技巧”的底部RecyclerView
        RecyclerViewUtils.initGeneralRecyclerView(iAdvanceBiz.getBottomRv(), bottomAdapter);

        // 初始化完毕 - 开始正式请求数据
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // page is reset before requestBottomList, so that request fetches page 1 and its callback
        // clears bottomList.
        page = 1;
        // Load-more is enabled again in case an earlier last page had switched it to no-more-data.
        iAdvanceBiz.getRefreshLayout().setNoMoreData(false);

        // 请求顶部列表
        requestTopList();
        // 请求底部列表
        requestBottomList();
    }

    /**
     * 请求顶部列表
     */
    private void requestTopList() {
        // The top list is not paged: one request asks for page 1 with up to 100 items, and the
        // result replaces topList completely.
        NewsHelper.getInstance().requestNewsList(iAdvanceBiz, NewsCode.STRATEGY_ADVANCED_SKILL, null, 1, 100, new NewsCallback() {
            @Override
            public void onNewsListCallback(List<NewsModel> list, boolean hasMore) {
                super.onNewsListCallback(list, hasMore);

                // 刷新topAdapter
                topList.clear();
                // Clearing and then adding keeps the instance the adapter holds, so
                // notifyDataSetChanged shows the new items; an empty result hides the strip.
                topList.addAll(list);
                topAdapter.notifyDataSetChanged();

                // 有数据才显示
                iAdvanceBiz.getTopRv().setVisibility(topList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 请求底部列表
     */
    private void requestBottomList() {
        NewsHelper.getInstance().requestNewsList(iAdvanceBiz, NewsCode.STRATEGY_ADVANCED_EXTENSION,
                null, page, pageSize, new NewsCallback() {
                    @Override
                    public void onNewsListCallback(List<NewsModel> list, boolean hasMore) {
                        super.onNewsListCallback(list, hasMore);

                        // 刷新和加载更多结束
                        iAdvanceBiz.getRefreshLayout().finishRefresh(500);
                        // Both finish calls run on every bottom response, so whichever gesture
                        // started the request, refresh or load-more, is closed after a 500 ms
                        // delay.
                        iAdvanceBiz.getRefreshLayout().finishLoadMore(500);

                        // page is read when the response arrives: page 1 means a refresh, which
                        // drops the old rows, and any other page appends to them.
                        if (page == 1) {
                            // 刷新
                            bottomList.clear();
                        }

                        // 底部加载更多
                        iAdvanceBiz.getRefreshLayout().setNoMoreData(!hasMore);
                        // hasMore false turns the footer into no-more-data, so a further
                        // load-more is not offered after the last page.
                        bottomList.addAll(list);
                        bottomAdapter.notifyDataSetChanged();

                        // This runs after the adapter is notified, so it sees the final
                        // bottomList.
                        RecyclerViewUtils.changeEmptyView(iAdvanceBiz.getBottomRv(), bottomAdapter);
                    }
                });
    }
}
