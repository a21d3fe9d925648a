/*
 * Runs a step-by-step wizard that creates or edits a race schedule across five fragment pages in a
 * ViewPager2 that cannot be swiped. The match is parsed from the "MatchView" JSON extra and handed
 * to every page. The public mRaceScheduleData is filled from intent extras in initData. Pages
 * change only through setCurrentItem calls, mainly the public changePagerItem. Each page change
 * redraws a three-step progress header through changeItem.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.RaceScheduleSaveBean
import com.zenvara.tennis.match.fragment.RaceScheduleAdd1Fragment
import com.zenvara.tennis.match.fragment.RaceScheduleAdd1TTFragment
import com.zenvara.tennis.match.fragment.RaceScheduleAddRosterFragment
import com.zenvara.tennis.match.fragment.RaceScheduleAddTFFragment
import com.zenvara.tennis.match.fragment.RaceScheduleAddXZFragment
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 创建赛程
 */
class RaceScheduleActivity : BaseActivity<MatchViewModel>() {

    /**
     * Set in initView from the intent's JSON before any fragment is built, because every fragment
     * receives it in its constructor.
     */
    private lateinit var mMatchView: MatchSaveBean
    /**
     * Created on first access and public, so it holds one RaceScheduleSaveBean for the life of
     * this activity. initData writes the edit-mode fields into it.
     */
    val mRaceScheduleData: RaceScheduleSaveBean by lazy {
        RaceScheduleSaveBean()
    }

    override fun layoutId(): Int {
        return R.layout.activity_race_schedule
    }

    // 0 创建赛程进入 1编辑赛程进入
    private var mViewType = 0

    private val mFragmentList = ArrayList<Fragment>()
    private val mAdapter by lazy {
        VPFragmentAdapter(this, mFragmentList)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mMatchView = GsonUtils.fromJson(
            intent.getStringExtra("MatchView"),
            MatchSaveBean::class.java
        )
        // With swiping disabled, the user can only move between steps through code that calls
        // setCurrentItem, such as changePagerItem.
        findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = false
        // Page indices are fixed by the order of these adds: 0 Add1, 1 Roster, 2 Add1TT, 3 XZ, 4
        // TF. initData and changeItem both rely on these numbers, so reordering the adds changes
        // which page each state and rule opens.
        mFragmentList.add(RaceScheduleAdd1Fragment(mMatchView))
        mFragmentList.add(RaceScheduleAddRosterFragment(mMatchView))
        // 淘汰赛
        mFragmentList.add(RaceScheduleAdd1TTFragment(mMatchView))
        mFragmentList.add(RaceScheduleAddXZFragment(mMatchView))
        mFragmentList.add(RaceScheduleAddTFFragment(mMatchView))
        //给ViewPager设置适配器
        findViewById<ViewPager2>(R.id.view_pager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Setting the limit to the page count, 5, keeps every step's fragment alive, so
            // switching steps does not recreate them.
            offscreenPageLimit = mFragmentList.size
            adapter = mAdapter
        }
    }

    /**
     * Only a "viewType" of 1 jumps past page 0. State 2 opens page 1. States 3 and 4 pick a page
     * by rule: rule 1 opens 4, rule 2 opens 2 and rule 3 opens 3. Any other state or rule stays on
     * page 0. For example, state 3 with rule 2 opens page 2, and the header then marks step 3 as
     * current.
     */
    override fun initData() {
        mViewType = intent.getIntExtra("viewType", 0)
        // The id is copied only when the extra is present and non-empty, so a missing or blank
        // value leaves the bean's own value untouched.
        if (!intent.getStringExtra("lastCompetitionTurnId").isNullOrEmpty()) {
            mRaceScheduleData.lastCompetitionTurnId =
                intent.getStringExtra("lastCompetitionTurnId")
        }
        if (mViewType == 1) {
            mRaceScheduleData.competitionTurnId = intent.getStringExtra("competitionTurnId")
            mRaceScheduleData.rule = intent.getIntExtra("rule", 0)
            mRaceScheduleData.state = intent.getIntExtra("state", 0)
            mRaceScheduleData.raceName = intent.getStringExtra("raceName")
            // Read from the "roundNum" extra with a default of 1 and stored as text, so a missing
            // extra gives "1".
            mRaceScheduleData.raceNum = intent.getIntExtra("roundNum", 1).toString()
            if (mRaceScheduleData.state == 2) {
                changePagerItem(1)
            } else if (mRaceScheduleData.state == 3) {
                when (mRaceScheduleData.rule) {
                    1 -> {
                        changePagerItem(4)
                    }
                    2 -> {
                        changePagerItem(2)
                    }
                    3 -> {
                        changePagerItem(3)
                    }
                }
            } else if (mRaceScheduleData.state == 4) {
                when (mRaceScheduleData.rule) {
                    1 -> {
                        changePagerItem(4)
                    }
                    2 -> {
                        changePagerItem(2)
                    }
                    3 -> {
                        changePagerItem(3)
                    }
                }
            }
        }
    }

