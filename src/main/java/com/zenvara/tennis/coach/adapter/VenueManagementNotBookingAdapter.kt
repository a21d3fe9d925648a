/*
 * Shows a read-only list of transaction rows. Each row displays the entry name and add time, the
 * sn after a fixed Chinese label, and the amount with a plus sign. Views are scaled once at
 * creation, and no click handling is attached.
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
import com.zenvara.tennis.coach.bean.BillSearchForVenuesCenterVo
import com.zenvara.tennis.util.tool.NumberUtil

class VenueManagementNotBookingAdapter(val mContext: Context, val items: List<BillSearchForVenuesCenterVo>) : RecyclerView.Adapter<VenueManagementNotBookingAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_notbooking, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // A failing bind is only printed, so the recycled row keeps whatever text it last showed.
        try {
            val vo = items[position]
            // The name and time are joined by a colon and two spaces.
            holder.tvTime.text = vo.name + ":  " + vo.addTime
            holder.tvNo.text = "交易流水号:  " + vo.sn
            // This adapter always adds "+"; the rest of the number's text comes from
            // NumberUtil.subZeroAndDot.
            holder.tvPrice.text = "+" + NumberUtil.subZeroAndDot(vo.amount)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var tvNo: TextView = view.findViewById(R.id.tvNo)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }
}
