/*
 * Shows up to showItemCount entries from items, each as a column holding a nested vertical
 * RecyclerView of that entry's ponyProductVenuesCurriculumVos, filled by
 * TrainningCampEnrolmentDataAdapter. A click inside a nested list reaches the outer listener with
 * the outer position, as a string, in place of the inner first argument; the inner second argument
 * passes through unchanged. Nothing appears until the caller raises showItemCount and notifies the
 * adapter.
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
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.Ponyproductvenuescurriculumlistvos
import com.zenvara.tennis.coach.listener.KotListener

/**
 * 训练营班级时间选择
 */
class TrainingCampEnrolmentAdapter(
    val mContext: Context,
    var items: ArrayList<Ponyproductvenuescurriculumlistvos>,
    val listener: KotListener
) : RecyclerView.Adapter<TrainingCampEnrolmentAdapter.Item>() {

    /**
     * Cap on shown rows; with the default 0 the list stays empty.
     */
    var showItemCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_trainningcamp_enrolment, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llBg))
        return Item(view)
    }

    /**
     * Returns the smaller of items.size and showItemCount: 5 items with a cap of 3 give 3, and 2
     * items with a cap of 3 give 2.
     */
    override fun getItemCount(): Int {
        return if (items.size == 0) {
            0
        } else {
            if (items.size > showItemCount) {
                showItemCount
            } else {
                items.size
            }
        }
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val layoutParams = holder.rvList.layoutParams
        // Integer arithmetic, so a width of 1080 gives 1080 * 4 / 25 = 172 pixels per column.
        layoutParams.width = TennisApplication.width * 4 / 25
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        holder.rvList.layoutParams = layoutParams
        // A new layout manager and nested adapter are built on every bind, so a recycled holder
        // never keeps the previous entry's list.
        holder.rvList.layoutManager = LinearLayoutManager(mContext)
        holder.rvList.isNestedScrollingEnabled = false
        val adapter = TrainningCampEnrolmentDataAdapter(
            mContext,
            items[position].ponyProductVenuesCurriculumVos,
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    listener.onClickBack(position.toString(), e)
                }
            })
        holder.rvList.adapter = adapter

        // Both edge views are set on every bind because a recycled holder may still carry the
        // visibility from another position.
        holder.viewLeft.visibility = if (position == 0) View.VISIBLE else View.GONE
        // This compares against the last shown position, from getItemCount.
        holder.viewRight.visibility = if (position == itemCount - 1) View.VISIBLE else View.GONE
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var viewLeft: View = view.findViewById(R.id.viewLeft)
        var viewRight: View = view.findViewById(R.id.viewRight)
        var rvList: RecyclerView = view.findViewById(R.id.rvList)
    }
}
