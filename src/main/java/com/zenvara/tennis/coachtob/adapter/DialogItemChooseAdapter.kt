/*
 * Draws a single-choice dialog list in which each ChooseItemBean row shows a title and a check
 * icon derived from isChecked on every bind.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChooseItemBean

class DialogItemChooseAdapter(mData: MutableList<ChooseItemBean>) :
    BaseQuickAdapter<ChooseItemBean, BaseViewHolder>(
        R.layout.item_dialog_single_choose, mData
    ) {

    override fun convert(holder: BaseViewHolder, item: ChooseItemBean) {

        holder.setText(R.id.title,item.text)
        // Both branches set the icon, because a recycled row view can still carry the previous
        // item's checked or unchecked image.
        if (item.isChecked)
            holder.setImageResource(R.id.iv_checked,R.drawable.ic_chuck_blue_blue)
        else
            holder.setImageResource(R.id.iv_checked,R.drawable.ic_check_n)
    }
}
