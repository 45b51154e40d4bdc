/*
 * Declares the two views a followed-members screen exposes: a SmartRefreshLayout for refresh and
 * load-more, and the RecyclerView of rows.
 */
package com.velnofen.zzqf.mvvm.blessing.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View contract of the followed-members list.
 */
public interface IBlessingFocusBiz extends IMyBaseBiz {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();
}
