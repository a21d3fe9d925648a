/*
 * Lists match search results as plain titles and reports the id of a tapped result to an optional
 * callback.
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
import com.zenvara.tennis.coach.bean.MatchBean

import java.util.ArrayList

@SuppressLint("ClickableViewAccessibility")
class SearchResultAdapter(val list: ArrayList<MatchBean.MatchSearchVosBean>, val onItemClickListener: ((String) -> Unit)?) : RecyclerView.Adapter<SearchResultAdapter.ViewHolder>() {
    /**
     * Uses the item_search_match_result layout, the same one SearchVideoAdapter uses, and passes
     * its llSearch layout to ESViewUtil.scaleContentView when the holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_search_match_result, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llSearch))
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, list[position].title)
    }

    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tv_title_search_result)

        @SuppressLint("SetTextI18n")
        fun bind(position: Int, result: String?) {
            tvTitle.text = result
            // The listener keeps the position from bind time and reads list[position].id only when
            // the row is tapped, so the id is not copied into the holder. With a null callback the
            // tap does nothing.
            view.setOnClickListener {
                onItemClickListener?.invoke(list[position].id)
            }
        }
    }
}
