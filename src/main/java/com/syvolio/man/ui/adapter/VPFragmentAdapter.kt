/*
 * Feeds ViewPager2 a fixed set of fragments: each page position indexes straight into the list
 * copied at construction.
 */
package com.syvolio.man.ui.adapter

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VPFragmentAdapter(context: AppCompatActivity, fragments: MutableList<out Fragment>) :
    FragmentStateAdapter(context) {
    private val lists = ArrayList<Fragment>()
    override fun getItemCount() = lists.size

    override fun createFragment(position: Int) = lists[position]

    /**
     * Copies the caller's fragments into this adapter's own list. Adding to or removing from the
     * caller's list later does not change the page count.
     */
    init {
        lists.addAll(fragments)
    }
}
