/*
 * Shows the StarFire membership screen and sells the membership. It has an image banner, a web
 * page whose title sets its container's height, and four lists filled from one rights request.
 * initParmas reads the state extra, which initData uses to show or hide the join button. initData
 * also attaches the adapters that obtainStarFireRights later fills. The join button leads to
 * sign-in or to a payment-choice dialog, and confirming a channel runs doPay. For non-balance
 * orders, doPay keeps orderId for onActivityResult, which handles the Pingpp result.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.ActivitiesAdapter
import com.zenvara.tennis.coach.adapter.ExclusiveAdapter
import com.zenvara.tennis.coach.adapter.MatchAdapter
import com.zenvara.tennis.coach.adapter.PayTypeAdapter
import com.zenvara.tennis.coach.adapter.TeachVideoAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ExclusiveList
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.bean.StarFireRights
import com.zenvara.tennis.coach.bean.State
import com.zenvara.tennis.coach.bean.VideoInfo
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.fragment.select.details.ExclusiveDetailActivity
import com.zenvara.tennis.coach.fragment.select.details.SelectActivityDetailActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.weight.doPingPay
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.pingplusplus.android.Pingpp

import java.io.IOException
import okhttp3.Call

/**
 * <p>
 * 关于星火会员 activity
 * </p>
 */
class AboutStarFireActivity : BaseNewActivtiy() {

    /**
     * Holds the STAR_FIRE_STATE extra, or -1 when the extra is absent. Only 1 makes the join
     * button visible in initData.
     */
    private var state: Int? = null
    /**
     * Id of the last order sent to Pingpp. onActivityResult reads only pay_result, so the id is
     * kept here for ReceiveStarFireBoxActivity. Balance orders pass their id directly and never
     * set it.
     */
    private var orderId: String? = null
    /**
     * 等待选择支付方式dialog
     */
    private var choiceDialog: ChoiceDialog? = null
    /**
     * 选择的支付渠道
     */
    var payType: String = "empty"

    /**
     * 支付共享list
     */
    private val payTypeList: ArrayList<State> by lazy {
        // Built on first access, when the payment dialog is first created. Each entry starts
        // unselected, and the callback in setData maps these same label strings to channel codes.
        arrayListOf(
                State(getString(R.string.ali_pay), false),
                State(getString(R.string.we_chat), false),
                State(getString(R.string.balance_pay), false)
        )
    }
    /**
     * 存储成年人赛事列表
     */
    val adults = ArrayList<MatchBean.MatchSearchVosBean>()
    /**
     * 存储青少年赛事列表
     */
    val teenagers = ArrayList<MatchBean.MatchSearchVosBean>()
    /**
     * 存储教学视频list
     */
    private val teachList = ArrayList<VideoInfo>()
    /**
     * 教学视频adapter
     */
    private val teachAdapter: TeachVideoAdapter by lazy {
        // Created on first access in initData, when it is attached to rlStarFireTeach.
        TeachVideoAdapter(this, teachList)
    }
    /**
     * 存储精彩活动list
     */
    private val selectActivityList = ArrayList<com.zenvara.tennis.coach.bean.Activities>()
    /**
     * 精彩活动adapter
     */
    private val activitiesAdapter: ActivitiesAdapter by lazy {
        // The click callback gets an activity id and opens SelectActivityDetailActivity with it
        // under the "activity.id" extra.
        ActivitiesAdapter(this, selectActivityList, true) { id ->
            val intent = Intent(this, SelectActivityDetailActivity::class.java)
            intent.putExtra("activity.id", id)
            startActivity(intent)
        }
    }
    /**
     * 存储会员专享list
     */
    private val exclusiveList = ArrayList<ExclusiveList>()
    /**
     * 会员专享adapter
     */
    private val exclusiveAdapter: ExclusiveAdapter by lazy {
        // An anonymous function without a receiver has no this of its own, so this here is still
        // the activity used for the Intent and startActivity.
        ExclusiveAdapter(this, exclusiveList, fun(id: String) {
            val intent = Intent(this, ExclusiveDetailActivity::class.java)
            intent.putExtra("Exclusive.Detail.id", id)
            startActivity(intent)
        })
    }
    /**
     * 存储赛事列表
     */
    private val matchList = ArrayList<MatchBean.MatchSearchVosBean>()
    /**
     * match adaper
     */
    private val matchAdapter: MatchAdapter by lazy {
        // Shows matchList, which the adult/teenager radio group rebuilds from the adults or
        // teenagers list.
        MatchAdapter(this, matchList)
    }

