/*
 * Shows a caller-owned list of match summaries, one row per match. Each row has a title that may
 * wrap, the start time, the signup deadline, a state badge and a details button. The badge colour
 * depends only on the state value, and the button opens MatchDetailActivity with that match's id.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Venuesmatchtagvo
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.DisplayUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

class VenueMatchAdapter(val mContext: Context, val list: MutableList<Venuesmatchtagvo>) : RecyclerView.Adapter<VenueMatchAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_venue_match, parent, false)
        // Scaling runs once for each inflated view, not on every bind, so recycled holders are not
        // scaled twice.
        ESViewUtil.scaleContentView( view.findViewById( R.id.llBg) as ViewGroup)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // An exception here is printed and the rest of the row is left as it was last bound.
        try {
            val item = list[position]
            var name = item.title
            // Long titles are split onto a second line after 12 characters
            if(name.length>12){
                // For "Spring Open Championship" (24 chars), the title splits into "Spring Open "
                // and "Championship" on two lines.
                val before = name.substring(0,12)
                val after =  name.substring(12,name.length)
                name = before+"\n"+after
            }
            holder.tvTitle.text = name
            holder.tvStartTime.text = "比赛时间:  "+item.startTime
            holder.tvEndTime.text = "报名截止:  "+ item.signupEndTime
            holder.tvTag.text = DisplayUtil.Transform.getMatchState(item.state)

            // States 5 and 6 get the gray badge; every other state gets orange, and each branch
            // sets both the background and the text colour.
            if( item.state == 5 ||  item.state == 6){
                holder.tvTag.setBackgroundResource(R.drawable.bg_round_gray_all)
                holder.tvTag.setTextColor( mContext.resources.getColor(R.color.textMsgColor))
            }else{
                holder.tvTag.setBackgroundResource(R.drawable.bg_round_orange_all)
                holder.tvTag.setTextColor( mContext.resources.getColor(R.color.orange))
            }
            // The click captures this row's item, so it sends the matchId under the key "matchId"
            // for the match bound at that time.
            holder.btDetails.setOnClickListener{
                val bundle = Bundle()
                bundle.putString("matchId", item.matchId)
                StartActivityUtil.toNextActivity(mContext, MatchDetailActivity::class.java, bundle)
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg = view.findViewById(R.id.llBg) as RelativeLayout
        var btDetails = view.findViewById(R.id.btDetails) as TextView
        var rlMatch = view.findViewById(R.id.rlMatch) as RelativeLayout
        var tvTitle = view.findViewById(R.id.tvTitle) as TextView
        var tvTag = view.findViewById(R.id.tvTag) as TextView
        var tvStartTime = view.findViewById(R.id.tvStartTime) as TextView
        var tvEndTime = view.findViewById(R.id.tvEndTime) as TextView
    }
}
