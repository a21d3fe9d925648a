/*
 * Shows the items of a booking order as rows, each with an icon chosen from the item's type, its
 * name, a line joining skuSN and skuType, and skuTime. Each bind sets text size, colour and
 * boldness again, so a recycled row never carries styling over from an earlier item. The whole
 * bind sits in a try block that prints any exception, leaving the row partly filled rather than
 * stopping the list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

class VenueBookingOrderViewItemAdapter(val mContext: Context, val items: List<SkuOrderItemVosBean>) :
    RecyclerView.Adapter<VenueBookingOrderViewItemAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_bookingorderview_item, parent, false)
        // Scaling is applied to llBg once when the row view is created, not on each bind.
        ESViewUtil.scaleContentView(inflate.findViewById(R.id.llBg))
        return Item(inflate)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val bean = items[position]
            // Icon per booking type; unknown types use the default icon
            var i = R.drawable.ic_changguan_chuangdiding
            // Type 4 picks the zubanyuding icon, while a type such as 1 or 6 matches no branch and
            // keeps the initial value.
            when (bean.type) {
                2 -> i = R.drawable.ic_changguan_yueqiuyuding
                3 -> i = R.drawable.ic_changguan_pinbanding
                4 -> i = R.drawable.ic_changguan_zubanyuding
                5 -> i = R.drawable.ic_changguan_bisai_ding
                7 -> i = R.drawable.ic_changguan_neibuding
            }
            holder.ivIcon.setImageResource(i)

            // Setting textSize this way uses scaled pixels, so both lines show at 12sp regardless
            // of the layout's size.
            holder.tvType.textSize = 12f
            holder.tvTime.textSize = 12f

            holder.tvName.text = bean.name
            holder.tvName.setTextColor(ContextCompat.getColor(mContext,R.color.textColorDark))
            // Fake bold thickens the drawn glyphs without needing a bold typeface.
            holder.tvName.paint.isFakeBoldText = true
            // A space joins the two parts; skuSN "A1" and skuType "Court" show as "A1 Court".
            holder.tvType.text = bean.skuSN + " " + bean.skuType
            // skuTime is turned into text with toString before display.
            holder.tvTime.text = bean.skuTime.toString()
            holder.tvTime.setTextColor(ContextCompat.getColor(mContext,R.color.textSubColor))
            holder.tvType.setTextColor(ContextCompat.getColor(mContext,R.color.textSubColor))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    class Item : RecyclerView.ViewHolder {
        var llBg: LinearLayout
        var ivIcon: ImageView
        var tvName: TextView
        var tvType: TextView
        var tvTime: TextView

        constructor(itemView: View) : super(itemView) {
            llBg = itemView.findViewById(R.id.llBg)
            ivIcon = itemView.findViewById(R.id.ivIcon)
            tvName = itemView.findViewById(R.id.tvName)
            tvType = itemView.findViewById(R.id.tvType)
            tvTime = itemView.findViewById(R.id.tvTime)
        }
    }
}
