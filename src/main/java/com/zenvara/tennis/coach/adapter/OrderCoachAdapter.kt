/*
 * Shows the coaches of an order, one row each, with a role label chosen from the entry's type and
 * the coach's name. The holder finds its two TextViews once, and bind only sets their text.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.VenueManagerCenterOrderDetailEntity

import java.util.ArrayList

class OrderCoachAdapter(val coachList: ArrayList<VenueManagerCenterOrderDetailEntity.CoachList>) :
    RecyclerView.Adapter<OrderCoachAdapter.CoachHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoachHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_coach_list, parent, false)
        // The container is scaled once when the view is inflated, so recycled holders skip this
        // step.
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llContainer))
        return CoachHolder(view)
    }

    override fun getItemCount(): Int {
        return coachList.size
    }

    override fun onBindViewHolder(holder: CoachHolder, position: Int) {
        holder.bind(coachList[position])
    }

    /**
     * The inner holder looks up its views at construction, so the work in bind is limited to
     * setting text.
     */
    inner class CoachHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvCoachName = view.findViewById<TextView>(R.id.tvCoachName)
        private val tvCoachLabel = view.findViewById<TextView>(R.id.tvCoachLabel)
        fun bind(item: VenueManagerCenterOrderDetailEntity.CoachList) {
            // Only type 1 gets the first label. Every other value, including 0 or an unknown type,
            // falls through to the second label.
            tvCoachLabel.setText(if (item.type == 1)"教练" else "助教")
            tvCoachName.setText(item.coachName)
        }
    }
}
