/*
 * Lists ProductListDataX products in item_order_add_product rows with name and price. Both the add
 * view and tv_course are registered, so taps on either reach the same item-child click listener,
 * which tells them apart by view id.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ProductListDataX

class OrderAddProductAdapter(mData: MutableList<ProductListDataX>) :
        BaseQuickAdapter<ProductListDataX, BaseViewHolder>(
            R.layout.item_order_add_product, mData) {
    init {
        addChildClickViewIds(R.id.add)


        addChildClickViewIds(R.id.tv_course)
    }

    override fun convert(holder: BaseViewHolder, item: ProductListDataX) {
        holder.setText(R.id.tv_name,item.name)
        holder.setText(R.id.tv_phone,"¥ "+item.price)


    }

}
