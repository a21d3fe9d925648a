/*
 * Shows a fixed strip of seven weekday labels that does not depend on any data list. getItemCount
 * always reports 7, and onBindViewHolder picks each label from the position alone, so position 0
 * is Sunday and position 6 is Saturday.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

class VenueTrainningCampWorkWeatherAdapter(val mContext: Context) : RecyclerView.Adapter<VenueTrainningCampWorkWeatherAdapter.Item>() {

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvWeek: TextView = view.findViewById(R.id.tvWeek)
    }

    /**
     * The root layout is scaled once when the holder is created, not on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item =
            Item(LayoutInflater.from(mContext).inflate(R.layout.item_venue_trainningcamp_work_weather, parent, false)).apply {
                ESViewUtil.scaleContentView(rlBg)
            }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            // The order follows a Sunday-first week. For example, position 3 yields the Wednesday
            // label and position 6 yields the Saturday label.
            holder.tvWeek.text = when (position) {
                0 -> "周日"
                1 -> "周一"
                2 -> "周二"
                3 -> "周三"
                4 -> "周四"
                5 -> "周五"
                6 -> "周六"
                else -> "周日"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int = 7
}
