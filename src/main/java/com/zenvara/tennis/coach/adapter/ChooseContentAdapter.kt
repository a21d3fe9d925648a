/*
 * Draws a grid of SKU price cells, where num is the number of cells per row. num must be set to a
 * positive value before binding, because each cell's position is divided by it. Cell colors follow
 * the item's data: a missing or empty skuInfoId hides the price on grey, and an empty id shows
 * grey text on white. skuOrderType "7" uses white on blue, and anything else uses orange on a
 * light background.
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

class ChooseContentAdapter : BaseQuickAdapter<SkuVosBean, BaseViewHolder> {
    var num: Int = 0

    constructor(mData: MutableList<SkuVosBean>) : super(R.layout.item_choose_content, mData) {}

    override fun convert(holder: BaseViewHolder, item: SkuVosBean) {
        val linearLayout = holder.getView<FrameLayout>(R.id.rl_rootView)
        // Integer division gives the row: with num 7, position 3 is row 0 and gets the 83dp left
        // padding, while position 9 is row 1 and gets none.
        val rowNo: Int = getItemPosition(item) / num
        linearLayout.setPadding(if (rowNo == 0) SizeUtils.dp2px(83f) else 0, 0, 0, 0)

        val tvPrice = holder.getView<TextView>(R.id.tvPrice)
        // Whole prices drop the decimal part: 50.0 shows as ¥50, and 49.5 as ¥49.5.
        tvPrice.text = "\u00a5" + if (item.getPrice() % 1.0 == 0.0) item.getPrice().toInt() else item.getPrice()
        if (item.skuInfoId == null || item.skuInfoId.length == 0) {
            tvPrice.setBackgroundResource(R.drawable.shape_d0d0_bg_4dp)
            tvPrice.setTextColor(Color.TRANSPARENT)
        } else {
            if (item.getId().length == 0) {
                tvPrice.setTextColor(Color.parseColor("#A8A8A8"))
                tvPrice.setBackgroundResource(R.drawable.shape_white_bg_4)
            } else {
                if (item.skuOrderType == "7") {
                    tvPrice.setBackgroundResource(R.drawable.shape_blue_bg_4)
                    tvPrice.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    tvPrice.setTextColor(Color.parseColor("#FF7800"))
                    tvPrice.setBackgroundResource(R.drawable.shape_ffe6_bg_4dp)
                }
            }
        }
    }
}
