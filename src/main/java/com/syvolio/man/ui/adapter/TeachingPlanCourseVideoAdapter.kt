/*
 * Binds each VideoEntity to a row that shows its name, description and vertical image. A free
 * label appears only when the entity's type is "2". The adapter keeps a courseType string and an
 * optional two-string callback. Tapping a row passes the item's studyMaterialId and the formatted
 * courseType to that callback. Both values are read at tap time, so callers can set them before or
 * after the data is loaded.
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

/**
 * @Description 教案课程类视频adapter
 */
class TeachingPlanCourseVideoAdapter(mContext: Context) :
    BaseRecycleAdapter<VideoEntity, TeachingPlanCourseVideoAdapter.VideoHolder>(mContext) {

    /**
     * Read inside the click lambda when a row is tapped, not at bind time, so changing it later
     * also affects rows already on screen.
     */
    var courseType = ""
        /**
         * Renaming the generated setter keeps it from colliding with the explicit
         * setCourseType(String) below, which would otherwise have the same JVM signature.
         */
        @JvmName("courseTypeValue") set

    fun setCourseType(courseType: String) {
        this.courseType = courseType
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        val itemView = LayoutInflater.from(mContext)
            .inflate(R.layout.item_video_with_material_stupe, parent, false)

        return VideoHolder(itemView)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        // When getItem yields null the holder keeps whatever text, image, listener and label an
        // earlier bind gave it.
        getItem(position)?.let { item ->
            holder.tvVideoName.text = item.name
            holder.tvVideoDescription.text = item.discription
            holder.ivVideo.setNormalImg(item.iverticalImg)


            holder.itemView.setOnClickListener {
                // Until setClickVideoItem is called this is null, so taps do nothing.
                clickVideoItem?.invoke(
                    item.studyMaterialId,
                    StringUtils.formatNull(courseType)
                )
            }

            //类型为2时显示免费标签
            holder.tvVideoFree.visibility = if (item.type == "2") View.VISIBLE else View.GONE

        }
    }

    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvVideoDescription = itemView.findViewById<TextView>(R.id.tv_video_description)
        val tvVideoName = itemView.findViewById<TextView>(R.id.tv_video_name)

        val tvVideoFree = itemView.findViewById<TextView>(R.id.tv_video_free)
        val ivVideo = itemView.findViewById<CustomRoundAngleImageView>(R.id.iv_video)
    }

    /**
     * 视频item 点击事件
     */
    var clickVideoItem: ((String, String) -> Unit)? = null
        /**
         * Renamed for the same reason as courseType's setter: setClickVideoItem below would
         * otherwise clash with it on the JVM.
         */
        @JvmName("clickVideoItemValue") set

    fun setClickVideoItem(clickVideoItem: ((String, String) -> Unit)?) {
        this.clickVideoItem = clickVideoItem
    }
}
