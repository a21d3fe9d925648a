/*
 * Shows the name of each CityEntity in an item_man_hot_city row. A tap only reports the row
 * position to itemClickListener and does nothing when no listener is set.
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

class HotCityAdapter(mContext: Context) :
    BaseRecycleAdapter<CityEntity, HotCityAdapter.CityHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        var itemView = LayoutInflater.from(mContext).inflate(R.layout.item_man_hot_city, parent, false)
        return CityHolder(itemView)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = getItem(position)
        holder.tvHotCity.text = item.name
        // Each bind replaces the row's listener. The position is captured at bind time, and the
        // safe call skips the click when itemClickListener is null.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
        }
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvHotCity = itemView.findViewById<TextView>(R.id.tv_hot_city)
    }
}
