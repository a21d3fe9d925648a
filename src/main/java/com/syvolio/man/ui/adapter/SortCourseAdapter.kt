/*
 * Lists courses by name and description inside a SwipeRecyclerView that can reorder them by
 * dragging. Each row has a handle image. Pressing the handle asks the list given to the
 * constructor to start dragging that row's holder.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.swiperecycle.SwipeRecyclerView

/**
 * The list passed here should be the one showing this adapter, since drags are started on it.
 */
class SortCourseAdapter constructor(mContext: Context, menuRecyclerView: SwipeRecyclerView) : BaseRecycleAdapter<CourseEntity, SortCourseAdapter.SortCourseHolder>(mContext) {

    var mMenuRecyclerView: SwipeRecyclerView

    init {
        mMenuRecyclerView = menuRecyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortCourseHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_sort_course, parent, false);
        return SortCourseHolder(view)

    }

    override fun onBindViewHolder(holder: SortCourseHolder, position: Int) {
        holder.tvCourseName.text = getItem(position).name
        holder.tvCourseIntroduction.text = getItem(position).discription
    }


    inner class SortCourseHolder(itemView: View) : BaseHolder(itemView), View.OnTouchListener {
        val ivTouch: ImageView = itemView.findViewById(R.id.iv_touch)
        val tvCourseName: TextView = itemView.findViewById(R.id.tv_course_name)
        val tvCourseIntroduction: TextView = itemView.findViewById(R.id.tv_course_introduction)

        /**
         * Attached once per holder, not on each bind, because the handler does not depend on
         * position.
         */
        init {
            ivTouch.setOnTouchListener(this)
        }

        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                mMenuRecyclerView.startDrag(this)
            }
            // Returning false leaves the event unconsumed, so other handling of the same touch
            // still runs.
            return false

        }

    }
}
