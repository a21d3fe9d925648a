/*
 * Shows each PromotionProductVenuesVos as a coupon card in a RecyclerView, with a top spacer only
 * above the first card. Each bind picks the get button or the owned icon from isOwn, a title and
 * whether to show an amount from soule, and splits the comma-separated rule into lines behind a
 * tap-to-expand explain row. A tap on the get button goes to the listener with action code 1 and
 * the card's position. Any exception during binding is printed, and the card keeps whatever was
 * already set on it.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PromotionProductVenuesVos
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.util.tool.NumberUtil

class VenueCardAdapter(val mContext: Context, val list: List<PromotionProductVenuesVos>, var listener: KotAdapterItemListener) :
    RecyclerView.Adapter<VenueCardAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // The card background is scaled once, when the holder is created, so binds that reuse this
        // holder do not scale it again.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_venue_card, null);
        ESViewUtil.scaleContentView(view.findViewById(R.id.llCardBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            // Both branches set the spacer's visibility because holders are recycled, and a holder
            // first bound at position 0 may later show another position.
            if (position == 0) {
                holder.viewTop.visibility = View.VISIBLE
            } else {
                holder.viewTop.visibility = View.GONE
            }
            var data = list.get(position)

            // isOwn of 0 offers the get button; any other value shows the owned icon. INVISIBLE
            // keeps the button's space, so the card layout does not shift.
            if (data.isOwn == 0) {
                holder.btGet.visibility = View.VISIBLE
                holder.ivHava.visibility = View.GONE
            } else {
                holder.btGet.visibility = View.INVISIBLE
                holder.ivHava.visibility = View.VISIBLE
            }
            // Any soule value outside 1..3 keeps this default title.
            var title: String = "抵用券";
            when (data.soule) {
                1 -> {
                    title = "抵用券"
                }
                2 -> {
                    title = "折扣券"
                }
                3 -> {
                    title = "礼品券"
                }
            }


            // Only soule 3 hides the amount pair. Every other value, including values outside 1..3
            // that keep the default title, shows the currency sign and the price.
            if (data.soule == 3) {
                holder.tvAmoutType.visibility = View.GONE
                holder.tvAmout.visibility = View.GONE
            } else {
                holder.tvAmoutType.visibility = View.VISIBLE
                holder.tvAmout.visibility = View.VISIBLE
                // The yen entity goes through Html.fromHtml, and the resulting text is used as the
                // currency sign.
                holder.tvAmoutType.text = Html.fromHtml("&yen").toString();
                holder.tvAmout.text = NumberUtil.subZeroAndDot(data.price.toString())
            }
            holder.tvType.text = title
            holder.tvTiTle.text = data.title
            holder.tvTime.text = data.dateTime

            // Each comma in the rule becomes a line break, so a rule of "a,b" shows as two lines,
            // "a" and "b".
            if (!ESStrUtil.isEmpty(data.rule)) {
                var str = data.rule!!.replace(",", "\n");
                holder.tvLimit.text = str
            } else {
                // With an empty rule the text is cleared, the arrow is set back to unselected and
                // the limit text is hidden, so no rule text is left over from a recycled card.
                holder.tvLimit.text = ""
                holder.ivUpDown.setSelected(false)
                holder.tvLimit.visibility = View.GONE
            }

            // A tap flips the arrow's selected state, and the limit text is shown only while the
            // arrow is selected. When the rule is empty, a tap does nothing.
            holder.llExplain.setOnClickListener({
                if (!ESStrUtil.isEmpty(data.rule)) {
                    holder.ivUpDown.setSelected(!holder.ivUpDown.isSelected())
                    holder.tvLimit.visibility = if (holder.ivUpDown.isSelected()) View.VISIBLE else View.GONE
                }
            })
            holder.btGet.setOnClickListener({
                // The position is captured when the card is bound, and the number 1 tells the
                // listener which action on the card was tapped.
                listener?.onItemClick(1, position)
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * All views are looked up once, when the holder is created, and are reused on every bind.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llCardBg: LinearLayout = view.findViewById(R.id.llCardBg)
        var rlLeft: LinearLayout = view.findViewById(R.id.rlLeft)
        var tvAmoutType: TextView = view.findViewById(R.id.tvAmoutType)
        var tvAmout: TextView = view.findViewById(R.id.tvAmout)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTiTle: TextView = view.findViewById(R.id.tvTiTle)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var llExplain: LinearLayout = view.findViewById(R.id.llExplain)
        var ivUpDown: ImageView = view.findViewById(R.id.ivUpDown)
        var btGet: Button = view.findViewById(R.id.btGet)
        var ivHava: ImageView = view.findViewById(R.id.ivHava)
        var tvLimit: TextView = view.findViewById(R.id.tvLimit)
        var viewTop: View = view.findViewById(R.id.viewTop)
    }
}
