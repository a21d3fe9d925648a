/*
 * Renders DataX users with creation time, name, mobile with desc, and a summary of their remaining
 * count card and month card. tv_modify taps go through the child-click listener, and the status
 * label shows only for one user type.
 */
package com.zenvara.tennis.coachtob.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.DataX

class UserListAdapter(mData:MutableList<DataX>):BaseQuickAdapter<DataX,BaseViewHolder>(R.layout.item_user_list,mData) {
    init {
        addChildClickViewIds(R.id.tv_modify)
    }

    override fun convert(holder: BaseViewHolder, item: DataX) {
        var statusTv = holder.getView<TextView>(R.id.tv_status)
        holder.setText(R.id.tv_date,"创建时间: "+item.addTime)
        holder.setText(R.id.tv_name,item!!.name)
        holder.setText(R.id.tv_start,item!!.mobile+"  （${item?.desc}）")
        // A null endDate prints "月卡: -". Otherwise endDateStr is shown, so "次卡: 5" may be followed
        // by that formatted end date.
        holder.setText(R.id.tv_info,"次卡: ${item.left}"+if(item.endDate!=null) "    月卡: ${item.endDateStr}" else "    月卡: -")

        // Only type 2 shows tv_status. Every other type sets GONE so a reused row does not keep
        // the label.
        if(item.type==2){
            statusTv.visibility=View.VISIBLE
        }else{
            statusTv.visibility=View.GONE
        }

    }
}
