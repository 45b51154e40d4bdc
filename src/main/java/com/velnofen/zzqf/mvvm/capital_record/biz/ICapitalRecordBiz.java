/*
 * View contract for the fund record screen; it adds the refresh layout and the list that the
 * record view model drives to the base biz.
 */
package com.velnofen.zzqf.mvvm.capital_record.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ICapitalRecordBiz extends IMyBaseBiz {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRv();
}
