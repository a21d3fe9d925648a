/*
 * Binds ActivityRow items into a layout the caller supplies, showing image, title, cycle and
 * address, price, member price and a growth-value tag. isShowPrice switches between two views: the
 * one with raw id 2131363648 and ll_edit. init registers tv_recommend_detail and tv_edit as child
 * click views, so the owner receives those clicks through the adapter's child click listener.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ActivityRow
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.utils.VerifyUtils

class RecommendActivityAdapter(mData: MutableList<ActivityRow>,resLayout:Int) :
        BaseQuickAdapter<ActivityRow, BaseViewHolder>(resLayout, mData) {
    init {
        addChildClickViewIds(R.id.tv_recommend_detail)
        addChildClickViewIds(R.id.tv_edit)
    }
     /**
      * Changing this flag does not rebind rows by itself. Rows pick up a new value only on their
      * next convert.
      */
     var isShowPrice = false

    override fun convert(holder: BaseViewHolder, item: ActivityRow) {
        val ivImg = holder.getView<ImageView>(R.id.iv_class_img)
        GlideUtils.setImgCricle2(context, item.iverticalImg, ivImg, 4)

        // True shows the raw-id view and hides ll_edit; false does the reverse.
        holder.setGone(2131363648,!isShowPrice)
        holder.setGone(R.id.ll_edit,isShowPrice)

         holder.setText(R.id.tv_class_title, item.title)
         holder.setText(R.id.tv_text_bottom, "${item.cycle}\n${item.address}")
         holder.setText(R.id.tv_price, VerifyUtils.isIntNum(item.price.toDouble()))

        // vipMoney is always filled; the checks below decide whether it and its two label views
        // are visible.
        holder.setText(R.id.vipMoney, VerifyUtils.isIntNum(item.memberPrice.toDouble()))
        // Member price is hidden for sale channels 3, 4 and 5 and for other states
        if(item.state == 1){
            if( item.saleChannel == 3 || item.saleChannel == 4 || item.saleChannel == 5){
                holder.setGone(R.id.tv_vipMoney,true)
                holder.setGone(R.id.vipMoney,true)
                holder.setGone(R.id.tv_vk,true)
            }else{
                holder.setGone(R.id.tv_vipMoney,false)
                holder.setGone(R.id.vipMoney,false)
                holder.setGone(R.id.tv_vk,false)
            }
        }else{
            holder.setGone(R.id.tv_vipMoney,true)
            holder.setGone(R.id.vipMoney,true)
            holder.setGone(R.id.tv_vk,true)
        }


        // Example: joinScore 5 shows "成长值 +5"; a joinScore of 0 or less clears and hides the tag.
        if(item.joinScore > 0){
            holder.setText(R.id.tv_activity_type,"成长值 +${item.joinScore}")
            holder.setGone(R.id.tv_activity_type,false)
        }else{
            // The text is cleared as well as hidden, so a reused holder keeps no earlier row's
            // score.
            holder.setText(R.id.tv_activity_type,"")
            holder.setGone(R.id.tv_activity_type,true)
        }


    }
}
