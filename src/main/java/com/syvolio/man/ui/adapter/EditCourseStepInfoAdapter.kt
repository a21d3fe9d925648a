/*
 * Shows the editable steps of a course as a list, and inside each step row a swipeable nested list
 * of that step's videos. Each row's holder builds its own nested VideoWithMaterialAdapter once and
 * gets new content from onBindViewHolder on every bind. Taps on the row controls and swipe-deletes
 * on nested videos are passed to an EditCourseListener, which must be set before any events can
 * reach the caller. Steps flagged isAdd are the one exception: their videos are removed locally
 * from the nested list.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.bean.CourseItemEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.swiperecycle.OnItemMenuClickListener
import com.syvolio.man.widget.swiperecycle.SwipeMenu
import com.syvolio.man.widget.swiperecycle.SwipeMenuBridge
import com.syvolio.man.widget.swiperecycle.SwipeMenuCreator
import com.syvolio.man.widget.swiperecycle.SwipeMenuItem
import com.syvolio.man.widget.swiperecycle.SwipeRecyclerView

/**
 * clickVideoItem is handed to every nested video adapter, so a tap on any video in any step
 * reaches this one callback.
 */
class EditCourseStepInfoAdapter(
    mContext: Context,
    val clickVideoItem: (courseId: String, courseName: String) -> Unit
) :
    BaseRecycleAdapter<CourseItemEntity, EditCourseStepInfoAdapter.TeachingPlanVideoHolder>(mContext) {

    /**
     * One creator is shared by all step rows; it puts a single delete button in the right-hand
     * menu of every video item.
     */
    private val swipeMenuCreator = object : SwipeMenuCreator {
        override fun onCreateMenu(
            swipeLeftMenu: SwipeMenu,
            swipeRightMenu: SwipeMenu,
            viewType: Int
        ) {
            /** 设置宽高每个Item的宽高都要相等 */
            val width = mContext.resources.getDimensionPixelSize(R.dimen.dp_70)
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            /** 删除菜单，也可以自定义去创建删除按钮 */
            val deleteMenu = SwipeMenuItem(mContext)
                .setBackground(R.drawable.selector_red)
                .setText("删除")
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(height)
            swipeRightMenu.addMenuItem(deleteMenu) // 添加一个按钮到右侧聚拢菜单。
        }
    }

    override fun getItemCount(): Int {
        return super.getItemCount()
    }

    override fun getItem(position: Int): CourseItemEntity {
        return super.getItem(position)
    }

    /**
     * Returns null when mData is null or empty; otherwise it returns the element at size - 1.
     */
    fun getTheLastItem(): CourseItemEntity? {
        var item: CourseItemEntity? = null
        if (mData != null && mData.size > 0) {
            item = mData[mData.size - 1]
        }
        return item
    }

    /**
     * Stays null until a caller sets it, and every event is ignored while it is null because each
     * call uses ?.
     */
    var editCourseListener: EditCourseListener? = null
        /**
         * Renaming the JVM setter keeps it from clashing with setEditCourseListener below, which
         * would otherwise have the same JVM signature.
         */
        @JvmName("editCourseListenerValue") set

    fun setEditCourseListener(editCourseListener: EditCourseListener?) {
        this.editCourseListener = editCourseListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeachingPlanVideoHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_course_info_step_edit, parent, false)
        return TeachingPlanVideoHolder(itemView)
    }

    override fun onBindViewHolder(holderCourse: TeachingPlanVideoHolder, position: Int) {
        val item = getItem(position)
        /** 步骤说明 */
        holderCourse.tvCourseDescription.text = item.discription
        /** 步骤名称 */
        holderCourse.tvCourseStep.text = item.name
        /** 删除按钮 */
        holderCourse.ivDeleteStep.visibility = if (item.isAdd) View.GONE else View.VISIBLE
        holderCourse.ivDeleteStep.setOnClickListener {
            // The lambda keeps the item from this bind; rebinding the holder replaces the
            // listener, so a recycled row never reports an old step.
            editCourseListener?.deleteStep(stepID = item.studyProcessDetailId)
        }
        /** 视频列表 */
        holderCourse.teachingPlanCourseItemAdapter?.replaceAll(item.studyMaterialSimpTwoVos)

        holderCourse.llAddVideo.setOnClickListener {
            editCourseListener?.addVideoOfStep(item)
        }

        holderCourse.llStepName.setOnClickListener {
            editCourseListener?.editStepName(item)
        }

        holderCourse.llStepRemark.setOnClickListener {
            editCourseListener?.editStepIntroduction(item)
        }
    }

    /**
     * Inner, so it can read mContext, clickVideoItem, swipeMenuCreator, getItem and
     * editCourseListener from the outer adapter.
     */
    inner class TeachingPlanVideoHolder(itemView: View) : BaseHolder(
        itemView
    ) {
        val tvCourseStep: TextView = itemView.findViewById(R.id.tv_course_step)
        val tvCourseDescription: TextView = itemView.findViewById(R.id.tv_step_remark)
        val ivDeleteStep: ImageView = itemView.findViewById(R.id.iv_delete_step)
        val llAddVideo: LinearLayout = itemView.findViewById(R.id.ll_add_video)
        val llStepName: LinearLayout = itemView.findViewById(R.id.ll_step_name)
        val llStepRemark: LinearLayout = itemView.findViewById(R.id.ll_step_remark)
        val rvCourseVideos: SwipeRecyclerView = itemView.findViewById(R.id.rv_course_videos)
        var teachingPlanCourseItemAdapter: VideoWithMaterialAdapter? = null

        /**
         * Runs once per holder, not per bind, so the nested adapter and its menu wiring last for
         * as long as the holder is recycled.
         */
        init {
            teachingPlanCourseItemAdapter = VideoWithMaterialAdapter(mContext)
            teachingPlanCourseItemAdapter?.clickVideoItem = clickVideoItem
            rvCourseVideos.layoutManager = LinearLayoutManager(
                mContext,
                LinearLayoutManager.VERTICAL,
                false
            )

            rvCourseVideos.setSwipeMenuCreator(swipeMenuCreator)
            rvCourseVideos.setOnItemMenuClickListener(object : OnItemMenuClickListener {
                override fun onItemClick(
                    menuBridge: SwipeMenuBridge,
                    itemPosition: Int
                ) {
                    // Closes the swiped item before acting, so no menu stays open after its row is
                    // removed or the list is refreshed.
                    menuBridge.closeMenu()
                    val direction = menuBridge.direction
                    val position = menuBridge.position
                    /** 右侧菜单 */
                    if (direction == -1) {
                        // adapterPosition finds the step row this menu belongs to, and position
                        // indexes that step's studyMaterialSimpTwoVos, the same list that was last
                        // passed to replaceAll.
                        if (getItem(adapterPosition).isAdd) {
                            // For isAdd steps the video is dropped only from the nested adapter
                            // and nothing is sent to the listener.
                            teachingPlanCourseItemAdapter?.removeItem(position)
                            teachingPlanCourseItemAdapter?.notifyDataSetChanged()
                        } else {
                            // Other steps send the removal out by the material's
                            // studyProcessDetailMaterialId, and the nested list is left unchanged
                            // here.
                            editCourseListener?.deleteVideoOfStep((getItem(adapterPosition).studyMaterialSimpTwoVos[position] as VideoEntity).studyProcessDetailMaterialId)
                        }
                    }
                }
            })
            rvCourseVideos.setAdapter(teachingPlanCourseItemAdapter)
        }
    }

    interface EditCourseListener {
        fun deleteStep(stepID: String)
        fun addVideoOfStep(courseItemEntity: CourseItemEntity)
        fun deleteVideoOfStep(correlationID: String)
        fun editStepName(courseItemEntity: CourseItemEntity)
        fun editStepIntroduction(courseItemEntity: CourseItemEntity)
    }
}
