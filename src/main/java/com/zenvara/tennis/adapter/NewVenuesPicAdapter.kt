/*
 * Lists plain image URL strings in item_pic. Each string is loaded into iv_img through
 * GlideUtils.setImgCricle.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils

class NewVenuesPicAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic, mData) {

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // A new GlideRoundTransform(context, 4) is built on every bind, because convert runs each
        // time a row is bound or reused.
        GlideUtils.setImgCricle(context, item, ivImg, GlideRoundTransform(context, 4))


    }
}
