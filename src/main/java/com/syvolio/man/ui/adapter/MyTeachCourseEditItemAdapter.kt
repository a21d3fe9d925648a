/*
 * Binds each study material of a course step to a row inside a SwipeMenuView, showing a thumbnail,
 * name and description. In edit mode the menu opens by a left swipe or by tapping the more button,
 * and that button's icon and background follow the open state. In preview mode swiping is disabled
 * and the button hidden. Up and down buttons refuse a move past either end with a toast. Otherwise
 * they tell the listener, animate the move and swap the two entries in data, while delete and row
 * taps are only forwarded.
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
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.StudyMaterialSimpTwoVo
import com.syvolio.man.widget.SwipeMenuView

import java.util.Collections

class MyTeachCourseEditItemAdapter(mData: MutableList<StudyMaterialSimpTwoVo>) :
    BaseQuickAdapter<StudyMaterialSimpTwoVo, BaseViewHolder>(R.layout.item_teach_edit_item, mData) {
    /**
     * Set by the parent adapter before setList, so it applies from the first bind.
     */
    var isEditMode:Boolean = true

    private var clickListenerInterface: ClickListenerInterface? = null
    override fun convert(holder: BaseViewHolder, item: StudyMaterialSimpTwoVo) {
        val iv_videoImg:ImageView = holder.getView(R.id.iv_videoImg)
        val swipeMenuView:SwipeMenuView = holder.getView<SwipeMenuView>(R.id.sw_view)
        val iv_moreLesson:ImageView = holder.getView<ImageView>(R.id.iv_moreLesson)
        val rl_moreLesson: RelativeLayout = holder.getView<RelativeLayout>(R.id.rl_moreLesson)

        GlideUtils.setImgCricle2(context,item.iverticalImg,iv_videoImg,4)

        holder.setText(R.id.tv_videoName, item.name)
        holder.setText(R.id.tv_videoDesc, item.discription)

        if(!isEditMode){
            holder.setGone(R.id.rl_moreLesson,true)
            swipeMenuView.setSwipeEnable(false)
        }else{
            holder.setGone(R.id.rl_moreLesson,false)
            swipeMenuView.setIos(true).setLeftSwipe(true)
            // Tapping the more button expands the menu in code, as an alternative to swiping it
            // open.
            rl_moreLesson.setOnClickListener {
                ToastUtils.make().setBgColor(Color.TRANSPARENT).show("  ")
                swipeMenuView.smoothExpand()
            }
            // The flag tells whether the menu is now open. Open gives a grey background and the
            // open icon, and closed restores the close icon and the drawable background.
            swipeMenuView.setOnOpenListener{
                if(it){
                    holder.setBackgroundColor(R.id.rl_moreLesson,Color.parseColor("#D0D0D0"))
                    iv_moreLesson.setImageResource(R.mipmap.icon_switch_open)
                }else{
                    iv_moreLesson.setImageResource(R.mipmap.icon_switch_close)
                    holder.setBackgroundResource(R.id.rl_moreLesson,R.drawable.shape_teach_plan_switch1)
                }

            }
        }

        holder.getView<TextView>(R.id.btn_down).setOnClickListener {
            // With three rows the last has position 2, and 2 + 1 > 2 shows the toast instead of
            // moving.
            if(getItemPosition(item)+1>data.size-1){
                ToastUtils.showShort("已经到底了")
            }else{
                clickListenerInterface?.doDown(getItemPosition(item))
                // The listener is called before data changes, so it gets the position before the
                // move. The animation is requested before the entries in data are swapped.
                notifyItemMoved(getItemPosition(item), getItemPosition(item) + 1)
                Collections.swap(data, getItemPosition(item), getItemPosition(item) + 1)
            }

        }

        holder.getView<TextView>(R.id.btn_up).setOnClickListener {
            // Position 0 gives -1 < 0, so the first row cannot move up.
            if(getItemPosition(item)-1<0){
                ToastUtils.showShort("已经到顶了")
            }else {
                clickListenerInterface?.doUp(getItemPosition(item))
                notifyItemMoved(getItemPosition(item), getItemPosition(item) - 1)
                Collections.swap(data, getItemPosition(item), getItemPosition(item) - 1)
            }
        }

        holder.getView<TextView>(R.id.btn_delete).setOnClickListener {
            // Delete does not remove the row here; removal is left to the listener.
            clickListenerInterface?.doDelete(getItemPosition(item))
        }

        holder.getView<LinearLayout>(R.id.ll_rootVideo).setOnClickListener {
            clickListenerInterface?.doView(getItemPosition(item))
        }
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        this.clickListenerInterface = clickListener
    }

    interface ClickListenerInterface {

        fun doView(position: Int)
        fun doDelete(position: Int)
        fun doUp(position: Int)
        fun doDown(position: Int)

    }
}
