/*
 * Shows the chosen SKU entries as rows with a delete icon, each row's text combining location,
 * date and time range.
 */
package com.zenvara.tennis.coach.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.TVBBSkuBean

class DCChooseAdapter(mData: MutableList<TVBBSkuBean.SkulistvosBean.SkuVosBean>) :
        BaseQuickAdapter<TVBBSkuBean.SkulistvosBean.SkuVosBean, BaseViewHolder>(R.layout.item_dc_choose, mData) {
        init {
        // Registering ivDelete sends its taps to the adapter's child-click listener, not its
        // item-click listener.
        addChildClickViewIds(R.id.ivDelete)
        }

        override fun convert(holder: BaseViewHolder,item: TVBBSkuBean.SkulistvosBean.SkuVosBean) {
        // The first five characters of skuDate are dropped, and each time is cut to its first five
        // characters; a shorter string throws.
        holder.setText(R.id.tvDate, item.typeLocation + "\n" + item.skuDate.subSequence(5,item.skuDate.length) + " " + item.startTime.subSequence(0,5) + "-" + item.endTime.subSequence(0,5))
        }
}
