/*
 * Renders a list of card-count options as selectable rows, with exactly one row checked at a time.
 * Each row shows a count, a discount price drawn with a centre line, and an amount. The checked
 * row's index lives in curPosition, and each bind compares its row against it to set the check
 * state and both text colours. A tap stores the new index through setCurposition, which redraws
 * every row, and then reports the index as text and the item's id to the listener. Before any tap,
 * row 0 is shown as checked.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyProductVenuesOnceSearchVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.ViewUtil
import com.zenvara.tennis.util.tool.NumberUtil

class TrainningCampCardCountAdapter(val mContext: Context, val items: List<PonyProductVenuesOnceSearchVo>, val listener: KotListener) : RecyclerView.Adapter<TrainningCampCardCountAdapter.Item>() {


    /**
     * Index of the checked row, starting at 0. It is never checked against items.size, so when the
     * list is empty no row is marked.
     */
    var curPosition: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_cardcount, parent, false)
        val pos1 = view.findViewById<ViewGroup>(R.id.rlBg)
        // The rlBg container is scaled once when the view is created, not on every bind.
        ESViewUtil.scaleContentView(pos1)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        val vo = items[position]
        holder.tvCount.text = "${vo.num}张"
        holder.tvTest.visibility = View.GONE
        // The check state is worked out again on every bind from curPosition, so a recycled holder
        // never keeps the previous row's state.
        holder.ivChuck.isSelected = curPosition == position
        // Html.fromHtml("&yen") supplies the currency sign placed before both prices.
        holder.tvPrice.text = "" + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(vo.discountPrice)
        holder.tvAmount.text = "" + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(vo.amount)


        // Both colours below read ivChuck.isSelected, so they must come after the assignment
        // above.
        holder.tvAmount
                .setTextColor(ContextCompat.getColor(mContext, if (holder.ivChuck.isSelected)
                    com.zenvara.tennis.R.color.orange
                else com.zenvara.tennis.R.color.textSubColor))
        holder.tvCount.setTextColor(ContextCompat.getColor(mContext, if (holder.ivChuck.isSelected)
            R.color.color_children_bg
        else com.zenvara.tennis.R.color.textSubColor))
        // The centre line goes on the discount price only; the amount stays plain.
        ViewUtil.setTextviewCenterLine(holder.tvPrice)
        holder.rlBg.setOnClickListener {
            // The click captures the position from bind time. For example, with row 0 checked,
            // tapping row 2 sets curPosition to 2 and requests a full rebind; row 0 loses its
            // check and row 2 turns orange before the listener hears "2".
            setCurposition(position)
            listener.onClickBack(position.toString(), vo.id)
        }
    }

    /**
     * This can also be called from outside to move the selection. A full notifyDataSetChanged is
     * used because both the old row and the new row need new colours.
     */
    fun setCurposition(pos: Int) {
        curPosition = pos
        notifyDataSetChanged()
    }


    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById<RelativeLayout>(com.zenvara.tennis.R.id.rlBg)
        var ivChuck: ImageView = view.findViewById<ImageView>(com.zenvara.tennis.R.id.ivChuck)
        var tvCount: TextView = view.findViewById<TextView>(com.zenvara.tennis.R.id.tvCount)
        var tvTest: TextView = view.findViewById<TextView>(com.zenvara.tennis.R.id.tvTest)
        var tvAmount: TextView = view.findViewById<TextView>(com.zenvara.tennis.R.id.tvAmount)
        var tvPrice: TextView = view.findViewById<TextView>(com.zenvara.tennis.R.id.tvPrice)

    }


}
