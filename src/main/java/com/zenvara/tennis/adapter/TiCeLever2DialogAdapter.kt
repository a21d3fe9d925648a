/*
 * Lists venue options in a dialog. Each row is labelled with its desc and, when time is present, "
 * | " and the time, so desc A with time 9:00 shows "A | 9:00". Colors and background follow
 * buttonType as in the other dialog adapters. There is no selection method here, so changing the
 * choice means updating buttonType on the items and notifying the adapter from outside it.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo

class TiCeLever2DialogAdapter(data: MutableList<ChildrenClassVenuesViewVo>) :
    BaseQuickAdapter<ChildrenClassVenuesViewVo, BaseViewHolder>(
        R.layout.item_incation_dialog,
        data
    ) {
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

    override fun convert(helper: BaseViewHolder, item: ChildrenClassVenuesViewVo) {
        val tvText = helper.getView<TextView>(R.id.tv_text)
        // isNullOrEmpty covers both a null and an empty time, so neither case leaves a trailing
        // separator.
        if (item.time.isNullOrEmpty()) {
            tvText.text = item.desc
        } else {
            tvText.text = item.desc + " | " + item.time
        }
        val buttonType = item.buttonType
        if (buttonType == NORMAL) {
            tvText.setTextColor(Color.parseColor("#808080"))
            tvText.setBackgroundResource(R.drawable.incation_item_nor)
        } else if (buttonType == CHOICE) {
            tvText.setTextColor(Color.parseColor("#39B7FF"))
            tvText.setBackgroundResource(R.drawable.incation_item_choose)
        } else if (buttonType == NOT_AVAILABLE) {
            tvText.setTextColor(Color.parseColor("#D0D0D0"))
            tvText.setBackgroundResource(R.drawable.incation_item_nor)
        }
    }

}
