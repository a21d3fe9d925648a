/*
 * Renders OrderDataX orders as item_order_list rows showing creation time, the amount prefixed
 * with a yuan sign, the student and the goods name. It registers tv_job for item-child clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.OrderDataX

class OrderAdapter(mData: MutableList<OrderDataX>) : BaseQuickAdapter<OrderDataX, BaseViewHolder>(
    R.layout.item_order_list, mData) {


    init {
        addChildClickViewIds(R.id.tv_job)
    }

    override fun convert(holder: BaseViewHolder, item: OrderDataX) {
        val tv_job = holder.getView<TextView>(R.id.tv_del)
        holder.setText(R.id.tv_date, "创建时间: " + item.addTime)
        holder.setText(R.id.tv_name, "¥" + item.amount)
        // The student's name and mobile share one text view, separated by four spaces.
        holder.setText(R.id.tv_namePhone, item.jiaowuStudent.name + "    " + item.jiaowuStudent.mobile)
        holder.setText(R.id.tv_phone, item.jiaowuGoods.name)

    }

}
