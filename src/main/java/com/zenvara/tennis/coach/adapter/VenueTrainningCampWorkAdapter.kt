/*
 * Shows each training camp entry as a card holding its own vertical list, built by
 * TrainningCampEnrolmentDataAdapter from that entry's ponyProductVenuesTemplateVos.
 * onCreateViewHolder inflates the card and scales its llBg through ESViewUtil. onBindViewHolder
 * stretches the card to full width, hides both side markers and fills the nested list.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PonyProductVenuesTemplateVos
import com.zenvara.tennis.coach.listener.KotListener

class VenueTrainningCampWorkAdapter(val mContext: Context, val items: ArrayList<PonyProductVenuesTemplateVos>) : RecyclerView.Adapter<VenueTrainningCampWorkAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_enrolment, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val lp = holder.llBg.layoutParams
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.llBg.layoutParams = lp
        // The nested list takes no part in nested scrolling. A new layout manager and adapter are
        // set on every bind, so a recycled card never keeps the rows of the entry it showed
        // before.
        holder.rvList.isNestedScrollingEnabled = false
        holder.rvList.layoutManager = LinearLayoutManager(mContext)
        holder.rvList.adapter = TrainningCampEnrolmentDataAdapter(mContext, items[position].ponyProductVenuesTemplateVos, object : KotListener {
            override fun onClickBack(d: String, e: String) {

            }
        })
        // Both markers are hidden for every position, including the first and last.
        holder.viewLeft.visibility = View.GONE
        holder.viewRight.visibility = View.GONE
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        /** 背景 */
        var llBg: LinearLayout
        /** 左标记  */
        var viewLeft: View
        /** 右标记  */
        var viewRight: View

        /**
         * Holds the nested list that onBindViewHolder refills for each entry.
         */
        var rvList: RecyclerView

        init {
            llBg = view.findViewById(R.id.llBg)
            viewLeft = view.findViewById(R.id.viewLeft)
            viewRight = view.findViewById(R.id.viewRight)
            rvList = view.findViewById(R.id.rvList)
        }
    }

}
