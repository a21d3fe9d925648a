/*
 * Hosts two fragment pages in a ViewPager2 under a CustomIndicator tab strip whose titles come
 * from mDataList. The title at index i labels the fragment at index i in mFragmentList. initView
 * adds the fragments before the lazy adapter is first read, so the adapter is built over the full
 * list. A tap on an indicator item moves the pager through the listener set in initListener.
 * initMagicIndicator builds a CommonNavigator strip and forwards pager scroll events to the
 * indicator so that the line follows a swipe.
 */
package com.syvolio.man.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.zenvara.tennis.R
import com.zenvara.tennis.customview.CustomIndicator
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.ui.fragment.MyTeachPlanJiaoAnFragment
import com.syvolio.man.ui.fragment.MyTeachPlanSuCaiFragment
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MyTeachPlanActivity:BaseActivity<NoViewModel>() {
    /**
     * Tab titles; their order must match the fragment order in initView.
     */
    private val mDataList = arrayListOf("已解锁教案","已解锁素材")

    private val mFragmentList = ArrayList<Fragment>()

    /**
     * Created lazily on first access, which is the adapter assignment after both fragments are
     * added.
     */
    private val mAdapter: VPFragmentAdapter by lazy { VPFragmentAdapter(this, mFragmentList) }

    override fun initView(savedInstanceState: Bundle?) {
        // Adding order sets page order: index 0 is the first title and index 1 the second.
        mFragmentList.add(MyTeachPlanJiaoAnFragment())
        mFragmentList.add(MyTeachPlanSuCaiFragment())
        findViewById<ViewPager2>(R.id.view_pager).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mAdapter
            // With only two pages, a limit of 2 keeps both fragments alive while the user
            // switches.
            offscreenPageLimit = 2
        }
        findViewById<CustomIndicator>(R.id.magic_indicator).initBlueMagicIndicator(mDataList,true)
        // Passes the pager and the indicator itself, so the indicator can follow page changes.
        findViewById<CustomIndicator>(R.id.magic_indicator).bindViewPager2(
            findViewById(R.id.view_pager),
            findViewById(R.id.magic_indicator)
        )
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object :
            CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // The position from the indicator is used directly as the pager index, which
                // relies on both lists having the same length and order.
                findViewById<ViewPager2>(R.id.view_pager).currentItem = position
            }
        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Puts the scroll pivot a quarter of the way across the strip when titles scroll.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                // Grey when not selected, blue when selected, 14 text size, bold.
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#39B7FF")
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)



                // Tapping a title jumps the pager to the page at the same index.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager).currentItem = index

                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below, 16dp, rather than at
                // the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                //x轴模式
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                //线的宽度
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                //线的圆角
                indicator.yOffset = UIUtil.dip2px(context, 5.0).toFloat()
                //指示位置的偏移量
                indicator.setColors(Color.parseColor("#39B7FF"))


                // 线的颜色

                return indicator
            }
        }
        // Replaces whatever navigator the indicator held before.
        findViewById<CustomIndicator>(R.id.magic_indicator).navigator = commonNavigator

        // Each callback forwards to the indicator the same values that the pager reports, so the
        // line moves with drags as well as taps.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<CustomIndicator>(R.id.magic_indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<CustomIndicator>(R.id.magic_indicator).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<CustomIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }
        })
    }

    override fun layoutId(): Int = R.layout.activity_my_teach_plan
}
