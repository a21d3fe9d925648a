/*
 * Lays out the same player grid as the detail table, with row and column taken from the item's
 * index in data over a width of teamList.size + 1. Row 0 labels each column with groupName plus
 * its column number. Row 1 shows team avatars with a swap icon, column 0 lists names, and cells
 * above the diagonal show a VS image. When isShowUI is false the grid keeps its shape but shows
 * placeholder names, avatars and VS images, and no branch reads teamList.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.RelativeLayout

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TurnTeamRow
import com.zenvara.tennis.coach.util.GlideUtils

class RaceXZItemAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_race_item_xz, mData) {
    var groupName = ""
    /**
     * Teams in table order; team i heads column i + 1 and row i + 2.
     */
    var teamList = ArrayList<TurnTeamRow>()
    var personNum = 0
    var isShowUI = false

    init {
        // Only the swap icon in the avatar header raises child clicks.
        addChildClickViewIds(R.id.iv_itemChange)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val rl_root= holder.getView<RelativeLayout>(R.id.rl_root)
        val row = getItemPosition(item) / (teamList.size + 1)
        val line = getItemPosition(item) % (teamList.size + 1)
        // Recycled holders: hide the optional views and clear the text before a branch picks what
        // to show.
        holder.setGone(R.id.tv_text, true)
        holder.setGone(R.id.tv_group, true)
        holder.setGone(R.id.ll_person, true)
        holder.setGone(R.id.iv_itemVS, true)
        holder.setGone(R.id.ll_itemEdit, true)
        holder.setGone(R.id.ll_points, true)
        holder.setText(R.id.tv_text, "")
        val layoutParams = rl_root.layoutParams
        when {
            line == 0 && row == 0 -> {
                layoutParams.width = (SizeUtils.dp2px(0f))
                layoutParams.height = (SizeUtils.dp2px(40f))
                holder.setGone(R.id.tv_group, false)
            }
            row == 0 -> {//头部第一行
                layoutParams.width = (SizeUtils.dp2px(0f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                // The column number is appended to the group name, e.g. "A" and column 2 give
                // "A2".
                holder.setText(R.id.tv_text, groupName + line)
                holder.setGone(R.id.tv_text, false)
            }
            line == 0 && row > 1 -> {
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(40f))
                if (!isShowUI) {
                    holder.setText(R.id.tv_text, "N/A")
                } else {
                    holder.setText(R.id.tv_text, teamList[row - 2].competitionTeamSearchVo.run {
                        if (name.length > 4) {
                            "${name.subSequence(0, 4)}..."
                        } else {
                            name
                        }
                    })
                }
                holder.setGone(R.id.tv_text, false)
            }
            row == 1 -> {//头部
                layoutParams.width=SizeUtils.dp2px(155f)
                if (line > 0) {//头像
                    // Placeholder mode returns early: only the empty-user avatar is set, and the
                    // layoutParams reassignment at the end is skipped.
                    if (!isShowUI) {
                        holder.setGone(R.id.ll_person, false)
                        holder.setImageResource(R.id.iv_headImage, R.mipmap.match_empty_user)
                        layoutParams.height = (SizeUtils.dp2px(50f))
                        return
                    }
                    holder.setText(R.id.tv_personName, teamList[line - 1].competitionTeamSearchVo.run {
                        if (name.length>4){
                            "${name.subSequence(0,4)}..."
                        }else{
                            name
                        }
                    })
                    val iv_headImage = holder.getView<ImageView>(R.id.iv_headImage)
                    GlideUtils.setImgCricle2(teamList[line - 1].competitionTeamSearchVo.photo, iv_headImage, 40)
                    holder.setGone(R.id.iv_headSeed, teamList[line - 1].isSeeded == 0)
                    // isChange picks match_changed over match_change for the swap icon.
                    if (teamList[line - 1].isChange) {
                        holder.setImageResource(R.id.iv_itemChange, R.mipmap.match_changed)
                    } else {
                        holder.setImageResource(R.id.iv_itemChange, R.mipmap.match_change)
                    }
                    layoutParams.height = (SizeUtils.dp2px(50f))
                    holder.setGone(R.id.ll_person, false)
                    holder.setGone(R.id.tv_personName, false)
                    holder.setGone(R.id.iv_itemChange, false)
                } else {
                    layoutParams.height = (SizeUtils.dp2px(40f))
                    holder.setGone(R.id.tv_text, false)
                }
            }
            // Above-diagonal cells, using the same row/column test as the detail table.
            row - 1 < line -> {//主区域中间合并一半的区域
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                val iv_itemVS = holder.getView<ImageView>(R.id.iv_itemVS)
                // On first bind the layout's own VS drawable is stored in a tag, so it can be put
                // back after the placeholder image has replaced it on a recycled view.
                if (iv_itemVS.getTag(R.id.iv_itemVS) == null) {
                    iv_itemVS.setTag(R.id.iv_itemVS, iv_itemVS.drawable)
                }
                if (!isShowUI) {
                    holder.setImageResource(R.id.iv_itemVS, R.mipmap.match_empty_vs)
                } else {
                    // as? gives null if the tag holds no Drawable, which leaves the view empty.
                    iv_itemVS.setImageDrawable(iv_itemVS.getTag(R.id.iv_itemVS) as? Drawable)
                }
                holder.setGone(R.id.iv_itemVS, false)
            }
            else -> {
                // Diagonal and lower-triangle cells are blank spacers.
                layoutParams.width = (SizeUtils.dp2px(100f))
                layoutParams.height = (SizeUtils.dp2px(50f))
                holder.setGone(R.id.tv_text, false)
            }
        }
        rl_root.layoutParams = layoutParams
    }
}
