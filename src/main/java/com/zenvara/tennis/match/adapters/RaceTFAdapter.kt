/*
 * Binds placeholder rows in item_race_tf: the string item is ignored, and every row shows
 * empty-user avatars on both sides and an empty VS image.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class RaceTFAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_race_tf, mData) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.iv_head_a_userImage, R.mipmap.match_empty_user)
        holder.setImageResource(R.id.iv_head_b_userImage, R.mipmap.match_empty_user)

        holder.setImageResource(R.id.iv_itemVS, R.mipmap.match_empty_vs)
    }

}
