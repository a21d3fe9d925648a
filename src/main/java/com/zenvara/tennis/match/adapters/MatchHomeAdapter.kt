/*
 * Binds match summaries for a match list. Each row shows the cover, title, time and place with
 * fallback text, the ball name, and labels decoded from teamNum and isChild. The state field
 * drives two steps: states 4 and 5 grey the text and show iv_jinqiu. Then the date, status text
 * and status icon are reset to gone, and the one element that states 1 to 5 call for is shown
 * again. A layout passed as layoutId must contain every view ID bound here.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyMatchRow
import com.zenvara.tennis.coach.util.GlideUtils

class MatchHomeAdapter(mData: MutableList<MyMatchRow>,  val layoutId: Int = R.layout.item_match_home
) :
    BaseQuickAdapter<MyMatchRow, BaseViewHolder>(layoutId, mData) {
    override fun convert(holder: BaseViewHolder, item: MyMatchRow) {
        GlideUtils.setImgCricle2(
            item.iverticalImg,
            holder.getView(R.id.iv_matchImg),
            4
        )
        holder.setText(R.id.tv_matchTitle, item.name)
            .setText(
                R.id.tv_matchTime,
                if (item.startTime.isNullOrEmpty()) "时间: 详见公告" else "时间: " + item.startTime
            )
            .setText(
                R.id.tv_matchAdd,
                if (item.address.isNullOrEmpty()) "地点: 详见公告" else "地点: " + item.address
            )
            .setText(R.id.tv_MatchBall, item.ballSearchVo.name)
            .setText(R.id.tv_MatchItem1, when (item.teamNum) {
                1 -> "单打"
                2 -> "双打"
                3 -> "团体"
                else -> ""
            })
            .setText(R.id.tv_MatchItem2, when (item.isChild) {
                0 -> "成年组"
                1 -> "青少组"
                else -> ""
            })


        // Both branches set all three colours and iv_jinqiu. A recycled row may carry the other
        // state's styling. Any state other than 4 or 5, unknown ones included, gets the normal
        // colours.
        if (item.state == 4 || item.state == 5) {  //已结束或未成功
            holder.setTextColor(R.id.tv_matchTitle, Color.parseColor("#A8A8A8"))
                .setTextColor(R.id.tv_matchTime, Color.parseColor("#A8A8A8"))
                .setTextColor(R.id.tv_matchAdd, Color.parseColor("#A8A8A8"))
                .setGone(com.zenvara.tennis.R.id.iv_jinqiu, false)
        } else {
            holder.setTextColor(R.id.tv_matchTitle, Color.parseColor("#ff303030"))
                .setTextColor(R.id.tv_matchTime, Color.parseColor("#ff808080"))
                .setTextColor(R.id.tv_matchAdd, Color.parseColor("#ff808080"))
                .setGone(com.zenvara.tennis.R.id.iv_jinqiu, true)
        }

        // This reset runs before the when so a recycled row does not keep a date or status from
        // its previous item. A state outside 1 to 5 leaves all three hidden.
        holder.setGone(R.id.tv_matchDate, true)
            .setGone(R.id.tv_matchStatus, true)
            .setGone(com.zenvara.tennis.R.id.iv_status, true)

        when (item.state) {
            // State 1 shows the status icon and the end date, with no status text.
            1 -> {//    显示结束时间
                holder.setGone(com.zenvara.tennis.R.id.iv_status, false)
                holder.setGone(R.id.tv_matchDate, false)
                // Keeps the first 16 characters of endTime, e.g. "yyyy-MM-dd HH:mm:ss" becomes
                // "yyyy-MM-dd HH:mm"; a shorter endTime is shown whole.
                holder.setText(
                    R.id.tv_matchDate,
                    item.endTime.take(16)
                )
            }
            // States 2 and 3 show orange text, "preparing" and "in progress".
            2 -> {//    筹备中
                holder.setGone(R.id.tv_matchStatus, false)
                holder.setText(R.id.tv_matchStatus, "筹备中")
                holder.setTextColor(R.id.tv_matchStatus, Color.parseColor("#FF7800"))
            }
            3 -> {//    进行中
                holder.setGone(R.id.tv_matchStatus, false)
                holder.setText(R.id.tv_matchStatus, "进行中")
                holder.setTextColor(R.id.tv_matchStatus, Color.parseColor("#FF7800"))
            }
            // States 4 and 5 show grey text, "ended" and "unsuccessful", matching the greyed title
            // above.
            4 -> {//    已结束
                holder.setGone(R.id.tv_matchStatus, false)
                holder.setText(R.id.tv_matchStatus, "已结束")
                holder.setTextColor(R.id.tv_matchStatus, Color.parseColor("#A8A8A8"))
            }
            5 -> {//    未成功
                holder.setGone(R.id.tv_matchStatus, false)
                holder.setText(R.id.tv_matchStatus, "未成功")
                holder.setTextColor(R.id.tv_matchStatus, Color.parseColor("#A8A8A8"))
            }
        }
    }
}
