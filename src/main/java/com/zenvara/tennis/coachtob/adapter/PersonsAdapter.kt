/*
 * Binds VenuesPersonRow entries into a people list with an avatar, a nickname and an action button
 * whose look depends on item.type. Taps on that button go to the item-child click listener.
 */
package com.zenvara.tennis.coachtob.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VenuesPersonRow
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * description 场地人员列表适配器
 */
class PersonsAdapter(mData: MutableList<VenuesPersonRow>) :
        BaseQuickAdapter<VenuesPersonRow, BaseViewHolder>(
            R.layout.item_venues_persons_list, mData) {
    init {
        addChildClickViewIds(R.id.reverberate_btn)
    }

    override fun convert(holder: BaseViewHolder, item: VenuesPersonRow) {

        //type  1 禁言  2 已加入  0 解除禁言
        holder.setGone(R.id.reverberate_btn, false)
        if (item.type == 0) {
            holder.setBackgroundResource(R.id.reverberate_btn,R.drawable.shape_gray_bg_all)
            holder.setText(R.id.reverberate_btn,"解除禁言")
            holder.setTextColor(R.id.reverberate_btn,Color.parseColor("#808080"))
        } else if (item.type == 2) {
            holder.setGone(R.id.reverberate_btn, true)
        } else {
            holder.setBackgroundResource(R.id.reverberate_btn,R.drawable.shape_blue_bg_all)
            holder.setText(R.id.reverberate_btn,"禁言")
            holder.setTextColor(R.id.reverberate_btn,Color.WHITE)
        }
        var headImg =holder.getView<ImageView>(R.id.head_img)
        // Avatar loading is handed to GlideUtils.setImgCricle with the photo value and the
        // head_img view.
        GlideUtils.setImgCricle(context, item.userSimpVo.photo,headImg)
        holder.setText(R.id.tv_name,item.userSimpVo.nickname)

    }
}
