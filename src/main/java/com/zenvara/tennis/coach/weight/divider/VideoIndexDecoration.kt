package com.zenvara.tennis.coach.weight.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the video index entries: 10dp after every entry but the last.
 */
class VideoIndexDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val density = view.resources.displayMetrics.density
        outRect.set(0, 0, if (position < (parent.adapter?.itemCount ?: 0) - 1) (10 * density).toInt() else 0, 0)
    }
}
