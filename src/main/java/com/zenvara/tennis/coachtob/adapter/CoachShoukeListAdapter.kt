/*
 * Lists teaching sessions with creation time, course name, start time and, when present, the
 * lesson number. Each row's look button is reported through the item-child click listener.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ShoukeDataX

//授课班列表
class CoachShoukeListAdapter(mData: MutableList<ShoukeDataX>) :
    BaseQuickAdapter<ShoukeDataX, BaseViewHolder>(R.layout.item_coach_shouke_list, mData) {
    init {
        addChildClickViewIds(R.id.tv_look)
    }

    override fun convert(holder: BaseViewHolder, item: ShoukeDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.jiaowuCourse.name)
        // num 0 shows only the start time. Otherwise the lesson number is appended; for example,
        // num 3 yields the start time followed by "第3节课".
        if (item.jiaowuCourse.num == 0) {
            holder.setText(R.id.tv_phone, "开始时间: " + item.jiaowuCourse.startTime)
        } else {
            holder.setText(
                R.id.tv_phone,
                ("开始时间: " + item.jiaowuCourse.startTime) + "    第" + item.jiaowuCourse.num + "节课"
            )
        }
    }
}
