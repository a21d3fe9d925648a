/*
 * Shows qualification entries with the same company, post and month-period binding as the
 * experience list, but without a description. viewTypeItem 2 hides the arrow.
 */
package com.zenvara.tennis.recruit.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.bean.JobExperience1SearchVos

class ResumeQualAdapter(mData: MutableList<JobExperience1SearchVos>) :
    BaseQuickAdapter<JobExperience1SearchVos, BaseViewHolder>(R.layout.item_resume_qual, mData) {

    var viewTypeItem = 1

    override fun convert(helper: BaseViewHolder, item: JobExperience1SearchVos) {
        helper.setGone(R.id.ivItemArrow, viewTypeItem == 2)
        helper.setText(R.id.tv_itemComName, item.company)
        // Uses the same seven-character cut: start needs at least seven characters, and a null or
        // empty end reads 至今.
        helper.setText(
            R.id.tv_timeStyle,
            item.start.subSequence(0, 7).toString()
                .replace("-", ".") + "-" + if (item.end.isNullOrEmpty()) "至今" else item.end.subSequence(
                0,
                7
            ).toString()
                .replace("-", ".")
        )
        helper.setText(R.id.tv_itemJobName, item.post)
    }
}
