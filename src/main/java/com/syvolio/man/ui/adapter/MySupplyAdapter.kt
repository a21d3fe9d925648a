/*
 * Fills each item_my_supply_list row from a MySupplyRow through BaseQuickAdapter's convert
 * callback: the comment, the redemption time from addTime, and the growth value spent from val.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.MySupplyRow

class MySupplyAdapter(mData: ArrayList<MySupplyRow>) :
        BaseQuickAdapter<MySupplyRow, BaseViewHolder>(R.layout.item_my_supply_list, mData) {
    override fun convert(holder: BaseViewHolder, item: MySupplyRow) {
        holder.setText(R.id.tv_name, item.comment)
                .setText(R.id.tv_time, "兑换时间: ${item.addTime}")
                .setText(R.id.tv_value, "消耗${item.`val`}个成长值")

    }

}
