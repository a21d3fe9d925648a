/*
 * Binds venue card search results to item_card: image, name, price and a line of text that depends
 * on type. Text colors then depend on whether the card image is the built-in default. The flag and
 * content views are rewritten on every bind so recycled rows do not carry over another card's
 * type.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesCardSearchVos
import com.syvolio.man.utils.VerifyUtils

class VenuesCardAdapter(mData: MutableList<VenuesCardSearchVos>) : BaseQuickAdapter<VenuesCardSearchVos, BaseViewHolder>(R.layout.item_card, mData) {
    override fun convert(holder: BaseViewHolder, item: VenuesCardSearchVos) {
        val iv_bottomImg = holder.getView<ImageView>(R.id.iv_bottomImg)
        GlideUtils.setImgCricle2(context, item.img, iv_bottomImg, 4)
        holder.setText(R.id.tv_cardName, item.name)
        // Default flag text; only type 4 replaces it below, and because it is reset here first, a
        // row reused from a type 4 card gets the default back.
        holder.setText(R.id.tv_flag, "充¥")
        holder.setText(R.id.tv_itemPrice, VerifyUtils.isIntNum(item.price.toDouble()))

        // type 3 shows the point amount, type 4 shows fixed text and reveals the tag, and any
        // other type shows lowestDiscount. The tag is visible only for type 4.
        if (item.type == 3) {
            holder.setText(R.id.tv_content, "抵¥" + VerifyUtils.isIntNum(item.point.toDouble()))
            holder.setGone(R.id.tv_cardTag, true)
        } else if (item.type == 4) {//私教
            holder.setText(R.id.tv_flag, "¥")
            holder.setText(R.id.tv_content, "教练卡")
            holder.setGone(R.id.tv_cardTag, false)
        } else {
            holder.setText(R.id.tv_content, "享订场" + VerifyUtils.isIntNum(item.lowestDiscount.toDouble()) + "折")
            holder.setGone(R.id.tv_cardTag, true)
        }
        //非默认背景图时使用深色文字
        if ("http://cdn.example/FpS5EwEbpAoBYXrsEcge2xYViUCe" != item!!.img) {
            holder.setTextColor(R.id.tv_cardName, Color.parseColor("#ff303030"))
            holder.setTextColor(R.id.tv_cardTag, Color.parseColor("#ffa8a8a8"))
        } else {
            holder.setTextColor(R.id.tv_cardTag, Color.WHITE)
            holder.setTextColor(R.id.tv_cardName, Color.WHITE)
        }
    }


}
