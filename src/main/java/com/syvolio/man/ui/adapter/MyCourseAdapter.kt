/*
 * Binds course rows that have a swipe menu with delete, edit and add actions, and sends every tap
 * to the single ClickListenerInterface given through setClickListener. The item's type picks the
 * layout. Types 2 and 3 enable swiping and show the multi-lesson switch; type 3 also hides the add
 * button and relabels delete. Any other type disables swiping and shows the remove area instead.
 * Each tap closes the swipe menu before it reports the item's index.
 */
package com.syvolio.man.ui.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.MyCourseListBean
import com.syvolio.man.widget.SwipeMenuView

class MyCourseAdapter constructor(mData: MutableList<MyCourseListBean>) : BaseQuickAdapter<MyCourseListBean, BaseViewHolder>(R.layout.item_my_course, mData) {

    //声明删除接口成员变量
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun convert(holder: BaseViewHolder, item: MyCourseListBean) {

        val sweep_view = holder.getView<SwipeMenuView>(R.id.sw_view)
        val iv_moreLesson = holder.getView<ImageView>(R.id.iv_moreLesson)
        holder.setText(R.id.tv_course_name, item.name)
        holder.setText(R.id.tv_course_describe, item.discription)

        val btnDelete = holder.getView<TextView>(R.id.btn_delete)
        // Stores the layout's own delete label in the view's tag, on the first bind only. When a
        // holder used for a type-3 row is rebound to a type-2 row, the type-2 branch puts this
        // stored text back in place of the type-3 wording.
        if (btnDelete.getTag(R.id.btn_delete) == null) btnDelete.setTag(R.id.btn_delete, btnDelete.text)
        // The position is looked up from the item at click time rather than captured at bind time,
        // so it stays correct after rows above are inserted or removed.
        holder.getView<TextView>(R.id.btn_delete).setOnClickListener(View.OnClickListener {
            sweep_view.smoothClose()
            //删除逻辑
            clickListenerInterface?.doDelete(getItemPosition(item))
        })
        holder.getView<TextView>(R.id.btn_edit).setOnClickListener {
            sweep_view.smoothClose()
            clickListenerInterface?.doEdit(getItemPosition(item))
        }
        holder.getView<TextView>(R.id.btn_add).setOnClickListener {
            sweep_view.smoothClose()
            clickListenerInterface?.doAdd(getItemPosition(item))
        }
        holder.getView<LinearLayout>(R.id.ll_root_view).setOnClickListener {
            sweep_view.smoothClose()
            clickListenerInterface?.doView(getItemPosition(item))

        }

        // In these calls, setGone(id, true) hides a view and setGone(id, false) shows it.
        when(item.type){
            2,3->{ //教材开关,自建课程开关(2,3都支持多课划过)
                sweep_view.setSwipeEnable(true)
                holder.setGone(R.id.rl_moreLesson, false)
                holder.setGone(R.id.ll_remove, true)
                if(item.type==3){
                    holder.setGone(R.id.btn_add, true)
                    holder.setText(R.id.btn_delete, "从教案\n中移除")
                    holder.setImageResource(R.id.iv_covers, R.mipmap.icon_wenjian)
                }else{
                    holder.setGone(R.id.btn_add, false)
                    holder.setText(R.id.btn_delete, btnDelete.getTag(R.id.btn_delete) as CharSequence)
                    holder.setImageResource(R.id.iv_covers, R.mipmap.icon_wenjian)
                }
                sweep_view.setIos(true).setLeftSwipe(true);
                // Keeps the switch area in step with the swipe menu. When open, it turns grey and
                // shows the open icon; when closed, it shows the close icon again and returns to
                // the drawable background.
                sweep_view.setOnOpenListener { flag ->
                    if (flag) {
                        holder.setBackgroundColor(R.id.rl_moreLesson, Color.parseColor("#D0D0D0"))
                        iv_moreLesson.setImageResource(R.mipmap.icon_switch_open)
                    } else {
                        iv_moreLesson.setImageResource(R.mipmap.icon_switch_close)
                        holder.setBackgroundResource(R.id.rl_moreLesson, R.drawable.shape_teach_plan_switch1)
                    }
                }
                // Tapping the switch opens the menu from code, so the actions can be reached
                // without a swipe gesture.
                holder.getView<RelativeLayout>(R.id.rl_moreLesson).setOnClickListener {
                    ToastUtils.make().setBgColor(Color.TRANSPARENT).show("  ");
                    sweep_view.smoothExpand()
                }
            }
            else->{ //系统教材不支持多课划过
                holder.setImageResource(R.id.iv_covers, R.mipmap.icon_wenjianjia)
                // With swiping off, the delete, edit and add buttons can't be revealed on these
                // rows; only the row click still reports.
                sweep_view.setSwipeEnable(false)
                holder.setGone(R.id.rl_moreLesson, true)
                holder.setGone(R.id.ll_remove, false)

            }
        }

    }

    /**
     * Only one listener is held, so a later call replaces the earlier one. Until a listener is
     * set, each tap only closes the menu.
     */
    fun setClickListener(clickListener: ClickListenerInterface) {
        clickListenerInterface = clickListener
    }

    //给外部提供的接口，用于Activity监听哪个视图删除或者编辑了
    interface ClickListenerInterface {
        fun doDelete(position: Int)
        fun doEdit(position: Int)
        fun doAdd(position: Int)
        fun doView(position: Int)
    }
}
