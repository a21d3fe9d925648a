/*
 * Binds product rows into a list item, choosing which price, edit and activity sections show from
 * the adapter's isShowPrice flag and each row's type and status. Every bind first fills the shared
 * views (image, name, description and a spanned ¥ price) and hides the limit groups and pay ratio.
 * The type branch then reveals or recolors only what that kind of row needs. Because item views
 * are recycled, visibility and colors are set on each bind rather than left to layout defaults.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CommProductRow
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView
import java.text.NumberFormat

class RecommendProductAdapter(
    mData: MutableList<CommProductRow>,
    resLayout: Int
) : BaseQuickAdapter<CommProductRow, BaseViewHolder>(resLayout, mData) {
    /**
     * When false the price area is hidden and the edit area shown; when true the reverse. convert
     * reads it on each bind, so rows already on screen change only after they are rebound.
     */
    var isShowPrice = false

    init {
        // Registering these ids makes BaseQuickAdapter send their taps to the child click listener
        // rather than the item click listener.
        addChildClickViewIds(R.id.iv_remove)
        addChildClickViewIds(R.id.tvAddRemove)
    }

    override fun convert(helper: BaseViewHolder, item: CommProductRow) {
        if (!isShowPrice){
            helper.setGone(R.id.ll_price,true)  //隐藏价格区
            helper.setGone(R.id.ll_edit,false)
        }else{
            helper.setGone(R.id.ll_price,false)
            helper.setGone(R.id.ll_edit,true)  //隐藏编辑区
        }
        helper.getView<NetImageView>(R.id.ivIcon).setTeachingPlanImg(item.img)
        helper.setText(R.id.tvName, item.name)
        // Reset on every bind because a recycled view may still carry the grey name color set for
        // a sold-out type 3 row.
        helper.setTextColor(R.id.tvName, Color.parseColor("#ff585858"))
        helper.setText(R.id.tvDesc, item.description)
        // The currency sign is character 0 and the formatted number fills the rest; the spans
        // below depend on this, with range 0..1 for the sign and 1..length for the amount.
        val textContent = "¥" + VerifyUtils.isIntNum(item.price)
        val spanValue = SpannableString(textContent)
        // The sign is drawn at 11dp, below the 18dp bold amount; the true flag makes the sizes dip
        // instead of pixels.
        spanValue.setSpan(
            AbsoluteSizeSpan(11, true),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanValue.setSpan(
            AbsoluteSizeSpan(18, true),
            1,
            textContent.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        spanValue.setSpan(
            StyleSpan(Typeface.BOLD),
            1,
            textContent.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        helper.setText(R.id.tvIncation, spanValue)
        // Hidden for every row so a recycled type 3 view doesn't keep its limit overlays or heat
        // ratio; only the type 3 branch shows them again.
        helper.setGone(R.id.gpNoLimitView, true)
        helper.setGone(R.id.gpLimitView, true)
        helper.setGone(R.id.tvPayRatio, true)
        if (item.type == 2) {
            //普通商品
            helper.setGone(R.id.gpActivityFlag, true)
            // An empty member price hides both the member price text and its currency icon.
            // Otherwise the price is parsed as a double and spanned like the main price, at an 8dp
            // sign and a 13dp bold amount.
            if (TextUtils.isEmpty(item.memberPrice)) {
                helper.setGone(R.id.tvMemberPrice, true)
                helper.setGone(R.id.ivRMB, true)
            } else {
                helper.setGone(R.id.tvMemberPrice, false)
                helper.setGone(R.id.ivRMB, false)
                val memberPrice =
                    "¥" + VerifyUtils.isIntNum(item.memberPrice.toDouble())
                val memberSpan = SpannableString(memberPrice)
                memberSpan.setSpan(
                    AbsoluteSizeSpan(8, true),
                    0,
                    1,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                memberSpan.setSpan(
                    AbsoluteSizeSpan(13, true),
                    1,
                    memberPrice.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                memberSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    1,
                    memberPrice.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                helper.setText(R.id.tvMemberPrice, memberSpan)
            }
        } else if (item.type == 1) {
            //次卡
            helper.setGone(R.id.gpActivityFlag, true)
            helper.setGone(R.id.tvMemberPrice, true)
            helper.setGone(R.id.ivRMB, true)

        } else if (item.type == 3) {
            //周抽价
            helper.setGone(R.id.gpActivityFlag, false)//展示活动状态
            // Type 3 hides both the price and the edit areas whatever isShowPrice is, overriding
            // the choice made at the top of convert.
            helper.setGone(R.id.ll_price,true)  //隐藏价格区
            helper.setGone(R.id.ll_edit,true)
            // Example: totalNum 30 of total 40 gives 30 / 40 * 100 = 75, shown as 拼购热度75%.
            helper.setText(R.id.tvPayRatio, "拼购热度" + getNum(item.totalNum.toFloat(),item.total.toFloat()) + "%")
            helper.setText(R.id.tvPrice, VerifyUtils.isIntNum(item.price))
            helper.setText(R.id.tvMemberPriceValue, VerifyUtils.isIntNum(item.memberPrice.toDouble()))
            // Status 2 greys out the text and the member price background, shows both limit groups
            // and hides the ratio. Status 1 restores the normal colors and background, because a
            // recycled view may still hold the grey ones.
            if (item.status == 2) {//已抢完
                helper.setTextColor(R.id.tvName, Color.parseColor("#A8A8A8"))
                helper.setTextColor(R.id.tvRmbSign, Color.parseColor("#A8A8A8"))
                helper.setTextColor(R.id.tvPrice, Color.parseColor("#A8A8A8"))
                helper.setBackgroundResource(R.id.llMemberPrice, R.drawable.shape_zhouchoujia_gray)
                helper.setTextColor(R.id.tvMemberPriceTitle, Color.parseColor("#A8A8A8"))
                helper.setTextColor(R.id.tvMemberPriceValue, Color.parseColor("#A8A8A8"))
                helper.setTextColor(R.id.tvDesc, Color.parseColor("#A8A8A8"))
                helper.setGone(R.id.gpNoLimitView, false)
                helper.setGone(R.id.gpLimitView, false)
                helper.setGone(R.id.tvPayRatio, true)
            } else if (item.status == 1) {//拼购中
                helper.setTextColor(R.id.tvName, Color.parseColor("#ff585858"))
                helper.setTextColor(R.id.tvRmbSign, Color.parseColor("#ffff7800"))
                helper.setTextColor(R.id.tvPrice, Color.parseColor("#ffff7800"))
                helper.setBackgroundResource(R.id.llMemberPrice, R.drawable.shape_zhouchoujia)
                helper.setTextColor(R.id.tvMemberPriceTitle, Color.parseColor("#ff808080"))
                helper.setTextColor(R.id.tvMemberPriceValue, Color.parseColor("#ff808080"))
                helper.setTextColor(R.id.tvDesc, Color.parseColor("#ff808080"))
                helper.setGone(R.id.gpNoLimitView, true)
                helper.setGone(R.id.gpLimitView, true)
                helper.setGone(R.id.tvPayRatio, false)
            }
        }
    }

    //计算百分比num
    private fun getNum(num1: Float, num2: Float): String {
        // getInstance follows the device locale for separators. With zero fraction digits the
        // value is rounded half-even, so 2 / 3 * 100 = 66.67 is shown as 67.
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        val result = numberFormat.format(num1 / num2 * 100)
        // Logged at error level on each call, which means once per type 3 bind.
        Logger.e("num1和num2的百分比为:$result%")
        return result
    }

}
