/*
 * Views and start-up data the commodity screen exposes: CommodityActivity implements these getters
 * and passes itself to CommodityVm.
 */
package com.velnofen.zzqf.mvvm.commodity.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface ICommodityBiz extends IMyBaseBiz {

    LinearLayout getLayoutTop();

    ImageView getTitleIv();

    TabLayout getClassificationTabLayout();

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    EditText getSearchEt();

    ImageView getToTopIv();

    /**
     * The int that CommodityActivity reads from the router under the key "type".
     */
    int getType();
}
