/*
 * Binds ChildrenClassX records into item_six_list rows that show the add time, the address, the
 * price and a listing status. The status also picks the text and background of the first action
 * button, and whether the second (edit) button shows. Taps on either button go to the adapter's
 * child-click listener, which the hosting screen must set.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.syvolio.man.utils.VerifyUtils

class ShaoerAdapter(mData:MutableList<ChildrenClassX>):BaseQuickAdapter<ChildrenClassX,BaseViewHolder>(R.layout.item_six_list,mData) {
    init {
        // Registering both button ids sends their taps to the child-click listener instead of the
        // whole-row click.
        addChildClickViewIds(R.id.tv_button1,R.id.tv_button2)
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassX) {
        holder.setText(R.id.tv_date,item.addTime)
        holder.setText(R.id.tv_name,item.address)
        holder.setText(R.id.tv_money,"¥${VerifyUtils.isIntNum(item.price)}")
        holder.setText(R.id.tv_status,if (item?.status==0) "未上架" else "已上架")
        // Status 0 shows "上架" and leaves the edit button visible. Any other status, such as 1,
        // shows "下架" and hides it. Each branch sets every property because rows are reused.
        if(item.status==0){
            holder.setText(R.id.tv_button1,"上架")
            holder.setBackgroundResource(R.id.tv_button1,R.drawable.shape_shangjia_bg)
            holder.setGone(R.id.tv_button2,false)
        }else{
            holder.setText(R.id.tv_button1,"下架")
            holder.setBackgroundResource(R.id.tv_button1,R.drawable.shape_xiajia_bg)
            holder.setGone(R.id.tv_button2,true)
        }
        holder.setBackgroundResource(R.id.tv_button2,R.drawable.shape_edit_bg)
    }

}
