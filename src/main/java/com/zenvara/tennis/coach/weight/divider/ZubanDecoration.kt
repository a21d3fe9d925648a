package com.zenvara.tennis.coach.weight.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap between the pictures of a horizontal photo strip: every picture but the first is set 8dp from the one before it.
 */
class ZubanDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val density = view.resources.displayMetrics.density
        outRect.set(if (position > 0) (8 * density).toInt() else 0, 0, 0, 0)
    }
}
