/*
 * Shows each study process as a swipeable row with title and description, plus buttons to move it
 * down, move it up, delete it or edit it. Every bind re-attaches the click handlers and looks the
 * item up in data when clicked, so the handlers use its current index even after earlier moves.
 * The move buttons reorder data and notify RecyclerView here, while delete and edit only report
 * the index to the listener set through setClickListener. The swipe menu's open listener swaps the
 * switch icon and background between the open and closed looks.
 */
package com.syvolio.man.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.StudyProcessSimpleVo
import com.syvolio.man.widget.SwipeMenuView
import java.util.Collections

/**
 * The list passed in becomes the adapter's data, and the move buttons swap entries in it in place.
 */
class MyTeachPlanEditDetailAdapter(mData: MutableList<StudyProcessSimpleVo>) :
    BaseQuickAdapter<StudyProcessSimpleVo, BaseViewHolder>(
        R.layout.item_teach_edit_detail, mData
    ) {

    override fun convert(
        holder: BaseViewHolder,
        item: StudyProcessSimpleVo
    ) {
        val swipeMenuView = holder.getView<SwipeMenuView>(R.id.sw_view)
        val ivSwitch = holder.getView<ImageView>(R.id.iv_moreLesson)
        holder.setText(R.id.tv_title,item.name)
        holder.setText(R.id.tv_content,item.discription)
        // Tapping the switch area expands the menu by code; the open listener then applies the
        // open look.
        swipeMenuView.setIos(true).setLeftSwipe(true)
        holder.getView<RelativeLayout>(R.id.rl_moreLesson).setOnClickListener {
            ToastUtils.make().setBgColor(Color.TRANSPARENT).show("  ")
            swipeMenuView.smoothExpand()
        }

        holder.getView<TextView>(R.id.btn_down).setOnClickListener {

            // Stops on the last row, e.g. with 4 items and the item at index 3: 3 + 1 = 4 > 3, so
            // only the toast shows.
            if (getItemPosition(item) + 1 > data.size - 1) {
                ToastUtils.showShort("已经到底了")
                return@setOnClickListener
            }

            // Both calls get their indices before the swap runs, e.g. index 2 gives
            // notifyItemMoved(2, 3) and then swap(2, 3).
            notifyItemMoved(getItemPosition(item), getItemPosition(item) + 1)
            Collections.swap(data, getItemPosition(item), getItemPosition(item) + 1)

            // The swap has already run, so this lookup returns the new index, e.g. 3 in the
            // example above.
            clickListenerInterface?.doDown(getItemPosition(item))

        }


        holder.getView<TextView>(R.id.btn_up).setOnClickListener {
            //在第一位置
            if (getItemPosition(item) - 1 < 0) {
                ToastUtils.showShort("已经到顶了")
                return@setOnClickListener
            }
            // Mirrors the move-down steps, e.g. index 2 gives notifyItemMoved(2, 1), swap(2, 1),
            // then doUp(1).
            notifyItemMoved(getItemPosition(item), getItemPosition(item) - 1)
            Collections.swap(data, getItemPosition(item), getItemPosition(item) - 1)

            clickListenerInterface?.doUp(getItemPosition(item))


        }

        holder.getView<TextView>(R.id.btn_delete).setOnClickListener {
            // Only the index is reported; the row stays in data until the listener changes the
            // list.
            clickListenerInterface?.doDelete(getItemPosition(item))
        }


        // After reporting the edit, closes the menu at once and sets the same closed look as the
        // open listener's else branch.
        holder.getView<TextView>(R.id.btn_edit).setOnClickListener {
            clickListenerInterface?.doEdit(getItemPosition(item))
            swipeMenuView.quickClose()
            ivSwitch.setImageResource(R.mipmap.icon_switch_close)
            holder.setBackgroundResource(R.id.rl_moreLesson,R.drawable.shape_teach_plan_switch1)
        }
        swipeMenuView.setOnOpenListener { isOpen ->
            if(isOpen){
                holder.setBackgroundColor(R.id.rl_moreLesson, Color.parseColor("#D0D0D0"))
                ivSwitch.setImageResource(R.mipmap.icon_switch_open)
            }else{
                ivSwitch.setImageResource(R.mipmap.icon_switch_close)
                holder.setBackgroundResource(R.id.rl_moreLesson,R.drawable.shape_teach_plan_switch1)
            }

        }
    }


    interface ClickListenerInterface {
        fun doDelete(position: Int)
        fun doEdit(position: Int)
        fun doUp(position: Int)
        fun doDown(position: Int)
    }

    /**
     * Stays null until setClickListener is called, and the safe calls skip every callback until
     * then.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    fun setClickListener(clickListener: ClickListenerInterface) {
        clickListenerInterface = clickListener
    }


}
