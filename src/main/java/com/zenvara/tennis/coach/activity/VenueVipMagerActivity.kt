/*
 * Shows three tabbed fragment pages for membership cards, labelled pending review, approved and
 * rejected, inside a ViewPager driven by a MagicIndicator tab strip. setData builds matching title
 * and fragment lists and hands the fragments to BasePageAdapter. It then builds a CommonNavigator
 * whose title views and underline come from the same title list. ViewPagerHelper ties the strip to
 * the pager so swipes and tab clicks stay in step, and a page listener records the selected page
 * in index.
 */
package com.zenvara.tennis.coach.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.fragment.VenueVipMagerFragment
import com.zenvara.tennis.coach.fragment.VenueVipMagerNotPassFragment
import com.zenvara.tennis.coach.fragment.VenueVipMageraDoptFragment
import kotlinx.android.synthetic.main.activity_my_group_work.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 会员卡管理
 */
class VenueVipMagerActivity : BaseNewActivtiy() {
    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("会员卡管理")
        setBack()
        // The bottom bar of this layout is hidden on this screen.
        llButtom.visibility = View.GONE
    }

    var adapter: BasePageAdapter? = null
    override fun setData() {
        // Titles and fragments are matched by position, so nameList[i] labels list[i]; the strip's
        // tab count comes from nameList, so the two lists must keep the same length and order.
        var nameList = ArrayList<String>()
        nameList.add("待审核")
        nameList.add("已通过")
        nameList.add("未通过")
        var list = ArrayList<Fragment>()
        list.add(VenueVipMagerFragment())
        list.add(VenueVipMageraDoptFragment())
        list.add(VenueVipMagerNotPassFragment())
        var bundl = Bundle()
        adapter = BasePageAdapter(supportFragmentManager, nameList, list, Bundle())
        viewPager.adapter = adapter

        var commonNavigator = CommonNavigator(this)
        // Adjust mode gives each of the three titles an equal share of the strip's width instead
        // of letting them scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return nameList.size
            }

            @SuppressLint("ResourceAsColor")
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = nameList[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // Unselected titles are semi-transparent white and the selected one is solid
                // white; this view blends between the two while the pager is swiped.
                simplePagerTitleView.normalColor = Color.parseColor("#7effffff")
                simplePagerTitleView.selectedColor = Color.parseColor("#FFFFFF");
                // Tapping a title jumps the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val staticsticsChartIndicator =
                    LinePagerIndicator(context)
                staticsticsChartIndicator.colors = Color.parseColor("#72d23e")
                staticsticsChartIndicator.xOffset = -10f
                staticsticsChartIndicator.mode = 1
                staticsticsChartIndicator.lineHeight = 3f
                return staticsticsChartIndicator
            }
        })
        magicIndicator.navigator = commonNavigator

        viewPager.offscreenPageLimit = 0
        viewPager.currentItem = 0
        // bind forwards the pager's scroll and selection events to the strip, so the underline
        // follows swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Keeps the current page position in index, which starts at 0 to match currentItem.
            override fun onPageSelected(position: Int) {
                index = position
            }
        })
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun getData() {
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_group_work
    }

    var index = 0
}
