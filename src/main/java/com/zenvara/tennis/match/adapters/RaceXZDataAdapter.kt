/*
 * Shows expandable group rows of match results. Row 0 is shrunk to a height of 1 and left unbound.
 * Every other row binds its prebuilt RaceXZDetailItemAdapter with the group's vsList and a square
 * grid of placeholder cells sized from that adapter's personList. A cell tap is decoded into two
 * person ids, matched to a vs entry by getVSPosition and forwarded to ClickListenerInterface as a
 * view, edit or header action. updateUI later swaps one row's match list without rebinding the
 * outer row.
 */
package com.zenvara.tennis.match.adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.bean.VSSearchBean
import com.syvolio.man.utils.VerifyUtils

class RaceXZDataAdapter(mData: MutableList<GroupListBean>) :
    BaseQuickAdapter<GroupListBean, BaseViewHolder>(R.layout.item_race_xz, mData) {


    private var clickListenerInterface: ClickListenerInterface? = null

    /**
     * Indexed by row position, including row 0. It must be filled beforehand, and each adapter's
     * personList must already be set, because grid size is read from it.
     */
    val itemAdapters = ArrayList<RaceXZDetailItemAdapter>()

    override fun convert(helper: BaseViewHolder, s: GroupListBean) {

        // Row 0 gets a height of 1 and returns before any binding, so convert never reads
        // itemAdapters[0], though indexes still line up with rows.
        helper.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (getItemPosition(s) == 0) 1 else ViewGroup.LayoutParams.WRAP_CONTENT)
        if (getItemPosition(s) == 0) {
            return
        }

        val adapter = itemAdapters[getItemPosition(s)]

        val rv_itemXZList = helper.getView<RecyclerView>(R.id.rv_itemXZList)
        val iv_itemArrow = helper.getView<ImageView>(R.id.iv_itemArrow)

        if (s.isOpen) {
            iv_itemArrow.rotation = (-90).toFloat()
        } else {
            iv_itemArrow.rotation = 90f
        }
        helper.setGone(R.id.rv_itemXZList, !s.isOpen)
        helper.setText(R.id.tv_itemRoundName, VerifyUtils.getGroupName()[s.group - 1] + "组")

        // The match list is replaced on every bind so it reflects the current bean.
        adapter.vsSearchList.clear()
        adapter.vsSearchList.addAll(s.vsList)

        // Grid size comes from personList, not from the bean: 4 persons give 5 spans and 25 cells.
        var size = adapter.personList.size
        rv_itemXZList.adapter = adapter
        rv_itemXZList.layoutManager = GridLayoutManager(context, size + 1, RecyclerView.HORIZONTAL, false)
        adapter.groupName = VerifyUtils.getGroupName()[s.group - 1]
        adapter.data.clear()
        for (i in 1..(size + 1) * (size + 1)) {
            adapter.data.add(i.toString())
        }
        adapter.notifyDataSetChanged()
        // Re-set on each bind so the handler captures this row's bean and adapter.
        adapter.setOnItemChildClickListener { _, view, index ->
            //x  index/(size+1)
            //z  index%(size+1)
            var x = index / (adapter.personList.size + 1)
            var z = index % (adapter.personList.size+1)
            if (view.id == R.id.ll_points) {
                var vsSearchList = adapter.vsSearchList
                val aId = adapter.personList[x - 2].id
                // Person indexes come from the cell index: with 4 persons, index 13 gives x = 2
                // and z = 3, so aId is personList[0] and bId is personList[2].
                val bId = adapter.personList[z - 1].id

                // Taps on a match whose competitionType is 3 are ignored for viewing.
                if (vsSearchList[getVSPosition(aId,bId,adapter.vsSearchList)].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.competitionOrderSearchVo.competitionSearchVo.ballSearchVo.competitionType == 3) {
                    return@setOnItemChildClickListener
                }
                if (clickListenerInterface != null) {
                    // Passes the outer row position, the match index within vsSearchList and the
                    // id of the person for the cell's z position.
                    clickListenerInterface!!.doView(getItemPosition(s), getVSPosition(adapter.personList[x - 2].id,adapter.personList[z - 1].id,adapter.vsSearchList),adapter.personList[z - 1].id)
                }
            } else if (view.id == R.id.ll_itemEdit) {
                if (clickListenerInterface != null) {
                    clickListenerInterface!!.doEdit(getItemPosition(s), getVSPosition(adapter.personList[x - 2].id,adapter.personList[z - 1].id,adapter.vsSearchList),adapter.personList[z - 1].id)
                }
            } else if (view.id == R.id.rl_itemTopView){
                if (clickListenerInterface != null) {
                    // Passes the inner adapter and the person index z-1 for the tapped header
                    // cell.
                    clickListenerInterface!!.doHeadView(adapter,z - 1)
                }
            }
        }
    }

    /**
     * position is the outer row index; only that row's inner adapter is refreshed, with its grid
     * cells left as they are.
     */
    fun updateUI(position: Int, data: List<VSSearchBean>) {
        itemAdapters[position].vsSearchList.clear()
        itemAdapters[position].vsSearchList.addAll(data)
        itemAdapters[position].notifyDataSetChanged()
    }

    /**
     * 根据a,b战队id查找对阵的位置
     * @param aId 固定队伍id
     * @param bId 另一队伍id
     * @param list 查找列表的对战关系
     * @return 对阵的位置，未找到返回-1
     */
    private fun getVSPosition(aId: String?, bId: String?, list: List<VSSearchBean>): Int {
        // Either id may appear on either side, so the pairs (A,B) and (B,A) find the same match,
        // and the first matching entry is returned.
        for ((index,vs) in list.withIndex()) {
            if ((aId == vs.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id
                || aId == vs.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                && (bId == vs.aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id
                        || bId == vs.bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)) {
                return index
            }
        }
        return -1
    }

    fun setClickListener(clickListenerInterface: ClickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface
    }

    interface ClickListenerInterface {
        fun doView(itemPosition: Int, vsPosition: Int, leftId: String)
        fun doEdit(itemPosition: Int, vsPosition: Int, leftId: String)
        fun doHeadView(itemAdapter: RaceXZDetailItemAdapter,position: Int)
    }

    init {
        // Registers the row header so taps on it reach this outer adapter's item child click
        // listener.
        addChildClickViewIds(R.id.rl_itemTopView)
    }
}
