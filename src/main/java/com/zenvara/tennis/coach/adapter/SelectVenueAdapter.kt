/*
 * Lists venues by name and address as a single-choice list driven by each item's checked flag,
 * with the check icon and the name shown as selected when the flag is true. A tap clears checked
 * on every venue in the shared list and sets it on the tapped one. It then rebinds all rows and
 * reports the venue to the callback.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenuesListVo

import java.util.ArrayList

class SelectVenueAdapter(val list: ArrayList<VenuesListVo>, val onItemClickListener: ((VenuesListVo) -> Unit)) : RecyclerView.Adapter<SelectVenueAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_select_venue, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlContainer))
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        private val ivChecked: ImageView = view.findViewById(R.id.ivChecked)
        private val tvName: TextView = view.findViewById(R.id.tvName)
        private val tvAddress: TextView = view.findViewById(R.id.tvAddress)

        fun bind(data:VenuesListVo,position: Int){
            tvName.text = data.name
            tvAddress.text = data.address

            // Both flags are set from checked on every bind, so a recycled row never keeps another
            // venue's selection. The address view is not styled by it.
            ivChecked.isSelected = data.checked
            tvName.isSelected = data.checked

            // Example: with venue 0 checked, tapping venue 3 sets every flag to false and then
            // venue 3's to true. notifyDataSetChanged then redraws row 0 unchecked and row 3
            // checked before the callback runs.
            view.setOnClickListener {
                list.forEach {
                    it.checked = false
                }
                list[position].checked = true
                notifyDataSetChanged()
                onItemClickListener.invoke(data)
            }
        }
    }
}
