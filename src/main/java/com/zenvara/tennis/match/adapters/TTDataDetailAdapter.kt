/*
 * Renders one row per string item, but each row's content comes from `dataList` at the same
 * position, so the two lists act as parallel arrays. `convert` first resets every toggled view to
 * a default state, because view holders are reused. Rows past the end of `dataList`, or whose
 * entry is null, keep those defaults with only a few visibility changes. Rows without a `win`
 * value show either an edit icon or the type view, depending on `isOrganizer`. Rows with a result
 * show both scores and style the winning side.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.Color
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CompetitionVsSimpleVo

class TTDataDetailAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_match_tt_data, mData
    ) {
    /**
     * Indexed by adapter position: entry i describes row i, and rows at or past its size are
     * placeholders. It must be filled before the rows are bound, or every row renders as a
     * placeholder.
     */
    var dataList = ArrayList<CompetitionVsSimpleVo>()
    /**
     * A value of 1 shows `iv_typeEdit` on rows without a result; any other value shows
     * `ll_typeView` instead.
     */
    var isOrganizer = 0

    init {
        // Child clicks are reported only for `ll_edit`, which `convert` shows just on rows that
        // have a `dataList` entry.
        addChildClickViewIds(R.id.ll_edit)
    }


    override fun convert(holder: BaseViewHolder, item: String) {
        val position = getItemPosition(item)
        // Only the last row gets 15dp of right padding. With 5 items, position 4 gets it and
        // positions 0 to 3 get 0.
        holder.itemView.setPadding(
            0,
            0,
            if (position == data.size - 1) SizeUtils.dp2px(15f) else 0,
            0
        )
        // These defaults undo whatever a reused holder showed last, such as a win icon or the
        // score block.
        holder.setGone(R.id.tv_itemTop, true)
        holder.setGone(R.id.tv_itemBottom, true)
        holder.setGone(R.id.iv_itemChangeA, true)
        holder.setGone(R.id.iv_itemChangeB, true)
        holder.setGone(R.id.ll_aView, false)
        holder.setGone(R.id.ll_bView, false)

        holder.setGone(R.id.iv_itemWinA, true)
        holder.setGone(R.id.iv_itemWinB, true)

        holder.setGone(R.id.ll_typeView, true)
        holder.setGone(R.id.iv_typeEdit, true)
        holder.setGone(R.id.ll_typeScore, true)
        // Example with `dataList.size` of 3: positions 0 to 2 show `ll_empty` and `ll_edit` and
        // hide `ll_info`, while position 3 and later show `ll_info` and hide the other two. An
        // empty `dataList` gives -1 here, so every row takes the second form.
        holder.setGone(R.id.ll_empty, position > dataList.size - 1)
        holder.setGone(R.id.ll_edit, position > dataList.size - 1)
        holder.setGone(R.id.ll_info, position <= dataList.size - 1)

        // The neutral backgrounds and text colours are set on every bind, so a row without a
        // result never keeps the grey loser styling.
        holder.setBackgroundResource(R.id.ll_aView, R.drawable.shape_white_top_bg)
        holder.setBackgroundResource(R.id.ll_bView, R.drawable.shape_white_bottom_bg)

        holder.setTextColor(R.id.tv_itemNameA, Color.parseColor("#585858"))
        holder.setTextColor(R.id.tv_itemNameB, Color.parseColor("#585858"))

        // Rows with no `dataList` entry stop here with the defaults above.
        if (position > dataList.size - 1)
            return
        // A null entry shows `ll_info` and hides `ll_edit`, and sets no names or scores.
        if (dataList[position] == null) {
            holder.setGone(R.id.ll_info, false)
            holder.setGone(R.id.ll_edit, true)
            return
        }
        // A null or empty `win` means no result: both names get a 12dp left inset and the score
        // block stays hidden.
        if (dataList[position]?.win.isNullOrEmpty()) {
            holder.getView<TextView>(R.id.tv_itemNameB).setPadding(
                SizeUtils.dp2px(12f),
                0, 0, 0
            )
            holder.getView<TextView>(R.id.tv_itemNameA).setPadding(
                SizeUtils.dp2px(12f),
                0, 0, 0
            )
            if (isOrganizer == 1)
                holder.setGone(R.id.iv_typeEdit, false)
            else
                holder.setGone(R.id.ll_typeView, false)
        } else {
            holder.getView<TextView>(R.id.tv_itemNameB).setPadding(0, 0, 0, 0)
            holder.getView<TextView>(R.id.tv_itemNameA).setPadding(0, 0, 0, 0)
            holder.setGone(R.id.ll_typeScore, false)
            holder.setText(R.id.tv_aScore, dataList[position]?.aScore.toString())
            holder.setText(R.id.tv_bScore, dataList[position]?.bScore.toString())
            // Only the exact string "1" marks side A as the winner. Any other non-empty value,
            // such as "2", takes the else branch, which greys side A and marks side B.
            if (dataList[position]?.win == "1") {
                holder.setBackgroundResource(R.id.ll_aView, R.drawable.shape_white_top_bg)
                holder.setBackgroundResource(R.id.ll_bView, R.drawable.shape_match_gray_bottom_bg_e4)

                holder.setTextColor(R.id.tv_itemNameA, Color.parseColor("#585858"))
                holder.setTextColor(R.id.tv_itemNameB, Color.parseColor("#A8A8A8"))

                // `setVisible` is used rather than `setGone`, so the loser's win icon stays
                // hidden.
                holder.setVisible(R.id.iv_itemWinA, true)
                holder.setVisible(R.id.iv_itemWinB, false)
            } else {
                holder.setBackgroundResource(R.id.ll_aView, R.drawable.shape_match_gray_top_bg_e4)
                holder.setBackgroundResource(R.id.ll_bView, R.drawable.shape_white_bottom_bg)

                holder.setTextColor(R.id.tv_itemNameA, Color.parseColor("#A8A8A8"))
                holder.setTextColor(R.id.tv_itemNameB, Color.parseColor("#585858"))

                holder.setVisible(R.id.iv_itemWinA, false)
                holder.setVisible(R.id.iv_itemWinB, true)
            }
        }
        holder.setText(R.id.tv_itemNameA, dataList[position]?.ateam)
        // A null or empty `bteam` is shown as "N/A", while `ateam` is set as it comes.
        if (dataList[position]?.bteam.isNullOrEmpty()) {
            holder.setText(R.id.tv_itemNameB, "N/A")
        } else {
            holder.setText(R.id.tv_itemNameB, dataList[position]?.bteam)
        }
    }
}
