/*
 * Binds each roster row of a single-choice dialog: the member's photo loaded through
 * GlideUtils.setImgCricle2, the name, and an indicator taken from the row's isChoose flag. It
 * matches SingleChooseAdapter apart from the photo, so selection is again kept in each
 * TeamItemRow.
 */
package com.zenvara.tennis.match.adapters

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TeamItemRow
import com.zenvara.tennis.coach.util.GlideUtils

class SingleChooseRosterAdapter(mData: MutableList<TeamItemRow>) : BaseQuickAdapter<TeamItemRow, BaseViewHolder>(R.layout.item_single_choose_roster_dialog, mData) {
    override fun convert(holder: BaseViewHolder, item: TeamItemRow) {
        val iv_headImage = holder.getView<ImageView>(R.id.iv_headImage)
        GlideUtils.setImgCricle2(item.photo,iv_headImage,200)
        holder.setText(R.id.dialog_name, item.name)
        // Rebinding a row after isChoose changes is what moves the mark.
        if (item.isChoose) {
            holder.setBackgroundResource(R.id.dialog_ic, R.drawable.shape_match_dialog_choosed)
        } else {
            holder.setBackgroundResource(R.id.dialog_ic, R.mipmap.icon_match_unchoose)
        }
    }
}
