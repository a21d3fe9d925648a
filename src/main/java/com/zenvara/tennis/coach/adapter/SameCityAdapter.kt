/*
 * Lists city events with an image, title, status, date and address. A tap on a row hands that
 * city's id to the onItemClickListener lambda. The image is loaded through Glide on every bind.
 * The status text and its enabled state both depend only on city.state.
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
import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.City

class SameCityAdapter(val c: Context, val list: ArrayList<City>, val onItemClickListener: (String) -> Unit) : RecyclerView.Adapter<SameCityAdapter.SameCityHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameCityHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_same_city_list, parent, false)
        // This runs once per inflated view, not on each bind, so the scaling is not applied again
        // to recycled rows.
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlItemSameCity))
        return SameCityHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: SameCityHolder, position: Int) {
        val city = list[position]
        holder.bind(city)
    }

    inner class SameCityHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val ivSameCity = view.findViewById<ImageView>(R.id.ivSameCity)
        private val tvSameCityTitle = view.findViewById<TextView>(R.id.tvSameCityTitle)
        private val tvStatus = view.findViewById<TextView>(R.id.tvStatus)
        private val tvDate = view.findViewById<TextView>(R.id.tvDate)
        private val tvAddress = view.findViewById<TextView>(R.id.tvAddress)

        fun bind(city: City) {
            Glide.with(c).load(city.img).into(ivSameCity)

            tvSameCityTitle.text = city.title
            // Only state 2 enables the status view with the first fixed text. Any other value
            // disables it and shows the second.
            if (city.state == 2) {
                tvStatus.isEnabled = true
                tvStatus.text = "报名中"
            } else {
                tvStatus.isEnabled = false
                tvStatus.text = "已结束"
            }
            tvDate.text = city.cycle
            tvAddress.text = city.address

            // The listener is replaced on every bind, so a recycled row reports the id of the city
            // it now shows.
            view.setOnClickListener {
                onItemClickListener.invoke(city.id)
            }
        }
    }
}
