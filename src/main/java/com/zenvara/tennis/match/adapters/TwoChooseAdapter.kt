/*
 * Binds each choice row's title, description and chosen marker. It registers `tv_itemVenue` for
 * child clicks, but shows that view only on one titled row when `descType` is 1.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.SingleChooseBean

class TwoChooseAdapter(mData: MutableList<SingleChooseBean>) :
    BaseQuickAdapter<SingleChooseBean, BaseViewHolder>(
        R.layout.item_two_choose_dialog, mData
    ) {
    /**
     * Used only to decide whether `tv_itemVenue` can appear. Any value other than 1 hides it on
     * every row.
     */
    var descType = 0

    init {
        addChildClickViewIds(R.id.tv_itemVenue)
    }

    override fun convert(holder: BaseViewHolder, item: SingleChooseBean) {
        holder.setText(R.id.tv_itemTitle, item.title)
        holder.setText(R.id.tv_itemDesc, item.desc)

        // Both conditions must hold to show the view: the title equals this literal exactly, and
        // `descType` is 1.
        holder.setGone(R.id.tv_itemVenue, item.title  != "内部赛事" || descType != 1)

        // The chosen state uses a shape drawable and the unchosen state uses a mipmap icon, both
        // set as the background of `iv_item`.
        if (item.isChoose)
            holder.setBackgroundResource(R.id.iv_item, R.drawable.shape_match_dialog_choosed)
        else
            holder.setBackgroundResource(R.id.iv_item, R.mipmap.icon_match_unchoose)
    }
}