    override fun initListener() {
        // Swiping is off, so onPageSelected fires only for programmatic page changes, and it keeps
        // the header matched to the shown page.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                changeItem(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    /**
     * Results are passed to all five step fragments. Each fragment must filter by requestCode
     * itself.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mFragmentList.forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Jumps to the page without animation. It also calls changeItem directly, so the header
     * updates even when onPageSelected does not fire, for example when the page is already current
     * or no callback is registered yet.
     */
    fun changePagerItem(item: Int) {
        findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(item, false)
        changeItem(item)
    }

    /**
     * Maps five pages onto three header steps: page 0 is step 1, page 1 is step 2, and pages 2, 3
     * and 4 are all step 3. The three check images are hidden first and then re-shown for finished
     * steps. An item outside 0 to 4 leaves them hidden and the rest of the header as it was.
     */
    private fun changeItem(item: Int) {
        findViewById<ImageView>(R.id.iv_One).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_Two).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_Three).visibility = View.GONE
        when (item) {
            0 -> {
                // On the first step, both connector views are INVISIBLE rather than GONE, so they
                // still take up their space in the header layout.
                findViewById<View>(R.id.view_one).visibility = View.INVISIBLE
                findViewById<View>(R.id.view_two).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_step1).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step1).setTextColor(Color.parseColor("#FF7800"))
                findViewById<TextView>(R.id.tv_step2).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_step2).setTextColor(Color.parseColor("#808080"))
                findViewById<TextView>(R.id.tv_step3).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_step3).setTextColor(Color.parseColor("#808080"))

                setGoing(findViewById<TextView>(R.id.tv_One))
                setNext(findViewById<TextView>(R.id.tv_Two))
                setNext(findViewById<TextView>(R.id.tv_Three))
            }
            1 -> {
                findViewById<View>(R.id.view_one).visibility = View.VISIBLE
                findViewById<View>(R.id.view_two).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_step1).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step1).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step2).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step2).setTextColor(Color.parseColor("#FF7800"))
                findViewById<TextView>(R.id.tv_step3).typeface = Typeface.DEFAULT
                findViewById<TextView>(R.id.tv_step3).setTextColor(Color.parseColor("#808080"))
                setComplete(findViewById<TextView>(R.id.tv_One))
                setGoing(findViewById<TextView>(R.id.tv_Two))
                setNext(findViewById<TextView>(R.id.tv_Three))
                findViewById<ImageView>(R.id.iv_One).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<View>(R.id.view_one).visibility = View.VISIBLE
                findViewById<View>(R.id.view_two).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_step1).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step1).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step2).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step2).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step3).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step3).setTextColor(Color.parseColor("#FF7800"))
                setComplete(findViewById<TextView>(R.id.tv_One))
                setComplete(findViewById<TextView>(R.id.tv_Two))
                setGoing(findViewById<TextView>(R.id.tv_Three))

                findViewById<ImageView>(R.id.iv_One).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_Two).visibility = View.VISIBLE
            }
            3 -> {
                findViewById<View>(R.id.view_one).visibility = View.VISIBLE
                findViewById<View>(R.id.view_two).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_step1).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step1).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step2).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step2).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step3).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step3).setTextColor(Color.parseColor("#FF7800"))
                setComplete(findViewById<TextView>(R.id.tv_One))
                setComplete(findViewById<TextView>(R.id.tv_Two))
                setGoing(findViewById<TextView>(R.id.tv_Three))

                findViewById<ImageView>(R.id.iv_One).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_Two).visibility = View.VISIBLE
            }

            4 -> {
                findViewById<View>(R.id.view_one).visibility = View.VISIBLE
                findViewById<View>(R.id.view_two).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_step1).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step1).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step2).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step2).setTextColor(Color.parseColor("#585858"))
                findViewById<TextView>(R.id.tv_step3).typeface = Typeface.DEFAULT_BOLD
                findViewById<TextView>(R.id.tv_step3).setTextColor(Color.parseColor("#FF7800"))
                setComplete(findViewById<TextView>(R.id.tv_One))
                setComplete(findViewById<TextView>(R.id.tv_Two))
                setGoing(findViewById<TextView>(R.id.tv_Three))

                findViewById<ImageView>(R.id.iv_One).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_Two).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Styles a step badge as the current step, with the going background and orange text.
     */
    private fun setGoing(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_going)
        textView.setTextColor(Color.parseColor("#FF7800"))
    }

    /**
     * Styles a step badge as not yet reached, with the next background and light grey text.
     */
    private fun setNext(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_going_next)
        textView.setTextColor(Color.parseColor("#D0D0D0"))
    }

    /**
     * Styles a step badge as finished, with the complete background and orange text. Callers pair
     * this with showing that step's check image.
     */
    private fun setComplete(textView: TextView) {
        textView.setBackgroundResource(R.drawable.shape_match_complete)
        textView.setTextColor(Color.parseColor("#FF7800"))
    }

}
