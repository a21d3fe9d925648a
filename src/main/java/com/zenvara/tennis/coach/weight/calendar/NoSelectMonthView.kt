/*
 * Draws a month grid that never highlights the selected day: onDrawSelected paints nothing and
 * onDrawScheme is empty, so all drawing happens in onDrawText. For each cell it paints a filled
 * circle behind today's number and draws the number a sixth of a cell above the base line. Days
 * with a scheme also get a small dot near the bottom of the cell. The circle radius comes from
 * onPreviewHook, and the dot size and offset come from density-scaled values computed on first
 * use.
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
 * 自定义 MonthView，不绘制选中状态，当天绘制圆形背景，标记日期在底部绘制圆点
 *
 */
class NoSelectMonthView(context: Context) : MonthView(context) {

    /**
     * 标记圆点的画笔
     */

    private val mPointPaint = Paint()/**
     * 标记实心圆的半径
     */
    private val mPointRadius by lazy {
        dipToPx(context, 2f).toFloat()
    }

    /**
     * 标记实心圆纵向位置的间距单位
     */
    private val padding  by lazy {
        dipToPx(context, 3f)
    }

    /**
     * 圆的半径
     */
    private var radius:Int = 0

    /**
     * 当前日期背景画笔
     */
    private val mCurrentDayPaint = Paint()

    init{
        mPointPaint.isAntiAlias = true;
        mPointPaint.style = Paint.Style.FILL;
        mPointPaint.textAlign = Paint.Align.CENTER;
        mPointPaint.color = Color.RED;

        mCurrentDayPaint.isAntiAlias = true;
        mCurrentDayPaint.style = Paint.Style.FILL;
        // The hex literal is a Long in Kotlin, so toInt() is needed to pass it as an ARGB Int
        // color.
        mCurrentDayPaint.color = 0xFFEAEAEA.toInt() ;


        setLayerType(View.LAYER_TYPE_SOFTWARE, mSelectedPaint)
        mSelectedPaint.maskFilter = (BlurMaskFilter(28f, BlurMaskFilter.Blur.SOLID))
    }

    override fun onPreviewHook() {
        radius = Math.min(mItemWidth, mItemHeight / 11 * 5)
    }

    /**
     * 绘制日期文本、当天背景及标记圆点
     *
     * @param canvas     canvas
     * @param calendar   日历calendar
     * @param x          日历Card x起点坐标
     * @param y          日历Card y起点坐标
     * @param hasScheme  是否有标记
     * @param isSelected 是否选中
     */override fun onDrawText(
        canvas: Canvas,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean,
        isSelected: Boolean
    ) {
        val cx: Int = x + mItemWidth / 2
        val cy: Int = y + mItemHeight / 2
        // Subtracting a sixth of the height raises the text; with a 120 px cell the baseline moves
        // 20 px up.
        val top: Int = y - mItemHeight / 6
        if (calendar!!.isCurrentDay()) {
            // The circle is drawn before the text so the number stays on top of it.
            canvas?.drawCircle(
                cx.toFloat(),
                cy.toFloat(),
                radius.toFloat(),
                mCurrentDayPaint
            )
        }

        // Every day uses the select text paint, whether or not it is today or in the current
        // month.
        canvas.drawText(
            calendar.getDay().toString(),
            cx.toFloat(),
            mTextBaseLine + top,
            mSelectTextPaint
        )
        if (calendar.hasScheme()) {
            // The dot turns white on today so it shows against the filled circle; with a 9 px
            // padding and a 150 px cell it sits at y + 96.
            mPointPaint.color = if(calendar.isCurrentDay) Color.WHITE else Color.RED
            canvas!!.drawCircle(
                (x + mItemWidth / 2).toFloat(),
                (y + mItemHeight - padding * 6).toFloat(),
                mPointRadius, mPointPaint
            )
        }

     }

    private fun dipToPx(context: Context, dpValue: Float): Int {
        val scale: Float = context.getResources().getDisplayMetrics().density
        return (dpValue * scale + 0.5f).toInt() ;
    }


     override fun onDrawScheme(canvas: Canvas?, calendar: Calendar, x: Int, y: Int) {

    }

    override fun onDrawSelected(
        canvas: Canvas?,
        calendar: Calendar,
        x: Int,
        y: Int,
        hasScheme: Boolean
    ): Boolean {
        // Nothing is drawn for the selection, and returning true lets drawing go on.
        return true
    }


}
