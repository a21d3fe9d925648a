/*
 * Binds ProductData rows into a layout chosen by the caller, with listing-state styling, a spanned
 * price and an optional member price. The init block registers three child views for click
 * callbacks, which reach the adapter's item-child click listener. For each row, convert reads
 * isShowPrice to choose between the check and edit areas, reads venuesStatus to pick the label,
 * colours, background and masks, and reads type plus memberPrice to decide whether the member
 * price row appears.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ProductData
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView

class VenuesProductAdapter(mData: MutableList<ProductData>,resLayout:Int) : BaseQuickAdapter<ProductData, BaseViewHolder>(resLayout,mData) {
    /**
     * Defaults to true, and here true hides rl_home_check and shows ll_edit, which is the opposite
     * sense of the detail adapters' flag. Rows pick up a change only when rebound.
     */
    var isShowPrice:Boolean = true
    init {
        // Registering these ids lets a listener set through setOnItemChildClickListener receive
        // taps on the site label, edit and delete views.
        addChildClickViewIds(R.id.tv_product_site)
        addChildClickViewIds(R.id.tv_item_edit)
        addChildClickViewIds(R.id.tv_item_del)
    }
    override fun convert(holder: BaseViewHolder, item: ProductData) {
        if (isShowPrice){
            holder.setGone(R.id.rl_home_check,true)
            holder.setGone(R.id.ll_edit,false)
        }else{
            holder.setGone(R.id.rl_home_check,false)
            holder.setGone(R.id.ll_edit,true)
        }
        // Status 0 shows 上架 in white on an orange background, hides both mask views and greys the
        // name and description. Any other value shows 下架, both masks and darker text. Both
        // branches set every one of these views, so recycled rows never keep old styling.
        if (item.venuesStatus == 0){
            holder.setText(R.id.tv_product_site,"上架")
            holder.setTextColor(R.id.tv_product_site,Color.WHITE)
            holder.setBackgroundResource(R.id.tv_product_site,R.drawable.shape_orage_bg_4)
            holder.setGone(R.id.iv_home_mask,false)
            holder.setGone(R.id.iv_home_mask_txt,false)
            holder.setTextColor(R.id.tv_product_name,Color.parseColor("#A8A8A8"))
            holder.setTextColor(R.id.tv_product_context,Color.parseColor("#A8A8A8"))
        }else {
            holder.setText(R.id.tv_product_site,"下架")
            holder.setTextColor(R.id.tv_product_site,Color.parseColor("#808080"))
            holder.setBackgroundResource(R.id.tv_product_site,R.drawable.shape_gray_bg_4)
            holder.setGone(R.id.iv_home_mask,true)
            holder.setGone(R.id.iv_home_mask_txt,true)
            holder.setTextColor(R.id.tv_product_name,Color.parseColor("#303030"))
            holder.setTextColor(R.id.tv_product_context,Color.parseColor("#808080"))
        }
        holder.getView<NetImageView>(R.id.iv_home_product).setTeachingPlanImg(item.img)
        holder.setText(R.id.tv_product_name,item.name)
        holder.setText(R.id.tv_product_context,item.description)

        // Small currency sign, larger bold amount
        val string = "¥"+ VerifyUtils.isIntNum(item.price)
        val spannable: Spannable = SpannableString(string)
        spannable.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(AbsoluteSizeSpan(17, true), 1, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, string.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.setText(R.id.tv_product_price, spannable)
        // Other type values leave the member price views as this holder last had them.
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
