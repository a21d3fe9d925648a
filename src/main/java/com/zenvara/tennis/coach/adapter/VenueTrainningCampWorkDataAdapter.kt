/*
 * Renders each PonyProductVenuesCurriculumVo in items as a row showing its startTime and endTime,
 * styled by its isChuck flag, and reports row taps to the supplied KotListener. onCreateViewHolder
 * inflates and scales each row once, and onBindViewHolder then sets its text, colors and click
 * handler. The adapter keeps no selection state of its own and reads isChuck only at bind time, so
 * a highlight changes only after the items are updated and the adapter is notified.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyProductVenuesCurriculumVo
import com.zenvara.tennis.coach.listener.KotListener

class VenueTrainningCampWorkDataAdapter(val mContext: Context, val items: List<PonyProductVenuesCurriculumVo>, val listener: KotListener) : RecyclerView.Adapter<VenueTrainningCampWorkDataAdapter.Item>() {

    /**
     * Caches the row's views once per holder, so binding does not repeat findViewById lookups.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var rlData: RelativeLayout = view.findViewById(R.id.rlData)
        var tvStartTime: TextView = view.findViewById(R.id.tvStartTime)
        var tvEndTime: TextView = view.findViewById(R.id.tvEndTime)
        var line: View = view.findViewById(R.id.line)
    }

    /**
     * Scaling happens here rather than in onBindViewHolder, so each inflated row is passed to
     * ESViewUtil.scaleContentView only once, however often it is rebound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item = Item(LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_enrolment_data, parent, false)).apply {
        ESViewUtil.scaleContentView(llBg)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Item, position: Int) {
        items[position].apply {
            holder.tvStartTime.text = startTime
            holder.tvEndTime.text = endTime
            // Both branches set the background, both text colors and the divider color, so a
            // recycled row never keeps styling from the item it showed before.
            if (isChuck) {
                holder.rlData.setBackgroundResource(R.drawable.sel_bg_green)
                holder.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                holder.tvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                holder.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
            } else {
                holder.rlData.setBackgroundResource(R.drawable.round_gray)
                holder.tvStartTime.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                holder.tvEndTime.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                holder.line.setBackgroundColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
            }
            // The position is reported in both callback arguments
            holder.rlData.setOnClickListener {
                listener.onClickBack(position.toString(), position.toString())
            }
        }
    }
}
