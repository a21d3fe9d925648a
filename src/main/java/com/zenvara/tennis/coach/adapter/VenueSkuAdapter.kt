/*
 * Lists SKU order items as rows showing the venue name, the SKU number with its type, and the SKU
 * time, each row with the same white icon. onCreateViewHolder inflates a row and scales its
 * llParent through ESViewUtil, Item caches the child views, and onBindViewHolder copies one
 * Skuorderitemvos into them.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.Skuorderitemvos

class VenueSkuAdapter(val mContext: Context, items: List<Skuorderitemvos>) : RecyclerView.Adapter<VenueSkuAdapter.Item>() {
    val items: List<Skuorderitemvos>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Passing the parent with attachToRoot false keeps the row's own layout params, while
        // leaving the RecyclerView to add the row itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.view_order_info_top, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llParent))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val data = items[position]
        holder.ivIcon.setImageResource(R.drawable.ic_neibu_white)
        holder.tvName.text = data.venuesName
        // Number and type are joined by two spaces, e.g. skuSN "A12" and skuType "Indoor" show as
        // "A12  Indoor".
        holder.tvType.text = data.skuSN + "  " + data.skuType
        holder.tvTime.text = data.skuTime
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llParent: LinearLayout
        var ivIcon: ImageView
        var tvName: TextView
        var tvType: TextView
        var tvTime: TextView

        init {
            llParent = view.findViewById<LinearLayout>(R.id.llParent)
            ivIcon = view.findViewById<ImageView>(R.id.ivIcon)
            tvName = view.findViewById<TextView>(R.id.tvName)
            tvType = view.findViewById<TextView>(R.id.tvType)
            tvTime = view.findViewById<TextView>(R.id.tvTime)
        }
    }

    init {
        this.items = items
    }
}
