/*
 * Lists teaching plans with their name, description and lesson count, in one of two modes set by
 * isToTeachingPlanCourseList. In pick mode a tap stores the row in selectItem and rebinds all rows
 * to move the mark, and getSelectItemTeachingPlan returns that plan. In pass-through mode the mark
 * is hidden, a tag is shown, and a tap only forwards the index to the item click listener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**
 * 选择教学计划适配器
 */
class SelectTeachingPlanAdapter constructor(mContext: Context) : BaseRecycleAdapter<TeachingPlanDetailEntity, SelectTeachingPlanAdapter.CityHolder>(mContext) {


    /**选中项*/
    var selectItem = -1;
    /**
     * Must be set before rows bind, because binding reads it for both the tap action and which
     * views are shown.
     */
    var isToTeachingPlanCourseList = false;


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_teaching_plan, parent, false);
        return CityHolder(view)

    }

    /**
     * Returns null while selectItem is below 0, that is, before any pick.
     */
    fun getSelectItemTeachingPlan(): TeachingPlanDetailEntity? {
        return if (selectItem >= 0) {
            getItem(selectItem)
        } else {
            null;
        }
    }


    override fun onBindViewHolder(holder: CityHolder, position: Int) {

        // When the item is null, the texts, mark state and tap handler are left unset for this
        // row.
        getItem(position)?.let {
            holder.tvTeachingPlanName.text = it.name
            holder.tvIntroduction.text = it.discription
            holder.tvCourseCount.text = "${it.num}节课"
            holder.ivSelect.isSelected = selectItem == position
            holder.itemView.setOnClickListener {
                if (isToTeachingPlanCourseList) {
                    itemClickListener?.onItemClick(position)
                } else {
                    selectItem = position;
                    notifyDataSetChanged()
                }
            }
        }
        // INVISIBLE keeps the mark's space, so the row layout is the same in both modes.
        holder.ivSelect.visibility = if (isToTeachingPlanCourseList) View.INVISIBLE else View.VISIBLE
        holder.tv_tag.visibility = if (isToTeachingPlanCourseList) View.VISIBLE else View.GONE

    }


    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvTeachingPlanName: TextView = itemView.findViewById(R.id.tv_teaching_plan_name)
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        val tvIntroduction: TextView = itemView.findViewById(R.id.tv_introduction)
        val tvCourseCount: TextView = itemView.findViewById(R.id.tv_course_count)
        val tv_tag: TextView = itemView.findViewById(R.id.tv_tag)
    }
}
