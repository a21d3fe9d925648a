/*
 * Shows a fixed set of four remote images, one per row, loading each into the row's image view
 * through GlideUtils. The data is built in and never changes, so the adapter takes only a Context
 * and needs no notify calls.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils

class VenueChildrenSeeDetailAdapter(val mContext: Context) :RecyclerView.Adapter<VenueChildrenSeeDetailAdapter.Item>(){

    /**
     * getItemCount returns this list's size, so adding or removing an entry changes the row count
     * with no other edits.
     */
    val items = arrayListOf<String>(
        "https://img.venues.example/ponyProductVenues1.png",
        "https://img.venues.example/ponyProductVenues2.png",
        "https://img.venues.example/ponyProductVenues3.png",
        "https://img.venues.example/ponyProductVenues4.png");

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_see_details_gift, parent, false)
        // Scaling is applied once when the view is inflated, not on each bind.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view);
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Each bind issues a new GlideUtils.setImg call for the image at this position, so a
        // recycled holder is pointed at its current row's image.
        GlideUtils.setImg(mContext, items.get(position), holder.ivImg)
    }


    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
    }
}
