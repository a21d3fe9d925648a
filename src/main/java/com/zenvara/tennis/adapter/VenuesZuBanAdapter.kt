/*
 * Binds ProductVenuesSearchVos entries into whichever layout is passed in. It loads
 * item.introduction as the image and shows the name, the lesson count, the class size and the
 * formatted price.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.syvolio.man.utils.VerifyUtils

/**
 * layoutId is kept as a property so that convert can choose the image loader for each layout.
 */
class VenuesZuBanAdapter(mData: MutableList<VenuesInfoResultEntity.VenuesvoBean.ProductVenuesSearchVos>,val layoutId:Int) : BaseQuickAdapter<VenuesInfoResultEntity.VenuesvoBean.ProductVenuesSearchVos, BaseViewHolder>(layoutId, mData) {
    override fun convert(holder: BaseViewHolder, item: VenuesInfoResultEntity.VenuesvoBean.ProductVenuesSearchVos) {
        val view = holder.getView<ImageView>(R.id.iv_home_shaer)
        // item_zuban_h loads the image with plain Glide. Any other layout goes through
        // GlideUtils.setImgCricle2 with 4 as the last argument.
        if (layoutId == R.layout.item_zuban_h){
            Glide.with(context).load(item.introduction).into(view)
        }else {
            GlideUtils.setImgCricle2(context,item.introduction, view,4)
        }
        holder.setText(R.id.tv_product_name2,item.name)
        // item.min is followed by 次课 here, and item.persons by 人班 on the next line.
        holder.setText(R.id.tv_typeCi,"${item.min}次课")
        holder.setText(R.id.tv_typeBan,"${item.persons}人班")
        holder.setText(R.id.tv_home_shaer_price,VerifyUtils.isIntNum(item.price.toDouble()))
    }

}
