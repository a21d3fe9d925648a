/*
 * Formats each booked court slot in the order dialog as two lines: the court number with 场, then
 * the month, day and time range cut from skuTime.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SkuOrderSkuIfoBean

/**
 * 订场列表弹窗适配器
 */
class DingChangListDialogAdapter(mData: MutableList<SkuOrderSkuIfoBean.SkuorderitemvosBean>) : BaseQuickAdapter<SkuOrderSkuIfoBean.SkuorderitemvosBean, BaseViewHolder>(R.layout.item_dingchang_list_dialog, mData) {
    override fun convert(holder: BaseViewHolder, item: SkuOrderSkuIfoBean.SkuorderitemvosBean) {
        val chang = item.skuSN
        // The fixed offsets assume skuTime starts with a yyyy-MM-dd date and a space, so
        // characters 5–6 are the month and 8–9 the day.
        val month = item.skuTime.subSequence(5, 7).toString()
        val day = item.skuTime.subSequence(8, 10).toString()
        // Everything from index 11 on is the time range, with 至 swapped for a dash; the length is
        // unchanged because one character replaces one.
        val time = item.skuTime.replace("至", "-").subSequence(11, item.skuTime.length)
        holder.setText(R.id.tv_single_price, "$chang" + "场\n" + "$month" + "月" + "$day" + "日  " + time)
    }
}
