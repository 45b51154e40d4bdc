/*
 * Drives a paged, pull-to-refresh list of capital records for a screen reached through
 * ICapitalRecordBiz. init wires the refresh header and load-more footer, builds the adapter over a
 * list this class owns, and starts the first refresh. refresh resets to page one, and requestData
 * posts the page, limit and record-type filter, then merges the parsed reply into the shared list.
 * The public type field must be set before init, because init's first request already reads it.
 */
package com.velnofen.zzqf.mvvm.capital_record.vm;

import com.blankj.utilcode.util.GsonUtils;
import com.velnofen.plib.http.retrofit.RetrofitClient;
import com.velnofen.zzqf.R;
import com.velnofen.zzqf.http.callback.StringCallback;
import com.velnofen.zzqf.http.param.ParamHelper;
import com.velnofen.zzqf.main.Constant;
import com.velnofen.zzqf.mvvm.capital_record.adapter.CapitalAdapter;
import com.velnofen.zzqf.mvvm.capital_record.biz.ICapitalRecordBiz;
import com.velnofen.zzqf.mvvm.capital_record.domain.dto.CapitalRecordResDTO;
import com.velnofen.zzqf.mvvm.capital_record.domain.model.CapitalRecordModel;
import com.velnofen.zzqf.utils.RecyclerViewUtils;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import java.util.ArrayList;
import java.util.List;

public class CapitalRecordVm {

	private ICapitalRecordBiz iCapitalRecordBiz;

	private CapitalAdapter capitalAdapter;
	/**
	 * Changed in place by the response callback: a page-one reply clears it and later pages append
	 * to it.
	 */
	private List<CapitalRecordModel> capitalRecordModelList;

	private int page = 1;
	private int pageSize = 10;
	public int type;

	public CapitalRecordVm(ICapitalRecordBiz iCapitalRecordBiz) {
		this.iCapitalRecordBiz = iCapitalRecordBiz;
	}


	public void init() {
		iCapitalRecordBiz.getRefreshLayout().setRefreshHeader(new WaterDropHeader(iCapitalRecordBiz.getActivity()));
		iCapitalRecordBiz.getRefreshLayout().setOnRefreshListener(layout -> refresh());

		iCapitalRecordBiz.getRefreshLayout().setRefreshFooter(new ClassicsFooter(iCapitalRecordBiz.getActivity()));
		iCapitalRecordBiz.getRefreshLayout().setOnLoadMoreListener(layout -> {
			// The page is advanced before the request, so the first load-more asks for page 2.
			page++;
			requestData();
		});
		capitalRecordModelList = new ArrayList<>();
		capitalAdapter = new CapitalAdapter(R.layout.adapter_capital_record, capitalRecordModelList);
		RecyclerViewUtils.initGeneralRecyclerView(iCapitalRecordBiz.getRv(), capitalAdapter);

		refresh();
	}


	private void refresh() {
		page = 1;
		// Turns load-more back on after an earlier short page switched it off.
		iCapitalRecordBiz.getRefreshLayout().setNoMoreData(false);
		requestData();
	}

	private void requestData() {
		// Type 1 sends the six-code list and any other type sends the five-code list.
		int[] commissionRecTypes = new int[]{1001, 1002, 1003, 1004, 1005, 1006};

		int[] capitalRecTypes = new int[]{1001, 1002, 1003, 1004, 1005};

		RetrofitClient.getInstance()
				.post(Constant.CAPITAL_RECORD_LIST)
				.upJson(ParamHelper.getInstance()
						.add("page", page)
						.add("limit", pageSize)
						.add("recTypes", type == 1 ? commissionRecTypes : capitalRecTypes)
						.add("type", type)
						.get())
				.execute(new StringCallback(iCapitalRecordBiz) {
					@Override
					public void onStringRes(String stringRes) {
						iCapitalRecordBiz.getRefreshLayout().finishRefresh(500);
						iCapitalRecordBiz.getRefreshLayout().finishLoadMore(500);
						// A page-one reply replaces the rows and later pages append, so page 3
						// adds its rows after the 20 already shown.
						if (page == 1) {
							capitalRecordModelList.clear();
						}
						CapitalRecordResDTO capitalRecordResDTO = GsonUtils.fromJson(stringRes, CapitalRecordResDTO.class);

						// A page shorter than pageSize marks the end: with pageSize 10, a reply of
						// 7 rows turns load-more off, while exactly 10 leaves it on, so one more
						// page, possibly empty, is requested.
						iCapitalRecordBiz.getRefreshLayout().setNoMoreData(capitalRecordResDTO.getRetList().size() < pageSize);
						capitalRecordModelList.addAll(capitalRecordResDTO.getRetList());
						capitalAdapter.notifyDataSetChanged();
						RecyclerViewUtils.changeEmptyView(iCapitalRecordBiz.getRv(), capitalAdapter, R.drawable.img_no_data_withdraw_record, "暂无记录");

					}
				});
	}


}
