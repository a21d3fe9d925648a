/*
 * Shows video tags as tappable labels and passes the tapped tag string to an optional callback.
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VideoLabel

import java.util.ArrayList

class SearchVideoLabelAdapter(val list: ArrayList<VideoLabel>, val onItemClickListener: ((String) -> Unit)?) : RecyclerView.Adapter<SearchVideoLabelAdapter.Label>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Label {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_video_label, parent, false)
        // Unlike the search result adapters, this passes the whole inflated view to
        // ESViewUtil.scaleView instead of a content layout inside it.
        ESViewUtil.scaleView(view)
        return Label(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Label, position: Int) {
        holder.bind(list[position].tag)
    }

    inner class Label(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
        @SuppressLint("SetTextI18n")
        fun bind(label: String) {
            tvLabel.text = label
            // The tag string is captured at bind time, and a null callback turns the tap into a
            // no-op.
            view.setOnClickListener {
                onItemClickListener?.invoke(label)
            }
        }
    }
}
