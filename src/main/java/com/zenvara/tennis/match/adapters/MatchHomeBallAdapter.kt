/*
 * Sizes ball-venue items in a strip. The first item takes leftWidth and the rest split rightWidth.
 * A vertical divider follows every item except the first and the last. The caller must set
 * leftWidth and rightWidth before binding, because convert reads them for every row.
 */
package com.zenvara.tennis.match.adapters

import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BallListBean

class MatchHomeBallAdapter(mData: MutableList<BallListBean>) :
    BaseQuickAdapter<BallListBean, BaseViewHolder>(R.layout.item_match_home_ball, mData) {

    var leftWidth = 0
    var rightWidth = 0

    override fun convert(holder: BaseViewHolder, item: BallListBean) {
        holder.setText(R.id.tv_itemText, item.name)
        if (getItemPosition(item) == data.size - 1) {
            holder.setGone(R.id.tv_itemVerticalLine, true)
        } else {
            holder.setGone(R.id.tv_itemVerticalLine, false)
        }
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        // Cases on the item count minus one. Two items give case 1, and the second item gets the
        // whole rightWidth. Three items give case 2, and each later item gets rightWidth/2. With
        // four or more, each later item gets rightWidth/2 minus 11dp.
        when (data.size - 1) {
            1 -> {//2个球馆
                // With only two items, the single right-hand item is also the last, so its divider
                // is hidden.
                holder.setGone(R.id.tv_itemVerticalLine, true)
                layoutParams.width = rightWidth
            }
            2 -> {//3个球馆

                layoutParams.width = rightWidth / 2
            }
            else -> {//超过3个球馆
                layoutParams.width = rightWidth / 2 - SizeUtils.dp2px(11F)

            }
        }

        // The first item overrides whatever width and divider the cases above chose.
        if (getItemPosition(item) == 0) {
            layoutParams.width = leftWidth
            holder.setGone(R.id.tv_itemVerticalLine, true)
        }

        // The params are set again so the changed width takes effect on the item view.
        holder.itemView.setLayoutParams(layoutParams)


    }
}
