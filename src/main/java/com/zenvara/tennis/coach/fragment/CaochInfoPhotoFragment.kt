/*
 * Shows one coach photo and opens it in a full-screen TransferImage viewer when tapped.
 * imageViewList and imageStrList run in parallel: the view at index i is paired with the URL at
 * index i, which is how the viewer finds the picture that was tapped. initData registers the view
 * and its click listener, and setData loads the URL from the "bean" argument.
 */
package com.zenvara.tennis.coach.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CoachInfoBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.seeimge.TransferImage

class CaochInfoPhotoFragment : BaseNewFragment() {


    /**
     * Holds the most recently opened viewer; each click replaces it.
     */
    private var transferLayout: TransferImage? = null

    /**
     * These URLs go to the viewer in the same order as imageViewList.
     */
    internal var imageStrList: MutableList<String> = ArrayList()

    private val imageViewList = ArrayList<ImageView>()

    fun CaochInfoPhotoFragment() {}

    override fun getData() {

    }

    override fun initData() {


        ESViewUtil.scaleContentView(requireView().findViewById(R.id.rlCoahInfoPhoto))

        // Clearing first keeps a repeated initData from adding the same view twice.
        imageViewList.clear()
        imageViewList.add(requireView().findViewById(R.id.ivCoachInfoPhoto))
        val listener_od = ShowViewHDListener()
        requireView().findViewById<ImageView>(R.id.ivCoachInfoPhoto).setOnClickListener(listener_od)


    }

    override fun initLayout(): Int {
        return R.layout.fragment_coach_info_photo
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {

        val coachinfo = arguments!!.getSerializable("bean") as CoachInfoBean
        try {
            //配图 的处理

            imageStrList.clear()
            // Only the single photo URL is stored, so the list has exactly one entry after a
            // successful setData.
            imageStrList.add(coachinfo.coachvo.photo)

            GlideUtils.setImg(activity, coachinfo.coachvo.photo, requireView().findViewById(R.id.ivCoachInfoPhoto))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


    }


    private inner class ShowViewHDListener : View.OnClickListener {
        override fun onClick(v: View) {
            try {
                // If setData failed before adding the URL, the list stays empty and a tap does
                // nothing.
                if (imageStrList.size > 0) {
                    transferLayout = TransferImage.Builder(activity)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList).setOriginIndex(imageViewList.indexOf(v))
                            .setOffscreenPageLimit(0)
                            .create()
                    transferLayout!!.show()
                }


            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }
    }
}
