// Stand-in for XRefreshView (com.andview.refreshview.utils.Utils): list helpers the footers use.
package com.andview.refreshview.utils;

import androidx.recyclerview.widget.RecyclerView;

public class Utils {
    /** Whether the list's items fill it, so it can scroll. */
    public static boolean isRecyclerViewFullscreen(RecyclerView recyclerView) {
        return recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1);
    }
}
