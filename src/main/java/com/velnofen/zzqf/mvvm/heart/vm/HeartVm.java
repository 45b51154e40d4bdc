/*
 * Drives the heart screen through IHeartBiz. init wires pull-to-refresh and load-more, builds the
 * adapter over recordList, then loads the balance and the first page of records. Records come from
 * CAPITAL_RECORD_LIST, filtered by recTypes and type 2. page starts at 1 and advances after each
 * handled response. refresh and load-more share that counter and the same request method: refresh
 * resets page to 1, and the handler clears the list only when page is 1.
 */
package com.velnofen.zzqf.mvvm.heart.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.blessing.popup.HeartRechargePopup;
import com.velnofen.zzqf.mvvm.capital_record.domain.dto.CapitalRecordResDTO;
import com.velnofen.zzqf.mvvm.capital_record.domain.model.CapitalRecordModel;
import com.velnofen.zzqf.mvvm.heart.adapter.HeartRecordAdapter;
import com.velnofen.zzqf.mvvm.heart.biz.IHeartBiz;
import com.velnofen.zzqf.tool.account.domain.model.AccountModel;
import com.velnofen.zzqf.tool.account.helper.AccountHelper;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.RecyclerViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart balance (account type 2) and its records, 10 per page.
 */
public class HeartVm {

    private IHeartBiz iHeartBiz;
    private HeartRecordAdapter adapter;
    /**
     * This is the same list the adapter was built with. It is filled in place and the adapter is
     * notified; the list itself is never replaced.
     */
    private List<CapitalRecordModel> recordList;
    private HeartRechargePopup heartRechargePopup;

    private int page = 1;
    private int pageSize = 10;
    /**
     * 2001 爱心值充值, 2002 赐福消费
     */
    private int[] recTypes = new int[]{2001, 2002};

    public HeartVm(IHeartBiz iHeartBiz) {
        this.iHeartBiz = iHeartBiz;
    }

    public void init() {
        // Refresh restarts at page 1, while load-more requests whatever page the counter holds.
        iHeartBiz.getRefreshLayout().setOnRefreshListener(layout -> refresh());
        iHeartBiz.getRefreshLayout().setOnLoadMoreListener(layout -> requestData());
        recordList = new ArrayList<>();
        adapter = new HeartRecordAdapter(R.layout.adapter_heart_record, recordList);
        RecyclerViewUtils.initGeneralRecyclerView(iHeartBiz.getRecyclerView(), adapter);

        refreshAccount();
        refresh();
    }

    public void refreshAccount() {
        // Requests account type 2 and shows its usable balance after passing it through
        // AmountUtils.formatFen2Yuan.
        AccountHelper.getInstance().request(iHeartBiz, 2, (AccountModel model) ->
                iHeartBiz.getHeartBalanceTv().setText(AmountUtils.formatFen2Yuan(model.getUsableBalance())));
    }

    public void showRechargePopup() {
        // The popup is created on the first tap and reused afterwards.
        heartRechargePopup = heartRechargePopup == null ? new HeartRechargePopup(iHeartBiz) : heartRechargePopup;
        heartRechargePopup.showPopupWindow();
    }

    public void refresh() {
        page = 1;
        // Clears the no-more-data state left by a short last page, so load-more works again after
        // a refresh.
        iHeartBiz.getRefreshLayout().setNoMoreData(false);
        requestData();
    }

    private void requestData() {
        RetrofitClient.getInstance()
                .post(Constant.CAPITAL_RECORD_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("page", page)
                        .add("limit", pageSize)
                        .add("recTypes", recTypes)
                        .add("type", 2)
                        .get())
                .execute(new StringCallback(iHeartBiz) {
                    @Override
                    public void onStringRes(String stringRes) {
                        CapitalRecordResDTO capitalRecordResDTO = GsonUtils.fromJson(stringRes, CapitalRecordResDTO.class);
                        // page still holds the number just requested, because it only advances at
                        // the end of this handler; page 1 means a refresh, so the old rows are
                        // dropped.
                        if (page == 1) {
                            recordList.clear();
                            iHeartBiz.getRefreshLayout().finishRefresh();
                        }
                        iHeartBiz.getRefreshLayout().finishLoadMore();
                        // A page shorter than pageSize ends paging. For example, 7 rows with
                        // pageSize 10 set no-more-data, while exactly 10 rows leave it open and
                        // the next request may return 0 rows.
                        iHeartBiz.getRefreshLayout().setNoMoreData(capitalRecordResDTO.getRetList().size() < pageSize);
                        recordList.addAll(capitalRecordResDTO.getRetList());
                        adapter.notifyDataSetChanged();
                        // Incremented only here, so a request whose handler never runs leaves page
                        // unchanged.
                        page++;
                        RecyclerViewUtils.changeEmptyView(iHeartBiz.getRecyclerView(), adapter);
                    }
                });
    }
}
