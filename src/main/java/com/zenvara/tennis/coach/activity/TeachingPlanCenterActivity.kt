/*
 * Shows a two-tab screen, with a video fragment and a teaching plan fragment in a ViewPager.
 * Header tabs follow the pager through their text colour and underline. The venuesId from the
 * launching intent goes both to the plan fragment and to the free-learning web page opened from
 * the subtitle. fragments, texts and lines are filled in the same order, so index 0 is video and 1
 * is plan. setReplace does the highlighting from the page position.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.fragment.CoachTeachingPlanFragment
import com.zenvara.tennis.coach.fragment.CoachTeachingPlanMovieFragment

import kotlinx.android.synthetic.main.activity_teaching_plan_center.*

/**
 * 教案中心
 */
class TeachingPlanCenterActivity : BaseNewActivtiy(){

    // Neither read nor updated anywhere in this class.
    var currentTabIndex: Int = 0

    var fragments: ArrayList<Fragment> = ArrayList()

    // Filled alongside fragments, but setReplace uses the tab views directly rather than these
    // lists.
    var texts: ArrayList<TextView> = ArrayList()
    var lines: ArrayList<View> = ArrayList()

    override fun initParmas(arguments: Bundle?) {}

    override fun getData() {}

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)

        setTitle("教案中心")
        setSubTitle("免费学习")

        setBack()

        val extras = intent.extras
        // Calling toString on a missing extra yields the string "null", which is then passed on as
        // the venue id.
        val venuesId: String = extras?.get("venuesId").toString()

        val bundle = Bundle()
        bundle.putString("venuesId", venuesId)

        val planFragment = CoachTeachingPlanFragment()
        planFragment.arguments = bundle

        fragments.add(CoachTeachingPlanMovieFragment())
        fragments.add(planFragment)

        texts.add(tvMovie)
        texts.add(tvPlan)

        lines.add(lineMovie)
        lines.add(linePlan)

        // The titles are listed in the same order as the fragments.
        val adapter = BasePageAdapter(supportFragmentManager, arrayListOf("视频","教案"), fragments, bundle)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {}

            // This runs on every scroll frame with the position of the leftmost visible page, so
            // the highlight changes during a drag. For example, dragging from page 1 toward page 0
            // reports 0 at once. Dragging from page 0 toward page 1 keeps reporting 0 until page 1
            // fully settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                setReplace(position)
            }

            override fun onPageSelected(position: Int) {}
        })
        viewPager.currentItem  = 0

        tvSubTitle.setOnClickListener{
            val intent = Intent(mContext,WebBrownTitleActivity::class.java)
            intent.putExtra("title","免费学习")
            intent.putExtra("right","")
            intent.putExtra("venuesId",venuesId)
            intent.putExtra("url", TennisApplication.SERVER_BASEURL +"html/teach/jiesuo.jsp")
            startActivity(intent)
        }
    }

    override fun setData() {
        rlMovie.setOnClickListener{viewPager.currentItem  = 0}
        rlPlan.setOnClickListener{viewPager.currentItem  = 1}
        // Highlights the video tab before any scroll callback arrives.
        setReplace(0)
    }

    override fun initLayout(): Int {
        return R.layout.activity_teaching_plan_center
    }


    // Any index other than 0 highlights the plan tab, so only two tabs are handled.
    fun setReplace(index: Int) {
        if (index == 0) {
            tvMovie.setTextColor(ContextCompat.getColor(mContext, R.color.brown_2))
            tvPlan.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))

            lineMovie.setVisibility(View.VISIBLE)
            linePlan.setVisibility(View.GONE)

        } else {
            tvMovie.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
            tvPlan.setTextColor(ContextCompat.getColor(mContext, R.color.brown_2))

            lineMovie.setVisibility(View.GONE)
            linePlan.setVisibility(View.VISIBLE)

        }
    }


}
