/*
 * Loads the current operator's members page by page into a list with pull-to-refresh and
 * load-more. init wires the refresh layout and adapter through IMyMemberBiz, then calls refresh,
 * which resets to page one; load-more increments page instead. Each requestData posts the page,
 * the page size and the operator id, and the callback either replaces or appends rows depending on
 * whether page is 1.
 */
package com.velnofen.zzqf.mvvm.my_member.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.my_member.adapter.MyMemberAdapter;
import com.velnofen.zzqf.mvvm.my_member.biz.IMyMemberBiz;
import com.velnofen.zzqf.mvvm.nav_member.domain.dto.MyMemberResDTO;
import com.velnofen.zzqf.mvvm.nav_member.domain.model.MemberModel;
import com.velnofen.zzqf.operator.OperatorHelper;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class MyMemberVm {
    private IMyMemberBiz iMyMemberBiz;
    /**
     * Shared with the adapter, which is built on this same list, so the list is changed in place
     * and then notifyDataSetChanged is called.
     */
    private List<MemberModel> myMemberModelList;
    private MyMemberAdapter myMemberAdapter;

    /**
     * page is 1-based; pageSize is both the requested limit and the threshold for detecting the
     * last page.
     */
    private int page = 1, pageSize = 20;

    public MyMemberVm(IMyMemberBiz iMyMemberBiz) {
        this.iMyMemberBiz = iMyMemberBiz;
    }

    public void init(){
        iMyMemberBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iMyMemberBiz.getActivity()));
        iMyMemberBiz.getRefreshLayout().setOnRefreshListener(refreshLayout -> {
            refresh();
        });

        iMyMemberBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iMyMemberBiz.getActivity()));
        iMyMemberBiz.getRefreshLayout().setOnLoadMoreListener(refreshLayout -> {
            // Incremented before the request, so requestData sends the next page number, e.g. 2
            // after the first page.
            page++;
            requestData();
        });
        myMemberModelList = new ArrayList<>();
        myMemberAdapter = new MyMemberAdapter(R.layout.adapter_my_member, myMemberModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iMyMemberBiz.getRv(), myMemberAdapter);

        // Loads the first page as soon as the list is set up.
        refresh();
    }

    private void refresh() {
        page = 1;
        // Re-enables load-more, which an earlier short page may have switched off.
        iMyMemberBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }

    //请求获取数据
    private void requestData() {
        RetrofitClient.getInstance().post(Constant.MEMBER_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("page", page)
                        .add("limit", pageSize)
                        .add("parentKey", OperatorHelper.getInstance().getOperator().getId())
                        .get())
                .execute(new StringCallback(iMyMemberBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MyMemberResDTO myMemberResDTO = GsonUtils.fromJson(res, MyMemberResDTO.class);

                        // Both are called because this callback serves refresh and load-more
                        // alike; each closes its own indicator after a 500 ms delay.
                        iMyMemberBiz.getRefreshLayout().finishRefresh(500);
                        iMyMemberBiz.getRefreshLayout().finishLoadMore(500);

                        // Page 1 means a refresh, so old rows are dropped; later pages append.
                        if (page == 1) {
                            myMemberModelList.clear();
                        }
                        // A short page marks the end: with pageSize 20, a page of 20 rows leaves
                        // load-more on, a page of 13 turns it off.
                        iMyMemberBiz.getRefreshLayout().setNoMoreData(myMemberResDTO.getRetList().size() < pageSize);
                        myMemberModelList.addAll(myMemberResDTO.getRetList());

                        myMemberAdapter.notifyDataSetChanged();

                        // Updated after every response so an empty list shows the no-member image
                        // and text.
                        RecyclerViewUtils.changeEmptyView(iMyMemberBiz.getRv(),
                                myMemberAdapter,
                                R.drawable.img_no_data_member,
                                "暂无会员");
                    }
                });
    }
}
