/*
 * Shows cards with a type-dependent title prefix, price and listing status, and gives each row a
 * listing toggle and a second button. It follows the same status rules as BeiMeiListAdapter, and
 * clicks reach an item-child click listener.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.CardBeanDataX
import com.syvolio.man.utils.VerifyUtils

class CardListAdapter(mData: MutableList<CardBeanDataX>)
    :BaseQuickAdapter<CardBeanDataX, BaseViewHolder>(R.layout.item_card_list, mData){
    init {
        addChildClickViewIds(R.id.tv_button1)
        addChildClickViewIds(R.id.tv_button2)
    }
    override fun convert(holder: BaseViewHolder, item: CardBeanDataX) {
        holder.setText(R.id.tv_date, item.addTime)
        // The prefix comes from getDataStr. For example, type 3 with name "A" shows "抵用卡 - A",
        // while type 4 shows just "A".
        holder.setText(R.id.tv_name, getDataStr(item.type) + item.name)
        holder.setText(R.id.tv_pice, "¥" + VerifyUtils.isIntNum(item.price))
        holder.setText(R.id.tv_state, if (item.status == 0) "未上架" else "已上架")
        // Status 0 keeps tv_button2 visible. Any other status hides it. Both cases are written out
        // so reused holders are reset.
        if (item.status == 0) {
            holder.setText(R.id.tv_button1, "上架")
            holder.setBackgroundResource(R.id.tv_button1, R.drawable.shape_shangjia_bg)
            holder.setGone(R.id.tv_button2,false)
        }else{
            holder.setText(R.id.tv_button1, "下架")
            holder.setBackgroundResource(R.id.tv_button1, R.drawable.shape_xiajia_bg)
            holder.setGone(R.id.tv_button2,true)
    }
        holder.setBackgroundResource(R.id.tv_button2,R.drawable.shape_edit_bg)
    }
    /**
     * Maps the card type to a title prefix: 3 gives the voucher prefix and 4 gives none. Every
     * other value, including 0 and negative numbers, falls to the discount prefix.
     */
    private fun getDataStr(type: Int) : String {
        var title =""
        when(type){
            3 -> title = "抵用卡 - "
            4 -> title =""
            else -> title ="折扣卡 - "
        }
        return title
    }

}
