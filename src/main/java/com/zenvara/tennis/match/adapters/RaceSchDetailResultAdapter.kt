/*
 * Shows each team's photo, name, rank and win count, with one row per TurnTeamRow and no click
 * handling.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TurnTeamRow
import com.zenvara.tennis.coach.util.GlideUtils

//比赛流程的排名适配器
class RaceSchDetailResultAdapter(mData: MutableList<TurnTeamRow>) :
    BaseQuickAdapter<TurnTeamRow, BaseViewHolder>(R.layout.item_race_sch_detail_result, mData) {
    override fun convert(holder: BaseViewHolder, item: TurnTeamRow) {
        GlideUtils.setImgCricle2(item.competitionTeamSearchVo.photo,
            holder.getView(R.id.iv_itemHead), 400)
        holder.setText(R.id.tv_itemPhone, item.competitionTeamSearchVo.name)
        // A num of 0 shows a blank instead of the digit, so 0 is never displayed as a rank.
        holder.setText(R.id.tv_rankNum, if (item.num == 0) "" else item.num.toString())
        holder.setText(R.id.tv_winNum, item.win.toString() )
    }
}
