/*
 * Runs the common-problems list of the strategy section. init sets up the pull-to-refresh layout,
 * the adapter and the tab listener, then asks for the categories. Each category becomes a tab
 * tagged with its code, and selecting a tab stores that code in groupCode and reloads from page 1.
 * Refresh and load-more both go through requestData, which shares page and requestSeq with them,
 * so only the newest response changes problemList. Tapping a row opens StrategyDetailActivity with
 * that row's id.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.vm;

import com.velnofen.plib.router.PRouter;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.adapter.ProblemAdapter;
import com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.biz.IProblemBiz;
import com.velnofen.zzqf.mvvm.strategy_details.view.StrategyDetailActivity;
import com.velnofen.zzqf.tool.news.callback.NewsCallback;
import com.velnofen.zzqf.tool.news.code.NewsCode;
import com.velnofen.zzqf.tool.news.domain.dto.NewsClassificationResDTO;
import com.velnofen.zzqf.tool.news.domain.model.NewsModel;
import com.velnofen.zzqf.tool.news.helper.NewsHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 攻略-常见问题Vm：分类标签 + 分页列表
 */
public class ProblemVm {
    private IProblemBiz iProblemBiz;
    private ProblemAdapter problemAdapter;
    private List<NewsModel> problemList;
    /**
     * The page is 1-based: refresh resets it to 1 and each load-more adds one, so after two
     * load-mores it is 3.
     */
    private int page = 1;
    /**
     * Every request increments this counter, and a response is applied only while the number it
     * captured still equals it.
     */
    private int requestSeq = 0;
    private int pageSize = 10;
    /**
     * 当前分类的code，由选中的标签决定
     */
    private String groupCode;

    public ProblemVm(IProblemBiz iProblemBiz) {
        this.iProblemBiz = iProblemBiz;
    }

    public void init() {
        iProblemBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iProblemBiz.getActivity()));
        iProblemBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> refresh());
        iProblemBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iProblemBiz.getActivity()));
        iProblemBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, so requestData sends the next page and its
            // response appends instead of clearing.
            page++;
            requestData();
        });

        problemList = new ArrayList<>();
        problemAdapter = new ProblemAdapter(R.layout.adapter_strategy_problem, problemList);
        problemAdapter.setOnItemClickListener((adapter, view, position) -> PRouter.getInstance()
                .withString("id", problemList.get(position).getId())
                .navigation(iProblemBiz.getActivity(), StrategyDetailActivity.class));
        RecyclerViewUtils.initGeneralRecyclerView(iProblemBiz.getRecyclerView(), problemAdapter);

        // 切换分类标签
        iProblemBiz.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                groupCode = (String) tab.getTag();
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // This runs last because adding the first tab selects it, which reaches refresh and
        // requestData, and those need the list, the adapter and the refresh layout set up above.
        requestClassification();
    }

    /**
     * 请求问题分类，第一个标签加入时即被选中并加载其列表
     */
    private void requestClassification() {
        NewsHelper.getInstance().requestNewsClassification(iProblemBiz, NewsCode.STRATEGY_PROBLEM, new NewsCallback() {
            @Override
            public void onClassificationCallback(List<NewsClassificationResDTO.RetListBean> list) {
                super.onClassificationCallback(list);
                // Removing the tabs first stops a repeated callback from stacking duplicate tabs,
                // and it makes the next added tab the first one, so that tab is selected again.
                iProblemBiz.getTabLayout().removeAllTabs();
                for (NewsClassificationResDTO.RetListBean retListBean : list) {
                    iProblemBiz.getTabLayout().addTab(iProblemBiz.getTabLayout().newTab()
                            .setText(retListBean.getName()).setTag(retListBean.getCode()));
                }
            }
        });
    }

    private void refresh() {
        page = 1;
        // Turns load-more back on after an earlier last page switched it off.
        iProblemBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        final int seq = ++requestSeq;
        NewsHelper.getInstance().requestNewsList(iProblemBiz, groupCode, null, page, pageSize, new NewsCallback() {
            @Override
            public void onNewsListCallback(List<NewsModel> newsModelList, boolean isMoreData) {
                super.onNewsListCallback(newsModelList, isMoreData);
                // A newer request has been sent since this one; its response owns the list.
                if (seq != requestSeq) {
                    return;
                }
                // Both indicators are finished because the response may answer either a
                // pull-to-refresh or a load-more, and the 500 ms delay keeps the indicator visible
                // briefly.
                iProblemBiz.getRefreshLayout().finishRefresh(500);
                iProblemBiz.getRefreshLayout().finishLoadMore(500);
                // Page 1 means a refresh or a tab switch, so the old rows, which may belong to
                // another category, are dropped before the new ones are added.
                if (page == 1) {
                    problemList.clear();
                }
                iProblemBiz.getRefreshLayout().setNoMoreData(!isMoreData);
                problemList.addAll(newsModelList);
                problemAdapter.notifyDataSetChanged();
                RecyclerViewUtils.changeEmptyView(iProblemBiz.getRecyclerView(), problemAdapter);
            }
        });
    }
}
