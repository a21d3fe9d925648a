/*
 * Lists announcement labels as clickable titles. Each click hands the label, the clicked view and
 * the row's current adapter position to an optional OnItemClickListener. If the listener is null,
 * clicks are ignored.
 */
package com.zenvara.tennis.coach.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AnnounceLabel
import com.zenvara.tennis.coach.listener.OnItemClickListener

/**
 * Description:发布公告标签适配器
 */
class ReleaseAnnounceAdapter(val list: ArrayList<AnnounceLabel.Label>,
                             val onItemClickListener: OnItemClickListener<AnnounceLabel.Label>?) : RecyclerView.Adapter<ReleaseAnnounceAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_announce_common_label, parent, false)
        return Holder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val it = list[position]
        holder.bind(it)
    }

    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_label_title)

        fun bind(label: AnnounceLabel.Label) {
            title.text = label.title
            title.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // follows later moves in the list. While the row is being removed it can be
                // RecyclerView.NO_POSITION.
                onItemClickListener?.apply { this.onItemClick(it, label, adapterPosition) }
            }
        }
    }
}
