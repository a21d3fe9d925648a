/*
 * Renders ItemBean entries as item_comm tiles, each with a title and the drawable whose resource
 * id is item.img. No child-click views are registered.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ItemBean

class DailyCoachAdapter(mData: MutableList<ItemBean>) : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_comm, mData) {
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        holder.setText(R.id.title, item.title)
        holder.setImageResource(R.id.image,item.img)
    }

}
