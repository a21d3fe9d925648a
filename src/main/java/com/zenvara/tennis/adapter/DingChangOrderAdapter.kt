/*
 * Shows each booked slot of an order as court number, time range and date, slicing skuTime at
 * fixed positions.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean

class DingChangOrderAdapter(mData: MutableList<SkuOrderSkuIfoBean.SkuorderitemvosBean>) : BaseQuickAdapter<SkuOrderSkuIfoBean.SkuorderitemvosBean, BaseViewHolder>(R.layout.item_dingchang_order, mData) {
    override fun convert(holder: BaseViewHolder, item: SkuOrderSkuIfoBean.SkuorderitemvosBean) {
        holder.setText(R.id.tv_dingChang, item.skuSN + "场")
        // The end index uses the original length, which still fits because replacing 至 with -
        // swaps one character for one.
        holder.setText(R.id.tv_Time, item.skuTime.replace("至", "-").subSequence(11, item.skuTime.length))
        holder.setText(R.id.tv_Date, item.skuTime.subSequence(5, 7).toString() + "月" + item.skuTime.subSequence(8, 10).toString() + "日")
    }
}
