/*
 * Lists the venue cards that can pay for a booking, each with its name, its balance after "余额 ¥",
 * and a check icon.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.amount.CalAutomaticBean

/**
 * 订场选择支付弹窗适配器
 */
class DingChangPayDialogAdapter(mData: MutableList<CalAutomaticBean.VenuesCardOrderSearchVosBean>) : BaseQuickAdapter<CalAutomaticBean.VenuesCardOrderSearchVosBean, BaseViewHolder>(R.layout.item_dingchang_pay_dialog, mData) {
    override fun convert(holder: BaseViewHolder, item: CalAutomaticBean.VenuesCardOrderSearchVosBean) {
        // The icon follows only the item's isChecked flag, so changing the selection means
        // updating that flag and then notifying the adapter.
        if (item.isChecked) {
            holder.setImageResource(R.id.iv_checked, R.mipmap.icon_checked)
        } else {
            holder.setImageResource(R.id.iv_checked, R.mipmap.icon_check_normal_empty)
        }
        holder.setText(R.id.tv_name, item.venuesCardSearchVo.name)
        holder.setText(R.id.tv_yue, "余额 ¥" + item.leftPoint)
    }
}
