/*
 * Shows each SKU order entry in a dialog list as one text block: its skuSN followed by 场, then on
 * a new line its date and time joined by a space.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

class SFQListDialogAdapter(mData: MutableList<SkuOrderItemVosBean>) :
    BaseQuickAdapter<SkuOrderItemVosBean, BaseViewHolder>(R.layout.item_sfq_list_dialog, mData) {

    override fun convert(helper: BaseViewHolder, item: SkuOrderItemVosBean) {
        helper.setText(R.id.tv_single_price,item.skuSN + "场 \n" + item.skuDate + " " + item.skuTime)
    }
}
