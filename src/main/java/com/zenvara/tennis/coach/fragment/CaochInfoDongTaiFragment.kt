/*
 * A fragment for the coach-info screen that inflates fragment_coach_info_dongtai. Its only visible
 * work is passing the root layout to ESViewUtil.scaleContentView.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CoachInfoBean

class CaochInfoDongTaiFragment : BaseNewFragment() {

    fun CaochInfoDongTaiFragment() {}

    override fun getData() {

    }

    override fun initData() {
        // requireView throws unless the view has already been created, so initData must only run
        // after that point.
        ESViewUtil.scaleContentView(requireView().findViewById(R.id.llCoachInfoDongTai))
    }

    override fun initLayout(): Int {
        return R.layout.fragment_coach_info_dongtai
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {
        val coachinfo = arguments!!.getSerializable("bean") as CoachInfoBean



    }
}
