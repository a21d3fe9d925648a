/*
 * Shows a single-select list of teaching-year options, each a label with a selected-state image.
 * Selection is held in the State items' isSelected flags. A tap clears every flag, sets the tapped
 * one, rebinds all rows and then passes the position to onItemClickListener. Each new holder's
 * container is passed to ESViewUtil.scaleContentView before use.
 */
package com.zenvara.tennis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.State

class TeachYearAdapter(
    private val teachYearList: ArrayList<State>,
    val onItemClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<TeachYearAdapter.YearHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_teach_year, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llTeachYearContainer))
        return YearHolder(view)
    }

    override fun getItemCount(): Int {
        return teachYearList.size
    }

    override fun onBindViewHolder(holder: YearHolder, position: Int) {
        holder.bind(teachYearList.get(position), position)
    }

    /**
     * A non-empty payload refreshes only the year text and keeps the selected image and click
     * listener from the earlier bind. An empty payload does a full bind; notifyItemRangeChanged in
     * bind sends no payload, so selection changes take the full path.
     */
    override fun onBindViewHolder(holder: YearHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.size > 0) {
            holder.tvYear.text = teachYearList[position].type
        } else {
            onBindViewHolder(holder, position)
        }
    }

    inner class YearHolder(val item: View) : RecyclerView.ViewHolder(item) {
        private val ivSelected: ImageView = item.findViewById(R.id.ivSelected)
        val tvYear: TextView = item.findViewById(R.id.tvTeachYear)
        fun bind(
            year: State,
            position: Int
        ) {
            tvYear.text = year.type
            ivSelected.isSelected = year.isSelected
            // The listener keeps the position it was bound with, so it marks whichever row held
            // that index at bind time.
            item.setOnClickListener {
                teachYearList.forEach {
                    it.isSelected = false
                }
                teachYearList.get(position).isSelected = true
                // All rows are rebound so the image of the row selected before is cleared as well.
                notifyItemRangeChanged(0, teachYearList.size)
                onItemClickListener(position)
            }
        }
    }
}
