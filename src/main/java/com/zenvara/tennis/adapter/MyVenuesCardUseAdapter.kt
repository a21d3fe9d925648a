/*
 * Binds one card usage record per order, showing the venue logo, order sn, venue name and order
 * time, with no click views registered.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.SkuOrderVo
import com.zenvara.tennis.coach.util.GlideUtils

class MyVenuesCardUseAdapter(mData: MutableList<SkuOrderVo>) :
    BaseQuickAdapter<SkuOrderVo, BaseViewHolder>(R.layout.item_card_use_my, mData) {

    override fun convert(holder: BaseViewHolder, item: SkuOrderVo) {

        val img = holder.getView<ImageView>(R.id.img_bank_logo)

        // This GlideUtils overload is called without a context, unlike the other adapters here.
        GlideUtils.setImgCricle2(item.venuesSimpleVo.logo, img, 4)

        holder.setText(R.id.tv_orderNo, item.sn)

        holder.setText(R.id.tv_venuesName, item.venuesSimpleVo.name)

        holder.setText(R.id.tv_orderTime, item.addTime)
    }
}
