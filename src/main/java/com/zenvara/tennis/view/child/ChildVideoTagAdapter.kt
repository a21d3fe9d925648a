/*
 * Shows video category titles as tag items, keeping one position highlighted. A click stores the
 * new position in selectItemPosition, passes it to the item click listener, and then refreshes
 * every row. Each bind sets a row's selected state by comparing its position with
 * selectItemPosition, so the highlight moves.
 */
package com.zenvara.tennis.view.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class ChildVideoTagAdapter(mContext: Context) : BaseRecycleAdapter<ChildVideoTypeBean, ChildVideoTagAdapter.AdviceHolder>(mContext){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_child_video_tag, parent, false)
        return AdviceHolder(view)
    }

    override fun onBindViewHolder(holder: AdviceHolder, position: Int) {
        // No click handler is set when itemClickListener is null, so the selection cannot change
        // from a tap.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener {
                selectItemPosition = position
                itemClickListener.onItemClick(position)

                // A full refresh is needed so the previously highlighted row is rebound and loses
                // its selected state.
                notifyDataSetChanged()
            }
        }
        holder.tv_tag.text = getItem(position).title

        holder.tv_tag.isSelected = selectItemPosition == position

    }

    /**
     * Starts at 0, so the first tag is highlighted before any click; setting it directly needs a
     * refresh to take effect.
     */
    var selectItemPosition = 0



    inner class AdviceHolder(itemView: View) : BaseHolder(itemView) {
        val tv_tag: TextView = itemView.findViewById<TextView>(R.id.tv_tag)
    }




}
