/*
 * Shows a list of ActivityDetailSelect choices in a RecyclerView and keeps a single choice through
 * each item's enabled flag. Binding turns an item's state into view flags: state 1 rows can be
 * tapped, and state 2 rows are greyed out and ignore taps. A tap on a state 1 row rewrites enabled
 * across the shared list and redraws every row. Only then does it hand the tapped item to
 * onItemClickListener, so the caller sees the list already updated.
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
import com.zenvara.tennis.coach.bean.ActivityDetailSelect
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * list is read on every bind and changed by row taps, so the caller's list and this adapter share
 * the same selection state.
 */
class ActivityDetailSelectAdapter(val list: ArrayList<ActivityDetailSelect>, val onItemClickListener: (ActivityDetailSelect) -> Unit) : RecyclerView.Adapter<ActivityDetailSelectAdapter.SelectActivityHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectActivityHolder {
        // The row container is scaled once, when the view is inflated, and not on each bind, so a
        // recycled holder is not scaled again.
        return SelectActivityHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_activity_detail_select, parent, false).apply {
            ESViewUtil.scaleContentView(findViewById(R.id.llActivitySelect))
        })
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectActivityHolder, position: Int) {
        holder.bind(list.get(position), position)
    }

    inner class SelectActivityHolder(val view: View) : RecyclerView.ViewHolder(view) {

        private val iconEnabled = view.findViewById<ImageView>(R.id.ivActivityEnabled)
        private val name = view.findViewById<TextView>(R.id.tvActivityName)
        private val date = view.findViewById<TextView>(R.id.tvActivityDate)
        private val rmbSymbol = view.findViewById<TextView>(R.id.tvRMB)
        private val original = view.findViewById<TextView>(R.id.tvOriginalPrice)
        private
        val vip = view.findViewById<TextView>(R.id.tvVipPrice)
        private val llVipPrice = view.findViewById<LinearLayout>(R.id.llVipPrice)
        private val vipLabel = view.findViewById<TextView>(R.id.tvVipLabel)

        fun bind(select: ActivityDetailSelect, position: Int) {
            name.text = select.title
            date.text = select.cycle
            original.text = NumberUtil.subZeroAndDot(select.price)
            vip.text = NumberUtil.subZeroAndDot(select.memberPrice)
            // State 1 rows can be chosen and state 2 rows are blocked; the two cases differ in the
            // views' isEnabled and isSelected flags, their alpha values and the click listener.
            when (select.state) {
                1 -> {
                    llVipPrice.alpha = 1f
                    // The chosen row marks every part as selected; an unchosen row stays enabled
                    // but unselected, and its VIP label fades to 0.6.
                    if(select.enabled){
                        vipLabel.alpha = 1f
                        name.isEnabled = true
                        name.isSelected =true
                        date.isEnabled = true
                        date.isSelected =true
                        rmbSymbol.isEnabled = true
                        rmbSymbol.isSelected =true
                        original.isEnabled = true
                        original.isSelected =true
                        iconEnabled.isEnabled = true
                        iconEnabled.isSelected =true
                    }else{
                        vipLabel.alpha = 0.6f
                        name.isEnabled = true
                        name.isSelected =false
                        date.isEnabled = true
                        date.isSelected =false
                        rmbSymbol.isEnabled = true
                        rmbSymbol.isSelected =false
                        original.isEnabled = true
                        original.isSelected =false
                        iconEnabled.isEnabled = true
                        iconEnabled.isSelected =false
                    }

                    // enabled is cleared on all items before it is set on this one, so after any
                    // tap exactly one item is chosen; notifyDataSetChanged then rebinds every row
                    // so the old choice loses its selected look before the callback runs.
                    view.setOnClickListener {
                        list.forEach {
                            it.enabled = false
                        }
                        list[position].enabled = true
                        notifyDataSetChanged()
                        onItemClickListener(select)
                    }
                }
                // A blocked row is disabled and unselected, its VIP price fades to 0.3, and it
                // loses its click listener, so a recycled holder cannot keep a listener from a
                // state 1 item.
                2 -> {
                    iconEnabled.isEnabled = false
                    iconEnabled.isSelected =false
                    name.isEnabled = false
                    name.isSelected =false
                    date.isEnabled = false
                    date.isSelected =false
                    rmbSymbol.isEnabled = false
                    rmbSymbol.isSelected =false
                    original.isEnabled = false
                    original.isSelected =false
                    llVipPrice.alpha = 0.3f
                    view.setOnClickListener(null)
                }
            }

        }

    }
}
