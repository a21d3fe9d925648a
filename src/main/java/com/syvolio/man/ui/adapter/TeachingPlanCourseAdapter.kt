/*
 * Shows courses as numbered cells and highlights one of them. selectPosition starts at 0, so the
 * first cell stays selected until a click moves the selection.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class TeachingPlanCourseAdapter(mContext: Context) : BaseRecycleAdapter<CourseEntity, TeachingPlanCourseAdapter.OperationDetailVideoHolder>(mContext) {
    inner class OperationDetailVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvFree: TextView = itemView.findViewById(R.id.tv_free)
        val tvVideoNum: TextView = itemView.findViewById(R.id.tv_video_num)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationDetailVideoHolder {
        return OperationDetailVideoHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_teaching_plan_course_horizontal, parent, false))
    }

    /**
     * Holds the index of the highlighted cell. Each bound position is compared with it to set the
     * number's selected state.
     */
    var selectPosition = 0

    override fun onBindViewHolder(holder: OperationDetailVideoHolder, position: Int) {
        holder.tvVideoNum.text = getItem(position).num.toString()
        holder.tvVideoNum.isSelected = selectPosition == position
        // INVISIBLE rather than GONE keeps the free label's space, so all cells stay the same
        // size. The label shows only when type is 2.
        holder.tvFree.visibility = if (getItem(position).type != 2) View.INVISIBLE else View.VISIBLE
        // The listener captures the position from this bind. It notifies the item listener before
        // moving the selection, then rebinds every item so the previous cell loses its highlight.
        holder.itemView.setOnClickListener { v: View? ->
            itemClickListener?.onItemClick(position)
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
