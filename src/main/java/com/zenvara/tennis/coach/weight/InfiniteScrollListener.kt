/*
 * Scroll listener that asks a subclass to load the next page when a downward scroll nears the
 * list's end; the subclass's loading and no-more flags stop repeated requests.
 */
package com.zenvara.tennis.coach.weight

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class InfiniteScrollListener

(private val layoutManager: RecyclerView.LayoutManager) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy < 0 || isLoading() || isNoMore())
            return

        val childCount = recyclerView.childCount
        val itemCount = layoutManager.itemCount

        // A staggered grid uses the smallest first fully visible position across spans; other
        // layout managers give null, so nothing loads.
        val firstVisibileItem = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            is StaggeredGridLayoutManager -> layoutManager.findFirstCompletelyVisibleItemPositions(null).minOrNull()

            else -> null
        }

        if (firstVisibileItem != null) {
            // Example: with 20 items, 8 attached children and first visible 11, 12 <= 12, so
            // loadMore runs.
            if (itemCount - childCount <= firstVisibileItem + VISIBLE_THRESHOLD) {
                loadMore()
            }
        }
    }

    abstract fun loadMore()

    abstract fun isLoading(): Boolean

    abstract fun isNoMore(): Boolean

    companion object {

        private val VISIBLE_THRESHOLD = 1
    }
}
