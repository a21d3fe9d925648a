/*
 * Renders one collapsible round per RaceDetailList item, and each round holds two nested lists: a
 * RaceTTDataAdapter with the round's matches and a RaceTTLineAdapter with one entry per pair of
 * matches. On every bind the outer adapter's isOrganizer is copied into the inner data adapter.
 * Child clicks from the inner adapter are forwarded to ClickListenerInterface with both the
 * round's position and the match's position.
 */
package com.zenvara.tennis.match.adapters

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RaceDetailList
import com.syvolio.man.utils.VerifyUtils

class RaceSchTTDetailAdapter(mData: MutableList<RaceDetailList>) :
    BaseQuickAdapter<RaceDetailList, BaseViewHolder>(R.layout.item_race_sch_detail, mData) {

    /**
     * Null until setClickListener is called, and the safe calls below make forwarded clicks do
     * nothing before then.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    /** 1主办方，0其他 */
    var isOrganizer: Int = 0

    init {
        // Makes taps on the round header reach a child-click listener set on this adapter.
        addChildClickViewIds(R.id.rl_itemTopView)
        isOrganizer = -1
    }

    override fun convert(holder: BaseViewHolder, item: RaceDetailList) {
        val view = holder.itemView
        // 首项只保留1像素高度
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            if (this.getItemPosition(item) == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Set on every bind because rows are recycled; without it, a view first used at position 0
        // would keep its 1-pixel height at other positions.
        view.layoutParams = layoutParams

        val ivListArrow: ImageView = holder.getView(R.id.iv_itemArrow)
        val rvList: RecyclerView = holder.getView(R.id.rv_itemList)
        val rvListLine: RecyclerView = holder.getView(R.id.rv_itemListLine)

        // Open rounds turn the arrow to -90 degrees and show sl_itemContent, while closed rounds
        // use 90 degrees and hide it.
        if (item.isOpen) {
            ivListArrow.rotation = -90f
        } else {
            ivListArrow.rotation = 90f
        }
        holder.setGone(R.id.sl_itemContent, !item.isOpen)
        // Fresh child adapters are built on each bind, so nested data and settings are not carried
        // over from a recycled row.
        val raceTTDataAdapter = RaceTTDataAdapter(arrayListOf())
        val raceTTLineAdapter = RaceTTLineAdapter(arrayListOf())
        raceTTDataAdapter.isOrganizer = isOrganizer
        rvList.adapter = raceTTDataAdapter
        rvList.layoutManager = LinearLayoutManager(context)
        rvListLine.adapter = raceTTLineAdapter
        rvListLine.layoutManager = LinearLayoutManager(context)


        // viewType and isOrganizer are set before setList so the first binding of the match rows
        // already uses them.
        raceTTDataAdapter.viewType = 1
        raceTTDataAdapter.setList(item.detailList)
        val lineData = ArrayList<String>()
        // One line entry per pair of matches, rounded up: 5 matches give 5/2 + 5%2 = 3 entries,
        // and isLastLine becomes true because the last pair holds a single match.
        for (i in 1..raceTTDataAdapter.data.size / 2 + raceTTDataAdapter.data.size % 2) {
            lineData.add("$i")
        }
        raceTTLineAdapter.setList(lineData)
        raceTTLineAdapter.isLastLine = raceTTDataAdapter.data.size % 2 == 1
        holder.setText(R.id.tv_itemRoundName, "第" + VerifyUtils.num2String(item.round) + "轮")
        raceTTDataAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_itemChangeA, R.id.iv_itemChangeB -> {
                }
                R.id.ll_points -> {
                    // Taps on the points block are dropped for competitionType 3, which
                    // RaceTTDataAdapter shows with aTotal/bTotal instead of aScore/bScore.
                    if (raceTTDataAdapter.data[position].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3) {
                        return@setOnItemChildClickListener
                    }
                    // getItemPosition(item) looks up the round's index when the tap happens, not
                    // when the row was bound.
                    clickListenerInterface?.doView(getItemPosition(item), position)
                }
                R.id.iv_head_a_userImage -> {
                    clickListenerInterface?.doHeadAView(getItemPosition(item), position)
                }
                R.id.iv_head_b_userImage -> {
                    clickListenerInterface?.doHeadBView(getItemPosition(item), position)
                }
                R.id.iv_itemEdit -> {
                    clickListenerInterface?.doEdit(getItemPosition(item), position)
                }
                else -> {

                }
            }
        }
    }

    interface ClickListenerInterface {
        fun doView(position: Int,itemPosition: Int)
        fun doHeadAView(position: Int, itemPosition: Int)
        fun doHeadBView(position: Int, itemPosition: Int)
        fun doEdit(position: Int,itemPosition: Int)
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        clickListenerInterface = clickListener
    }
}
