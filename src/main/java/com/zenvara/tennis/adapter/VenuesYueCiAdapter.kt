/*
 * Binds ChildrenClass3SearchVo items into item_yueci rows, showing only an image loaded from
 * item.iverticalImg and the price.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.ChildrenClass3SearchVo

class VenuesYueCiAdapter(mData: MutableList<ChildrenClass3SearchVo>) : BaseQuickAdapter<ChildrenClass3SearchVo, BaseViewHolder>(R.layout.item_yueci, mData) {
    override fun convert(holder: BaseViewHolder, item: ChildrenClass3SearchVo) {
        val view = holder.getView<ImageView>(R.id.iv_home_shaer)
        GlideUtils.setImgCricle2(context,item.iverticalImg, view,0)
        // price is converted with toString rather than VerifyUtils.isIntNum, so the text is
        // exactly the value's string form.
        holder.setText(R.id.tv_home_shaer_price,item.price.toString())
    }

}
