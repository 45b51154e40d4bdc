/*
 * ProfitActivity implements these getters by returning its ButterKnife-bound fields, so they give
 * null once the binding has been unbound.
 */
package com.velnofen.zzqf.mvvm.profit.biz;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.velnofen.zzqf.base.IMyBaseBiz;

/**
 * Views of the profit summary screen that ProfitVM fills.
 */
public interface IProfitBiz extends IMyBaseBiz {

    TabLayout getTabLayout();

    RecyclerView getRv();

    TextView getBottomDateTv();

    TextView getTotalProfitTv();

    TextView getExtensionProfitTv();

    TextView getRebateTv();

    TextView getCurrentMonthProfitTv();

    TextView getNextMonthProfitTv();
}
