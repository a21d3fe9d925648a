/*
 * Renders menu-style rows from TableListBean, using an image resource id, a title and a
 * description. It exposes four clickable child views, two of which are hidden for one item type.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TableListBean

class Center0Adapter(mData: MutableList<TableListBean>)
    :BaseQuickAdapter<TableListBean, BaseViewHolder>(R.layout.item_center0,mData) {

    init {
        addChildClickViewIds(R.id.tv_list)
        addChildClickViewIds(R.id.tv_cancel)
        addChildClickViewIds(R.id.tv_order)
        // ll_end is registered so the whole container can be clicked, alongside the three text
        // actions.
        addChildClickViewIds(R.id.ll_end)
    }
    override fun convert(holder: BaseViewHolder, item: TableListBean) {
        // item.img is used directly as a drawable resource id, so it must be a valid R.drawable
        // value.
        holder.setImageResource(R.id.iv_show, item.img)
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_desc, item.desc)
        // Type 7 rows hide both tv_list and tv_cancel. Every other type shows them, which also
        // resets recycled holders.
        holder.setGone(R.id.tv_list, item.type == 7)
        holder.setGone(R.id.tv_cancel, item.type == 7)
    }
}
