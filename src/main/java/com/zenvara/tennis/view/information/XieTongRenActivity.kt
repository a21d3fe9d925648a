/*
 * Hosts three tab pages in a swipeable ViewPager tied to a tab strip, with one search box shared
 * by all pages. The search button posts an EventBusMessage that pairs the current page index with
 * the trimmed query, then hides the keyboard. Switching pages clears the box. Whether the box has
 * text decides the button's background. The starting page comes from the "index" extra and
 * defaults to page 1.
 */
package com.zenvara.tennis.view.information

import android.text.Editable
import android.text.TextWatcher

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.KeyboardUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.EventBusMessage
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.newui.fragments.QingMiaoStudentFragment
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.widget.tabview.XieTongFragmentPagerAdapter

import kotlinx.android.synthetic.main.activity_xie_tong_ren.*

import org.greenrobot.eventbus.EventBus

class XieTongRenActivity : MBaseActivity<BasePresenter<*>?>() {
    private var informationVIPListFragment: InformationVIPListFragment? = null
    private var featureListActivity: FeatureListActivity? = null
    /**
     * The fragments must stay in the same order as titles, because the page index posted with each
     * search is a position in this list.
     */
    private var list: MutableList<Fragment> = ArrayList()
    private var fragmentPagerAdapter: XieTongFragmentPagerAdapter? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_xie_tong_ren
    }

    override fun initView() {
        super.initView()
        val titles: MutableList<String> = ArrayList()
        titles.add("国际协同")
        titles.add("注册会员")
        titles.add("青苗学员")
        list.add(FeatureListActivity())
        list.add(InformationVIPListFragment())
        list.add(QingMiaoStudentFragment())
        fragmentPagerAdapter = XieTongFragmentPagerAdapter(supportFragmentManager, list, titles)
        view_pager.adapter = (fragmentPagerAdapter as XieTongFragmentPagerAdapter)
        // With three pages, a limit of 3 keeps every page alive once it is created, so switching
        // tabs does not rebuild them.
        view_pager.offscreenPageLimit = 3
        tabLayout.setViewPager(view_pager, titles.toTypedArray())
        view_pager.setPagingEnabled(true)
        // An "index" of 0 is treated the same as no extra, so page 0 can never be requested. For
        // example, index 2 opens page 2, while index 0 or no extra opens page 1.
        if (intent.getIntExtra("index", 0) != 0) {
            view_pager.currentItem = intent.getIntExtra("index", 0)
        } else {
            view_pager.currentItem = 1
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        bt_search.setOnClickListener {
            // The query is trimmed here, so a box holding only spaces posts an empty string.
            EventBus.getDefault().post(EventBusMessage(view_pager.currentItem, et_search.text.toString().trim()))
            KeyboardUtils.hideSoftInput(et_search)
        }
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, v: Float, i2: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Clearing the text also fires afterTextChanged, which resets the button to its
                // idle background.
                et_search.setText("")
            }

            override fun onPageScrollStateChanged(i: Int) {}
        })
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The check uses the untrimmed text, so spaces alone are enough to switch the
                // button to the blue background.
                if (s.toString().length > 0) {
                    bt_search.setBackgroundResource(R.drawable.shape_bt_search_bg_blue)
                } else {
                    bt_search.setBackgroundResource(R.drawable.shape_bt_search_bg)
                }
            }

        })
    }

    override fun initData() {
        super.initData()
    }
}
