/*
 * Places every adapter item left to right, wrapping to a new row at the right padding edge.
 * Auto-measure lets a wrap_content RecyclerView size itself from this layout.
 */
package com.velnofen.zzqf.custom;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Describe：流式布局：子项从左到右排列，一行放不下时换行
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each pass scraps the attached views and rebuilds from item 0, so positions never depend
        // on an earlier pass.
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            // Wraps when the child would cross the right edge. With 300 px usable and three 120 px
            // items, the third starts at 240, and 240 + 120 > 300 moves it to a new row. The x >
            // left test keeps a child wider than the row on the current empty row rather than
            // opening a blank one.
            if (x + width > right && x > left) {
                x = left;
                // The next row starts below the tallest child of the finished row.
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecorated(child, x, y, x + width, y + height);
            x += width;
            lineHeight = Math.max(lineHeight, height);
        }
    }
}
