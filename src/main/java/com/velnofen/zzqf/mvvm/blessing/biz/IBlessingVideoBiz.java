package com.velnofen.zzqf.mvvm.blessing.biz;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * View contract of the full-screen blessing feed.
 */
public interface IBlessingVideoBiz extends IMyBaseBiz {

    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();

    TextView getAddressTV();

    /**
     * A comment was added to the current item: its count rises by 1.
     */
    void addNewComment();

    /**
     * A comment was deleted from the current item: its count drops by 1.
     */
    void delComment();

    void scrollToPosition(int position);

    void pausePosition(int position);
}
