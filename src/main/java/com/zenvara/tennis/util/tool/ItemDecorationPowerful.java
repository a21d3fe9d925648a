/*
 * Adds a fixed pixel gap to each RecyclerView item and can paint that gap in one colour.
 * Orientation picks the gap: 0 on the right, 1 below, 2 both, where a grid item in the last column
 * gets no right gap. Any other value gives no gap and nothing is drawn. getItemOffsets reserves
 * the space, and onDraw paints it beneath the items when a non-zero colour was given.
 */
package com.zenvara.tennis.util.tool;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 分割线/间距：orientation 0 横向（条目右侧）、1 纵向（条目下方）、2 网格（右侧与下方，
 * 每行最后一列不留右侧）；color 为 0 时只留间距不画线，size 为像素
 */
public class ItemDecorationPowerful extends RecyclerView.ItemDecoration {

    private static final int HORIZONTAL_DIV = 0;
    private static final int VERTICAL_DIV = 1;
    private static final int GRID_DIV = 2;

    private final int orientation;
    private final int size;
    private final Paint paint;

    public ItemDecorationPowerful(int orientation, int color, int size) {
        this.orientation = orientation;
        this.size = size;
        // A colour of 0, fully transparent black, means spacing only: paint stays null and onDraw
        // returns at once.
        if (color != 0) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint = null;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        switch (orientation) {
            case HORIZONTAL_DIV:
                outRect.set(0, 0, size, 0);
                break;
            case VERTICAL_DIV:
                outRect.set(0, 0, 0, size);
                break;
            case GRID_DIV:
                int spanCount = getSpanCount(parent);
                int position = parent.getChildAdapterPosition(view);
                // Each item is counted as one span, so with 3 spans positions 2, 5 and 8 close a
                // row. NO_POSITION (-1), seen while an item is being removed, counts as not last.
                boolean lastColumn = position >= 0 && (position + 1) % spanCount == 0;
                // Every grid item, including the bottom row, gets the bottom gap.
                outRect.set(0, 0, lastColumn ? 0 : size, size);
                break;
            default:
                outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Also skips drawing when the gap is zero or negative.
        if (paint == null || size <= 0) {
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Every child of a RecyclerView carries RecyclerView.LayoutParams, so the cast holds
            // and the margins can be added to the bounds.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getLeft() - params.leftMargin;
            int top = child.getTop() - params.topMargin;
            int right = child.getRight() + params.rightMargin;
            int bottom = child.getBottom() + params.bottomMargin;
            if (orientation == VERTICAL_DIV || orientation == GRID_DIV) {
                // In a grid the bottom bar is lengthened by size to fill the corner under the
                // right gap; for a child with right 100 and size 2, it runs to 102.
                c.drawRect(left, bottom, right + (orientation == GRID_DIV ? size : 0), bottom + size, paint);
            }
            if (orientation == HORIZONTAL_DIV || orientation == GRID_DIV) {
                // The vertical bar spans the child's height, margins included, inside the right
                // gap.
                c.drawRect(right, top, right + size, bottom, paint);
            }
        }
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // Without a GridLayoutManager the span count is 1, so every item is last in its row and
        // gets no right gap.
        return 1;
    }
}