    /**
     * Sets up the screen, gives the top bar a dark background and reads the membership state
     * passed by the caller.
     */
    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llAboutStarFire))
        setBack()
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(Color.parseColor("#262626"))
        setTopTextColor(false)
        // getIntExtra returns a plain Int, so state is non-null afterwards and the let in initData
        // always runs.
        state = intent.getIntExtra(STAR_FIRE_STATE, -1)
    }

    override fun initData() {

        // Rounded-corner options with radius 100 for GlideRoundTransform. The launcher icon is
        // shown while loading and on error. tvJoinStarFireMember is used as an ImageView here and
        // in setData.
        val options = RequestOptions()
                .placeholder(R.mipmap.icon_launcher)
                .error(R.mipmap.icon_launcher)
                .skipMemoryCache(false)
                .dontAnimate()
                .transform(GlideRoundTransform(this, 100))
        Glide.with(this)
                .load(R.drawable.ic_btn_join_star_fire)
                .apply(options)
                .into(findViewById(R.id.tvJoinStarFireMember))

        // Loads the ranking image with Glide's default options, with no placeholder.
        Glide.with(this)
                .load("http://cdn.media-host.example/FiD_xsOcveJgJmogXZO72DBrsLWg")
                .into(findViewById(R.id.ivRankingCity))

        // Only state 1 shows the join button. -1 (missing extra) or any other value sets GONE, so
        // the button takes no space.
        state?.let {
            findViewById<ImageView>(R.id.tvJoinStarFireMember).visibility = if (it == 1) View.VISIBLE else View.GONE
        }

        val list = arrayListOf(
                "https://cdn.media-host.example/platformMember1.png",
                "https://cdn.media-host.example/platformMember2.png",
                "https://cdn.media-host.example/platformMember3.png",
                "https://cdn.media-host.example/platformMember4.png",
                "https://cdn.media-host.example/platformMember5.png",
                "https://cdn.media-host.example/platformMember6.png")
        // setPages gets a factory that makes one LocalImageHolderView per page, plus the six image
        // URLs. The returned value is used as the banner.
        val banner = findViewById<Banner>(R.id.banner).setPages({ LocalImageHolderView() }, list)
        // The listener gets the page count, 6, and the il indicator. il is then sized to the same
        // count, so the two agree.
        banner.setOnPageChangeListener(CourseIntroductionActivtiy.PageChangeListener(list.size, findViewById(R.id.il)))
        findViewById<IndictorView>(R.id.il).setIndicatorsSize(list.size)
        findViewById<IndictorView>(R.id.il).visibility = View.VISIBLE
        // Turns pages automatically every 5000 ms.
        banner.startTurning(5000)

        // Only the exclusive list is given a horizontal LinearLayoutManager and a white divider of
        // width 24 in this code. The other three RecyclerViews get no layout manager here.
        findViewById<RecyclerView>(R.id.rlStarFireMember).adapter = exclusiveAdapter
        findViewById<RecyclerView>(R.id.rlStarFireMember).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // All four lists have nested scrolling turned off, so they do not take part in nested
        // scrolling with a scrolling parent.
        findViewById<RecyclerView>(R.id.rlStarFireMember).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlStarFireMember).addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 24, Color.WHITE))
        findViewById<RecyclerView>(R.id.rlStarFireTeach).adapter = teachAdapter
        findViewById<RecyclerView>(R.id.rlStarFireTeach).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlStarFireSelectActivity).adapter = activitiesAdapter
        findViewById<RecyclerView>(R.id.rlStarFireSelectActivity).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rlStarFireMatch).adapter = matchAdapter
        findViewById<RecyclerView>(R.id.rlStarFireMatch).isNestedScrollingEnabled = false

        // Clears the cache and history before loading, so the member page starts fresh each time
        // this screen opens.
        findViewById<WebView>(R.id.webView).clearCache(true)
        findViewById<WebView>(R.id.webView).clearHistory()

        // The relative page path is appended straight to TennisApplication.SERVER_BASEURL, with no
        // separator added.
        findViewById<WebView>(R.id.webView).loadUrl(TennisApplication.SERVER_BASEURL + "html/platformMember/index.jsp")
        findViewById<WebView>(R.id.webView).getSettings().setPluginState(WebSettings.PluginState.ON)
        findViewById<WebView>(R.id.webView).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)//不使用缓存
        findViewById<WebView>(R.id.webView).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)//先从缓存取，没有再从网存取
        // mediaPlaybackRequiresUserGesture exists only from API 17 (JELLY_BEAN_MR1), hence the
        // version guard. false lets page media start without a tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            findViewById<WebView>(R.id.webView).settings.mediaPlaybackRequiresUserGesture = false
        }
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.loadsImagesAutomatically = true
        findViewById<WebView>(R.id.webView).settings.blockNetworkImage = false
        findViewById<WebView>(R.id.webView).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<WebView>(R.id.webView).isDrawingCacheEnabled = false
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webView).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // textZoom 100 keeps page text at its authored size whatever the system font scale is.
        findViewById<WebView>(R.id.webView).settings.textZoom = 100

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // A null title makes size null. getOrNull and toIntOrNull turn a title with no
                // colon, or with non-numeric parts, into null values instead of throwing.
                val size = view?.title?.split(":")
                val width = size?.getOrNull(0)?.toIntOrNull()
                val height = size?.getOrNull(1)?.toIntOrNull()
                // width > 0 rules out division by zero below. Any title that is not two integers
                // leaves the container as laid out.
                if (view != null && width != null && height != null && width > 0) {
                    // 页面标题为"宽:高"，按比例调整容器高度
                    val params: ViewGroup.LayoutParams = findViewById<LinearLayout>(R.id.llWebView).getLayoutParams()
                    params.width = TennisApplication.width
                    // Integer math, multiplied before dividing. With TennisApplication.width 1080
                    // and title "750:1200", the height is 1080*1200/750 = 1728.
                    params.height = TennisApplication.width * height / width
                    findViewById<LinearLayout>(R.id.llWebView).setLayoutParams(params)
                }
            }

            // Handles every navigation itself. The three platformmember: links open
            // WebWhiteTitleActivity with an empty string and a relative html path. Returning true
            // for every URL means no link, known or not, loads inside this WebView.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                when (url) {
                    "platformmember:knowTennisClass" -> {
                        WebWhiteTitleActivity.start(this@AboutStarFireActivity, "", "html/knowTennisClass/index.html");
                    }
                    "platformmember:guestIntroduce" -> {
                        WebWhiteTitleActivity.start(this@AboutStarFireActivity, "", "html/guestIntroduce/index.html");
                    }
                    "platformmember:memberGift" -> {
                        WebWhiteTitleActivity.start(this@AboutStarFireActivity, "", "html/memberGift/index.html");
                    }
                }
                return true;
            }
        }
        // The "more" links reopen MainActivity. Videos pass index 2 with default.select 0,
        // activities pass 2 with 1, and exclusives pass 2 with 2, all with isFromSelect true.
        // Matches pass only index 1.
        findViewById<TextView>(R.id.tvMoreVideo).setOnClickListener {
            jumpToSelect(2, isFromSelect = true)
        }
        findViewById<TextView>(R.id.tvMoreActivity).setOnClickListener {
            jumpToSelect(2, 1, true)
        }
        findViewById<TextView>(R.id.tvMoreExclusive).setOnClickListener {
            jumpToSelect(2, 2, true)
        }
        findViewById<TextView>(R.id.tvMoreMatch).setOnClickListener {
            jumpToSelect(1)
        }
    }

    /**
     * Wires the join button and the adult/teenager switch. Both act on fields set up in initData
     * or filled by obtainStarFireRights.
     */
    override fun setData() {
        findViewById<ImageView>(R.id.tvJoinStarFireMember).setOnClickListener {
            // An empty token means not logged in. The sign-in screen is opened with needBack instead
            // of starting payment.
            var token = getToken()
            //未登陆
            if (token.isEmpty()) {
                //跳转到登陆界面
                val intent = Intent(this, SinginPwActivity::class.java)
                // After signing in, the user must tap the join button again, because this click
                // does not resume the purchase.
                intent.putExtra("needBack", true)
                startActivity(intent)
            } else {//登陆
                //弹出框，选择支付方式
                (if (choiceDialog == null) {
                    // The dialog is built on the first tap and cached. Later taps toggle the same
                    // instance, dismissing it if it is showing and showing it otherwise, and
                    // payType keeps the last choice.
                    choiceDialog = ChoiceDialog(this)
                    val dialog = choiceDialog
                    dialog!!.setChoiceTitle(getString(R.string.choose_payment))
                            .setTitleBackGroundColor(R.color.white)
                            .setChoiceAdapter(PayTypeAdapter(this, payTypeList, fun(payWay) {
                                if (payWay == getString(R.string.ali_pay)) {
                                    payType = "A_NATIVE"
                                } else if (payWay == getString(R.string.we_chat)) {
                                    payType = "T_MINIAPP"
                                } else if (payWay == getString(R.string.balance_pay)) {
                                    payType = "account"
                                }
                            }))
                            .closeEnabled(false)
                            .setOkBgColor(R.drawable.bg_blue_corners_all)
                            .setOnConfirmClickListener {
                                // payType stays at the "empty" value until a channel is picked.
                                // Confirming before that only closes the dialog and creates no
                                // order.
                                if (payType == "empty") {
                                    //提示选择支持方式
                                    dialog!!.dismiss()
                                } else {
                                    dialog!!.dismiss()
                                    // doPay reads payType when it runs, so the channel tapped last
                                    // is the one sent.
                                    doPay()
                                }
                            }.show()
                    dialog
                } else {
                    val dialog = choiceDialog
                    if (dialog!!.isShowing)
                        dialog.dismiss()
                    else
                        dialog.show()
                    dialog
                })
            }
        }
        // Rebuilds matchList from the adults or teenagers list. An unknown id leaves it empty.
        // Before the rights response arrives, both lists are empty, so nothing shows.
        findViewById<RadioGroup>(R.id.rgAdultAndTeenagers).setOnCheckedChangeListener { _, checkedId ->
            matchList.clear()
            when (checkedId) {
                R.id.rbAdult -> matchList.addAll(adults)
                R.id.rbTeenagers -> matchList.addAll(teenagers)
                else -> {
                }
            }
            matchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Starts the rights request. Nothing cached is reused.
     */
    override fun getData() {
        obtainStarFireRights()
    }

    /**
     * Passes its three arguments to MainActivity as the extras index, default.select and
     * MainActivity.is.from.select. The defaults 0 and false apply to the match link. This screen
     * is not finished, so it stays on the back stack.
     */
    private fun jumpToSelect(index: Int, defaultSelect: Int = 0, isFromSelect: Boolean = false) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("index", index)
        intent.putExtra("MainActivity.is.from.select", isFromSelect)
        intent.putExtra("default.select", defaultSelect)
        startActivity(intent)
    }

    companion object {
        /**
         * Extra key under which callers pass the membership state read in initParmas.
         */
        const val STAR_FIRE_STATE = "state"
    }

    /**
     * 获取星火权益
     */
    private fun obtainStarFireRights() {
        showLoading()
        // Posts an empty parameter map. The loading indicator is dismissed in both callbacks.
        OkHttpUtils.doPost("platform-member!rights", hashMapOf(), object : GsonObjectCallback<StarFireRights>() {
            override fun onUi(starFireRights: StarFireRights?) {
                dismissLoading()
                // A null response or a null platformmemberrightsvo leaves every list untouched and
                // shows no message.
                starFireRights?.let { data ->
                    data.platformmemberrightsvo?.let {
                        // Items are appended to whatever the lists already hold; each adapter is
                        // then refreshed.
                        teachList.addAll(it.cityTennisStudySearchVos)
                        teachAdapter.notifyDataSetChanged()

                        selectActivityList.addAll(it.cityTennisActivitySearchVos)
                        activitiesAdapter.notifyDataSetChanged()

                        exclusiveList.addAll(it.cityTennisProductSearchVos)
                        exclusiveAdapter.notifyDataSetChanged()

                        // adults and teenagers are kept so the radio group can swap between them
                        // without a new request.
                        adults.addAll(it.matchSearchVos1)
                        teenagers.addAll(it.matchSearchVos2)

                        // matchList starts with the adult matches whichever radio button is
                        // checked. Teenager matches only appear after the checked button changes.
                        matchList.addAll(adults)
                        matchAdapter.notifyDataSetChanged()
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Network failure only shows a toast. The lists stay empty and nothing retries.
                ESToastUtil.showToast(mContext, "网络不给力")
            }

        })
    }

    /**
     * 支付星火会员费用
     */
    fun doPay() {
        showLoading()
        // Sends the token and the chosen channel. The response is parsed as Games, whose
        // platformmemberorder holds the created order.
        val map = HashMap<String, String?>()
        map.put("accessToken", getToken())
        map.put("platformMemberOrder.channel", payType)
        OkHttpUtils.doPost("platform-member-order!saveOrder", map, object : GsonObjectCallback<Games>() {
            override fun onUi(data: Games?) {
                dismissLoading()
                if (data != null) {
                    // Status "-5" shows the server's msg and stops. Any other or missing status
                    // goes on to the order, if one is present.
                    if (data.status == "-5") {
                        Toast.makeText(this@AboutStarFireActivity, data.msg, Toast.LENGTH_SHORT).show()
                    } else {
                        data.platformmemberorder?.let {
                            // orderType and token are set on the order before it is handed to
                            // doPingPay or checked for its channel.
                            it.orderType = "platformMemberOrder"
                            it.token = getToken()
                            // Balance payment skips Pingpp: the order id goes straight to
                            // ReceiveStarFireBoxActivity, and this screen finishes.
                            if (it.channel == "account") {
                                val intent = Intent(this@AboutStarFireActivity, ReceiveStarFireBoxActivity::class.java)
                                intent.putExtra("order.id", it.id)
                                startActivity(intent)
                                finish()
                            } else {
                                orderId = it.id
                                // The callback gets charge data and a flag. Only non-null data
                                // opens the Pingpp payment screen, and the flag is not read.
                                doPingPay(it) { data, flag ->
                                    data?.let {
                                        Pingpp.createPayment(this@AboutStarFireActivity, data)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Failure only hides the loading indicator and shows no message. The payment dialog
            // was already dismissed before doPay ran.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Only Pingpp's request code is handled. "success" opens ReceiveStarFireBoxActivity with the
     * saved orderId and finishes this screen. fail, cancel, invalid and unknown each show a toast
     * and leave the screen open for another try. A missing or other result does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result")
            result?.let {
                when (it) {
                    "success" -> {
                        val intent = Intent(this@AboutStarFireActivity, ReceiveStarFireBoxActivity::class.java)
                        intent.putExtra("order.id", orderId)
                        startActivity(intent)
                        finish()
                    }
                    "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                    "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                    "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                    "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
                }
            }
        }
    }

    /**
     * Layout holding every view id looked up in this activity.
     */
    override fun initLayout(): Int {
        return R.layout.activity_fire_star_about
    }

    /**
     * The WebView is resumed and paused together with the activity, so its page timers and media
     * follow the screen.
     */
    override fun onResume() {
        super.onResume()
        findViewById<WebView>(R.id.webView).onResume()
    }

    override fun onPause() {
        super.onPause()
        findViewById<WebView>(R.id.webView).onPause()
    }

    /**
     * The WebView is destroyed together with the activity. No other code here releases it.
     */
    override fun onDestroy() {
        super.onDestroy()
        findViewById<WebView>(R.id.webView).destroy()
    }
}
