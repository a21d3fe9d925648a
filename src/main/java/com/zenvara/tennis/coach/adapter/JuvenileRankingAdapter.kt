/*
 * Lists a player's junior ranking records in a RecyclerView, one row per match score, and opens
 * the match detail screen when a row is tapped. Each row is inflated from item_children_ranking
 * and bound by Item.bind. The row gets its record and a click listener built from that record's
 * matchId. A null list is shown as an empty list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.http.entity.XiaomaMineRankingResult
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

/**
 * 少儿排名adapter。
 */
class JuvenileRankingAdapter(val c: Context, val items: ArrayList<XiaomaMineRankingResult.MatchUserScoreVos>?) : RecyclerView.Adapter<JuvenileRankingAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_children_ranking, parent, false)
        // The container is scaled once when the holder is created, so recycled holders are not
        // scaled again on each bind.
        ESViewUtil.scaleContentView(v.findViewById<ViewGroup>(R.id.item_children_ranking_container))
        return Item(v)
    }

    override fun getItemCount(): Int {
        // A null list reports zero rows, so onBindViewHolder is never called and the safe-call
        // reads there are only reached with a non-null list.
        return if (items == null) 0 else items.size

    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // A new listener is built on every bind, capturing this position's matchId, so a recycled
        // view opens the match it currently shows rather than an earlier one.
        holder.bind(items?.get(position), createListener(items?.get(position)?.matchId))
    }

    /**
     * The id is stored under the extra key "matchId"; a null id is still put, so the detail screen
     * receives a null extra.
     */
    private fun createListener(id: String?): View.OnClickListener {
        return View.OnClickListener {
            val intent = Intent(c, MatchDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("matchId", id)
            intent.putExtras(bundle)
            c.startActivity(intent)
        }


    }

    class Item(val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(entity: XiaomaMineRankingResult.MatchUserScoreVos?, listener: View.OnClickListener) {
            // A null entry leaves the row as it was, including any text or listener set by an
            // earlier bind of that holder.
            if (entity != null) {
                (view.findViewById<View>(R.id.tv_match_name) as TextView).text = entity!!.matchTitle
                (view.findViewById<View>(R.id.tv_match_type) as TextView).text = TypeUtils.findFightingByType(entity!!.matchProjectType)
                (view.findViewById<View>(R.id.tv_match_date) as TextView).text = entity!!.dataTime

                (view.findViewById<View>(R.id.tv_win_score) as TextView).text = "+ " + NumberUtil.subZeroAndDot(entity!!.score)

                // The listener sits on the whole row view, so a tap anywhere in the row opens the
                // match.
                view.setOnClickListener(listener)
            }
        }
    }

}
