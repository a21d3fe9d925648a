/*
 * Binds a venue's CityTennisActivitySearchVos entries to item_activity_detail_one rows using the
 * same rules as VenuesDetailActivityAdapter, differing only in layout and in using a secondary
 * constructor. The caller-set flag isShowPrice swaps the price and edit blocks. state decides
 * between a live row with optional member pricing and an ended row with a mask and no price block.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.syvolio.man.utils.VerifyUtils

class VenuesDetailActivityOneAdapter : BaseQuickAdapter<VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos, BaseViewHolder> {

    /**
     * Only read during convert, so bound rows show a new value only once they are rebound.
     */
    var isShowPrice = false

    //构造函数
    constructor(mData: MutableList<VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos>) : super(R.layout.item_activity_detail_one, mData)

    override fun convert(holder: BaseViewHolder, item: VenuesInfoResultEntity.VenuesvoBean.CityTennisActivitySearchVos) {
        val iv_leftImg = holder.getView<ImageView>(R.id.iv_leftImg)
        // The two blocks always take opposite visibility, based on isShowPrice.
        holder.setGone(R.id.ll_price, !isShowPrice)
        holder.setGone(R.id.ll_edit, isShowPrice)

        GlideUtils.setImgCricle2(context, item.iverticalImg, iv_leftImg, 4)

        holder.setText(R.id.tv_itemTitle, item.title)
        holder.setText(R.id.tv_itemContent, item.cycle + "\n" + item.address)
        holder.setText(R.id.tv_itemPrice, VerifyUtils.isIntNum(item.price.toDouble()))
        holder.setText(R.id.tv_vipPrice, VerifyUtils.isIntNum(item.memberPrice.toDouble()))

        // Reset to hidden each bind; only an ended row shows it again.
        holder.setGone(R.id.tv_itemTag, true)

        //1.报名，否则已结束
        if (item.state == 1) {

            // For channels 3, 4 and 5 the member price, its label view and tv_itemFlag stay
            // hidden; other channels show all three.
            if (item.saleChannel == 3 || item.saleChannel == 4 || item.saleChannel == 5) {
                holder.setGone(R.id.tv_vipMoney, true)
                holder.setGone(R.id.tv_vipPrice, true)
                holder.setGone(R.id.tv_itemFlag, true)
            } else {
                holder.setGone(R.id.tv_vipMoney, false)
                holder.setGone(R.id.tv_vipPrice, false)
                holder.setGone(R.id.tv_itemFlag, false)
            }
            holder.setGone(R.id.tv_itemMask, true)

            holder.setGone(R.id.iv_home_mask_txt, true)

            holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#ff303030"))
            holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#ff808080"))
        } else {

            // Anything but state 1 counts as ended here: the mask and its caption appear, text
            // turns gray, and ll_price is hidden regardless of isShowPrice. With isShowPrice true,
            // ll_edit is also hidden, so no price or edit controls remain.
            holder.setGone(R.id.tv_vipMoney, true)
            holder.setGone(R.id.tv_vipPrice, true)
            holder.setGone(R.id.tv_itemFlag, true)
            holder.setGone(R.id.tv_itemMask, false)
            holder.setGone(R.id.iv_home_mask_txt, false)
            holder.setText(R.id.iv_home_mask_txt, "已结束")
            holder.setTextColor(R.id.tv_itemTitle, Color.parseColor("#A8A8A8"))
            holder.setTextColor(R.id.tv_itemContent, Color.parseColor("#A8A8A8"))

            holder.setGone(R.id.tv_itemTag, false)
            holder.setGone(R.id.ll_price, true)
        }


        // A joinScore above 0 shows the badge with a "+" and the value; otherwise the text is
        // emptied and the view hidden.
        if (item.joinScore > 0) {
            holder.setText(R.id.tv_itemCountScore, "成长值" + "+" + item.joinScore)
            holder.setGone(R.id.tv_itemCountScore, false)
        } else {
            holder.setText(R.id.tv_itemCountScore, "")
            holder.setGone(R.id.tv_itemCountScore, true)
        }
    }

}
