/*
 * Drives the novice screen: it sets up the refresh header and footer, a header view with two
 * shortcut images, and the list adapter, then loads pages of news items. Pull-to-refresh resets to
 * page 1 and load-more advances the page; both go through requestData, whose callback clears the
 * shared list on page 1 and otherwise appends. A row's go button or a header image opens
 * StrategyDetailActivity with an article id.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.vm;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.adapter.NoviceAdapter;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.biz.INoviceBiz;
import com.velnofen.zzqf.mvvm.strategy_details.view.StrategyDetailActivity;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class NoviceVm {
    private INoviceBiz iNoviceBiz;
    private NoviceAdapter noviceAdapter;
    /**
     * Current page, starting at 1; refresh resets it and load-more increments it before each
     * request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter, so edits here followed by
     * notifyDataSetChanged update the screen.
     */
    private List<NewsModel> strategyModelList;

    public NoviceVm(INoviceBiz iNoviceBiz) {
        this.iNoviceBiz = iNoviceBiz;
    }

    public void init() {
        iNoviceBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iNoviceBiz.getActivity()));
        iNoviceBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> refresh());

        ClassicsFooter classicsFooter = new ClassicsFooter(iNoviceBiz.getActivity());
        iNoviceBiz.getRefreshLayout().setRefreshFooter(classicsFooter);

        iNoviceBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so on the first load-more the callback sees
            // page 2 and appends rather than clears.
            page++;
            requestData();
        });

        View headView = LayoutInflater.from(iNoviceBiz.getActivity())
                .inflate(R.layout.header_strategy_novice, null);

        headView.findViewById(R.id.topIv).setOnClickListener(view -> loadNews(NewsCode.STRATEGY_NOVICE_FIRST, "新人必看的十个问题"));
        headView.findViewById(R.id.bottomIv).setOnClickListener(view -> loadNews(NewsCode.STRATEGY_NOVICE_SECOND, "秒懂星河社交电商"));


        strategyModelList = new ArrayList<>();
        noviceAdapter = new NoviceAdapter(R.layout.adapter_strategy_novice, strategyModelList);
        noviceAdapter.addHeaderView(headView);
        // Keeps the header showing even when the list is empty, so both shortcut images are there
        // before the first page arrives.
        noviceAdapter.setHeaderWithEmptyEnable(true);
        noviceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            PRouter.getInstance().withString("id", strategyModelList.get(position).getId())
                    .navigation(iNoviceBiz.getActivity(), StrategyDetailActivity.class);
        });
        iNoviceBiz.getRecyclerView().setLayoutManager(new LinearLayoutManager(iNoviceBiz.getActivity()));
        noviceAdapter.setAnimationEnable(true);
        noviceAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        iNoviceBiz.getRecyclerView().setAdapter(noviceAdapter);

        // The first load runs through refresh, the same path as a pull-to-refresh.
        refresh();
    }

    // Opens the first article of the given category with the given title
    private void loadNews(String code, String title) {
        iNoviceBiz.showLoading();
        // Asks for page 1 with a page size of 100, but only the first result is used; an empty
        // result opens nothing.
        NewsHelper.getInstance().requestNewsList(iNoviceBiz, code, null, 1, 100
                , new NewsCallback() {
                    @Override
                    public void onNewsListCallback(List<NewsModel> newsModelList, boolean isMoreData) {
                        super.onNewsListCallback(newsModelList, isMoreData);
                        if (newsModelList.size() > 0) {
                            PRouter.getInstance().withString("id", newsModelList.get(0).getId())
                                    .withString("title", title)
                                    .navigation(iNoviceBiz.getActivity(), StrategyDetailActivity.class);
                        }

                    }
                });
    }

    private void refresh() {
        page = 1;
        // Clears any earlier no-more-data state so load-more works again after a refresh.
        iNoviceBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        NewsHelper.getInstance().requestNewsList(iNoviceBiz, NewsCode.STRATEGY_NOVICE_THIRD, null, page, pageSize
                , new NewsCallback() {
                    @Override
                    public void onNewsListCallback(List<NewsModel> newsModelList, boolean isMoreData) {
                        super.onNewsListCallback(newsModelList, isMoreData);

                        // Both finish calls run on every response, so whichever of refresh or
                        // load-more started it is closed after a 500 ms delay.
                        iNoviceBiz.getRefreshLayout().finishRefresh(500);
                        iNoviceBiz.getRefreshLayout().finishLoadMore(500);

                        // Page 1 replaces the list and later pages append: a refresh returning 10
                        // items, then a load-more for page 2, leaves those items after the first
                        // 10.
                        if (page == 1)
                            strategyModelList.clear();
                        // If the response says there is no more data, the footer switches to its
                        // no-more state and load-more stops.
                        iNoviceBiz.getRefreshLayout().setNoMoreData(!isMoreData);

                        strategyModelList.addAll(newsModelList);
                        noviceAdapter.notifyDataSetChanged();
                    }
                });


    }
}
