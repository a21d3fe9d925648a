/*
 * Binds one search-result row: loads a circular avatar, fills a horizontal nested list with the
 * item's user images through SFQHeadAdapter, and sets the venue, price, time and enrollment text.
 */
package com.syvolio.man.newui.adapters

import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.DownWindSearchForFindVos
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.divider.ZubanDecoration
import com.syvolio.man.utils.VerifyUtils

class SFQListAdapter(mData: MutableList<DownWindSearchForFindVos>)
    : BaseQuickAdapter<DownWindSearchForFindVos, BaseViewHolder>(R.layout.item_sfq_list, mData) {

    /**
     * One decoration instance shared by every row's nested list, so removeItemDecoration finds and
     * removes the same object before it is added again.
     */
    val deco = ZubanDecoration()

    override fun convert(holder: BaseViewHolder, item: DownWindSearchForFindVos) {
        val rvList = holder.getView<RecyclerView>(R.id.rv_list)
        val img = holder.getView<ImageView>(R.id.img)
        GlideUtils.setImgCricle(context, item.userImg, img, GlideRoundTransform(context, 1020))
        // A fresh adapter and layout manager are built on each bind, so a recycled row does not
        // keep the previous item's images.
        val adapter = SFQHeadAdapter(ArrayList())
        rvList.layoutManager = LinearLayoutManager(rvList.context, RecyclerView.HORIZONTAL, false)
        rvList.adapter = adapter
        // Remove first so a recycled view never carries the decoration twice
        rvList.removeItemDecoration(deco)
        rvList.addItemDecoration(deco)
        adapter.data.clear()
        // Copies item.userImgs into the nested list; the full notify then redraws every image.
        adapter.data.addAll(item.userImgs)
        adapter.notifyDataSetChanged()
        holder.setText(R.id.tv_court, item.venuesName)
        holder.setText(R.id.tv_price, VerifyUtils.isIntNum(item.price.toDouble()))
        holder.setText(R.id.tv_time, "时间: ${item.startDate} ${item.startTime}")
        // Two lines in one view: the maximum recruit count, then the current sign-up count.
        holder.setText(R.id.tv2, "最多招募${item.maxNum}人\n已经报名${item.nowNum}人")
    }
}
