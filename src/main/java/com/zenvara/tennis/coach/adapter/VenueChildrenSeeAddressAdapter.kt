/*
 * Lists the venues bound to a product, one row per entry in venues, showing each venue's name and
 * its amount with a fixed suffix. Tapping a row's note text does not call back into a listener.
 * Instead it posts a BusMessage carrying the venue on the default EventBus, so any subscriber
 * handling that message code receives the venue.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.NumberUtil

import org.greenrobot.eventbus.EventBus

/**
 * venues is a var, but replacing it does not redraw the list by itself; the caller must notify the
 * adapter afterwards.
 */
class VenueChildrenSeeAddressAdapter(val mContext: Context, var venues : MutableList<PonyProductVenuesBindingSearchVo>) :RecyclerView.Adapter<VenueChildrenSeeAddressAdapter.Item>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_see_address, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return venues.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val venue = venues[position]
        holder.tvName.setText(venue.venuesName)
        // The amount passes through NumberUtil.subZeroAndDot before the fixed suffix is appended.
        holder.tvPrice.setText(NumberUtil.subZeroAndDot(venue.amount) + "元/次起")
        holder.tvNote.setOnClickListener(View.OnClickListener {
            // The message code is ComentEvenMsg.BASETASK + 3. Subscribers must compare against
            // that same sum to pick up the venue payload.
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK +3, venue))
        })
    }


    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivLoacation: ImageView = view.findViewById(R.id.ivLoacation)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
        var tvNote: TextView = view.findViewById(R.id.tvNote)
    }
}
