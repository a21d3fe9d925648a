/*
 * Draws one month of a calendar grid for the MonthView base class: each day number is centered in
 * its cell, and the selected day gets a filled circle drawn with a blurred paint so it shows a
 * halo. onPreviewHook works out the circle radius from the current cell size, and onDrawSelected
 * reads it later. Scheme marks are not drawn, since onDrawScheme is empty.
 */
package com.zenvara.tennis.coach.weight.calendar

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 自定义 MonthView，选中日期绘制带光晕的圆形背景
 *
 */
class BookManagerMonthView(context: Context) : MonthView(context) {

    /**
     * 圆的半径
     */
    private var radius:Int = 0

        /**
         * BlurMaskFilter only renders on a software layer, so the view switches to one before the
         * selected paint gets its solid blur of radius 28.
         */
        init {
            setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)
            mSelectedPaint.setMaskFilter(BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID))
        }

    override fun onPreviewHook() {
        // Integer division runs first: a 100 x 120 cell gives 120 / 11 = 10, times 4 = 40, and
        // min(100, 40) = 40.
        radius = Math.min(mItemWidth, mItemHeight / 11 * 4)
    }

    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        var cx = x + mItemWidth / 2 /** 计算中间位置  */
         if (isSelected) {
            canvas!!.drawText(
                calendar!!.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                mSelectTextPaint
            )
        } else {
             canvas!!.drawText(
                calendar!!.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar!!.isCurrentDay) mCurDayTextPaint else if (calendar!!.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
            )
        }
    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        val cx = (x + mItemWidth / 2).toFloat()
        val cy = (y + mItemHeight / 2).toFloat()
        canvas?.drawCircle(cx, cy, radius.toFloat(), mSelectedPaint)
        return true ;
    }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale: Float = context.getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt() ;
    }


    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {

    }


}
