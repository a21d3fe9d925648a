/*
 * Binds teaching-plan rows, each with a cover image, texts, action buttons and a nested list of
 * its lessons, and sends every click to one ClickListenerInterface set through setClickListener.
 * The outer row's position is looked up with getItemPosition(item) at the moment of the click.
 * Clicks in the nested list also pass the lesson's position. mType picks the mode: only 3 shows
 * the edit, delete and preview buttons and replaces the cover with a fixed image. Each row's
 * isOpen flag decides whether its lesson list, dividers and copy area are shown.
 */
package com.syvolio.man.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.bean.TeachPlanEditRow

class TeachPlanEditAdapter(mData: MutableList<TeachPlanEditRow>) : BaseQuickAdapter<TeachPlanEditRow, BaseViewHolder>(R.layout.item_teach_plan_edit, mData) {

    /**
     * Starts at 1 and is read only inside convert, so a change shows up only on rows bound after
     * it. The JvmName renames the generated setter so that it does not clash on the JVM with the
     * explicit setMType below.
     */
    var mType: Int = 1
        @JvmName("mTypeValue") set

    fun setMType(mType: Int) {
        this.mType = mType
    }
    /**
     * Stays null until setClickListener is called. Every click handler checks it first, so clicks
     * do nothing without a listener.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    init {
        addChildClickViewIds(R.id.iv_moreLesson)
        mType = 1
    }

    override fun convert(holder: BaseViewHolder, item: TeachPlanEditRow) {
        val ivImage =holder.getView<ImageView>(R.id.iv_image)
        val ivMore =holder.getView<ImageView>(R.id.iv_moreLesson)
        val rvList =holder.getView<RecyclerView>(R.id.rv_list_item)
        // A new inner adapter is created on every bind and gets the lessons only when the row is
        // open, so a closed row's nested list stays empty.
        val mAdapter= TeachPlanEditVIPItemAdapter(ArrayList())
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter =mAdapter
        // A tap on iv_copy goes to doCopy. The only other child view the inner adapter registers
        // is ll_content, which lands in doCourseDetail. Both pass the outer row position first and
        // the lesson position second.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_copy -> {
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doCopy(getItemPosition(item), position)
                    }
                }
                else -> {
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doCourseDetail(getItemPosition(item), position)
                    }
                }
            }
        }
        // The row at position 0 gets a height of 1 pixel, so it is in effect hidden; every other
        // row wraps its content.
        if(getItemPosition(item) == 0){
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
        }else{
            holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        holder.getView<LinearLayout>(R.id.ll_detail).setOnClickListener {
            if (clickListenerInterface != null) {
                clickListenerInterface!!.doDetail(getItemPosition(item))
            } }
        holder.getView<TextView>(R.id.tv_edit).setOnClickListener {
            if (clickListenerInterface != null) {
                clickListenerInterface!!.doEdit(getItemPosition(item))
            } }
        holder.getView<TextView>(R.id.tv_delete).setOnClickListener{
            if (clickListenerInterface != null) {
                clickListenerInterface!!.doDelete(getItemPosition(item))
            }}
        holder.getView<TextView>(R.id.tv_preview).setOnClickListener {
            if (clickListenerInterface != null) {
                clickListenerInterface!!.doPreview(getItemPosition(item))
            } }
        holder.getView<ImageView>(R.id.iv_moreLesson).setOnClickListener {
            if (clickListenerInterface != null) {
                clickListenerInterface!!.doMoreLesson(getItemPosition(item))
            } }
        if (mType ==3  ){
            GlideUtils.setImgCricle2(
                context,
                "http://images.example/Fh4ElDhgHxwOHZUdUTu7efPmqGAk",
                ivImage,
                4
            )
        }else{
            GlideUtils.setImgCricle2(
                context,
                item.iverticalImg,
                ivImage,
                4
            )
        }
        holder.setText(R.id.tv_title, item.name)
        holder.setText(R.id.tv_content, item.discription)
        holder.setText(R.id.tv_times, item.num.toString() + "节课")
        holder.setVisible(R.id.tv_edit, mType == 3 )
        holder.setVisible(R.id.tv_delete, mType == 3 )
        holder.setVisible(R.id.tv_preview, mType == 3)

        // Open rows rotate the arrow by 180 degrees and show the nested list, both dividers and
        // the copy area. Closed rows reset the rotation and hide all of these, which matters
        // because holders are recycled.
        if(item.isOpen){
            ivMore.rotation=180f
            rvList.visibility=View.VISIBLE
            holder.setGone(R.id.divider,false)
            holder.setGone(R.id.divider2,false)
            holder.setGone(R.id.ll_copy,false)
         mAdapter.setList(item.studyProcessSimpleVos)
        }else{
            ivMore.rotation=0f
            rvList.visibility=View.GONE
            holder.setGone(R.id.divider,true)
            holder.setGone(R.id.divider2,true)
            holder.setGone(R.id.ll_copy,true)
        }
        // Null counts as empty here: the icon and the lesson label are hidden and tv_desc gets the
        // no-courses text.
        if(item.studyProcessSimpleVos.isNullOrEmpty()){
            holder.setGone(R.id.iv_desc,true)
            holder.setGone(R.id.tv_lesson,true)
            holder.setText(R.id.tv_desc,"本教案暂无课程")
        }else{
            holder.setGone(R.id.iv_desc,false)
            holder.setGone(R.id.tv_lesson,false)
            holder.setText(R.id.tv_desc,"点击")
        }
    }
    interface ClickListenerInterface { //声明点击回调接口
        fun doDetail(position: Int)         //参数为被点击的项目的position
        fun doEdit(position: Int)
        fun doDelete(position: Int)
        fun doPreview(position: Int)
        fun doMoreLesson(position: Int)
        fun doCourseDetail(position: Int, itemPosition: Int)
        fun doCopy(position: Int, itemPosition: Int)
    }
    fun setClickListener(clickListener: ClickListenerInterface) {
        clickListenerInterface = clickListener
    }
}
