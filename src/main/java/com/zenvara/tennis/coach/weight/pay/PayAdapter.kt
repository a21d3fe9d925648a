/*
 * Shows payment options as a single-choice RecyclerView list, each row with an icon, a name and a
 * check mark. Tapping a row makes it the selected row, rebinds every row so only that one shows as
 * checked, and passes the row index and its type key to the listener. curposition starts at 0, so
 * the first row appears checked before any tap.
 */
package com.zenvara.tennis.coach.weight.pay

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class PayAdapter(val mContext: Context, val items: List<PayTypeBean>,val listener: KotListener) : RecyclerView.Adapter<PayAdapter.Item>() {

    /**
     * Index of the checked row; a value outside 0 until items.size leaves no row checked.
     */
    var curposition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_pay, parent, false)
        // Runs once per inflated row view, not on every bind, so recycled rows are not scaled
        // again.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        holder.ivImg.setImageResource(items[position].img)
        holder.tvPay.text = items[position].name
        // Only the row whose position equals curposition is set selected; every other row is
        // cleared when it is rebound.
        holder.ivChuck.isSelected = curposition == position
        holder.rlBg.setOnClickListener {
            setCurPosition(position)
            // For example, tapping the second row of the type-2 list sends "1" and "wx".
            listener.onClickBack(position.toString(),items[position].type)
        }

    }


    /**
     * Refreshes all rows because the previously checked row must also be rebound to drop its
     * check.
     */
    fun setCurPosition(curposition: Int) {
        this.curposition = curposition
        notifyDataSetChanged()
    }


    class Item(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlBg: RelativeLayout = itemView.findViewById(R.id.rlBg)
        var ivImg: ImageView = itemView.findViewById(R.id.ivImg)
        var tvPay: TextView = itemView.findViewById(R.id.tvPay)
        var ivChuck: ImageView = itemView.findViewById(R.id.ivChuck)
    }
}
