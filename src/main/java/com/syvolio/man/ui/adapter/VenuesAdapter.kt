/*
 * Shows a list of ManVenuesBean rows, each with a venue name and a check image, and lets the user
 * mark one row as chosen. A tap stores that row's position in selectPosition and redraws every
 * row, so only the matching row's check image is selected. Loading new data through replaceAll
 * resets the choice to -1, meaning nothing chosen.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class VenuesAdapter(mContext: Context) : BaseRecycleAdapter<ManVenuesBean,VenuesAdapter.VenuesHolder>(mContext) {

    var selectPosition=-1
    override fun replaceAll(data: List<ManVenuesBean>?) {
        super.replaceAll(data)
        selectPosition=-1
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenuesHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_man_venues, parent, false)
        return VenuesHolder(view)
    }

    override fun onBindViewHolder(holder: VenuesHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // The position captured at bind time becomes the choice, and notifyDataSetChanged
            // rebinds every row so the old check clears.
            selectPosition=position
            notifyDataSetChanged()
        }
        // With selectPosition at -1 no row matches, so no check image is selected.
        holder.ivCb.isSelected=selectPosition==position
        holder.tvVenueName.text=getItem(position).name
    }

    inner class VenuesHolder(itemView: View) : BaseHolder(itemView) {
        val tvVenueName=itemView.findViewById<TextView>(R.id.tv_venue_name)
        val ivCb=itemView.findViewById<ImageView>(R.id.iv_cb)
    }
}
