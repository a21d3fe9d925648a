/*
 * Binds each race schedule row in a BaseQuickAdapter list: it shows a format label, the race name
 * and a status tag, and for organizers a swipe-out menu of actions. convert reads isOrganizer and
 * the row's state to choose which menu buttons appear. It then wires clicks that close the menu
 * before passing the row's index to the listener set through setClickListener. Because convert
 * reads isOrganizer at bind time, a change to it only shows once rows are bound again.
 */
package com.syvolio.man.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RaceSchListRow
import com.syvolio.man.widget.SwipeMenuView

class RaceScheduleListAdapter(mData: MutableList<RaceSchListRow>) :
    BaseQuickAdapter<RaceSchListRow, BaseViewHolder>(R.layout.item_race_list, mData) {

    /**
     * Stays null until setClickListener is called; while null, the row and button clicks only
     * close the swipe menu.
     */
    private var clickListenerInterface: ClickListenerInterface? = null
    /**
     * Only the value 1 turns on organizer controls; the default -1 and any other value give the
     * read-only row.
     */
    var isOrganizer = -1

    override fun convert(holder: BaseViewHolder, item: RaceSchListRow) {
        val swipeView = holder.getView<SwipeMenuView>(R.id.sw_view)
        val moreLesson = holder.getView<ImageView>(R.id.iv_moreLesson)

        val rule = item.rule
        // Any rule other than 1, 2 or 3 leaves the label empty rather than hiding it.
        val ruleName = when (rule) {
            1 -> {
                "同分赛"
            }
            2 -> {
                "淘汰赛"
            }
            3 -> {
                "小组赛"
            }
            else -> {
                ""
            }
        }
        holder.setText(R.id.tv_rule,ruleName)

        holder.setText(R.id.tv_itemRaceName, item.name)

        // States 1 to 5 get the green in-progress tag, state 6 gets the grey finished tag, and any
        // other state hides the tag entirely.
        when (item.state) {
            in 1..5 -> {
                holder.setText(R.id.tv_state, "进行中")
                holder.setTextColor(R.id.tv_state, Color.WHITE)
                holder.setBackgroundResource(R.id.tv_state, R.drawable.bg_33cc33_2)
                holder.setGone(R.id.tv_state, false)
            }

            6 -> {
                holder.setText(R.id.tv_state, "已结束")
                holder.setBackgroundResource(R.id.tv_state, R.drawable.bg_f8f8f8_2)
                holder.setTextColor(R.id.tv_state, Color.parseColor("#A8A8A8"))
                holder.setGone(R.id.tv_state, false)
            }
            else -> {
                holder.setGone(R.id.tv_state, true)
            }
        }

        // Swiping and the more button exist only for organizers; the other rows keep swipe
        // disabled so the action buttons cannot be reached.
        if (isOrganizer == 1) {
            swipeView.setSwipeEnable(true)
            holder.setGone(R.id.rl_moreLesson, false)
            // The buttons split at state 4. For example, state 3 shows edit and delete and hides
            // next, while state 5 or 6 shows only next.
            holder.setGone(R.id.btn_next, item.state <= 4)
            holder.setGone(R.id.btn_edit, item.state > 4)
            holder.setGone(R.id.btn_delete, item.state > 4)
        } else {
            swipeView.setSwipeEnable(false)
            holder.setGone(R.id.rl_moreLesson, true)
        }
        swipeView.setIos(true).setLeftSwipe(true)
        // Receives true when the menu opens and false when it closes; it swaps the switch icon and
        // the button background to match.
        swipeView.setOnOpenListener {
            if (it) {
                holder.setBackgroundColor(R.id.rl_moreLesson, Color.parseColor("#D0D0D0"))
                moreLesson.setImageResource(R.mipmap.icon_race_switch_open)
            } else {
                moreLesson.setImageResource(R.mipmap.icon_switch_race_close)
                holder.setBackgroundResource(
                    R.id.rl_moreLesson,
                    R.drawable.shape_race_schedule_switch
                )
            }

        }
        holder.getView<RelativeLayout>(R.id.rl_moreLesson).setOnClickListener {
            ToastUtils.make().setBgColor(0).show("  ")
            swipeView.smoothExpand()
        }
        holder.getView<TextView>(R.id.btn_delete).setOnClickListener {
            swipeView.smoothClose()
            // The index is looked up when the click fires, not captured at bind time, so it
            // follows the item after rows are inserted or removed.
            clickListenerInterface?.doDelete(getItemPosition(item))
        }
        holder.getView<TextView>(R.id.btn_edit).setOnClickListener {
            swipeView.smoothClose()
            clickListenerInterface?.doEdit(getItemPosition(item))
        }
        holder.getView<TextView>(R.id.btn_next).setOnClickListener {
            swipeView.smoothClose()
            clickListenerInterface?.doNext(getItemPosition(item))
        }
        holder.getView<LinearLayout>(R.id.ll_root_view).setOnClickListener {
            swipeView.smoothClose()
            clickListenerInterface?.doView(getItemPosition(item))
        }
    }

    /**
     * Each callback receives the adapter index of the clicked row.
     */
    interface ClickListenerInterface {
        fun doDelete(position: Int)

        fun doNext(position: Int)
        fun doEdit(position: Int)

        fun doView(position: Int)
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        this.clickListenerInterface = clickListener
    }
}
