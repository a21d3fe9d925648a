/*
 * Shows read-only A and B score pairs, each with win tags and a divider between rows.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RaceSchDetailScoreBean

class RaceSchDetailViewAdapter(mData: MutableList<RaceSchDetailScoreBean>) :
    BaseQuickAdapter<RaceSchDetailScoreBean, BaseViewHolder>(R.layout.item_race_sch_detail_view, mData) {

    override fun convert(holder: BaseViewHolder, item: RaceSchDetailScoreBean) {
        holder.setText(R.id.tv_viewAScore, item.aScore.toString())
        holder.setText(R.id.tv_viewBScore, item.bScore.toString())

        // setGone hides A's tag when A scored less and B's tag when B scored less, so 6-4 shows
        // only A's tag and a tie such as 5-5 shows both.
        holder.setGone(R.id.iv_aWinTag, item.aScore < item.bScore)
        holder.setGone(R.id.iv_bWinTag, item.aScore > item.bScore)

        // Only the last row hides its divider; with 3 rows, index 2 has none.
        holder.setGone(R.id.v_lineViewItem, getItemPosition(item) === (data.size - 1))
    }

}
