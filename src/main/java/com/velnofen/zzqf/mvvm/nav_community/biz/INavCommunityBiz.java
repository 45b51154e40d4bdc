/*
 * View contract for the community screen. It extends IMyBaseBiz with accessors for the search
 * field, the video and article type toggles, the refresh layout, and two RecyclerViews.
 */
package com.velnofen.zzqf.mvvm.nav_community.biz;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface INavCommunityBiz extends IMyBaseBiz {
    EditText getSearchEt();

    TextView getTypeVideoTv();

    ImageView getTypeVideoIv();

    TextView getTypeArticleTv();

    ImageView getTypeArticleIv();

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getClassificationRv();

    RecyclerView getRecyclerView();
}
