/*
 * Drives a profit-detail screen, getting every view, the activity and a type flag from an
 * IProfitDetailBiz. init sets a seven-day range and sends two requests: one for the total profit
 * and one for the detail list, whose response fills a filled line chart and a reversed list.
 * tabChange and showDatePick rewrite the shared startTime and endTime fields and send both
 * requests again. init must run before either of them, because the list callback writes into the
 * list and adapter that init creates.
 */
package com.velnofen.zzqf.mvvm.profit_detail.vm;

import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.nav_member.domain.dto.MemberProfitResDTO;
import com.velnofen.zzqf.mvvm.profit_detail.adapter.ProfitDetailAdapter;
import com.velnofen.zzqf.mvvm.profit_detail.biz.IProfitDetailBiz;
import com.velnofen.zzqf.mvvm.profit_detail.domain.dto.ProfitDetailResDTO;
import com.velnofen.zzqf.mvvm.profit_detail.domain.model.ProfitDetailModel;
import com.velnofen.zzqf.mvvm.profit_detail.formatter.MyXAxisFormatter;
import com.velnofen.zzqf.mvvm.profit_detail.popup.DatePickerPopup;
import com.velnofen.zzqf.utils.AmountUtils;
import com.velnofen.zzqf.utils.DateUtils;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.velnofen.zzqf.utils.StrUtils;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * 收益明细
 */

public class ProfitDetailVm {

    /**
     * Supplies every view and the activity used here; its getType() value of 1 picks totalRevenue
     * and the first recTypes row, and any other value picks promotionEarnings and the second row.
     */
    private IProfitDetailBiz iProfitDetailBiz;
    private List<ProfitDetailModel> profitDetailModelList;
    private ProfitDetailAdapter profitDetailAdapter;
    /**
     * Tab 0 is the seven-day range, 1 the thirty-day range and 2 the custom range; it starts at 0
     * to match the range init sets, so a first tabChange(0) does nothing.
     */
    private int tabIndex = 0;
    /**
     * Sent as "recTypes" with the list request: all five codes when getType() is 1, otherwise only
     * the two in the second row.
     */
    private int[][] recTypes = {{1001, 1002, 1003, 1004, 1005},{1001, 1004}};
    private DatePickerPopup datePickerPopup;
    /**
     * Preset tabs fill these from DateUtils and the current time; a custom pick writes
     * year-month-day with no zero padding, so month 3 and day 5 give "Y-3-5 00:00:00" for the
     * start and "Y-3-5 23:59:59" for the end.
     */
    private String startTime;
    private String endTime;

    public ProfitDetailVm(IProfitDetailBiz iProfitDetailBiz){
        this.iProfitDetailBiz = iProfitDetailBiz;
    }

    public void init() {
        // The range is set before both requests because each one reads startTime and endTime when
        // it is built.
        startTime = DateUtils.getSevenDayStartDateStr();
        endTime = TimeUtils.getNowString();
        iProfitDetailBiz.getChart().setNoDataText("暂无数据");
        // Sent before the list exists; this is harmless because its callback only sets text views.
        requestTotalProfit();
        initRecyclerView();
    }

    /**
     * The backing list and adapter must exist before requestData, whose callback clears and
     * refills them; initChart runs first so the static styling is in place before refreshChartData
     * adds data.
     */
    private void initRecyclerView(){
        profitDetailModelList = new ArrayList<>();
        profitDetailAdapter = new ProfitDetailAdapter(R.layout.adapter_profit_detail,profitDetailModelList);
        RecyclerViewUtils.initGeneralRecyclerView(iProfitDetailBiz.getRv(),profitDetailAdapter, QMUIDisplayHelper.dp2px(iProfitDetailBiz.getActivity(),10),-1);
        initChart();
        requestData();
    }

    public void tabChange(int index){
        // Tapping the current tab again returns here, so the same range is never requested twice
        // in a row.
        if(index == tabIndex){
            return;
        }
        tabIndex = index;
        iProfitDetailBiz.getLayoutTab().setBackgroundResource(index == 0 ? R.drawable.img_bg_profit_detail_7 : index == 1?R.drawable.img_bg_profit_detail_30:R.drawable.img_bg_profit_detail_custom);
        iProfitDetailBiz.getIndicator7Iv().setVisibility(index == 0?View.VISIBLE:View.INVISIBLE);
        iProfitDetailBiz.getIndicator30Iv().setVisibility(index == 1?View.VISIBLE:View.INVISIBLE);
        iProfitDetailBiz.getIndicatorCustomIv().setVisibility(index == 2?View.VISIBLE:View.INVISIBLE);
        iProfitDetailBiz.getLayoutDatePick().setVisibility(index == 2?View.VISIBLE:View.GONE);
        iProfitDetailBiz.getBottomTv().setText(index == 0 ? "近7天预估收益" :index == 1 ? "近30天预估收益" : "自定义时间预估收益");
        // Tab 2 and any other index only change the visible views; no request is sent, and the
        // previous preset range stays in the fields until a date is picked.
        switch (index){
            case 0:startTime = DateUtils.getSevenDayStartDateStr();
                endTime = TimeUtils.getNowString();
                requestTotalProfit();
                requestData();
                break;
            case 1:startTime = DateUtils.getThirtyDayStartDateStr();
                endTime = TimeUtils.getNowString();
                requestTotalProfit();
                requestData();
                break;
        }
    }

