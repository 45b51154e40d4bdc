package com.velnofen.zzqf.mvvm.heart.biz;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View contract of the heart page: the balance and the heart record list.
 */
public interface IHeartBiz extends IMyBaseBiz {

    TextView getHeartBalanceTv();

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();
}
