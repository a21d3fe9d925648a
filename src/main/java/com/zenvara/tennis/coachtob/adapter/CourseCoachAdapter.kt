/*
 * Binds each CourseCoachDataX to an item_course_coach row showing the nested coach's name and
 * mobile. It registers the delete and fee views so that taps on them reach the adapter's
 * item-child click listener.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CourseCoachDataX

class CourseCoachAdapter(mData: MutableList<CourseCoachDataX>) : BaseQuickAdapter<CourseCoachDataX, BaseViewHolder>(
    R.layout.item_course_coach, mData) {


    init {
        addChildClickViewIds(R.id.tv_del)
        addChildClickViewIds(R.id.tv_fei)
    }

    override fun convert(holder: BaseViewHolder, item: CourseCoachDataX) {
        holder.setText(R.id.tv_name, item.jiaowuCoach.name)
        holder.setText(R.id.tv_phone, item.jiaowuCoach.mobile)
        // The fee is appended to a fixed label, so a fee of 80 shows that label followed by 80.
        holder.setText(R.id.tv_fei, "编辑课时费: " + item.fee)
    }

}
