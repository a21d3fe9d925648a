/*
 * Shows a list of poster image URLs where one item can be selected by tapping, and an empty string
 * entry stands for a text tile instead of a loaded image. The selected index lives in
 * selectItemPosition. A tap writes the index, reports it to the item click listener, then rebinds
 * every row so the old and new rows redraw their marks.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class SelectCreateMatchPosterImgAdapter constructor(mContext: Context) : BaseRecycleAdapter<String, SelectCreateMatchPosterImgAdapter.ImgHolder>(mContext) {
    /**
     * -1 means nothing is selected, so no row gets the chosen mark until a tap happens or a caller
     * sets this value.
     */
    var selectItemPosition = -1;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_create_match_poster_img, parent, false);
        return ImgHolder(view)
    }


    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        if (getItem(position).isEmpty()) {
            holder.tvSelf.visibility = View.VISIBLE
        } else {
            holder.tvSelf.visibility = View.GONE
            holder.ivRecruit.setNormalImg(getItem(position))
        }

        if (selectItemPosition == position) {
            holder.ivSelect.setBackgroundResource(R.drawable.shape_match_dialog_choosed)
            holder.ivSelect.setImageResource(R.mipmap.match_right_complete)
        } else {
            holder.ivSelect.setBackgroundResource(R.mipmap.icon_match_unchoose)
            holder.ivSelect.setImageResource(R.mipmap.icon_match_unchoose)
        }
        // With no listener set, rows get no click handler, and the selection cannot change by
        // tapping.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener {
                selectItemPosition = position;
                itemClickListener.onItemClick(position);
                // Redraws all rows, which also reattaches the handlers so each captured position
                // matches its row again.
                notifyDataSetChanged()
            }
        }

    }


    inner class ImgHolder(itemView: View) : BaseHolder(itemView) {
        val ivRecruit: NetImageView = itemView.findViewById(R.id.iv_recruit)
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
        val tvSelf: TextView = itemView.findViewById(R.id.tv_self)
    }

}
