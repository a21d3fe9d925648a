/*
 * Lists score items as bulleted titles with their scores, and registers ll_itemScore as a child
 * click view for the host. setClickListener stores a ClickListenerInterface, which the adapter
 * itself only keeps and does not call.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ItemScore

class ItemTiceResultStandardAdapter(mData: MutableList<ItemScore>) :
    BaseQuickAdapter<ItemScore, BaseViewHolder>(R.layout.item_item_tice_result, mData) {
    private var clickListenerInterface: ClickListenerInterface? = null

    init {
        addChildClickViewIds(R.id.ll_itemScore)
    }


    override fun convert(holder: BaseViewHolder, item: ItemScore) {
        holder.setText(R.id.tv_itemDesc, "·" + item.title)
        // score is text parsed with toInt(). "0" shows blank and "85" shows as is, but a value
        // such as "7.5" or an empty string throws NumberFormatException.
        holder.setText(
            R.id.tv_itemScore,
            if (item.score.toInt() == 0) "" else item.score
        )
    }

    /**
     * 接口回调
     */
    interface ClickListenerInterface {
        fun doFocusChange(position: Int)
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        clickListenerInterface = clickListener
    }
}
