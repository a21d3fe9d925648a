/*
 * Draws the same price grid as ChooseContentAdapter, with num as cells per row and 83dp left
 * padding on the first row, but colored for booking. Each item's isChoose flag decides the final
 * look. A chosen cell always shows orange on a light background. An unchosen cell is styled by
 * skuInfoId and id alone, with no separate skuOrderType case.
 */
package com.zenvara.tennis.coach.adapter

import android.graphics.Color
import android.widget.FrameLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.TVBBSkuBean.SkulistvosBean.SkuVosBean

class ChooseContentBookAdapter : BaseQuickAdapter<SkuVosBean, BaseViewHolder> {
    var num: Int = 0

    constructor(mData: MutableList<SkuVosBean>) : super(R.layout.item_choose_content, mData) {}

    override fun convert(holder: BaseViewHolder, item: SkuVosBean) {
        val linearLayout = holder.getView<FrameLayout>(R.id.rl_rootView)
        // Here rowNo holds the raw position and is divided on the next line; with num 5, positions
        // 0 to 4 get the padding.
        val rowNo: Int = getItemPosition(item)
        linearLayout.setPadding(if (rowNo / num == (0)) SizeUtils.dp2px(83f) else 0, 0, 0, 0)

        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        tvPrice.text = "\u00a5" + if (item.getPrice() % 1.0 == 0.0) item.getPrice().toInt() else item.getPrice()

        // An item with both skuInfoId and id set gets the grey hidden style, the same as one
        // without a skuInfoId.
        if (item.skuInfoId == null || item.skuInfoId.length == 0) {
            tvPrice.setBackgroundResource(R.drawable.shape_d0d0_bg_4dp)
            tvPrice.setTextColor(Color.TRANSPARENT)
        } else {
            if (item.getId().length == 0) {
                tvPrice.setTextColor(Color.parseColor("#A8A8A8"))
                tvPrice.setBackgroundResource(R.drawable.shape_white_bg_4)
            } else {
                tvPrice.setBackgroundResource(R.drawable.shape_d0d0_bg_4dp)
                tvPrice.setTextColor(Color.TRANSPARENT)
            }
        }


        // This block runs after the first one and sets both color and background in every branch,
        // so its result is what the cell finally shows.
        if (item.isChoose) {
            tvPrice.setTextColor(Color.parseColor("#FF7800"))
            tvPrice.setBackgroundResource(R.drawable.shape_ffe6_bg_4dp)
        } else {
            // For an unchosen item these branches give the same styles as the earlier ones: grey
            // hidden without a skuInfoId, grey text on white when id is empty, and grey hidden
            // otherwise.
            if (item.skuInfoId == null || item.skuInfoId.length == 0) {
                tvPrice.setBackgroundResource(R.drawable.shape_d0d0_bg_4dp)
                tvPrice.setTextColor(Color.TRANSPARENT)
            } else {
                if (item.getId().length == 0) {
                    tvPrice.setTextColor(Color.parseColor("#A8A8A8"))
                    tvPrice.setBackgroundResource(R.drawable.shape_white_bg_4)
                } else {
                    tvPrice.setBackgroundResource(R.drawable.shape_d0d0_bg_4dp)
                    tvPrice.setTextColor(Color.TRANSPARENT)
                }
            }
        }
    }
}
