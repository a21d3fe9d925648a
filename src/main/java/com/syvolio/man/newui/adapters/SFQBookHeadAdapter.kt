/*
 * Formats SkuOrderItemVosBean slots into item_dingchang_order by slicing fixed positions of
 * skuTime. When isMySFQ is true, the raw skuTime and skuDate replace the sliced text.
 */
package com.syvolio.man.newui.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean

class SFQBookHeadAdapter(mData: MutableList<SkuOrderItemVosBean>) :
    BaseQuickAdapter<SkuOrderItemVosBean, BaseViewHolder>(R.layout.item_dingchang_order, mData) {
    var isMySFQ = false
    override fun convert(holder: BaseViewHolder, item: SkuOrderItemVosBean) {
        holder.setText(R.id.tv_dingChang, item.skuSN + "场")
        // Replacing one character with one keeps the length, so the range from index 11 to the end
        // stays valid. A skuTime shorter than 11 characters throws here, even when isMySFQ is set.
        holder.setText(R.id.tv_time,
            item.skuTime.replace("至", "-").subSequence(11, item.skuTime.length))
        holder.setText(R.id.tv_Date,
            item.skuTime.subSequence(5, 7).toString() + "月" + item.skuTime.subSequence(8,
                10) + "日")
        if(isMySFQ){
            holder.setText(R.id.tv_time, item.skuTime)
            holder.setText(R.id.tv_Date, item.skuDate)
        }
    }

}
