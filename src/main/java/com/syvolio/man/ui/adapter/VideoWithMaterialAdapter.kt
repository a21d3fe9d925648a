/*
 * Shows video items in a list, each with its name, description and image. A "free" label is shown
 * only when the item's type equals ISFREE. Tapping a row passes the item's studyMaterialId and its
 * formatted type to the clickVideoItem callback. If no callback is set, the tap does nothing.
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
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.widget.CustomRoundAngleImageView

class VideoWithMaterialAdapter(mContext: Context) : BaseRecycleAdapter<VideoEntity, VideoWithMaterialAdapter.VideoHolder>(mContext) {
    companion object {
        /**
         * This is the type value that makes the free label visible in onBindViewHolder.
         */
        private const val ISFREE = "2"
    }

    var clickVideoItem: ((studyMaterialId: String, type: String) -> Unit)? = null
        /**
         * Renaming the JVM setter stops it from clashing with setClickVideoItem below, since both
         * would otherwise compile to the same name and signature.
         */
        @JvmName("clickVideoItemValue") set

    fun setClickVideoItem(clickVideoItem: ((studyMaterialId: String, type: String) -> Unit)?) {
        this.clickVideoItem = clickVideoItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_with_material, parent, false))
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        // A null item leaves the holder exactly as it was last bound.
        getItem(position)?.run {
            holder.tvVideoName.text = this.name
            holder.tvVideoDescription.text = this.discription
            holder.ivVideo.setNormalImg(this.iverticalImg)
            holder.itemView.setOnClickListener {
                clickVideoItem?.invoke(this.studyMaterialId, StringUtils.formatNull(this.type))
            }

            // Visibility is set in both branches because recycled holders would otherwise keep the
            // label state of a previous item.
            holder.tvVideoFree.visibility = (if (this.type == ISFREE) View.VISIBLE else View.GONE)

        }
    }

    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvVideoDescription: TextView = itemView.findViewById(R.id.tv_video_description)
        val tvVideoName: TextView = itemView.findViewById(R.id.tv_video_name)
        val tvVideoFree: TextView = itemView.findViewById(R.id.tv_video_free)

        val ivVideo: CustomRoundAngleImageView = itemView.findViewById(R.id.iv_video)
    }
}
