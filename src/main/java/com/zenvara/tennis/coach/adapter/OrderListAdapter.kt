/*
 * Binds a list of OrderInfo records into order rows of a RecyclerView, one OrderHolder per visible
 * row. onCreateViewHolder inflates and scales the row layout, onBindViewHolder hands each
 * OrderInfo to its holder, and bind fills the texts, colors and icon and wires two optional
 * callbacks. The isHarness flag is adapter-wide state read on every bind, choosing the logo and
 * whether the state label shows. The pay button is configured only when the function callback was
 * supplied.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.OrderInfo
import com.zenvara.tennis.util.tool.NumberUtil

import java.util.ArrayList

/**
 * A row tap calls onItemClickListener with (id, state), while the pay button calls function with
 * (state, id), so the two callbacks take their arguments in opposite order.
 */
class OrderListAdapter(
    val c: Context,
    val list: ArrayList<OrderInfo>,
    val function: ((state: Int, id: String) -> Unit)? = null,
    val onItemClickListener: ((id: String, state: Int) -> Unit)? = null
) :
    RecyclerView.Adapter<OrderListAdapter.OrderHolder>() {

    /**
     * Resolved from resources on the first bind, then reused as the String.format pattern for
     * every row.
     */
    private val orderNum by lazy { c.resources.getString(R.string.order_sn) }
    private val totalCost by lazy { c.resources.getString(R.string.total_cost) }
    /**
     * Read at bind time, so a change shows only on rows bound after it; setIsHarness does not
     * notify the adapter.
     */
    var isHarness = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_order, parent, false)
        inflate.findViewById<LinearLayout>(R.id.llHarnessLayout).let {
            ESViewUtil.scaleContentView(it)
        }
        return OrderHolder(inflate)
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: OrderHolder, position: Int) {
        val order = list[position]
        holder.bind(order)

    }

    inner class OrderHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val orderNumber: TextView = view.findViewById(R.id.tvOrderNumber)
        private val orderState: TextView = view.findViewById(R.id.tvOrderState)
        private val orderLogo: ImageView = view.findViewById(R.id.ivOrderLogo)
        private val orderName: TextView = view.findViewById(R.id.tvOrderName)
        private val orderCount: TextView = view.findViewById(R.id.tvOrderCount)
        private val orderTotalCost: TextView = view.findViewById(R.id.tvOrderTotalCost)
        private val pay: TextView = view.findViewById(R.id.tvPay)

        fun bind(order: OrderInfo) {
            orderNumber.text = String.format(orderNum, order.sn)

            // States 1 and 2 have their own labels; state 3 and any other value share one label.
            orderState.text = when (order.state) {
                1 -> "待付款"
                2 -> "已付款"
                3 -> "已取消"
                else -> "已取消"
            }
            // Only state 3 gets the muted textMsgColor; every other state, including unlisted
            // ones, is orange.
            orderState.setTextColor(
                if (order.state == 3) c.resources.getColor(R.color.textMsgColor)
                else c.resources.getColor(R.color.orange)
            )
            orderLogo.setImageResource(if (isHarness) R.drawable.ic_harness else R.drawable.ic_activity)
            orderState.visibility = if (isHarness) View.GONE else View.VISIBLE

            // The title is used when non-null, otherwise the name.
            orderName.text = order.title ?: order.name
            // Without an address the line reads unit*num, e.g. unit u and num 2 give u*2.
            orderCount.text = order.address ?: ("${order.unit}*${order.num}")
            orderTotalCost.text = String.format(totalCost, NumberUtil.subZeroAndDot(order.price))
            view.setOnClickListener {
                onItemClickListener?.invoke(order.id, order.state)
            }
            function?.let { function ->
                pay.apply {
                    // Visibility is reset before the switch because holders are recycled: a row
                    // hidden by the else branch would otherwise stay hidden when reused for a
                    // state-1 or state-3 order.
                    visibility = View.VISIBLE
                    setOnClickListener {
                        function(order.state, order.id)
                    }
                    // State 1 gets the pay text on the enabled style and state 3 the delete text
                    // on the gray style; any other state hides the button, while the click
                    // listener set above stays attached.
                    when (order.state) {
                        1 -> {
                            text = "立即支付"
                            pay.setTextColor(c.resources.getColor(R.color.white))
                            pay.setBackgroundResource(R.drawable.bg_enabled_btn)
                        }
                        3 -> {
                            text = "删除记录"
                            pay.setTextColor(c.resources.getColor(R.color.textMsgColor))
                            pay.setBackgroundResource(R.drawable.bg_round_gray_all)
                        }
                        else -> {
                            pay.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    fun setIsHarness(isHarness: Boolean) {
        this.isHarness = isHarness
    }
}
