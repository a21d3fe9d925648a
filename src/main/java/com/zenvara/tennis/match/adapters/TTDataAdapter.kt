/*
 * Binds a row of match slots: data sets how many slots exist, and dataList fills the first ones
 * with matches. A slot past the last match is a placeholder with a grey background, the team views
 * and edit icons hidden, and the number label shown. Filled slots show the team name and swap icon
 * for side a and side b.
 */
package com.zenvara.tennis.match.adapters

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VSSearchBean

class TTDataAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_tt_data, mData) {
    var dataList = ArrayList<VSSearchBean>()

    /**
     * Side a and side b swap icons raise child clicks.
     */
    init {
        addChildClickViewIds(R.id.iv_itemChangeA)
        addChildClickViewIds(R.id.iv_itemChangeB)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val position = getItemPosition(item)
        // Only the last slot gets 15dp of right padding; padding is reset on every bind, so
        // recycled views lose it elsewhere.
        holder.itemView.setPadding(0, 0, if (position == data.size - 1) SizeUtils.dp2px(15f) else 0, 0)
        holder.setGone(R.id.tv_itemTop, true)
        holder.setGone(R.id.tv_itemBottom, true)
        holder.setGone(R.id.iv_itemWinB, true)
        holder.setGone(R.id.iv_itemWinA, true)
        // position > dataList.size - 1 means this slot has no match; e.g. 3 matches in 5 slots
        // make positions 3 and 4 placeholders.
        holder.setGone(R.id.iv_editVS, position > dataList.size - 1)
        holder.setGone(R.id.iv_editVS2, position > dataList.size - 1)
        holder.setGone(R.id.tv_itemNumShow, position <= dataList.size - 1)
        holder.setBackgroundResource(R.id.ll_root_view, if (position > dataList.size - 1) R.drawable.shape_e4e4e4_bg_4 else R.drawable.shape_white_bg_4)
        holder.setGone(R.id.ll_aView, position > dataList.size - 1)
        holder.setGone(R.id.ll_bView, position > dataList.size - 1)

        if (position <= dataList.size - 1) {
            holder.setText(R.id.tv_itemNameA, dataList[position].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name)
            val boolean = dataList[position].aCompetitionTurnTeamSearchVo.isChange
            holder.setImageResource(R.id.iv_itemChangeA, if (boolean) R.mipmap.match_changed else R.mipmap.match_change)
            val aId = dataList[position].bCompetitionTurnTeamSearchVo.id
            // A side b whose id is null or empty shows "N/A" and the empty swap icon.
            if (aId == null || aId.isEmpty()) {
                holder.setText(R.id.tv_itemNameB, "N/A")
                holder.setImageResource(R.id.iv_itemChangeB, R.mipmap.match_change_empty)
            } else {
                holder.setText(R.id.tv_itemNameB, dataList[position].bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name)
                holder.setImageResource(R.id.iv_itemChangeB, if (!dataList[position].bCompetitionTurnTeamSearchVo.isChange) R.mipmap.match_change else R.mipmap.match_changed)
            }
        }
    }
}
