/*
 * Shows CityEntity items as single-text rows inflated from item_province_city_district, and
 * forwards row taps by position to the adapter's itemClickListener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.CityEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class CityAdapter(mContext: Context) : BaseRecycleAdapter<CityEntity, CityAdapter.CityHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_province_city_district, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = getItem(position)
        holder.tvProvinceCityDistrict.text = item.name
        // The click listener is attached only when itemClickListener is set at bind time. It
        // reports the row position captured during this bind.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(position)
            }
        }

    }

    /**
     * Caches the one TextView so that binding does not repeat findViewById.
     */
    inner class CityHolder(itemView: View) : BaseHolder(itemView) {

        val tvProvinceCityDistrict: TextView = itemView.findViewById(R.id.tv_province_city_district)

    }


}
