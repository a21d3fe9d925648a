/*
 * Reserves a gap after every item except the last, below it when vertical and to its right when
 * horizontal, and paints that gap with a solid colour in onDraw. The offsets from getItemOffsets
 * and the rectangles from onDraw must describe the same space, so both skip the last adapter
 * position.
 */
package com.zenvara.tennis.coach.weight.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A divider of [dividerHeight] px in [dividerColor] between the items of a list laid out in
 * [orientation] (LinearLayoutManager.VERTICAL or HORIZONTAL). A colour of -1 leaves the gap
 * blank.
 */
class RecycleViewDivider(
    context: Context,
    private val orientation: Int,
    private val dividerHeight: Int,
    dividerColor: Int
) : RecyclerView.ItemDecoration() {

    /**
     * A null paint makes onDraw return at once, so only the offset space remains. Color.WHITE is
     * also -1, so passing white leaves the gap blank too.
     */
    private val paint: Paint? = if (dividerColor == -1) null else Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dividerColor
        style = Paint.Style.FILL
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The last item gets a zero offset, matching the continue in onDraw, so no divider trails
        // the list.
        if (parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerHeight)
        } else {
            outRect.set(0, 0, dividerHeight, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val p = paint ?: return
        // Only attached children are visited, so dividers are drawn for the rows on screen and not
        // for the whole adapter.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) == (parent.adapter?.itemCount ?: 0) - 1) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts below the child's bottom margin and spans the parent's width
                // inside its padding. For example, bottom 200, margin 4 and height 2 fill y 204 to
                // 206.
                val top = child.bottom + params.bottomMargin
                c.drawRect(parent.paddingLeft.toFloat(), top.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), (top + dividerHeight).toFloat(), p)
            } else {
                val left = child.right + params.rightMargin
                c.drawRect(left.toFloat(), parent.paddingTop.toFloat(),
                    (left + dividerHeight).toFloat(), (parent.height - parent.paddingBottom).toFloat(), p)
            }
        }
    }
}
