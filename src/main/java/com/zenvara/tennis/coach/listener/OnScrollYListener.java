package com.zenvara.tennis.coach.listener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * Reports how far a list has scrolled from its top, in px, while it scrolls.
 */
public abstract class OnScrollYListener implements AbsListView.OnScrollListener {

    private final ListView listView;
    private final SparseIntArray itemHeights = new SparseIntArray();

    public OnScrollYListener(ListView listView) {
        this.listView = listView;
    }

    protected abstract void onScrollY(int verticalOffset);

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        View first = listView.getChildAt(0);
        if (first == null) {
            onScrollY(0);
            return;
        }
        itemHeights.put(firstVisibleItem, first.getHeight());
        int offset = -first.getTop();
        for (int i = 0; i < firstVisibleItem; i++) {
            offset += itemHeights.get(i, first.getHeight());
        }
        onScrollY(offset);
    }
}
