/*
 * Binds card rows into banner item views. updateData refills the adapter's own list in place and
 * refreshes the banner. For each position, onBindView chooses the tag, validity text and price
 * prefix from the card type, and picks text colors from the image URL.
 */
package com.zenvara.tennis.coach.activity.banner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.PayCardRow
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.man.utils.VerifyUtils
import com.youth.banner.adapter.BannerAdapter

open class ImageAdapter (mDatas: ArrayList<PayCardRow>) :
    BannerAdapter<PayCardRow, ImageHolder>(mDatas) {

    /**
     * Clears and refills mDatas rather than swapping lists, so the adapter keeps using the same
     * list object.
     */
    fun updateData(data: ArrayList<PayCardRow>) {
        //更新数据
        mDatas.clear()
        mDatas.addAll(data)
        notifyDataSetChanged()
    }


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_layout_card, parent, false)
        return ImageHolder(view)
    }

    override fun onBindView(holder: ImageHolder, data: PayCardRow, position: Int, size: Int) {
        GlideUtils.setImgCricle2(TennisApplication.getInstance(), mDatas[position].img, holder.imageView, 8)
        holder.mTvName.text=mDatas[position].name
        holder.mTvPrice.text=VerifyUtils.isIntNum(mDatas[position].price)
        // Set on every bind before the type check because only type 4 changes it. Without this
        // line, a recycled view would keep the "¥" prefix from an earlier row.
        holder.mTvType.text="充¥"
            // Type 3 shows the point amount and type 4 shows the coach card text. Every other type
            // shows lowestDiscount as a discount rate.
            when(mDatas[position].type){
                3 -> {
                    holder.mTvTag.text="抵¥"+VerifyUtils.isIntNum(mDatas[position].point)
                    holder.mTvTime!!.text="本卡长期有效"
                }
                4 ->{
                    holder.mTvTag.text="教练卡"
                    holder.mTvTime!!.text="具体遵照与场馆的约定"
                    holder.mTvType.text="¥"
                }
                else -> {
                    holder.mTvTag.text="享订场"+VerifyUtils.isIntNum(mDatas[position].lowestDiscount.toDouble())+"折"
                    holder.mTvTime!!.text="本卡长期有效"
                }
            }
        // Both branches set both colors, so recycled views never keep stale colors. Rows whose img
        // equals this fixed URL get white text, and all others get the two dark colors.
        if ("http://images.example/FpS5EwEbpAoBYXrsEcge2xYViUCe" != mDatas[position].img) {
            holder.mTvName.setTextColor(Color.parseColor("#ff303030"))
            holder.mTvTime!!.setTextColor(Color.parseColor("#ff808080"))
        } else {
            holder.mTvName.setTextColor(Color.WHITE)
            holder.mTvTime!!.setTextColor(Color.WHITE)
        }
    }
}
