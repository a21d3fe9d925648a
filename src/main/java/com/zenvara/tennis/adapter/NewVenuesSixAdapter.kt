/*
 * Binds ChildrenClass3SearchVo items into item_six_v, choosing title and lesson-count badge by
 * type. Types 6 and 7 show the address and a badge built from max. Every other type hides the
 * badge and shows the name. The image and price are filled for every type.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.ChildrenClass3SearchVo
import com.syvolio.man.utils.VerifyUtils

/**
 * 按组件类型显示不同的样式
 */
class NewVenuesSixAdapter(mData: MutableList<ChildrenClass3SearchVo>) :
    BaseQuickAdapter<ChildrenClass3SearchVo, BaseViewHolder>(R.layout.item_six_v, mData) {

    override fun convert(holder: BaseViewHolder, item: ChildrenClass3SearchVo) {

        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)

        // Example: type 6 with max 10 gives the address as title and a badge of "10节课"; type 1
        // hides tv_class_big and uses name.
        if (item.type == 6 || item.type == 7) {
            holder.setText(R.id.tv_title, item.address)
            GlideUtils.setImgCricle2(context, item.img, ivImg, 4)
            // Visibility is set in both branches because holders are reused. A badge shown for one
            // row must be hidden again when the holder is rebound to another type.
            holder.setGone(R.id.tv_class_big, false)
            holder.setText(R.id.tv_class_big, "${item.max}节课")
        } else {
            holder.setGone(R.id.tv_class_big, true)
            GlideUtils.setImgCricle2(context, item.img, ivImg, 4)

            if (item.content.isNotEmpty()) {
                holder.setText(R.id.tv_title, "${item.name}")
            } else {
                holder.setText(R.id.tv_title, item.name)
            }
        }



        // VerifyUtils.isIntNum turns the numeric price into the displayed text.
        tvPrice.text = VerifyUtils.isIntNum(item.price)


    }
}
