/*
 * Shows a banner of six remote images when getData runs. initData, setData and initParmas do
 * nothing.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.LocalImageHolderView

class ChildrenImgFragment : BaseNewFragment() {


    var imgIds = ArrayList<String>()

    /**
     * This is the only hook that does work; it rebuilds the banner each time it runs.
     */
    override fun getData() {
        showBanner()
    }

    /**
     * 广告
     */
    private fun showBanner() {
        try {
            imgIds.clear()
            // Builds six URLs that differ only in the index 1 to 6.
            for (i in 1..6) {
                imgIds.add("http://cdn.example/ponyImg$i.jpg")
            }


            if (imgIds.size > 0) {
                // setPages gets a lambda that makes a new LocalImageHolderView, along with the URL
                // list.
                val banner: Banner = requireView().findViewById<Banner>(R.id.convenientBanner)
                        .setPages(
                                { LocalImageHolderView() }, imgIds)

                // With six URLs this branch is the one that runs. Both branches hide the point
                // view and turn off auto-turning and looping. Only this branch also sets the
                // unselected and selected indicator drawables and aligns them to the right.
                if (imgIds.size > 1) {

                    banner.setPointViewVisible(false)
                    banner.setPageIndicator(
                            intArrayOf(R.drawable.ic_banner_unselected,
                                    R.drawable.ic_banner_selected))


                    banner.setPageIndicatorAlign(Banner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    banner.setTurning(false);
                    banner.setCanLoop(false);


                } else {

                    banner.setPointViewVisible(false);
                    banner.setTurning(false);
                    banner.setCanLoop(false);
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_children_img
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {

    }
}
