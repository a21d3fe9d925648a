/*
 * Shows a row of selectable text labels taken from items, with only the label at curPosition
 * marked selected. A tap on a different label makes it current, has every row redrawn so the
 * selection moves, then reports the tap to the listener with "1" and the index as text.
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
import com.zenvara.tennis.coach.listener.KotListener

class TypeBlueGrayAdapter(
    val mContext: Context,
    val items: MutableList<String>,
    val listener: KotListener
) : RecyclerView.Adapter<TypeBlueGrayAdapter.Item>() {

    /**
     * Index of the selected label; it starts at 0, so the first label shows selected before any
     * tap, and no label is selected when items is empty.
     */
    var curPosition = 0

    fun setCurposition(curPosition: Int) {
        this.curPosition = curPosition
        // Rebinding every row is needed so the previously selected label also clears its state.
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val inflate =
            LayoutInflater.from(mContext).inflate(R.layout.item_venue_reservation_type, parent, false)
        ESViewUtil.scaleContentView(inflate.findViewById(R.id.rlBg))
        return Item(inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.tvType.text = items[position]
        holder.tvType.isSelected = curPosition == position

        holder.tvType.setOnClickListener {
            // A tap on the already selected label does nothing, so the listener fires only on a
            // change; from curPosition 0, tapping index 2 sets 2 and calls onClickBack("1", "2").
            if (curPosition != position) {
                setCurposition(position)
                listener.onClickBack("1", position.toString())
            }
        }
    }

    class Item : RecyclerView.ViewHolder {
        var rlBg: RelativeLayout
        var tvType: TextView

        constructor(itemView: View) : super(itemView) {
            rlBg = itemView.findViewById(R.id.rlBg)
            tvType = itemView.findViewById(R.id.tvType)
        }
    }
}
