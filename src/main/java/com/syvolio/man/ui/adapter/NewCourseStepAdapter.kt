/*
 * Shows a list of course steps, where each row has its own nested vertical list of study materials
 * run by a TeachingPlanCourseVideoAdapter. The clickVideoItem callback from the constructor is
 * given to each nested adapter once, when its holder is created. The courseType and the step's
 * material list are pushed into the nested adapter on every bind, so set courseType before the
 * items are bound or refreshed. Each row also shows a 1-based step number and one of two connector
 * lines, depending on whether it is the first row.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseItemEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class NewCourseStepAdapter(mContext: Context, val clickVideoItem: (String, String) -> Unit) :
    BaseRecycleAdapter<CourseItemEntity, BaseHolder>(mContext) {

    /**
     * This is read on each bind and not when a holder is created, so a change only reaches rows
     * bound after it.
     */
    var courseType: String = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_new_course_info_step, parent, false)
        return TeachingPlanVideoHolder(itemView)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val viewHolder = holder as TeachingPlanVideoHolder
        val planEntity = getItem(position) as CourseItemEntity
        viewHolder.tvCourseDescription.text = planEntity.discription
        viewHolder.tvCourseStep.text = planEntity.name
        viewHolder.teachingPlanCourseItemAdapter?.setCourseType(courseType)
        viewHolder.teachingPlanCourseItemAdapter?.replaceAll(planEntity.studyMaterialSimpTwoVos)
        // The listener is attached only if itemClickListener is already set at bind time, so a
        // listener set later does not reach rows that are already bound.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { v ->
                this@NewCourseStepAdapter.itemClickListener!!.onItemClick(position)
            }
        }

        viewHolder.view_line.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        viewHolder.view_line2.setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        // This shows a 1-based step number, so position 0 shows "1" and position 4 shows "5".
        viewHolder.tv_position.text = (position+1).toString()

        // The first row hides view_line and shows view_line2, and every other row does the
        // reverse.
        if (position == 0){
            viewHolder.view_line.visibility = View.INVISIBLE
            viewHolder.view_line2.visibility = View.VISIBLE
        }else{
            viewHolder.view_line.visibility = View.VISIBLE
            viewHolder.view_line2.visibility = View.INVISIBLE
        }

    }


    inner class TeachingPlanVideoHolder(itemView: View) : BaseHolder(itemView) {

        val view_line: View = itemView.findViewById(R.id.view_line)
        val view_line2: View = itemView.findViewById(R.id.view_line2)
        val tv_position: TextView = itemView.findViewById(R.id.tv_position)
        val tvCourseStep: TextView = itemView.findViewById(R.id.tv_course_step)
        val tvCourseDescription: TextView = itemView.findViewById(R.id.tv_course_description)
        private val rvCourseVideos: RecyclerView = itemView.findViewById(R.id.rv_course_videos)
        var teachingPlanCourseItemAdapter: TeachingPlanCourseVideoAdapter? = null

        /**
         * Each holder builds its own nested adapter and layout manager once and reuses them when
         * the holder is recycled. Only the adapter's contents are replaced on each bind.
         */
        init {
            teachingPlanCourseItemAdapter = TeachingPlanCourseVideoAdapter(mContext)
            teachingPlanCourseItemAdapter?.setClickVideoItem(clickVideoItem)
            rvCourseVideos.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            rvCourseVideos.adapter = teachingPlanCourseItemAdapter
        }
    }
}
