/*
 * Binds one teaching plan in a horizontal list: a rounded cover image and a badge. The badge's
 * background and label come from tollType and, for some types, from hasBought.
 */
package com.syvolio.man.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.StudyMenuSearchVo

class TeachResItemAdapter(mData: MutableList<StudyMenuSearchVo>) : BaseQuickAdapter<StudyMenuSearchVo, BaseViewHolder>(R.layout.item_teach_res_item, mData){
    override fun convert(holder: BaseViewHolder, item: StudyMenuSearchVo) {
        var ivIcon = holder.getView<ImageView>(R.id.iv_icon)
        GlideUtils.setImgCricle2(context, item.iverticalImg, ivIcon, 4)
        // The badge is hidden first so that a recycled holder never keeps an old badge. A tollType
        // outside 1 to 5 matches no branch and leaves it hidden.
        holder.setGone(R.id.tv_type, true)
        // Types 1, 2 and 5 always show a fixed badge. Types 3 and 4 share the yigou badge when
        // hasBought is 1; otherwise 3 shows the unfree badge and 4 the fujian badge. For example,
        // tollType 4 with hasBought 0 shows the fujian background.
        when (item.tollType) {
            1 -> {
                holder.setGone(R.id.tv_type, false)
                holder.setBackgroundResource(R.id.tv_type,
                    R.drawable.shape_home_type_teaching_plan_round_free)
                holder.setText(R.id.tv_type, "免费")
            }
            2 -> {
                holder.setGone(R.id.tv_type, false)
                holder.setBackgroundResource(R.id.tv_type,
                    R.drawable.shape_home_type_teaching_plan_round_huiyuan)
                holder.setText(R.id.tv_type, "会员")
            }
            3 -> {
                // Only a hasBought of exactly 1 counts as bought; any other value, 0 included,
                // falls to the else branch.
                if (item.hasBought == 1) {
                    holder.setGone(R.id.tv_type, false)
                    holder.setBackgroundResource(R.id.tv_type,
                        R.drawable.shape_home_type_teaching_plan_round_yigou)
                    holder.setText(R.id.tv_type, "学习")
                } else {
                    holder.setGone(R.id.tv_type, false)
                    holder.setBackgroundResource(R.id.tv_type,
                        R.drawable.shape_home_type_teaching_plan_round_unfree)
                    holder.setText(R.id.tv_type, "付费")
                }
            }
            4 -> {
                if (item.hasBought == 1) {
                    holder.setGone(R.id.tv_type, false)
                    holder.setBackgroundResource(R.id.tv_type,
                        R.drawable.shape_home_type_teaching_plan_round_yigou)
                    holder.setText(R.id.tv_type, "学习")
                } else {
                    holder.setGone(R.id.tv_type, false)
                    holder.setBackgroundResource(R.id.tv_type,
                        R.drawable.shape_home_type_teaching_plan_round_fujian)
                    holder.setText(R.id.tv_type, "附件")
                }
            }
            5 -> {
                holder.setGone(R.id.tv_type, false)
                holder.setBackgroundResource(R.id.tv_type,
                    R.drawable.shape_home_type_teaching_plan_round_qingmiao)
                holder.setText(R.id.tv_type,  "青苗")
            }
        }
    }
}
