/*
 * Shows a list of type names as rows, painting the row at curPosition blue and every other row in
 * the light text color. Each row's click is passed to the listener with a constant 0 and the bound
 * position. The caller stores the chosen index through setCurPosition, which redraws every row so
 * that only one is highlighted.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

/**
 * 赛事类型弹窗列表 Adapter
 *
 */
class MatchPopTypeAdapter(val mContext: Context, val items: List<String>, var listener: KotAdapterItemListener) : RecyclerView.Adapter<MatchPopTypeAdapter.Item>() {

    /**
     * -1 matches no adapter position, so no row is highlighted until setCurPosition is called.
     */
    internal var curPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchPopTypeAdapter.Item {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_match_type, parent, false)
        val rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        // Scaling runs once per inflated view, not on every bind.
        ESViewUtil.scaleContentView(rlBg)
        return Item(view)
    }


    override fun getItemCount(): Int{
        return items.size;
    }


    override fun onBindViewHolder(holder: MatchPopTypeAdapter.Item, position: Int) {

        try {
            holder.tvTye.text = items[position]
            // Recycled holders are reused, so both branches must set a color, or a stale blue row
            // could remain.
            if (position == curPosition) {
                holder.tvTye.setTextColor(mContext.resources.getColor(R.color.blue))
            } else {
                holder.tvTye.setTextColor(mContext.resources.getColor(R.color.textColorLight))
            }

            holder.rlBg.setOnClickListener {
                // The position is the one captured when the row was bound.
                listener.onItemClick(0, position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    class Item : RecyclerView.ViewHolder {

        var rlBg: RelativeLayout
        var tvTye: TextView
        val view: View

        constructor(view: View) : super(view) {
            this.view = view
            rlBg = view.findViewById(R.id.rlBg)
            tvTye = view.findViewById(R.id.tvTye)
        }
    }

    fun setCurPosition(position: Int) {
        curPosition = position
        // A full refresh rebinds the previously selected row too, which clears its blue.
        notifyDataSetChanged()
    }

}
