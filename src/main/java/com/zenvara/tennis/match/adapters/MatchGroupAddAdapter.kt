/*
 * Lists a match group's members as plain strings, numbering each row from 1 and marking the first
 * row as leader. mViewType is read on every bind and decides whether the first row also hides its
 * delete and change icons.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class MatchGroupAddAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_match_group_add, mData) {
    //    1查看 2添加 3编辑
    var mViewType = 0

    init {
        addChildClickViewIds(R.id.iv_del, R.id.iv_change, R.id.iv_swipe)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_itemPhone, item)
            .setText(R.id.tv_index, getItemPosition(item).plus(1).toString())
            .setVisible(R.id.iv_leader, getItemPosition(item) == 0)
        // In mode 3 the delete and change views are not touched, so they keep the layout's
        // visibility on every row.
        if (mViewType != 3) {
            holder.setGone(R.id.iv_del, getItemPosition(item) == 0)
                .setGone(R.id.iv_change, getItemPosition(item) == 0)
        }

    }
}
