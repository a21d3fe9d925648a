/*
 * Shows episode numbers for TeachVideoList entries, marks the selected one and shows a lock icon
 * for entries whose openState is 2. Selection is kept in each entry's isSelected flag inside list,
 * not in the adapter. A tap clears every flag, sets the tapped entry's flag, rebinds all rows and
 * then passes the entry to onItemClickListener.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.TeachVideoList

import java.util.ArrayList

class TeachVideoEpisodeListAdapter(
    val list: ArrayList<TeachVideoList>,
    val onItemClickListener: (TeachVideoList) -> Unit
) : RecyclerView.Adapter<TeachVideoEpisodeListAdapter.EpisodeHolder>() {

    inner class EpisodeHolder(
        val view: View
    ) : RecyclerView.ViewHolder(view) {
        private val lock: ImageView = view.findViewById(R.id.ivVideoOpenState)
        private val index: TextView = view.findViewById(R.id.tvVideoIndex)
        fun bind(videoList: TeachVideoList, position: Int) {
            index.text = videoList.num.toString()
            // The TextView's selected state mirrors the entry's flag, so it is refreshed on every
            // rebind.
            index.isSelected = videoList.isSelected
            lock.visibility = if (videoList.openState == 2) View.VISIBLE else View.GONE
            view.setOnClickListener {
                // The lambda parameter named list shadows the adapter's list and is each single
                // entry, whose flag is cleared here.
                list.forEach { list ->
                    list.isSelected = false
                }
                // Uses the position captured at bind time. After every flag is cleared, only this
                // entry is marked, so at most one entry stays selected.
                list[position].isSelected = true
                // All rows are rebound so the old and new selection redraw before the callback
                // runs.
                notifyDataSetChanged()
                onItemClickListener(videoList)
            }
        }
    }

    //获取item布局
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EpisodeHolder =
        EpisodeHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_video_index, parent, false).apply {
                ESViewUtil.scaleContentView(this.findViewById<RelativeLayout>(R.id.rlVideoIndex))
            }
        )

    //获取总数
    override fun getItemCount(): Int {
        return list.size
    }

    //绑定数据和视图
    override fun onBindViewHolder(holder: EpisodeHolder, position: Int) = holder.bind(list[position], position)
}
