/*
 * Binds each MySFQDetailUserSimpVo in item_follow_ball_apply_user_with_name. Its photo URL goes
 * through GlideUtils.setImgCricle with a GlideRoundTransform into the header image, and its
 * nickname fills tv_name.
 */
package com.syvolio.man.newui.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.MySFQDetailUserSimpVo

class MySFQPersonsAdapter(mData: MutableList<MySFQDetailUserSimpVo>) :
    BaseQuickAdapter<MySFQDetailUserSimpVo, BaseViewHolder>(R.layout.item_follow_ball_apply_user_with_name,
        mData) {
    override fun convert(holder: BaseViewHolder, item: MySFQDetailUserSimpVo) {
        // A new GlideRoundTransform is built on every bind.
        GlideUtils.setImgCricle(context, item.photo,
            holder.getView(R.id.iv_follow_ball_apply_user_header),
            GlideRoundTransform(context, 1020))
        holder.setText(R.id.tv_name, item.nickname)
    }
}
