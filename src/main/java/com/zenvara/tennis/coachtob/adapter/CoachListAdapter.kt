/*
 * Lists coaches with creation time, name and mobile number. It reuses the class-list row layout
 * and its single clickable look button.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CoachListDataX

//管理教练列表
class CoachListAdapter(mData: MutableList<CoachListDataX>) :
    BaseQuickAdapter<CoachListDataX, BaseViewHolder>(
        R.layout.item_coach_man_list,
        mData
    ) {
    init {
        addChildClickViewIds(R.id.tv_look)
    }

    override fun convert(holder: BaseViewHolder, item: CoachListDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, item.mobile)
    }
}
