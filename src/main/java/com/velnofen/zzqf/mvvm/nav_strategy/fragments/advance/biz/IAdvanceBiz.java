/*
 * Contract that AdvanceVm uses to reach the host's refresh layout and its two lists, on top of the
 * shared base calls.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.advance.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IAdvanceBiz extends IMyBaseBiz {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getTopRv();

    RecyclerView getBottomRv();
}
