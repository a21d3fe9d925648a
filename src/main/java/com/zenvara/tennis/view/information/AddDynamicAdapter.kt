/*
 * Shows the media picked for a post, where an item flagged isAdd is the add tile and every other
 * item shows a picture or a video thumbnail with a delete icon. onBindViewHolder chooses the look
 * from isAdd first and isVideo second. It then sends taps to addImgInterface: the add tile calls
 * addItemRes, other tiles call itemClick, and the delete icon calls deleteItem, each with the
 * bound position. While the host leaves addImgInterface null, taps do nothing.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.utils.MediaFile
import com.syvolio.man.widget.MImageView

class AddDynamicAdapter : BaseRecycleAdapter<ImageItemBean, AddDynamicAdapter.ImgHolder> {

    constructor(mContext: Context) : super(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddDynamicAdapter.ImgHolder {
        return ImgHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_add_dynamic_imgs, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        // isAdd is checked before isVideo, so an add item always gets the add icon.
        if (getItem(position).isAdd) {
            holder.ivImg.setVideo(false)
            holder.ivImg.setAddSize()
            holder.ivImg.setImageResource(R.mipmap.icon_add_img)
            holder.ivImg.scaleType = ImageView.ScaleType.FIT_XY
        } else {
            if (getItem(position).isVideo) {
                holder.ivImg.setVideo(true)
                // For video items, MediaFile.getVideoThumb turns the item's img into a bitmap, and
                // that bitmap is shown instead of loading img directly.
                holder.ivImg.setMImageBitmap(MediaFile.getVideoThumb(getItem(position).img))
                holder.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                holder.ivImg.setVideo(false)
                holder.ivImg.setNormalImg(getItem(position).img)
                holder.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
            }
        }

        // The play icon depends only on isVideo, whatever isAdd is.
        holder.ivPlay.visibility =
            if (getItem(position).isVideo) View.VISIBLE else View.GONE

        holder.iv_delete.visibility = if (getItem(position).isAdd) View.GONE else View.VISIBLE

        // The listener captures the position from this bind and looks the item up again with
        // getItem when it is tapped.
        holder.itemView.setOnClickListener {
            if (getItem(position).isAdd) {
                addImgInterface?.addItemRes()
            } else {
                addImgInterface?.itemClick(position)
            }
        }

        holder.iv_delete.setOnClickListener {
            addImgInterface?.deleteItem(position)
        }
    }

    inner class ImgHolder(itemView: View) : BaseHolder(itemView) {
        val ivImg: MImageView = itemView.findViewById(R.id.iv_img)
        val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)
        val iv_delete: ImageView = itemView.findViewById(R.id.iv_delete)
    }

    /**
     * Each callback is made through a safe call, so nothing happens until the host assigns this.
     */
    var addImgInterface: AddImgInterface? = null

    interface AddImgInterface {
        fun addItemRes()
        fun itemClick(position: Int)
        fun deleteItem(position: Int)
    }

}
