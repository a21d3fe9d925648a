/*
 * Lists text options in rows with a check box and keeps a single chosen index in curPosition. A
 * tap on a row's background reports the position to listener with 0 as the first argument. Then
 * setChoosePosition stores the position and redraws all rows, so only the row matching curPosition
 * shows checked.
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
import com.zenvara.tennis.coach.listener.KotAdapterItemListener

class ChooseSexAdapter(
    val mContext: Context,
    val items: List<String>,
    val listener: KotAdapterItemListener
) : RecyclerView.Adapter<ChooseSexAdapter.Item>() {

    /**
     * -1 means no row is chosen, so no check box is ticked until a tap or a setChoosePosition
     * call.
     */
    var curPosition = -1

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var rlParent: RelativeLayout = view.findViewById(R.id.rlParent)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var cbAgree: CheckBox = view.findViewById(R.id.cbAgree)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_manager_venue, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg));
        return Item(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {

            val venue = items[position]
            holder.tvType.text = venue
            holder.cbAgree.isChecked = curPosition == position


            holder.llBg.setOnClickListener {
                // The listener runs before curPosition changes, so inside it curPosition still
                // holds the earlier choice.
                listener.onItemClick(0, position)
                setChoosePosition(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setChoosePosition(position: Int) {
        curPosition = position
        // A full refresh is needed because both the old and the new chosen rows must rebind their
        // check boxes.
        notifyDataSetChanged();
    }

}
