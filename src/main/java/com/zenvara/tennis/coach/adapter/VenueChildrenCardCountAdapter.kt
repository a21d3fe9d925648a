/*
 * Shows a selectable list of month-card options, each row showing a day count, a discount price
 * and an amount, with one row highlighted as chosen. The adapter keeps the chosen index in
 * curPosition. A tap on a row's background stores the new index through setCurposition, which
 * redraws every row, and then reports the index and the item's id to the KotListener supplied by
 * the caller. Rows read straight from the items list passed in, so whoever changes that list must
 * call a notify method.
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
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
import com.zenvara.tennis.coach.bean.PonyProductVenuesMonthSearchVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.ViewUtil
import com.zenvara.tennis.util.tool.NumberUtil

class VenueChildrenCardCountAdapter(val mContext: Context, val items: MutableList<PonyProductVenuesMonthSearchVo>, val listener: KotListener) :RecyclerView.Adapter<VenueChildrenCardCountAdapter.Item>(){

    /**
     * Index of the highlighted row. It starts at 0, so the first item shows as selected before any
     * tap. It is never checked against items.size, so an out-of-range value simply leaves no row
     * selected.
     */
    var curPosition = 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_cardcount, parent, false)
        // ESViewUtil.scaleContentView runs once per inflated view, so recycled holders are not
        // scaled again on bind.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, @SuppressLint("RecyclerView") position: Int) {
        val venuesMonthSearchVo = items.get(position)
        holder.tvCount.text = venuesMonthSearchVo.num.toString() + "天"
        // Only the first row shows tvTest and tvTag. Both are set on every bind because holders
        // are reused, and a recycled first-row view would otherwise keep them visible at other
        // positions.
        holder.tvTest.visibility = if (position == 0) View.VISIBLE else View.GONE
        holder.tvTag.visibility = if (position == 0) View.VISIBLE else View.GONE
        // The two colour lines below read ivChuck.isSelected, so this assignment must come before
        // them.
        holder.ivChuck.isSelected = curPosition == position
        // The text is the Html.fromHtml result of the entity followed by NumberUtil.subZeroAndDot
        // applied to discountPrice. The leading empty string makes the whole expression String
        // concatenation.
        holder.tvPrice.text = "" + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(venuesMonthSearchVo.discountPrice)
        holder.tvAmount.text = "" + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(venuesMonthSearchVo.amount)
        holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, if (holder.ivChuck.isSelected) R.color.orange else R.color.textSubColor))
        holder.tvCount.setTextColor(ContextCompat.getColor(mContext, if (holder.ivChuck.isSelected) R.color.color_children_bg else R.color.textSubColor))
        // Applies ViewUtil.setTextviewCenterLine's styling to the discount price on each bind, so
        // tvPrice is styled differently from tvAmount.
        ViewUtil.setTextviewCenterLine(holder.tvPrice)
        holder.rlBg.setOnClickListener {
            // Selection is updated before the listener call, so curPosition already holds the new
            // index when the callback runs. The position is sent as a string together with the
            // item's id.
            setCurposition(position)
            listener.onClickBack(position.toString(), venuesMonthSearchVo.id)
        }

    }

    /**
     * Any index is accepted. notifyDataSetChanged rebinds all rows, so both the old and the new
     * selection repaint. For example, with three rows and curPosition 0, calling setCurposition(2)
     * rebinds rows 0, 1 and 2, and only row 2 ends with ivChuck selected.
     */
    fun setCurposition(position: Int) {
        curPosition = position
        notifyDataSetChanged()
    }


    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivChuck: ImageView = view.findViewById(R.id.ivChuck)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var tvTest: TextView = view.findViewById(R.id.tvTest)
        var tvTag: TextView = view.findViewById(R.id.tvTag)
        var tvAmount: TextView = view.findViewById(R.id.tvAmount)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
    }
}
