/*
 * Fills item_popu_window rows of a popup list with a title, an icon when img is not null, and a
 * divider that is hidden only on the final position.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.bean.PopuBean

class PopuListAdapter(mData: MutableList<PopuBean>) :
    BaseQuickAdapter<PopuBean, BaseViewHolder>(R.layout.item_popu_window, mData) {

    override fun convert(holder: BaseViewHolder, item: PopuBean) {
        holder.setText(R.id.title, item.title)
        if (item.img != null) {
            holder.setImageResource(R.id.image, item.img!!)
        }
        // With three rows, itemCount is 3, so only position 2 hides its line. The else branch
        // restores the line on row views that were recycled from the last position.
        if (getItemPosition(item) == itemCount - 1) {
            holder.setVisible(R.id.item_line, false)
        } else {
            holder.setVisible(R.id.item_line, true)
        }

    }


}
