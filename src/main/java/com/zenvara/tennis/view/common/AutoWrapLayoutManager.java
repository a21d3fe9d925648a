/*
 * Lays out every adapter item in rows, left to right, and starts a new row whenever the next item
 * would pass the RecyclerView's width. All items are bound and placed in one pass each time layout
 * runs.
 */
package com.zenvara.tennis.view.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 自动换行的布局管理器
 */
@Deprecated
public class AutoWrapLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every attached view is scrapped first so that the loop can re-add each position from the
        // recycler without duplicating views.
        detachAndScrapAttachedViews(recycler);
        int totalWidth = getWidth();
        int line_max_height = 0;
        int totalHeight = 0;
        int cumulativeWidth = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View childView = recycler.getViewForPosition(i);
            addView(childView);
            measureChildWithMargins(childView, 0, 0);
            int childWidth = getDecoratedMeasuredWidth(childView);
            int childHeight = getDecoratedMeasuredHeight(childView);
            cumulativeWidth += childWidth;
            // Example with a width of 300 and item widths 120, 120, 120: the running sums are 120,
            // 240 and 360, so the third item goes to a new row at x 0.
            if (cumulativeWidth <= totalWidth) {
                layoutDecorated(childView, cumulativeWidth - childWidth, totalHeight, cumulativeWidth, totalHeight + childHeight);
                line_max_height = Math.max(line_max_height, childHeight);
            } else {
                // The next row sits below the tallest item of the previous row. If no item has
                // been placed yet, which happens when the first item is already wider than the
                // view, the offset falls back to this child's own height.
                totalHeight += line_max_height == 0 ? childHeight : line_max_height;
                cumulativeWidth = childWidth;
                line_max_height = childHeight;
                layoutDecorated(childView, 0, totalHeight, childWidth, totalHeight + childHeight);
            }
        }
    }
}
