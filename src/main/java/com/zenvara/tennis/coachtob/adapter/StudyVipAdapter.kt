/*
 * Shows only the iverticalImg image of each StudyListRow in an item_study_list_vip cell. It uses
 * the two-argument GlideUtils.setImg without a context, and binds no text and registers no clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.StudyListRow
import com.zenvara.tennis.coach.util.GlideUtils

class StudyVipAdapter(mData:MutableList<StudyListRow>):BaseQuickAdapter<StudyListRow,BaseViewHolder>(R.layout.item_study_list_vip,mData) {
    override fun convert(holder: BaseViewHolder, item: StudyListRow) {
        var img = holder.getView<ImageView>(R.id.iv_pic)
        GlideUtils.setImg(item.iverticalImg,img)
    }
}
