/*
 * Exposes the refresh layout, the comment and blessing lists and the no-data layout of the comment
 * screen, on top of IMyBaseBiz.
 */
package com.velnofen.zzqf.mvvm.my_comment.biz;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IMyCommentBiz extends IMyBaseBiz {

    SmartRefreshLayout getRefreshLayout();

    RecyclerView getRecyclerView();

    LinearLayout getLayoutNoData();

    RecyclerView getBlessingRecyclerView();
}
