/*
 * Binds placeholder rows in item_race_tt: each row shows empty avatars and an empty VS image.
 * fl_lin2 is hidden at even positions, so it shows only at positions 1, 3, 5 and so on.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class RaceTTAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_race_tt, mData) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setImageResource(R.id.iv_head_a_userImage, R.mipmap.match_empty_user)
        holder.setImageResource(R.id.iv_head_b_userImage, R.mipmap.match_empty_user)

        holder.setImageResource(R.id.iv_itemVS, R.mipmap.match_empty_vs)
        holder.setGone(R.id.fl_lin2, getItemPosition(item) % 2 == 0)

    }

}
