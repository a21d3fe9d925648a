/*
 * Renders each order in list as one item_fragment_sign_up row and routes taps to the two
 * constructor callbacks. onCreateViewHolder inflates and scales a row once; onBindViewHolder hands
 * the order at that position to Holder.bind. Holder.bind fills the text fields, shows the sign-up
 * button only for paid orders, and sets the listeners. The sign-up button passes the whole order
 * to onLeftClickListener, while both the row and btnChecked pass only the order id to
 * onRightClickListener.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.DownwindOrderSearchVos
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * list is read directly at count and bind time, so the caller's changes to it appear only after
 * the matching notify call.
 */
class SignUpFragmentAdapter(
    val list: ArrayList<DownwindOrderSearchVos>,
    val onLeftClickListener: (DownwindOrderSearchVos) -> Unit, // 点击事件(比如参加培训)
    val onRightClickListener: (String) -> Unit) :
    RecyclerView.Adapter<SignUpFragmentAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_sign_up, parent, false)
        ESViewUtil.scaleContentView(inflate.findViewById<LinearLayout>(R.id.llParent))
        return Holder(inflate)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val o = list[position]
        holder.bind(o)
    }
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvOrderId: TextView = view.findViewById(R.id.tvOrderId)
        private val tvState: TextView = view.findViewById(R.id.tvState)
        private val tvName: TextView = view.findViewById(R.id.tvName)
        private val tvVenueName: TextView = view.findViewById(R.id.tvVenueName)
        private val tvDate: TextView = view.findViewById(R.id.tvDate)
        private val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        private val btnSignUp: Button = view.findViewById(R.id.btnSignUp)
        private val btnChecked: Button = view.findViewById(R.id.btnChecked)

        fun bind(vo: DownwindOrderSearchVos) {
            tvOrderId.text = vo.sn
            // 状态 1待付款 2已付款 其他已取消
            tvState.text = when (vo.state) {
                1 -> "待付款"
                2 -> "已付款"
                else -> "已取消"
            }
            tvName.text = vo.name
            tvVenueName.text = vo.venuesName
            tvDate.text = vo.dateTime
            tvPrice.text = "¥${NumberUtil.subZeroAndDot(vo.amount)}"
            // 只有已付款才可以参加培训
            btnSignUp.visibility = if (vo.state == 2) View.VISIBLE else View.INVISIBLE
            // Listeners are set again on every bind because holders are recycled, so each closure
            // captures the order now shown.
            btnSignUp.setOnClickListener {
                onLeftClickListener(vo)
            }
            view.setOnClickListener {
                onRightClickListener(vo.id)
            }
            btnChecked.setOnClickListener {
                onRightClickListener(vo.id)
            }
        }
    }
}
