/*
 * Binds each BillVo to an item_wallet row showing its name and time, its serial number, and its
 * amount with a sign chosen by type.
 */
package com.zenvara.tennis.view.wallet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BillVo

class WalletAdapter(mData: MutableList<BillVo>) :
    BaseQuickAdapter<BillVo, BaseViewHolder>(R.layout.item_wallet, mData) {
    override fun convert(holder: BaseViewHolder, item: BillVo) {
        holder.setText(R.id.text, item.name + " " + item.addTime)
        holder.setText(R.id.tv_num, "交易流水号: " + item.sn)
        // Type 1 gets "+", and every other type gets "-"; for example, type 1 with amount 50 shows
        // "+50".
        holder.setText(R.id.amount, (if (item.type==1) {"+"}else "-") + item.amount)
    }
}
