package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchNoticeTagSearchVo

/**
 * The preset notice tags offered when adding a notice; each cell shows the tag's title, and a tap
 * copies its title and content into the form.
 */
class MatchAddNoticeAdapter(mData: MutableList<MatchNoticeTagSearchVo>) :
    BaseQuickAdapter<MatchNoticeTagSearchVo, BaseViewHolder>(R.layout.item_match_add_notice, mData) {

    override fun convert(holder: BaseViewHolder, item: MatchNoticeTagSearchVo) {
        holder.setText(R.id.tv_itemTitle, item.title)
    }
}
