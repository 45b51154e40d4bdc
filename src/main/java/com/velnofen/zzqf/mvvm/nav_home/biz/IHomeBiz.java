/*
 * Contract between the home tab view and its view model. It exposes the refresh layout, the scroll
 * view with its to-top button, the banner, the marquee and its container, the list and the video
 * player.
 */
package com.velnofen.zzqf.mvvm.nav_home.biz;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velnofen.zzqf.base.IMyBaseBiz;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

import cn.jzvd.JzvdStd;

/**
 * Views the home tab hands to HomeVm.
 */
public interface IHomeBiz extends IMyBaseBiz {

    SmartRefreshLayout getRefreshLayout();

    NestedScrollView getNestedSv();

    ImageView getToTopIv();

    Banner getBanner();

    MarqueeView getMarqueeView();

    /**
     * Typed as a plain View, so callers can show or hide the marquee container without depending
     * on its layout class.
     */
    View getLayoutMarqueeView();

    RecyclerView getRecyclerView();

    JzvdStd getVideoPlayer();
}
