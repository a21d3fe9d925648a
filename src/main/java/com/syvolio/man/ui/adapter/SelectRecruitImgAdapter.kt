/*
 * Shows recruit images where one image can be selected, marked by a visible check view. The chosen
 * index starts at 0, so the first image is marked before any tap. A tap stores the new index,
 * tells the item click listener and rebinds all rows.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.NetImageView

class SelectRecruitImgAdapter constructor(mContext: Context) : BaseRecycleAdapter<String, SelectRecruitImgAdapter.ImgHolder>(mContext) {
    private var selectItemPosition = 0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_select_recruit_img, parent, false);
        return ImgHolder(view)
    }


    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        holder.ivRecruit.setNormalImg(getItem(position))
        // GONE rather than INVISIBLE, so unselected rows take no space for the mark.
        holder.ivSelect.visibility = if (selectItemPosition == position) View.VISIBLE else View.GONE

        // Without a listener there is no click handler, so the selection stays at its starting
        // index.
        if (null != itemClickListener) {
            holder.itemView.setOnClickListener {
                selectItemPosition = position;
                itemClickListener.onItemClick(position);
                notifyDataSetChanged()
            }
        }

    }


    inner class ImgHolder(itemView: View) : BaseHolder(itemView) {
        val ivRecruit: NetImageView = itemView.findViewById(R.id.iv_recruit)
        val ivSelect: ImageView = itemView.findViewById(R.id.iv_select)
    }

}
