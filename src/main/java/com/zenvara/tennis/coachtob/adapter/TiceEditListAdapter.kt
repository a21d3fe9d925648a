/*
 * Binds ChildrenClassX records into item_six_list rows with the shared status and button logic. It
 * differs from the sibling adapters in its name line, which is always the nested class name joined
 * to desc. Taps on the two action buttons go through the child-click listener, so the hosting
 * screen must handle both ids.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.syvolio.man.utils.VerifyUtils

class TiceEditListAdapter(mData:MutableList<ChildrenClassX>):BaseQuickAdapter<ChildrenClassX,BaseViewHolder>(R.layout.item_six_list,mData) {
    init {
        addChildClickViewIds(R.id.tv_button1,R.id.tv_button2)
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassX) {
        holder.setText(R.id.tv_date,item.addTime)
        // There is no empty check, unlike SixListAdapter. Class name "Tennis" with desc "Beginner"
        // shows "Tennis | Beginner".
        holder.setText(R.id.tv_name,"${item.childrenClass.name} | ${item.desc}")
        holder.setText(R.id.tv_money,"¥${VerifyUtils.isIntNum(item.price)}")
        holder.setText(R.id.tv_status,if (item?.status==0) "未上架" else "已上架")
        // Status 0 means unlisted: the button reads "上架" and the edit button shows. Any other
        // status reads "下架" and hides editing. Both branches set all properties because rows are
        // reused.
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
