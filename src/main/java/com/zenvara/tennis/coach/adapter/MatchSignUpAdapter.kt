/*
 * Lists the players signed up for an event and, unless num is 2 and two players are already
 * listed, adds a trailing "add teammate" row after them. getItemCount decides whether that extra
 * row exists and stores the result in visible. onBindViewHolder then reads visible, so it depends
 * on the count being taken before rows are bound. Player rows report click code 1, and their
 * delete button reports code 3. The add row reports code 2, all through the shared listener.
 * getIds joins the players' ids into one comma-separated string.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.MatchUserVo

/**
 * 赛事报名队员列表 Adapter
 *
 */
class MatchSignUpAdapter(val mContext: Context, val num: Int, var list: List<MatchUserVo?>, val listener: KotAdapterItemListener) : RecyclerView.Adapter<MatchSignUpAdapter.Item>() {

    /**
     * Set as a side effect of getItemCount; true means the last position is the add row.
     */
    var visible = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchSignUpAdapter.Item {
        //渲染视图
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_match_signup, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }


    override fun getItemCount(): Int {
        var count = list.size
        // Example: with num 2 and 2 players there are 2 rows and no add row. With num 2 and 1
        // player there are 2 rows, the second being the add row. With num 3 and 3 players there
        // are 4 rows.
        if (num == 2 && list.size == 2) {
            count = list.size
            visible = false
        } else {
            visible = true
            count = list.size + 1
        }
        return count
    }

    override fun onBindViewHolder(holder: MatchSignUpAdapter.Item, position: Int) {
        try {
            var vo: MatchUserVo? = null
            if (visible) {
                // When position equals list.size, vo stays null, and that row is drawn as the add
                // row below.
                if (position < list.size) vo = list[position]!!
            } else {
                vo = list[position]!!
            }

            // Even positions (0, 2, ...) show viewRight and odd positions hide it.
            if (position % 2 == 0) {
                holder.viewRight.visibility = View.VISIBLE
            } else {
                holder.viewRight.visibility = View.GONE
            }
            if (vo != null) {
                GlideUtils.setImgCricle(mContext, vo.photo, holder.ivPhoto, R.drawable.ic_user_defoult_blue)
                holder.tvName.text = vo.playName
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
                holder.tvCity.text = vo.cityName
                holder.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))

                if (vo!!.male == 1) {
                    holder.ivSex.visibility = View.VISIBLE
                    holder.ivSex.setImageResource(R.drawable.ic_sex_man)
                } else if (vo!!.male == 2) {
                    holder.ivSex.visibility = View.VISIBLE
                    holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
                } else {
                    holder.ivSex.visibility = View.GONE
                }

                // The first player row never shows a delete button; every later player row does.
                if (position == 0) {
                    holder.tvDel.visibility = View.GONE
                } else {
                    holder.tvDel.visibility = View.VISIBLE
                }

                holder.rlUser.setOnClickListener {
                    listener?.onItemClick(1, position)
                }

                holder.tvDel.setOnClickListener {
                    listener?.onItemClick(3, position)
                }

            } else {
                // Add-row branch: the sex icon and delete button are hidden, and the placeholder
                // text and icon are set.
                holder.ivSex.visibility = View.GONE
                holder.tvDel.visibility = View.GONE
                holder.ivPhoto.setImageResource(R.drawable.ic_match_team_add)
                holder.tvName.text = "添加队友"
                holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_add))
                holder.tvCity.text = "须注册网球班"
                holder.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.color_add))

                holder.rlUser.setOnClickListener {
                    listener?.onItemClick(2, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    class Item : RecyclerView.ViewHolder {

        var rlBg: RelativeLayout
        var rlUser: RelativeLayout
        var ivPhoto: ImageView
        var tvName: TextView
        var ivSex: ImageView
        var tvCity: TextView
        var viewRight: View
        var tvDel: TextView

        constructor(view: View) : super(view) {
            rlBg = view.findViewById(R.id.rlBg)
            rlUser = view.findViewById(R.id.rlUser)
            ivPhoto = view.findViewById(R.id.ivPhoto)
            tvName = view.findViewById(R.id.tvName)
            ivSex = view.findViewById(R.id.ivSex)
            tvCity = view.findViewById(R.id.tvCity)
            viewRight = view.findViewById(R.id.viewRight)
            tvDel = view.findViewById(R.id.tvDel)
        }
    }

    /**
     * Example: ids 5 and 7 build "5,7,", and the substring drops the trailing comma to give "5,7".
     * A null entry contributes "null". The list must be non-empty, since an empty string gives an
     * end index of -1 and substring throws.
     */
    fun getIds(): String {
        var ids = ""
        for (vo in list) {
            ids = "${ids}${vo?.id},"
        }

        return ids.substring(0, ids.length - 1)
    }
}
