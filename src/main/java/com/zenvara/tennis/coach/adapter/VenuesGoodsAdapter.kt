/*
 * Renders venue product cards through BaseQuickAdapter, which calls convert for each bound row
 * with the item for that row. Each card shows an image, name, description and a price whose
 * currency sign is drawn smaller than the amount. Type 2 products with a member price also get a
 * second, smaller price line and the tvRB view. The isShowPrice flag switches the card between the
 * tvNum view and the ll_edit block.
 */
package com.zenvara.tennis.coach.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView

class VenuesGoodsAdapter ( mData: MutableList<VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos>) :
    BaseQuickAdapter<VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos, BaseViewHolder>(R.layout.item_home_product_goods_goods, mData) {

    /**
     * Read only inside convert, so a change appears on a row only when it is next bound; the
     * caller must trigger a rebind.
     */
    var isShowPrice = false

    override fun convert(holder: BaseViewHolder, item: VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos) {

        // setGone(id, true) hides the view: when false, tvNum is hidden and ll_edit shown, and
        // when true the reverse.
        if(!isShowPrice){
            holder.setGone(R.id.tvNum, true)
            holder.setGone(R.id.ll_edit, false)
        }else{
            holder.setGone(R.id.tvNum, false)
            holder.setGone(R.id.ll_edit, true)
        }

        holder.getView<NetImageView>(R.id.iv_product).setTeachingPlanImg(item.img)
        holder.setText(R.id.tv_name, item!!.name)
        holder.setText(R.id.tv_description, item!!.description)

        // The string always starts with the one-character sign, which the span ranges below rely
        // on.
        var str = "¥" + VerifyUtils.isIntNum(item!!.price.toDouble())


        val style = SpannableString(str)
        // Range 0 to 1 covers only the sign at 11dp, and the rest is 18dp bold; the true flag
        // makes the sizes density-independent.
        style.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        style.setSpan(
            AbsoluteSizeSpan(18, true),
            1,
            str.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        style.setSpan(StyleSpan(Typeface.BOLD), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_product_price, style)

        // Types other than 1 and 2 leave tv_zero_num and tvRB as they were last bound on the
        // recycled row.
        if(item.type == 2){
            if (TextUtils.isEmpty(item.memberPrice)) {
                holder.setGone(R.id.tv_zero_num, true)
                holder.setGone(R.id.tvRB, true)
            } else {
                holder.setGone(R.id.tv_zero_num, false)
                holder.setGone(R.id.tvRB, false)
                str = "¥" + VerifyUtils.isIntNum(item!!.memberPrice.toDouble())
                val stylenum = SpannableString(str)
                // Same layout as the main price but smaller: an 8dp sign and a 13dp bold amount.
                stylenum.setSpan(
                    AbsoluteSizeSpan(8, true),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                stylenum.setSpan(
                    AbsoluteSizeSpan(13, true),
                    1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                stylenum.setSpan(
                    StyleSpan(Typeface.BOLD),
                    1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                holder.setText(R.id.tv_zero_num, stylenum)
            }
        }else if(item.type == 1){
            holder.setGone(R.id.tv_zero_num, true)
            holder.setGone(R.id.tvRB, true)
        }


    }
}
