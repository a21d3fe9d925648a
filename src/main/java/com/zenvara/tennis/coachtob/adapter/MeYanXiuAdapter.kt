/*
 * Shows IndexSearchVos items in item_me_yanxiu rows with the name and, in tv_coach_time, addTime
 * after a fixed date label. No child views are registered for clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.IndexSearchVos

class MeYanXiuAdapter(mData: MutableList<IndexSearchVos>) : BaseQuickAdapter<IndexSearchVos, BaseViewHolder>(R.layout.item_me_yanxiu, mData) {


    override fun convert(holder: BaseViewHolder, item: IndexSearchVos) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_coach_time,"认证日期: "+item.addTime)
    }

}
