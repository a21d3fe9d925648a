/*
 * Shows each StudyMaterialSearchVo as an image plus its name in item_global. convert fetches both
 * views from the holder and fills them on every bind.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.StudyMaterialSearchVo

class NewVenuesGlobalAdapter(mData: MutableList<StudyMaterialSearchVo>) :
    BaseQuickAdapter<StudyMaterialSearchVo, BaseViewHolder>(R.layout.item_global, mData) {

    override fun convert(holder: BaseViewHolder, item: StudyMaterialSearchVo) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val tvName = holder.getView<TextView>(R.id.tv_text)
        // The image comes from iverticalImg through GlideUtils.setImgCricle2, passing 4 as the
        // last argument, as the other venue adapters do.
        GlideUtils.setImgCricle2(context, item.iverticalImg, ivImg, 4)
        tvName.text = item.name
    }
}
