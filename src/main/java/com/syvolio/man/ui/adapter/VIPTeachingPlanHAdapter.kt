/*
 * Binds a list of TeachingPlanDetailEntity items to item_home_teach_plan_new through
 * BaseQuickAdapter. convert sets no view, so each row shows the layout as inflated.
 */
package com.syvolio.man.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity

class VIPTeachingPlanHAdapter(
    mData: MutableList<TeachingPlanDetailEntity>
) :
    BaseQuickAdapter<TeachingPlanDetailEntity, BaseViewHolder>(R.layout.item_home_teach_plan_new, mData) {
    override fun convert(holder: BaseViewHolder, item: TeachingPlanDetailEntity) {
    }
}
