/*
 * Renders each report-standard row as its name, goal and formatted score, plus a label whose text,
 * background and color depend on the score's band.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.Item1
import com.syvolio.man.utils.VerifyUtils

/**
 * 报告标准adapter
 */
class TiceReportStandardAdapter(data : MutableList<Item1>) :BaseQuickAdapter<Item1, BaseViewHolder>(R.layout.item_tice_report,data) {
    override fun convert(helper: BaseViewHolder, item: Item1) {
        helper.setText(R.id.tv_nameItem,item.name)
        helper.setText(R.id.tv_goalItem,item.goal)
        helper.setText(R.id.et_scoreItem,VerifyUtils.isIntNum(item.score.toDouble()))
        initlable(helper.getView(R.id.tv_labelItem),item.score)
    }

    /**
     * The score string is parsed as a float, so a non-numeric score throws NumberFormatException.
     * From 66.1 to 100 the label is 是好苗子 in #FF7800 on bg1; from 33.1 to 66 it is 能力突出, and from 0
     * to 33 it is 一般平均, both in #32C8C8 on bg2. For example 70 takes the first band and 50 the
     * second.
     */
    private fun initlable(textView: TextView, s: String) {
        val type = s.toFloat()
        if (66.1f <= type && type <= 100)  {
            textView.text = "是好\n苗子"
            textView.setBackgroundResource(R.drawable.shape_score_bg1)
            textView.setTextColor(Color.parseColor("#FF7800"))
        }else  if (33.1f <= type && type <= 66){
            textView.text = "能力\n突出"
            textView.setBackgroundResource(R.drawable.shape_score_bg2)
            textView.setTextColor(Color.parseColor("#32C8C8"))
        }else if (0 <= type && type <= 33){
            textView.text = "一般\n平均"
            textView.setBackgroundResource(R.drawable.shape_score_bg2)
            textView.setTextColor(Color.parseColor("#32C8C8"))
        }
    }
}
