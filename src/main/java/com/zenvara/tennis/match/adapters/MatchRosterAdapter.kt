/*
 * Lists roster entries with an avatar, a name and a 1-based index. Delete and change icons follow
 * caller-set fields: mIsOrganizer chooses the rule, and mState limits editing to states 2 and
 * below.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TeamItemRow
import com.zenvara.tennis.coach.util.GlideUtils

class MatchRosterAdapter(mData: MutableList<TeamItemRow>) :
    BaseQuickAdapter<TeamItemRow, BaseViewHolder>(R.layout.item_match_roster, mData) {


    var mState = 0
    var mIsOrganizer = 0
    var mTeamNum = 1
    var isMatchHome = false
    init {
        addChildClickViewIds(R.id.iv_del,R.id.iv_change)
    }

    override fun convert(holder: BaseViewHolder, item: TeamItemRow) {
        GlideUtils.setImgCricle2(
            item.photo,
            holder.getView(R.id.iv_itemHead),
            400
        )
        holder.setText(R.id.tv_itemPhone, item.name)
            .setText(R.id.tv_index, getItemPosition(item).plus(1).toString())

        // An organizer sees both icons while mState is 2 or less, and neither above that.
        if (mIsOrganizer == 1) {
            holder.setGone(R.id.iv_del, mState > 2)
            holder.setGone(R.id.iv_change, mState > 2)
        } else {
            // Others never see delete. They see change only on a row whose isLeader is 1, and only
            // while mState is 2 or less.
            holder.setGone(R.id.iv_change, !(item.isLeader == 1&& mState <= 2))
            holder.setGone(R.id.iv_del, true)
        }


    }
}
