/*
 * Renders MySFQRow entries in item_my_sfq_list, showing the venue, the first booked slot, the
 * headcount, an optional btn_end action and a btn_state label chosen from type and state. Taps on
 * btn_end reach the hosting screen through the child-click listener registered in init.
 */
package com.syvolio.man.newui.adapters

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.MySFQRow

class MySFQAdapter(mData: MutableList<MySFQRow>) :
    BaseQuickAdapter<MySFQRow, BaseViewHolder>(R.layout.item_my_sfq_list, mData) {

    init {
        // Registers btn_end for child clicks, so taps on it reach the adapter's child-click
        // listener.
        addChildClickViewIds(R.id.btn_end)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: MySFQRow) {
        GlideUtils.setImgCricle2(context, item.venuesSimpleVo.logo,
            holder.getView(R.id.iv_sku_venue), 4)
        holder.setText(R.id.tv_venueName, item.venuesSimpleVo.name)
        // Only the first skuOrderItemVos entry is shown, so the list must hold at least one item.
        holder.setText(R.id.tv_top, item.skuOrderItemVos[0].skuDate)
        holder.setText(R.id.tv_bottom, item.skuOrderItemVos[0].skuTime)
        holder.setText(R.id.tv_apply_num,
            "最多" + item.maxNum + "人 已报名" + item.nowNum + "人")
        // btn_end gets the share styling only for type 1 in state 1 or type 2 in state 2. Every
        // other combination hides it, which also resets a reused view.
        if ((item.type == 1 && item.state == 1)
            || (item.type == 2 && item.state == 2)
        ) {
            holder.setText(R.id.btn_end, "立即分享")
            holder.setTextColorRes(R.id.btn_end, R.color.color_orange_light)
            holder.setBackgroundResource(R.id.btn_end,
                R.drawable.shape_round_whitebg_oragne_stroke_bg)
            holder.setVisible(R.id.btn_end, true)
        } else {
            holder.setVisible(R.id.btn_end, false)
        }
        // Labels depend on both state and type. For example, state 1 gives an orange label for
        // type 1 and a grey one for type 2, and states 2 and -1 share one branch.
        when (item.state) {
            1      -> {
                holder.setText(R.id.btn_state, if (item.type == 1) "招募中" else "待付款")
                holder.setTextColorRes(R.id.btn_state,
                    if (item.type == 1) R.color.color_orange_light else R.color.color_text_80)
            }
            2, -1  -> {
                holder.setText(R.id.btn_state, if (item.type == 1) "已结束" else "已报名")
                holder.setTextColorRes(R.id.btn_state, R.color.color_text_80)
            }
            3      -> {
                //取消类型(1普通用户 2店家  3.发起人)
                holder.setTextColorRes(R.id.btn_state, R.color.color_text_80)
                when (item.cancelType) {
                    1    -> holder.setText(R.id.btn_state, "用户取消")
                    2    -> holder.setText(R.id.btn_state, "场馆取消")
                    3    -> holder.setText(R.id.btn_state, "发起人取消")
                }
            }
            4      -> {
                holder.setTextColorRes(R.id.btn_state, R.color.color_text_80)
                // In state 4 a type 1 row gets an empty label.
                holder.setText(R.id.btn_state, if (item.type == 1) "" else "已结束")
            }
            else   -> {
            }
        }
    }
}
