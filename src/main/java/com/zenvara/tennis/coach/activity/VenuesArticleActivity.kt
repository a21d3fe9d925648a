/*
 * Shows a venue's articles on two ViewPager pages; each page is a VenuesArticleListFragment for
 * the same venue, and the two differ only in query type. The two header labels set the pager's
 * current page, and the page-change listener calls showTab, so the label colors follow taps and
 * swipes alike.
 */
package com.zenvara.tennis.coach.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachHostPagerAdapter
import com.zenvara.tennis.coach.fragment.VenuesArticleListFragment
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

/**
 * 某个场馆的动态：extra "venuesId" 为场馆id。两页，"全部动态"（文章查询类型 1）和 "最新动态"（类型 2）
 */
class VenuesArticleActivity : BaseActivity<NoViewModel>() {

    private lateinit var viewPager: ViewPager

    override fun layoutId(): Int {
        return R.layout.activity_venues_article
    }

    override fun initView(savedInstanceState: Bundle?) {
        val venuesId = intent.getStringExtra("venuesId") ?: ""
        // Built once, in the same order as the titles given to the pager adapter; a missing
        // venuesId becomes an empty string.
        val fragments = listOf<Fragment>(VenuesArticleListFragment(venuesId, 1), VenuesArticleListFragment(venuesId, 2))
        viewPager = findViewById(R.id.view_pager)
        viewPager.adapter = CoachHostPagerAdapter(supportFragmentManager, listOf("全部动态", "最新动态"), fragments)
        // Attaching an adapter doesn't call onPageSelected for the first page, so its label colors
        // are set here.
        showTab(0)
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_selected).setOnClickListener { viewPager.currentItem = 0 }
        findViewById<TextView>(R.id.tv_new).setOnClickListener { viewPager.currentItem = 1 }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showTab(position)
            }
        })
    }

    override fun initData() {
    }

    private fun showTab(position: Int) {
        // The label at the current position gets the first color and the other label gets the
        // second; only positions 0 and 1 exist.
        findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor(if (position == 0) "#ff303030" else "#ff808080"))
        findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor(if (position == 1) "#ff303030" else "#ff808080"))
    }
}
