/*
 * Lists video search results in the same row layout as match search results. Each row's title
 * depends on the album type, and a tap hands the whole SearchVideoItem to an optional callback.
 */
package com.zenvara.tennis.coach.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SearchVideoItem

import java.util.ArrayList

class SearchVideoAdapter(val list: ArrayList<SearchVideoItem>, val onItemClickListener: ((SearchVideoItem) -> Unit)?) : RecyclerView.Adapter<SearchVideoAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_match_result, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llSearch))
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title_search_result)

        @SuppressLint("SetTextI18n")
        fun bind(video: SearchVideoItem) {
            // albumType 1 shows the title alone, while 2 appends the episode number, so title X
            // with num 3 reads "X 第3集". Other types set no text, so the row keeps the text from
            // its previous binding.
            when (video.albumType) {
                1 -> {
                    //视频
                    tvTitle.text = video.title
                }
                2 -> {
                    //专辑
                    tvTitle.text = "${video.title} 第${video.num}集"
                }
            }

            // The listener captures the item bound here, so the next bind of this holder replaces
            // it with that row's item.
            view.setOnClickListener {
                onItemClickListener?.invoke(video)
            }
        }
    }
}
