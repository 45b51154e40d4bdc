/*
 * Exposes the RecyclerView and SmartRefreshLayout that this business layer fills and refreshes.
 */
package com.velnofen.zzqf.mvvm.blessing_music.biz;

import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public interface IBlessingMusicBiz extends IMyBaseBiz {
    RecyclerView getRecyclerView();

    SmartRefreshLayout getRefreshLayout();
}
