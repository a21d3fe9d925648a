/*
 * Lists the SKU items of a booking order, one row each. Each row shows an icon picked from the
 * item type, the item name, a position built from the SKU number and SKU type, and the booked
 * time. Views are found once per holder, and bind overwrites every one of them, so recycled rows
 * carry nothing over.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

import java.util.ArrayList

class OrderInfoAdapter(val data: ArrayList<SkuOrderItemVosBean>) :
    RecyclerView.Adapter<OrderInfoAdapter.OrderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_order_detail, parent, false)
        // The root container is scaled once per inflated view, before the holder wraps it.
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlContainer))
        return OrderHolder(view)
    }


    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        // Binding goes straight to the holder with the item at this index, so the list must not
        // shrink without a notify call.
        holder.bind(data[position])
    }

    inner class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val photo = view.findViewById<ImageView>(R.id.ivIdentificationIcon)
        private val field = view.findViewById<TextView>(R.id.tvBookField)
        private val bookPosition = view.findViewById<TextView>(R.id.tvBookPosition)
        private val bookDate = view.findViewById<TextView>(R.id.tvBookDate)

        fun bind(item: SkuOrderItemVosBean) {
            // TypeUtils.bookFieldType turns the item type into a drawable resource. It is set as
            // the background, not as the image source.
            photo.setBackgroundResource(TypeUtils.bookFieldType(item.type))
            field.setText(item.name)
            // The two fields are joined with no separator, so "A" and "B" show as "AB".
            bookPosition.setText(item.skuSN + item.skuType)
            bookDate.setText(item.skuTime)
        }
    }
}
