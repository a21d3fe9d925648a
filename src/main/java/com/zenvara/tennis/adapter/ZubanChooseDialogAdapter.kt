/*
 * Shows class choices as "name | lessons" labels styled by each item's buttonType. After choosed
 * runs, the tapped item is the only chosen one, and unavailable items keep their state.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BanzuChooseListData

class ZubanChooseDialogAdapter(mData: MutableList<BanzuChooseListData>) :
    BaseQuickAdapter<BanzuChooseListData, BaseViewHolder>(R.layout.item_incation_dialog, mData) {

    /**
     * Values stored in buttonType: plain, chosen, and unavailable, which is drawn like plain but
     * greyer and cannot be picked.
     */
    companion object {
        val NORMAL = 0

        val CHOICE = 1

        val NOT_AVAILABLE = 2
    }

    override fun convert(holder: BaseViewHolder, item: BanzuChooseListData) {
        val textView = holder.getView<TextView>(R.id.tv_text)
        textView.text = item.name + " | " + item.min + "节课"
        // A buttonType outside these three values sets no colour or background, so the view keeps
        // whatever an earlier row left on it.
        when (item.buttonType) {
            NORMAL -> {
                textView.setTextColor(Color.parseColor("#808080"))
                textView.setBackgroundResource(R.drawable.incation_item_nor)
            }
            CHOICE -> {
                textView.setTextColor(Color.parseColor("#39B7FF"))
                textView.setBackgroundResource(R.drawable.incation_item_choose)
            }
            NOT_AVAILABLE -> {
                textView.setTextColor(Color.parseColor("#D0D0D0"))
                textView.setBackgroundResource(R.drawable.incation_item_nor)
            }

        }

    }

    /**
     * Does nothing for an unavailable item; otherwise it resets every other selectable item to
     * plain and marks this one chosen, so [1, 0, 2] becomes [0, 1, 2] for position 1, then redraws
     * the list.
     */
    fun choosed(position: Int) {
        if (data.get(position).buttonType == NOT_AVAILABLE) {
            return
        }
        for (i in data) {
            if (i.buttonType != NOT_AVAILABLE) {
                i.buttonType = NORMAL
            }
        }
        data.get(position).buttonType = CHOICE
        notifyDataSetChanged()
    }

}
