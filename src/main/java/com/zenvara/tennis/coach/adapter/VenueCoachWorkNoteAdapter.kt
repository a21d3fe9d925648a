/*
 * Lists coach daily notes, showing each note's title and time. Taps on a row go to the
 * KotAdapterItemListener supplied by the caller. The adapter only reads the list, and a row's
 * click handler is set again on every bind.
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
import com.zenvara.tennis.coach.bean.AcademicCoachDailySearchVo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class VenueCoachWorkNoteAdapter(val mContext: Context,
                                val items: List<AcademicCoachDailySearchVo>,
                                val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueCoachWorkNoteAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        return Item(LayoutInflater.from(mContext).inflate(R.layout.item_coach_work_note, parent, false)
                .apply {
                    ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.rlBg))
                })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding is printed and then swallowed. A recycled row can then keep
        // the text from the item it showed before.
        try {
            val vo = items[position]
            holder.tvTitle.text = vo.title
            holder.tvTime.text = vo.addTime
            // Each bind replaces the previous handler. The constant 1 is always passed first,
            // followed by the position this row was bound at.
            holder.rlBg.setOnClickListener { listener.onItemClick(1, position) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        /**
         * The rlBg view is the area that takes clicks. It is looked up once for each holder.
         */
        var rlBg: LinearLayout = view.findViewById(R.id.rlBg)
    }
}
