/*
 * Shows each HomeTeachRow as one image in the home material list, loading its iverticalImg into
 * iv_homeImg through GlideUtils.setImgCricle2 with a corner value of 4.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.HomeTeachRow
import com.zenvara.tennis.coach.util.GlideUtils

class HomeMaterialAdapter(mData: MutableList<HomeTeachRow>) :
    BaseQuickAdapter<HomeTeachRow, BaseViewHolder>(R.layout.item_material_home, mData) {

    override fun convert(holder: BaseViewHolder, item: HomeTeachRow) {
        val view = holder.getView<ImageView>(R.id.iv_homeImg)
        GlideUtils.setImgCricle2(item.iverticalImg, view, 4)
    }
}
