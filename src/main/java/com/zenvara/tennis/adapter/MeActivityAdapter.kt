/*
 * Binds the user's own activity rows. The shared isShowPrice flag switches each row between a
 * price block and an edit block, and ended activities are drawn greyed out. Each row is decided by
 * state first, then saleChannel, then joinScore. Taps on the two price buttons registered in init
 * reach the caller through the base adapter's child-click listener.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.main.entity.bean.CityTennisActivitySearchVos
import com.syvolio.man.utils.VerifyUtils

/**
 * des:我的活动
 */
class MeActivityAdapter(mData: MutableList<CityTennisActivitySearchVos>, resLayout: Int) :
    BaseQuickAdapter<CityTennisActivitySearchVos,
            BaseViewHolder>(resLayout, mData) {

    /**
     * Applies to every row, but a row only follows a change when it is bound again, so the caller
     * has to refresh the list after setting it.
     */
    var isShowPrice = false

    init {
        // Registered once here so the base adapter reports taps on these views to its child-click
        // listener.
        addChildClickViewIds(R.id.tv_delPrice)
        addChildClickViewIds(R.id.tv_editPrice)
    }

    override fun convert(holder: BaseViewHolder, item: CityTennisActivitySearchVos) {

        val img = holder.getView<ImageView>(R.id.img_logo)

        GlideUtils.setImgCricle2(context, item.iverticalImg, img, 4)


        // true shows ll_price and hides ll_edit, and false does the reverse; ended rows hide
        // ll_price again further down.
        holder.setGone(R.id.ll_price, !isShowPrice)
        holder.setGone(R.id.ll_edit, isShowPrice)


        holder.setText(R.id.tv_title, item.title)


        // Cycle and address share one text view on two lines.
        holder.setText(
            R.id.tv_type,
            item.cycle + "\n" + item.address
        )

        //源价格
        holder.setText(R.id.tv_price, VerifyUtils.isIntNum(item.price.toDouble()))
        //会员价格
        holder.setText(R.id.tv_vipPrice, VerifyUtils.isIntNum(item.memberPrice.toDouble()))

        // Hidden by default; only an ended row with isShowPrice false shows it.
        holder.setGone(R.id.tv_delete, true)


        // Only state 1 counts as running; every other state takes the ended branch.
        if (item.state == 1) {
            // Sale channels 3, 4 and 5 hide the member price, its amount and its label; any other
            // channel shows them.
            if (item.saleChannel == 3 || item.saleChannel == 4 || item.saleChannel == 5) {
                holder.setGone(R.id.tv_vipMoney, true)
                holder.setGone(R.id.tv_vipPrice, true)

                holder.setGone(R.id.tv_vipLabel, true)

                holder.setGone(R.id.img_timeover, true)
                holder.setGone(R.id.iv_home_mask_txt, true)
                holder.setTextColor(R.id.tv_title, Color.parseColor("#ff303030"))
                holder.setTextColor(R.id.tv_type, Color.parseColor("#ff808080"))

            } else {
                holder.setGone(R.id.tv_vipMoney, false)
                holder.setGone(R.id.tv_vipPrice, false)

                holder.setGone(R.id.tv_vipLabel, false)

                holder.setGone(R.id.img_timeover, true)
                holder.setGone(R.id.iv_home_mask_txt, true)

                holder.setTextColor(R.id.tv_title, Color.parseColor("#ff303030"))
                holder.setTextColor(R.id.tv_type, Color.parseColor("#ff808080"))

            }

        } else {
            holder.setGone(R.id.tv_vipMoney, true)
            holder.setGone(R.id.tv_vipPrice, true)
            holder.setGone(R.id.tv_vipLabel, true)


            // Ended rows show the overlay image and mask text with a fixed label, and they grey
            // the title and type text.
            holder.setGone(R.id.img_timeover, false)
            holder.setGone(R.id.iv_home_mask_txt, false)

            holder.setText(R.id.iv_home_mask_txt, "已结束")
            holder.setTextColor(R.id.tv_title, Color.parseColor("#A8A8A8"))
            holder.setTextColor(R.id.tv_type, Color.parseColor("#A8A8A8"))

            // The delete button shows only when isShowPrice is false, and the price block is
            // hidden for ended rows whatever the flag says.
            holder.setGone(R.id.tv_delete, !isShowPrice)
            holder.setGone(R.id.ll_price, true)
        }
        // The score label appears only for a positive joinScore; zero or a negative value clears
        // and hides it, so a reused holder does not keep an earlier score.
        if (item!!.joinScore > 0) {
            holder.setText(R.id.tv_score, "成长值+${item!!.joinScore}")
            holder.setGone(R.id.tv_score, false)
        } else {
            holder.setText(R.id.tv_score, "")
            holder.setGone(R.id.tv_score, true)
        }
    }
}
