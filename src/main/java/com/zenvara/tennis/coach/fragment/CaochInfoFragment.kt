/*
 * Fills the coach-info habit fields from the CoachInfoBean passed in the arguments. Hand, backhand
 * and racket codes are turned into text by DisplayUtil.Transform, and qualifications are shown
 * unchanged. setData scales the root layout.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.widget.TextView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CoachInfoBean
import com.zenvara.tennis.view.common.DisplayUtil

class CaochInfoFragment : BaseNewFragment() {

    fun CaochInfoFragment() {}

    override fun getData() {

    }

    override fun initData() {

        // The arguments must carry a CoachInfoBean under "bean"; a missing bundle, a missing key
        // or another type throws here, outside the try.
        val coachinfo = arguments!!.getSerializable("bean") as CoachInfoBean
        try {


            // Any exception stops the remaining setText calls, so the fields after the failing one
            // stay at their layout defaults.
            requireView().findViewById<TextView>(R.id.tvChiPai).setText(DisplayUtil.Transform.getHand(coachinfo.coachvo.hand))
            requireView().findViewById<TextView>(R.id.tvFanShou).setText(DisplayUtil.Transform.getBackHand(coachinfo.coachvo.backhand))
            requireView().findViewById<TextView>(R.id.tvQiuPai).setText(DisplayUtil.Transform.getRacket(coachinfo.coachvo.racket))
            requireView().findViewById<TextView>(R.id.tvZiZhi).setText(coachinfo.coachvo.qualifications)


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun initLayout(): Int {
        return R.layout.fragment_coach_info_xiguan
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {

        ESViewUtil.scaleContentView(requireView().findViewById(R.id.llCoachInfoXiGuan))


    }
}
