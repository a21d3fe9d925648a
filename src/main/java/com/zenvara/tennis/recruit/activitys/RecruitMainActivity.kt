/*
 * Hosts the recruitment section as pages in a ViewPager2 that cannot be swiped, so the custom
 * bottom bar is the only way to change page. The pages depend on the stored "ROLE" value.
 * fillFragmentList must run before the adapter is created because the adapter receives the list.
 * Bottom indexes of 4 or more open a job type dialog that leads to the add page. An event bus
 * close action finishes the screen.
 */
package com.zenvara.tennis.recruit.activitys

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.recruit.customview.CustomBottomView
import com.zenvara.tennis.recruit.dialog.JobTypeChooseDialog
import com.zenvara.tennis.recruit.fragment.JobFragment
import com.zenvara.tennis.recruit.fragment.JobNewsFragment
import com.zenvara.tennis.recruit.fragment.JobWantFragment
import com.zenvara.tennis.recruit.fragment.RecruitMeFragment
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.tencent.mmkv.MMKV
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.activity_recruit_main.*

class RecruitMainActivity : BaseActivity<RecruitViewModel>() {

    // List order is page order, and the bottom bar's index selects a page by position.
    private val mFragmentList = ArrayList<Fragment>()//fragment集合

    override fun layoutId(): Int = R.layout.activity_recruit_main

    override fun initView(savedInstanceState: Bundle?) {
        fillFragmentList()
        // Swiping is off so pages change only through the bottom bar.
        view_pagerMain.isUserInputEnabled = false
        view_pagerMain.orientation = ViewPager2.ORIENTATION_HORIZONTAL//横滑
        val mAdapter: VPFragmentAdapter = VPFragmentAdapter(this, mFragmentList)
        view_pagerMain.adapter = mAdapter
        // A limit of 4 keeps every page alive, since the list holds at most four fragments.
        view_pagerMain.offscreenPageLimit = 4
        // Needed so busEvent below receives events.
        registerEventBus()

    }

    private fun fillFragmentList() {
        // A missing ROLE counts as "1", which gives three job pages plus the me page; any other
        // role gives two pages plus the me page.
        if (MMKV.defaultMMKV().getString("ROLE", "1") == "1") {
            mFragmentList.add(JobFragment.newInstance("1"))
            mFragmentList.add(JobFragment.newInstance("2"))
            mFragmentList.add(JobNewsFragment.newInstance("2"))
        } else {
            mFragmentList.add(JobWantFragment.newInstance(""))
            mFragmentList.add(JobNewsFragment.newInstance("1"))
        }
        mFragmentList.add(RecruitMeFragment.newInstance(""))
    }

    override fun initData() {
    }

    override fun initListener() {
        cu_bottomView.setOnBottomIndexListener {
            if (it < 4) {
                view_pagerMain.setCurrentItem(it, false)
            } else {
                // The type chosen in the dialog, its first argument, goes to the add page as the
                // "jobType" extra.
                JobTypeChooseDialog(this as Activity, object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        startActivity(Intent(this@RecruitMainActivity, RecruitAddActivity::class.java).putExtra("jobType", d))
                    }
                }).show()
            }
        }
    }


    // Public so other code can show or hide the bottom bar's badge dot.
    fun setShowSmallDot(isShowDot: Boolean) {
        cu_bottomView.setShowSmallDot(isShowDot)
    }

    override fun busEvent(refreshAction: EventBean) {
        super.busEvent(refreshAction)
        // Only "REFRESH_ACTION_CLOSE" is handled here; other types get only the base class
        // handling.
        when (refreshAction.type) {
            "REFRESH_ACTION_CLOSE" -> {
                finish()
            }
        }
    }
}
