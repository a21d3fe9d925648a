/*
 * Lays out a table of pairings between players as a flat list of cells, turning each cell's index
 * into a row and column over a grid personList.size + 1 cells wide. Rows 0 and 1 are headers
 * (group cell, then player avatars). Column 0 from row 2 down names the players, and cells above
 * the diagonal show the match between the row's player and the column's player, found in
 * vsSearchList by getVSPosition. personList and vsSearchList are filled from outside and must be
 * in place before cells bind, since the name, avatar and match branches index them directly.
 */
package com.zenvara.tennis.match.adapters

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CompetitionTeamSearchBean
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.util.GlideUtils

/**
 * isOrganizer only drives iv_itemEditTop: it is hidden when the value is 0 and shown on unfinished
 * match cells for any other value.
 */
class RaceXZDetailItemAdapter(mData: MutableList<String>,private val isOrganizer: Int) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_race_item_xz, mData) {
    var groupName = ""
    /**
     * Players in table order; player i heads column i + 1 and row i + 2.
     */
    val personList = ArrayList<CompetitionTeamSearchBean>()
    /**
     * Matches among the players; pairing cells search it by both player ids, not by position.
     */
    val vsSearchList = ArrayList<VSSearchBean>()

    /**
     * Registers the points, edit and avatar areas so the owner's child-click listener fires for
     * them.
     */
    init {
        addChildClickViewIds(R.id.ll_points)
        addChildClickViewIds(R.id.ll_itemEdit)
        addChildClickViewIds(R.id.iv_headImage)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val rl_root= holder.getView<RelativeLayout>(R.id.rl_root)
        // The position is the item's index in data; with 3 players the grid is 4 wide, so position
        // 10 gives row 2, column 2.
        val row = getItemPosition(item) / (personList.size + 1)
        val line = getItemPosition(item) % (personList.size + 1)
        // Holders are recycled, so every optional view is hidden and the text cleared before a
        // branch turns back on what this cell needs.
        holder.setGone(R.id.tv_text, true)
        holder.setGone(R.id.tv_group, true)
        holder.setGone(R.id.ll_person, true)
        holder.setGone(R.id.iv_itemVS, true)
        holder.setGone(R.id.ll_itemEdit, true)
        holder.setGone(R.id.ll_points, true)
        holder.setGone(R.id.tv_itemNum, true)
        holder.setText(R.id.tv_text, "")

        val layoutParams = rl_root.layoutParams
        // Branch order matters: column 0 of row 1 misses the name branch (row > 1) and falls to
        // row == 1, and the pairing test only runs for rows 2 and up.
        when {
            line == 0 && row == 0 -> {//组别
                layoutParams.width = (SizeUtils.dp2px(0f))
                layoutParams.height = (SizeUtils.dp2px(40f))
                holder.setGone(R.id.tv_group, false)
            }
            row == 0 -> {//头部第一行
                layoutParams.width = (SizeUtils.dp2px(0f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                holder.setGone(R.id.tv_text, false)
            }
            // Row label: row r names personList[r - 2], cut to four characters plus "..." when
            // longer.
            line == 0 && row > 1 -> {
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(40f))
                holder.setText(R.id.tv_text,personList[row - 2].run {
                    if (name.length>4){
                        "${name.subSequence(0,4)}..."
                    }else{
                        name
                    }
                })
                holder.setGone(R.id.tv_text, false)
            }
            // Every cell in this row takes its width from the first player's num (155dp if above
            // 0, else 140dp), so the row keeps one width.
            row == 1 -> {//头部
                if (personList.size>0&&personList[0].num>0){
                    layoutParams.width=SizeUtils.dp2px(155f)
                }else{
                    layoutParams.width=SizeUtils.dp2px(140f)
                }
                if (line > 0) {//头像
                    val iv_headImage = holder.getView<ImageView>(R.id.iv_headImage)
                    GlideUtils.setImgCricle2(personList[line - 1].photo, iv_headImage, 500)
                    if (personList[line-1].num>0){
                        holder.setGone(R.id.tv_itemNum,false)
                        holder.setText(R.id.tv_itemNum,personList[line-1].num.toString())
                    }
                    holder.setText(R.id.tv_personName, personList[line - 1].run {
                        if (name.length > 4 ){
                            "${name.subSequence(0, 4)}..."
                        }else{
                            name
                        }
                    })
                    holder.setGone(R.id.iv_headSeed, personList[line - 1].isSeeded == 0)
                    layoutParams.height = (SizeUtils.dp2px(50f))
                    holder.setGone(R.id.tv_personName, false)
                    holder.setGone(R.id.ll_person, false)
                    holder.setGone(R.id.iv_itemChange, true)
                } else {
                    layoutParams.height = (SizeUtils.dp2px(40f))
                    holder.setGone(R.id.tv_text, false)
                }
            }
            // Cells strictly above the diagonal, where the column player (line - 1) has a higher
            // index than the row player (row - 2). With 3 players, row 2 column 2 pairs players 0
            // and 1, while row 2 column 1 (player 0 against himself) and everything below fall to
            // the else branch.
            row - 1 < line -> {//主区域中间合并一半的区域
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                holder.getView<View>(R.id.view_pointLine).rotation = -45f
                val aId = personList[row - 2].id
                val bId = personList[line - 1].id
                val vsPosition = getVSPosition(aId, bId, vsSearchList)
                // A state of 2 shows the scores; any other state shows the edit area instead.
                if (vsSearchList[vsPosition].state == 2) {//已结束对战
                    holder.setGone(R.id.ll_points, false)
                    // competitionType 3 reads aTotal/bTotal, other types read aScore/bScore.
                    if (vsSearchList[vsPosition].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3) {//盘分
                        // Either player may be the match's a side, so values are swapped as needed
                        // to keep tv_aScore on the column player and tv_bScore on the row player.
                        if (personList[line - 1].id == vsSearchList[vsPosition].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id) {
                            holder.setText(R.id.tv_aScore, vsSearchList[vsPosition].aTotal.toString())
                            holder.setText(R.id.tv_bScore, vsSearchList[vsPosition].bTotal.toString())
                        } else {
                            holder.setText(R.id.tv_bScore, vsSearchList[vsPosition].aTotal.toString())
                            holder.setText(R.id.tv_aScore, vsSearchList[vsPosition].bTotal.toString())
                        }
                    } else {
                        if (personList[line - 1].id == vsSearchList[vsPosition].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id) {
                            holder.setText(R.id.tv_aScore, vsSearchList[vsPosition].aScore.toString())
                            holder.setText(R.id.tv_bScore, vsSearchList[vsPosition].bScore.toString())
                        } else {
                            holder.setText(R.id.tv_bScore, vsSearchList[vsPosition].aScore.toString())
                            holder.setText(R.id.tv_aScore, vsSearchList[vsPosition].bScore.toString())
                        }
                    }
                } else {//未结束对战
                    holder.setGone(R.id.ll_itemEdit, false)
                    // With no comment the edit icon shows; with a comment its text replaces the
                    // icon.
                    holder.setGone(R.id.tv_editString, vsSearchList[vsPosition].comment.length == 0)
                    holder.setGone(R.id.iv_itemEdit, vsSearchList[vsPosition].comment.length>0)
                    holder.setGone(R.id.iv_itemEditTop, isOrganizer == 0)
                    // contains("##") ensures split has at least two parts. When both are non-empty
                    // they go on two lines, e.g. "10:00##Court 2"; when one is empty the marker is
                    // just dropped.
                    if (vsSearchList[vsPosition].comment.length > 0 && vsSearchList[vsPosition].comment.contains("##")) {
                        val split = vsSearchList[vsPosition].comment.split("##")
                        if (split[0].isNotEmpty() && split[1].isNotEmpty()) {
                            holder.setText(R.id.tv_editString, vsSearchList[vsPosition].comment.replace("##", "\n"))
                        } else {
                            holder.setText(R.id.tv_editString, vsSearchList[vsPosition].comment.replace("##", ""))
                        }
                    } else {
                        holder.setText(R.id.tv_editString, vsSearchList[vsPosition].comment)
                    }

                }
            }
            else -> {
                // Diagonal and lower-triangle cells are blank 100x50dp spacers.
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                holder.setGone(R.id.tv_text, false)
            }
        }
        rl_root.layoutParams = layoutParams
    }

    /**
     * Returns the index of the first match whose sides hold aId and bId in either order, or -1 if
     * none does.
     */
    private fun getVSPosition(aId: String, bId: String, list: MutableList<VSSearchBean>): Int {
        for ((index,item) in  list.withIndex()){
            if ((aId==item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id||aId==item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                &&(bId==item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id||bId==item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)){
                return index
            }
        }
        return -1
    }
}
