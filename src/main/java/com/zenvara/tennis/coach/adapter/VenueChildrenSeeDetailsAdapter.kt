/*
 * Supplies a list of exactly two rows built from the same venue address layout used by
 * VenueChildrenSeeAddressAdapter, scaled once at inflation. The adapter is given only a Context,
 * and binding sets nothing but a click listener on the note text. The rows therefore show whatever
 * content the layout itself provides.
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

class VenueChildrenSeeDetailsAdapter(val mContext: Context) :RecyclerView.Adapter<VenueChildrenSeeDetailsAdapter.Item>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // This inflates item_venue_children_see_address, so any id change in that layout affects
        // both this holder and VenueChildrenSeeAddressAdapter's.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_see_address, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        // The count is a constant, so the list shows two rows whatever data exists elsewhere.
        return 2;
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.tvNote.setOnClickListener(View.OnClickListener {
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
