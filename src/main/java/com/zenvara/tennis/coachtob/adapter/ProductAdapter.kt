/*
 * Shows ProductListDataX items as item_product_list rows with the date, name, a yuan-prefixed
 * price and a category label, and registers tv_job for item-child clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.ProductListDataX

class ProductAdapter(mData: MutableList<ProductListDataX>) : BaseQuickAdapter<ProductListDataX, BaseViewHolder>(
    R.layout.item_product_list, mData) {


    init {
        addChildClickViewIds(R.id.tv_job)
    }

    override fun convert(holder: BaseViewHolder, item: ProductListDataX) {
        val tv_job = holder.getView<TextView>(R.id.tv_del)
        holder.setText(R.id.tv_date, item.addTime)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_phone, "¥ " + item.price)
        // Only type 2 gets the non-training label. Any other value, such as 0 or 1, is shown as
        // training.
        if (item.type == 2) {
            holder.setText(R.id.tv_del, "非培训")
        }else{
            holder.setText(R.id.tv_del, "培训")

        }
    }

}
