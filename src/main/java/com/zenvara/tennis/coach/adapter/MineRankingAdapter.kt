/*
 * Shows a list of MatchValueUserVo match records, one row each, and opens the match detail screen
 * when a row is tapped. onCreateViewHolder inflates and scales each row view. onBindViewHolder
 * passes the entry at that position to Item.bind, with the adapter's context, and bind fills the
 * text fields and sets the click listener. A null list shows as an empty list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchValueUserVo
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

/**
 * 个人排名列表
 */
class MineRankingAdapter(val context: Context, val items : MutableList<MatchValueUserVo>?) : RecyclerView.Adapter<MineRankingAdapter.Item>() {

    class Item(val view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Views are looked up and the click listener is replaced on every bind, so a recycled row
         * always opens the match it currently shows.
         */
        fun bind( entity: MatchValueUserVo?,context: Context) {
            view.findViewById<TextView>(R.id.tv_title).text = entity?.matchTitle
            view.findViewById<TextView>(R.id.tv_match_type).text = TypeUtils.findFightingByType(entity?.matchProjectType)
            view.findViewById<TextView>(R.id.tv_match_date).text = entity?.dataTime
            view.findViewById<TextView>(R.id.tv_win_score).text = "+" + entity?.score
            view.setOnClickListener {
                val bundle = Bundle()
                // The detail screen receives the id only under this key.
                bundle.putString("matchId", entity?.matchId)
                StartActivityUtil.toNextActivity(context, MatchDetailActivity::class.java, bundle)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_my_ranking, parent, false)
        // Scaling happens at creation, so it runs once per row view rather than on every rebind.
        ESViewUtil.scaleContentView(view.findViewById(R.id.item_adult_ranking_container))
        return Item(view)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder is never asked to index it.
        return items?.size ?:0
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.bind(items?.get(position), context)
    }
}
