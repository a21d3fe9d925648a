/*
 * Renders title-and-icon rows, and shows a cancel action only when the adapter-wide flag isShowAdd
 * is set or when the row is the internal-event entry.
 */
package com.zenvara.tennis.coachtob.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TableBean

class Center1Adapter(mData: MutableList<TableBean>)
    :BaseQuickAdapter<TableBean, BaseViewHolder>(R.layout.item_center,mData){
    /**
     * Read during every bind; after changing it, rows already on screen only update once the
     * adapter is notified of a data change.
     */
    var isShowAdd = false
    init {
        addChildClickViewIds(R.id.tv_cancel)
    }
    override fun convert(holder: BaseViewHolder, item: TableBean) {
        holder.setText(R.id.tv_title, item.title)
        holder.setImageResource(R.id.iv_show, item.img)

        // The title match is exact and case-sensitive; any other title relies on isShowAdd alone.
        if (isShowAdd || item.title.equals("内部赛事")) {
            holder.setGone(R.id.tv_cancel, false)

        } else {
            holder.setGone(R.id.tv_cancel, true)
        }
    }
}
