/*
 * Draws the poster's own job listings with refresh, top, up/down, edit and delete controls, all
 * registered as child-click views so one adapter listener handles them by view id. A single
 * adapter-wide mCurrentStatus styles every row alike, either as live listings in active colours or
 * as withdrawn ones in grey. Rows already on screen keep their old look until they are bound
 * again, so the field has to change before the adapter is refreshed.
 */
package com.zenvara.tennis.recruit.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.bean.JobSearchRow

class JobManageAdapter(mData: MutableList<JobSearchRow>) : BaseQuickAdapter<JobSearchRow, BaseViewHolder>(R.layout.item_job_manage, mData) {

    /**
     * 1 means the active state; any other value takes the grey branch in both checks in convert.
     */
    var mCurrentStatus: Int = 1

    init {
        addChildClickViewIds(R.id.tv_refresh)
        addChildClickViewIds(R.id.tv_top)
        addChildClickViewIds(R.id.tv_upDown)
        addChildClickViewIds(R.id.tv_edit)
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(helper: BaseViewHolder, item: JobSearchRow) {

        helper.setText(R.id.tv_itemName, item.name)
        if (item.type == 1) {
            helper.setText(R.id.tv_price, "" + item.salaryLow / 1000 + "-" + item.salaryHigh / 1000 + "K")
        } else {
            helper.setText(R.id.tv_price, "" + item.salaryLow + "-" + item.salaryHigh + "·时薪")
        }

        // tv_area holds the view and chat counts here, not a place.
        helper.setText(R.id.tv_area, "" + item.viewTime + "次查看  " + item.chatTime + "次沟通")
        helper.setText(R.id.tv_tag, if (item.type == 1) "全职" else "兼职")

        // The toggle label names the opposite action: active rows offer 下架 (take down), others
        // offer 上架 (put up).
        helper.setText(R.id.tv_upDown, if (mCurrentStatus == 1) "下架" else "上架")

        if (mCurrentStatus == 1) {
            helper.setTextColor(R.id.tv_itemName, Color.parseColor("#585858"))
            helper.setTextColor(R.id.tv_price, Color.parseColor("#FF7800"))

            helper.setTextColor(R.id.tv_area, Color.parseColor("#808080"))
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#808080"))

            helper.setBackgroundResource(R.id.tv_refresh, R.drawable.shape_ff9600_6dp)
            helper.setBackgroundResource(R.id.tv_top, R.drawable.shape_ff7800_6dp)
            helper.setBackgroundResource(R.id.tv_upDown, R.drawable.shape_ff3c46_6dp)
            helper.setBackgroundResource(R.id.tv_edit, R.drawable.shape_0096ff_6dp)
        } else{
            helper.setTextColor(R.id.tv_itemName, Color.parseColor("#A8A8A8"))
            helper.setTextColor(R.id.tv_price, Color.parseColor("#A8A8A8"))

            helper.setTextColor(R.id.tv_area, Color.parseColor("#A8A8A8"))
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#A8A8A8"))

            helper.setBackgroundResource(R.id.tv_refresh, R.drawable.shape_bg_d0d0d0_6dp)
            helper.setBackgroundResource(R.id.tv_top,R.drawable.shape_bg_d0d0d0_6dp)
            helper.setBackgroundResource(R.id.tv_upDown,R.drawable.shape_bg_d0d0d0_6dp)
            helper.setBackgroundResource(R.id.tv_edit,R.drawable.shape_bg_d0d0d0_6dp)
        }

    }
}
