/*
 * Shows a membership introduction screen made of a top web page, a list of introduction modules, a
 * horizontal list of member-only courses and a floating buy bar. initView sets up the views and
 * presenters, initViewListener wires clicks and scrolling, and initData starts the loads and
 * registers for EventBus. onResume calls getUserTop, which fills topInfo and the buy labels;
 * openVip uses topInfo and does nothing while it is null. MWebClient sends the web page's
 * custom-scheme links to other screens and sets btnY, which the scroll listener reads.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.StudyListBean
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.adapter.StudyVipAdapter
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.HomeEntity
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.UserInfoContract
import com.syvolio.man.contract.VIPIntroductionContract
import com.syvolio.man.contract.presenter.UserInfoPresenterImp
import com.syvolio.man.contract.presenter.VIPIntroductionPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VIPIntroductionModelAdapter
import com.syvolio.man.widget.MWebView

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VIPIntroductionActivity : MBaseActivity<VIPIntroductionPresenterImp>(),
    VIPIntroductionContract.VIPIntroductionView, UserInfoContract.UserInfoView {
    /**
     * Filled by loadVIPIntroductionDataSuccess, which replaces its whole content.
     */
    private var introductionModelAdapter: VIPIntroductionModelAdapter? = null
    /**
     * Set only by a getUserTop response with status "1"; until then buy taps are ignored by
     * openVip.
     */
    var topInfo: MineTopViewResult.UsertopvoBean? = null
    var platformMemberState = ""
    private var userInfoPresenter: UserInfoPresenterImp? = null
    /**
     * Scroll offset past which rl_vip is shown; starts at 1200 px and becomes 32% of the web view
     * height once its page loads, e.g. a 3000 px view gives 960.
     */
    private var btnY = 1200   // 悬浮按钮显示位置

    /**
     * Starts empty and is filled by getList.
     */
    private val mStudyListAdapter by lazy {
        StudyVipAdapter(mutableListOf())
    }

    override fun initView() {
        super.initView()
        // Top padding equal to the status bar height pushes the top bar's content below the status
        // bar.
        findViewById<RelativeLayout>(R.id.rl_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // initData and event reach the presenter through ?., so a null presenter skips the load
        // without error.
        presenter = VIPIntroductionPresenterImp(this)

        introductionModelAdapter = VIPIntroductionModelAdapter(this)
        findViewById<RecyclerView>(R.id.rv_comment).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_comment).adapter = introductionModelAdapter
        introductionModelAdapter?.isUseInHome = false

        // The user info callbacks in this class are empty.
        userInfoPresenter = UserInfoPresenterImp(this)

        //大图片
        val dm = windowManager.defaultDisplay
        // Reads the display width in pixels and sets the top web view to that width.
        val point = Point()
        dm.getSize(point)
        val width = point.x//当前屏幕宽
        val params = findViewById<MWebView>(R.id.webview_top).layoutParams
        params.width = width//把图片宽度填充屏幕
        findViewById<MWebView>(R.id.webview_top).layoutParams = params
        // Wide viewport and overview mode scale the page to the view width; textZoom 100 keeps the
        // system font scale from enlarging page text.
        findViewById<MWebView>(R.id.webview_top).settings.useWideViewPort = true
        findViewById<MWebView>(R.id.webview_top).settings.loadWithOverviewMode = true
        findViewById<MWebView>(R.id.webview_top).settings.textZoom = 100
        findViewById<RecyclerView>(R.id.rv_duihuan).setLayoutManager(
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        findViewById<RecyclerView>(R.id.rv_duihuan).setAdapter(mStudyListAdapter)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_buy_vip).setOnClickListener { openVip() }
        // Opens the membership service agreement in WebActivity with its title, URL and an empty
        // "right" extra.
        findViewById<TextView>(R.id.tv_vip_protocol2).setOnClickListener {
            var intent = Intent(this, WebActivity::class.java)
            intent.putExtra("title", "会员服务协议")
            intent.putExtra("url", "https://api.sample-host.example/html/android/platform.jsp")
            intent.putExtra("right", "")
            startActivity(intent)
        }

        // Page links go through MWebClient instead of loading inside this web view.
        findViewById<MWebView>(R.id.webview_top).setMWebViewClient(MWebClient())
        findViewById<LinearLayout>(R.id.ll_home_more).setOnClickListener {
            startActivity(Intent(this, SupplyActivity::class.java))
        }

        // Opens the tapped course with sale channel 4, the same channel getList queries.
        mStudyListAdapter.setOnItemClickListener { _, _, i ->
            val bundle = Bundle()
            bundle.putString("trainingID", mStudyListAdapter.getItem(i).id)
            bundle.putBoolean("isQMTeachingPlan", true)
            bundle.putInt("saleChannel", 4)
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
        findViewById<NestedScrollView>(R.id.nsv).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY > btnY) {
                findViewById<LinearLayout>(R.id.rl_vip).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.rl_vip).visibility = View.GONE
            }
            // The top bar fades from transparent to white over the first 300 px, e.g. scrollY 150
            // gives fraction 0.5 and alpha 127; beyond 300 it stays opaque.
            if (scrollY <= 300) {
                val alpha = scrollY / 300f
                findViewById<RelativeLayout>(R.id.rl_top).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        alpha
                    )
                )
            } else {
                findViewById<RelativeLayout>(R.id.rl_top).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        1.0f
                    )
                )
            }
        })
    }

    override fun initData() {
        super.initData()
        // Nothing in this method hides the loader; getUserTop's callbacks call hideLoading.
        showLoading()
        // The token is put into the top page URL template.
        findViewById<MWebView>(R.id.webview_top).loadUrl(String.format(Api.html_vipIntroductionTop, getToken()))
        presenter?.loadVIPIntroductionData()
        getList()
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);//订阅事件
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so the price and renew/open labels refresh after
        // the purchase screen closes.
        getUserTop()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);//取消订阅事件
    }

    /**
     * Keeps no RGB from color and always returns white; its alpha is color's alpha times fraction,
     * truncated, e.g. 255 × 0.5 = 127.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }


    inner class MWebClient : WebViewClient() {
        /**
         * Returns true for every URL, so the web view never navigates by itself; each link starts
         * an activity instead, on the main thread.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            runOnUiThread {
                when (url) {
                    "platformmember:knowTennisClass" -> {
                        toH5Activity(Api.html_knowTennisClass)
                    }
                    "pay:pay" -> {
                        openVip()
                    }
                    "platformmember:guestIntroduce" -> {
                        toH5Activity(Api.html_guestIntroduce)
                    }
                    "platformmember:memberGift" -> {
                        toH5Activity(Api.html_memberGift)
                    }
                    "proposal:proposal" -> {
                        val bundle = Bundle()
                        bundle.putString("title", "倡议书")
                        bundle.putString(
                            "url",
                            TennisApplication.SERVER_BASEURL + "html/sportWeb/index.html#/proposal"
                        )
                        startNewActivity(H5Activity::class.java, bundle)
                    }
                    else -> {
                        // For "master:" links the text after the first colon becomes featureID,
                        // e.g. "master:42" gives "42".
                        if (url.startsWith("master:")) {
                            val urls = url.split(":")
                            val bundle = Bundle()
                            bundle.putString("featureID", urls[1])
                            startNewActivity(FeatureDetailActivity::class.java, bundle)
                        } else {
                            // Any other URL, ordinary web links included, opens in H5Activity with
                            // an empty title.
                            val bundle = Bundle()
                            bundle.putString("title", "")
                            bundle.putString("url", url)
                            startNewActivity(H5Activity::class.java, bundle)
                        }
                    }
                }
            }
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // Updates the threshold used by the scroll listener in initViewListener.
            btnY = (view.height * 0.32).toInt()
        }
    }

    /**
     * On the "开通会员" message both the introduction data and the top page reload, so they match the
     * new membership state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: EventBusMessage) {
        if (event.msg == "开通会员") {
            presenter?.loadVIPIntroductionData()
            findViewById<MWebView>(R.id.webview_top).loadUrl(String.format(Api.html_vipIntroductionTop, getToken()))
        }
    }

    /**
     * Posts the access token to user!topView; only status "1" updates topInfo and the labels.
     */
    private fun getUserTop() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(TennisApplication.getInstance())
        params.put("accessToken", accessToken)
        OkHttpUtils.doPost(
            "user!topView",
            params,
            object : GsonObjectCallback<MineTopViewResult?>() {
                override fun onUi(result: MineTopViewResult?) {
                    hideLoading()
                    try {
                        if (result != null && result.status == "1") {
                            topInfo = result.usertopvo
                            // Any state above 1 selects the renew image, a price-plus-renew button
                            // label and the renew title; 0 or 1 selects the open wording.
                            if (result.usertopvo.platformMemberState > 1) {
                                findViewById<ImageView>(R.id.iv_vipDesc).setImageResource(R.mipmap.vip_re_new)
                                findViewById<TextView>(R.id.tv_buy_vip).setText("¥" + result.usertopvo.platformMemberPrice + " 立即续费")
                                findViewById<TextView>(R.id.tv_title).setText("续费会员")
                            } else {
                                findViewById<ImageView>(R.id.iv_vipDesc).setImageResource(R.mipmap.vip_new)
                                findViewById<TextView>(R.id.tv_buy_vip).setText("¥" + result.usertopvo.platformMemberPrice + " 开通会员")
                                findViewById<TextView>(R.id.tv_title).setText("会员")
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A network failure only hides the loader and leaves topInfo as it was.
                override fun onFailed(call: Call, e: IOException) {
                    hideLoading()
                }
            })
    }

    /**
     * Requests the first page of member-only courses (sale channel 4, empty tag); code "0"
     * replaces the list and any other code toasts msg.
     */
    private fun getList() {
        val params: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["query.begin"] = "1"
        params["query.saleChannel"] = "4"   //查询会员专享
        params["query.tag"] = ""
        OkHttpUtils.doPost8555(
            "city-tennis-activity!search",
            params,
            object : GsonObjectCallback<StudyListBean>() {
                override fun onUi(result: StudyListBean) {
                    Logger.e(GsonUtils.toJson(result))
                    if (result.code == "0") {
                        mStudyListAdapter.setList(result.data.rows)
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                // Network failures leave the course list unchanged.
                override fun onFailed(call: Call, e: IOException) {
                }
            })
    }

    override fun loadVIPIntroductionDataSuccess(data: HomeEntity) {
        Logger.e(GsonUtils.toJson(data))
        introductionModelAdapter?.replaceAll(data.getVIPIntroductionListData())
    }

    override fun loadVIPIntroductionFailed(msg: String) {

    }

    /**
     * Does nothing until topInfo is loaded; otherwise passes the price and the member state as
     * "Type", and forwards venuesId and userId from this screen's bundle only when they are
     * non-empty.
     */
    private fun openVip() {
        topInfo?.let {
            val bundle = Bundle()
            bundle.putString("vipPrice", it.platformMemberPrice)
            if (!getBundle()?.getString("venuesId").isNullOrEmpty())
                bundle.putString("venuesId", getBundle()?.getString("venuesId"))
            if (!getBundle()?.getString("userId").isNullOrEmpty())
                bundle.putString("userId", getBundle()?.getString("userId"))
            bundle.putInt("Type", topInfo!!.platformMemberState)
            startNewActivity(RenewVIPActivity::class.java, bundle)
        }
    }

    /**
     * Opens the given URL in H5Activity with an empty title.
     */
    private fun toH5Activity(keyValue: String) {
        val bundle = Bundle()
        bundle.putString("title", "")
        bundle.putString("url", keyValue)
        startNewActivity(H5Activity::class.java, bundle)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_v_i_p_introduction
    }


    override fun loadUserInfoSuccess(userInfo: UserInfoBean) {

    }

    override fun loadUserInfoFailed(msg: String) {

    }


}
