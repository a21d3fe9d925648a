/*
 * Shows one lesson per row, with its name and description, inside an expanded teaching-plan row.
 * Both iv_copy and ll_content are registered as child-click views, so the outer adapter's
 * child-click listener receives taps on either.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.man.bean.StudyProcessSimpleVo

class TeachPlanEditVIPItemAdapter(mData: MutableList<StudyProcessSimpleVo>) : BaseQuickAdapter<StudyProcessSimpleVo, BaseViewHolder>(R.layout.item_teach_plan_edit_item, mData){
    init {
        addChildClickViewIds(R.id.iv_copy)
        addChildClickViewIds(R.id.ll_content)
    }
    override fun convert(holder: BaseViewHolder, item: StudyProcessSimpleVo) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_itemDesc, item.discription)
    }
}
