/*
 * Shows three course tabs in a ViewPager, each tab with its own fragment, under a MagicIndicator
 * tab strip bound to the same pager. It also shows a course-record count fetched from the server.
 * setData builds the titles, pages and indicator, and a page listener keeps index in step with the
 * visible tab. The bottom-bar click set in getData passes that index to
 * ZuBanCurriculumRecordActivity. onResume posts course-record!count on each resume and writes the
 * result into tvCount.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyRecordCountBean
import com.zenvara.tennis.coach.fragment.MyGroupWorkFragment
import com.zenvara.tennis.coach.fragment.MyGroupWorkGFragment
import com.zenvara.tennis.coach.fragment.MyGroupWorkTFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_my_group_work.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MyGroupWorkActivity : BaseNewActivtiy() {

    var adapter: BasePageAdapter? = null
    /**
     * Position of the selected page, from 0 to 2, changed only by onPageSelected; it starts at 0
     * to match setCurrentItem(0).
     */
    var index = 0

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_my_group_work
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("我的组班")
        setBack()
    }

    override fun setData() {
        // Titles and fragments are matched by position, so both lists must keep the same order;
        // for example position 1 pairs "基础课" with MyGroupWorkFragment.
        val nameList: MutableList<String> = ArrayList()
        nameList.add("体验课")
        nameList.add("基础课")
        nameList.add("进阶课")

        val list: MutableList<Fragment> = ArrayList()
        list.add(MyGroupWorkTFragment())
        list.add(MyGroupWorkFragment())
        list.add(MyGroupWorkGFragment())


        adapter = BasePageAdapter(supportFragmentManager, nameList, list, Bundle())

        viewPager.setAdapter(adapter)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true

        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return nameList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = nameList[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                // The normal colour is white with alpha 0x7e (126 of 255, about 49%), so
                // unselected titles look dimmed next to the solid white selected title.
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#7effffff")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#FFFFFF")
                // A title click only moves the pager; the bound indicator follows it, and
                // onPageSelected updates index.
                colorTransitionPagerTitleView.setOnClickListener { viewPager.currentItem = index }
                return colorTransitionPagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#72d23e"))
                indicator.xOffset = -10f
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 3.0f
                return indicator
            }
        }

        magicIndicator.setNavigator(commonNavigator)
        viewPager.setCurrentItem(0)
        // Binding links the indicator to the pager's scroll and selection events, so the line and
        // title colours track swipes as well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // With three pages, a limit of 2 keeps every page within reach of the current one, so all
        // three fragments stay created once the pager has laid them out.
        viewPager.setOffscreenPageLimit(2)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // This value is what the bottom-bar click sends on, so the record screen opens for
                // the tab the user last selected.
                index = position
            }

        })
    }

    override fun getData() {
        llButtom.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("index", index)
            // Sends the selected tab position under the key "index".
            StartActivityUtil.toNextActivity(mContext, ZuBanCurriculumRecordActivity::class.java, bundle)
        }

        llLeft.setOnClickListener {

        }
    }

    override fun onResume() {
        super.onResume()

        val params = HashMap<String, String>()
        params.put("accessToken", UserUtils.getToken(mContext))
        params.put("query.productType", "")

        // Sends the token and an empty productType each time the screen resumes. A status of "1"
        // shows the returned count, and any other status shows "0". A failed call leaves tvCount
        // as it was.
        OkHttpUtils.doPost("course-record!count", params, object : GsonObjectCallback<MyRecordCountBean>() {
            override fun onUi(t: MyRecordCountBean) {
                if (t.status.equals("1")) {
                    tvCount.text = t.courserecordcountvo.count.toString()
                } else {
                    tvCount.text = "0"
                }
            }

            override fun onFailed(call: okhttp3.Call?, e: IOException?) {

            }

        })
    }

}
