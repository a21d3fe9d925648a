/*
 * Binds saved-job rows into the item_job_want_view layout, reading every value through each row's
 * nested jobPositionSearchVo: title, type label, city and venue, poster name and photo, and a
 * salary range. Only iv_more is registered for child clicks, so the adapter's child-click listener
 * receives that tap.
 */
package com.zenvara.tennis.recruit.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.JobCollectionRow

class JobCollectionAdapter(mData: MutableList<JobCollectionRow>) : BaseQuickAdapter<JobCollectionRow, BaseViewHolder>(R.layout.item_job_want_view, mData) {

    init {
        addChildClickViewIds(R.id.iv_more)
    }

    override fun convert(helper: BaseViewHolder, item: JobCollectionRow) {
        helper.setText(R.id.tv_itemName, item.jobPositionSearchVo.name)
        // Type 1 is labelled full-time (全职); every other type value falls to part-time (兼职).
        helper.setText(R.id.tv_tag, if (item.jobPositionSearchVo.type == 1) "全职" else "兼职")
        helper.setText(R.id.tv_area, item.jobPositionSearchVo.citySimpleVo.shortName + "·" + item.jobPositionSearchVo.venuesSimpleVo.name)

        helper.setText(R.id.iv_itemUserName, item.jobPositionSearchVo.userJobSimpleVo.realname)
        GlideUtils.setImgCricle2(item.jobPositionSearchVo.userJobSimpleVo.photo, helper.getView<ImageView>(R.id.iv_itemHead), 400)

        if (item.jobPositionSearchVo.type == 1) {
            // Full-time salaries are divided by 1000 and given a K suffix; other types show the
            // raw range as hourly pay.
            helper.setText(R.id.tv_price, "" + item.jobPositionSearchVo.salaryLow / 1000 + "-" + item.jobPositionSearchVo.salaryHigh / 1000 + "K")
        } else {
            helper.setText(R.id.tv_price, "" + item.jobPositionSearchVo.salaryLow + "-" + item.jobPositionSearchVo.salaryHigh + "·时薪")
        }


    }
}
