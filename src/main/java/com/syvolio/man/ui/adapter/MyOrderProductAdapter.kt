/*
 * Shows OrderEntity rows in the item_my_order_product layout, always as product orders: order
 * number, paid amount, product name with quantity, and the product image loaded through
 * GlideUtils. onCreateViewHolder inflates a row, CityHolder caches its views, and onBindViewHolder
 * fills them. A tapped waybill text opens a CommentMsgDialog that can copy the delivery number to
 * the clipboard.
 */
package com.syvolio.man.ui.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.utils.VerifyUtils

/**
 * 订单
 */
class MyOrderProductAdapter(mContext: Context) : BaseRecycleAdapter<OrderEntity, MyOrderProductAdapter.CityHolder>(mContext) {
    var isProductOrder = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_product, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.tvOrderNum.text = "订单编号:" + item.getSn()

            holder.tvTotal.text = "实付: ¥ " + VerifyUtils.isIntNum(item.getAmount())
            // The unit line joins the product item's name, an asterisk and the count, so name
            // Racket with num 2 gives Racket*2.
            holder.tvUnit.text = item.getCityTennisProductItemSearchVo().name + "*" + item.getNum()
            holder.tvOrderName.text = item.getName()
            // INVISIBLE rather than GONE hides the status but keeps its space in the row, so the
            // state label set below never shows.
            holder.tvOrderStatus.visibility = View.INVISIBLE
            // The waybill text appears only for a non-null, non-empty delivery number.
            holder.tvWaybill.visibility = if (item.getDelivery().isNullOrEmpty()) View.GONE else View.VISIBLE

            holder.tvOrderStatus.text = when (item.getState()) {
                1 -> "待付款"
                2 -> "已付款"
                else -> "已取消"
            }

            // Loads the product item's img field into ivOrder through GlideUtils.
            item.getCityTennisProductItemSearchVo().let {
                GlideUtils.setImgCricle2(mContext, it.img, holder.ivOrder, 4)
            }
        }

        // Each bind replaces the previous listener, and a tap re-reads the item at the position
        // captured when the row was bound.
        holder.tvWaybill.setOnClickListener {
            val s = "运单号" + getItem(position).getDelivery()
            val kotListener: KotListener = object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // The copy runs only when the dialog reports "1" as the second argument; every
                    // other value leaves the clipboard untouched.
                    if (e == "1") {
                        // 获取剪贴板管理器：
                        val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 创建普通字符型ClipData
                        val mClipData = ClipData.newPlainText("text", getItem(position).getDelivery())
                        // 将ClipData内容放到系统剪贴板里。
                        cm.setPrimaryClip(mClipData)
                        ToastUtils.showShort("已复制")
                    }
                }
            }
            CommentMsgDialog(mContext, 1, "-温馨提醒-", s, "关闭", "复制", kotListener).show()
        }
    }

    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        val tvOrderNum: TextView = itemView.findViewById(R.id.tv_order_num)
        val tvOrderStatus: TextView = itemView.findViewById(R.id.tv_order_status)
        val ivOrder: ImageView = itemView.findViewById(R.id.iv_order)
        val tvOrderName: TextView = itemView.findViewById(R.id.tv_order_name)
        val tvUnit: TextView = itemView.findViewById(R.id.tv_unit)
        val tvTotal: TextView = itemView.findViewById(R.id.tv_total)
        val tvWaybill: TextView = itemView.findViewById(R.id.tv_waybill)
    }
}
