/*
 * Binds ActivityData to item_activity rows, styled like the other venue-activity adapter but with
 * no caption on the mask and no check of state. venuesStatus 0 gives the orange button, the
 * visible mask and gray text. Any other value gives the gray button, the hidden mask and dark
 * text.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coachtob.bean.ActivityData

/**
 * 场馆下的所有活动
 *
 */
class VenuesActivityOneAdapter(mData: MutableList<ActivityData>) : BaseQuickAdapter<ActivityData, BaseViewHolder>(R.layout.item_activity, mData) {
    /**
     * Only these two ids produce child-click callbacks.
     */
    init {
        addChildClickViewIds(R.id.tv_itemBtn)
        addChildClickViewIds(R.id.tv_showMap)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityData) {
        val iv_leftImg = holder.getView<ImageView>(R.id.iv_leftImg)
        GlideUtils.setImgCricle2(context, item.iverticalImg, iv_leftImg, 4)
        // Both branches set the same button, mask and text-color properties so a recycled row
        // never keeps the previous row's look.
        if (item.venuesStatus == 0) {
            holder.setText(R.id.tv_itemBtn, "上架")
            holder.setTextColor(R.id.tv_itemBtn, Color.WHITE)
            holder.setBackgroundResource(
                R.id.tv_itemBtn,
                R.drawable.shape_orage_bg_4
            )
            holder.setGone(R.id.tv_itemMask, false)
            holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#A8A8A8"))
            holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#A8A8A8"))
        } else {
            holder.setText(R.id.tv_itemBtn, "下架")
            holder.setTextColor(R.id.tv_itemBtn, Color.parseColor("#808080"))
            holder.setBackgroundResource(
                R.id.tv_itemBtn,
                R.drawable.shape_gray_bg_4
            )
            holder.setGone(R.id.tv_itemMask, true)
            holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#303030"))
            holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#808080"))
        }
        holder.setText(R.id.tv_itemTitle, item.title)
        holder.setText(R.id.tv_itemContent, item.cycle + "\n" + item.address)

        // A positive joinScore shows the badge; 0 or below clears and hides it.
        if (item.joinScore > 0) {
            holder.setText(R.id.tv_itemCountScore, "成长值" + "+" + item.joinScore)
            holder.setGone(R.id.tv_itemCountScore, false)
        } else {
            holder.setText(R.id.tv_itemCountScore, "")
            holder.setGone(R.id.tv_itemCountScore, true)
        }

    }


}
