/*
 * Draws a month grid in which each day number is centered in its cell, the selected day sits on a
 * blurred halo circle, and days with a scheme get a small dot near the bottom of the cell.
 * onPreviewHook sizes the circle from the cell before drawing and onDrawSelected paints it.
 * Because onDrawSelected returns true, the base class goes on to call onDrawScheme, which paints
 * the dot white over the halo or red elsewhere. The dot size and offset come from density-scaled
 * values computed lazily on first use.
 */
package com.zenvara.tennis.coach.weight.calendar

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.MonthView

/**
 * 自定义 MonthView，选中日期绘制带光晕的圆形背景，标记日期在底部绘制圆点
 *
 */
class CustomMonthView(context: Context) : MonthView(context) {

    /**
     * 标记圆点的画笔
     */

    private val mPointPaint = Paint()/**
     * 标记实心圆的半径
     */
    private val mPointRadius by lazy {
        // 2 dp converted to pixels, for example 6 px at density 3.0, where 6.5 is truncated.
        dipToPx(context, 2f).toFloat()
    }

    /**
     * 标记实心圆纵向位置的间距单位
     */
    private val padding  by lazy {
        // Vertical step unit of 3 dp, for example 9 px at density 3.0; onDrawScheme lifts the dot
        // five of these steps above the bottom of the cell.
        dipToPx(context, 3f)
    }

    /**
     * 圆的半径
     */
    private var radius:Int = 0

        init {
            mPointPaint.isAntiAlias = true
            mPointPaint.style = Paint.Style.FILL
            mPointPaint.textAlign = Paint.Align.CENTER

            // The blur mask filter only shows on a software layer; the selected paint then gets a
            // solid blur of radius 28 that forms the halo.
            setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)
            mSelectedPaint.setMaskFilter(BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID))
        }

    override fun onPreviewHook() {
        // A 100 x 110 cell gives 110 / 11 * 5 = 50 and min(100, 50) = 50; dividing before
        // multiplying drops any remainder.
        radius = Math.min(mItemWidth, mItemHeight / 11 * 5)
    }
    /**
     * 绘制日期文本
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */
    override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        var cx = x + mItemWidth / 2 /** 计算中间位置  */
        val cy = mItemHeight / 2
        val top = mItemHeight / 6

        if (isSelected) { /** 选中状态文本的颜色及绘制  */
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                mSelectTextPaint
            )

        } else {
            /** 当天优先，其次当月，最后其他月份  */
            canvas!!.drawText(
                calendar.day.toString(),
                cx.toFloat(),
                mTextBaseLine + y,
                if (calendar.isCurrentDay) mCurDayTextPaint else if (calendar.isCurrentMonth) mCurMonthTextPaint else mOtherMonthTextPaint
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


    /**
     * 绘制标记圆点，选中时为白色，否则为红色
     *
     * @param canvas   canvas
     * @param calendar 日历calendar
     * @param x        日历Card x起点坐标
     * @param y        日历Card y起点坐标
     */
    override fun onDrawScheme(canvas: Canvas?, calendar: Calendar?, x: Int, y: Int) {
        // The dot turns white on the selected day so it stays visible on the halo circle, and is
        // red on every other day.
        val isSelectedDay = isSelected(calendar)
         mPointPaint.color = if(isSelectedDay) Color.WHITE else Color.RED
        if (canvas != null) {
            // With a 150 px cell and a padding of 9 px, the dot centre lands at y + 150 - 45 = y +
            // 105.
            canvas!!.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (y + mItemHeight - padding * 5).toFloat(),
                mPointRadius,
                mPointPaint
            )
        }

    }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale: Float = context.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds positive values to the nearest pixel.
        return (dpValue * scale + 0.5f).toInt() ;
    }



}
