/*
 * Binds a list of strings to rows that only toggle two divider views; the string values themselves
 * are not shown.
 */
package com.zenvara.tennis.match.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R

class RaceTTLineAdapter(mData: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_race_tt_line, mData
) {
    var isLastLine = false

    override fun convert(helper: BaseViewHolder, s: String) {
        // When isLastLine is true, the final row shows view_lastLine and hides view_centerLine;
        // every other row shows view_centerLine and hides view_lastLine.
        helper.setGone(
            R.id.view_lastLine,
            !isLastLine || getItemPosition(s) != data.size - 1
        )
        helper.setGone(R.id.view_centerLine, isLastLine && getItemPosition(s) == data.size - 1)
    }
}
