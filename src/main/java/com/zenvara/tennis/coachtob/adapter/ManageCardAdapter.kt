/*
 * Binds CoachListDataX entries into item_manage_card_list rows showing creation time, name and
 * mobile. It registers tv_job so that taps on it reach the item-child click listener instead of
 * the row handler.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CoachListDataX

class ManageCardAdapter(mData: MutableList<CoachListDataX>) : BaseQuickAdapter<CoachListDataX, BaseViewHolder>(
    R.layout.item_manage_card_list, mData) {


    init {
        addChildClickViewIds(R.id.tv_job)
    }

    override fun convert(holder: BaseViewHolder, item: CoachListDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, item.mobile)
    }

}
