/*
 * Binds each ActivityData to a card with a rounded image, title, schedule and address, a status
 * button, a mask and an optional growth-value badge. The caller supplies the layout, which needs
 * every view id used here, since getView throws for a missing id. Styling is chosen first by
 * venuesStatus, then by state for rows whose venuesStatus is not 0. Clicks on the three registered
 * child views reach the adapter's child-click listener.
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
class VenuesActivityAdapter(mData: MutableList<ActivityData>, resLayout: Int) : BaseQuickAdapter<ActivityData, BaseViewHolder>(resLayout, mData) {
    /**
     * Only these ids trigger child-click callbacks; other views in the row are not reported.
     */
    init {
        addChildClickViewIds(R.id.tv_itemBtn)
        addChildClickViewIds(R.id.tv_showMap)
        addChildClickViewIds(R.id.tv_shanger)
    }

    override fun convert(holder: BaseViewHolder, item: ActivityData) {
        val iv_leftImg = holder.getView<ImageView>(R.id.iv_leftImg)
        GlideUtils.setImgCricle2(context, item.iverticalImg, iv_leftImg, 4)
        // Both branches set the button text, colors and background, both mask views and the title
        // and content colors, because a recycled holder keeps whatever the previous row set.
        if (item.venuesStatus == 0) {
            holder.setText(R.id.tv_itemBtn, "上架")
            holder.setTextColor(R.id.tv_itemBtn, Color.WHITE)
            holder.setBackgroundResource(
                R.id.tv_itemBtn,
                R.drawable.shape_orage_bg_4
            )
            holder.setGone(R.id.tv_itemMask, false)
            holder.setGone(R.id.iv_home_mask_txt, false)
            holder.setText(R.id.iv_home_mask_txt, "已下架")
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
            holder.setGone(R.id.iv_home_mask_txt, true)
            holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#303030"))
            holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#808080"))
            // This runs after the styling above and overwrites it: a row whose state is not 1 gets
            // the orange button, the visible mask with its own caption and grayed text. The button
            // text set above is left as it is.
            if (item.state != 1) {
                holder.setTextColor(R.id.tv_itemBtn, Color.WHITE)
                holder.setBackgroundResource(
                    R.id.tv_itemBtn,
                    R.drawable.shape_orage_bg_4
                )
                holder.setGone(R.id.tv_itemMask, false)
                holder.setGone(R.id.iv_home_mask_txt, false)
                holder.setText(R.id.iv_home_mask_txt, "已结束")
                holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#A8A8A8"))
                holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#A8A8A8"))
            }
        }
        // Set after the branches because they do not depend on status; the content puts cycle and
        // address on separate lines.
        holder.setText(R.id.tv_itemTitle, item.title)
        holder.setText(R.id.tv_itemContent, item.cycle + "\n" + item.address)

        // The badge shows only for a positive joinScore; for example 5 gives the prefix followed
        // by "+5". At 0 or below the text is cleared and the view hidden.
        if (item.joinScore > 0) {
            holder.setText(R.id.tv_itemCountScore, "成长值" + "+" + item.joinScore)
            holder.setGone(R.id.tv_itemCountScore, false)
        } else {
            holder.setText(R.id.tv_itemCountScore, "")
            holder.setGone(R.id.tv_itemCountScore, true)
        }

    }


}
