/*
 * Fills each item_course_jilu row from a CourseJiluDataX with its creation time, name and
 * start-time line, and registers tv_job for item-child clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CourseJiluDataX

class CourseJiluAdapter(mData: MutableList<CourseJiluDataX>) : BaseQuickAdapter<CourseJiluDataX, BaseViewHolder>(
    R.layout.item_course_jilu, mData) {


    init {
        addChildClickViewIds(R.id.tv_job)
    }

    override fun convert(holder: BaseViewHolder, item: CourseJiluDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.name)
        // When num is 0, only the start time is shown. When num is 3, the start time is followed
        // by four spaces and the lesson-number text built around 3.
        if (item.num == 0){
            holder.setText(R.id.tv_phone, item.startTime)
        }else{
            holder.setText(R.id.tv_phone, item.startTime+"    第${item.num}节课")
        }

    }

}
