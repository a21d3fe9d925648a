/*
 * Draws one circular avatar per participant in the horizontal strip of a group-class card.
 * VenuesZuBanListAdapter fills its list with every signed-up user except the first and then
 * refreshes it.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils

class ZubanHeadAdapter(mData: MutableList<ZuBanListUserSimpVo>) :
    BaseQuickAdapter<ZuBanListUserSimpVo, BaseViewHolder>(R.layout.item_zuban_head, mData) {

    override fun convert(holder: BaseViewHolder, item: ZuBanListUserSimpVo) {
        val img = holder.getView<ImageView>(R.id.iv_zubanHead)
        // Uses the same rounding transform value as the card's large head image.
        GlideUtils.setImgCricle(context, item.photo, img, GlideRoundTransform(context, 1020))
    }

}
