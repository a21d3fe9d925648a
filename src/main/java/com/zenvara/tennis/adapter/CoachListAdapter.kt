/*
 * Binds each coach entry to a row with logo, name and address, fetching the views by id on every
 * bind.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CoachList
import com.zenvara.tennis.coach.util.GlideUtils

class CoachListAdapter(mData: MutableList<CoachList>) : BaseQuickAdapter<CoachList, BaseViewHolder>(R.layout.item_coach_lists, mData) {

    override fun convert(holder: BaseViewHolder, item: CoachList) {
        val image_logo = holder.getView<ImageView>(R.id.image_logo)
        val tv_name = holder.getView<TextView>(R.id.tv_name)
        val tv_address = holder.getView<TextView>(R.id.tv_address)
        // Image loading goes to GlideUtils with the adapter's context and the logo value as given.
        GlideUtils.setImg(context, item.logo, image_logo)
        tv_name.text = item.name
        tv_address.text = item.address
    }
}
