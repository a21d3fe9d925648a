/*
 * Shows StudyListRow items in horizontal item_study_list_h cells with title, description, price
 * and an image loaded through GlideUtils. The hasBought flag switches between a purchased look and
 * a for-sale look. The cells register no child clicks.
 */
package com.zenvara.tennis.coachtob.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.StudyListRow
import com.zenvara.tennis.coach.util.GlideUtils

class StudyListListAdapter(mData:MutableList<StudyListRow>):BaseQuickAdapter<StudyListRow,BaseViewHolder>(R.layout.item_study_list_h,mData) {
    override fun convert(holder: BaseViewHolder, item: StudyListRow) {
        var img = holder.getView<ImageView>(R.id.iv_pic)
        holder.setText(R.id.tv_title,item.title)
        holder.setText(R.id.tv_des,item.discription)
        holder.setText(R.id.tv_money,item.price)
        // The image is loaded from iverticalImg through GlideUtils using the adapter's context.
        GlideUtils.setImg(context,item.iverticalImg,img)

        // hasBought 0 hides tv_status and shows the tag, price and study tag. Any other value,
        // such as 1, does the reverse. Each branch sets all four views because rows are reused.
        if(item.hasBought==0){
            holder.setGone(R.id.tv_status,true)
            holder.setGone(R.id.iv_tag,false)
            holder.setGone(R.id.tv_money,false)
            holder.setGone(R.id.tv_studyTag,false)
        }else{
            holder.setGone(R.id.tv_status,false)
            holder.setGone(R.id.iv_tag,true)
            holder.setGone(R.id.tv_money,true)
            holder.setGone(R.id.tv_studyTag,true)
        }
    }
}
