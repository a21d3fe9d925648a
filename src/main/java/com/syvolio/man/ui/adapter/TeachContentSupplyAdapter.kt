/*
 * Fills item_teach_content_supply rows with each step's name and discription. The binding matches
 * TeachContentAdapter; only the row layout differs.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.StudyProcessSimpleVo

class TeachContentSupplyAdapter(mData: MutableList<StudyProcessSimpleVo>) : BaseQuickAdapter<StudyProcessSimpleVo, BaseViewHolder>(R.layout.item_teach_content_supply, mData) {

    /**
     * BaseQuickAdapter calls this once per visible row.
     */
    override fun convert(holder: BaseViewHolder, item: StudyProcessSimpleVo) {
        with(holder) {
            setText(R.id.tv_itemTitle, item.name)
            setText(R.id.tv_itemDesc, item.discription)
        }
    }
}
