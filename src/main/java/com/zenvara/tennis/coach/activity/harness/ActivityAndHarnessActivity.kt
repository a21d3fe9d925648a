/*
 * Shows three order lists as ViewPager pages, with a RadioGroup acting as tabs that stays in sync
 * with the pager in both directions. Selecting a page checks the radio at the same child index,
 * and checking a radio moves the pager to the matching page by id. initParmas reads the starting
 * index before initData uses it to pick the first page.
 */
package com.zenvara.tennis.coach.activity.harness

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.harness.fragments.ActivityOrderFragment
import com.zenvara.tennis.coach.activity.harness.fragments.CityOrderFragment
import com.zenvara.tennis.coach.activity.harness.fragments.HarnessOrderFragment
import com.zenvara.tennis.coach.base.BaseNewActivtiy

/**
 *@description 活动/装具
 */

class ActivityAndHarnessActivity: BaseNewActivtiy(),ViewPager.OnPageChangeListener {

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
    /**
     * Relies on the RadioGroup's children being the RadioButtons in page order. The resulting
     * check event sets the pager to the page it already shows.
     */
    override fun onPageSelected(position: Int) {
        val rbOrder = findViewById<RadioGroup>(R.id.rgHarness).getChildAt(position)
        (rbOrder as RadioButton).isChecked = true
    }

    companion object {
        const val DEFAULT_CHECKED = "default.checked"
    }


    /**
     * Starting tab, expected to be 0, 1 or 2, to match both the fragment list and the radio order.
     */
    private var default = 0

    override fun initLayout()= R.layout.activity_harness_and_activity

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llActivityAndHarness))

        setTitle("活动/装具")
        setBack()
        default = intent.getIntExtra(DEFAULT_CHECKED,0)

    }

    override fun initData() {
        val fragments = arrayListOf<Fragment>(
                ActivityOrderFragment(),
                CityOrderFragment(),
                HarnessOrderFragment()
        )

        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 2

        findViewById<ViewPager>(R.id.viewPager).adapter = object : FragmentPagerAdapter(supportFragmentManager){
            override fun getItem(position: Int): Fragment {

                return fragments[position]
            }

            override fun getCount(): Int {
                // Must equal the size of the fragments list, or getItem would index past its end.
                return 3
            }
        }

        findViewById<ViewPager>(R.id.viewPager).currentItem = default
        // The radio is checked directly here because the pager listener is only added in setData.
        val rbOrder = findViewById<RadioGroup>(R.id.rgHarness).getChildAt(default)
        (rbOrder as RadioButton).isChecked = true
    }

    override fun setData() {

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(this)

        // Maps each radio id to its page: rbSelect 0, rbSameCity 1, rbHarnessOrder 2; other ids
        // are ignored.
        findViewById<RadioGroup>(R.id.rgHarness).setOnCheckedChangeListener{ group: RadioGroup, checkedId: Int ->
            when (checkedId) {
                R.id.rbSelect -> findViewById<ViewPager>(R.id.viewPager).currentItem = 0
                R.id.rbSameCity -> findViewById<ViewPager>(R.id.viewPager).currentItem = 1
                R.id.rbHarnessOrder -> findViewById<ViewPager>(R.id.viewPager).currentItem = 2
            }
        }
    }

    override fun getData() {}

}
