/*
 * Exposes the screen's pull-to-refresh layout and list view, on top of IMyBaseBiz, so that code
 * holding the screen through this interface can fill them.
 */
package com.velnofen.zzqf.mvvm.reward_profit.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IRewardProfitBiz extends IMyBaseBiz {
    SmartRefreshLayout getRefreshLayout();
    RecyclerView getRecyclerView();
}
