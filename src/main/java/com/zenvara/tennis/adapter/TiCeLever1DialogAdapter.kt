/*
 * Lists incubation items in a dialog as single-select buttons labelled by name, styled grey, blue
 * or light grey from each item's buttonType. choosed moves the CHOICE mark to a tapped row and
 * redraws the whole list. Rows marked NOT_AVAILABLE are never changed by it, so they stay disabled
 * through every selection.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.IncubationDataBean

class TiCeLever1DialogAdapter(data: MutableList<IncubationDataBean>) :
    BaseQuickAdapter<IncubationDataBean, BaseViewHolder>(R.layout.item_incation_dialog, data) {
    companion object {
        /**
         * 未选择
         */
        val NORMAL = 0
        /**
         * 已选择
         */
        val CHOICE = 1

        /**
         * 不可用
         */
        val NOT_AVAILABLE = 2
    }

    /**
     * 是否是约次项目类型
     */
    var isYueCiStyle = false

    override fun convert(helper: BaseViewHolder, item: IncubationDataBean) {
        val tvText = helper.getView<TextView>(R.id.tv_text)
        tvText.text = item.name
        val type = item.buttonType
        // Each bind sets both text color and background, so recycled views never keep a previous
        // row's style for these three states.
        if (type == NORMAL) {
            tvText.setTextColor(Color.parseColor("#808080"))
            tvText.setBackgroundResource(R.drawable.incation_item_nor)
        } else if (type == CHOICE) {
            tvText.setTextColor(Color.parseColor("#39B7FF"))
            tvText.setBackgroundResource(R.drawable.incation_item_choose)
        } else if (type == NOT_AVAILABLE) {
            tvText.setTextColor(Color.parseColor("#D0D0D0"))
            tvText.setBackgroundResource(R.drawable.incation_item_nor)
        }
    }


    /**
     * A tapped NOT_AVAILABLE row is ignored. Otherwise the other available rows are reset to
     * NORMAL before pos is marked, so one CHOICE remains; for example [2,1,0] with pos 2 becomes
     * [2,0,1].
     */
    fun choosed(pos: Int) {
        if (data[pos].buttonType != NOT_AVAILABLE) {
            for (incationDataBean in data) {
                if (incationDataBean.buttonType != NOT_AVAILABLE) {
                    incationDataBean.buttonType = NORMAL
                }
            }
            data[pos].buttonType = CHOICE
            // A full refresh is used because the earlier choice may sit anywhere in the list.
            notifyDataSetChanged()
        }
    }
}
