/*
 * Binds each ImageItemBean to a row holding an MImageView and a play icon, and reports taps
 * through imageClickListener. How the image is laid out depends on how many items the adapter
 * holds: a lone item takes the single-image path, while with two or more every cell takes the
 * grid-style path with centre cropping.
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
import com.syvolio.man.widget.MImageView

class ImgsAdapter : BaseRecycleAdapter<ImageItemBean, ImgsAdapter.ImgHolder> {
    /**
     * Invoked with the adapter's whole list and the tapped index, not just the tapped item; while
     * null, taps do nothing.
     */
    var imageClickListener: ((imgs: List<ImageItemBean>, pos: Int) -> Unit)? = null


    constructor(mContext: Context) : super(mContext)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        return ImgHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_information_imgs,
                parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        holder.setIsRecyclable(false)
        holder.ivImg.setOnClickListener {
            imageClickListener?.invoke(mData, position)
        }


        val itemCount = itemCount
        // With exactly one item the single-image setters run, including the video flag; with 2
        // items or more each cell takes the else branch instead.
        if (itemCount == 1) {
            holder.ivImg.setOne(true)
            holder.ivImg.setVideo(getItem(position).isVideo)
            holder.ivImg.setOneSize(getItem(position).getImg())

        } else {
            holder.ivImg.setTeachingPlanImg(getItem(position).getImg())
            holder.ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        // The play badge follows isVideo in both layout paths.
        holder.ivPlay.visibility = if (getItem(position).isVideo) View.VISIBLE else View.GONE
        // Hide the image when there is no image address
        holder.ivImg.visibility =
            if (getItem(position).getImg() == null || getItem(position).getImg()
                    .isEmpty()
            ) View.GONE else View.VISIBLE


    }

    inner class ImgHolder(itemView: View) : BaseHolder(itemView) {
        val ivImg: MImageView = itemView.findViewById(R.id.iv_img)
        val ivPlay: ImageView = itemView.findViewById(R.id.iv_play)

    }


}
