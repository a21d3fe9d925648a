/*
 * Shows a list of media URLs in which position 0 becomes an inline video player and every other
 * item becomes a rounded image. When position 0 binds, its player is stored in mVideoPlayer, and
 * stopVideo later acts on that stored player. Without Wi-Fi, the player is set up but stopped and
 * shows a network thumbnail as its poster. Callers can clear the public isFristMiove flag so that
 * position 0 also binds as an image.
 */
package com.zenvara.tennis.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.orhanobut.logger.Logger
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.utils.MediaFile
import com.syvolio.man.utils.custommedia.JZMediaIjk
import com.syvolio.man.widget.MyJzvdStd

/**
 * 孵化列表
 */
class IncubationVpAdapter(mData: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_incuba, mData) {
    var mVideoPlayer: MyJzvdStd? = null
    /**
     * This flag must be true for position 0 to bind as a video. While it stays true, each rebind
     * of position 0 sets up and starts the player again.
     */
    var isFristMiove = true

    override fun convert(holder: BaseViewHolder, item: String) {
        val ivImg = holder.getView<ImageView>(R.id.ivImg)
        val jzVideo = holder.getView<MyJzvdStd>(R.id.jz_video)
        if (getItemPosition(item) == 0 && isFristMiove) {
            mVideoPlayer = jzVideo
            jzVideo.setUp(item, "", 0, JZMediaIjk::class.java)
            mVideoPlayer!!.startVideo()
            // Without Wi-Fi, only show the thumbnail instead of playing
            if (!AppUtils.isWifiConnectivity(context)) {
                // If the thumbnail lookup or Glide load throws, the error is only printed, and the
                // player is still stopped and shown below.
                try {
                    Logger.e(item)
                    val load =
                        Glide.with(context).load(MediaFile.getNetVideoThumb(item))
                    load.into(mVideoPlayer!!.posterImageView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mVideoPlayer!!
                    .posterImageView
                    .scaleType = ImageView.ScaleType.CENTER_INSIDE
                mVideoPlayer!!.setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
                mVideoPlayer!!.stopVideo()
            } else {
                mVideoPlayer!!.setAllControlsVisiblity(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
            }
            // Both network branches end here, so the video view replaces the image for position 0.
            mVideoPlayer!!.setCanPlay(true)
            jzVideo.visibility = View.VISIBLE
            ivImg.visibility = View.GONE
        } else {
            jzVideo.visibility = View.GONE
            ivImg.visibility = View.VISIBLE
            // Any item that is not the first video binding loads its URL as an image with a
            // rounded-corner transform of 4.
            GlideUtils.setImgCricle(context,item,ivImg, GlideRoundTransform(context, 4))
        }

    }

    /**
     * Does nothing until position 0 has bound as a video. After that, it stops the stored player.
     */
    fun stopVideo() {
        if (mVideoPlayer != null) {
            mVideoPlayer!!.stopVideo()
        }
    }

}
