/*
 * Fills item_six_list rows from ChildrenClassX records, with the same status-driven buttons as the
 * other item_six_list adapters. Here the name line is built from the optional content and the
 * nested childrenClass name. Taps on the two action buttons are delivered through the child-click
 * listener registered in init, and the hosting screen acts on them.
 */
package com.zenvara.tennis.coachtob.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ChildrenClassX
import com.syvolio.man.utils.VerifyUtils

class SixListAdapter(mData:MutableList<ChildrenClassX>):BaseQuickAdapter<ChildrenClassX,BaseViewHolder>(R.layout.item_six_list,mData) {
    init {
        // Both button ids must be registered here, or their taps never reach the child-click
        // listener.
        addChildClickViewIds(R.id.tv_button1,R.id.tv_button2)
    }

    override fun convert(holder: BaseViewHolder, item: ChildrenClassX) {
        holder.setText(R.id.tv_date,item.addTime)
        // TextUtils.isEmpty treats both null and "" as empty, so then only the class name shows.
        // For example, content "Sat" with class name "Tennis" gives "Sat | Tennis". childrenClass
        // itself is dereferenced in both branches.
        if(TextUtils.isEmpty(item.content)){
            holder.setText(R.id.tv_name,item.childrenClass.name)
        }else{
            holder.setText(R.id.tv_name,"${item.content} | ${item.childrenClass.name}")
        }

        holder.setText(R.id.tv_money,"¥${VerifyUtils.isIntNum(item.price)}")
        holder.setText(R.id.tv_status,if (item?.status==0) "未上架" else "已上架")
        // With status 0 the edit button stays visible beside "上架". Any other status hides it. Both
        // branches set all three properties so a reused row keeps no stale state.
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
