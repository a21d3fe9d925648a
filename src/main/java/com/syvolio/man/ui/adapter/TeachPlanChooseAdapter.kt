/*
 * Lists SearchIndependentBeanRow entries for choosing, showing each row's name, its discription
 * and a checked or unchecked image. It also declares a callback interface that callers register
 * through setClickListener.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.SearchIndependentBeanRow

class TeachPlanChooseAdapter(mData: MutableList<SearchIndependentBeanRow>) : BaseQuickAdapter<SearchIndependentBeanRow, BaseViewHolder>(R.layout.item_teach_plan_choose, mData) {

    /**
     * Null until setClickListener is called.
     */
    private var clickListenerInterface: ClickListenerInterface? = null

    override fun convert(holder: BaseViewHolder, item: SearchIndependentBeanRow) {
        with(holder) {
            setText(R.id.tv_itemTitle, item.name)
            setText(R.id.tv_itemDesc, item.discription)
            // The image is set in both branches, so a recycled row never keeps the previous item's
            // checked state.
            if (item.isChecked) {
                setImageResource(R.id.iv_checked, R.mipmap.teach_checked)
            } else {
                setImageResource(R.id.iv_checked, R.mipmap.teach_unchecked)
            }
        }
    }

    /**
     * Each callback takes the row position; doCopy and doDetail also take a second itemPosition.
     */
    interface ClickListenerInterface {
        fun doPreview(position: Int)
        fun doCopy(position: Int, itemPosition: Int)
        fun doMoreLesson(position: Int)
        fun doEdit(position: Int)
        fun doDetail(position: Int, itemPosition: Int)
        fun doDelete(position: Int)
    }

    /**
     * Replaces any listener that was stored before.
     */
    fun setClickListener(clickListener: ClickListenerInterface) {
        this.clickListenerInterface = clickListener
    }
}
