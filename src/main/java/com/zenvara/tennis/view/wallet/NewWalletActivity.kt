/*
 * Builds a three-tab bill screen where each tab is a NewWalletFragment, created with a different
 * type argument and shown in a ViewPager2, while a MagicIndicator CommonNavigator draws the tab
 * titles and underline. initView fills mFragmentList and attaches the pager adapter first, then
 * initMagicIndicator links the two widgets in both directions. Title clicks set the pager's
 * current item, and a page-change callback forwards swipe events back to the indicator. mDataList
 * and mFragmentList are matched purely by index, so they must keep the same length and order.
 */
package com.zenvara.tennis.view.wallet

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenvara.tennis.R
import com.zenvara.tennis.view.wallet.fragment.NewWalletFragment
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_new_wallet.*
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class NewWalletActivity : BaseActivity<HomeViewModel>() {

    /**
     * Tab titles; getCount returns this list's size, and the title at index i switches the pager
     * to mFragmentList[i], so each title needs a fragment at the same index.
     */
    private val mDataList = arrayListOf("全部", "支出", "收入")
    private val mFragmentList = arrayListOf<Fragment>()

    override fun layoutId(): Int {
        return R.layout.activity_new_wallet
    }

    override fun initView(savedInstanceState: Bundle?) {

        // An empty type makes billSearch leave out query.type, so the first tab is unfiltered; the
        // next two pass "2" and "1", lining up with the titles at indices 1 and 2.
        mFragmentList.add(NewWalletFragment.newInstance(""))
        mFragmentList.add(NewWalletFragment.newInstance("2"))
        mFragmentList.add(NewWalletFragment.newInstance("1"))


        view_pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        view_pager.adapter = VPFragmentAdapter(this, mFragmentList)
        // With a limit of 3 on each side, all three pages stay within range, so switching tabs
        // does not tear down any fragment or reset its loaded list and page counter.
        view_pager.offscreenPageLimit = 3

        initMagicIndicator()

    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Sets where the selected title is held, as a fraction of the navigator's width, when the
        // title strip scrolls.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#39B7FF")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // A click only moves the pager; the indicator is updated afterwards through the
                // page-change callback registered below.
                simplePagerTitleView.setOnClickListener {
                    view_pager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth (16dp) instead of stretching it to the
                // title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 5.0).toFloat()
                indicator.setColors(Color.parseColor("#39B7FF"))
                return indicator
            }
        }
        magic_indicator.navigator = commonNavigator

        // Each pager event is passed on to magic_indicator so the underline and title colors
        // follow both swipes and the current-item changes made by title clicks.
        view_pager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                magic_indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magic_indicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magic_indicator.onPageScrollStateChanged(state )
            }
        })
    }

    /**
     * Left empty because the click handlers are already attached while the navigator's titles are
     * built.
     */
    override fun initListener() {

    }

    override fun initData() {

    }
}
