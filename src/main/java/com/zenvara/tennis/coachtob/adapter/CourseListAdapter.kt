/*
 * Binds CourseListDataX records into item_coach_man_list rows and registers tv_job for item-child
 * clicks. Two derived parts appear: a lesson-number suffix added only when num is nonzero, and a
 * card-deduction label chosen from isLeft.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CourseListDataX

class CourseListAdapter(mData: MutableList<CourseListDataX>) : BaseQuickAdapter<CourseListDataX, BaseViewHolder>(
    R.layout.item_coach_man_list, mData) {


    init {
        addChildClickViewIds(R.id.tv_job)
    }

    override fun convert(holder: BaseViewHolder, item: CourseListDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.name)
        if (item.num == 0){
            holder.setText(R.id.tv_phone, item.startTime)
        }else{
            holder.setText(R.id.tv_phone, item.startTime+"    第${item.num}节课")
        }
        // Only an isLeft of 1 picks the deducting label. A value of 0, or any other value, gets
        // the non-deducting one.
        if (item.isLeft == 1) {
            holder.setText(R.id.tv_del, "扣次卡")
        } else {
            holder.setText(R.id.tv_del, "不扣次卡")
        }
    }

}
