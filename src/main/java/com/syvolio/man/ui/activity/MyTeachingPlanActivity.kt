/*
 * Shows two swipeable pages of teaching plans under tabs and sends the title button and a bottom
 * text view to other screens according to the stored member status. initView builds one creator
 * per page and hands them, with the tab titles, to the pager adapter; the pages' fragments are
 * then kept in fields. initData sets the labels and visibility that match the member status. When
 * the create screen started from the title button returns RESULT_OK, onActivityResult moves to the
 * first page and reloads it.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.google.android.material.tabs.TabLayout
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.MyPlatformTeachingPlanFragment
import com.syvolio.man.ui.fragment.MySelfTeachingPlanFragment
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.widget.TitleView
import com.syvolio.man.widget.tabview.FragmentCreator
import com.syvolio.man.widget.tabview.MFragmentPagerAdapter
import com.syvolio.man.widget.tabview.MViewPager

import java.util.ArrayList

/**
 * 教案管理页
 */
class MyTeachingPlanActivity : MBaseActivity<BasePresenter<BaseView?>?>() {
    /**
     * Index 0 and 1 here line up with the two titles in items, so adding a page means adding both
     * in the same order.
     */
    private val list: MutableList<FragmentCreator> = ArrayList()
    private var viewPager: MViewPager? = null
    private var fragmentPagerAdapter: MFragmentPagerAdapter? = null

    /**
     * Filled on first generate() so that onActivityResult can reach the pages; both stay null
     * until the pager asks for them.
     */
    private var mySelfTeachingPlanFragment: MySelfTeachingPlanFragment? = null
    private var myPlatformTeachingPlanFragment: MyPlatformTeachingPlanFragment? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_teaching_plan
    }

    override fun initView() {
        super.initView()
        viewPager = findViewById<MViewPager>(R.id.view_pager)

        var items: MutableList<String> = ArrayList()
        items.add("自定义的")
        items.add("已解锁的")

        list.add(object : FragmentCreator {
            // Returns the cached instance on later calls, so the pager gets the same fragment each
            // time and the field always points at it.
            override fun generate(): Fragment = if (mySelfTeachingPlanFragment == null) {
                MySelfTeachingPlanFragment().also { mySelfTeachingPlanFragment = it }
            } else {
                mySelfTeachingPlanFragment!!
            }
        })

        list.add(object : FragmentCreator {
            override fun generate(): Fragment = if (myPlatformTeachingPlanFragment == null) {
                // The object cached is the one newInstance returns, not the bare instance it is
                // called on.
                MyPlatformTeachingPlanFragment().newInstance(false, false, false, "")
                    .also { myPlatformTeachingPlanFragment = it }
            } else {
                myPlatformTeachingPlanFragment!!
            }
        })

        // Built only after both creators are in list, since the adapter receives that list.
        fragmentPagerAdapter = MFragmentPagerAdapter(supportFragmentManager, list, items)
        if (viewPager != null) {
            viewPager!!.adapter = fragmentPagerAdapter
        }
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPager?.offscreenPageLimit = 2

        // Runs after the adapter is set, so the tabs can follow the pager's pages and titles.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        //是否可以滑动
        viewPager?.setPagingEnabled(true)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // 1127 is the request code that onActivityResult checks before refreshing page 0.
            startNewActivityForResult(
                CreateNewTeachingPlanActivity::class.java,
                1127
            )
        }

        findViewById<TextView>(R.id.tv_view_course).setOnClickListener {
            // Status 1 leads to the VIP screen; any other value opens the course list with the two
            // flags below.
            if (SharedPrefUtil.getMemberStatus(this) == 1) {
                startNewActivity(VIPIntroductionActivity::class.java);
            } else {
                var bundle = Bundle().apply {
                    putBoolean("isSelectCourse", false)
                    putBoolean("isToTeachingPlanCourseList", true)
                }
                startNewActivity(MyCourseActivity::class.java, bundle);
            }
        }
    }

    override fun initData() {
        super.initData()
        // Labels are set only here, so a status change while this screen is open is not shown
        // until it is created again.
        checkUserInfo()
    }

    private fun checkUserInfo() {
        // Same check as the click listener: with status 1 the title's right text, which opens the
        // create screen, is hidden.
        if (SharedPrefUtil.getMemberStatus(this) == 1) {
            findViewById<TitleView>(R.id.title_view).setShowRightTitle(false)
            findViewById<TextView>(R.id.tv_view_course).text = "加入星火 自定义教案"
        } else {
            findViewById<TitleView>(R.id.title_view).setShowRightTitle(true)
            findViewById<TextView>(R.id.tv_view_course).text = "查看课程"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1127 && resultCode == Activity.RESULT_OK) {
            // A page 0 restored by the fragment manager is not made through generate(), so it
            // is looked up here; if none exists yet there is nothing to refresh.
            if (null == mySelfTeachingPlanFragment) {
                mySelfTeachingPlanFragment = supportFragmentManager.fragments
                    .filterIsInstance<MySelfTeachingPlanFragment>().firstOrNull()
            }
            if (null != mySelfTeachingPlanFragment) {
                // The first page is shown, reset to page 1 and reloaded so the newly created plan
                // appears.
                viewPager?.setCurrentItem(0)
                mySelfTeachingPlanFragment?.setCurrentPag(1)
                mySelfTeachingPlanFragment?.getData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only logs and changes no state.
        if (findViewById<MViewPager>(R.id.view_pager) != null) {
            MLogUtils.i("onResume", "====")
        }
    }
}
