/*
 * Binds one match row per VSSearchBean in the item_race_tt layout. Rows are grouped in pairs by
 * position, and the visible controls depend on state, viewType and isOrganizer. The winner is
 * shown by giving the losing side a gray background. Comments joined by "##" are split for
 * display, and each side's seed icon follows isSeeded.
 */
package com.zenvara.tennis.match.adapters

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.util.GlideUtils

class RaceTTDataAdapter(mData: MutableList<VSSearchBean>) :
    BaseQuickAdapter<VSSearchBean, BaseViewHolder>(R.layout.item_race_tt, mData) {

    /** 1主办方，0其他 */
    var isOrganizer: Int = -1

    /** 1为进行中数据，0为预赛阶段 */
    var viewType: Int = 0

    /**
     * These ids produce the child clicks that RaceSchTTDetailAdapter turns into
     * ClickListenerInterface calls.
     */
    init {
        addChildClickViewIds(R.id.iv_itemChangeA)
        addChildClickViewIds(R.id.iv_itemChangeB)
        addChildClickViewIds(R.id.iv_itemEdit)
        addChildClickViewIds(R.id.ll_points)
        addChildClickViewIds(R.id.iv_head_a_userImage)
        addChildClickViewIds(R.id.iv_head_b_userImage)
    }

    override fun convert(holder: BaseViewHolder, item: VSSearchBean) {
        val ivHeadA: ImageView = holder.getView(R.id.iv_head_a_userImage)
        val ivHeadB: ImageView = holder.getView(R.id.iv_head_b_userImage)

        // Positions 0 and 1 form a pair, and 2 and 3 form the next one; fl_lin2 shows only on the
        // second row of each pair, for example at positions 1 and 3.
        val group = this.getItemPosition(item) % 2
        holder.setGone(R.id.fl_lin2, group == 0)

        // State 1 rows are editable: viewType 1 shows the comment and the organizer's edit button,
        // and viewType 0 shows the VS image and the swap icons.
        if (item.state == 1) {
            if (viewType == 1) {
                holder.setGone(R.id.iv_itemVS, true)
                holder.setGone(R.id.tv_editString, item.comment.isEmpty())
                // tv_editLine shows only when there is a comment and the viewer is not the
                // organizer (isOrganizer != 1).
                holder.setGone(
                    R.id.tv_editLine,
                    item.comment.isEmpty() || isOrganizer == 1
                )
                holder.setGone(R.id.iv_itemEdit, isOrganizer != 1)
                holder.setGone(R.id.iv_itemChangeA, true)
                holder.setGone(R.id.iv_itemChangeB, true)
                holder.setGone(R.id.ll_points, true)
            } else if (viewType == 0) {
                holder.setGone(R.id.iv_itemVS, false)
                holder.setGone(R.id.tv_editString, true)
                holder.setGone(R.id.iv_itemEdit, true)
                holder.setGone(R.id.iv_itemChangeA, false)
                holder.setGone(R.id.iv_itemChangeB, false)
                holder.setGone(R.id.ll_points, true)
                holder.setGone(R.id.tv_editLine, true)
            }
        } else {
            holder.setGone(R.id.iv_itemVS, true)
            holder.setGone(R.id.tv_editString, true)
            holder.setGone(R.id.iv_itemEdit, true)
            holder.setGone(R.id.iv_itemChangeA, true)
            holder.setGone(R.id.iv_itemChangeB, true)
            holder.setGone(R.id.tv_editLine, true)
            holder.setGone(R.id.ll_points, false)
        }
        // competitionType 3 shows aTotal/bTotal, and other types show aScore/bScore.
        if (item.state == 2) {
            if (item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType==3){
                holder.setText(R.id.tv_aScore, "${item.aTotal}")
                holder.setText(R.id.tv_bScore, "${item.bTotal}")
            }else{
                holder.setText(R.id.tv_aScore, "${item.aScore}")
                holder.setText(R.id.tv_bScore, "${item.bScore}")

            }

        }
        // A win of "1" keeps side A white and grays side B, any other non-empty value does the
        // reverse, and null or empty leaves both white. Backgrounds are set in every case, so
        // recycled rows are reset.
        if (!item.win.isNullOrEmpty()) {
            if (item.win == "1") {
                holder.setBackgroundResource(R.id.ll_rosterA, R.drawable.shape_white_top_bg)
                holder.setBackgroundResource(
                    R.id.ll_rosterB,
                    R.drawable.shape_match_gray_bottom_bg
                )
            } else {
                holder.setBackgroundResource(
                    R.id.ll_rosterA,
                    R.drawable.shape_match_gray_top_bg
                )
                holder.setBackgroundResource(R.id.ll_rosterB, R.drawable.shape_white_bottom_bg)
            }
        } else {
            holder.setBackgroundResource(R.id.ll_rosterA, R.drawable.shape_white_top_bg)
            holder.setBackgroundResource(R.id.ll_rosterB, R.drawable.shape_white_bottom_bg)
        }
        // 备注以"##"分隔两段
        if (item.comment.isNotEmpty()){
            if (item.comment.contains("##")){
                val comment = item.comment.split("##")
                // When both parts are non-empty, "x##y" shows x and y on two lines; otherwise
                // every "##" is removed, so "##y" shows y and "x##" shows x.
                if (comment[0].isNotEmpty()&&comment[1].isNotEmpty()){
                    holder.setText(R.id.tv_editString, item.comment.replace("##","\n"))
                }else{
                    holder.setText(R.id.tv_editString, item.comment.replace("##",""))

                }

            } else {
                holder.setText(R.id.tv_editString, item.comment)
            }

        }

        GlideUtils.setImgCricle2(item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.photo, ivHeadA, 40)

        holder.setText(R.id.tv_itemNameA, item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name)
        if (item.aCompetitionTurnTeamSearchVo.isChange) {
            holder.setImageResource(
                R.id.iv_itemChangeA, R.mipmap.match_changed
            )
        } else {
            holder.setImageResource(
                R.id.iv_itemChangeA, R.mipmap.match_change
            )
        }


        // The seed icon is hidden only when isSeeded is 0, and any other value shows it.
        holder.setGone(
            R.id.iv_seeds_a,
            item.aCompetitionTurnTeamSearchVo.isSeeded == 0
        )
        // An empty side B gets a fixed icon, a blank name and no seed icon, and its swap icon
        // still follows isChange.
        if (item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo == null) {
            holder.setImageResource(R.id.iv_head_b_userImage, R.mipmap.match_person_icon)
            holder.setText(
                R.id.tv_itemNameB, ""
            )
            holder.setGone(R.id.iv_seeds_b, true)
            if (item.bCompetitionTurnTeamSearchVo.isChange) {
                holder.setImageResource(
                    R.id.iv_itemChangeB, R.mipmap.match_changed
                )
            } else {
                holder.setImageResource(
                    R.id.iv_itemChangeB, R.mipmap.match_change
                )
            }
        } else {
            GlideUtils.setImgCricle2(item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.photo, ivHeadB, 40)

            holder.setText(
                R.id.tv_itemNameB, item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name
            )
            if (item.bCompetitionTurnTeamSearchVo.isChange) {
                holder.setImageResource(
                    R.id.iv_itemChangeB, R.mipmap.match_changed
                )
            } else {
                holder.setImageResource(
                    R.id.iv_itemChangeB, R.mipmap.match_change
                )
            }
            holder.setGone(
                R.id.iv_seeds_b,
                item.bCompetitionTurnTeamSearchVo.isSeeded == 0
            )
        }
    }
}
