/*
 * Shows a user's match records as a RecyclerView list, with one row for each element of items.
 * Each row holds a title, time, optional category tag, the A:B score, both sides' photos and
 * names, and a win tag on one side. The constructor's type picks the colour scheme for the score
 * text and the button background. Rows are inflated and scaled once in onCreateViewHolder, Item
 * caches their views, and onBindViewHolder refills every view on each bind. Tapping a row opens
 * MatchDetailActivity through StartActivityUtil with the record's matchId under "matchId".
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchUserRecordInfoSearchVo
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.DisplayUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

/**
 * These silence Kotlin's unused-expression and unreachable-code warnings and lint's warning on
 * concatenated setText text, such as the score string below; they apply to the class.
 */
@Suppress("UNUSED_EXPRESSION", "UNREACHABLE_CODE")
@SuppressLint("SetTextI18n")

/**
 * 个人比赛
 */
class MineMatchRecordAdapter(val mContext: Context, val items: List<MatchUserRecordInfoSearchVo>, val type: Int) : RecyclerView.Adapter<MineMatchRecordAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_match_record, parent, false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {

        // type 1 uses the blue colour and blue background, and any other value uses
        // color_children_bg and the green background. Both branches set both views, so a recycled
        // row never keeps the other scheme.
        if (type == 1) {
            holder.tvFen.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            holder.tvSeeSmall.setBackgroundResource(R.drawable.sel_bg_blue_corners_all)
        } else {
            holder.tvFen.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
            holder.tvSeeSmall.setBackgroundResource(R.drawable.sel_bg_green_radious_all)
        }

        val record = items[position]
        holder.tvTitle.text = record.matchTitle
        holder.tvTime.text = record.matchVsTime
        // The project type maps to a label, and an empty label hides the category view instead of
        // showing a blank tag.
        val categoryStr = DisplayUtil.Transform.getMatchCategory(record.matchProjectType)
        if (ESStrUtil.isEmpty(categoryStr)) {
            holder.tvType.visibility = View.GONE
        } else {
            holder.tvType.visibility = View.VISIBLE
            holder.tvType.text = categoryStr
        }
        // For scores 6 and 4, the text is "6  :  4"; calling toString on A makes the whole
        // expression string concatenation.
        holder.tvFen.text = record.matchTeamScoreA.toString() + "  :  " + record.matchTeamScoreB

        GlideUtils.setImgCricle(mContext, record.matchTeamPhotoA, holder.ivAuthorLeft)

        holder.tvNameLeft.text = record.matchTeamNameA
        GlideUtils.setImgCricle(mContext, record.matchTeamPhotoB, holder.ivAuthorRight)
        holder.tvNameRight.text = record.matchTeamNameB

        // isWin 1 tags the left (team A) side, and any other value tags the right side, so exactly
        // one tag is visible per row.
        if (record.isWin == 1) {
            holder.ivTagLeft.visibility = View.VISIBLE
            holder.ivTagRight.visibility = View.GONE
        } else {
            holder.ivTagLeft.visibility = View.GONE
            holder.ivTagRight.visibility = View.VISIBLE
        }

        // The listener captures this bind's record, so a recycled row opens the match it currently
        // shows.
        holder.llBg.setOnClickListener { view: View ->
            val bundle = Bundle()
            //赛事ｉｄ
            bundle.putString("matchId", record.matchId)
            StartActivityUtil.toNextActivity(mContext, MatchDetailActivity::class.java, bundle)
        }
    }

    /**
     * Looks up each row view once when the row is created, so binds don't repeat findViewById.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var tvType: TextView = view.findViewById(R.id.tvType)

        var tvTime: TextView = view.findViewById(R.id.tvTime)
        var tvFen: TextView = view.findViewById(R.id.tvFen)
        var tvSeeSmall: TextView = view.findViewById(R.id.tvSeeSmall)

        var ivAuthorRight: ImageView = view.findViewById(R.id.ivAuthorRight)
        var ivTagRight: ImageView = view.findViewById(R.id.ivTagRight)
        var tvNameRight: TextView = view.findViewById(R.id.tvNameRight)

        var ivAuthorLeft: ImageView = view.findViewById(R.id.ivAuthorLeft)
        var ivTagLeft: ImageView = view.findViewById(R.id.ivTagLeft)
        var tvNameLeft: TextView = view.findViewById(R.id.tvNameLeft)
    }
}
