/*
 * Supplies DragonData rows with the item_dragon_ball layout; convert writes nothing, so each row
 * shows only what the layout itself declares.
 */
package com.zenvara.tennis.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.DragonData

class NewVenuesDragonBallAdapter(mData: MutableList<DragonData>) :
    BaseQuickAdapter<DragonData, BaseViewHolder>(R.layout.item_dragon_ball, mData) {

    override fun convert(holder: BaseViewHolder, item: DragonData) {
    }
}
