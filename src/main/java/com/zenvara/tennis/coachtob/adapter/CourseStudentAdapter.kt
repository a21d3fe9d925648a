/*
 * Shows each CourseStudentDataX as an item_course_student row holding the nested jiaowuStudent's
 * name and mobile. No child views are registered for child-click callbacks.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CourseStudentDataX

class CourseStudentAdapter(mData: MutableList<CourseStudentDataX>) : BaseQuickAdapter<CourseStudentDataX, BaseViewHolder>(
    R.layout.item_course_student, mData) {




    override fun convert(holder: BaseViewHolder, item: CourseStudentDataX) {
        holder.setText(R.id.tv_name, item.jiaowuStudent.name)
        holder.setText(R.id.tv_phone, item.jiaowuStudent.mobile)
    }

}
