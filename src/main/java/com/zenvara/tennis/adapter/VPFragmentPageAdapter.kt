/*
 * Backs a ViewPager2 with a list of fragment instances that the caller fills; mFragments must hold
 * the pages before the pager asks for them.
 */
package com.zenvara.tennis.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VPFragmentPageAdapter(context: AppCompatActivity) : FragmentStateAdapter(context) {

    var mFragments: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return mFragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    /**
     * Ids come from each fragment's hash code, and containsItem checks that same value, so the two
     * agree when pages are added or removed.
     */
    override fun getItemId(position: Int): Long {
        return mFragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mFragments.any { it.hashCode().toLong() == itemId }
    }

}
