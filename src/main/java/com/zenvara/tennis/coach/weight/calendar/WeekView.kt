/*
 * Header row of weekday labels for the calendar, built from a layout inflated into the bar itself.
 * onWeekStartChange relabels each child TextView for the chosen first weekday. onDateSelected
 * moves the selected state from the last highlighted child to the one matching the picked date and
 * keeps its index in preSelectIndex.
 */
package com.zenvara.tennis.coach.weight.calendar

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.WeekBar

/**
 * 自定义 WeekBar
 *
 */
class WeekView : WeekBar {

    /**
     * Index of the child currently marked selected; it starts at 0, so the first selection clears
     * child 0.
     */
    private var preSelectIndex : Int = 0
    constructor(context: Context) : super(context){
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true)
        setBackgroundColor(Color.WHITE)
    }

    /**
     * 选中日期时，取消上一个选中项并选中对应的星期
     */
    override fun onDateSelected(calendar: Calendar?, weekStart: Int, isClick: Boolean) {
          val preSelect: View = getChildAt(preSelectIndex)
          preSelect.isSelected = false
        val nowSelectIndex = getViewIndexByCalendar(calendar, weekStart);
          val nowSelect = getChildAt( nowSelectIndex)
          nowSelect.isSelected = true
          preSelectIndex = nowSelectIndex
     }

    override fun onWeekStartChange(weekStart: Int) {
        for (i in 0 until childCount) {
            val mTextView = getChildAt(i) as TextView
            mTextView.setText(getWeekString(i, weekStart))
        }

    }

    /**
     * 获取星期文本
     *
     * @param currentDay 位置
     * @param weekStart  周起始
     * @return 星期文本
     */
    private fun getWeekString(currentDay: Int, weekStart: Int): String {
        val weekString = context.resources.getStringArray(R.array.week_bar)
        if (weekStart == 1) {
            return weekString[currentDay] //周日开始
        } else if (weekStart == 2) {
            // Shifts by one and wraps: position 0 reads entry 1, and position 6 reads entry 0.
            return  weekString[if((currentDay==6)) 0 else currentDay+1] ;//周一起始
        } else {
            // Any other week start shifts the other way: position 0 reads entry 6, and position 1
            // reads entry 0.
            return  weekString[if((currentDay==0)) 6 else currentDay-1] ;

        }
    }

}
