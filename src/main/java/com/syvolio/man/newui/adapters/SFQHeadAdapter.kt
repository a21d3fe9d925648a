/*
 * Shows a list of image URL strings in item_zuban_head. Each one is loaded into iv_zubanHead
 * through GlideUtils.setImgCricle with a GlideRoundTransform built per bind.
 */
package com.syvolio.man.newui.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils

class SFQHeadAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_zuban_head, mData) {
    override fun convert(holder: BaseViewHolder, item: String) {
        val mRv = holder.getView<ImageView>(R.id.iv_zubanHead)
        GlideUtils.setImgCricle(context, item,
            mRv, GlideRoundTransform(context, 1020))
    }
}
