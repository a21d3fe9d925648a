/*
 * Shows a list of ChildVideoBean entries as rows with a video thumbnail, comment text, date and an
 * optional "more" button. onCreateViewHolder inflates each row into an AdviceHolder, which looks
 * up its views once, and onBindViewHolder fills them from the item at the given position. A tap on
 * the video goes to the inherited itemClickListener with the position. A tap on the more button
 * passes the item and the button view to clickAction. showMoreAction is read on every bind, so a
 * change only shows on rows bound afterwards.
 */
package com.zenvara.tennis.view.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.MImageView

class MyChildVideoAdapter(mContext: Context) : BaseRecycleAdapter<ChildVideoBean, MyChildVideoAdapter.AdviceHolder>(mContext) {

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): AdviceHolder {
        val convertView: View = LayoutInflater.from(mContext).inflate(R.layout.tem_my_child_video, parent, false)
        return AdviceHolder(convertView)
    }

    override fun onBindViewHolder(holder: AdviceHolder, position: Int) {
        // The listener is attached only if itemClickListener is set at bind time, and a recycled
        // holder keeps any listener from an earlier bind.
        if (null != itemClickListener) {
            holder.iv_video.setOnClickListener {
                itemClickListener.onItemClick(
                    position
                )
            }
        }
        holder.iv_video.setVideo(true)
        // first frame of the video as thumbnail
        holder.iv_video.setOneSize(getItem(position).url + "?vframe/jpg/offset/0")
        holder.tv_video_description.text = getItem(position).comment
        holder.tv_time.text = getItem(position).date
        // getItem(position) runs when the button is tapped, not at bind time, so the tap reports
        // whatever item sits at that index then.
        holder.iv_more.setOnClickListener {
            clickAction?.invoke(getItem(position), holder.iv_more)
        }
        // Visibility is set on every bind because holders are recycled, and a button hidden in one
        // row would otherwise stay hidden in the next.
        holder.iv_more.visibility = if (showMoreAction) View.VISIBLE else View.GONE
    }


    var showMoreAction: Boolean = true
    /**
     * When this is null, taps on the more button do nothing.
     */
    var clickAction: ((ChildVideoBean, View) -> Unit)? = null

    inner class AdviceHolder(itemView: View) : BaseHolder(itemView) {
        val iv_video = itemView.findViewById<MImageView>(R.id.iv_video)
        val tv_video_description = itemView.findViewById<TextView>(R.id.tv_video_description)
        val tv_time = itemView.findViewById<TextView>(R.id.tv_time)
        val iv_more = itemView.findViewById<ImageView>(R.id.iv_more)
        val iv_play: ImageView = itemView.findViewById<MImageView>(R.id.iv_play)


    }


}
