/*
 * Hosts a four-tab screen whose pages are child fragments in a view pager linked to a tab
 * indicator, above a banner carousel filled from a post request. The starting tab index and the
 * back-button flag go into the arguments bundle built by instance and are read in onCreate.
 * initData then shows the back row, and setData builds the indicator and pager and jumps to the
 * starting tab. getData loads the banner behind a loading dialog that both the success and the
 * failure callback dismiss.
 */
package com.zenvara.tennis.coach.fragment.select

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentPagerAdapter
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.SelectBanner
import com.zenvara.tennis.coach.fragment.select.children.ActivitiesFragment
import com.zenvara.tennis.coach.fragment.select.children.AttentionFragment
import com.zenvara.tennis.coach.fragment.select.children.ExclusiveFragment
import com.zenvara.tennis.coach.fragment.select.children.TeachFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import java.io.IOException
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_select.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import okhttp3.Call

class SelectFragment : BaseNewFragment() {

    /**
     * Lazy, so getString runs only on first use, once the fragment is attached. The order of the
     * four titles must match the fragment list in setData, since both the indicator and the pager
     * adapter take their count from this array.
     */
    val titles by lazy {
        arrayOf(getString(R.string.teach_video),
                getString(R.string.select_activities),
                "星火专享",
                getString(R.string.worthy_of_attention))
    }

    private var defaultSelect:Int?=null
    private var isShowBack:Boolean? = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt yields 0 when the key is missing, so defaultSelect is null only when there is no
        // arguments bundle at all.
        defaultSelect = arguments?.getInt(DEFAULT_SELECT)
        isShowBack = arguments?.getBoolean(IS_SHOW_BACK,false)
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun getData() {
        getBanner()
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llSelectBg)
        // Compared with true because the field is nullable; a null from missing arguments leaves
        // the back row in its layout default.
        if (isShowBack == true){
            llBack.visibility = View.VISIBLE
            llBack.setOnClickListener {
                activity?.onBackPressed()
            }
        }

    }

    companion object {
        const val DEFAULT_SELECT = "default.select"
        const val IS_SHOW_BACK = "is.show.back"
        /**
         * Puts both values in the arguments bundle, which onCreate reads back; for example
         * instance(2) opens on the third tab with no back row.
         */
        fun instance(defaultSelect:Int,isShowBack:Boolean = false) = SelectFragment().apply {
            arguments = Bundle().apply {
                putInt(DEFAULT_SELECT,defaultSelect)
                putBoolean(IS_SHOW_BACK,isShowBack)
            }
        }
    }

    override fun setData() {
        // A fresh list of four children on each call; pager position i maps to fragments[i] and
        // titles[i].
        val fragments = arrayListOf<BaseNewFragment>(TeachFragment(),ActivitiesFragment(), ExclusiveFragment(),AttentionFragment())
        indicatorSelectTab.navigator = CommonNavigator(context).apply {
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return titles.size
                }

                override fun getTitleView(context: Context, index: Int): SimplePagerTitleView {

                    val commonPagerTitleView = SimplePagerTitleView(context)
                    commonPagerTitleView.text = titles[index]
                    commonPagerTitleView.textSize = 15f
                    commonPagerTitleView.setSelectedColor(context.resources.getColor(R.color.textColorDark))
                    commonPagerTitleView.setNormalColor(context.resources.getColor(R.color.textMsgColor))
                    commonPagerTitleView.typeface = Typeface.DEFAULT_BOLD
                    // Clicking a title only moves the pager; the indicator follows through the
                    // binding made at the end of setData.
                    commonPagerTitleView.setOnClickListener {
                        vpSelectTab.currentItem = index
                    }

                    return commonPagerTitleView
                }

                override fun initIndicatorView(context: Context?): LinePagerIndicator {
                    val indicator = LinePagerIndicator(context)

                    indicator.setColors(context?.resources?.getColor(R.color.colorPrimary))
                    indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                    indicator.lineHeight = 3f
                    return indicator
                }
            }
            // Adjust mode spreads the titles across the available width.
            isAdjustMode = true
        }

        //初始化ViewPager
        vpSelectTab.offscreenPageLimit = 3 //预加载三页
        // The adapter serves the prebuilt children by position; with four pages and the preload
        // limit of 3, every child stays alive once created.
        vpSelectTab.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): BaseNewFragment {
                return fragments[position]
            }

            override fun getCount(): Int {
                return titles.size
            }
        }

        // Skipped only when there were no arguments. The indicator is told directly because the
        // binding below is made after the jump.
        defaultSelect?.let {
            vpSelectTab.currentItem = it
            indicatorSelectTab.onPageSelected(it)
        }

        ViewPagerHelper.bind(indicatorSelectTab, vpSelectTab)
    }

    override fun initLayout(): Int=R.layout.fragment_select


    /*轮播相关数据*/
    private fun getBanner(){
        showLoading()
        // Posts an empty parameter map; the result lands in onUi or onFailed, and both dismiss the
        // loading dialog opened just above.
        OkHttpUtils.doPost("ad!listForJingxuan", HashMap<String, String>(), object : GsonObjectCallback<SelectBanner>() {

            override fun onUi(info: SelectBanner?) {
                dismissLoading()
                info?.let {
                    // Collects each ad's image into the page list, one banner page per ad, in
                    // response order.
                    val res = it.adVos.map {
                        it.img
                    }.toTypedArray()

                    it.adVos.forEach{
                        // If any ad has model "3", one listener is set on the whole banner and
                        // opens the VIP introduction screen whatever position is clicked.
                        // Otherwise no click listener is set here.
                        if (it.model == "3"){
                            //广告跳转
                            selectBanner.setOnItemClickListener { position ->
                                context?.startActivity(Intent(context,VIPIntroductionActivity::class.java))
                            }
                        }
                    }

                    selectBanner.setPages({ LocalImageHolderView() }, res.toList()).apply {
                        // Auto-scroll every 5000 ms runs only when there are at least two pages.
                        if (res.size > 1) {
                            startTurning(5000)
                        }
                    }
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Shows a fixed network-failure message and leaves the banner as it was.
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

}
