/*
 * Builds one booking-ahead card for each sport name. The badminton card takes its button text,
 * booking count, validity line and background only from the first entry of dataList, which is set
 * from outside. The tennis card sets only its title, and any other name leaves the card as it is.
 * Taps on the open and check-order views are registered as child clicks for the host to handle.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MemberListData

class FastDcAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_fast_dc, mData) {

    init {
        addChildClickViewIds(R.id.tv_itemOpen)
        addChildClickViewIds(R.id.tv_checkOrder)
    }

    /**
     * Only index 0 is read. Assign this list before the adapter binds or refreshes, or the
     * badminton card shows the not-activated defaults.
     */
    var dataList = arrayListOf<MemberListData>()

    override fun convert(holder: BaseViewHolder, item: String) {
        if (item == "羽毛球") {
            holder.setText(R.id.tv_itemTitle, "羽毛球·抢先订场")
            if (!dataList.isNullOrEmpty()) {
                holder.setText(R.id.tv_itemOpen, "去续费")
                holder.setText(R.id.tv_orderCount, "已为您抢先订场${dataList[0].skuOrderCount}次")
                if (dataList[0].state == 1) {
                    // subSequence(0,10) keeps the first ten characters of endTime, so endTime must
                    // have at least ten characters or this throws.
                    holder.setText(R.id.tv_cardTime,"有效期至: "+ dataList[0].endTime.subSequence(0,10))
                    holder.setImageResource(R.id.iv_imgBg, R.mipmap.icon_item_fast_bg2)
                }else{
                    holder.setText(R.id.tv_cardTime,"未开通")
                    holder.setImageResource(R.id.iv_imgBg, R.mipmap.icon_item_fast_bg)
                }
            } else {
                holder.setText(R.id.tv_itemOpen, "去开通")
                holder.setText(R.id.tv_orderCount, "已为您抢先订场0次")
                holder.setText(R.id.tv_cardTime, "未开通")
                holder.setImageResource(R.id.iv_imgBg, R.mipmap.icon_item_fast_bg)
            }
        } else if (item == "网球") {
            holder.setText(R.id.tv_itemTitle, "网球·抢先订场")
        }
    }

}
