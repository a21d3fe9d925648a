/*
 * Lists work-experience entries with company, post, description and a start–end period.
 * viewTypeItem 1 limits the description to two lines, and viewTypeItem 2 hides the arrow.
 */
package com.zenvara.tennis.recruit.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.bean.JobExperience1SearchVos

class ResumeExpAdapter(mData: MutableList<JobExperience1SearchVos>) :
    BaseQuickAdapter<JobExperience1SearchVos, BaseViewHolder>(R.layout.item_resume_exp, mData) {
    //1 普通模式，最多两行  2 隐藏箭头
    var viewTypeItem = 1

    override fun convert(helper: BaseViewHolder, item: JobExperience1SearchVos) {
        val tvComment = helper.getView<TextView>(R.id.tv_itemJobDesc)
        // Only mode 1 sets the limit; other modes keep the view's current maxLines.
        if (viewTypeItem == 1) {
            tvComment.maxLines = 2
        }
        helper.setGone(R.id.ivItemArrow, viewTypeItem == 2)
        helper.setText(R.id.tv_itemComName, item.company)
        // The first seven characters of start and end form the period, so a value shaped
        // yyyy-MM-dd reads yyyy.MM. A null or empty end shows 至今, and both strings need at least
        // seven characters.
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
        helper.setText(R.id.tv_itemJobDesc, item.content)
    }
}
