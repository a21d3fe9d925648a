package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.syvolio.man.utils.VerifyUtils

/**
 * Lists class items with their add time, class name, price and listing status, and gives each row
 * a listing toggle button plus a second button. Clicks on both buttons reach whoever registers an
 * item-child click listener on this adapter.
 */
class BeiMeiListAdapter(mData: MutableList<ChildrenClassX>)
    :BaseQuickAdapter<ChildrenClassX, BaseViewHolder>(R.layout.item_six_list, mData){
    init {
        // Registering these ids lets the adapter's item-child click listener fire for the two
        // buttons; that listener is the only click path this adapter offers.
        addChildClickViewIds(R.id.tv_button1)
        addChildClickViewIds(R.id.tv_button2)
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassX) {
        holder.setText(R.id.tv_date, item.addTime)
        holder.setText(R.id.tv_name, item.childrenClass.name)
        holder.setText(R.id.tv_pice, "¥" + VerifyUtils.isIntNum(item.price))
        holder.setText(R.id.tv_state, if (item.status == 0) "未上架" else "已上架")
        // Status 0 shows the list-for-sale action with the second button visible. Any other status
        // shows the take-down action and hides the second button, because setGone(id, true)
        // removes it.
        if (item.status == 0) {
            holder.setText(R.id.tv_button1, "上架")
            holder.setBackgroundResource(R.id.tv_button1, R.drawable.shape_shangjia_bg)
            // Both branches set visibility explicitly because recycled holders keep the previous
            // row's state.
            holder.setGone(R.id.tv_button2,false)
        }else{
            holder.setText(R.id.tv_button1, "下架")
            holder.setBackgroundResource(R.id.tv_button1, R.drawable.shape_xiajia_bg)
            holder.setGone(R.id.tv_button2,true)
        }
        holder.setBackgroundResource(R.id.tv_button2,R.drawable.shape_edit_bg)
    }
}
