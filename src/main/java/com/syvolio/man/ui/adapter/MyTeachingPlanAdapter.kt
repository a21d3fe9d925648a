/*
 * Binds teaching plan entries to rows showing name, description and lesson count, with an optional
 * tag. Row clicks go to the base adapter's itemClickListener. The edit icon goes to
 * moreClickListener: it opens a selection pop-up in self-built mode and otherwise adds the course.
 * isSelfBuild and showTag are read at bind time, so a change only shows on rows bound afterward.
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
 * Items and itemClickListener come from BaseRecycleAdapter.
 */
class MyTeachingPlanAdapter(mContext: Context) :
    BaseRecycleAdapter<TeachingPlanDetailEntity, MyTeachingPlanAdapter.CityHolder>(mContext) {

    var moreClickListener: MoreClickListener? = null
        /**
         * Renames the generated setter so it does not clash with the explicit setMoreClickListener
         * on the JVM.
         */
        @JvmName("moreClickListenerValue") set

    fun setMoreClickListener(moreClickListener: MoreClickListener?) {
        this.moreClickListener = moreClickListener
    }

    /**
     * Decides both whether the edit icon shows and which callback its click calls.
     */
    var isSelfBuild: Boolean = false

    //是否显示标签
    var showTag: Boolean = false
        /**
         * Renames the generated setter so it does not clash with setShowTag below.
         */
        @JvmName("showTagValue") set

    fun setShowTag(showTag: Boolean) {
        this.showTag = showTag
    }
    var isSelectCourse: Boolean = false
    var isToTeachingPlanDetail = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_my_teaching_plan, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val teachingPlanEntity = getItem(position)
        // A null entry leaves the row's texts and listeners as they were from an earlier bind;
        // only the tag visibility below is still updated.
        if (teachingPlanEntity != null) {
            holder.tvTeachingPlanName.text = teachingPlanEntity.name
            holder.tvIntroduction.text = teachingPlanEntity.discription
            holder.tvCourseCount.text = "${teachingPlanEntity.num}节课"
            // The row click is attached only if a listener exists at bind time, and it passes the
            // position captured at bind.
            itemClickListener?.let {
                holder.itemView.setOnClickListener {
                    itemClickListener.onItemClick(position)
                }
            }
            // INVISIBLE hides the icon but keeps its layout space.
            holder.iv_edit.visibility = if (isSelfBuild) View.VISIBLE else View.INVISIBLE
            holder.iv_edit.setOnClickListener {
                if (isSelfBuild) {
                    // The icon itself is passed as the view, along with the plan's studyMenuId
                    // read again by position.
                    moreClickListener?.showSelectPop(position,getItem(position).studyMenuId, holder.iv_edit)
                } else {
                    moreClickListener?.addCourse(getItem(position).studyMenuId)
                }

            }
        }
        // Runs outside the null check, so it applies to every row; GONE also removes the tag's
        // space.
        holder.tvTag.visibility = if (showTag) View.VISIBLE else View.GONE

    }

    interface MoreClickListener {
        fun showSelectPop(position: Int, teachingPlanID: String,view: View)
        fun addCourse(teachingPlanID: String)
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvTeachingPlanName: TextView = itemView.findViewById(R.id.tv_teaching_plan_name)
        val iv_edit: ImageView = itemView.findViewById(R.id.iv_edit)
        val tvIntroduction: TextView = itemView.findViewById(R.id.tv_introduction)
        val tvCourseCount: TextView = itemView.findViewById(R.id.tv_course_count)
        val tvTag: TextView = itemView.findViewById(R.id.tv_tag)

    }
}
