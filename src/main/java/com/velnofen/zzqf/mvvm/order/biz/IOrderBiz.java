/*
 * Declares the views and state an order screen exposes to its view model: two tab rows, the
 * refresh container, the list and the starting tab index.
 */
package com.velnofen.zzqf.mvvm.order.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc Biz
 */
public interface IOrderBiz extends IMyBaseBiz {


    TabLayout getLayoutTopTab();

    TabLayout getLayoutBottomTab();

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    int getTabIndex();

}
