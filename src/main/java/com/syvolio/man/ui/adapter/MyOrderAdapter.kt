/*
 * Shows OrderEntity rows in the item_my_order layout, either as product orders or as training
 * orders depending on isProductOrder. onCreateViewHolder inflates a row, CityHolder looks up its
 * views once, and onBindViewHolder fills them from the item at the bound position. The flag is
 * read on every bind, so set it before rows are bound. Tapping the waybill text opens a
 * CommentMsgDialog whose callback can copy the delivery number to the system clipboard.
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
import com.syvolio.main.entity.OrderEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.utils.VerifyUtils

class MyOrderAdapter(mContext: Context) : BaseRecycleAdapter<OrderEntity, MyOrderAdapter.CityHolder>(mContext) {
    /**
     * True selects the product-order display and false the training-order display; nothing in this
     * class changes it.
     */
    var isProductOrder = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.tvOrderNum.text = "订单编号:" + item.getSn()

            // Both branches set every text and visibility that differs between modes, so a holder
            // recycled from the other mode keeps nothing stale.
            if (isProductOrder) {
                holder.tvTotal.text = "合计: ¥ " + VerifyUtils.isIntNum(item.getAmount())
                holder.tvUnit.text = item.getCityTennisProductItemSearchVo().name + "*" + item.getNum()
                holder.tvOrderName.text = item.getName()
                holder.tvOrderStatus.visibility = View.INVISIBLE
                // The waybill text shows only when a delivery number exists; null and empty both
                // hide it.
                holder.tvWaybill.visibility = if (item.getDelivery().isNullOrEmpty()) View.GONE else View.VISIBLE
            } else {
                holder.tvUnit.text = item.getAddress()
                holder.tvOrderName.text = item.getTitle()
                holder.tvOrderStatus.visibility = View.VISIBLE
                holder.tvWaybill.visibility = View.GONE

                // Sale channel 4 shows the price under the growth-value label instead of the
                // amount under the total label.
                if (item.getSaleChannel() == 4) {
                    holder.tvTotal.text = "成长值: " + VerifyUtils.isIntNum(item.getPrice())
                } else {
                    holder.tvTotal.text = "合计: ¥ " + VerifyUtils.isIntNum(item.getAmount())
                }
            }

            // State 1 and state 2 each get their own label, and every other value, including 0,
            // falls to the cancelled label; in product mode this text is set but stays invisible.
            holder.tvOrderStatus.text = when (item.getState()) {
                1 -> "待付款"
                2 -> "已付款"
                else -> "已取消"
            }
        }

        holder.ivOrder.setImageResource(if (isProductOrder) R.mipmap.icon_product_order else R.mipmap.icon_training_order)
        // Each bind replaces the holder's previous listener, and a tap reads the item again by the
        // position captured at bind time.
        holder.tvWaybill.setOnClickListener {
            val s = "运单号" + getItem(position).getDelivery()
            val kotListener: KotListener = object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only a callback whose second argument is "1" copies the delivery number; any
                    // other value does nothing.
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
