/*
 * Binds day entries into item_dingchang rows. Each row shows a day label, the minimum price with
 * 元起订, a shortened date, a weather icon, and tv_pm only from the eighth row on.
 */
package com.zenvara.tennis.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.Dateweather
import com.zenvara.tennis.coach.weight.IconUtils
import com.syvolio.man.utils.VerifyUtils

class VenuesDingChangAdapter(mData: MutableList<Dateweather>) : BaseQuickAdapter<Dateweather,BaseViewHolder>(R.layout.item_dingchang,mData) {
    override fun convert(holder: BaseViewHolder, item: Dateweather) {
        val view = holder.getView<ImageView>(R.id.iv_home_shaer)
        // getItemPosition looks the item up in the data list, so index 0 reads 今天 (today), index 1
        // reads 明天 (tomorrow), and later rows show item.week.
        if (getItemPosition(item) == 0) {
            holder.setText(R.id.tv_week, "今天")
        } else if (getItemPosition(item) == 1) {
            holder.setText(R.id.tv_week, "明天")
        } else {
            holder.setText(R.id.tv_week, item.week)
        }
        holder.setText(R.id.tv_minPrice, VerifyUtils.isIntNum(item.minPrice.toDouble()) + "元起订")
        // This keeps item.date from its sixth character on, and a date shorter than five
        // characters throws.
        holder.setText(R.id.tv_date, item.date.subSequence(5,item.date.length))
        view.setImageResource(IconUtils.getWeather(item.type))
        // tv_pm is gone for positions 0 to 6 and visible from position 7 on.
        holder.setGone(R.id.tv_pm, getItemPosition(item) <= 6)
    }
}
