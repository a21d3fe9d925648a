/*
 * Shows each match notice as one row with its title and date-time text, copied from the item
 * unformatted. No child click views are registered, and nothing else is bound per row.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchNoticeSearchVo

class MatchNoticeListAdapter(mData: MutableList<MatchNoticeSearchVo>) : BaseQuickAdapter<MatchNoticeSearchVo, BaseViewHolder>(
    R.layout.item_match_notice_list,mData){
    override fun convert(helper: BaseViewHolder, item: MatchNoticeSearchVo) {
        helper.setText(R.id.tv_itemNoticeTitle,item.title).setText(R.id.tv_itemNoticeTime,item.dateTime)
    }
}
