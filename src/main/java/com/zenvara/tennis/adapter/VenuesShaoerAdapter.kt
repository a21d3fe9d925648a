/*
 * Binds ChildrenClass5SearchVo items into item_shaoer rows. The image comes from item.content,
 * item.address goes in the name field, item.price is shown as given, and item.max is followed by
 * 节课.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.ChildrenClass5SearchVo

class VenuesShaoerAdapter(mData: MutableList<ChildrenClass5SearchVo>) : BaseQuickAdapter<ChildrenClass5SearchVo, BaseViewHolder>(R.layout.item_shaoer, mData) {
    override fun convert(holder: BaseViewHolder, item: ChildrenClass5SearchVo) {
        val view = holder.getView<ImageView>(R.id.iv_home_shaer)
        // context here is the adapter's own context property from BaseQuickAdapter.
        GlideUtils.setImgCricle2(context,item.content, view,0)
        holder.setText(R.id.tv_home_shaer_name,item.address)
        holder.setText(R.id.tv_home_shaer_price,item.price)
        holder.setText(R.id.tv_home_shaer_type,"${item.max}节课")
    }
}
