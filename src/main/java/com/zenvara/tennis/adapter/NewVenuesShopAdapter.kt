/*
 * Binds each VenuesActivityData card from its list of child activities. getMinPrice finds the
 * lowest child price, then convert scans the children again and writes the address, description,
 * activity count and price of the child whose price equals that minimum. The card image is one
 * fixed URL for every row.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo
import com.zenvara.tennis.http.entity.VenuesActivityData
import com.syvolio.man.utils.VerifyUtils

class NewVenuesShopAdapter(mData: MutableList<VenuesActivityData>) :
    BaseQuickAdapter<VenuesActivityData, BaseViewHolder>(R.layout.item_venues_shop_activity, mData) {

    override fun convert(holder: BaseViewHolder, item: VenuesActivityData) {
        val img = holder.getView<ImageView>(R.id.iv_itemImg)
        GlideUtils.setImgCricle2(context, "http://images.example/FrC77M8osDvOEgWdesPqShas5SlF", img, 4)

        // Show the details of the cheapest activity
        var price = getMinPrice(item.childrenClassVenuesViewVos)
        // Every child matching the minimum overwrites the same four texts, so with tied prices the
        // last tied child is shown. With no children the loop body never runs and nothing is
        // written.
        for ( i in item.childrenClassVenuesViewVos){
            if(price == i.price.toDouble()){
                holder.setText(R.id.tv_title, i.address)
                holder.setText(R.id.tv_text_bottom, i.desc)
                holder.setText(R.id.tv_activityNumber, "共${item.childrenClassVenuesViewVos.size}个活动")
                holder.setText(R.id.tv_price, VerifyUtils.isIntNum(i.price.toDouble()))

            }
        }



    }

    /**
     * An empty list gives 0.0. For example, prices 30, 20 and 25
     * give 20.0.
     */
    private fun getMinPrice(childrenClassVenuesViewVos: List<ChildrenClassVenuesViewVo>): Double {
        var minPrice = childrenClassVenuesViewVos.firstOrNull()?.price?.toDouble() ?: 0.0
            childrenClassVenuesViewVos.forEach {
                // Strict greater-than keeps the current value on ties. The first element is
                // compared with itself and leaves minPrice unchanged.
                if(minPrice > it.price.toDouble()){
                    minPrice = it.price.toDouble()
                }
        }
        return minPrice
    }
}
