/*
 * Shows selectable venue options as text chips coloured by buttonType, and choosed keeps at most
 * one of them selected. Each row reads desc, then time with a minutes suffix. The codes NORMAL,
 * CHOICE and NOT_AVAILABLE give grey, blue or light-grey text with the matching background.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo

class IncutionDaysDialogAdapter(mData: MutableList<ChildrenClassVenuesViewVo>) :
    BaseQuickAdapter<ChildrenClassVenuesViewVo, BaseViewHolder>(
        R.layout.item_incation_dialog,
        mData
    ) {
    /**
     * These are the buttonType codes. Any other value skips the when block, so a recycled view
     * keeps the colour and background from its earlier binding.
     */
    companion object {
        val NORMAL: Int = 0
        val CHOICE: Int = 1
        val NOT_AVAILABLE: Int = 2
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassVenuesViewVo) {
        val tvText = holder.getView<TextView>(R.id.tv_text)
        tvText.text = item.desc + "   |   " + item.time + "分钟"
        when (item.buttonType) {
            NORMAL -> {
                tvText.setTextColor(Color.parseColor("#808080"))
                tvText.setBackgroundResource(R.drawable.incation_item_nor)
            }
            CHOICE -> {
                tvText.setTextColor(Color.parseColor("#39B7FF"))
                tvText.setBackgroundResource(R.drawable.incation_item_choose)
            }
            NOT_AVAILABLE -> {
                tvText.setTextColor(Color.parseColor("#D0D0D0"))
                tvText.setBackgroundResource(R.drawable.incation_item_nor)
            }
        }
    }

    /**
     * Example: with types [0,1,2], choosed(0) gives [1,0,2], while choosed(2) changes nothing
     * because an unavailable item cannot be selected. The position must be a valid index. The
     * whole list is redrawn after a change.
     */
    fun choosed(position: Int) {
        //不可选不能选中
        if (data[position].buttonType != NOT_AVAILABLE) {
            // Every selectable item is reset to NORMAL first, so the earlier selection is cleared
            // and only one CHOICE remains.
            for (data in data) {
                if (data.buttonType != NOT_AVAILABLE) {
                    data.buttonType = NORMAL
                }
            }
            data[position].buttonType = CHOICE
            notifyDataSetChanged()
        }
    }
}
