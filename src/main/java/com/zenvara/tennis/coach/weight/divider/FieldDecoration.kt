package com.zenvara.tennis.coach.weight.divider

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the venue list: 12dp on both sides, 12dp under every row.
 */
class FieldDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val density = view.resources.displayMetrics.density
        outRect.set((12 * density).toInt(), if (position == 0) (12 * density).toInt() else 0, (12 * density).toInt(), (12 * density).toInt())
    }
}
