/*
 * Pins a copy of the top group's header over the list while scrolling. On each scroll it finds the
 * group of the first visible row, reports it to Scroll, and lets the update listener refill the
 * header view. It then measures and lays out the header, shifting it up when the next group's
 * header arrives. dispatchDraw then paints it over the rows.
 */
package com.zenvara.tennis.coach.view.list.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.zenvara.tennis.coach.view.list.controller.IDockingHeaderUpdateListener;

/**
 * An expandable list whose top group header stays docked at the top while its children scroll
 * under it; the next group's header pushes it away. Scroll reports the group at the top.
 */
public class DockingExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface Scroll {
        void listener(int position);
    }

    private View mDockingHeader;
    private IDockingHeaderUpdateListener mListener;
    private Scroll mScroll;
    /**
     * Set on each scroll. It is false while there is no adapter, no row or no group at the top,
     * and then nothing is drawn.
     */
    private boolean mDockingHeaderVisible;

    public DockingExpandableListView(Context context) {
        this(context, null);
    }

    public DockingExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list listens to its own scrolling. Setting another OnScrollListener replaces this
        // one and stops the header from updating.
        setOnScrollListener(this);
    }

    public void setDockingHeader(View header, IDockingHeaderUpdateListener listener) {
        mDockingHeader = header;
        mListener = listener;
        // Asks for a new layout so the list can draw again with the new header.
        requestLayout();
    }

    public void setScroll(Scroll scroll) {
        mScroll = scroll;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The header is drawn after the rows, so it covers them. It is never added as a child, so
        // it only gets a size through the measure and layout in onScroll.
        super.dispatchDraw(canvas);
        if (mDockingHeaderVisible && mDockingHeader != null) {
            drawChild(canvas, mDockingHeader, getDrawingTime());
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (getExpandableListAdapter() == null || totalItemCount == 0) {
            mDockingHeaderVisible = false;
            return;
        }
        // The first visible flat position is turned into its group. A position that belongs to no
        // group gives a negative value, and the header is hidden.
        int group = getPackedPositionGroup(getExpandableListPosition(firstVisibleItem));
        if (group < 0) {
            mDockingHeaderVisible = false;
            return;
        }
        if (mScroll != null) {
            mScroll.listener(group);
        }
        if (mDockingHeader == null) {
            return;
        }
        if (mListener != null) {
            mListener.onUpdate(mDockingHeader, group, isGroupExpanded(group));
        }
        int width = getWidth();
        // The header gets exactly the list's width and its own natural height.
        mDockingHeader.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int height = mDockingHeader.getMeasuredHeight();
        int offset = 0;
        int nextGroupFlat = getFlatListPosition(getPackedPositionForGroup(group + 1));
        // When the next group's header is the second visible row and its top is above the docked
        // header's bottom, the docked header slides up by the overlap. For example, a 60 px header
        // and a next row top of 40 give an offset of -20, so the header is laid out from -20 to
        // 40.
        if (nextGroupFlat - firstVisibleItem == 1) {
            View next = getChildAt(1);
            if (next != null && next.getTop() < height) {
                offset = next.getTop() - height;
            }
        }
        mDockingHeader.layout(0, offset, width, height + offset);
        mDockingHeaderVisible = true;
        // A redraw is requested because the header's content or position may have changed without
        // any row moving.
        invalidate();
    }
}
