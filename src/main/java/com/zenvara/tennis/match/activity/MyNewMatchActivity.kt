/*
 * Shows two tabbed pages, each a fragment, in a horizontal ViewPager2, with a MagicIndicator tab
 * strip above them that follows the pager. initView builds the fragment list and the adapter, then
 * the indicator. initData opens the page named by the "index" intent extra. That step needs
 * initView to have installed the adapter first. The right text of the title bar opens
 * MyScoreMatchActivity, and every activity result is passed on to both fragments.
 */
package com.zenvara.tennis.match.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenvara.tennis.R
import com.zenvara.tennis.match.fragment.MyNewMatchFragment
import com.zenvara.tennis.match.fragment.MyNewMatchJoinFragment
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.syvolio.man.newui.activitys.MyScoreMatchActivity
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2

/**
 * 我的赛事
 */
class MyNewMatchActivity : BaseActivity<MatchViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_my_new_match
    }

    /**
     * Tab titles, where entry i labels mFragmentList[i]. The indicator takes its tab count from
     * this list's size, 2, so it must stay the same length as the fragment list.
     */
    private val mDataList = arrayListOf("我的办赛", "我的参赛")
    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Fragments are added in the same order as the titles in mDataList, so page 0 holds the first
     * title's fragment and page 1 the second's.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 我的办赛
        mFragmentList.add(MyNewMatchFragment())
        // 我的参赛
        mFragmentList.add(MyNewMatchJoinFragment())
        //给ViewPager设置适配器
        findViewById<ViewPager2>(R.id.view_pager2).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = VPFragmentAdapter(this@MyNewMatchActivity, mFragmentList)
            // A limit of 3 is more than the two pages, so both fragments stay created while the
            // user switches tabs.
            offscreenPageLimit = 3
        }
        initMagicIndicator()
    }

    /**
     * An "index" of 0, which is also the default, opens the first tab; an "index" of 1 opens the
     * second.
     */
    override fun initData() {
        // 设置默认页面
        findViewById<ViewPager2>(R.id.view_pager2)
            .currentItem = intent.getIntExtra("index", 0)
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startActivity(
                Intent(
                    this@MyNewMatchActivity, MyScoreMatchActivity::class.java
                )
            )
        }
    }

    /**
     * 获取成人信息
     */
    private fun getChengRenInfo() {
    }

    /**
     * 获取少儿信息
     */
    private fun getShaoerInfo() {
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            // Called once per tab with index 0 or 1. Tapping a title moves the pager, and the page
            // callback below then moves the indicator.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView2(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#303030")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager2).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth of 24dp, whatever the
                // title's width. yOffset lifts it 7dp from the bottom edge.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 7.0).toFloat()
                indicator.setColors(Color.parseColor("#FF7800"))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // Nothing here binds the MagicIndicator to ViewPager2 directly, so this callback relays
        // every scroll, select and state event to it. Without the relay, the underline and title
        // colours would not follow swipes.
        findViewById<ViewPager2>(R.id.view_pager2).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }
        })
    }

    /**
     * The fragments are held only in mFragmentList, so each result is passed to every fragment.
     * Each fragment must decide for itself whether the requestCode is its own.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (mFragmentList.isNotEmpty()) {
            for (i in mFragmentList.indices) {
                mFragmentList[i].onActivityResult(requestCode, resultCode, data)
            }
        }

    }

    override fun netCallBack() {
    }
}
