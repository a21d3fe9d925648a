/*
 * Shows a list of open tennis sessions. Each row has a venue logo, start date and time, an
 * optional price, the address, the court, and the maximum and current player counts. Rows are
 * bound from the shared list by position, and tapping a row passes that session's id string to
 * onItemClickListener.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.DownWindSearchForFindVos
import com.zenvara.tennis.util.tool.NumberUtil

class CityFreeListAdapter(
    val context: Context, val list: ArrayList<DownWindSearchForFindVos>,
    val onItemClickListener: (idStr: String) -> Unit
) :
    RecyclerView.Adapter<CityFreeListAdapter.Holder>() {
    /**
     * Read once from resources; its placeholder is filled with data.court for each row.
     */
    private val placeHolder by lazy { context.getString(R.string.place_holder) }

    inner class Holder(val view: View) :
        RecyclerView.ViewHolder(view) {
        private val ivHead: ImageView = view.findViewById(R.id.ivHead)
        private val tvTime: TextView = view.findViewById(R.id.tvTime)
        private val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        private val llPrice: LinearLayout = view.findViewById(R.id.llPrice)
        private val tvAddress: TextView = view.findViewById(R.id.tvAddress)
        private val tvTypeNumber: TextView = view.findViewById(R.id.tvTypeNumber)
        private val tvTotal: TextView = view.findViewById(R.id.tvTotal)
        private val tvNow: TextView = view.findViewById(R.id.tvNow)

        fun bind(data: DownWindSearchForFindVos) {
            // Glide loads the logo into ivHead using the adapter's context.
            Glide.with(context).load(data.venuesLogo).into(ivHead)
            tvTime.text = data.startDate + " " + data.startTime
            // An empty price hides the price block with INVISIBLE rather than GONE, so the row
            // keeps its layout space; otherwise the price is formatted by
            // NumberUtil.subZeroAndDot.
            if (data.price.isEmpty()) {
                llPrice.visibility = View.INVISIBLE
            } else {
                llPrice.visibility = View.VISIBLE
                tvPrice.text = NumberUtil.subZeroAndDot(data.price)
            }
            tvAddress.text = data.address
            tvTypeNumber.text = String.format(placeHolder, data.court)
            tvTotal.text = data.maxNum.toString()
            tvNow.text = data.nowNum.toString()
            // A fresh listener is set on every bind so a recycled row reports the id of its
            // current data, not an earlier one.
            view.setOnClickListener {
                onItemClickListener(data.id)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder: Holder = Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_city_free_tennis, parent, false)
        )
        // Scaling is applied once when the holder is created, not on each bind.
        ESViewUtil.scaleContentView(holder.itemView.findViewById<RelativeLayout>(R.id.rlContainer))
        return holder
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }
}
