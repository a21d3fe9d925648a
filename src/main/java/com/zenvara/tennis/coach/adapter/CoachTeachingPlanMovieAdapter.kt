/*
 * Shows teaching videos as cards with a cover image and title, and opens VideoActivity with the
 * video URL when an open card is tapped. onCreateViewHolder inflates and scales a card once.
 * onBindViewHolder sizes the card from TennisApplication.width, loads the cover through
 * GlideUtils, and sets the play icon and tap handler from openState. The items list is fixed at
 * construction and read by index.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.VideoActivity
import com.zenvara.tennis.coach.bean.PonyTeachVideoSearchVo
import com.zenvara.tennis.coach.util.GlideUtils

class CoachTeachingPlanMovieAdapter(val mContext: Context,val items:List<PonyTeachVideoSearchVo>):RecyclerView.Adapter<CoachTeachingPlanMovieAdapter.Item>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_coach_teachingplan_movie,parent,false)
        // Scaling is applied once per inflated row, not on every bind.
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // card spans 686/750 of the screen width with a 686:388 aspect ratio
        var layPar= holder.cardview.layoutParams
        layPar.width=TennisApplication.width*686/750
        // Integer division truncates at each step from left to right: with a width of 1080, the
        // card is 1080*686/750 = 987 wide and 987*388/686 = 558 high.
        layPar.height=TennisApplication.width*686/750*388/686
        holder.cardview.layoutParams=layPar
        var data=items.get(position)
        GlideUtils.setImg(mContext,data.img,holder.ivImg)
        // Both branches set visibility, so a recycled holder that was once row 0 does not keep
        // viewTop visible at another position.
        if (position==0){
            holder.viewTop.visibility=View.VISIBLE
        }else{
            holder.viewTop.visibility=View.GONE
        }
        holder.tvTitle.text=data.title
        // Only openState 1 makes the card playable; any other value shows the closed icon and
        // disables taps.
        if (items.get(position).openState == 1) {
            holder.ivPlay.setImageResource(R.drawable.ic_video_start)
            holder.llBg.setOnClickListener(View.OnClickListener {
                val intent = Intent(mContext, VideoActivity::class.java)
                // The video URL is passed to VideoActivity under the extra key "url".
                intent.putExtra("url",data.videoUrl)
                mContext.startActivity(intent)
            })
        } else {
            holder.ivPlay.setImageResource(R.drawable.ic_teaching_olan_close)
            // Clearing the listener stops a recycled card from launching the video of the row it
            // showed before.
            holder.llBg.setOnClickListener(null)
        }
    }

    class Item:RecyclerView.ViewHolder{
        var llBg:LinearLayout
        var cardview:CardView
        var rlMovie:RelativeLayout
        var videoView:VideoView
        var ivImg:ImageView
        var ivPlay:ImageView
        var tvTitle:TextView
        var viewTop:View

        constructor(view:View):super(view){
            llBg=view.findViewById(R.id.llBg)
            cardview=view.findViewById(R.id.cardview)
            rlMovie=view.findViewById(R.id.rlMovie)
            videoView=view.findViewById(R.id.videoView)
            ivImg=view.findViewById(R.id.ivImg)
            ivPlay=view.findViewById(R.id.ivPlay)
            tvTitle=view.findViewById(R.id.tvTitle)
            viewTop=view.findViewById(R.id.viewTop)
        }
    }

}
