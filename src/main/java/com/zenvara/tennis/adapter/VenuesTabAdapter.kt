/*
 * Binds ItemBean entries into item_tab rows as a title and an icon.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ItemBean

class VenuesTabAdapter(mData: MutableList<ItemBean>) : BaseQuickAdapter<ItemBean, BaseViewHolder>(R.layout.item_tab, mData) {
    override fun convert(holder: BaseViewHolder, item: ItemBean) {
        holder.setText(R.id.tv_product_name2,item.title)
        // item.img is passed to setImageResource, so it must be a drawable resource id and not a
        // URL.
        holder.setImageResource(R.id.iv_home_product2,item.img)
    }
}
