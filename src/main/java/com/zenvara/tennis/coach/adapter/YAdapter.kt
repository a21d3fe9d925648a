/*
 * Fills each item_y row's tvYName with the first five characters of its string, through
 * BaseQuickAdapter's convert callback.
 */
package com.zenvara.tennis.coach.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class YAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_y, mData) {


    override fun convert(helper: BaseViewHolder, item: String) {
        var tvYName = helper.getView<TextView>(R.id.tvYName)
        // A string shorter than five characters makes substring throw.
        tvYName.text = item.substring(0,5)
    }

}
