/*
 * Hosts a three-page ViewPager with home, video and user tabs, and asks its presenter to check for
 * an update. initView builds the adapter from lazy fragment creators. initViewListener links the
 * pager and the tab rows both ways and applies any "selectTab" extra. initData then starts the
 * update check, and a successful result comes back through checkForUpdateSuccess, which opens the
 * update dialog. Tab highlighting follows the pager only through onPageSelected, so every page
 * change, whether from a swipe, a click or an extra, updates it.
 */
package com.syvolio.man

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.zenvara.tennis.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.man.contract.CheckForUpdateContract
import com.syvolio.man.contract.presenter.CheckForUpdatePresenterImp
import com.syvolio.man.dialog.ManUpdateDialog
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.fragment.LoveFragment
import com.syvolio.man.ui.fragment.UserFragment
import com.syvolio.man.ui.fragment.VideosFragment
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.tabview.FragmentCreator
import com.syvolio.man.widget.tabview.MFragmentPagerAdapter
import com.syvolio.man.widget.tabview.MViewPager

import kotlinx.android.synthetic.main.activity_main_man.*

class ManMainActivity : MBaseActivity<CheckForUpdatePresenterImp>(), CheckForUpdateContract.CheckForUpdateView {
    // Uptime in ms of the last Back press that showed the exit toast; 0 means there has been none
    // yet.
    private var clickTime: Long = 0
    // Cached page instances, created on first use by the creators so that later calls return the
    // same fragment.
    private var fragment: LoveFragment? = null
    private var userFragment: UserFragment? = null
    private var videosFragment: VideosFragment? = null
    var fragmentPagerAdapter: MFragmentPagerAdapter? = null
    var list: MutableList<FragmentCreator> = ArrayList()


    override fun initView() {
        super.initView()
        presenter = CheckForUpdatePresenterImp(this)
        // Creator order fixes the page indexes: 0 is LoveFragment, 1 is VideosFragment and 2 is
        // UserFragment, matching the tab rows and setSelectStatus.
        list.add(FragmentCreator {
            if (null == fragment) {
                fragment = LoveFragment()
            }
            fragment as LoveFragment
        })
        list.add(FragmentCreator {
            if (null == videosFragment) {
                videosFragment = VideosFragment()
            }
            videosFragment as VideosFragment
        })
        list.add(FragmentCreator {
            if (null == userFragment) {
                userFragment = UserFragment()
            }
            userFragment as UserFragment
        })
        fragmentPagerAdapter = MFragmentPagerAdapter(supportFragmentManager, list)


        view_pager.overScrollMode = View.OVER_SCROLL_NEVER
        view_pager.adapter = fragmentPagerAdapter
        // A limit of 3 covers more than the other two pages, so no page is torn down while the
        // user switches tabs.
        view_pager.offscreenPageLimit = 3

        // Page 0 is shown first and onPageSelected does not fire for the initial page, so the home
        // tab is marked selected by hand.
        iv_tab_home.isSelected=true
        tv_tab_home.isSelected=true
    }

    override fun initViewListener() {
        super.initViewListener()
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }


            override fun onPageSelected(position: Int) {
                setSelectStatus(position)
            }
        })

        ll_tab_home.setOnClickListener {
            // Returning early skips a jump to the page already shown; passing false switches pages
            // without the scroll animation.
            if(view_pager.currentItem==0) return@setOnClickListener
            view_pager.setCurrentItem(0, false)
        }
        ll_tab_video.setOnClickListener {
            if(view_pager.currentItem==1) return@setOnClickListener
            view_pager.setCurrentItem(1, false)
        }

        ll_tab_user.setOnClickListener {
            if(view_pager.currentItem==2) return@setOnClickListener
            view_pager.setCurrentItem(2, false)
        }


        // A "selectTab" extra opens another tab, and the change fires onPageSelected to update the
        // highlight; a missing key gives page 0.
        val bundle = getBundle()
        if (null != bundle) {
            val selectTab = bundle.getInt("selectTab", 0)
            view_pager.setCurrentItem(selectTab, false)
        }
    }

    // Reads the newly delivered intent, so an already running activity can switch tabs; a missing
    // selectTab falls back to page 0.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            val extras = intent.extras
            extras?.let {
                val selectTab = extras.getInt("selectTab", 0)
                view_pager.setCurrentItem(selectTab, false)
            }
        }
    }

    override fun initData() {
        super.initData()
        presenter?.checkForUpdate()
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_main_man
    }

    // Clears all three tabs first so that only one stays highlighted; positions outside 0..2 leave
    // no tab selected.
    private fun setSelectStatus(position: Int) {
        reSetSelectStatus()
        when (position) {
            0 -> {
                iv_tab_home.isSelected = true
                tv_tab_home.isSelected = true
            }
            1 -> {
                iv_tab_video.isSelected = true
                tv_tab_video.isSelected = true
            }
            2 -> {
                iv_tab_user.isSelected = true
                tv_tab_user.isSelected = true
            }
        }
    }

    private fun reSetSelectStatus() {

        iv_tab_home.isSelected=false
        tv_tab_home.isSelected=false

        iv_tab_video.isSelected=false
        tv_tab_video.isSelected=false

        iv_tab_user.isSelected=false
        tv_tab_user.isSelected=false
    }

    // Back has to be pressed twice within 1.5 s to leave
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // The first press, or one more than 1500 ms after the last recorded press, stores the
            // time, shows a toast and returns false without passing Back on. A press within 1500
            // ms falls through to the default handling. For example, presses at 10000 and 11000 ms
            // exit, while presses at 10000 and 12000 ms only restart the window.
            KeyEvent.KEYCODE_BACK -> if (SystemClock.uptimeMillis() - clickTime > 1500) {
                clickTime = SystemClock.uptimeMillis()
                ToastUtils.showButtomToast(this@ManMainActivity, "再次点击退出")
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // Fills a dialog from the bean: commas in the description become line breaks, and a state of
    // "2" makes the upgrade forced.
    private fun update(checkForUpdateBean: CheckForUpdateBean) {
        val updateDialog = ManUpdateDialog(this@ManMainActivity)
        updateDialog.setContent(checkForUpdateBean.discription.replace(",", "\n"))
        updateDialog.setTitleText(checkForUpdateBean.title)
        updateDialog.setIsForcedUpgrade("2" == checkForUpdateBean.state)
        updateDialog.setDialogClickListener(object : ManUpdateDialog.UpdateDialogClickListener {
            override fun onNegative() {
                updateDialog.dismiss()
            }

            override fun finish() {
                this@ManMainActivity.finish()
            }

            override fun onPositive(msg: String) {
                // Requests both storage read and write; the subscriber gets true only if both are
                // granted, and only then does the dialog start the update.
                val rxPermissions = RxPermissions(this@ManMainActivity)
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).subscribe { aBoolean ->
                    if (aBoolean) {
                        updateDialog.startUpdate()
                    } else {
                        ToastUtils.showButtomToast(this@ManMainActivity, "已禁止文件读取权限，请打开后重试")
                    }
                }
            }
        })
        updateDialog.show()
    }

    override fun checkForUpdateSuccess(checkForUpdateBean: CheckForUpdateBean) {
        update(checkForUpdateBean)
    }

    override fun checkForUpdateFailed(msg: String) {
    }
}
