/*
 * Shows one expandable row per group, and an open row fills its own RaceXZItemAdapter with the
 * group's teams and a square grid of numbered placeholder cells. Tapping a cell's iv_itemChange
 * toggles the isChange flag of the team for that cell's column position. Each selection is
 * recorded in mChangeList, which all rows share, and the whole list is passed to the listener
 * after every toggle. mAdapters must already hold an item adapter for every row index before
 * convert runs.
 */
package com.zenvara.tennis.match.adapters

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ChangeBean
import com.zenvara.tennis.bean.GroupListChangeBean
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.VerifyUtils

class RaceXZAdapter(mData: MutableList<GroupListChangeBean>) :
    BaseQuickAdapter<GroupListChangeBean, BaseViewHolder>(R.layout.item_race_xz, mData) {
    private var clickListenerInterface: ClickListenerInterface? = null
    /**
     * Indexed by row position and never grown here, so the caller must fill it with at least one
     * item adapter per row.
     */
    val mAdapters = ArrayList<RaceXZItemAdapter>()
    /**
     * Current selections across all groups, each holding row position, team index and cell index;
     * checked by every row's click handler to limit selections.
     */
    val mChangeList = ArrayList<ChangeBean>()

    /**
     * 两两交换
     */

    override fun convert(helper: BaseViewHolder, s: GroupListChangeBean) {
        val rv_itemXZList = helper.getView<RecyclerView>(R.id.rv_itemXZList)
        val iv_itemArrow = helper.getView<ImageView>(R.id.iv_itemArrow)

        if (s.isOpen) {
            iv_itemArrow.rotation = (-90).toFloat()
        } else {
            iv_itemArrow.rotation = 90f
        }
        helper.setGone(R.id.rv_itemXZList, !s.isOpen)
        // group is 1-based, so group 1 takes the first entry of getGroupName().
        helper.setText(R.id.tv_itemRoundName, VerifyUtils.getGroupName()[s.group - 1] + "组")

        if (s.isOpen && s.teamList != null) {
            val size = s.teamList.size
            mAdapters[getItemPosition(s)].groupName = VerifyUtils.getGroupName()[s.group - 1]

            mAdapters[getItemPosition(s)].teamList.clear()
            mAdapters[getItemPosition(s)].teamList.addAll(s.teamList)
            // A grid for size teams has size+1 spans, so it is square: 3 teams give 4 spans and
            // the loop below adds cells "1" to "16".
            rv_itemXZList.layoutManager = GridLayoutManager(context, size + 1, RecyclerView.HORIZONTAL, false)
            rv_itemXZList.adapter = mAdapters[getItemPosition(s)]
            mAdapters[getItemPosition(s)].data.clear()
            for (i in 1..(size + 1) * (size + 1)) {
                mAdapters[getItemPosition(s)].data.add(i.toString())
            }
            mAdapters[getItemPosition(s)].notifyDataSetChanged()

            // Re-set on each bind so the handler captures the row's current bean s.
            mAdapters[getItemPosition(s)].setOnItemChildClickListener { adapter, view, index ->

                //x  index/(size+1)
                //z  index%(size+1)
                var x = index / (s.teamList.size + 1)
                // z is the cell's position within its span group, and column z maps to
                // teamList[z-1]: with 3 teams, index 9 gives z = 9 % 4 = 1, so teamList[0].
                var z = index % (s.teamList.size + 1)

                if (view.id == R.id.iv_itemChange) {

                    // Once two teams are held, only an already selected team can be tapped again,
                    // which deselects it.
                    if (mChangeList.size == 2
                        && mAdapters[getItemPosition(s)].teamList[z - 1].isChange == false) {
                        return@setOnItemChildClickListener
                    }
                    // A group may hold only one selection, so if this row already has one, only a
                    // selected team can be toggled.
                    for (item in mChangeList) {
                        if (item.adapterPosition == getItemPosition(s)) {
                            if (mAdapters[getItemPosition(s)].teamList[z - 1].isChange == false) {
                                return@setOnItemChildClickListener
                            }
                        }
                    }
                    mAdapters[getItemPosition(s)].teamList[z - 1].isChange = !mAdapters[getItemPosition(s)].teamList[z-1].isChange
                    // Only the tapped cell is redrawn, not the whole grid.
                    mAdapters[getItemPosition(s)].notifyItemChanged(index)

                    if (mAdapters[getItemPosition(s)].teamList[z-1].isChange) {
                        mChangeList.add(ChangeBean(getItemPosition(s), z - 1, index))
                    } else {
                        mChangeList.remove(ChangeBean(getItemPosition(s), z - 1, index))
                    }
                    Logger.json(GsonUtils.toJson(mChangeList))
                    // The full list goes to the listener after every select or deselect.
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doChange(mChangeList)
                    }
                }
            }
        }
    }

    fun setClickListener(clickListenerInterface: ClickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface
    }

    interface ClickListenerInterface {
        fun doChange(changeList:ArrayList<ChangeBean>)
    }

    init {
        // Registers the row header so taps on it reach this outer adapter's item child click
        // listener.
        addChildClickViewIds(R.id.rl_itemTopView)
    }
}
