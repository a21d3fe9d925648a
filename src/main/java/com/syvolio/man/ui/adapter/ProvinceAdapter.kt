/*
 * Lists ProvinceBean entries by name in item_province_city_district rows and reports taps by
 * position to the base adapter's item click listener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class ProvinceAdapter(mContext: Context) : BaseRecycleAdapter<ProvinceBean, ProvinceAdapter.ProvinceHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProvinceHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_province_city_district, parent, false)
        return ProvinceHolder(view)
    }

    override fun onBindViewHolder(holder: ProvinceHolder, position: Int) {
        holder.tv_province_city_district.text = getItem(position).name
        // The handler is attached only if a listener exists at bind time, and it reports the
        // position captured when the row was bound.
        if (itemClickListener != null)
            holder.itemView.setOnClickListener { itemClickListener.onItemClick(position) }
    }

    /**
     * Holds the row's single text view, looked up once when the holder is created.
     */
    inner class ProvinceHolder(itemView: View) : BaseHolder(itemView) {

        val tv_province_city_district: TextView

        init {
            tv_province_city_district = itemView.findViewById(R.id.tv_province_city_district)
        }

    }
}
