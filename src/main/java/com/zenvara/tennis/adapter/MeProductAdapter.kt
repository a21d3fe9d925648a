/*
 * Binds the user's product rows. The isShowPrice flag toggles the price and edit blocks, the
 * product image is loaded, and the price is rendered as a spannable with a small "¥" and a large
 * bold number. A member price is rendered the same way at smaller sizes, but only for type 2 items
 * with a non-empty memberPrice. Taps on the two edit buttons registered in init come back through
 * the child-click listener.
 */
package com.zenvara.tennis.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CityTennisProductSearchVos
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView

/**
 * des:我的商品
 */
class MeProductAdapter(mData: MutableList<CityTennisProductSearchVos>, resLayout: Int) :
    BaseQuickAdapter<CityTennisProductSearchVos,
            BaseViewHolder>(resLayout, mData) {

    var isShowPrice = false

    init {
        addChildClickViewIds(R.id.tv_delPrice)
        addChildClickViewIds(R.id.tv_editPrice)
    }

    override fun convert(holder: BaseViewHolder, item: CityTennisProductSearchVos) {


        // false hides ll_price and shows ll_edit; true does the reverse.
        if (!isShowPrice) {
            holder.setGone(R.id.ll_price, true)
            holder.setGone(R.id.ll_edit, false)
        } else {
            holder.setGone(R.id.ll_price, false)
            holder.setGone(R.id.ll_edit, true)
        }

        val img = holder.getView<NetImageView>(R.id.img_product)

        // Image loading is left to NetImageView.setTeachingPlanImg.
        img.setTeachingPlanImg(item.img)

        holder.setText(R.id.tv_name, item.name)

        holder.setText(R.id.tv_description, item.description)

        // The "¥" is always the single character at index 0, so the spans split at index 1: for
        // "¥12" the symbol gets 11 and "12" gets 18 and bold.
        val money = "¥" + VerifyUtils.isIntNum(item.price)
        val numStyle = SpannableString(money)
        // The true argument makes the size count in dip rather than pixels.
        numStyle.setSpan(
            AbsoluteSizeSpan(11, true), 0, 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        numStyle.setSpan(
            AbsoluteSizeSpan(18, true), 1, money.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        numStyle.setSpan(
            StyleSpan(Typeface.BOLD), 1, money.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        //源价格
        holder.setText(R.id.tv_money, numStyle)


        // These three views are always hidden, and nothing below shows them again.
        holder.setGone(R.id.iv_home_mask, true)
        holder.setGone(R.id.tv_ended, true)
        holder.setGone(R.id.tv_xiajia, true)

        // Only types 1 and 2 are handled; any other type leaves tv_level, tv_memberPrice and
        // tv_vipTag as the reused holder last had them.
        if (item.type == 2) {
            holder.setGone(R.id.tv_level, true)

            if (TextUtils.isEmpty(item.memberPrice)) {
                holder.setGone(R.id.tv_memberPrice, true)
                holder.setGone(R.id.tv_vipTag, true)

            } else {

                holder.setGone(R.id.tv_memberPrice, false)
                holder.setGone(R.id.tv_vipTag, false)

                val vipMoney = "¥" + VerifyUtils.isIntNum(item.memberPrice.toDouble())
                val vipStyle = SpannableString(vipMoney)

                // Same split at index 1 as the main price, with sizes 8 and 13.
                vipStyle.setSpan(
                    AbsoluteSizeSpan(8, true), 0, 1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )

                vipStyle.setSpan(
                    AbsoluteSizeSpan(13, true), 1, vipMoney.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                vipStyle.setSpan(
                    StyleSpan(Typeface.BOLD), 1, vipMoney.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                holder.setText(R.id.tv_memberPrice, vipStyle)
            }
        } else if (item.type == 1) {

            holder.setGone(R.id.tv_level, true)
            holder.setGone(R.id.tv_memberPrice, true)
            holder.setGone(R.id.tv_vipTag, true)
        }
    }
}
