/*
 * Lists DataX students in item_order_add_student rows with name and mobile. The add and tv_course
 * views are both registered, so the item-child click listener gets taps on each and tells them
 * apart by view id.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.DataX

class OrderAddStudentAdapter(mData: MutableList<DataX>) :
        BaseQuickAdapter<DataX, BaseViewHolder>(
            R.layout.item_order_add_student, mData) {
    init {
        addChildClickViewIds(R.id.add)
        addChildClickViewIds(R.id.tv_course)
    }

    override fun convert(holder: BaseViewHolder, item: DataX) {
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_phone,item.mobile)

    }

}
