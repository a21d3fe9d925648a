/*
 * Lists VenuesNoticePVo entries with the same item_venue_notice row as the other notice adapter,
 * showing each entry's title and add time. onCreateViewHolder inflates a row and hands it to Item,
 * which looks up its views once. onBindViewHolder then copies the entry at the position into them
 * and makes a background tap report 1 and that position to listener.onItemClick.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenuesNoticePVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

/**
 * 公示
 */
class VenueNoticeGongShiAdapter(val mContext: Context, val list: List<VenuesNoticePVo>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueNoticeGongShiAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_notice, null)
        // Applied once when the row is created; binding a reused row does not call it again.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Failures while binding are printed and swallowed, so one bad entry does not stop the
        // rest of the list.
        try {
            val vo = list[position]
            holder.tvTitle.text = vo.title
            holder.tvTime.text = vo.addTime
            holder.rlBg.setOnClickListener { v: View? -> listener.onItemClick(1, position) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView
        var tvTime: TextView
        var rlBg: LinearLayout

        init {
            tvTitle = view.findViewById(R.id.tvTitle)
            tvTime = view.findViewById(R.id.tvTime)
            rlBg = view.findViewById(R.id.rlBg)
        }
    }
}
