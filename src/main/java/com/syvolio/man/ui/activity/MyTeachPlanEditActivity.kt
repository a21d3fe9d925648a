/*
 * Shows a user's teaching plans as swipeable tabs: a ViewPager2 of TeachPlanEditFragment pages
 * with a MagicIndicator tab strip above it. Which tabs appear depends on membership status, which
 * getUserTop fetches from user!topView with the access token. On success it sets isVIP and calls
 * initUserData, which rebuilds the pages and titles, binds the pager and sets up the indicator. An
 * EventBus event can set mOpenVIP; the next onResume then fetches the status again and rebuilds
 * the tabs. mDataList and mFragmentList are matched by index, so a title and its page must be
 * added at the same position.
 */
package com.syvolio.man.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.util.tool.EventBusMessage
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.TeachPlanEditBean
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.ui.fragment.TeachPlanEditFragment
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2

class MyTeachPlanEditActivity : BaseActivity<NoViewModel>() {

    // Set when the user opened a membership; the user state is reloaded on resume
    private var mOpenVIP: Boolean = false

    /**
     * Tab titles, where index i labels the page at mFragmentList[i]; the navigator adapter takes
     * its tab count from this list's size.
     */
    private val mDataList = ArrayList<String>()
    /**
     * Pages passed to VPFragmentAdapter; initUserData clears and refills this list on every status
     * load.
     */
    private val mFragmentList = ArrayList<Fragment>()


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so EventBus no longer holds this activity or
        // delivers events to it once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private var isVIP = false
    /**
     * Set by getUnLock to whether the response's rows list is non-empty.
     */
    private var isHasUnLockData = false

    override fun layoutId(): Int = R.layout.activity_my_teach_plan_edit


    override fun initView(savedInstanceState: Bundle?) {
        // Registration needs at least one @Subscribe method on this class, which event provides.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // The status is refetched only after an event has set the flag; on a first launch the flag
        // is false, so the first load comes from initData alone.
        if (mOpenVIP) {
            getUserTop()
        }
    }

    override fun initData() {
        getUserTop()
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startActivity(Intent(this, MyTeachCourseActivity::class.java))
        }
    }

    /**
     * Runs on the main thread. Only an exact match of this message sets the flag; the reload waits
     * until the next onResume.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventBusMessage) {
        if (event.msg == "开通会员") {
            mOpenVIP = true
        }
    }

    /**
     * Both lists are cleared first so that a repeat call does not add duplicate tabs. Members get
     * four pages with type codes 4, 1, 2, 3. Others get three, 4, 2, 3, which leaves out the
     * code-1 page and its title. In both branches offscreenPageLimit is the page count minus one
     * (4 gives 3, 3 gives 2), so every page is kept alive.
     */
    private fun initUserData() {
        mFragmentList.clear()
        mDataList.clear()
        if (isVIP) {
            mFragmentList.add(TeachPlanEditFragment(4,isVIP))
            mFragmentList.add(TeachPlanEditFragment(1,isVIP))
            mFragmentList.add(TeachPlanEditFragment(2,isVIP))
            mFragmentList.add(TeachPlanEditFragment(3,isVIP))
            mDataList.add("试一试")
            mDataList.add("会员专享")
            mDataList.add("已解锁的")
            mDataList.add("自定义的")
            val vp = findViewById<ViewPager2>(R.id.view_pager)
            vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // A new adapter replaces any earlier one, so the pager shows the rebuilt list.
            vp.adapter = VPFragmentAdapter(this, mFragmentList)
            vp.offscreenPageLimit = 3
            initMagicIndicator()
        } else {
            mFragmentList.add(TeachPlanEditFragment(4,isVIP))
            mFragmentList.add(TeachPlanEditFragment(2,isVIP))
            mFragmentList.add(TeachPlanEditFragment(3,isVIP))
            mDataList.add("试一试")
            mDataList.add("已解锁的")
            mDataList.add("自定义的")
            val vp = findViewById<ViewPager2>(R.id.view_pager)
            vp.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            vp.adapter = VPFragmentAdapter(this, mFragmentList)
            vp.offscreenPageLimit = 2
            initMagicIndicator()
        }
    }

    private fun getUserTop() {
        showLoading2()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        OkHttpUtils.doPost("user!topView",  map,object :
            GsonObjectCallback<MineTopViewResult>() {
            override fun onUi(t:MineTopViewResult) {
                dismissLoading2()
                // A status of "1" counts as success. Any other status shows the server's msg and
                // leaves the current tabs as they are.
                if (t.status == "1") {
                    // Cleared so later resumes skip the refetch until another matching event
                    // arrives.
                    mOpenVIP = false
                    // Membership is true only when platformMemberState equals 3.
                    isVIP = t.usertopvo.platformMemberState == 3
                    initUserData()
                } else {
                    ESToastUtil.showToast(this@MyTeachPlanEditActivity, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading2()
                // On a network failure the spinner is hidden and a fixed toast is shown; isVIP and
                // the tabs stay unchanged.
                ESToastUtil.showToast(this@MyTeachPlanEditActivity, "网络不给力")
            }
        })
    }

    private fun getUnLock() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // The query always starts at "1"; only the emptiness of the returned rows is used.
        map["query.begin"] = "1"
        OkHttpUtils.doPost8555("study-menu!searchByOrder", map, object : GsonObjectCallback<TeachPlanEditBean>() {
            override fun onUi(t: TeachPlanEditBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Success here is code 0, unlike getUserTop's status "1". On success it sets the
                // unlock flag and rebuilds the tabs.
                if (t.code == 0) {
                    isHasUnLockData = t.data.rows.isNotEmpty()
                    initUserData()
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // On failure the spinner is hidden and no message is shown.
                dismissLoading()
            }
        })
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView2(context)
                // Titles are read by position, so tab index matches the pager page built from the
                // same index in initUserData.
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#303030")
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                // Tapping a title moves the pager to the page with the same index.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager).currentItem = index

                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at the fixed lineWidth below, not at the title's
                // width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // 24, 10 and 7 are dp values that dip2px converts to pixels for the device's
                // density.
                indicator.lineWidth = UIUtil.dip2px(context, 24.toDouble()).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.toDouble()).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 7.toDouble()).toFloat()
                indicator.setColors(Color.parseColor("#FF7800"))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // The indicator gets no pager events by itself, so each scroll, selection and scroll-state
        // change is forwarded to it by hand. This keeps the line and the selected title in step
        // with swipes.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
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

    private fun showVIPDialog() {
        // Shows a two-button reminder dialog. The listener opens VIPIntroductionActivity only when
        // its second argument is "1"; any other value closes it with no action.
        CommentMsgDialog(this, 1, "温馨提醒", "请先开通会员,解锁更多功能", "我再想想  ", "去开通", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    startActivity(Intent(this@MyTeachPlanEditActivity, VIPIntroductionActivity::class.java))
                }
            }
        }).show()
    }

}
