/*
 * Binds InterestBean rows with price, name, member price and benefit. The mutable type field, set
 * by the owner before binding, controls when the member-price block ll_memberPrice shows. No child
 * clicks are registered.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.InterestBean
import com.syvolio.man.utils.VerifyUtils

class VenuesMoneyAdapter(mData:MutableList<InterestBean>):BaseQuickAdapter<InterestBean,BaseViewHolder>(R.layout.item_money,mData) {
    /**
     * 1 and 2 select the visibility rules below. For any other value, including the default 0,
     * ll_memberPrice visibility is left as the layout or the reused row had it.
     */
    var type=0
    override fun convert(holder: BaseViewHolder, item: InterestBean) {
        holder.setText(R.id.tv_money, VerifyUtils.isIntNum(item.price))
        holder.setText(R.id.tv_name,item.name)
        // memberPrice must be non-null; an empty string means no member price, so the text is
        // cleared.
        if (item.memberPrice!!.length>0){
            holder.setText(R.id.tv_memberPrice, VerifyUtils.isIntNum(item.memberPrice!!.toDouble()))
        }else{
            holder.setText(R.id.tv_memberPrice, "")
        }
        holder.setText(R.id.tv_interest, VerifyUtils.isIntNum(item.benifit))
        // With type 1, the block shows only when item.type is 2 and a member price exists. For
        // example, item.type 2 with memberPrice "88" shows it.
        if (type==1){
            if (item.type==2&&item.memberPrice!!.length>0){
                holder.setGone(R.id.ll_memberPrice,false)
                holder.setText(R.id.tv_memberPrice, VerifyUtils.isIntNum(item.memberPrice!!.toDouble()))
            }else{
                holder.setGone(R.id.ll_memberPrice,true)
            }
        }else if(type==2) {
            // With type 2, saleChannel 3 or 5 hides the block and any other channel shows it,
            // whatever the member price.
            if (item.saleChannel==5||item.saleChannel==3){
                holder.setGone(R.id.ll_memberPrice,true)
            }else{
                holder.setGone(R.id.ll_memberPrice,false)
            }
        }
    }
}
