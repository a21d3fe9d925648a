/*
 * Binds each row of a single-choice list: its title plus an indicator driven by isChoose. The mark
 * only moves when a bean's isChoose changes and its row is bound again.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.SingleChooseBean

class SingleChooseAdapter(mData: MutableList<SingleChooseBean>) : BaseQuickAdapter<SingleChooseBean, BaseViewHolder>(R.layout.item_single_choose_dialog, mData) {
    override fun convert(holder: BaseViewHolder, item: SingleChooseBean) {
        holder.setText(R.id.dialog_name, item.title)
        // Chosen rows get a shape drawable as the indicator's background, others a mipmap icon.
        if (item.isChoose) {
            holder.setBackgroundResource(R.id.dialog_ic, R.drawable.shape_match_dialog_choosed)
        } else {
            holder.setBackgroundResource(R.id.dialog_ic, R.mipmap.icon_match_unchoose)
        }
    }
}
