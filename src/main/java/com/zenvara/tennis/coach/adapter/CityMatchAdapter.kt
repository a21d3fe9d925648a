/*
 * Shows city match entries as cards in a RecyclerView. Each bind sizes the poster from
 * TennisApplication.width, loads verticalImg through GlideUtils with a rounded transform, shows
 * the state and person-type labels only when their lookups return text, and wires a tap that opens
 * MatchDetailActivity. Any exception during a bind is caught and printed, so the row keeps
 * whatever was set before the failure.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.CityMatchBean
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.DisplayUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

class CityMatchAdapter(var mContext: Context, var cityMatchList: List<CityMatchBean.MatchCityBigSearchVosBean>) : RecyclerView.Adapter<CityMatchAdapter.Item>() {


    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var rlCityMatchBg: RelativeLayout = view.findViewById(R.id.rlCityMatchBg)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvTag: TextView = view.findViewById(R.id.tvTag)
        var tvTime: TextView = view.findViewById(R.id.tvTime)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_city_match, parent, false)
        // Scaling runs only at inflation, so each row view is scaled once however often it is
        // rebound.
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlCityMatchBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return cityMatchList.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val layoutParams = holder.ivImg.layoutParams
            // Poster width is 28% of TennisApplication.width with integer division, e.g. 1080
            // gives 302.
            layoutParams.width = TennisApplication.width * 28 / 100
            // Height redoes the width step, then multiplies by 28 and divides by 21, left to
            // right, for a 3:4 width-to-height shape: 302 * 28 / 21 truncates to 402.
            layoutParams.height = TennisApplication.width * 28 / 100 * 28 / 21
            holder.ivImg.layoutParams = layoutParams


            val data: CityMatchBean.MatchCityBigSearchVosBean = cityMatchList.get(position)
            GlideUtils.setImgCricle(mContext, data.verticalImg, holder.ivImg, GlideRoundTransform(mContext, 2))



            var state = DisplayUtil.Transform.getMatchState(data.state)
            // An empty mapped state hides the label; the else branch must set VISIBLE again
            // because a recycled holder may have been hidden by an earlier row.
            if (ESStrUtil.isEmpty(state)) {
                holder.tvState.visibility = View.GONE
            } else {
                holder.tvState.visibility = View.VISIBLE
                holder.tvState.text = state
            }

            // Same show-or-hide rule as the state label, driven by the person-type lookup.
            var personType = TypeUtils.findMatchByType(data.personType)
            if (ESStrUtil.isEmpty(personType)) {
                holder.tvTag.visibility = View.GONE
            } else {
                holder.tvTag.visibility = View.VISIBLE
                holder.tvTag.text = personType
            }

            holder.tvTitle.text = data.title
            holder.tvTime.text = data.dateTime


            // The listener captures this row's data, so the id sent under the key matchId is the
            // one bound here.
            holder.rlCityMatchBg.setOnClickListener {
                var intent = Bundle()
                intent.putString("matchId", data.id)
                StartActivityUtil.toNextActivity(mContext, MatchDetailActivity::class.java, intent)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
