/*
 * Shows venues from a list handed in by the caller, filling each row with the venue's name and
 * address. Rows have no click handling, and the list is only read and never copied or changed.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo

/**
 * VenueChildrenVenueAdapter
 */
class VenueChildrenVenueAdapter(val mContext: Context, val items: List<PonyProductVenuesBindingSearchVo>) : RecyclerView.Adapter<VenueChildrenVenueAdapter.Item>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // The row's llBg container is scaled once when the row is created, so later binds to a
        // recycled row do not repeat the scaling.
        return Item(LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_venue, parent, false)
                .apply { ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.llBg)) })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Inside apply, the bare names resolve to the venue at this position, so both fields come
        // from the same element.
        items[position].apply {
            holder.tvName.text = this.venuesName
            holder.tvAddress.text = this.address
        }

    }

    /**
     * Looks up the row's views once when the holder is built, so each bind only sets their text.
     */
    class Item internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvAddress: TextView = view.findViewById(R.id.tvAddress)
    }
}
