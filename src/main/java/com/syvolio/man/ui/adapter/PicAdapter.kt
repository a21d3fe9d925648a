/*
 * Shows each string in mData as an image in an item_pic_six row, handing the string to
 * GlideUtils.setImg for loading into the img view.
 */
package com.syvolio.man.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * 图片 adapter
 */
class PicAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_pic_six, mData) {
    /**
     * The base adapter calls this once per row, passing that row's string.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.img)
        GlideUtils.setImg(context, item, img)
    }
}
