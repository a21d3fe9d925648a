/*
 * Binds BillSearchForVenuesCenterVo orders into item_zuban_order_new. The per-row fields come from
 * each item, while venueName and logo are adapter-wide values set through setVenueName and setLogo
 * and shown on every row.
 */
package com.syvolio.man.newui.adapters

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.BillSearchForVenuesCenterVo
import com.syvolio.man.utils.VerifyUtils

class NewMyZuBanOrderAdapter(mData: MutableList<BillSearchForVenuesCenterVo>) :
    BaseQuickAdapter<BillSearchForVenuesCenterVo, BaseViewHolder>(R.layout.item_zuban_order_new,
        mData) {

    var venueName = ""
        /**
         * The renamed JVM setter avoids a signature clash with setVenueName(String), and logo
         * below does the same.
         */
        @JvmName("venueNameValue") set

    fun setVenueName(venueName: String) {
        this.venueName = venueName
    }
    var logo = ""
        @JvmName("logoValue") set

    fun setLogo(logo: String) {
        this.logo = logo
    }
    override fun convert(holder: BaseViewHolder, item: BillSearchForVenuesCenterVo) {
        GlideUtils.setImgCricle2(logo,holder.getView<ImageView>(R.id.iv_img1),4)
        holder.setText(R.id.tv_sn,"订单编号: " + item.sn)
        holder.setText(R.id.tv_zubanName,item.name)
        holder.setText(R.id.tv_veneueName,venueName)
        holder.setText(R.id.tv_time,item.addTime)
        // The amount is passed through VerifyUtils.isIntNum before the total prefix is added.
        holder.setText(R.id.tv_price,"合计：¥"+ VerifyUtils.isIntNum(item.amount))
    }
}
