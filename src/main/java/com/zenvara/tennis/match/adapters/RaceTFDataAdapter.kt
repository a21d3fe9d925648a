/*
 * Binds one match row per VSSearchBean in the item_race_tf layout and picks which controls show
 * from viewType, state, isOrganizer and the comment text. After that, each row gets its scores, a
 * winner marker, the split comment, both sides' avatars and names, and the swap icons.
 */
package com.zenvara.tennis.match.adapters

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.util.GlideUtils

class RaceTFDataAdapter(mData: MutableList<VSSearchBean>) :
    BaseQuickAdapter<VSSearchBean, BaseViewHolder>(R.layout.item_race_tf, mData) {

    /** 1主办方，0其他 */
    var isOrganizer: Int = 0

    /** 1为进行中数据，0为预赛阶段 */
    var viewType: Int = 0

    /**
     * Registers the swap, edit, points and avatar views for child-click callbacks. isOrganizer is
     * then set to 1, so tv_itemEdit shows in editable rows unless a caller sets another value.
     */
    init {
        addChildClickViewIds(R.id.iv_itemChangeA)
        addChildClickViewIds(R.id.iv_itemChangeB)
        addChildClickViewIds(R.id.tv_itemEdit)
        addChildClickViewIds(R.id.ll_points)
        addChildClickViewIds(R.id.iv_head_a_userImage)
        addChildClickViewIds(R.id.iv_head_b_userImage)
        isOrganizer = 1
    }

    override fun convert(holder: BaseViewHolder, item: VSSearchBean) {
        val ivHeadA: ImageView = holder.getView(R.id.iv_head_a_userImage)
        val ivHeadB: ImageView = holder.getView(R.id.iv_head_b_userImage)

        // viewType 0 shows the swap icons, the VS image and tv_vsLine, and hides the points, edit
        // and comment views.
        if (viewType == 0) {
            holder.setVisible(R.id.tv_top_icon,false)
            holder.setGone(R.id.iv_itemChangeA, false)
            holder.setGone(R.id.iv_adouble,true)
            holder.setGone(R.id.iv_bDouble,true)
            holder.setGone(R.id.iv_itemChangeB, false)
            holder.setGone(R.id.tv_vsLine, false)
            holder.setGone(R.id.ll_points, true)
            holder.setGone(R.id.tv_itemEdit, true)
            holder.setGone(R.id.iv_itemVS, false)
            holder.setGone(R.id.tv_editString, true)
        } else {
            holder.setGone(R.id.tv_top_icon,false)
            holder.setGone(R.id.iv_adouble,true)
            holder.setGone(R.id.iv_bDouble,true)
            holder.setGone(R.id.iv_itemChangeA, true)
            holder.setGone(R.id.iv_itemChangeB, true)
            // State 2 shows the points block and hides every edit and VS control; for other
            // states, what shows depends on the comment.
            if (item.state == 2) {
                holder.setGone(R.id.tv_editString, true)
                holder.setGone(R.id.iv_itemVS, true)
                holder.setGone(R.id.tv_vsLine, true)
                holder.setGone(R.id.tv_itemEdit, true)
                holder.setGone(R.id.ll_points, false)
            } else {
                // A non-empty comment replaces the VS image and tv_vsLine with tv_editString; an
                // empty comment shows the VS image and hides the text.
                holder.setGone(R.id.iv_itemVS, item.comment.isNotEmpty())
                holder.setGone(R.id.tv_vsLine, item.comment.isNotEmpty())
                holder.setGone(R.id.ll_points, true)
                // The edit control shows only when isOrganizer == 1.
                holder.setGone(R.id.tv_itemEdit, isOrganizer != 1)
                holder.setGone(R.id.tv_editString, item.comment.isEmpty())
            }
        }
        // Scores are written only for state 2: competitionType 3 uses aTotal/bTotal, and any other
        // type uses aScore/bScore.
        if (item.state == 2) {
            if (item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType==3){
                holder.setText(R.id.tv_aScore, "${item.aTotal}")
                holder.setText(R.id.tv_bScore, "${item.bTotal}")
            }else{
                holder.setText(R.id.tv_aScore, "${item.aScore}")
                holder.setText(R.id.tv_bScore, "${item.bScore}")

            }

        }
        // Both markers were hidden above, so only the winner's marker shows: "1" marks side A, and
        // any other non-empty value marks side B.
        if (!item.win.isNullOrEmpty()) {
            if (item.win == "1") {
                holder.setGone(R.id.iv_adouble, false)
            } else {
                holder.setGone(R.id.iv_bDouble, false)

            }
        }
        // 备注以"##"分隔两段
        if (item.comment.isNotEmpty()){
            if (item.comment.contains("##")){
                val comment = item.comment.split("##")
                // Examples: "x##y" shows x and y on two lines, "##y" shows y, and "x##" shows x.
                // When there is more than one "##", only the first two parts are tested.
                if (comment[0].isNotEmpty()&&comment[1].isNotEmpty()){
                    holder.setText(R.id.tv_editString, item.comment.replace("##","\n"))
                }else if (comment[0].isEmpty()){
                    holder.setText(R.id.tv_editString, comment[1])
                }else if (comment[1].isEmpty()){
                    holder.setText(R.id.tv_editString, comment[0])
                }

            } else {
                holder.setText(R.id.tv_editString, item.comment)
            }

        }

        GlideUtils.setImgCricle2(item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.photo, ivHeadA, 40)

        holder.setText(R.id.tv_itemNameA, item.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.name)
        // isChange picks match_changed for the swap icon, and match_change when it is false.
        if (item.aCompetitionTurnTeamSearchVo.isChange) {
            holder.setImageResource(
                R.id.iv_itemChangeA, R.mipmap.match_changed
            )
        } else {
            holder.setImageResource(
                R.id.iv_itemChangeA, R.mipmap.match_change
            )
        }


        // When side B has no team, a fixed icon and an empty name are shown and no photo is
        // loaded; the swap icon still follows isChange.
        if (item.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo == null) {
            holder.setImageResource(R.id.iv_head_b_userImage, R.mipmap.match_person_icon)
            holder.setText(
                R.id.tv_itemNameB, ""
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
        }
    }
}
