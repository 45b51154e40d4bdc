/*
 * Contract through which the novice view model reaches the host's pull-to-refresh container and
 * list, in addition to the base biz methods.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.novice.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface INoviceBiz extends IMyBaseBiz {
    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();
}
