/*
 * Turns a fixed list of PonyVenuesDonationBillSearchVo records into RecyclerView rows built from
 * item_venue_donation_bill, one row per list element. onCreateViewHolder inflates and scales a
 * row, the Item holder looks up its six views once, and onBindViewHolder fills those views from
 * the record at that position.
 */
package com.zenvara.tennis.coach.activity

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
import com.zenvara.tennis.coach.bean.PonyVenuesDonationBillSearchVo
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class LuJuanAdapter (val mContext: Context, val items: List<PonyVenuesDonationBillSearchVo>) : RecyclerView.Adapter<LuJuanAdapter.Item>() {
    class Item(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var rlBg: RelativeLayout
        var ivPhone: ImageView
        var tvNo: TextView
        var tvTime: TextView
        var tvType: TextView
        var tvPrice: TextView

        init {
            rlBg = itemView.findViewById(R.id.rlBg)
            ivPhone=itemView.findViewById(R.id.ivPhone)
            tvNo = itemView.findViewById(R.id.tvNo)
            tvTime = itemView.findViewById(R.id.tvTime)
            tvType = itemView.findViewById(R.id.tvType)
            tvPrice = itemView.findViewById(R.id.tvPrice)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_venue_donation_bill, parent, false)
         // Scaling happens only when a row is inflated, so rows that the RecyclerView recycles are
         // not scaled a second time.
         ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val vo = items[position]
        holder.tvNo.text = vo.name
        holder.tvTime.text = vo.addTime
        GlideUtils.setImgCricle(mContext,vo.logo,holder.ivPhone)
        // The shown price is whatever NumberUtil.subZeroAndDot returns for vo.price, converted
        // with toString.
        holder.tvPrice.text=NumberUtil.subZeroAndDot(vo.price).toString()
        // Only the exact string "1" gives "+", and any other type gives "-", null included,
        // because the constant sits on the left of ==.
        if ("1" == vo.type) {
            holder.tvType.text="+"
        } else {
            holder.tvType.text="-"

        }

    }
}
