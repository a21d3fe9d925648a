/*
 * Draws an optional red dot near the top of a radio button, placed relative to its horizontal
 * centre; setShowSmallDot switches it and redraws.
 */
package com.zenvara.tennis.recruit.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A bottom-bar tab that can show a small red dot at its top right (unread messages).
 */
class AppRadioButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatRadioButton(context, attrs) {

    private var showSmallDot = false
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }

    fun setShowSmallDot(show: Boolean) {
        showSmallDot = show
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (showSmallDot) {
            // Radius is 4dp in pixels, for example 12px at density 3.
            val r = 4 * resources.displayMetrics.density
            // The centre sits 3r right of the middle and 2r below the top, for example (186, 24)
            // for a 300px-wide button at density 3.
            canvas.drawCircle(width / 2f + 3 * r, 2 * r, r, dotPaint)
        }
    }
}
