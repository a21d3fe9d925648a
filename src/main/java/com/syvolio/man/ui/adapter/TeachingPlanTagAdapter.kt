/*
 * Shows ChildVideoTypeBean titles as a single-choice tag list. Only the row at selectItemPosition
 * gets a visible indicator and a selected title. Tapping a row stores its position, refreshes
 * every row so the old highlight clears, then reports the position to itemClickListener. Because
 * selectItemPosition starts at 0, the first tag looks selected before any tap.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**
 * description：标签类型adapter
 */
class TeachingPlanTagAdapter(mContext: Context) :
    BaseRecycleAdapter<ChildVideoTypeBean, TeachingPlanTagAdapter.VideoHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_video_category_first, parent, false)

        return VideoHolder(itemView)

    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        // With selectItemPosition 0 and three tags, row 0 shows the indicator and rows 1 and 2
        // hide it.
        holder.ivIndicator.visibility = if (selectItemPosition == position) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.tvTitle.isSelected = selectItemPosition == position

        holder.tvTitle.text = getItem(position).title

        holder.itemView.setOnClickListener {
            // The position stored here is the one captured when this row was bound.
            this.selectItemPosition = position
            // A full refresh is needed because the previously highlighted row must be rebound to
            // clear its indicator.
            notifyDataSetChanged()

            // The listener runs after selectItemPosition is updated, so it can read the new
            // selection from the adapter.
            itemClickListener?.onItemClick(position)
        }
    }

    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvTitle = itemView.findViewById<TextView>(R.id.tv_title)

        val ivIndicator = itemView.findViewById<ImageView>(R.id.iv_indicator)
    }

    //点击的position
    var selectItemPosition = 0
}
