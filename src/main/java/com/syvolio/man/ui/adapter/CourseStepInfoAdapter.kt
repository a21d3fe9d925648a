/*
 * Shows a course as a list whose first row is a header with the name, the introduction and an
 * optional copy button, followed by one row per CourseItemEntity step. Every adapter position past
 * 0 maps to data index position - 1, so getItemCount, getItem and getItemViewType must all agree
 * on that offset. Each step row hosts its own nested TeachingPlanCourseVideoAdapter, which gets
 * the shared courseType and the clickVideoItem callback from the constructor. Header fields are
 * plain properties read only during bind, so set them before the list is bound or refreshed.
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

class CourseStepInfoAdapter(mContext: Context, val clickVideoItem: (courseItem: String, courseType: String) -> Unit) : BaseRecycleAdapter<CourseItemEntity, BaseHolder>(mContext) {
    var showCopyView = false
        /**
         * The JvmName renames the generated property setter so it doesn't clash on the JVM with
         * the explicit setShowCopyView below; the other JvmName setters here follow the same
         * pattern.
         */
        @JvmName("showCopyViewValue") set

    fun setShowCopyView(showCopyView: Boolean) {
        this.showCopyView = showCopyView
    }
    /**
     * Invoked when the header's copy view is tapped; if it is null, the tap does nothing.
     */
    var copyClickLister: (() -> Unit)? = null
        @JvmName("copyClickListerValue") set

    fun setCopyClickLister(copyClickLister: (() -> Unit)?) {
        this.copyClickLister = copyClickLister
    }
    /**
     * Pushed into every step row's nested adapter on each bind, so a change shows only once rows
     * are rebound.
     */
    var courseType = ""
    var courseName: String? = null
        @JvmName("courseNameValue") set

    fun setCourseName(courseName: String?) {
        this.courseName = courseName
    }
    var introduction: String? = null
        @JvmName("introductionValue") set

    fun setIntroduction(introduction: String?) {
        this.introduction = introduction
    }
    override fun getItemCount(): Int {
        // The extra row is the header, so an empty data list still shows the header alone.
        return super.getItemCount() + 1
    }

    override fun getItem(position: Int): CourseItemEntity {
        // Expects an adapter position of 1 or more; position 0 would map to index -1.
        return super.getItem(getRealPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val view: View
        // View types are the layout ids themselves, as returned by getItemViewType.
        if (viewType == R.layout.head_teaching_plan_detail_course_info) {
            view = LayoutInflater.from(mContext).inflate(R.layout.head_teaching_plan_detail_course_info, parent, false)
            return HeaderHolder(view)
        }
        view = LayoutInflater.from(mContext).inflate(R.layout.item_course_info_step, parent, false)
        return TeachingPlanVideoHolder(view)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (position == 0) {
            val headHolder = holder as HeaderHolder
            // A null name or introduction leaves whatever text the header view already holds.
            courseName?.run {
                headHolder.tvCourseName.text = this
            }
            introduction?.run {
                headHolder.tvCourseIntroduction.text = this
            }
            headHolder.tvCopy.visibility = if (showCopyView) View.VISIBLE else View.GONE
            headHolder.tvCopy.setOnClickListener {
                copyClickLister?.invoke()
            }
        } else {
            val videoHolder = holder as TeachingPlanVideoHolder
            val entity = getItem(position)
            videoHolder.tvCourseDescription.text = entity.getDiscription()
            // Step number and name are joined by two spaces, e.g. num 3 and name "Serve" give "3
            // Serve".
            videoHolder.tvCourseStep.text = "${entity.getNum()}  ${entity.getName()}"
            videoHolder.teachingPlanCourseItemAdapter?.setCourseType(courseType)
            // The nested list is refilled with this step's materials, so a recycled holder drops
            // the previous step's videos.
            videoHolder.teachingPlanCourseItemAdapter?.replaceAll(entity.getStudyMaterialSimpTwoVos())
            if (itemClickListener != null)
                // The listener gets the adapter position, which counts the header; the data index
                // is position - 1.
                holder.itemView.setOnClickListener(View.OnClickListener { itemClickListener.onItemClick(position) })
        }
    }

    // Position 0 is the header row, so data items are shifted by one
    private fun getRealPosition(position: Int): Int {
        return position - 1
    }


    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            R.layout.head_teaching_plan_detail_course_info
        } else
            R.layout.item_course_info_step
    }

    /**
     * The nested adapter is built once per holder; later binds reuse it through replaceAll instead
     * of creating a new one.
     */
    inner class TeachingPlanVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvCourseStep: TextView = itemView.findViewById(R.id.tv_course_step)
        val tvCourseDescription: TextView = itemView.findViewById(R.id.tv_course_description)
        private val rvCourseVideos: RecyclerView = itemView.findViewById(R.id.rv_course_videos)
        var teachingPlanCourseItemAdapter: TeachingPlanCourseVideoAdapter? = null

        init {
            teachingPlanCourseItemAdapter = TeachingPlanCourseVideoAdapter(mContext)
            teachingPlanCourseItemAdapter?.setClickVideoItem(clickVideoItem)
            rvCourseVideos.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            rvCourseVideos.adapter = teachingPlanCourseItemAdapter
        }
    }

    inner class HeaderHolder(itemView: View) : BaseHolder(itemView) {
        val tvCourseName: TextView
        val tvCopy: TextView
        val tvCourseIntroduction: TextView

        init {
            tvCourseName = itemView.findViewById(R.id.tv_course_name)
            tvCopy = itemView.findViewById(R.id.tv_copy)
            tvCourseIntroduction = itemView.findViewById(R.id.tv_course_introduction)
        }
    }

}
