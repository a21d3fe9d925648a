/*
 * Lists candidate students by name and mobile number for adding to a class. Two per-row actions,
 * cancel and course, are delivered through the item-child click listener.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.DataX

/**
 * Same binding and click ids as CourseAddStudentAdapter; only the row layout differs.
 */
class ClassAddStudentAdapter(mData: MutableList<DataX>) :
    BaseQuickAdapter<DataX, BaseViewHolder>(R.layout.item_add_student, mData) {
    init {
        addChildClickViewIds(R.id.tv_cancel)
        addChildClickViewIds(R.id.tv_course)
    }

    override fun convert(holder: BaseViewHolder, item: DataX) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, item.mobile)
    }
}
