/*
 * Copies text to the clipboard and wires back-to-top buttons for a RecyclerView and for a
 * NestedScrollView. Each button shows only after the content has scrolled past a threshold, and
 * tapping it returns to the top.
 */
package com.velnofen.zzqf.utils;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.velnofen.zzqf.base.IMyBaseBiz;

/**
 * Describe：系统相关工具类
 */
public class SystemUtil {

    public static void copy2Clipboard(String text) {
        ClipboardUtils.copyText(text);
    }

    /**
     * 列表滚动超过一屏后显示回到顶部按钮，点击回到顶部
     */
    public static void setScrollToTop(RecyclerView recyclerView, ImageView toTopIv) {
        toTopIv.setVisibility(View.GONE);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Checked on every scroll event: the button shows once the scrolled offset is
                // greater than one screen height in pixels.
                toTopIv.setVisibility(rv.computeVerticalScrollOffset() > ScreenUtils.getScreenHeight() ? View.VISIBLE : View.GONE);
            }
        });
        toTopIv.setOnClickListener(v -> {
            recyclerView.scrollToPosition(0);
            toTopIv.setVisibility(View.GONE);
        });
    }

    /**
     * 首页滚动：滚动超过 showAfterPx 后回到顶部按钮在 fadePx 的距离内渐显，点击回到顶部
     */
    public static void setHomeScrollListener(NestedScrollView nestedScrollView, ImageView toTopIv, int showAfterPx, IMyBaseBiz baseBiz, int fadePx) {
        toTopIv.setVisibility(View.GONE);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (scrollY <= showAfterPx) {
                toTopIv.setVisibility(View.GONE);
                return;
            }
            toTopIv.setVisibility(View.VISIBLE);
            // Alpha rises linearly over fadePx, capped at 1: with showAfterPx 200, fadePx 100 and
            // scrollY 250, alpha is 0.5. max(1, fadePx) avoids dividing by zero, so fadePx 0 shows
            // the button fully at once.
            toTopIv.setAlpha(Math.min(1f, (scrollY - showAfterPx) / (float) Math.max(1, fadePx)));
        });
        toTopIv.setOnClickListener(v -> {
            // fling(0) stops any fling still running before the smooth scroll starts.
            nestedScrollView.fling(0);
            nestedScrollView.smoothScrollTo(0, 0);
        });
    }
}
