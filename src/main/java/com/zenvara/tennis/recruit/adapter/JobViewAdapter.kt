/*
 * Lists job seekers as cards showing avatar, name, a summary line of gender, age and experience,
 * the wanted position tag, and an availability badge driven by jobState. Only iv_more is a
 * registered child-click view.
 */
package com.zenvara.tennis.recruit.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.JobPositionRow

class JobViewAdapter(mData: MutableList<JobPositionRow>) : BaseQuickAdapter<JobPositionRow, BaseViewHolder>(R.layout.item_job_view, mData) {

    init {
        addChildClickViewIds(R.id.iv_more)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: JobPositionRow) {

        // The avatar view is looked up by a numeric resource id rather than by an R.id constant.
        val iv_itemHead = helper.getView<ImageView>(2131362930)
        GlideUtils.setImgCricle2(item.userJobSimpleVo.photo, iv_itemHead, 400)

        helper.setText(R.id.tv_itemName, item.userJobSimpleVo.realname)
        // Gender 1 reads 男 and anything else reads 女. Every age of 18 or below prints as 18, so
        // age 16 shows " | 18岁". A year of 0 or less prints 无经验 (no experience) instead of a
        // count.
        helper.setText(R.id.tv_userInfo, (if (item.userJobSimpleVo.male == 1) "男" else "女") + (if (item.userJobSimpleVo.age > 18) " | " + item.userJobSimpleVo.age + "岁" else " | 18岁") + (if (item.year > 0) " | " + item.year + "年" else " | 无经验"))

        helper.setText(R.id.tv_want, item.tagSearchVo.title)

        // TextUtils.isEmpty treats null and an empty string alike, so a missing state hides the
        // badge. Only states "1" (not considering), "2" (within a month) and "3" (immediately) get
        // text and colours.
        if (TextUtils.isEmpty(item.userJobSimpleVo.jobState)) {
            helper.setGone(R.id.tv_tag, true)
        } else {
            helper.setGone(R.id.tv_tag, false)
            when (item.userJobSimpleVo.jobState) {
                "1" -> {
                    helper.setText(R.id.tv_tag, "暂不考虑")
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shape_f8f8_bg_2dp)
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#808080"))
                }
                "2" -> {
                    helper.setText(R.id.tv_tag, "月内到岗")
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shpe_tag_bg)
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#ffff7800"))
                }
                "3" -> {
                    helper.setText(R.id.tv_tag, "随时到岗")
                    helper.setBackgroundResource(R.id.tv_tag, R.drawable.shpe_tag_bg)
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#ffff7800"))
                }
            }
        }

    }
}
