/*
 * Lists income records as one item_income_list row per entry, each showing a circular avatar,
 * nickname, time and amount. The adapter's context serves both the image helper that loads the
 * avatar and the string resource used as the amount template, which is why IncomeHolder is inner.
 */
package com.zenvara.tennis.coach.adapter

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
import com.zenvara.tennis.coach.bean.IncomeList
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class StarFireIncomeAdapter(
    val context: Context,
    val list: ArrayList<IncomeList>
) : RecyclerView.Adapter<StarFireIncomeAdapter.IncomeHolder>() {

    /**
     * Looked up once, on first bind, and shared by every row.
     */
    private val addMoney by lazy { context.resources.getString(R.string.add) }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IncomeHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_income_list, parent, false)
        ESViewUtil.scaleContentView(inflate.findViewById<RelativeLayout>(R.id.rlIncome))

        return IncomeHolder(inflate)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: IncomeHolder, position: Int) {
        val o = list[position]
        holder.bind(o)
    }

    inner class IncomeHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val ivIncomeHead: ImageView = view.findViewById(R.id.ivIncomeHead)
        private val tvIncomeName: TextView = view.findViewById(R.id.tvIncomeName)
        private val tvIncomeDate: TextView = view.findViewById(R.id.tvIncomeDate)
        private val tvIncomeMoney: TextView = view.findViewById(R.id.tvIncomeMoney)

        /** 绑定收入数据 **/
        fun bind(income: IncomeList) {
            MyGlideUtils.LoadCircleImage(context, income.photo, ivIncomeHead)
            tvIncomeName.text = income.nickname
            tvIncomeDate.text = income.addTime
            // String.format puts the amount text from NumberUtil.subZeroAndDot into the
            // R.string.add template, which needs exactly one string placeholder: without one the
            // amount is dropped, and an extra one throws.
            tvIncomeMoney.text = String.format(addMoney, NumberUtil.subZeroAndDot(income.amount))
        }

    }
}
