/*
 * Lists venue names, one string per row, in item_coach_info_venue rows. Each row's content is
 * scaled once at inflation, and its name text is set on each bind.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

class CoachVenuesAdapter(val items:List<String>):RecyclerView.Adapter<CoachVenuesAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_coach_info_venue,parent,false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llCoachInfoVenue))
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The !! turns a missing tvCoachVenueName view into a NullPointerException at bind time
        // rather than when the holder is built.
        holder.tvCoachVenueName!!.text=items.get(position)
    }

    /**
     * The holder keeps the inflated row as view and looks up both children once in init.
     */
    class ViewHolder(val view:View):RecyclerView.ViewHolder(view){
        var tvCoachVenueName:TextView?
        var llCoachInfoVenue:LinearLayout
        init {
            tvCoachVenueName=view.findViewById(R.id.tvCoachVenueName)
            llCoachInfoVenue=view.findViewById(R.id.llCoachInfoVenue)
        }
    }

}
