/*
 * Loads a member's profit statistics and shows them in a header of totals, plus a three-tab list
 * for this month, last month and the last 30 days. init adds the tabs, sets up the adapter,
 * computes every date range once, then starts a chain of five requests to the same endpoint. Each
 * response fills its own views or list and then starts the next request, so the requests run
 * strictly one after another. The tab listener and the response handler share the three list
 * fields and the adapter: a tab shows whichever list it points at, and a response that arrives
 * while its tab is selected swaps that list in.
 */
package com.velnofen.zzqf.mvvm.profit.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.nav_member.domain.dto.MemberProfitResDTO;
import com.velnofen.zzqf.mvvm.profit.adapter.ProfitAdapter;
import com.velnofen.zzqf.mvvm.profit.biz.IProfitBiz;
import com.velnofen.zzqf.mvvm.profit.domain.model.ProfitModel;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.DateUtils;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfitVM {

    /**
     * Supplies every view this class writes to, and is also passed to each StringCallback.
     */
    private IProfitBiz iProfitBiz;
    /**
     * Passed to the adapter's constructor in init and filled in place by the type 2 response, so
     * it is the first list the adapter shows.
     */
    private List<ProfitModel> currentMonthProfitModelList;
    /**
     * Stays null until the type 4 response, which builds a new list here.
     */
    private List<ProfitModel> lastMonthProfitModelList;
    /**
     * Stays null until the type 5 response, which builds a new list here.
     */
    private List<ProfitModel> thirtyDayProfitModelList;
    /**
     * The one adapter shared by all three tabs; tabs and responses point it at another list with
     * setNewInstance.
     */
    private ProfitAdapter profitAdapter;
    /**
     * Set once in init; the tab texts use the first ten characters of each start and end string.
     */
    private String lastMonthStartDate, lastMonthEndDate;
    private String currentMonthStartDate, currentMonthEndDate;
    /**
     * Used only to request the next-month total (type 3), which has no tab or list.
     */
    private String nextMonthStartDate, nextMonthEndDate;
    private String thirtyDayStartDate, thirtyDayEndDate;

    public ProfitVM(IProfitBiz iProfitBiz) {
        this.iProfitBiz = iProfitBiz;
    }

    /**
     * Must run once, before any tab selection or response can use the fields. The three tabs are
     * added before the listener is registered. Adding the first tab to an empty TabLayout selects
     * it, and at that point profitAdapter and the date strings are still null; registering later
     * keeps that selection from reaching the listener.
     */
    public void init() {
        iProfitBiz.getTabLayout().addTab(iProfitBiz.getTabLayout().newTab().setText("本月预估"));
        iProfitBiz.getTabLayout().addTab(iProfitBiz.getTabLayout().newTab().setText("上月预估"));
        iProfitBiz.getTabLayout().addTab(iProfitBiz.getTabLayout().newTab().setText("近30天预估"));
        iProfitBiz.getTabLayout().addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order the tabs were added: 0 this month, 1 last month, 2
                // last 30 days.
                switch (tab.getPosition()) {
                    case 0:
                        profitAdapter.setNewInstance(currentMonthProfitModelList);
                        profitAdapter.notifyDataSetChanged();
                        // substring(0, 10) keeps the date part of a string such as "yyyy-MM-dd
                        // HH:mm:ss", so the footer reads "start~end". A string shorter than ten
                        // characters would throw here.
                        iProfitBiz.getBottomDateTv().setText("*统计包含" + currentMonthStartDate.substring(0, 10) + "~" + currentMonthEndDate.substring(0, 10) + "的数据");
                        break;
                    case 1:
                        profitAdapter.setNewInstance(lastMonthProfitModelList);
                        profitAdapter.notifyDataSetChanged();
                        iProfitBiz.getBottomDateTv().setText("*统计包含" + lastMonthStartDate.substring(0, 10) + "~" + lastMonthEndDate.substring(0, 10) + "的数据");
                        break;
                    case 2:
                        profitAdapter.setNewInstance(thirtyDayProfitModelList);
                        profitAdapter.notifyDataSetChanged();
                        iProfitBiz.getBottomDateTv().setText("*统计包含" + thirtyDayStartDate.substring(0, 10) + "~" + thirtyDayEndDate.substring(0, 10) + "的数据");
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        currentMonthProfitModelList = new ArrayList<>();
        // The adapter starts on the this-month list while it is still empty; the type 2 response
        // fills it later.
        profitAdapter = new ProfitAdapter(R.layout.adapter_profit, currentMonthProfitModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iProfitBiz.getRv(), profitAdapter);

        lastMonthStartDate = DateUtils.getLastMonthStartDateStr();
        lastMonthEndDate = DateUtils.getLastMonthEndDateStr();
        currentMonthStartDate = DateUtils.getCurrentMonthStartDateStr();
        currentMonthEndDate = DateUtils.getCurrentMonthEndDateStr();
        nextMonthStartDate = DateUtils.getNextMonthStartDateStr();
        nextMonthEndDate = DateUtils.getNextMonthEndDateStr();
        thirtyDayStartDate = DateUtils.getThirtyDayStartDateStr();
        // The 30-day window ends at the current time, not at the end of a day, and its first ten
        // characters are still today's date.
        thirtyDayEndDate = TimeUtils.getNowString();

        // Type 1 sends no range (both values are null) and begins the chain; types 2 to 5 are
        // started only from inside the previous response.
        requestProfit(1, null, null);
    }

    // type: 1 all-time, 2 current month, 3 next month, 4 last month, 5 last 30 days; each response requests the next type
    private void requestProfit(int type, String startTime, String endTime) {
        // Every type posts the same JSON body, startTime and endTime, to the same endpoint. Only
        // the range differs, and type alone decides which views or list get the result.
        RetrofitClient.getInstance()
                .post(Constant.MEMBER_PROFIT_STATISTICS)
                .upJson(ParamHelper.getInstance()
                        .add("startTime", startTime)
                        .add("endTime", endTime)
                        .get())
                .execute(new StringCallback(iProfitBiz) {
                    @Override
                    public void onStringRes(String response) {
                        // Every case reads getRetObj() from this parsed response, so all five
                        // types expect the same response shape.
                        MemberProfitResDTO memberProfitResDTO = GsonUtils.fromJson(response, MemberProfitResDTO.class);

                        switch (type) {
                            case 1:
                                //全部收益类
                                iProfitBiz.getTotalProfitTv().setText("¥" + AmountUtils.formatFen2Yuan(memberProfitResDTO.getRetObj().getTotalRevenue()));
                                iProfitBiz.getExtensionProfitTv().setText("¥" + AmountUtils.formatFen2Yuan(memberProfitResDTO.getRetObj().getPromotionEarnings()));
                                iProfitBiz.getRebateTv().setText("¥" + AmountUtils.formatFen2Yuan(memberProfitResDTO.getRetObj().getPlatformAward()));

                                // The next request starts only after this response has been
                                // handled. If onStringRes is not reached for a step, none of the
                                // later steps are requested.
                                requestProfit(2, currentMonthStartDate, currentMonthEndDate);
                                break;
                            case 2:
                                iProfitBiz.getCurrentMonthProfitTv().setText("¥" + AmountUtils.formatFen2Yuan(memberProfitResDTO.getRetObj().getTotalRevenue()));

                                // The six rows follow a fixed order: total, then pay, share, child
                                // pay, buy-love and child buy-love commissions. Types 4 and 5
                                // build their lists in the same order with their own title prefix.
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月预估总收益").amount(memberProfitResDTO.getRetObj().getTotalRevenue()).build());
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月自购分佣").amount(memberProfitResDTO.getRetObj().getPayCommission()).build());
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月分享被购买分佣").amount(memberProfitResDTO.getRetObj().getShareCommission()).build());
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月下级自购分佣").amount(memberProfitResDTO.getRetObj().getChildPayCommission()).build());
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月购买爱心分佣").amount(memberProfitResDTO.getRetObj().getBuyLove()).build());
                                currentMonthProfitModelList.add(ProfitModel.builder().title("本月直属下级购买爱心分佣").amount(memberProfitResDTO.getRetObj().getChildBuyLove()).build());
                                // Rows were appended to the list the adapter was built with, so
                                // only a refresh is needed here, not setNewInstance.
                                profitAdapter.notifyDataSetChanged();
                                // The footer is set here because tab 0 is the tab shown on entry,
                                // before the user picks another one.
                                iProfitBiz.getBottomDateTv().setText("*统计包含" + currentMonthStartDate.substring(0, 10) + "~" + currentMonthEndDate.substring(0, 10) + "的数据");

                                requestProfit(3, nextMonthStartDate, nextMonthEndDate);
                                break;
                            case 3:
                                // The next-month total is shown only in this TextView; no list or
                                // tab is built for it.
                                iProfitBiz.getNextMonthProfitTv().setText("¥" + AmountUtils.formatFen2Yuan(memberProfitResDTO.getRetObj().getTotalRevenue()));

                                requestProfit(4, lastMonthStartDate, lastMonthEndDate);
                                break;
                            case 4:
                                // A new list is created rather than filling the adapter's list. It
                                // is handed to the adapter when tab 1 is selected, or here if tab 1
                                // is already selected.
                                lastMonthProfitModelList = new ArrayList<>();
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月预估总收益").amount(memberProfitResDTO.getRetObj().getTotalRevenue()).build());
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月自购分佣").amount(memberProfitResDTO.getRetObj().getPayCommission()).build());
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月分享被购买分佣").amount(memberProfitResDTO.getRetObj().getShareCommission()).build());
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月下级自购分佣").amount(memberProfitResDTO.getRetObj().getChildPayCommission()).build());
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月购买爱心分佣").amount(memberProfitResDTO.getRetObj().getBuyLove()).build());
                                lastMonthProfitModelList.add(ProfitModel.builder().title("上月直属下级购买爱心分佣").amount(memberProfitResDTO.getRetObj().getChildBuyLove()).build());
                                // If another tab is selected, the new list is only stored, and the
                                // listener shows it when tab 1 is chosen.
                                if (iProfitBiz.getTabLayout().getSelectedTabPosition() == 1) {
                                    profitAdapter.setNewInstance(lastMonthProfitModelList);
                                    profitAdapter.notifyDataSetChanged();
                                }

                                requestProfit(5, thirtyDayStartDate, thirtyDayEndDate);
                                break;
                            case 5:
                                // This is the last step of the chain. The list is shown when tab 2
                                // is selected, or here if tab 2 is already selected.
                                thirtyDayProfitModelList = new ArrayList<>();
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天预估总收益").amount(memberProfitResDTO.getRetObj().getTotalRevenue()).build());
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天自购分佣").amount(memberProfitResDTO.getRetObj().getPayCommission()).build());
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天分享被购买分佣").amount(memberProfitResDTO.getRetObj().getShareCommission()).build());
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天下级自购分佣").amount(memberProfitResDTO.getRetObj().getChildPayCommission()).build());
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天购买爱心分佣").amount(memberProfitResDTO.getRetObj().getBuyLove()).build());
                                thirtyDayProfitModelList.add(ProfitModel.builder().title("近30天直属下级购买爱心分佣").amount(memberProfitResDTO.getRetObj().getChildBuyLove()).build());
                                if (iProfitBiz.getTabLayout().getSelectedTabPosition() == 2) {
                                    profitAdapter.setNewInstance(thirtyDayProfitModelList);
                                    profitAdapter.notifyDataSetChanged();
                                }
                                // Ending here without a requestProfit call is what stops the chain
                                // after five requests.
                                break;
                        }
                    }
                });
    }
}
