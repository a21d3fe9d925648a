/*
 * Shows UserCourseDataX entries with the creation time, name and start time of their nested
 * jiaowuCourse. A lesson number is added when one is set.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.UserCourseDataX

class UserCourseAdapter(mData:MutableList<UserCourseDataX>):BaseQuickAdapter<UserCourseDataX,BaseViewHolder>(R.layout.item_user_course,mData) {
    override fun convert(holder: BaseViewHolder, item: UserCourseDataX) {
        holder.setText(R.id.tv_date,"创建时间: "+item.jiaowuCourse.addTime)
        holder.setText(R.id.tv_name,item!!.jiaowuCourse.name)
        // num 0 shows only the start time. num 3 adds "第3节课" after four spaces.
        if(item.jiaowuCourse.num==0){
            holder.setText(R.id.tv_start,"开始时间: "+item!!.jiaowuCourse.startTime)
        }else{
            holder.setText(R.id.tv_start,"开始时间: "+item!!.jiaowuCourse.startTime+"    第${item.jiaowuCourse.num}节课")
        }
    }
}
