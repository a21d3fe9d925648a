/*
 * Lists a plan's courses in one of two layouts, chosen by isHorizontal. The horizontal layout
 * shows numbered tiles, one of which is highlighted by selectPosition. The vertical layout shows
 * name, description, a copy button and an edit icon. The view type follows isHorizontal, so
 * RecyclerView only reuses holders built for the current layout. Each click is sent to its own
 * callback, which the host sets through the explicit setters.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class MyTeachingPlanCourseAdapter(mContext: Context) :
    BaseRecycleAdapter<CourseEntity, BaseHolder>(mContext) {
    // 1 横向  2 竖向
    var isHorizontal =1
    var isEdit: Boolean = false
    var showCopyView = false
        /**
         * Renames the generated setter so it does not clash with setShowCopyView on the JVM.
         */
        @JvmName("showCopyViewValue") set

    fun setShowCopyView(showCopyView: Boolean) {
        this.showCopyView = showCopyView
    }
    /**
     * Index of the highlighted horizontal tile; it is 0 at start and after every replaceAll.
     */
    var selectPosition = 0
    var copyClickLister: ((studyProcessId: String) -> Unit)? = null
        /**
         * Renames the generated setter so it does not clash with setCopyClickLister; the lambda
         * receives the item's studyProcessId.
         */
        @JvmName("copyClickListerValue") set

    fun setCopyClickLister(copyClickLister: ((studyProcessId: String) -> Unit)?) {
        this.copyClickLister = copyClickLister
    }
    var moreClickLister: ((position: Int, view: View) -> Unit)? = null
        /**
         * Renames the generated setter so it does not clash with setMoreClickLister; the lambda
         * receives the position and the edit icon.
         */
        @JvmName("moreClickListerValue") set

    fun setMoreClickLister(moreClickLister: ((position: Int, view: View) -> Unit)?) {
        this.moreClickLister = moreClickLister
    }

    override fun getItemViewType(position: Int): Int {
        // Returning the mode as the type keeps pooled holders of one layout away from the other,
        // which the casts in onBindViewHolder rely on.
        return isHorizontal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return if (isHorizontal == 1) {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_teaching_plan_course_horizontal, parent, false)
            HorizontalHolder(view)
        } else {
            val view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_teaching_plan_detail_course_vertical, parent, false)
            VerticalHolder(view)
        }
    }

    override fun replaceAll(data: MutableList<CourseEntity>?) {
        // Resets the highlight before new data arrives, so the first tile is selected again.
        selectPosition = 0
        super.replaceAll(data)
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        if (isHorizontal == 1) {
            val horizontalHolder = holder as HorizontalHolder
            horizontalHolder.tvVideoNum.text = getItem(position).num.toString()
            // Only the tile whose index matches selectPosition is set as selected.
            horizontalHolder.tvVideoNum.isSelected = selectPosition == position
            // Type 2 shows the free label; INVISIBLE keeps its space for other types.
            horizontalHolder.tvFree.visibility = if (getItem(position).type == 2) View.VISIBLE else View.INVISIBLE
            horizontalHolder.itemView.setOnClickListener {
                selectPosition = position
                // A full refresh clears the old tile's highlight and sets the new one before the
                // item listener is told.
                notifyDataSetChanged()
                itemClickListener?.onItemClick(position)
            }
        } else {
            val verticalHolder = holder as VerticalHolder
            verticalHolder.tvCourseIntroduction.text = getItem(position).discription
            verticalHolder.tvCourseName.text = getItem(position).name
            // Edit and copy are hidden but keep their layout space when off.
            verticalHolder.ivEdit.visibility = if (isEdit) View.VISIBLE else View.INVISIBLE
            verticalHolder.tvCopy.visibility = if (showCopyView) View.VISIBLE else View.INVISIBLE
            verticalHolder.tvCopy.setOnClickListener {
                copyClickLister?.let {
                    // Reads the item at the position captured at bind, not the holder's current
                    // position.
                    it(getItem(position).studyProcessId)
                }
            }
            verticalHolder.ivEdit.setOnClickListener {
                moreClickLister?.let {
                    it(position, verticalHolder.ivEdit)
                }
            }
        }
    }

    inner class HorizontalHolder(itemView: View) : BaseHolder(itemView) {
        val tvFree: TextView = itemView.findViewById(R.id.tv_free)
        val tvVideoNum: TextView = itemView.findViewById(R.id.tv_video_num)
    }

    inner class VerticalHolder(itemView: View) : BaseHolder(itemView) {
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val tvCourseIntroduction: TextView = itemView.findViewById(R.id.tv_course_introduction)
        val tvCopy: TextView = itemView.findViewById(R.id.tv_copy)
        val ivEdit: ImageView = itemView.findViewById(R.id.iv_edit)
    }
}
