/*
 * Shows VideoInfo entries in a RecyclerView as cards with a cover, title, type and payment labels,
 * album and update badges, score and view count. Each bind attaches a click listener built by
 * createListener from the video's id. That listener starts TeachVideoDetailsActivity with the id
 * under the extra key "video.id". Rows are read from videos by position on every bind.
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VideoInfo
import com.zenvara.tennis.coach.fragment.select.details.TeachVideoDetailsActivity

import java.util.ArrayList

class TeachVideoAdapter(
    val c: Context,
    val videos: ArrayList<VideoInfo>
) :
    RecyclerView.Adapter<TeachVideoAdapter.VideoHolder>() {

    /**
     * It is an inner class so that bind can use the adapter's Context c for Glide and for string
     * resources.
     */
    inner class VideoHolder(val view:View) : RecyclerView.ViewHolder(view) {
        private val cover: ImageView = view.findViewById(R.id.ivVideoCover)
        private val videoName: TextView = view.findViewById(R.id.tvVideoName)
        private val videoType: TextView = view.findViewById(R.id.tvType)
        private val paymentType: TextView = view.findViewById(R.id.tvPaymentType)
        private val album: TextView = view.findViewById(R.id.tvAlbum)
        private val updateTo: TextView = view.findViewById(R.id.tvUpdateTo)
        private val stars: TextView = view.findViewById(R.id.tvStars)
        private val views: TextView = view.findViewById(R.id.tvViews)
        private val nowLearn: TextView = view.findViewById(R.id.tvNowLearn)

        @SuppressLint("SetTextI18n")
        fun bind(video: VideoInfo, listener: View.OnClickListener) {
            // Glide loads iverticalImg into the cover. It replaces any earlier request on the same
            // ImageView when a recycled holder is bound again.
            Glide.with(c).load(video.iverticalImg).into(cover)
            videoName.text = video.title
            // Type 1 selects the video string and its background color. Any other type, not just
            // one specific value, gets the paper string and the other color.
            videoType.text = c?.resources?.getString(if (video.type == 1) R.string.video else R.string.paper)

            videoType.setBackgroundColor(Color.parseColor(if (video.type == 1) "#39B1FF" else "#42BCBC"))

            // tollType 1 and 2 each get their own label, and every other value falls to the third
            // label. The color below uses the same three cases, so the text and background always
            // match.
            paymentType.text = when (video.tollType) {
                1 -> "免费"
                2 -> "星火专享"
                else -> "内部交流"
            }

            paymentType.setBackgroundColor(
                when (video.tollType) {
                    1 -> Color.parseColor("#8CC63F")
                    2 -> Color.parseColor("#DEAF80")
                    else -> Color.parseColor("#FF5800")
                }
            )

            // albumType 2 shows the album badge. The update-to text is set on every row but is
            // visible only for albumType 2 entries whose type is 1.
            album.visibility = if (video.albumType == 2) View.VISIBLE else View.GONE
            updateTo.text = video.maxNum
            updateTo.visibility = if (video.albumType == 2 && video.type == 1) View.VISIBLE else View.GONE
            stars.text = video.joinScore.toString()
            // Counts above 99999 show the fixed text "99999+". Counts up to 99999 show exactly.
            if (video.readNum > 99999){
                views.text = "99999+"
            }else{
                views.text = video.readNum.toString()
            }
            // The listener goes on the whole row view and replaces any listener left from an
            // earlier bind of this recycled holder.
            view.setOnClickListener(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_teach_video, parent, false).apply {
                // scaleContentView is applied to the item's root container once per inflated view.
                ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlItemTeachView))
            }
        )
    }

    override fun getItemCount(): Int {
        return videos.size
    }

    /**
     * A new listener is built on each bind and captures the id of the video at this position.
     */
    override fun onBindViewHolder(holder: VideoHolder, position: Int) =
        holder.bind(videos[position], createListener(videos[position].id))


    private fun createListener(videoId: String): View.OnClickListener{
        return View.OnClickListener{
            c?.let {c ->
                c.startActivity(
                    Intent(c, TeachVideoDetailsActivity::class.java).run {
                        // The details screen gets only the id, and it has to read the same
                        // "video.id" key to get it back.
                        putExtra("video.id", videoId)
                        // run returns its last expression, so the configured Intent itself is
                        // passed to startActivity.
                        this
                    }
                )
            }
        }
    }

}
