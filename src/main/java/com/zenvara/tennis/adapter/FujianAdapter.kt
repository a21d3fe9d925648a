/*
 * Shows each FujianBean as one image, loading its iverticalImg into ivImage through
 * GlideUtils.setImgCricle2 with the adapter's context and a corner value of 4.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.FujianBean
import com.zenvara.tennis.coach.util.GlideUtils

class FujianAdapter(mData: MutableList<FujianBean>) :
    BaseQuickAdapter<FujianBean, BaseViewHolder>(R.layout.item_fujian, mData) {

    override fun convert(holder: BaseViewHolder, item: FujianBean) {
        val view = holder.getView<ImageView>(R.id.ivImage)
        GlideUtils.setImgCricle2(context, item.iverticalImg, view, 4)
    }
}
