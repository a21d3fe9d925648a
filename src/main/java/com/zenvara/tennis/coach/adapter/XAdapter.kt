package com.zenvara.tennis.coach.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

/**
 * Column heads of the booking board, one court each; items are "courtName#courtTypeName".
 */
class XAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_x, mData) {

    override fun convert(helper: BaseViewHolder, item: String) {
        val parts = item.split("#")
        helper.setText(R.id.tvXName, parts[0])
        helper.setText(R.id.tvXType, if (parts.size > 1) parts[1] else "")
    }
}
