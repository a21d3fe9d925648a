/*
 * Binds venue product entries into item_product_2 rows for a RecyclerView. Each convert call
 * switches between a check area and an edit area from isShowPrice, fills the image, name and
 * description, and builds a spanned price string. For type 2 items that have a member price, a
 * second, smaller spanned price and the VIP row are shown, while type 1 hides both. Apart from the
 * list, isShowPrice is the only state shared between binds.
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
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView

class VenuesDetailProductAdapter(mData: MutableList<VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos>) : BaseQuickAdapter<VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos, BaseViewHolder>(R.layout.item_product_2, mData) {
    /**
     * Read on every bind: false hides rl_home_check and shows ll_edit, and true does the reverse.
     * A change only reaches rows bound afterwards, so visible rows need a rebind, such as
     * notifyDataSetChanged, to follow it.
     */
    var isShowPrice = false

    override fun convert(holder: BaseViewHolder, item: VenuesInfoResultEntity.VenuesvoBean.CityTennisProductSearchVos) {
        if (!isShowPrice){
            holder.setGone(R.id.rl_home_check,true)
            holder.setGone(R.id.ll_edit,false)
        }else{
            holder.setGone(R.id.rl_home_check,false)
            holder.setGone(R.id.ll_edit,true)
        }

        holder.getView<NetImageView>(R.id.iv_home_product).setTeachingPlanImg(item.img)
        holder.setText(R.id.tv_product_name,item.name)
        holder.setText(R.id.tv_product_context,item.description)
        // Small currency sign, larger bold amount
        val string = "¥"+ VerifyUtils.isIntNum(item.price.toDouble())
        val spannable: Spannable = SpannableString(string)
        // Span 0..1 covers only the leading currency sign. For example, "¥128" has length 4, so
        // the 18dp size span and the bold span cover indices 1 to 4.
        spannable.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(18, true), 1, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_product_price, spannable)
        // Types other than 1 and 2 leave tv_product_price_g and ll_product_vip exactly as the
        // recycled holder last had them.
        if (item.type == 2) {
            if (TextUtils.isEmpty(item.memberPrice)){
                holder.setGone(R.id.tv_product_price_g,true)
                holder.setGone(R.id.ll_product_vip,true)
            }else{
                holder.setGone(R.id.tv_product_price_g,false)
                holder.setGone(R.id.ll_product_vip,false)
                val string1 = "¥"+ VerifyUtils.isIntNum(item.memberPrice.toDouble())
                val spannable1: Spannable = SpannableString(string1)
                spannable1.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                spannable1.setSpan(AbsoluteSizeSpan(13, true), 1, string1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannable1.setSpan(StyleSpan(Typeface.BOLD), 1, string1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                holder.setText(R.id.tv_product_price_g, spannable1)
            }
        } else if (item.type == 1) {
            holder.setGone(R.id.tv_product_price_g,true)
            holder.setGone(R.id.ll_product_vip,true)
        }
    }
}
