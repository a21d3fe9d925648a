/*
 * Shows IncubationDataBean names as selectable chips that follow the same three buttonType codes
 * and single-selection rule as the venue-days dialog. When isYueCiStyle is true, each row
 * container is sized so that two rows fit across the screen. Set that flag before binding, because
 * convert reads it for each row.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.IncubationDataBean

class IncutionDialogAdapter(mData: MutableList<IncubationDataBean>) :
    BaseQuickAdapter<IncubationDataBean, BaseViewHolder>(R.layout.item_incation_dialog, mData) {
    /**
     * 月次风格
     */
    var isYueCiStyle: Boolean = false

    /**
     * The colour and background choice follows these codes. A value outside them leaves a recycled
     * view's earlier styling in place.
     */
    companion object {
        val NORMAL: Int = 0
        val CHOICE: Int = 1
        val NOT_AVAILABLE: Int = 2
    }

    override fun convert(holder: BaseViewHolder, item: IncubationDataBean) {
        val tvText = holder.getView<TextView>(R.id.tv_text)
        val llText = holder.getView<LinearLayout>(R.id.ll_text)
        tvText.text = item.name
        when (item.buttonType) {
            NORMAL -> {
                tvText.setTextColor(Color.parseColor("#808080"))
                tvText.setBackgroundResource(R.drawable.incation_item_nor)
            }
            CHOICE -> {
                tvText.setTextColor(Color.parseColor("#39B7FF"))
                tvText.setBackgroundResource(R.drawable.incation_item_choose)
            }
            NOT_AVAILABLE -> {
                tvText.setTextColor(Color.parseColor("#D0D0D0"))
                tvText.setBackgroundResource(R.drawable.incation_item_nor)
            }
        }
        if (isYueCiStyle ){
            // The width is half of the screen width minus 51dp, using integer division. For
            // example, a 1080px screen at density 3 gives (1080-153)/2 = 463px. When the flag is
            // false, the width is not touched.
            llText.layoutParams.width = (ScreenUtils.getScreenWidth()- SizeUtils.dp2px(51f))/2
        }

    }

    /**
     * Only an available item can be selected. All other available items drop back to NORMAL,
     * unavailable ones stay as they are, and the list is redrawn.
     */
    fun choosed(position: Int) {
        //不可选不能选中
        if (data[position].buttonType != NOT_AVAILABLE) {
            for (data in data) {
                if (data.buttonType != NOT_AVAILABLE) {
                    data.buttonType = NORMAL
                }
            }
            data[position].buttonType = CHOICE
            notifyDataSetChanged()
        }
    }
}
