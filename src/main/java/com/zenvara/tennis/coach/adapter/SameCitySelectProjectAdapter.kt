/*
 * Shows selectable activity projects as a single-choice list. Each row shows the title, the cycle
 * and a price trimmed by NumberUtil.subZeroAndDot, and its look comes from the enabled and
 * selected flags set on the icon and the three text views. Rows with state 1 can be tapped. A tap
 * clears enabled on every item, sets it on the tapped one, rebinds all rows and passes the item to
 * the callback. The list is the caller's own object and is changed in place.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SelectProject
import com.zenvara.tennis.util.tool.NumberUtil

import java.util.ArrayList

/**
 * @描述 同城赛活动项目选择适配器
 */
class SameCitySelectProjectAdapter(val list: ArrayList<SelectProject>, val onItemClickListener: ((SelectProject) -> Unit)) : RecyclerView.Adapter<SameCitySelectProjectAdapter.SameCitySelectHolder>() {
    /**
     * Inflates the row without attaching it to the parent. Its llSameActivitySelect layout goes to
     * ESViewUtil.scaleContentView once for each created holder, not on each bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameCitySelectHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_same_city_select_project, parent, false)
        ESViewUtil.scaleContentView(inflate.findViewById<LinearLayout>(R.id.llSameActivitySelect))
        return SameCitySelectHolder(inflate)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SameCitySelectHolder, position: Int) {
        holder.bind(list[position], position)
    }

    inner class SameCitySelectHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val iconEnabled: ImageView = view.findViewById(R.id.ivSameActivityEnabled)
        private val name: TextView = view.findViewById(R.id.tvSameActivityName)
        private val date: TextView = view.findViewById(R.id.tvSameActivityDate)
        private val symbol: TextView = view.findViewById(R.id.tvSameRMB)
        private val activityPrice: TextView = view.findViewById(R.id.tvSamePrice)

        /**
         * Holders are reused, so each handled state sets all eight flags and the click listener
         * again. States other than 1 and 2 set no flags and no listener here.
         */
        fun bind(select: SelectProject, position: Int) {
            name.text = select.title
            date.text = select.cycle
            activityPrice.text = NumberUtil.subZeroAndDot(select.price)

            when (select.state) {
                1 -> {
                    // For state 1 every view stays enabled, and selected follows the item's
                    // enabled field, so the tapped row shows as selected.
                    if (select.enabled) {
                        iconEnabled.isEnabled = true
                        iconEnabled.isSelected = true

                        name.isEnabled = true
                        name.isSelected = true
                        date.isEnabled = true
                        date.isSelected = true
                        symbol.isEnabled = true
                        symbol.isSelected = true
                        activityPrice.isEnabled = true
                        activityPrice.isSelected = true
                    } else {
                        iconEnabled.isEnabled = true
                        iconEnabled.isSelected = false

                        name.isEnabled = true
                        name.isSelected = false
                        date.isEnabled = true
                        date.isSelected = false
                        symbol.isEnabled = true
                        symbol.isSelected = false
                        activityPrice.isEnabled = true
                        activityPrice.isSelected = false
                    }


                    // Example: tapping row 2 of 3 sets enabled false on rows 0, 1 and 2, then true
                    // on row 2. notifyDataSetChanged rebinds every row, so the earlier choice
                    // loses its selected look before the callback gets the item.
                    view.setOnClickListener {
                        list.forEach {
                            it.enabled = false
                        }
                        list[position].enabled = true
                        notifyDataSetChanged()
                        onItemClickListener.invoke(select)
                    }
                }

                // State 2 disables and deselects every view and removes the click listener, so a
                // recycled row that last showed state 1 stops responding to taps.
                2 -> {
                    iconEnabled.isEnabled = false
                    iconEnabled.isSelected = false

                    name.isEnabled = false
                    name.isSelected = false
                    date.isEnabled = false
                    date.isSelected = false
                    symbol.isEnabled = false
                    symbol.isSelected = false
                    activityPrice.isEnabled = false
                    activityPrice.isSelected = false
                    view.setOnClickListener(null)
                }
            }
        }
    }
}
