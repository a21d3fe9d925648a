/*
 * Lists the user's match registrations. Each row shows the competition's cover, city short name,
 * address or a fallback, title, ball name and labels decoded from teamNum and isChild. A status
 * label and the action buttons are then chosen from the registration state and the competition
 * state. The cancel, view, team info and pay views are registered for child clicks. The status
 * colour is picked last from the label text just set, so that step must run after the branches.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyMatchJoinRow
import com.zenvara.tennis.coach.util.GlideUtils

class MyMatchJoinListAdapter(mData: MutableList<MyMatchJoinRow>) :
    BaseQuickAdapter<MyMatchJoinRow, BaseViewHolder>(R.layout.item_my_match_join_list, mData) {

    init {
        addChildClickViewIds(R.id.tv_matchCancel, R.id.tv_matchView, R.id.tv_matchTeamInfo,R.id.tv_matchPay)
    }

    override fun convert(holder: BaseViewHolder, item: MyMatchJoinRow) {
        GlideUtils.setImgCricle2(
            item.competitionSearchVo.iverticalImg,
            holder.getView(R.id.iv_matchImg),
            4
        )
        // The view is fetched now so its text can be read back after the branches set it.
        var isState = holder.getView<TextView>(R.id.tv_isState)

        holder.setText(R.id.tv_matchProvince, item.competitionSearchVo.citySimpleVo.shortName)
            .setText(
                R.id.tv_matchAdd,
                if (item.competitionSearchVo.address.isNullOrEmpty()) "详见公告" else item.competitionSearchVo.address
            )
            .setText(R.id.tv_matchTitle, item.competitionSearchVo.name)
            .setText(R.id.tv_matchBall, item.competitionSearchVo.ballSearchVo.name)
            .setText(R.id.tv_MatchItem1, when (item.competitionSearchVo.teamNum) {
                1 -> "单打"
                2 -> "双打"
                3 -> "团体"
                else -> ""
            })
            .setText(R.id.tv_MatchItem2, when (item.competitionSearchVo.isChild) {
                0 -> "成年组"
                1 -> "青少组"
                else -> ""
            })
        // Pay starts hidden on every row. Only the state 1 branch shows it.
        holder.setGone(R.id.tv_matchPay,true)
        // A registration in state 2 whose competition state is 1 is labelled "registered" and
        // offers only view. The cancel button is hidden in every branch below.
        if(item.state == 2&&item.competitionSearchVo.state == 1){
            holder.setText(R.id.tv_isState, "已报名")
            holder.setGone(R.id.tv_matchCancel, true)
                .setGone(R.id.tv_matchView, false)
                .setGone(R.id.tv_matchTeamInfo, true)
        }else if(item.state == 3){
            // State 3, cancelled, offers view and team info.
            holder.setGone(R.id.tv_matchCancel, true)
                .setGone(R.id.tv_matchView, false)
                .setGone(R.id.tv_matchTeamInfo, false)
            holder.setText(R.id.tv_isState, "已取消")
        }else if(item.state == 1){
            // State 1, awaiting payment, hides view and team info and offers only pay.
            holder.setGone(R.id.tv_matchCancel, true)
                .setGone(R.id.tv_matchView, true)
                .setGone(R.id.tv_matchTeamInfo, true)
                .setGone(R.id.tv_matchPay,false)
            holder.setText(R.id.tv_isState, "待支付")
        }else{
            // Every other case lands here. Examples are state 2 with a competition state other
            // than 1, or an unknown state. The label reads "registered" only when state is 2,
            // otherwise "cancelled", and only view is offered.
            holder.setText(R.id.tv_isState, if (item.state == 2)"已报名" else "已取消")
            holder.setGone(R.id.tv_matchCancel, true)
                .setGone(R.id.tv_matchView, false)
                .setGone(R.id.tv_matchTeamInfo, true)
        }
        // The colour is orange only for the "已报名" label, otherwise grey. For example, state 1 sets
        // "待支付" and gets grey.
        holder.setTextColor(R.id.tv_isState,Color.parseColor(if(isState.text.toString()=="已报名") "#FF7800" else "#808080"))

    }
}
