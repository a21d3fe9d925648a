/*
 * Renders a list of recharge-card records and passes row and button taps to a
 * KotAdapterItemListener as an action code plus the row position. onBindViewHolder picks the
 * status label and button wiring from the record's state and loads the venue logo. It also fills
 * the order number, the price and a name line that shows either the venue or the buyer, depending
 * on the type flag.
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

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyCardRow
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * type defaults to 0, which puts the venue name in tvType; any other value shows the user's
 * nickname instead.
 */
class MyVipRecordAdapter(val mContext: Context, val type: Int = 0, val items: List<MyCardRow>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<MyVipRecordAdapter.Item>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_my_vip_record, null)
        ESViewUtil.scaleContentView(v.findViewById<LinearLayout>(R.id.llBg))
        return Item(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            val bean: MyCardRow = items.get(position)
            // States outside 1 to 4 match no branch, so the status text, button visibility and
            // button listeners keep whatever an earlier row left in this recycled holder.
            when (bean.state) {
                1 -> {
                    holder.tvState.setText("已取消")
                    holder.btnCancel.visibility = View.GONE
                    holder.btnPay.visibility = View.GONE
                    holder.btnPay.setText("立即支付")
                    // Action code 1 is sent for the pay button, code 2 below for the delete-record
                    // button, and 0 for a tap anywhere on the row.
                    holder.btnPay.setOnClickListener { listener.onItemClick(1, position) }
                }
                2 -> {
                    holder.tvState.setText("已支付")
                    holder.btnCancel.visibility = View.GONE
                    holder.btnPay.visibility = View.GONE
                    holder.btnCancel.setText("删除记录")
                    // States 2, 3 and 4 wire the same delete action code 2 and differ only in the
                    // status label they set.
                    holder.btnCancel.setOnClickListener { listener.onItemClick(2, position) }
                }
                3 -> {
                    holder.tvState.setText("已取消")
                    holder.btnCancel.visibility = View.GONE
                    holder.btnPay.visibility = View.GONE
                    holder.btnCancel.setText("删除记录")
                    holder.btnCancel.setOnClickListener { listener.onItemClick(2, position) }
                }
                4 -> {
                    holder.tvState.setText("已销卡")
                    holder.btnCancel.visibility = View.GONE
                    holder.btnPay.visibility = View.GONE
                    holder.btnCancel.setText("删除记录")
                    holder.btnCancel.setOnClickListener { listener.onItemClick(2, position) }
                }
            }
            val venue = bean.venuesSimpleVo
            // Clearing the drawable when there is no venue stops a recycled holder from still
            // showing the previous row's logo.
            if (venue != null) {
                GlideUtils.setImgCricle2(venue.logo, holder.ivIcon, 4)
            } else {
                holder.ivIcon.setImageDrawable(null)
            }
            holder.tvOrderId.setText(bean.sn)
            holder.tvName.setText("充值卡")
            if (type == 0) {
                holder.tvType.setText(bean.venuesSimpleVo?.name)
            } else {
                holder.tvType.setText(bean.userSimpVo?.nickname)
            }
            holder.tvTime.setText(bean.venuesCardSearchVo?.name)
            holder.tvPrice.setText("${Html.fromHtml("&yen")} ${NumberUtil.subZeroAndDot(bean.price)}")
            // Each lambda captures the position at bind time, so if items shift without a rebind,
            // the listener receives the old index.
            holder.view.setOnClickListener { listener.onItemClick(0, position) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Caches the row's view lookups once at creation so that onBindViewHolder does not call
     * findViewById on every bind.
     */
    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var tvOrderId: TextView = view.findViewById(R.id.tvOrderId)
        var tvState: TextView = view.findViewById(R.id.tvState)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
        var ivIcon: ImageView = view.findViewById(R.id.ivIcon)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvType: TextView = view.findViewById(R.id.tvType)
        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var llPrice: LinearLayout = view.findViewById(R.id.llPrice)
        var btnCancel: Button = view.findViewById(R.id.btnCancel)
        var btnPay: Button = view.findViewById(R.id.btnPay)
    }

}
