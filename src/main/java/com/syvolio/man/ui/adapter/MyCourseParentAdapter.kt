/*
 * Shows a list of courses, where each row has a name, a description and a collapsible nested list
 * of the teaching plans it belongs to, drawn by a child adapter that each holder owns. The row's
 * expanded state is kept on the item itself, in isShowBelongToTeachingPlan, so it survives when
 * holders are recycled. With isSelectCourse on, the adapter works as a single-choice picker:
 * selectItemPosition records the tapped row, a full rebind redraws the check boxes, and
 * selectCourse returns the chosen item. Otherwise the trailing icon sends taps to
 * MoreClickListener, and isSelfBuild decides which of its methods is called.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**
 * 我的课程  一级列表适配器
 */
class MyCourseParentAdapter(mContext: Context, isSelectCourse: Boolean) : BaseRecycleAdapter<CourseEntity, MyCourseParentAdapter.GroupHolder>(mContext) {
    /**
     * Read only during binding, so a change shows only after the rows are bound again.
     */
    var isSelectCourse = isSelectCourse
    var moreClickListener: MoreClickListener? = null
        /**
         * The setter is renamed for the JVM so it does not clash with the explicit
         * setMoreClickListener below, which has the same JVM signature.
         */
        @JvmName("moreClickListenerValue") set

    fun setMoreClickListener(moreClickListener: MoreClickListener?) {
        this.moreClickListener = moreClickListener
    }
    /**
     * Picks both the trailing icon and which listener method a tap on it calls.
     */
    var isSelfBuild = true
    /**
     * -1 means nothing is selected. It is set only by a row tap in selection mode.
     */
    var selectItemPosition = -1

    /**
     * 返回1级列表 选中的课程
     */
    val selectCourse: CourseEntity?
        get() {
            // The range check turns -1, or an index left over after the list shrinks, into null.
            // For example, position 5 with 3 items returns null.
            return if (selectItemPosition >= 0 && selectItemPosition < itemCount) getItem(selectItemPosition) else null
        }

    interface MoreClickListener {
        fun showSelectPop(position: Int, courseID: String, view: View) //课程  更多
        fun addToTeachingPlan(courseID: String) //暂无所属教案   点击 添加课程到教案

        fun selectItem(item: CourseEntity?) //选中 课程
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder {
        return GroupHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_self_build_course_parent, parent, false))
    }

    override fun onBindViewHolder(holder: GroupHolder, position: Int) {
        holder.tv_course_name.text = getItem(position).name
        holder.tv_introduction.text = getItem(position).discription
        // The new expanded state is the opposite of the nested list's current visibility. A null
        // or empty plan list makes the tap do nothing.
        holder.ll_show_teaching_plan.setOnClickListener {
            //判断是否有所属教案
            if (getItem(position).studyMenuSimpListVos != null && getItem(position).studyMenuSimpListVos.size > 0) {
                getItem(position).isShowBelongToTeachingPlan = holder.rv_belong_to_plan.visibility != View.VISIBLE
                // A full rebind is needed because the flag only reaches the views through the
                // visibility assignment below.
                notifyDataSetChanged()
            }
        }
        // Visibility and the arrow's selected state are always taken from the item, so a recycled
        // holder does not keep another row's expansion.
        holder.rv_belong_to_plan.visibility = if (getItem(position).isShowBelongToTeachingPlan) View.VISIBLE else View.GONE
        holder.iv_show_teaching_plan.isSelected = getItem(position).isShowBelongToTeachingPlan
        // The child adapter is created in the holder's init. The number of plans it holds after
        // replaceAll sets the label, and with zero plans the arrow is hidden.
        if (holder.myCourseChildAdapter != null) {
            holder.myCourseChildAdapter!!.replaceAll(getItem(position).studyMenuSimpListVos)
            if (holder.myCourseChildAdapter!!.itemCount > 0) { //有所属教案
                holder.tv_plan.text = "所属教案"
                holder.iv_show_teaching_plan.visibility = View.VISIBLE
            } else { //无所属教案
                holder.tv_plan.text = "无所属教案"
                holder.iv_show_teaching_plan.visibility = View.GONE
            }
        }
        if (isSelectCourse) {
            holder.iv_edit.setImageResource(R.drawable.select_check_box_empty)
            // Only the row whose position equals selectItemPosition is drawn as checked.
            holder.iv_edit.isSelected = selectItemPosition == position
        } else {
            holder.iv_edit.setImageResource(if (isSelfBuild) R.mipmap.icon_more else R.mipmap.icon_field)
            holder.iv_edit.setOnClickListener {
                if (isSelfBuild) { //自建课程
                    // The position and the studyProcessId are the ones captured at bind time. The
                    // icon view is passed along with them.
                    if (moreClickListener != null) moreClickListener!!.showSelectPop(position, getItem(position).studyProcessId, holder.iv_edit)
                } else { //球场课程
                    if (moreClickListener != null) moreClickListener!!.addToTeachingPlan(getItem(position).studyProcessId)
                }
            }
        }
        holder.itemView.setOnClickListener {
            if (isSelectCourse) {
                // Tapping row 0 after row 2 sets the selection to 0, and the full rebind clears
                // row 2's check box, so at most one row is ever checked.
                selectItemPosition = position
                notifyDataSetChanged()
            } else if (itemClickListener != null) {
                itemClickListener.onItemClick(position)
            }
        }
    }

    /**
     * An inner class, so it can reach mContext. Each holder builds its own vertical list and child
     * adapter once and reuses them on every bind.
     */
    inner class GroupHolder(itemView: View) : BaseHolder(itemView) {
        val rv_belong_to_plan: RecyclerView
        val tv_course_name: TextView
        val tv_introduction: TextView
        val iv_edit: ImageView
        val iv_show_teaching_plan: ImageView
        val ll_show_teaching_plan: LinearLayout
        val tv_plan: TextView
        var myCourseChildAdapter: MyCourseChildAdapter? = null

        init {
            tv_course_name = itemView.findViewById(R.id.tv_course_name)
            tv_introduction = itemView.findViewById(R.id.tv_introduction)
            iv_edit = itemView.findViewById(R.id.iv_edit)
            iv_show_teaching_plan = itemView.findViewById(R.id.iv_show_teaching_plan)
            rv_belong_to_plan = itemView.findViewById(R.id.rv_belong_to_plan)
            ll_show_teaching_plan = itemView.findViewById(R.id.ll_show_teaching_plan)
            tv_plan = itemView.findViewById(R.id.tv_plan)
            myCourseChildAdapter = MyCourseChildAdapter(mContext)
            rv_belong_to_plan.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
            rv_belong_to_plan.adapter = myCourseChildAdapter
        }
    }

}
