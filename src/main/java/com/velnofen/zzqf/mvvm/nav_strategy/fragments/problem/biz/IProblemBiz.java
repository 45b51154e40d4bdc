/*
 * Contract through which a problem-screen view model reaches the host's tab bar, list and
 * pull-to-refresh container, in addition to the base biz methods.
 */
package com.velnofen.zzqf.mvvm.nav_strategy.fragments.problem.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IProblemBiz extends IMyBaseBiz {
    TabLayout getTabLayout();

    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();
}
