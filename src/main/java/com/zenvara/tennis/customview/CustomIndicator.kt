/*
 * Builds a scrollable strip of text tabs with a short colored line under the selected tab, on top
 * of the MagicIndicator library, using one CommonNavigator that all three init methods share. Each
 * init method installs its own adapter on that navigator and then calls setNavigator, so the last
 * init call decides the look. A tapped title either moves the line itself through changeItem or
 * leaves that to a bound ViewPager2, and then tells the optional listener. bindViewPager2 forwards
 * page callbacks so the line follows swipes, and updateUI swaps the titles that
 * initAllOrangeMagicIndicator reads.
 */
package com.zenvara.tennis.customview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2

class CustomIndicator : MagicIndicator {

    /**
     * Built once from the view's context and reused, so a later init call replaces the adapter
     * installed by an earlier one but keeps navigator settings it does not overwrite.
     */
    private val mCommonNavigator: CommonNavigator = CommonNavigator(context)
    /**
     * Only the adapter from initAllOrangeMagicIndicator reads this list; the orange and blue
     * variants read their own parameter instead.
     */
    private val titleList = ArrayList<String>()

    interface OnChangeLister {
        fun onItemChange(position:Int)
    }

    /**
     * Stays null until setOnItemChangeListener is called, and every click handler checks it before
     * calling it.
     */
    private var itemChangeListener: OnChangeLister?=null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Moves the line without a pager: selecting the page and then reporting a scroll with zero
     * offset puts the line exactly under the title at position.
     */
    fun changeItem(position: Int){
        onPageSelected(position)
        onPageScrolled(position,0f,0)
    }

    //ViewPager2 绑定Indicator
    fun bindViewPager2(viewPager2:ViewPager2, magicIndicator:MagicIndicator){
        // Each call adds another callback and none are removed. The callback drives the
        // magicIndicator argument, which need not be this view.
        viewPager2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback(){
            /**
             * @param position 滚动到的位置
             * @param positionOffset 表示此时页面偏移百分比
             * @param positionOffsetPixels 表示此时页面在偏移像素位置
             */
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The offset lets the line slide between tabs; for example position 1 with offset
                // 0.5 puts it halfway between titles 1 and 2.
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            /**
             * @param position 当前页面
             */
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                magicIndicator.onPageSelected(position)
            }

            /**
             * @param state 当前页面滚动状态
             */
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }

    fun setOnItemChangeListener(listener: OnChangeLister){
        itemChangeListener = listener
    }


    /**
     * Indicator  橙色指示线，选中标题深灰色
     *      isBindViewPage -> 是否绑定viewPage
     */
    fun initOrangeMagicIndicator(titleList:ArrayList<String>,isBindViewPage:Boolean = false,isAdjustMode:Boolean = false){
        // Pivot that CommonNavigator uses when it scrolls the title row toward the selected tab;
        // all three variants use 0.25.
        mCommonNavigator.scrollPivotX = 0.25f
        // Only this variant sets adjust mode. Because the navigator is shared, a value set here
        // stays in effect if a blue or all-orange init runs later.
        mCommonNavigator.isAdjustMode = isAdjustMode
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the titleList parameter, which shadows the field, so updateUI does not
                // change the titles shown by this adapter.
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView2 = SimplePagerTitleView2(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.setNormalColor(Color.parseColor("#808080"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303030"))
                simplePagerTitleView.textSize = 14f
                // Clicks only move the line directly when no pager is bound. When one is bound,
                // the listener is expected to change the page, and the pager's callbacks then move
                // the line.
                simplePagerTitleView.setOnClickListener {
                    if(!isBindViewPage){
                        changeItem(index)
                    }

                    // Runs after the local line update, so the listener sees the indicator already
                    // at index when the view is not bound to a pager.
                    if(itemChangeListener!=null){
                        itemChangeListener!!.onItemChange(index)
                    }
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context?): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                // In exact mode the line uses lineWidth, here 16dp, instead of matching the width
                // of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =  UIUtil.dip2px(context, 16.0).toFloat()
                // Gives the line rounded ends; dip2px turns dp values into pixels for the current
                // screen density.
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                // Offset of 5dp that LinePagerIndicator applies to the line's vertical position.
                indicator.setYOffset(UIUtil.dip2px(context, 5.0))
                indicator.setColors(Color.parseColor("#FF7800")) //设置指示器颜色
                return indicator
            }
        }

        setNavigator(mCommonNavigator)
    }


    /**
     * Indicator  蓝色指示线，选中标题蓝色加粗
     *      isBindViewPage -> 是否绑定viewPage
     */
    fun initBlueMagicIndicator(titleList:ArrayList<String>,isBindViewPage:Boolean = false){
        mCommonNavigator.scrollPivotX = 0.25f
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.setNormalColor(Color.parseColor("#808080"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#39B7FF"))
                simplePagerTitleView.textSize = 14f
                // Bold is set on every title, so it shows in both the normal and selected states,
                // not only on the selected one.
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                simplePagerTitleView.setOnClickListener {
                    if(!isBindViewPage){
                        changeItem(index)
                    }

                    if(itemChangeListener!=null){
                        itemChangeListener!!.onItemChange(index)
                    }
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context?): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =  UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setYOffset(UIUtil.dip2px(context, 5.0))
                // The indicator color matches the selected title color, unlike the orange
                // variants, where they differ.
                indicator.setColors(Color.parseColor("#39B7FF")) //设置指示器颜色
                return indicator
            }
        }

        setNavigator(mCommonNavigator)
    }


    /**
     * Indicator  橙色指示线，标题数据保存在titleList中，可通过updateUI更新
     */
    fun initAllOrangeMagicIndicator(dataList:ArrayList<String>,isBindViewPage:Boolean = false){
        // Appends rather than replaces, so calling this twice shows each title twice; updateUI is
        // the way to replace the titles.
        titleList.addAll(dataList)

        mCommonNavigator.scrollPivotX = 0.25f
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the field, so any change made by updateUI shows up here once the navigator
                // is notified.
                return titleList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView2 = SimplePagerTitleView2(context)
                simplePagerTitleView.text = titleList[index]
                simplePagerTitleView.setNormalColor(Color.parseColor("#808080"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303030"))
                // Uses 15sp titles, one size larger than the other two variants.
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.setOnClickListener {
                    if(!isBindViewPage){
                        changeItem(index)
                    }

                    if(itemChangeListener!=null){
                        itemChangeListener!!.onItemChange(index)
                    }
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context?): IPagerIndicator {
                val indicator: LinePagerIndicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth =  UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setYOffset(UIUtil.dip2px(context, 5.0))
                indicator.setColors(Color.parseColor("#FF7800")) //设置指示器颜色
                return indicator
            }
        }

        setNavigator(mCommonNavigator)
    }




    /**
     * Indicator更新UI
     */
    fun updateUI(dataList:ArrayList<String>){
        // Clearing before adding replaces the titles instead of adding to them.
        titleList.clear()
        titleList.addAll(dataList)
        // Makes the navigator ask its adapter again for the count and title views, so the new
        // titles are drawn.
        mCommonNavigator.notifyDataSetChanged()
    }


}
