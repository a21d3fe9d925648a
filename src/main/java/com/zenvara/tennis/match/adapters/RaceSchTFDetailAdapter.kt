/*
 * Lists rounds as expandable rows, each holding a nested RecyclerView of RaceTFDataAdapter rows
 * filled from that round's detailList. Every bind builds a fresh nested adapter and layout manager
 * and copies isOrganizer into it, so isOrganizer must be set before rows bind. Taps on four child
 * views inside the nested rows go to ClickListenerInterface with the round's index and the nested
 * row's index.
 */
package com.zenvara.tennis.match.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RaceDetailList
import com.syvolio.man.utils.VerifyUtils

class RaceSchTFDetailAdapter(data: MutableList<RaceDetailList>)
    : BaseQuickAdapter<RaceDetailList, BaseViewHolder>(R.layout.item_race_sch_detail_tf, data) {

    /**
     * This value is copied into each nested adapter when its row binds, and it stays -1 until a
     * host sets it.
     */
    var isOrganizer: Int = -1

    private var clickListenerInterface: ClickListenerInterface? = null
    override fun convert(helper: BaseViewHolder, item: RaceDetailList) {
        // The first row gets a height of 1 pixel, so it is effectively invisible; every other row
        // wraps its content.
        helper.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (getItemPosition(item) === 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT)
        val ivArrow = helper.getView<ImageView>(R.id.iv_itemArrow)
        val rvList = helper.getView<RecyclerView>(R.id.rv_itemList)
        // The arrow turns one way when open and the opposite way when closed, and the nested list
        // is hidden while the row is closed.
        if (item.isOpen) {
            ivArrow.rotation = -90f
        }else {
            ivArrow.rotation = 90f
        }
        helper.setGone(R.id.rv_itemList, !item.isOpen)
        val adapter = RaceTFDataAdapter(ArrayList())
        adapter.isOrganizer = isOrganizer
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(context)
        adapter.viewType = 1
        adapter.setList(item.detailList)

        helper.setText(R.id.tv_itemRoundName, "第" + VerifyUtils.num2String(item.round) + "轮")
        // The round's index is looked up with getItemPosition at tap time, so it follows the
        // round's current place in data; position is the nested row's index.
        adapter.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.iv_roundAHead->{
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doHeadAView(getItemPosition(item), position)
                    }
                }
                R.id.iv_roundBHead->{
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doHeadBView(getItemPosition(item), position)
                    }
                }
                R.id.ll_points->{
                    // Taps on ll_points are dropped when the nested row's competitionType, reached
                    // through its A side, equals 3; other types reach doView.
                    if (adapter.getItem(position).aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3)
                        return@setOnItemChildClickListener
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doView(getItemPosition(item), position)
                    }
                }
                R.id.tv_itemEdit->{
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doEdit(getItemPosition(item), position)
                    }
                }
            }
        }
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        this.clickListenerInterface = clickListener
    }

    /**
     * In every callback, position is the round row in this adapter and itemPosition is the row
     * inside that round's nested list.
     */
    interface ClickListenerInterface {
        fun doView(position: Int, itemPosition: Int)

        fun doEdit(position: Int, itemPosition: Int)

        fun doHeadAView(position: Int, itemPosition: Int)

        fun doHeadBView(position: Int, itemPosition: Int)
    }
}
