/*
 * Renders the monthly, quarterly and yearly membership options in a dialog list and highlights the
 * selected one. Items are the codes "1", "2" and "3", and each code picks one comma-separated
 * group of the shared price string. The slash-separated parts of that group fill the main price, a
 * second ¥ price shown in two views, and a per-day figure. Set price before binding, and call
 * setCurrentPosition to move the highlight.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class DialogVipBuyAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_dialog_vip_buy, mData) {
    /**
     * Position of the highlighted option in the data; starts at the first item.
     */
    var mCurrentPosition = 0

    fun setCurrentPosition(position: Int) {
        mCurrentPosition = position
        // Rebinds every row so both the old and the new selection restyle.
        notifyDataSetChanged()
    }

    /**
     * Comma-separated groups in code order, each "price/secondPrice/perDay"; a first group
     * "19/30/0.63" shows 19, ¥30 and 折合0.63元/天.
     */
    var price = ""
    override fun convert(holder: BaseViewHolder, item: String) {
        // Until price is set, rows are left unbound, so set it before the list shows or notify the
        // adapter afterwards.
        if (price.isNullOrEmpty()) {
            return
        }
        var priceSsSplitT = price.split(",")
        // Default used when the item is none of the three codes.
        var priceSpanCover = SpannableString("¥19")
        when (item) {
            "1" -> {
                holder.setText(R.id.tv_vipTop, "包月")
                var infoSplit = priceSsSplitT[0].split("/")
                holder.setText(R.id.tv_price, infoSplit[0])
                priceSpanCover = SpannableString("¥" + infoSplit[1])
                holder.setText(R.id.tv_vipDesc, "折合" + infoSplit[2] + "元/天")
            }
            "2" -> {
                holder.setText(R.id.tv_vipTop, "包季")
                var infoSplit = priceSsSplitT[1].split("/")
                holder.setText(R.id.tv_price, infoSplit[0])
                priceSpanCover = SpannableString("¥" + infoSplit[1])
                holder.setText(R.id.tv_vipDesc, "折合" + infoSplit[2] + "元/天")
            }
            "3" -> {
                holder.setText(R.id.tv_vipTop, "包年")
                var infoSplit = priceSsSplitT[2].split("/")
                holder.setText(R.id.tv_price, infoSplit[0])
                priceSpanCover = SpannableString("¥" + infoSplit[1])
                holder.setText(R.id.tv_vipDesc, "折合" + infoSplit[2] + "元/天")
            }
        }

        // Shrinks only the first character, the ¥ sign, to 10dp; the true flag makes the size
        // density-independent.
        priceSpanCover.setSpan(AbsoluteSizeSpan(10, true), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

        holder.setText(R.id.tv_Price2, priceSpanCover)
        holder.setText(R.id.tv_PriceLine, priceSpanCover)

        // Compares the item's position in the data with the selected index to choose highlighted
        // or plain colors and backgrounds.
        if (getItemPosition(item) == mCurrentPosition) {
            holder.setBackgroundResource(R.id.tv_vipTop, R.drawable.shape_badminton_vip_top_bg)
            holder.setBackgroundResource(R.id.rl_rootView, R.drawable.shape_ffe6_bg_4dp)
            holder.setTextColor(R.id.tv_vipTop, Color.parseColor("#ffeb9a7f"))
            holder.setTextColor(R.id.tv_priceTag, Color.parseColor("#ffff7800"))
            holder.setTextColor(R.id.tv_price, Color.parseColor("#ffff7800"))
            holder.setTextColor(R.id.tv_vipDesc, Color.parseColor("#ffeb9a7f"))
        } else {
            holder.setBackgroundResource(R.id.tv_vipTop, R.drawable.shape_f8f8_bg_4dp_top)
            holder.setBackgroundResource(R.id.rl_rootView, R.drawable.shape_d0d0_bg_line)
            holder.setTextColor(R.id.tv_vipTop, Color.parseColor("#585858"))
            holder.setTextColor(R.id.tv_priceTag, Color.parseColor("#585858"))
            holder.setTextColor(R.id.tv_price, Color.parseColor("#585858"))
            holder.setTextColor(R.id.tv_vipDesc, Color.parseColor("#808080"))
        }
    }
}
