/*
 * Binds saved-resume rows from each JobCollectionRow's userJobSimpleVo: avatar, phone, email, a
 * sex-and-age line and an optional availability tag. The tag view is hidden when jobState is null
 * or empty; otherwise the tag is styled by its code.
 */
package com.zenvara.tennis.recruit.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.recruit.bean.JobCollectionRow

class ResumeCollectionAdapter(mData: MutableList<JobCollectionRow>) :
    BaseQuickAdapter<JobCollectionRow, BaseViewHolder>(R.layout.item_collect_resume, mData) {

    init {
        addChildClickViewIds(2131365579)
    }

    override fun convert(holder: BaseViewHolder, item: JobCollectionRow) {

        val imgView = holder.getView<ImageView>(R.id.img_user)
        GlideUtils.setImgCricle2(item!!.userJobSimpleVo.photo, imgView, 400)

        holder.setText(R.id.tv_phone_num, item!!.userJobSimpleVo.mobile)

        // A null or empty email shows the 未设置 placeholder instead.
        holder.setText(R.id.tv_email, if (item!!.userJobSimpleVo.email.isNullOrEmpty()) "未设置" else item!!.userJobSimpleVo.email)

        // male 1 shows 男 and any other value shows 女. Any age of 18 or under reads 18岁, so male 1
        // with age 16 gives "男 | 18岁".
        holder.setText(
            R.id.tv_userInfo,
            (if (item!!.userJobSimpleVo.male == 1) "男" else "女") + " | " + if (item!!.userJobSimpleVo.age <= 18) "18岁" else "${item!!.userJobSimpleVo.age}岁"
        )

        if (item!!.userJobSimpleVo.jobState.isNullOrEmpty()) {
            holder.setGone(R.id.tv_tagComName, true)
        } else {
            holder.setGone(R.id.tv_tagComName, false)

            // Codes 1 to 3 each set text, background and color together. Any other non-empty code
            // leaves the tag visible with whatever the recycled view last held.
            when (item!!.userJobSimpleVo.jobState) {
                "1" -> {
                    holder.setText(R.id.tv_tagComName, "暂不考虑")
                    holder.setBackgroundResource(R.id.tv_tagComName, R.drawable.shape_f8f8_bg_2dp)
                    holder.setTextColor(R.id.tv_tagComName, Color.parseColor("#808080"))
                }
                "2" -> {
                    holder.setText(R.id.tv_tagComName, "月内到岗")
                    holder.setBackgroundResource(R.id.tv_tagComName, R.drawable.shpe_tag_bg)
                    holder.setTextColor(R.id.tv_tagComName, Color.parseColor("#ffff7800"))
                }
                "3" -> {
                    holder.setText(R.id.tv_tagComName, "随时到岗")
                    holder.setBackgroundResource(R.id.tv_tagComName, R.drawable.shpe_tag_bg)
                    holder.setTextColor(R.id.tv_tagComName, Color.parseColor("#ffff7800"))
                }
            }

        }

    }
}
