/*
 * Binds each bill record to one income row: the name as title, then remark and time joined by two
 * spaces, then a signed amount.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BillVo
import com.syvolio.man.utils.VerifyUtils

/**
 * 个人中心收益
 */
class BenifitListAdapter(mData: MutableList<BillVo>) : BaseQuickAdapter<BillVo, BaseViewHolder>(R.layout.item_benifit_llist, mData) {
    override fun convert(holder: BaseViewHolder, item: BillVo) {
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_address, item.remark + "  " + item.addTime)
        // Type 1 gets a plus sign and every other type a minus, followed by whatever
        // VerifyUtils.isIntNum returns for the amount.
        holder.setText(R.id.tv_amount, (if (item.type == 1) "+" else "-") + VerifyUtils.isIntNum(item.amount))
    }
}
