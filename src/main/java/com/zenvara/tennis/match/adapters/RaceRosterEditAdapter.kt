/*
 * Binds roster rows showing each team's photo, name and 1-based order, plus iv_itemSub and a seed
 * toggle whose visibility depends on two fields the host sets. mTeamNum and mRule are read during
 * convert, so changing them affects only rows bound afterwards. Taps on iv_itemSub, tv_seed and
 * iv_itemTransfer go to the item-child click listener.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TurnTeamRow
import com.zenvara.tennis.coach.util.GlideUtils

class RaceRosterEditAdapter(mData: MutableList<TurnTeamRow>) :
    BaseQuickAdapter<TurnTeamRow, BaseViewHolder>(R.layout.item_race_roster_edit, mData) {
    init {
        addChildClickViewIds(R.id.iv_itemSub);
        addChildClickViewIds(R.id.tv_seed);
        addChildClickViewIds(R.id.iv_itemTransfer);
    }
    /**
     * When this is 1, iv_itemSub is hidden on every row; any other value shows it.
     */
    var mTeamNum: Int = 0
    var mRule: Int = 1
    override fun convert(holder: BaseViewHolder, item: TurnTeamRow) {
        GlideUtils.setImgCricle2(item.competitionTeamSearchVo.photo, holder.getView(R.id.iv_itemHead), 40)
        holder.setText(R.id.tv_itemPhone,item.competitionTeamSearchVo.name)
        // The order number comes from the row's current index in data, so index 0 shows 1. It
        // changes only when the row is rebound.
        holder.setText(R.id.tv_rosterInNo,(getItemPosition(item)+1).toString())
        holder.setGone(R.id.iv_itemSub,mTeamNum==1)
        // Rule 1 hides both seed views. Any other rule shows tv_seed as a toggle whose text,
        // colour and head badge follow isSeeded, where only 1 counts as seeded.
        when(mRule){
            1-> {//不显示种子
                holder.setGone(R.id.iv_headSeed,true)
                holder.setGone(R.id.tv_seed,true)
            }
            else->{
                holder.setGone(R.id.tv_seed,false)
                if(item.isSeeded==1){
                    holder.setTextColor(R.id.tv_seed,Color.parseColor("#808080"))
                    holder.setText(R.id.tv_seed,"取消种子")
                    holder.setGone(R.id.iv_headSeed,false)
                }else{
                    holder.setTextColor(R.id.tv_seed,Color.parseColor("#ffff7800"))
                    holder.setText(R.id.tv_seed,"标记种子")
                    holder.setGone(R.id.iv_headSeed,true)
                }
            }
        }
    }
}
