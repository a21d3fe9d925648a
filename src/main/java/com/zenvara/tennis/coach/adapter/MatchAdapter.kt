/*
 * Lists matches as cards and opens a detail screen when one is tapped. onBindViewHolder builds a
 * click listener around the match id with createListener and passes it, with the bean, to
 * Item.bind. bind loads the vertical image with Glide, fills the texts, and sets colours, a mask
 * and the visible status views from the match state. The listener starts MatchDetailActivity with
 * the id under the "matchId" extra.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.view.match.MatchDetailActivity

class MatchAdapter(val context: Context, private val matchList: List<MatchBean.MatchSearchVosBean>) : RecyclerView.Adapter<MatchAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Inflating against parent without attaching gives the card the parent's layout params,
        // and RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_match_home, parent, false)
        return Item(view, context)
    }

    override fun getItemCount(): Int {
        return matchList.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.bind(createListener(matchList[position].id), matchList[position])
    }

    /**
     * A new listener is made on every bind and captures only that position's id; a null id goes
     * into the bundle as it is.
     */
    private fun createListener(s: String?): View.OnClickListener {
        return View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("matchId", s)
            val intent = Intent(context, MatchDetailActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    class Item(val view: View,val c:Context) : RecyclerView.ViewHolder(view){
        private val matchName: TextView=view.findViewById(R.id.tv_itemName)
        private val matchHeader: ImageView=view.findViewById(R.id.iv_img)
        private val matchMask: ImageView=view.findViewById(R.id.iv_img_mask)
        private val matchTime: TextView=view.findViewById(R.id.tv_itemTime)
        private val matchLocation: TextView=view.findViewById(R.id.tv_itemLocation)
        private val matchType: TextView=view.findViewById(R.id.tv_matchType)
        private val matchItems: TextView=view.findViewById(R.id.tv_matchItems)
        private val matchGroup: TextView=view.findViewById(R.id.tv_matchGroup)
        private val matchEndTime: TextView=view.findViewById(R.id.tv_endTime)
        private val matchState: TextView=view.findViewById(R.id.tv_matchStatue)
        private val matchEndTag: TextView=view.findViewById(R.id.tv_endTag)

        fun bind(listener: View.OnClickListener, bean: MatchBean.MatchSearchVosBean) {
            Glide.with(c).load(bean.verticalImg)
                    .into(matchHeader)
            matchName.text=bean.title
            matchTime.text="时间: ${bean.dateTime}"
            matchLocation.text="地点: ${bean.cityShortName}"
            matchType.text="网球"
            // projectType is converted to its string form before the lookup in TypeUtils.
            matchItems.text= TypeUtils.findFightingByType(bean.projectType.toString())
            // A personType below 7 gets the first group label, and any other value gets the
            // second.
            matchGroup.text= if (bean.personType<7) "青少组" else "成人组"
            matchEndTime.text=bean.signupEnd
            matchState.text=TypeUtils.findMatchState(bean.state)
            // States above 4 grey out the name, time and location and show the mask, while other
            // states restore the normal colours. This matters because recycled holders keep the
            // previous card's styling.
            if (bean.state>4){
                matchName.setTextColor(Color.parseColor("#A8A8A8"))
                matchTime.setTextColor(Color.parseColor("#A8A8A8"))
                matchLocation.setTextColor(Color.parseColor("#A8A8A8"))
                matchMask.visibility=View.VISIBLE
            }else{
                matchName.setTextColor(Color.parseColor("#ff303030"))
                matchTime.setTextColor(Color.parseColor("#ff808080"))
                matchLocation.setTextColor(Color.parseColor("#ff808080"))
                matchMask.visibility=View.GONE
            }
            // All three status views are hidden first, so only the ones chosen below appear,
            // whatever this holder showed before. The end time text is set for every state but is
            // visible only for state 1.
            matchEndTime.visibility=View.GONE
            matchState.visibility=View.GONE
            matchEndTag.visibility=View.GONE
            when(bean.state){
                1->{
                    matchEndTag.visibility=View.VISIBLE
                    matchEndTime.visibility=View.VISIBLE
                }
                2,3,4->{
                    matchState.visibility=View.VISIBLE
                    matchState.setTextColor(Color.parseColor("#FF7800"))
                }
                else->{
                    matchState.visibility=View.VISIBLE
                    matchState.setTextColor(Color.parseColor("#A8A8A8"))
                }
            }
          // Setting the listener on each bind replaces the one left from this holder's previous
          // match.
          view.setOnClickListener(listener)
        }

    }
}