    /**
     * A new popup is built on each call; the dateType given here comes back as type in the
     * callback, where 1 sets the start date and any other value sets the end date.
     */
    public void showDatePick(int dateType){
        if(datePickerPopup != null){
            datePickerPopup = null;
        }
        datePickerPopup = new DatePickerPopup(iProfitDetailBiz.getActivity());
        datePickerPopup.setDatePickerCallback(dateType, (type, dateStr,year,month,dayOfMonth) -> {
            if(type == 1){
                iProfitDetailBiz.getStartDateTv().setText(month+"月"+dayOfMonth+"日"+getIsTodayStr(year,month,dayOfMonth));
                startTime = year+"-"+month+"-"+dayOfMonth+" 00:00:00";
            }else{
                iProfitDetailBiz.getEndDateTv().setText(month+"月"+dayOfMonth+"日"+getIsTodayStr(year,month,dayOfMonth));
                endTime = year+"-"+month+"-"+dayOfMonth+" 23:59:59";
            }
            // Picking only one end pairs it with the other end left by the earlier preset range.
            if(startTime!= null && endTime!= null){
                // When DateUtils.calculateSpaceTime reports more than 50, a toast is shown and
                // neither request is sent, although the label and field for the picked end have
                // already been updated.
                if(DateUtils.calculateSpaceTime(startTime,endTime) > 50){
                    ToastUtils.showShort("自定义时间须小于50天");
                }else{
                    requestTotalProfit();
                    requestData();
                }
            }
        });
        datePickerPopup.showPopupWindow();
    }

