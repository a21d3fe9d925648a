/*
 * Draws ChooseItemBean rows in the item_dialog_single_view layout, each with a title and a check
 * icon recomputed from isChecked on every bind.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChooseItemBean

class DialogItemViewAdapter(mData: MutableList<ChooseItemBean>) :
    BaseQuickAdapter<ChooseItemBean, BaseViewHolder>(
        R.layout.item_dialog_single_view, mData
    ) {

    override fun convert(holder: BaseViewHolder, item: ChooseItemBean) {

        holder.setText(R.id.title,item.text)
        // An icon is set in either case, so a reused row view never keeps the check state of the
        // item it showed before.
        if (item.isChecked)
            holder.setImageResource(R.id.iv_checked,R.drawable.ic_chuck_blue_blue)
        else
            holder.setImageResource(R.id.iv_checked,R.drawable.ic_check_n)
    }
}
