/*
 * Shows plain strings as tags on the course detail page, one item_training_tag row per string.
 * onCreateViewHolder inflates the row, the holder finds its text view once, and onBindViewHolder
 * writes the string for that position into it.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

/**课程详情页 标签
 */
class TrainingTagAdapter(mContext:Context) : BaseRecycleAdapter<String,TrainingTagAdapter.TrainingTagHolder>(mContext) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingTagHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_training_tag,parent,false)
        return TrainingTagHolder(view)
    }

    override fun onBindViewHolder(holder: TrainingTagHolder, position: Int) {
        // The string is used exactly as given.
        holder.tvTrainingTag.text = getItem(position)
    }

    inner class TrainingTagHolder(itemView:View):BaseHolder(itemView){
        val tvTrainingTag:TextView = itemView.findViewById(R.id.tv_training_tag)
    }
}