    /**
     * The month is treated as 1-based while Calendar.MONTH is 0-based, so a picked month of 3
     * matches when Calendar.MONTH is 2; it returns the today suffix only when year, month and day
     * all match the current date.
     */
    private String getIsTodayStr(int year,int month,int day){
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) == month-1 && calendar.get(Calendar.DAY_OF_MONTH) == day ? "(今天)":"";
    }

    private void requestTotalProfit() {
        RetrofitClient.getInstance().post(Constant.MEMBER_PROFIT_STATISTICS)
                .upJson(ParamHelper.getInstance()
                        .add("startTime",startTime)
                        .add("endTime",endTime).get())
                .execute(new StringCallback(iProfitDetailBiz) {
                    @Override
                    public void onStringRes(String res) {
                        MemberProfitResDTO memberProfitResDTO = GsonUtils.fromJson(res, MemberProfitResDTO.class);
                        // The raw amount is parsed by parseDisplayNumToDouble and then formatted
                        // by numFormatStr; the type flag decides which field is shown.
                        iProfitDetailBiz.getTotalProfitTv().setText(StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(iProfitDetailBiz.getType() == 1?memberProfitResDTO.getRetObj().getTotalRevenue() : memberProfitResDTO.getRetObj().getPromotionEarnings())));
                        // The cumulative label shows the same value, and it is visible whenever no
                        // chart point is selected.
                        iProfitDetailBiz.getCumulativeEstimateProfitTv().setText(StrUtils.numFormatStr(AmountUtils.parseDisplayNumToDouble(iProfitDetailBiz.getType() == 1? memberProfitResDTO.getRetObj().getTotalRevenue() : memberProfitResDTO.getRetObj().getPromotionEarnings())));
                    }
                });
    }

    private void requestData() {
        RetrofitClient.getInstance().post(Constant.PROFIT_DETAIL_LIST)
                .upJson(ParamHelper.getInstance()
                        .add("startTime",startTime)
                        .add("endTime",endTime)
                        .add("recTypes",iProfitDetailBiz.getType() == 1?recTypes[0] : recTypes[1])
                        .get())
                .execute(new StringCallback(iProfitDetailBiz) {
                    @Override
                    public void onStringRes(String res) {
                        // StringCallback is given the biz object and hands over only the response
                        // string.
                        ProfitDetailResDTO profitDetailResDTO = GsonUtils.fromJson(res, ProfitDetailResDTO.class);
                        // On a null or empty list, the chart and list are cleared before the empty
                        // view is re-evaluated.
                        if(profitDetailResDTO.getRetList() != null && profitDetailResDTO.getRetList().size() > 0){
                            // The chart is built from the list in server order before the list is
                            // copied and reversed, so chart index 0 is the server's first entry
                            // while the list shows that entry last.
                            refreshChartData(profitDetailResDTO);
                            profitDetailModelList.clear();
                            profitDetailModelList.addAll(profitDetailResDTO.getRetList());
                            Collections.reverse(profitDetailModelList);
                            // Called after the new items are in place, so the adapter's maximum
                            // reflects the current range.
                            profitDetailAdapter.calculateMaxValue();
                            profitDetailAdapter.notifyDataSetChanged();
                        }else{
                            iProfitDetailBiz.getChart().clear();
                            profitDetailModelList.clear();
                            profitDetailAdapter.notifyDataSetChanged();
                        }
                        // This runs after both branches, so the empty view tracks each response.
                        RecyclerViewUtils.changeEmptyView(iProfitDetailBiz.getRv(),profitDetailAdapter);
                    }
                });
    }

    public void initChart() {
        CombinedChart mChart = iProfitDetailBiz.getChart();
        mChart.getDescription().setEnabled(false);
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawBarShadow(false);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setDrawGridBackground(false);
        mChart.setDragEnabled(true);
        mChart.setTouchEnabled(true);
        // setScaleEnabled(false) is followed by setScaleXEnabled(true) and
        // setScaleYEnabled(false), so in the end only the X axis can scale.
        mChart.setScaleEnabled(false);
        mChart.setHighlightPerDragEnabled(true);
        //启用/禁用双指缩放
        mChart.setPinchZoom(true);
        //启用/禁用X轴的缩放
        mChart.setScaleXEnabled(true);
        //设置极小值
        mChart.setScaleMinima(1f, 1f);

        mChart.setHighlightFullBarEnabled(false);
        mChart.setDrawBorders(false);
        //设置单一图表类型
        CombinedChart.DrawOrder[] orders = new CombinedChart.DrawOrder[]{
                CombinedChart.DrawOrder.LINE
        };
        // Only line data is ever set, so the draw order lists only LINE.
        mChart.setDrawOrder(orders);

        Legend l = mChart.getLegend();
        //legend是否开启
        l.setEnabled(false);

        mChart.setScaleYEnabled(false);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps axis labels on whole-number positions, which match the entry
        // indexes used as x values.
        xAxis.setGranularity(1f);

        // The left axis starts at zero and the right axis is hidden, so every data set depends on
        // the left axis.
        mChart.getAxisLeft().setAxisMinimum(0);

        mChart.getAxisLeft().setGridColor(Color.parseColor("#416180"));
        mChart.getAxisRight().setEnabled(false);
        mChart.invalidate();
    }

    /**
     * Each detail becomes one point, with its list index as x and fen2yuan(money) as a float for
     * y; the labels come from characters 5 to 9 of dateTime, so every dateTime must have at least
     * 10 characters.
     */
    private void refreshChartData(ProfitDetailResDTO profitDetailResDTO) {
        CombinedChart mChart = iProfitDetailBiz.getChart();
        List<String> xValueList = new ArrayList<>();
        List<Entry> entries = new ArrayList<>();
        for(int i = 0; i < profitDetailResDTO.getRetList().size(); i++){
            xValueList.add(profitDetailResDTO.getRetList().get(i).getDateTime().substring(5,10));
            entries.add(new Entry(i,(float) AmountUtils.fen2yuan(profitDetailResDTO.getRetList().get(i).getMoney())));
        }
        // A new listener replaces the old one on each refresh and captures this call's labels, so
        // (int) e.getX() indexes the labels that match the plotted points.
        mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                iProfitDetailBiz.getLayoutProfitChartTitle().setBackgroundColor(Color.parseColor("#EEF8FF"));
                iProfitDetailBiz.getLayoutCumulativeEstimateProfit().setVisibility(View.GONE);
                iProfitDetailBiz.getLayoutProfitAmount().setVisibility(View.VISIBLE);
                iProfitDetailBiz.getProfitDateTv().setText(xValueList.get((int) e.getX()));
                iProfitDetailBiz.getProfitAmountTv().setText(AmountUtils.formatDouble(e.getY()));
            }

            @Override
            public void onNothingSelected() {
                iProfitDetailBiz.getLayoutProfitChartTitle().setBackgroundColor(Color.WHITE);
                iProfitDetailBiz.getLayoutCumulativeEstimateProfit().setVisibility(View.VISIBLE);
                iProfitDetailBiz.getLayoutProfitAmount().setVisibility(View.GONE);
            }
        });
        // x轴格式化
        mChart.getXAxis().setValueFormatter(new MyXAxisFormatter(xValueList));
        //x轴两端各留半个单位
        mChart.getXAxis().setAxisMinimum(-0.5f);
        // With n points the axis runs from -0.5 to n - 0.5; for seven points that is -0.5 to 6.5,
        // which leaves half a unit beside index 0 and index 6.
        mChart.getXAxis().setAxisMaximum(xValueList.size() - 0.5f);

        LineDataSet lineDataSet = new LineDataSet(entries, "累计预估收益");
        //设置颜色
        lineDataSet.setColor(Color.parseColor("#008AF3"));
        lineDataSet.setDrawValues(false);
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setDrawCircles(false);
        lineDataSet.setLineWidth(2f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(false);

        // The area under the line is filled with the gradient drawable from the activity's
        // resources.
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillDrawable(ContextCompat.getDrawable(iProfitDetailBiz.getActivity(), R.drawable.bg_gradient_chart_enterprise_blue));

        //添加数据集
        LineData lineData = new LineData(lineDataSet);
        CombinedData combinedData = new CombinedData();
        combinedData.setData(lineData);
        mChart.setData(combinedData);
        // notifyDataSetChanged makes the chart recompute its bounds from the new data before
        // invalidate redraws it.
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }
}
