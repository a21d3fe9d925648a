/*
 * Shows a list of CourseEntity rows, each with a name, an introduction and a tv_for_free label
 * that appears only for type 2, and passes row taps by position to the base adapter's
 * itemClickListener.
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

class NewTeachingPlanCourseAdapter(mContext: Context) :
    BaseRecycleAdapter<CourseEntity, NewTeachingPlanCourseAdapter.OperationDetailVideoHolder>(mContext) {



   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationDetailVideoHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_teaching_plan_course, parent, false)
        return OperationDetailVideoHolder(view)
    }

   override fun onBindViewHolder(holder: OperationDetailVideoHolder, position: Int) {
        holder.tv_course_name.text = getItem(position).name
        holder.tv_course_introduction.text = getItem(position).discription
        // Any type other than 2 makes the label INVISIBLE rather than GONE, so it still takes up
        // its space in the row.
        holder.tv_for_free.visibility=if (getItem(position).type==2) View.VISIBLE else View.INVISIBLE

       // The listener is read with ?. at click time, so a tap does nothing while no listener is
       // set, and the position reported is the one captured when the row was bound.
       holder.itemView.setOnClickListener { itemClickListener?.onItemClick(position) }

    }

    inner class OperationDetailVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tv_course_name: TextView = itemView.findViewById(R.id.tv_course_name)
        val tv_for_free: TextView = itemView.findViewById(R.id.tv_for_free)
        val tv_course_introduction: TextView = itemView.findViewById(R.id.tv_course_introduction)

    }
}
