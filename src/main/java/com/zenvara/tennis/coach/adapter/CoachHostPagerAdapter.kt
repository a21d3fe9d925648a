/*
 * Feeds a ViewPager from fixed lists; the page count comes from mTitles, so mFragments needs at
 * least as many entries as mTitles.
 */
package com.zenvara.tennis.coach.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CoachHostPagerAdapter(fm: FragmentManager, val mTitles: List<String>,
                               val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mTitles.size
    }

}
