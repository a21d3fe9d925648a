/*
 * Binds each MyMatchRow to a list card showing its image, city, venue, title, type, team-size and
 * age-group labels, and a status label. The label's text and colour, and which of the five
 * clickable views are shown, depend on status first and then on state. The five ids are registered
 * in init, so taps reach the adapter's item-child click listener. Hiding a view with setGone is
 * the only per-status gate on which action a user can tap.
 */
package com.zenvara.tennis.match.adapters

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyMatchRow
import com.zenvara.tennis.coach.util.GlideUtils

class MyMatchListAdapter(mData: MutableList<MyMatchRow>) :
    BaseQuickAdapter<MyMatchRow, BaseViewHolder>(R.layout.item_my_match_list, mData) {

    init {
        // Registering these ids sends taps on them to the child-click listener with the row
        // position, and a view hidden by setGone below cannot be tapped.
        addChildClickViewIds(R.id.ll_matchItem)
        addChildClickViewIds(R.id.tv_matchView)
        addChildClickViewIds(R.id.tv_matchRelease)
        addChildClickViewIds(R.id.tv_matchShare)
        addChildClickViewIds(R.id.tv_matchManage)
    }

    override fun convert(holder: BaseViewHolder, item: MyMatchRow) {
        GlideUtils.setImgCricle2(item.iverticalImg, holder.getView(R.id.iv_matchHead), 4);
        holder.setText(R.id.tv_matchCity,item.citySimpleVo.shortName)
        // The default colour is set on every bind because state 5 below overrides it with grey;
        // without this reset, a reused holder that last showed state 5 would keep grey text.
        holder.setTextColor(R.id.tv_matchStatus,Color.parseColor("#FF7800"))
        // A null or empty address falls back to a fixed label instead of leaving the field blank.
        holder.setText(R.id.tv_matchWhere,if(item.address.isNullOrEmpty()) "详见公告" else item.address)
        holder.setText(R.id.tv_matchTitle,item.name)
        holder.setText(R.id.tv_matchType,item.ballSearchVo.name)

        // teamNum 1, 2 and 3 map to fixed labels, and any other value writes an empty string, so a
        // reused row does not keep the previous row's label.
        holder.setText(R.id.tv_matchTeam, when (item.teamNum) {
            1 -> "单打"
            2 -> "双打"
            3 -> "团体"
            else -> ""
        })
        holder.setText(R.id.tv_matchLevel, when (item.isChild) {
            0 -> "成年组"
            1 -> "青少组"
            else -> ""
        })

        // status 0 wins over state: the row shows its own label with ll_matchItem, tv_matchView
        // and tv_matchRelease visible, whatever state holds. In setGone, true hides the view; for
        // example, status 1 with state 4 leaves only tv_matchView visible.
        when (item.status) {
           0-> {//待发布 状态
               holder.setText(R.id.tv_matchStatus,"待发布")
               holder.setGone(R.id.ll_matchItem,false)
               holder.setGone(R.id.tv_matchView,false)
               holder.setGone(R.id.tv_matchRelease,false)
               holder.setGone(R.id.tv_matchShare,true)
               holder.setGone(R.id.tv_matchManage,true)
            }
            else->{
                when (item.state) {
                    // States 1 to 3 share the same visibility set, hiding the card and the view
                    // and release actions while showing share and manage; only the label text
                    // differs.
                    1 -> {//报名
                        holder.setText(R.id.tv_matchStatus,"招募中")
                        holder.setGone(R.id.ll_matchItem,true)
                        holder.setGone(R.id.tv_matchView,true)
                        holder.setGone(R.id.tv_matchRelease,true)
                        holder.setGone(R.id.tv_matchShare,false)
                        holder.setGone(R.id.tv_matchManage,false)
                    }
                    2 -> {//筹备
                        holder.setText(R.id.tv_matchStatus,"筹备中")
                        holder.setGone(R.id.ll_matchItem,true)
                        holder.setGone(R.id.tv_matchView,true)
                        holder.setGone(R.id.tv_matchRelease,true)
                        holder.setGone(R.id.tv_matchShare,false)
                        holder.setGone(R.id.tv_matchManage,false)
                    }
                    3 -> {//进行中
                        holder.setText(R.id.tv_matchStatus,"进行中")
                        holder.setGone(R.id.ll_matchItem,true)
                        holder.setGone(R.id.tv_matchView,true)
                        holder.setGone(R.id.tv_matchRelease,true)
                        holder.setGone(R.id.tv_matchShare,false)
                        holder.setGone(R.id.tv_matchManage,false)
                    }
                    4 -> {//结束
                        holder.setText(R.id.tv_matchStatus,"已结束")
                        holder.setGone(R.id.ll_matchItem,true)
                        holder.setGone(R.id.tv_matchView,false)

                        holder.setGone(R.id.tv_matchRelease,true)
                        holder.setGone(R.id.tv_matchShare,true)
                        holder.setGone(R.id.tv_matchManage,true)
                    }
                    5 -> {//失败
                        holder.setText(R.id.tv_matchStatus,"未成功")
                        // Only this state turns the label grey, and it shows ll_matchItem with
                        // every action view hidden.
                        holder.setTextColor(R.id.tv_matchStatus,Color.parseColor("#808080"))
                        holder.setGone(R.id.ll_matchItem,false)
                        holder.setGone(R.id.tv_matchView,true)
                        holder.setGone(R.id.tv_matchRelease,true)
                        holder.setGone(R.id.tv_matchShare,true)
                        holder.setGone(R.id.tv_matchManage,true)
                    }
                }
            }
        }


    }
}
