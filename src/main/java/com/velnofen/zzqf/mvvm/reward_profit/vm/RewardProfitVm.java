/*
 * Drives a paged, pull-to-refresh list of reward profit records. init sets up the refresh layout's
 * header, footer and listeners, builds the adapter over a list this class owns, and then loads the
 * first page. refresh resets the page to 1, while load-more advances it; both then post the page
 * number and page size to the award endpoint. Each response stops both spinners, replaces or
 * extends the list, and decides whether load-more stays available. init must run before anything
 * else, because the list and adapter only exist after it.
 */
package com.velnofen.zzqf.mvvm.reward_profit.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.reward_profit.adapter.RewardProfitAdapter;
import com.velnofen.zzqf.mvvm.reward_profit.biz.IRewardProfitBiz;
import com.velnofen.zzqf.mvvm.reward_profit.domain.dto.RewardProfitResDTO;
import com.velnofen.zzqf.mvvm.reward_profit.domain.model.RewardProfitModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益明细ViewModel
 */
public class RewardProfitVm {
    private IRewardProfitBiz iRewardProfitBiz;

    /**
     * Also the threshold for the end of data: a reply with fewer rows than this turns load-more
     * off.
     */
    private int pageSize = 10;//每页几条
    private List<RewardProfitModel> rewardProfitModelList;
    private RewardProfitAdapter rewardProfitAdapter;
    /**
     * A 1-based page number that the listeners, refresh and the response callback all share; no
     * value is set until refresh runs.
     */
    private int page;

    public RewardProfitVm(IRewardProfitBiz iRewardProfitBiz) {
        this.iRewardProfitBiz = iRewardProfitBiz;
    }

    public void init() {
        iRewardProfitBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iRewardProfitBiz.getActivity()));
        iRewardProfitBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> refresh());
        iRewardProfitBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iRewardProfitBiz.getActivity()));
        iRewardProfitBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // The page moves forward before the request is sent, so the request asks for the next
            // page.
            page++;
            requestData();
        });
        rewardProfitModelList = new ArrayList<>();
        rewardProfitAdapter = new RewardProfitAdapter(R.layout.adapter_reward_profit, rewardProfitModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iRewardProfitBiz.getRecyclerView(), rewardProfitAdapter);

        refresh();
    }

    /**
     * 刷新(重置page为1)
     */
    public void refresh() {
        page = 1;
        // Turns load-more back on, since an earlier short page may have switched it off.
        iRewardProfitBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        RetrofitClient.getInstance().post(Constant.PLATFORM_AWARD)
                .upJson(ParamHelper.getInstance()
                        .add("page", page)
                        .add("limit", pageSize)
                        .get())
                .execute(new StringCallback(iRewardProfitBiz) {
                    @Override
                    public void onStringRes(String object) {
                        // Both spinners are stopped on every reply, because the same callback
                        // serves refresh and load-more.
                        iRewardProfitBiz.getRefreshLayout().finishRefresh(500);
                        iRewardProfitBiz.getRefreshLayout().finishLoadMore(500);

                        // The page is read when the reply arrives, not when the request was sent;
                        // page 1 replaces the rows and later pages append to them.
                        if (page == 1) {
                            rewardProfitModelList.clear();
                        }
                        RewardProfitResDTO rewardProfitResDTO = GsonUtils.fromJson(object, RewardProfitResDTO.class);
                        // For example, with pageSize 10 a reply of 7 rows gives 7 >= 10 false, so
                        // no-more-data is set; a reply of 10 rows keeps load-more on.
                        iRewardProfitBiz.getRefreshLayout().setNoMoreData(!(rewardProfitResDTO.getRetList().size() >= pageSize));
                        rewardProfitModelList.addAll(rewardProfitResDTO.getRetList());
                        rewardProfitAdapter.notifyDataSetChanged();

                        //切换空数据视图
                        RecyclerViewUtils.changeEmptyView(iRewardProfitBiz.getRecyclerView(), rewardProfitAdapter, R.drawable.img_no_data_reward_profit, "暂无内容");
                    }
                });
    }
}
