/*
 * Sets up RecyclerViews with a vertical or grid layout manager, can add a solid-colour divider,
 * and installs a placeholder for empty adapters. The divider overloads chain down to the
 * four-argument one, which reuses the plain setup and then adds the decoration. changeEmptyView
 * checks the current list, so it must be called after the adapter's data is set.
 */
package com.velnofen.zzqf.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velnofen.zzqf.R;

/**
 * Describe：RecyclerView 初始化与空视图
 */
public class RecyclerViewUtils {

    /**
     * 纵向列表
     */
    public static void initGeneralRecyclerView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 纵向列表，带浅灰分隔线
     */
    public static void initGeneralRecyclerView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, int dividerPx) {
        initGeneralRecyclerView(recyclerView, adapter, dividerPx, Color.parseColor("#F2F2F2"));
    }

    /**
     * 纵向列表，带指定高度和颜色的分隔线
     */
    public static void initGeneralRecyclerView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, int dividerPx, int dividerColor) {
        initGeneralRecyclerView(recyclerView, adapter);
        GradientDrawable divider = new GradientDrawable();
        divider.setColor(dividerColor);
        // DividerItemDecoration uses the drawable's intrinsic height as the divider thickness and
        // stretches it across the item width, so a width of 0 works.
        divider.setSize(0, dividerPx);
        DividerItemDecoration decoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        // Each call adds one more decoration, so calling this twice on the same list draws doubled
        // dividers.
        recyclerView.addItemDecoration(decoration);
    }

    public static void initGridRecyclerView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, int spanCount) {
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), spanCount));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 数据为空时展示默认空视图
     */
    public static void changeEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter) {
        changeEmptyView(recyclerView, adapter, R.drawable.img_no_data, "暂无数据");
    }

    /**
     * 数据为空时展示空视图（图片+文字）
     */
    public static void changeEmptyView(RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, @DrawableRes int imageRes, String text) {
        // When data is present it returns without touching any empty view set earlier.
        if (!adapter.getData().isEmpty()) {
            return;
        }
        // Inflated against the list so it gets layout params, but not attached; the adapter shows
        // it in place of rows.
        View emptyView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_empty_data, recyclerView, false);
        ((ImageView) emptyView.findViewById(R.id.emptyIv)).setImageResource(imageRes);
        ((TextView) emptyView.findViewById(R.id.emptyTv)).setText(text);
        adapter.setEmptyView(emptyView);
    }
}
