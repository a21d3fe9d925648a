/*
 * Lists participants in a dialog, each row pairing the user's nickname with a circular avatar. The
 * avatar is loaded with the same rounding transform as the group-class head images.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils

class ZubanPersonsDialogAdapter(mData: MutableList<ZuBanListUserSimpVo>) :
    BaseQuickAdapter<ZuBanListUserSimpVo, BaseViewHolder>(R.layout.item_persons_dialog, mData) {
    override fun convert(holder: BaseViewHolder, item: ZuBanListUserSimpVo) {
        val iv = holder.getView<ImageView>(R.id.iv_head)
        GlideUtils.setImgCricle(context, item.photo, iv, GlideRoundTransform(context, 1020))
        holder.setText(R.id.tv_name, item.nickname)
    }
}
