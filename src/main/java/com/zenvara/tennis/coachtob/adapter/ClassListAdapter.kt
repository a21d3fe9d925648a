/*
 * Lists the coach's classes with creation time, name and description, and colours a status label
 * by training state. Only the look button is clickable as a child view.
 */
package com.zenvara.tennis.coachtob.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ClassListDataX

//我的班级列表
class ClassListAdapter(mData: MutableList<ClassListDataX>) :
    BaseQuickAdapter<ClassListDataX, BaseViewHolder>(
        R.layout.item_coach_man_list,
        mData
    ) {
    /**
     * tv_look is the only child view that produces item-child click callbacks.
     */
    init {
        addChildClickViewIds(R.id.tv_look)
    }

    override fun convert(holder: BaseViewHolder, item: ClassListDataX) {
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, item.desc)
        // State 1 shows the in-training label and state 2 shows the ended label. Any other state
        // sets neither text nor colour, so tv_state keeps what it last held.
        if (item.state == 1) {
            holder.setText(R.id.tv_state, "在训中")
            holder.setTextColor(R.id.tv_state, Color.parseColor("#64d2d2"))
        } else if (item.state == 2) {
            holder.setText(R.id.tv_state, "已结束")
            holder.setTextColor(R.id.tv_state, Color.parseColor("#994d4d4d"))
        }
    }
}
