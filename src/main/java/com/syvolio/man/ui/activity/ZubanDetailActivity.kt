/*
 * Shows a detail screen for one group class at a venue and lets the user switch classes, share,
 * call, or start payment. Lifecycle setup wires views in initView and handlers in initListener,
 * while initData gates on a login token and then starts two POST requests. The
 * /product-venues!list response fills the course label, price button and share fields, and builds
 * the class-choice dialog. The /tag!view response fills the photo pager. Share fields, such as
 * venuesName, shareId, shareName, sharePrice and shareImgs, are written by these callbacks and the
 * dialog, then read when building share payloads and the payment bundle.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.IncubationVpAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.BanzuChooseListBean
import com.zenvara.tennis.bean.TopPicBean
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.ZuBanListRow
import com.zenvara.tennis.coach.dialog.BanzuChooseDialog
import com.zenvara.tennis.coach.dialog.ZubanListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.newui.activitys.ZubanJoinDetailActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException

class ZubanDetailActivity : BaseActivity<HomeViewModel>() {

    /**
     * Filled from the parsed venuesvo extra in initData; it is the first half of every share
     * title, as in "venue-class".
     */
    var venuesName = ""
    var shareImg = ""
    /**
     * Starts as the "id" extra at the end of initData; doChoose replaces it with the chosen row's
     * id, so shares point at the latest selection.
     */
    var shareId = ""
    /**
     * Stays empty until getInfo finds the row matching the "id" extra, or until the user picks a
     * class; the share button does nothing while it is empty.
     */
    var shareName = ""
    /**
     * Holds the price as returned by VerifyUtils.isIntNum, set from the matched row or from
     * viewPrice.
     */
    var sharePrice = ""
    /**
     * Holds the raw comma-separated image string from /tag!view, kept even when empty; it is
     * forwarded to the payment screen and URL-encoded into the web share link.
     */
    var shareImgs = ""

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops pager video so playback does not continue while the screen is hidden.
        mVPAdapter.stopVideo()
    }

    override fun layoutId(): Int {
        return R.layout.activity_zuban_detail
    }

    /**
     * Finishes a login detour started by initData. isLogin is false only after initData found no
     * token, so returning from the login screen re-checks it: if there is still no token the
     * screen closes, otherwise data loads once.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin){
            val token = UserUtils.getToken(this)
            if (token.isNullOrEmpty()) {
                finish()
            }else{
                isLogin = true;
                initData()
            }
        }
    }

    /**
     * Starts with an empty list and is created on first use; getTopPic appends image URLs to it.
     */
    private val mVPAdapter by lazy {
        IncubationVpAdapter(arrayListOf())
    }
    override fun initView(savedInstanceState: Bundle?) {
        val viewPager = findViewById<ViewPager2>(R.id.vp_moviePhoto)
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager.adapter = mVPAdapter
        // Lets ViewPager2 keep up to 7 pages on each side of the current one, so pages are not
        // rebuilt while swiping.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).setTabIndicatorFullWidth(false)
        // Disables caching, so the embedded content page is fetched again on each load; JavaScript
        // is on, and MWebClient intercepts image links.
        findViewById<MWebView>(R.id.wb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<MWebView>(R.id.wb_view).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.wb_view).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.wb_view)!!.webViewClient = MWebClient()

        // The title bar starts fully transparent, and the scroll listener fades it in.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f

        // Reads the OpenPony extra, which must be present because of the non-null assertion; only
        // the value "3" reveals the tv_tag_jidi label.
        val openPony = intent.getStringExtra("OpenPony")!!
        if (openPony == "3") {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }

        findViewById<TextView>(R.id.tv_title).text= "一起学网球 · 组班更划算"

    }

    /**
     * Requires a token before any request runs. Without one it opens the login screen with
     * needBack and sets isLogin to false so onRestart can retry; otherwise it starts both
     * requests, loads the web page, shows the class list dialog and fills the venue header.
     */
    override fun initData() {
        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            isLogin = false
            return
        }

        val venuesId = intent.getStringExtra("venueId")!!.toString()

        // venuesId comes from the required venueId extra; the response handler compares rows
        // against the separate "id" extra.
        getInfo(venuesId)
        findViewById<MWebView>(R.id.wb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=6b34d8b7bbdd4e55a63c8642b919f640&type=3")
        Logger.e(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=${intent.getStringExtra("id")}&type=1")
        getTopPic()
        // The list dialog is shown on every successful initData, including the retry from
        // onRestart.
        mZubanListDialog.showDialog()

        // The venuesvo extra is a JSON string decoded with Gson; its name also feeds share titles
        // through venuesName.
        val venuesBean = GsonUtils.fromJson(
            intent.getStringExtra("venuesvo"),
            VenuesInfoResultEntity.VenuesvoBean::class.java
        )
        findViewById<TextView>(R.id.tv_venuesTitle).text = venuesBean.name
        venuesName = venuesBean.name
        findViewById<TextView>(R.id.tv_address).text = venuesBean.address
        shareId = intent.getStringExtra("id")!!
    }

    /**
     * Starts true, so onRestart does nothing unless initData redirected to login.
     */
    private var isLogin = true;

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            // dialog stays null until getInfo succeeds, so taps before then do nothing because of
            // the safe call.
            dialog?.show()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            dialog?.show()
        }
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            PhoneCallDialog(
                this@ZubanDetailActivity,
                intent.getStringExtra("phone")
            ).show()
        }
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {

            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", this@ZubanDetailActivity.intent.getStringExtra("venueId"))
            intent.putExtra("OpenPony", this@ZubanDetailActivity.intent.getStringExtra("OpenPony"))
            startActivity(intent)
        }
        // Opens the join-detail screen for a tapped row, forwarding this screen's extras unchanged
        // plus the row's own id.
        mZubanListDialog.setClicklistener(object : ZubanListDialog.ClickListenerInterface {
            override  fun call(item: ZuBanListRow) {
                startActivity(
                    Intent(
                        this@ZubanDetailActivity,
                        ZubanJoinDetailActivity::class.java
                    ).also {
                        it.putExtra("venueId", intent.getStringExtra("venueId"))
                        it.putExtra("id", item.id)
                        it.putExtra("phone", intent.getStringExtra("phone"))
                        it.putExtra("cityName", intent.getStringExtra("cityName"))
                        it.putExtra("webID", intent.getStringExtra("webID"))
                        it.putExtra("OpenPony", intent.getStringExtra("OpenPony"))
                        it.putExtra("venuesvo",intent.getStringExtra("venuesvo"))
                    })
            }
        })
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // Sharing is blocked until a course name is known, so titles are never just the venue
            // followed by "-".
            if (shareName.length==0){
                return@setOnClickListener
            }
            ShareSmallAndWebDialog(
                this@ZubanDetailActivity,
                getShareData(),
                getShareEntity()
            ).show()
        }
        // Keeps the two radio buttons in step with the pager: page 0 checks the movie button, and
        // every other page checks the image button.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }
        })

        // Works the other way round: the movie button jumps to page 0, and the other button jumps
        // to page 1.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { group, checkedId ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).currentItem = if (checkedId == R.id.rb_Movie) {
                0
            } else {
                1
            }
        }

        // Tab 0 scrolls to the top, and tab 1 scrolls so tv_detail sits just below the title bar.
        // Tab 2 has no scroll action and is only set by the scroll listener. Reselecting a tab
        // repeats the same scroll.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

                when (tab!!.position) {
                    // post delays the scroll until the view's queued layout has run, so positions
                    // such as tv_detail.top are current.
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                            0,
                            0
                        )
                    }

                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                            0,
                            findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                            0,
                            0
                        )
                    }

                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                            0,
                            findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                        )
                    }
                }
            }
        })

        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            //当滚动的Y轴距离小于500时，标题透明度渐变，当大于时，标题完全不透明
            if (scrollY / 500 < 1) {
                findViewById<RelativeLayout>(R.id.rl_title)
                    .alpha = Math.abs(1f * scrollY) / 500
            } else {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
            }


            // These checks run in order, and a later match overrides an earlier one: detail above
            // the title gives tab 1, the top gives tab 0, and the bottom gives tab 2.
            val location = IntArray(2)
            findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(location)

            // location[1] is tv_detail's y position on screen; once it rises above the title bar
            // height, the detail section counts as reached.
            if (location[1] - mTitleHeight < 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)
            }

            if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
            }

            val view = findViewById<NestedScrollView>(R.id.scroll_view)!!.getChildAt(0)
            // The bottom is reached when content height is no more than scroll offset plus
            // viewport; for example, content 2000, viewport 800 and scrollY 1200 gives 2000 <=
            // 2000, so tab 2 is selected.
            if (null != view && view.measuredHeight <=
                findViewById<NestedScrollView>(R.id.scroll_view).scrollY +
                findViewById<NestedScrollView>(R.id.scroll_view).height
            ) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(2, 0f, true, true)
            }
        }
    }

    /**
     * Read once, at first use, and cached; tab and scroll handlers use it as the offset below
     * which content is hidden by the title bar.
     */
    private val mTitleHeight by lazy {
        findViewById<RelativeLayout>(R.id.rl_title).height
    }

    /**
     * Posts the token with a fixed tag id and, on status "1", splits the comma list into pager
     * pages; for example, "a.jpg,b.jpg" appends two pages. Items are appended to whatever the
     * adapter already holds.
     */
    fun getTopPic() {
        showLoading()
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        params["accessToken"] = token
        params["id"] = "6b34d8b7bbdd4e55a63c8642b919f640"
        OkHttpUtils.doPost("/tag!view", params, object : GsonObjectCallback<TopPicBean>() {

            override fun onUi(info: TopPicBean?) {
                Logger.e(GsonUtils.toJson(info))
                if (info!!.status == "1") {
                    shareImgs = info.data.img
                    if (!info.data.img.isNullOrEmpty()) {
                        info.data.img.split(",").forEach {
                            mVPAdapter.data.add(it)
                        }
                        mVPAdapter.notifyDataSetChanged()
                    }
                } else {
                    ESToastUtil.showToast(this@ZubanDetailActivity, info.msg)
                }
                // Loading is dismissed on both the success and error-status paths, and in
                // onFailed, so the spinner clears however the request ends.
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Loads every class product at the venue and marks the row whose id equals the "id" extra as
     * the current selection. It fills the label, price button, shareName and sharePrice from that
     * row, then builds the choice dialog over the full list.
     */
    fun getInfo(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        params["accessToken"] = token
        params["query.venuesId"] = id
        OkHttpUtils.doPost(
            "/product-venues!list",
            params,
            object : GsonObjectCallback<BanzuChooseListBean>() {

                override fun onUi(info: BanzuChooseListBean?) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info!!.status == "1") {
                        for (i in info.data) {
                            if (i.id == intent.getStringExtra("id")) {
                                // For example, name "Beginner" with min 8 shows "Beginner | 8节课".
                                findViewById<TextView>(R.id.tv_Course).text=i.name+" | "+i.min +"节课"
                                // The row is flagged before the list is handed to
                                // BanzuChooseDialog, so the dialog receives the flagged entry.
                                i.buttonType = 1
                                shareImg = i.introduction
                                findViewById<TextView>(R.id.tv_commit).text="¥"+VerifyUtils.isIntNum(i.price) + " 立即报名"
                                shareName=i.name
                                sharePrice=VerifyUtils.isIntNum(i.price)
                            }
                        }


                        // A new dialog replaces any earlier one on each successful response, and
                        // its listener closes over this response's info.
                        dialog = BanzuChooseDialog(
                            this@ZubanDetailActivity,
                            info
                        )
                        dialog!!.setClicklistener(object:BanzuChooseDialog.ChooseListenerInterface{
                            // Switching class updates the label and the share id and name from the
                            // chosen row, then reloads the content page; the price comes
                            // separately through viewPrice.
                            override fun doChoose(position:Int){
                                findViewById<TextView>(R.id.tv_Course).text=info.data[position].name+" | "+info.data[position].min +"节课"
                                shareImg = info.data[position].introduction
                                shareId = info.data[position].id
                                shareName = info.data[position].name
                                findViewById<MWebView>(R.id.wb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=6b34d8b7bbdd4e55a63c8642b919f640&type=3")

                            }

                            override fun doBuy(
                                course: String,
                                price: String,
                                id: String,
                                img: String
                            ) {
                                buy(course, price, id, img)
                            }

                            // Opens the photo viewer with a one-item list, passed as JSON and
                            // starting at position 0, the same format MWebClient uses.
                            override fun doViewPic(
                                img: String
                            ) {
                                val photoUrlList =
                                    arrayListOf(img)
                                startActivity(
                                    Intent(
                                        this@ZubanDetailActivity,
                                        PhotoViewActivity::class.java
                                    ).also {
                                        it.putExtra("position", 0)
                                        it.putExtra("data", GsonUtils.toJson(photoUrlList))
                                    })
                            }

                            override fun viewPrice(price: String) {
                                // price must parse as a Double before formatting; the button text
                                // and sharePrice are updated together.
                                findViewById<TextView>(R.id.tv_commit).text="¥"+VerifyUtils.isIntNum(price.toDouble())+ " 立即报名"
                                sharePrice = VerifyUtils.isIntNum(price.toDouble())
                            }
                        })
                    } else {
                        ESToastUtil.showToast(this@ZubanDetailActivity, info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    var dialog: BanzuChooseDialog? = null

    /**
     * Bundles the chosen course, price, id and image together with the pager images, venue and
     * both share payloads as JSON, then opens the payment screen with IsInitiated set to 1. It is
     * only reached through the dialog's doBuy, so dialog is set here, and it is closed if still
     * open.
     */
    fun buy(course: String, price: String, id: String, img: String) {

        val intent = Intent(this, PayZubanMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("imgs", shareImgs)
        bundle.putString("venueId", this.intent.getStringExtra("venueId")!!)
        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        bundle.putInt("IsInitiated", 1)
        intent.putExtras(bundle)
        startActivity(intent)

        if (dialog!!.isShowing) {
            dialog!!.dismiss()
        }
    }

    /**
     * Builds the mini-program share from current fields; the title is venuesName and shareName
     * joined by "-", and the path carries shareId and the venueId extra.
     */
    private fun getShareData(): SmallProgramBean {
        var shareData = SmallProgramBean()
        shareData.title = venuesName+"-"+shareName
        shareData.path =
            "/venues/pages/group-class-detail/group-class-detail?id=${shareId}&venuesid=${intent.getStringExtra(
                "venueId"
            )}"
        shareData.userName = "MINI_PROGRAM_USER_NAME"
        shareData.webpageUrl = "http://www.tennis-app.example"
        shareData.imgurl = "http://qiniu.tennis-app.example/FhpcupG5GwtRxDYDcda9Dmrbgicy"
        return shareData
    }

    /**
     * Each query value is passed through Uri.encode, so commas in shareImgs or spaces in the title
     * stay inside their own parameter. The title is built first because it is reused inside the
     * URL.
     */
    private fun getShareEntity(): ShareEntity {
        var shareEntity = ShareEntity()
        shareEntity.title = venuesName+"-"+shareName
        shareEntity.webpageUrl =
            "http://app-api.tennis-app.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(shareEntity.title)}&productType=9&id=${Uri.encode(shareId)}&title=${Uri.encode(shareName)}&price=${Uri.encode(sharePrice)}&imgs=${Uri.encode(shareImgs)}&venuesid=${Uri.encode(intent.getStringExtra(
                "venueId"
            ))}"
        shareEntity.thumbData = "http://qiniu.tennis-app.example/FhpcupG5GwtRxDYDcda9Dmrbgicy"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    inner class MWebClient : WebViewClient() {
        // 拦截 "imgimg:,图片地址" 形式的链接并打开大图预览，其余链接交给 WebView 自己加载
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This exact link is swallowed: returning true stops the WebView from trying to load
            // it.
            if (url == "undefined:undefined") {
                return true
            }

            // Splitting on ":," turns "imgimg:,pic.jpg" into ["imgimg", "pic.jpg"]; parts[1] is
            // the image shown.
            val parts: List<String> = url.split(":,")
            Logger.e(GsonUtils.toJson(parts))
            if (parts[0] == "imgimg") {
                val photoUrlList = arrayListOf(parts[1])

                startActivity(
                    Intent(
                        this@ZubanDetailActivity,
                        PhotoViewActivity::class.java
                    ).also {
                        it.putExtra("position", 0)
                        it.putExtra("data", GsonUtils.toJson(photoUrlList))
                    })
                return true
            }
            // Returning false lets the WebView load every other link itself.
            return false
        }
    }

    /**
     * Starts clazz and attaches the bundle only when one is given.
     */
    fun startNewActivity(clazz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, clazz)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    /**
     * 根据fraction值来计算当前的颜色应该为多少。
     *
     * @param color    原颜色，只取其透明度
     * @param fraction 对比值
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Red, green and blue are always 255, giving white; for example, a source alpha of 255
        // with fraction 0.5 gives 127, because toInt drops the .5.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }

    /**
     * Created on first access, in initListener or initData, from the venueId and id extras, which
     * must both be present.
     */
    val mZubanListDialog by lazy {
        ZubanListDialog(
            this,
            intent.getStringExtra("venueId")!!,
            intent.getStringExtra("id")!!
        )
    }
}
