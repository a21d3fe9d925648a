/*
 * Adds a bottom gap to every list row except the adapter's last, converting the dp value to
 * pixels.
 */
package com.zenvara.tennis.coach.weight.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gap of [space] dp under every notice but the last.
 */
class NoticeListDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // For example, with 5 items last is 4, so rows 0 to 3 get the gap. With no adapter last is
        // -1, and no row gets one.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        val px = (space * view.resources.displayMetrics.density).toInt()
        outRect.set(0, 0, 0, if (position < last) px else 0)
    }
}
