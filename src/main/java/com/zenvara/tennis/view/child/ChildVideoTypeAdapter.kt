/*
 * Shows video category entries as rows, each with an image loaded from the item's img and its
 * title. Clicks pass the row position to the item click listener. Unlike the tag adapter, it keeps
 * no selection state, so a click changes nothing in the list itself.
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
import com.syvolio.man.widget.NetImageView

class ChildVideoTypeAdapter(mContext: Context) : BaseRecycleAdapter<ChildVideoTypeBean, ChildVideoTypeAdapter.AdviceHolder>(mContext){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdviceHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_child_video_type, parent, false)
        return AdviceHolder(view)
    }

    override fun onBindViewHolder(holder: AdviceHolder, position: Int) {
        // Rows get no click handler at all when itemClickListener is null.
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener {
                // The position is the one captured when the row was bound, and it is passed on
                // unchanged.
                itemClickListener.onItemClick(position)
            }
        }
        holder.iv_album.setNormalImg(getItem(position).img)
        holder.tv_type.text = getItem(position).title

    }





    /**
     * Looks up the image and title views once, when the holder is created, so that each bind only
     * sets their content.
     */
    inner class AdviceHolder(itemView: View) : BaseHolder(itemView) {
        val iv_album: NetImageView = itemView.findViewById<NetImageView>(R.id.iv_album)
        val tv_type: TextView = itemView.findViewById<TextView>(R.id.tv_type)
    }




}
