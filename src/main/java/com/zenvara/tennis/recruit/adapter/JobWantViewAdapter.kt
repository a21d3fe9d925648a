/*
 * Binds job-listing rows into the same item_job_want_view layout used for saved jobs, reading
 * name, type, city, venue and poster straight from the row; iv_more is the only child-click view.
 */
package com.zenvara.tennis.recruit.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.JobSearchRow

class JobWantViewAdapter(mData: MutableList<JobSearchRow>) : BaseQuickAdapter<JobSearchRow, BaseViewHolder>(R.layout.item_job_want_view, mData) {


    init {
        addChildClickViewIds(R.id.iv_more)
    }

    override fun convert(helper: BaseViewHolder, item: JobSearchRow) {
        helper.setText(R.id.tv_itemName, item.name)
        helper.setText(R.id.tv_tag, if (item.type == 1) "全职" else "兼职")
        helper.setText(R.id.tv_area, item.citySimpleVo.shortName + "·" + item.venuesSimpleVo.name)

        helper.setText(R.id.iv_itemUserName, item.userJobSimpleVo.realname)
        GlideUtils.setImgCricle2(item.userJobSimpleVo.photo, helper.getView<ImageView>(R.id.iv_itemHead), 400)

        // Full-time (type 1) salaries are shown in thousands with a K, so 8000 and 12000 become 8
        // and 12; all other types print the raw range as hourly pay.
        if (item.type == 1) {
            helper.setText(R.id.tv_price, "" + item.salaryLow / 1000 + "-" + item.salaryHigh / 1000 + "K")
        } else {
            helper.setText(R.id.tv_price, "" + item.salaryLow + "-" + item.salaryHigh + "·时薪")
        }
    }

}
