/*
 * Builds one card for each fast-booking order: a fixed rounded icon, the sport name with a booking
 * suffix, the order number, the order time, the price and a plan label. Taps on the refund view
 * are registered as child clicks for the host.
 */
package com.zenvara.tennis.adapter

import android.text.Html
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.FastOrderRow
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.utils.VerifyUtils

class FastDcOrderAdapter(mData: MutableList<FastOrderRow>) :
    BaseQuickAdapter<FastOrderRow, BaseViewHolder>(R.layout.item_fast_dc_order, mData) {

    init {
        addChildClickViewIds(R.id.tv_tuikuan)
    }


    override fun convert(holder: BaseViewHolder, item: FastOrderRow) {
        // Every row loads the same local icon resource with a corner value of 4.
        GlideUtils.setImgCricle2(
            R.mipmap.fast_order_type1,
            holder.getView<ImageView>(R.id.iv_BottomImg),
            4
        )
        holder.setText(R.id.tv_typeName, item.ballSearchVo.name + " 抢先订场")
        holder.setText(R.id.tv_orderNo, item.sn)
        holder.setText(R.id.tv_orderTime, item.addTime)
        // The entity "&yen" renders as the ¥ sign, then a space, then the amount as
        // VerifyUtils.isIntNum formats it.
        holder.setText(
            R.id.tvPriceType,
            Html.fromHtml("&yen").toString() + " " + VerifyUtils.isIntNum(item.amount)
        )

        // timeType 1, 2 and 3 map to monthly, quarterly and yearly labels. Any other value, such
        // as 4, sets tv_renewal to an empty string.
        val type = when (item.timeType) {
            1 -> "包月"
            2 -> "包季"
            3 -> "包年"
            else -> ""
        }
        holder.setText(R.id.tv_renewal, type)
    }
}
