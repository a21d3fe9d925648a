/*
 * Binds each course step to a card that shows its 1-based index, name and description, and nests a
 * MyTeachCourseEditItemAdapter that lists the step's study materials. isEditMode is read at bind
 * time and picks one of two layouts: an edit layout with arrows, divider lines and an add-video
 * button, or a preview layout that hides them and clears hints. Taps on the card and on nested
 * material rows go out through ClickListenerInterface with the step's current position. Nested row
 * callbacks also carry the row position.
 */
package com.syvolio.man.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.syvolio.man.bean.CourseDetailStudyProcessDetailVo

import java.util.ArrayList
import java.util.Collections

class MyTeachCourseEditAdapter(mData: MutableList<CourseDetailStudyProcessDetailVo>) :
    BaseQuickAdapter<CourseDetailStudyProcessDetailVo, BaseViewHolder>(R.layout.item_teach_edit, mData) {
    /**
     * Read on every bind and copied into each nested adapter, so a change only shows on cards that
     * are bound again afterwards.
     */
    var isEditMode:Boolean = true

    /**
     * Stays null until setClickListener is called, and each forwarding call uses ?., so taps
     * before that do nothing.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun convert(holder: BaseViewHolder, item: CourseDetailStudyProcessDetailVo) {
        val recyclerView: RecyclerView = holder.getView(R.id.rv_itemList)
        val tvItemName: TextView = holder.getView(R.id.tv_itemName)
        val tvItemDesc: TextView = holder.getView(R.id.tv_itemDesc)
        val tvIndex: TextView = holder.getView(R.id.tv_index)
        val rlLine :RelativeLayout = holder.getView(R.id.rl_line)
        holder.setText(R.id.tv_itemName, item.name)
        // getItemPosition resolves the item's current index in data, and the label adds one, so
        // the third step shows 3.
        holder.setText(R.id.tv_index, (getItemPosition(item) + 1).toString())
        holder.setText(R.id.tv_itemDesc, item.discription)
        // An empty studyProcessDetailId marks a step without an id yet, whose name and description
        // reserve two lines instead of one.
        tvItemName.minLines = if(item.studyProcessDetailId.isEmpty()) 2 else 1
        tvItemDesc.minLines = if(item.studyProcessDetailId.isEmpty()) 2 else 1
        // Only the last card gets 16dp bottom padding. Other cards reset it to 0 because a
        // recycled view keeps the padding from its previous bind.
        if(getItemPosition(item) == itemCount-1){
            rlLine.setPadding(0, 0, 0, SizeUtils.dp2px(16f))
        }else{
            rlLine.setPadding(0, 0, 0, 0)
        }
        // In edit mode the top bar shows only for steps that have an id, while arrows, lines and
        // the add-video button are shown for all.
        if (isEditMode) {
            //编辑
            holder.setGone(R.id.rl_item_top, item.studyProcessDetailId.isEmpty())
            holder.setGone(R.id.iv_arrow1, false)
            holder.setGone(R.id.iv_arrow2, false)
            holder.setGone(R.id.view_line1, false)
            holder.setGone(R.id.view_line2, false)
            holder.setGone(R.id.tv_addVideo, false)
        } else {
            //预览
            holder.setGone(R.id.rl_item_top, true)
            holder.setGone(R.id.iv_arrow1, true)
            holder.setGone(R.id.iv_arrow2, true)
            holder.setGone(R.id.view_line1, true)
            holder.setGone(R.id.view_line2, true)
            holder.setGone(R.id.tv_addVideo, true)
            //清空提示文字
            tvItemName.hint = ""
            tvItemDesc.hint = ""
        }

        // A new nested adapter is built on each bind, so a recycled card never keeps another
        // step's rows, and it takes the current mode.
        val adapter3 = MyTeachCourseEditItemAdapter(ArrayList())
        adapter3.isEditMode = isEditMode
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter3
        // The RecyclerView outlives recycling, so the 8dp spacing decoration is added only once;
        // without the check every rebind would add another.
        if (recyclerView.itemDecorationCount == 0) {
            recyclerView.addItemDecoration(ItemDecorationPowerful(1, 0, SizeUtils.dp2px(8f)))
        }
        adapter3.setList(item.studyMaterialSimpTwoVos)
        adapter3.setClickListener(object : MyTeachCourseEditItemAdapter.ClickListenerInterface {

            override fun doView(position: Int) {
                // Row callbacks look up the step position at tap time rather than bind time, so
                // they follow steps that were reordered since binding.
                clickListenerInterface?.doVideoView(getItemPosition(item), position)
            }

            override fun doDelete(position: Int) {
                clickListenerInterface?.doVideoDelete(getItemPosition(item), position)
            }

            override fun doUp(position: Int) {
                //交换data中数据
                clickListenerInterface?.doVideoUp(getItemPosition(item), position)
                // After the listener is told, rows position and position - 1 are swapped in this
                // step's material list, e.g. moving row 2 up swaps indices 2 and 1. Row 0 never
                // gets here because the nested adapter stops at the top.
                Collections.swap(data[getItemPosition(item)].studyMaterialSimpTwoVos, position, position - 1)
            }

            override fun doDown(position: Int) {
                //交换data中数据
                clickListenerInterface?.doVideoDown(getItemPosition(item), position)
                // The mirror of doUp: rows position and position + 1 are swapped. The nested
                // adapter keeps the last row from reaching here.
                Collections.swap(data[getItemPosition(item)].studyMaterialSimpTwoVos, position, position + 1)
            }

        })

        //编辑

        holder.getView<LinearLayout>(R.id.ll_itemEditName).setOnClickListener {
            // Step-level taps report only the step's position and leave the editing itself to the
            // listener.
            clickListenerInterface?.doCourseStepName(
                getItemPosition(
                    item
                )
            )
        }
        holder.getView<LinearLayout>(R.id.ll_itemEditDesc).setOnClickListener {
            clickListenerInterface?.doCourseStepDesc(
                getItemPosition(
                    item
                )
            )
        }
        holder.getView<TextView>(R.id.tv_addVideo).setOnClickListener {
            clickListenerInterface?.doCourseStepAddVideo(
                getItemPosition(
                    item
                )
            )
        }
        holder.getView<ImageView>(R.id.btn_delete).setOnClickListener {
            clickListenerInterface?.doCourseStepDelete(
                getItemPosition(
                    item
                )
            )
        }

    }

    fun setClickListener(clickListener:ClickListenerInterface){
        this.clickListenerInterface = clickListener
    }
    /**
     * Every callback gets the step position as it is at tap time. The video callbacks add the row
     * index within that step's material list.
     */
    interface ClickListenerInterface {

        fun doCourseStepName(position: Int)

        fun doCourseStepDesc(position: Int)

        fun doVideoView(position: Int, videoPosition: Int)

        fun doVideoDelete(position: Int, videoPosition: Int)

        fun doVideoUp(position: Int, videoPosition: Int)

        fun doVideoDown(position: Int, videoPosition: Int)

        fun doCourseStepAddVideo(position: Int)

        fun doCourseStepDelete(position: Int)

    }
}
