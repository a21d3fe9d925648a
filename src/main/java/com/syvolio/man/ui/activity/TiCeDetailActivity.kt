/*
 * Shows the detail screen for a venue's test course: a ViewPager2 carousel of top images, a
 * WebView with the course content, the venue and course labels, and a bottom bar to choose, share,
 * call or sign up. initData checks for a login token first. Without one it opens the login screen,
 * and onRestart later either finishes or reloads. With a token it posts two requests, getInfo and
 * getTopPic, whose callbacks fill the views and the share fields. getInfo also builds the
 * TiceDetailDialog, whose listener updates those fields or starts payment through buy.
 * getShareData and getShareEntity read the fields when the user shares or buys, so the result
 * depends on which responses and choices came first.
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
import com.zenvara.tennis.bean.TopPicBean
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.TiceDetailDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.IncubationData
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

/**
 * The screen layout is R.layout.activity_tice_detail. All view lookups use findViewById on that
 * layout, and nothing from them is cached except the title height.
 */
class TiCeDetailActivity:BaseActivity<HomeViewModel>() {

    /**
     * The carousel adapter starts with an empty list. getTopPic appends one entry per image, and
     * onStop calls stopVideo on it.
     */
    private val mVPAdapter: IncubationVpAdapter by lazy {
        IncubationVpAdapter(arrayListOf())
    }

    /**
     * Because this is lazy, the title bar height read on first access is kept for the activity's
     * lifetime. The first access happens inside the tab and scroll callbacks, and the tab and
     * scroll positions subtract it so the detail section stops below the overlaying title bar.
     */
    private val mTitleHeight by lazy { findViewById<RelativeLayout>(R.id.rl_title).height }

    override fun layoutId() = R.layout.activity_tice_detail

    /**
     * Stays null until getInfo gets a response with status "1" and non-empty data. Until then,
     * taps on ll_choose and tv_commit do nothing.
     */
    var dialog: TiceDetailDialog? = null

