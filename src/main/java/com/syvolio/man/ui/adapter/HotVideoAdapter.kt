/*
 * Shows each VideoEntity as an item_hot_video card with its name and vertical image. Taps only
 * forward the position to itemClickListener, and nothing happens when no listener is set.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class HotVideoAdapter(mContext: Context) :
    BaseRecycleAdapter<VideoEntity, HotVideoAdapter.HotVideoHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotVideoHolder {
        var itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_video, parent, false)
        return HotVideoHolder(itemView)
    }

    override fun onBindViewHolder(holder: HotVideoHolder, position: Int) {
        // The listener is replaced on every bind and captures the position it was bound with. It
        // is set before the views are filled, so the order of these steps does not matter.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
        holder.tv_video_name.text = getItem(position).name
        // getItem is called a second time here for the image. The image loads through
        // NetImageView.setTeachingPlanImg, like the home training cards.
        holder.iv_video.setTeachingPlanImg(getItem(position).iverticalImg)
    }

    inner class HotVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tv_video_name = itemView.findViewById<TextView>(R.id.tv_video_name)
        val iv_video = itemView.findViewById<NetImageView>(R.id.iv_video)
    }
}
