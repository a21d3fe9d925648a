/*
 * Binds each StudyProcessSimpleVo to an item_teach_content row, showing its name as the title and
 * its discription as the description.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.StudyProcessSimpleVo

class TeachContentAdapter(mData: MutableList<StudyProcessSimpleVo>) : BaseQuickAdapter<StudyProcessSimpleVo, BaseViewHolder>(R.layout.item_teach_content, mData) {

    /**
     * Called per row by BaseQuickAdapter with that row's item.
     */
    override fun convert(holder: BaseViewHolder, item: StudyProcessSimpleVo) {
        with(holder) {
            setText(R.id.tv_itemTitle, item.name)
            setText(R.id.tv_itemDesc, item.discription)
        }
    }
}
