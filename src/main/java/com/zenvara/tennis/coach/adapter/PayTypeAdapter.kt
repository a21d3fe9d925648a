/*
 * Shows a single-choice list of payment methods and reports the chosen one. A row click clears
 * isSelected on every State, sets it on the clicked one, redraws all rows so the ivSelected marks
 * follow, then passes that State's type string to listener. The selection lives in the State
 * objects of payList, so a list passed in by the caller carries the current choice.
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
import com.zenvara.tennis.coach.bean.State

import java.util.ArrayList

/**
 * Defaults to two entries built from the ali_pay and we_chat strings, in that order.
 */
class PayTypeAdapter(
    val context: Context,
    val payList: ArrayList<State> = arrayListOf(
        State(context.getString(R.string.ali_pay)),
        State(context.getString(R.string.we_chat))
    ),
    val listener: (type: String) -> Unit
) : RecyclerView.Adapter<PayTypeAdapter.PayHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.item_pay_type, parent, false)
        inflate.findViewById<LinearLayout>(R.id.llTeachYearContainer).let {
            ESViewUtil.scaleContentView(it)
        }
        return PayHolder(inflate)
    }

    override fun getItemCount() = payList.size

    override fun onBindViewHolder(holder: PayHolder, position: Int) {
        val payType = payList[position]
        holder.bind(payType, position)
    }

    inner class PayHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        private val tvPayName: TextView = view.findViewById(R.id.tvPayName)
        private val ivSelected: ImageView = view.findViewById(R.id.ivSelected)

        fun bind(state: State, position: Int) {
            tvPayName.text = state.type
            ivSelected.isSelected = state.isSelected
            view.setOnClickListener {
                // Clearing every entry first leaves at most one State selected.
                payList.forEach { it.isSelected = false }
                payList[position].isSelected = true
                // The whole range is redrawn because the previously selected row can be at any
                // position.
                notifyItemRangeChanged(0, payList.size)
                listener.invoke(payList[position].type)
            }
        }
    }
}
