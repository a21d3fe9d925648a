package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.TiceData

class NewVenuesTiCeAdapter(mData: MutableList<TiceData>) :
    BaseQuickAdapter<TiceData, BaseViewHolder>(R.layout.item_tice, mData) {

    override fun convert(holder: BaseViewHolder, item: TiceData) {
        val ivImg = holder.getView<ImageView>(R.id.iv_img)
        // iverticalImg goes to setImageResource, so it is used as a drawable resource id, not a
        // URL.
        ivImg.setImageResource(item.iverticalImg)


    }
}
