/*
 * Loads each string in the list into the pv_img view of an item_vp_pic row through GlideUtils, and
 * registers pv_img for child long clicks.
 */
package com.syvolio.man.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils

class PhotoViewAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_vp_pic, mData) {


    init {
        // Registering the id lets an item child long-click listener set on this adapter receive
        // long presses on pv_img.
        addChildLongClickViewIds(R.id.pv_img)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val img = holder.getView<ImageView>(R.id.pv_img)
        GlideUtils.setImg(context, item, img)
    }

}
