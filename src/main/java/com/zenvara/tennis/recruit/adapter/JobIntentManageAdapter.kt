/*
 * Renders a user's job-intent rows into CustomEditItemView cells, with the city short name in
 * brackets before the tag title; no child clicks are registered.
 */
package com.zenvara.tennis.recruit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.bean.JobPurposeRow
import com.zenvara.tennis.recruit.customview.CustomEditItemView

class JobIntentManageAdapter(mData: MutableList<JobPurposeRow>) : BaseQuickAdapter<JobPurposeRow, BaseViewHolder>(R.layout.item_job_intent_manage, mData) {


    override fun convert(helper: BaseViewHolder, item: JobPurposeRow) {

        val mEditItem = helper.getView<CustomEditItemView>(R.id.edit_jobItem)
        mEditItem.setType("[" + item.citySimpleVo.shortName + "] " + item.tagSearchVo.title)

        // The unit is picked by salary size, not by a type field: salaryLow 999 gives the raw
        // hourly range, while 1000 is shown in thousands with a K suffix.
        if (item.salaryLow >= 1000) {
            mEditItem.setTxt("" + item.salaryLow / 1000 + "-" + item.salaryHigh / 1000 + "K")
        } else {
            mEditItem.setTxt("" + item.salaryLow + "-" + item.salaryHigh + "·时薪")
        }

    }

}
