/*
 * Binds one venue product row per item. The price and title are always set first. The four tag
 * views are then hidden and the count label cleared, and after that a branch on item.type decides
 * which of them to show or fill. Because holders are reused, every view that any branch touches is
 * reset before the branch, so a row never keeps what it showed for an earlier item.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.VenuesResultList
import com.syvolio.man.utils.VerifyUtils

class ItemVenuesListAdapter(mData: MutableList<VenuesResultList.VenuesProductSearchVos>) :
    BaseQuickAdapter<VenuesResultList.VenuesProductSearchVos,
            BaseViewHolder>(R.layout.item_venues_list, mData) {

    override fun convert(holder: BaseViewHolder, item: VenuesResultList.VenuesProductSearchVos) {

        // The price is passed through VerifyUtils.isIntNum before display; the title set on the
        // next line can be replaced later for type 10.
        holder.setText(R.id.tv_price, VerifyUtils.isIntNum(item.price))
        holder.setText(R.id.tv_title, item.title)
        holder.setGone(R.id.tv_je, true)
        holder.setGone(R.id.tv_mei, true)
        holder.setGone(R.id.tv_shi, true)
        holder.setGone(R.id.tv_tao, true)
        // Cleared first because holders are reused; types without a branch here leave it empty.
        holder.setText(R.id.tv_shuliang_banci, "")
        // A type with no branch here, such as 9, ends up with all four tag views hidden and an
        // empty count label.
        when (item.type) {
            1 -> {
                // Each tag view shows when item.tag contains its digit anywhere in the string; for
                // tag "13" the first and third views show and the other two stay hidden.
                holder.setGone(R.id.tv_je, !item.tag.contains("1"))
                holder.setGone(R.id.tv_mei, !item.tag.contains("2"))
                holder.setGone(R.id.tv_shi, !item.tag.contains("3"))
                holder.setGone(R.id.tv_tao, !item.tag.contains("4"))

            }
            2 -> {
                // Types 2 and 3 show tag as a count followed by a fixed suffix, so tag "8" gives
                // "8节课".
                holder.setText(R.id.tv_shuliang_banci, "${item.tag}节课")

            }
            3 -> {

                holder.setText(R.id.tv_shuliang_banci, "${item.tag}节课")
            }
            4 -> {
                if (item.tag == "3") {
                    holder.setText(R.id.tv_shuliang_banci, "充值卡")
                } else {
                    holder.setText(R.id.tv_shuliang_banci, "充值卡")

                }
            }
            5 -> {

                holder.setText(R.id.tv_shuliang_banci, "北美")
            }
            6 -> {

                holder.setText(R.id.tv_shuliang_banci, "入门课")
            }
            7 -> {

                holder.setText(R.id.tv_shuliang_banci, "强基课")
            }
            8 -> {

                holder.setText(R.id.tv_shuliang_banci, "少儿进阶")
            }
            10 -> {

                // Type 10 overrides the title set above with a fixed label.
                holder.setText(R.id.tv_title, "标准体测")

                holder.setText(R.id.tv_shuliang_banci, "7-14岁")
            }
        }

    }
}
