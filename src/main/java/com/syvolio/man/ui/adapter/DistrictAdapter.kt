/*
 * Lists DistrictEntity names, one text row each, and reports taps through the inherited item click
 * listener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class DistrictAdapter(mContext: Context) :
    BaseRecycleAdapter<DistrictEntity, DistrictAdapter.DistrictHolder>(mContext) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DistrictAdapter.DistrictHolder {
        return DistrictHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_province_city_district, parent, false)
        )
    }

    override fun onBindViewHolder(holder: DistrictAdapter.DistrictHolder, position: Int) {
        holder.tv_province_city_district.text = getItem(position).getName()
        if (itemClickListener != null)
            // The adapter has no header, so the position passed to the listener equals the data
            // index; the listener is attached only if it was set when the row was bound.
            holder.itemView.setOnClickListener(View.OnClickListener { itemClickListener.onItemClick(position) })
    }

    inner class DistrictHolder(itemView: View) : BaseHolder(itemView) {
        val tv_province_city_district = itemView.findViewById(R.id.tv_province_city_district) as TextView
    }

}
