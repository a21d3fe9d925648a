/*
 * Binds team members when viewing, adding or editing a match group. Each row shows the member's
 * avatar or a placeholder, the nickname, a 1-based index and a leader mark on the first row.
 * mViewType chooses which action icons show. A flag read from the default MMKV store on each bind
 * adds the swipe handle for an organizer on the leader row. Clicks on the head, delete, change and
 * swipe views go to the adapter's child-click listener.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CompetitionTeamItemSearchVo
import com.zenvara.tennis.coach.util.GlideUtils
import com.tencent.mmkv.MMKV

class MatchGroupEditAdapter(mData: MutableList<CompetitionTeamItemSearchVo>) :
    BaseQuickAdapter<CompetitionTeamItemSearchVo, BaseViewHolder>(
        R.layout.item_match_group_add,
        mData
    ) {

    //    编辑组队 //1查看 2添加 3编辑
    var mViewType = 0

    init {
        addChildClickViewIds(R.id.iv_head, R.id.iv_del, R.id.iv_change, R.id.iv_swipe)
    }

    override fun convert(holder: BaseViewHolder, item: CompetitionTeamItemSearchVo) {
        // An empty photo falls back to the placeholder. It is set explicitly so a recycled row
        // does not keep another member's avatar.
        if (item.userSimpVo.photo.isNotEmpty()) {
            GlideUtils.setImgCricle2(
                item.userSimpVo.photo, holder.getView(R.id.iv_head), 40
            )
        } else {
            holder.setImageResource(R.id.iv_head, R.drawable.placeholder_avatar)
        }

        holder.setText(R.id.tv_itemPhone, item.userSimpVo.nickname)
            .setText(R.id.tv_index, getItemPosition(item).plus(1).toString())
            .setVisible(R.id.iv_leader, getItemPosition(item) == 0)
        // Mode 2 hides delete and change on every row. Other modes hide them only on the first
        // row.
        if (mViewType == 2) {
            holder.setGone(R.id.iv_del, true).setGone(R.id.iv_change, true)
        } else {
            holder.setGone(R.id.iv_del, getItemPosition(item) == 0)
                .setGone(R.id.iv_change, getItemPosition(item) == 0)
        }

        //组织者 并且是领队
        if (MMKV.defaultMMKV().getInt("isOrganizer", 0) == 1
            && getItemPosition(item) == 0
        ) {
            // The swipe handle shows only when the stored isOrganizer is 1 and this is the first
            // row. A missing key reads as 0 and hides it.
            holder.setGone(com.zenvara.tennis.R.id.iv_swipe, false)
        } else {
            holder.setGone(com.zenvara.tennis.R.id.iv_swipe, true)
        }
    }
}
