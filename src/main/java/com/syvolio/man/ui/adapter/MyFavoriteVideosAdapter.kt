/*
 * Lists CityEntity names in single-line rows and forwards a tap on a row to the inherited
 * itemClickListener, passing the position captured when the row was bound.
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

/**
 * 城市适配器
 */
class MyFavoriteVideosAdapter(mContext: Context) : BaseRecycleAdapter<CityEntity, MyFavoriteVideosAdapter.CityHolder>(mContext) {
    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): CityHolder {
        return CityHolder(LayoutInflater.from(mContext).inflate(R.layout.item_province_city_district, parent, false))
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        holder.tvProvinceCityDistrict.text = getItem(position).name
        // The tap handler is attached only if a listener already exists when the row is bound. A
        // listener assigned later affects rows only after they are bound again.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener { itemClickListener.onItemClick(position) }
        }
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvProvinceCityDistrict: TextView

        init {
            tvProvinceCityDistrict = itemView.findViewById(R.id.tv_province_city_district)
        }
    }
}
