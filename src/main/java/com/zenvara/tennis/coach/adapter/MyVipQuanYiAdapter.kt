/*
 * Fills a RecyclerView list in which each row shows a venue name and one summary line of that
 * venue's four member discount values, taken from a fixed list of fee beans. Each row view is
 * inflated and scaled once in onCreateViewHolder. onBindViewHolder then writes the bean at the
 * given position into the holder's text views, formatting each discount through getZhe.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MyVipViewBean.MemberusercardvoBean.MemberProductVenuesFeeListVosBean
import com.zenvara.tennis.util.tool.NumberUtil

import java.text.DecimalFormat

class MyVipQuanYiAdapter(val mContext: Context, val items: List<MemberProductVenuesFeeListVosBean>) : RecyclerView.Adapter<MyVipQuanYiAdapter.Item>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_vip_quanyi, null)
        ESViewUtil.scaleContentView(v.findViewById<LinearLayout>(R.id.llBg))
        return Item(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val bean: MemberProductVenuesFeeListVosBean = items.get(position)
            holder.tvVenueName.setText(bean.venuesName)
            // The four fees A to D are joined in a fixed order, each after its own label; every
            // getZhe result already ends in spaces, so the labels need no separator before them.
            holder.tvVipValue.setText("室内 " + getZhe(bean.discountFeeA) + "顶棚 " + getZhe(bean.discountFeeB) + "露天 " + getZhe(bean.discountFeeC) + "其他 " + getZhe(bean.discountFeeD))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // Formats a discount value with one decimal, trailing zeros removed, followed by "折"
    fun getZhe(values: Double): String {
        // DecimalFormat("0.0") first rounds to one decimal, so 8.56 becomes "8.6" before
        // subZeroAndDot trims it.
        return NumberUtil.subZeroAndDot(DecimalFormat("0.0").format(values)) + "折   "
    }

    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvVenueName: TextView = view.findViewById(R.id.tvVenueName)
        var tvVipValue: TextView = view.findViewById(R.id.tvVipValue)
    }

}
