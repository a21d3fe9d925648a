/*
 * Supplies a fixed set of fragment instances to a ViewPager2. The list is copied once at
 * construction, and each page position returns the fragment stored at that index.
 */
package com.zenvara.tennis.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class GreenVpAdapter(context: AppCompatActivity, fragments: List<Fragment>) :
    FragmentStateAdapter(context) {
    private val lists: ArrayList<Fragment> = ArrayList<Fragment>()

    init {
        lists.addAll(fragments)
    }

    override fun createFragment(position: Int): Fragment {
        return lists[position]
    }

    override fun getItemCount(): Int {
        return lists.size
    }
}
