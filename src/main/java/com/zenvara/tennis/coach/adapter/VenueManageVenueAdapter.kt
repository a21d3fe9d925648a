/*
 * Lists venues with a check box for single selection. curPosition holds the chosen index and
 * starts at 0, so the first row begins checked. A row tap reports (0, position) to the listener,
 * then moves the selection and redraws every row. setChoosePosition can also be called from
 * outside to change the choice.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class VenueManageVenueAdapter(val mContext: Context, val items: List<Venuescentertopvo>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<VenueManageVenueAdapter.Item>() {
    /**
     * No bounds check is made, so a value outside 0 until itemCount leaves no row checked.
     */
    var curPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_manager_venue, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val venuescentertopvo = items[position]
            holder.tvType.text = venuescentertopvo.venuesName
            // Assigned in both directions so a recycled holder never keeps an earlier checked
            // state.
            holder.cbAgree.isChecked = curPosition == position
            holder.llBg.setOnClickListener {
                // The listener runs before the selection moves, so during the callback curPosition
                // still holds the previous choice. The position is the one captured at bind time.
                listener.onItemClick(0, position)
                setChoosePosition(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setChoosePosition(position: Int) {
        curPosition = position
        // A full refresh is needed because the previously checked row must also be redrawn. For
        // example, moving from 0 to 3 unchecks row 0 and checks row 3.
        notifyDataSetChanged()
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var rlParent: RelativeLayout
        var tvType: TextView
        var tvTime: TextView
        var cbAgree: CheckBox

        init {
            rlParent = view.findViewById(R.id.rlParent)
            tvType = view.findViewById(R.id.tvType)
            tvTime = view.findViewById(R.id.tvTime)
            cbAgree = view.findViewById(R.id.cbAgree)
        }
    }
}
