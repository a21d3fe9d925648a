/*
 * Binds teaching-plan rows for a selectable list: title, description, lesson count and a rounded
 * cover image. While edit mode is on, each row also shows a checked or unchecked marker that
 * follows its isOpen flag.
 */
package com.syvolio.man.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.TeachPlanEditRow

class TeachPlanJiaoAnAdapter(mData: MutableList<TeachPlanEditRow>) : BaseQuickAdapter<TeachPlanEditRow, BaseViewHolder>(R.layout.item_teach_plan_jiao_an, mData){
    /**
     * Read only in convert, so after it is toggled the rows must be bound again before the markers
     * appear or disappear.
     */
    var isEditMode :Boolean =false
    override fun convert(holder: BaseViewHolder, item: TeachPlanEditRow) {
        // In edit mode isOpen serves as the checked state. Outside edit mode
        // iv_checked is hidden.
        if(isEditMode){
            holder.setGone(R.id.iv_checked,false)
            if(item.isOpen){
                holder.setImageResource(R.id.iv_checked, R.mipmap.teach_checked)
            }else{
                holder.setImageResource(R.id.iv_checked, R.mipmap.teach_unchecked)
            }
        }else{
            holder.setGone(R.id.iv_checked,true)
        }
        val ivImage =holder.getView<ImageView>(R.id.iv_image)
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_content, item.discription)
        holder.setText(R.id.tv_times, item.num.toString() + "节课")
        GlideUtils.setImgCricle2(context, item.iverticalImg, ivImage, 4)
    }
}
