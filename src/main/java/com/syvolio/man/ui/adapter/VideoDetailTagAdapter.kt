/*
 * Lists VideoTag items as text labels and reports a tapped tag to an optional callback.
 * onBindViewHolder shows each tag's name and attaches a click listener that passes that row's tag
 * to videoTagClickListener. The callback can be set through the property or through
 * setVideoTagClickListener, and it may be changed at any time because it is read at click time.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.VideoTag
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class VideoDetailTagAdapter(mContext: Context) : BaseRecycleAdapter<VideoTag,VideoDetailTagAdapter.VideoTagHolder>(mContext) {


    var videoTagClickListener: ((VideoTag) -> Unit)? = null
        @JvmName("videoTagClickListenerValue") set

    fun setVideoTagClickListener(videoTagClickListener: ((VideoTag) -> Unit)?) {
        this.videoTagClickListener = videoTagClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoDetailTagAdapter.VideoTagHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_video_detail_tag, parent, false)
        return VideoTagHolder(view)
    }


    override fun onBindViewHolder(holder: VideoTagHolder, position: Int) {
        holder.tv_video_tag.text=getItem(position).name
        holder.itemView.setOnClickListener {
            // The item is looked up at click time using the position captured during binding, and
            // a null listener makes the tap do nothing.
            videoTagClickListener?.invoke(getItem(position))
        }
    }

    inner class VideoTagHolder(itemView: View) : BaseHolder(itemView) {
        var tv_video_tag=itemView.findViewById<TextView>(R.id.tv_video_tag)
    }
}
