/*
 * Shows ExclusiveList entries as cards from item_vip_exclusive, each with an icon loaded by Glide,
 * a name, a description, a formatted price and a VIP tag. Each inflated card is scaled once in
 * onCreateViewHolder. Every tap on a card hands that entry's id to the lambda given at
 * construction.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ExclusiveList
import com.zenvara.tennis.util.tool.NumberUtil

class ExclusiveAdapter(
    val c: Context,
    val list: ArrayList<ExclusiveList>,
    val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<ExclusiveAdapter.ExclusiveHolder>() {

    /**
     * Resolved on first use and then reused; it is a format template that receives the price, and
     * if it is null the price text is left untouched.
     */
    private val cost: String? by lazy {
        c.resources?.getString(R.string.RMB_price)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExclusiveHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_vip_exclusive, parent, false)
        // Scaling is done only at creation, so recycled holders are not rescaled on rebind.
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llExclusive) as ViewGroup)
        return ExclusiveHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ExclusiveHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * Declared inner so that bind can reach the adapter's c, cost and click lambda.
     */
    inner class ExclusiveHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.ivExclusiveIcon)
        private val title: TextView = view.findViewById(R.id.tvExclusiveTitle)
        private val content: TextView = view.findViewById(R.id.tvExclusiveContent)
        private val costView: TextView = view.findViewById(R.id.tvCost)
        private val isVip: TextView = view.findViewById(R.id.tvIsVip)

        fun bind(exclusiveList: ExclusiveList) {
            Glide.with(c).load(exclusiveList.img).into(icon)
            title.text = exclusiveList.name
            content.text = exclusiveList.description
            cost?.let { costView.text = String.format(it, NumberUtil.subZeroAndDot(exclusiveList.price)) }
            // Only type 1 shows the tag; INVISIBLE rather than GONE keeps the tag's space, so the
            // layout does not shift between rows.
            isVip.visibility = if (exclusiveList.type == 1) View.VISIBLE else View.INVISIBLE
            // Replaced on every bind so a recycled card reports the id of the entry it currently
            // shows.
            view.setOnClickListener {
                onItemClickListener.invoke(exclusiveList.id)
            }
        }
    }

}
