/*
 * Binds placeholder rows by position only. Positions 0 to 7 show `ll_empty`, `tv_itemTop` and
 * `tv_itemBottom` on a white background with `ll_info` hidden. Positions 8 and up reverse that on
 * a grey background. The last row gets 15dp of right padding.
 */
package com.zenvara.tennis.match.adapters

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class TTDataEmptyAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_match_tt_data, mData
    ) {

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.itemView.setPadding(0,
            0,
            if (getItemPosition(item) == data.size-1)SizeUtils.dp2px(15f) else 0,
            0)
        // Position 7 still belongs to the first group, and 8 is the first row of the second.
        holder.setGone(R.id.ll_empty, getItemPosition(item) > 7)
        holder.setGone(R.id.tv_itemTop, getItemPosition(item) > 7)
        holder.setGone(R.id.tv_itemBottom,getItemPosition(item) > 7)
        holder.setGone(R.id.ll_info, getItemPosition(item) <= 7)
        holder.setBackgroundResource(R.id.ll_root_view,
            if (getItemPosition(item) > 7) R.drawable.shape_e4e4e4_bg_4 else R.drawable.shape_white_bg_4)
    }
}
