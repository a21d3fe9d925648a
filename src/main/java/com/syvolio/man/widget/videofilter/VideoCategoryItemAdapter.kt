/*
 * Adapter for the third-level video category items shown inside one row of
 * VideoCategoriesListAdapter, where tapping an item flips its selection.
 */
package com.syvolio.man.widget.videofilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

//视频库三级分类数据源
class VideoCategoryItemAdapter(mContext: Context) : BaseRecycleAdapter<CategoryFirstEntity.ChildCategoryEntity, VideoCategoryItemAdapter.VideoHolder>(mContext) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_category_item, parent, false));
    }

    var selectChangeCallback: (() -> Unit)? = null

    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
    }

    override fun onBindViewHolder(holder: VideoHolder, position: Int) {
        // Copies the entity flag into the view's selected state, so selection is redrawn from the
        // data on every bind.
        holder.tvTitle.isSelected = getItem(position).isSelected
        holder.tvTitle.text = getItem(position).name
        holder.itemView.setOnClickListener {
            // Flips the flag on the entity itself and redraws every item. It then notifies the
            // listener so that it can read the new state, for example through getSelectID.
            getItem(position).isSelected = !getItem(position).isSelected
            notifyDataSetChanged()
            selectChangeCallback?.invoke()
        }
    }
}
