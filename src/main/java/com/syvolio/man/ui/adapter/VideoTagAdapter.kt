/*
 * Shows a list of plain strings as tag labels, one TextView per row, with no click handling.
 * VideoSearchAdapter creates one of these for each list-layout row and fills it with that video's
 * categories through replaceAll.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class VideoTagAdapter(mContext: Context) : BaseRecycleAdapter<String,VideoTagAdapter.VideoTagHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoTagHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_tag, parent, false)
        return VideoTagHolder(view)
    }

    override fun onBindViewHolder(holder: VideoTagHolder, position: Int) {
        // Each String item is used as-is for the label text.
        holder.tv_video_tag.text=getItem(position)
    }

    inner class VideoTagHolder(itemView: View) : BaseHolder(itemView) {
        var tv_video_tag=itemView.findViewById<TextView>(R.id.tv_video_tag)
    }
}
