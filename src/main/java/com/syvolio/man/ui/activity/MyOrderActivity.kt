/*
 * Hosts two order lists, bought goods and bought study trips, as swipeable pages under a tab
 * indicator. Each FragmentCreator builds its fragment on the first call and returns the cached
 * field after that, so a tab never gets a second instance. ViewPagerHelper.bind feeds pager moves
 * to the indicator, and the change listener moves the pager when a tab is tapped.
 */
package com.syvolio.man.ui.activity

import com.zenvara.tennis.R
import com.zenvara.tennis.customview.CustomIndicator
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.MyProductOrderFragment
import com.syvolio.man.ui.fragment.MyTrainingOrderFragment
import com.syvolio.man.widget.tabview.FragmentCreator
import com.syvolio.man.widget.tabview.MFragmentPagerAdapter
import kotlinx.android.synthetic.main.activity_my_order.*
import net.lucode.hackware.magicindicator.ViewPagerHelper

class MyOrderActivity : MBaseActivity<BasePresenter<BaseView>>() {

    private var fragmentPagerAdapter: MFragmentPagerAdapter? = null
    private var myProductOrderFragment: MyProductOrderFragment? = null
    private var myTrainingOrderFragment: MyTrainingOrderFragment? = null
    private var list: MutableList<FragmentCreator> = mutableListOf()
    /**
     * Tab titles must stay in the same order as the creators added to list: index 0 is goods, 1 is
     * study trips.
     */
    private val mDataList = arrayListOf("已购好物", "已购研学")
    override fun initView() {
        super.initView()

        list.add(FragmentCreator {
            if (myProductOrderFragment == null) {
                myProductOrderFragment = MyProductOrderFragment()
            }
            myProductOrderFragment as MyProductOrderFragment
        })
        list.add(FragmentCreator {
            if (myTrainingOrderFragment == null) {
                myTrainingOrderFragment = MyTrainingOrderFragment()
            }
            myTrainingOrderFragment as MyTrainingOrderFragment
        })


        fragmentPagerAdapter = MFragmentPagerAdapter(supportFragmentManager, list, mDataList)
        view_pager.adapter = fragmentPagerAdapter

        // With only two pages, a limit of 2 keeps both fragments alive while the other is shown.
        view_pager.offscreenPageLimit = 2

        view_pager.setPagingEnabled(true)

        magic_indicator.initBlueMagicIndicator(mDataList, true)
        ViewPagerHelper.bind(magic_indicator, view_pager)
        // Without the isProduct extra the default false opens the study-trip tab at index 1.
        if(intent.getBooleanExtra("isProduct",false)){
            view_pager.currentItem = 0
        }else{
            view_pager.currentItem = 1
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        iv_back.setOnClickListener { onBackPressed() }
        magic_indicator.setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                view_pager.currentItem = position
            }

        })
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_order
    }
}