    /**
     * Becomes false only when initData found no token and opened the login screen. onRestart reads
     * it to tell a return from that screen apart from any other restart.
     */
    private var isLogin = true
    /**
     * After the login screen closes, a still-missing token ends this screen. A token present now
     * resets the flag and runs initData again. The first initData call returned before any
     * request, so the carousel is filled only once.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin) {
            if (UserUtils.getToken(this)
                    .isNullOrEmpty()
            ) {
                this.finish()
            }else{
                isLogin = true
                initData()
            }
        }
    }

    /**
     * Stops carousel video playback whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        mVPAdapter.stopVideo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //轮播ViewPager
        findViewById<ViewPager2>(R.id.vp_moviePhoto).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mVPAdapter
        }
        // Pages up to 7 positions from the current one stay created, so switching between the
        // video and image pages does not rebuild them.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).setTabIndicatorFullWidth(false)

        findViewById<MWebView>(R.id.wb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<MWebView>(R.id.wb_view).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.wb_view).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.wb_view).webViewClient = MWebClient()
        // The title bar starts fully transparent. The scroll listener raises its alpha as the
        // content scrolls.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f

        // Appending "" turns a missing extra into the text "null", so a missing OpenPony compares
        // unequal without a null check.
        if ((intent.getStringExtra("OpenPony") +"") == "3"){
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }



        // The type extra is required, and the !! throws if it is absent. "10" selects the first
        // title set, and any other value selects the second. The same test later chooses the
        // getTopPic id, the share path and the productType.
        val type = intent.getStringExtra("type")!!
        if (type == "10") {
            findViewById<TextView>(R.id.tv_title).text = "标准18项 · 7-14岁基本运动素养摸底"
            findViewById<TextView>(R.id.tv_desc).text = "基本素养，要心中有数，不该有盲区"
        } else {
            findViewById<TextView>(R.id.tv_title).text = "专业5项 · 6-13岁专业运动能力跟踪"
            findViewById<TextView>(R.id.tv_desc).text = "扬长补短，要有的放矢，抓紧窗口期"
        }
    }

    /**
     * Calls initView's sibling requests only when a token exists. Otherwise it shows a login
     * prompt, opens SinginPwActivity with needBack set to true, and marks isLogin false so
     * onRestart can resume.
     */
    override fun initData() {
        if (UserUtils.getToken(this)
                .isNullOrEmpty()
        ) {
            ToastUtils.showShort("请先登录")
            startActivity(Intent(this, SinginPwActivity::class.java).run {
                putExtra("needBack", true)
            })
            isLogin = false
            return
        }
        // A missing venueId extra becomes the text "null" through toString and is sent like that.
        getInfo(intent.getStringExtra("venueId").toString())
        // Shows an empty page for now. getInfo's success callback loads the content page only when
        // a group or course matches the id extra, so without a match the WebView stays blank.
        findViewById<MWebView>(R.id.wb_view).loadUrl("about:blank")
        getTopPic()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivBack_black).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            dialog?.show()
        }
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            // The phone number comes straight from the intent extra, which may be null.
            PhoneCallDialog(this,intent.getStringExtra("phone")).show()
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // The share payloads are built at tap time, so they reflect whatever getInfo,
            // getTopPic and the dialog choices have set so far.
            ShareSmallAndWebDialog(this,getShareData(),getShareEntity()).show()
        }

        // Forwards this screen's venueId and OpenPony extras unchanged.
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            startActivity(Intent(this, NewVenuesDetailsActivity::class.java).run {
                putExtra("venueId",intent.getStringExtra("venueId"))
                putExtra("OpenPony",intent.getStringExtra("OpenPony"))
            })
        }

        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 is treated as the video page and checks rb_Movie. Every other page checks
            // rb_Img.
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // Checking rb_Movie goes to page 0, and rb_Img always goes to page 1, however many image
        // pages follow.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { group, checkedId ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).setCurrentItem(if (checkedId == R.id.rb_Movie) 0 else 1)
        }

        // Selecting and reselecting a tab do the same thing, so tapping the current tab scrolls
        // again. Tab 0 scrolls to the top. Tab 1 scrolls so tv_detail sits just below the title
        // bar. Tab 2 has no scroll target. post defers the scroll until after pending layout, so
        // top has its laid-out value.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

                when (tab!!.position) {
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).apply {
                        post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                0
                            )
                        }
                    }
                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).apply {
                        post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )

                        }
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {

                when (tab!!.position) {
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).apply {
                        post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                0
                            )
                        }
                    }
                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).apply {
                        post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // For scrollY 0 to 499 the integer division is 0 and the alpha grows linearly, for example
        // scrollY 250 gives 250/500 = 0.5. From 500 on, the alpha stays 1. The three tab checks
        // below run in order, and a later match overrides an earlier one within the same event.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY / 500 < 1) {
                    findViewById<RelativeLayout>(R.id.rl_title).alpha =
                        (Math.abs(scrollY * 1f)) / 500
                } else
                    findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
                val location = IntArray(2)
                findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(location)
                // getLocationOnScreen gives tv_detail's y on the screen. Once it goes above the
                // title bar height, the indicator moves to tab 1.
                if (location[1] - mTitleHeight < 0) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(
                        1,
                        0f,
                        true,
                        true
                    )
                }
                // At the very top, the indicator returns to tab 0.
                if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(
                        0,
                        0f,
                        true,
                        true
                    )
                }
                // When the content child's height is at most scrollY plus the viewport height, the
                // bottom is visible and the indicator moves to tab 2. For example, with content
                // 3000, viewport 1200 and scrollY 1800, 3000 <= 3000 selects tab 2.
                findViewById<NestedScrollView>(R.id.scroll_view).getChildAt(0)?.let {
                    if (it.measuredHeight <= findViewById<NestedScrollView>(R.id.scroll_view).scrollY + findViewById<NestedScrollView>(
                            R.id.scroll_view
                        ).height
                    ) {
                        findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(
                            2,
                            0f,
                            true,
                            true
                        )
                    }
                }
            }
        )

    }

    /**
     * Posts to /tag!view with the token and an id chosen by type. On status "1" the raw
     * comma-separated img string is kept in shareImgs for the share link, and each piece becomes
     * one carousel entry, so "a.jpg,b.jpg" adds two pages. Any other status shows the server
     * message. The loading indicator is dismissed on success, on error status and on failure. A
     * null response body throws at info!!.
     */
    private fun getTopPic(){
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(this)
        if (intent.getStringExtra("type") == "10") {
            map["id"] = "e2c7fcc8d920483099de9e162fc3250b"
        } else {
            map["id"] = "de0c479541b24d8c845c802ce1f349a8"
        }
        OkHttpUtils.doPost(
            "/tag!view", map, object :
                GsonObjectCallback<TopPicBean>() {
                override fun onUi(info: TopPicBean?) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info!!.status == "1") {
                        shareImgs = info.data.img
                        if (!info.data.img.isNullOrEmpty()){
                            info.data.img.split(",").apply {
                                this.forEach {
                                    mVPAdapter.data.add(it)
                                }
                            }
                            mVPAdapter.notifyDataSetChanged()
                        }
                    }else{
                        ESToastUtil.showToast(this@TiCeDetailActivity,info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }


    /**
     * Posts venuesId and query.type, then walks every group in the response. A group fills the
     * venue, address, course and price views and the share fields when one of its nested courses
     * has the id extra, or when the group's own id equals it. If several match, the last one
     * processed wins. It then builds the choice dialog from the whole response.
     */
    fun getInfo(id: String) {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(this)
        map["venuesId"] = id
        val type = intent.getStringExtra("type")
        map["query.type"] = type!!
        OkHttpUtils.doPost(
            "/children-class!view", map, object :
                GsonObjectCallback<IncubationData>() {
                override fun onUi(info: IncubationData?) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info!!.status == "1") {
                        // Empty data stops here, so no dialog is created and the choose and
                        // sign-up buttons stay inert.
                        if (info.data.isEmpty()){
                            dismissLoading()
                            return
                        }
                        info.data.forEach {
                            // A group with no nested courses is skipped entirely, including the
                            // group-id check below.
                            if (it.childrenClassVenuesViewVos.isEmpty()){
                                return@forEach
                            }
                            it.childrenClassVenuesViewVos.forEach { course ->
                                if (course.id == intent.getStringExtra("id")){
                                    findViewById<MWebView>(R.id.wb_view).loadUrl(
                                        TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + it.id + "&type=1"
                                    )
                                    findViewById<TextView>(R.id.tv_venuesTitle).text = it.venuesSimpleVo.name
                                    venuesName = it.venuesSimpleVo.name
                                    shareImg = it.shareImg
                                    findViewById<TextView>(R.id.tv_address).text = it.venuesSimpleVo.address
                                    // The share price comes from the group's first nested course.
                                    // The index is in range because empty lists were skipped
                                    // above. The button text instead uses the price extra.
                                    sharePrice = VerifyUtils.isIntNum(it.childrenClassVenuesViewVos[0].price.toDouble())
                                    findViewById<TextView>(R.id.tv_Course).text = it.name
                                    shareId = it.id
                                    shareCourse = it.name
                                    findViewById<TextView>(R.id.tv_commit).text =
                                        "¥" +
                                                VerifyUtils.isIntNum(
                                                    intent.getStringExtra("price")!!
                                                        .toDouble()
                                                ) + " 立即报名"
                                }
                            }
                            if (it.id == intent.getStringExtra("id")){
                                findViewById<MWebView>(R.id.wb_view).loadUrl(
                                    TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + it.id + "&type=1"
                                )
                                findViewById<TextView>(R.id.tv_venuesTitle).text = it.venuesSimpleVo.name
                                venuesName = it.venuesSimpleVo.name
                                shareImg = it.shareImg
                                findViewById<TextView>(R.id.tv_address).text = it.venuesSimpleVo.address
                                sharePrice = VerifyUtils.isIntNum(it.childrenClassVenuesViewVos[0].price.toDouble())
                                findViewById<TextView>(R.id.tv_Course).text = it.name
                                shareId = it.id
                                shareCourse = it.name
                                findViewById<TextView>(R.id.tv_commit).text =
                                    "¥" +
                                            VerifyUtils.isIntNum(
                                                intent.getStringExtra("price")!!
                                                    .toDouble()
                                            ) + " 立即报名"
                            }
                        }
                        // Replaced on every successful response. It receives the full response
                        // plus the selected id, which must be present.
                        dialog = TiceDetailDialog(
                            this@TiCeDetailActivity,
                            info,
                            intent.getStringExtra("id")!!
                        )
                        dialog!!.setClicklistener(object : TiceDetailDialog.ChooseListenerInterface {
                                override fun doChoose(
                                    course: String,
                                    img: String,
                                    sId: String,
                                    max: String
                                ) {
                                    // A choice in the dialog changes the course label and the
                                    // share course, image and id. The venue name and price stay as
                                    // they were.
                                    shareCourse = course
                                    findViewById<TextView>(R.id.tv_Course).text = course
                                    shareImg = img
                                    shareId = sId
                                    Logger.e(shareImg)
                                }

                                override fun doBuy(
                                    course: String,
                                    price: String,
                                    id: String,
                                    img: String
                                ) {
                                    buy(course, price, id, img)
                                }

                                // Opens the photo viewer with a one-item JSON list, starting at
                                // index 0.
                                override fun doViewPic(img: String) {
                                    val listD = ArrayList<String>().apply {
                                        add(img)
                                    }
                                    Intent(
                                        this@TiCeDetailActivity,
                                        PhotoViewActivity::class.java
                                    ).run {
                                        putExtra("position", 0)
                                        putExtra("data", GsonUtils.toJson(listD))
                                        startActivity(this)
                                    }
                                }

                                // An empty price is ignored. Otherwise it updates the button text
                                // and sharePrice the same way the initial price was formatted.
                                override fun viewPrice(price: String) {
                                    if (price.length == 0){
                                        return
                                    }
                                    findViewById<TextView>(R.id.tv_commit).text =
                                        "¥" + (VerifyUtils.isIntNum(price.toDouble()) + " 立即报名")
                                    sharePrice = VerifyUtils.isIntNum(price.toDouble())
                                }
                            })
                    }else{
                        ESToastUtil.showToast(this@TiCeDetailActivity,info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * The local intent shadows the activity's intent, so the activity's extras are read through
     * this.intent. type and venueId must be present. Both share payloads are serialized to JSON so
     * PayMoneyActivity receives them as strings.
     */
    fun buy(course: String, price: String, id: String, img: String) {

        val intent = Intent(this, PayMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("type", this.intent.getStringExtra("type")!!)
        bundle.putString("venueId", this.intent.getStringExtra("venueId")!!)
        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        intent.putExtra("isNoAddress",true)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun replaceData(info: IncubationData) {

    }

    /**
     * Handles links clicked in the course page. "undefined:undefined" is swallowed. A link such as
     * "imgimg:,pic.jpg" splits on ":," into "imgimg" and "pic.jpg" and opens the viewer on the
     * second part. Any other link returns false, so the WebView loads it itself.
     */
    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url == "undefined:undefined") {
                return true
            }
            val split = url.split(":,")
            Logger.e(GsonUtils.toJson(split))
            if (split[0] == "imgimg") {
                val listD = ArrayList<String>().apply {
                    add(split[1])
                }
                Intent(
                    this@TiCeDetailActivity,
                    PhotoViewActivity::class.java
                ).run {
                    putExtra("position", 0)
                    putExtra("data", GsonUtils.toJson(listD))
                    startActivity(this)
                }
                return true
            }
            return false
        }
    }

    /**
     * 按比例调整透明度，颜色固定为白色
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the input's alpha is kept. For example, an alpha of 200 with fraction 0.5 gives
        // (200 * 0.5).toInt() = 100, returned as white with alpha 100.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }

    /**
     * Starts cls, copying the extras only when a bundle is given.
     */
    fun startNewActivity(cls: Class<*>, extras: Bundle?) {
        Intent(this@TiCeDetailActivity, cls).apply {
            extras?.let { putExtras(it) }
        }.run {
            startActivity(this)
        }
    }

    /**
     * These fields are empty until getTopPic, getInfo or the dialog listener sets them, and the
     * share builders read them as they stand at call time. shareImgs keeps the raw comma-separated
     * list.
     */
    private var shareImgs = ""
    var venuesName = ""
    var shareImg = ""
    var shareId = ""
    var shareCourse = ""
    var sharePrice = ""

    /**
     * The title joins the venue name and the course with a hyphen, so "A" and "B" give "A-B", and
     * two empty fields give "-". type "10" selects the base-test path, and any other value selects
     * the stamina-test path. Both carry shareId and the venueId extra.
     */
    private fun getShareData(): SmallProgramBean{
        return SmallProgramBean().apply {
            title = "$venuesName-$shareCourse"
            val type = intent.getStringExtra("type")!!
            path =
                if (type == "10") "/venues/pages/base-test-detail/base-test-detail?id=$shareId&venuesid=${intent.getStringExtra("venueId")}" else "/venues/pages/stamina-test-detail/stamina-test-detail?id=$shareId&venuesid=${intent.getStringExtra("venueId")}"
            userName = "MINI_PROGRAM_USER_NAME"
            webpageUrl = "http://www.tennis-app.example"
            imgurl = shareImg
        }
    }

    /**
     * title is assigned first, so the link's shareTitle is the same venue-course text. The
     * thumbnail is the single shareImg, while imgs carries the whole carousel list.
     */
    private fun getShareEntity(): ShareEntity{
        return ShareEntity().apply {
            title = "$venuesName-$shareCourse" //标题
            // productType is 14 for type "10" and 12 otherwise. The titles are URL-encoded; price
            // and image list are inserted into the link as they stand.
            webpageUrl = if (intent.getStringExtra("type")!! == "10") {
                "http://app-api.tennis-app.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(title)}&productType=14&id=$shareId&title=${Uri.encode(shareCourse)}&price=$sharePrice&imgs=$shareImgs&venuesid=${intent.getStringExtra("venueId")}"
            } else {
                "http://app-api.tennis-app.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(title)}&productType=12&id=$shareId&title=${Uri.encode(shareCourse)}&price=$sharePrice&imgs=$shareImgs&venuesid=${intent.getStringExtra("venueId")}"
            }
            thumbData = shareImg
            shareType = 3

            scene = 1
        }
    }

}
