/*
 * Shows a class-detail screen for a venue, chosen by the "type" ("6" or "7") and "venueId" intent
 * extras, after checking for a login token. initData sends two POST requests: getTopPic fills the
 * horizontal media pager, and getInfo fills the venue text, loads an HTML detail page into the
 * WebView and builds the choice dialog. Those responses and the dialog callbacks write the share
 * fields (venuesName, shareImg, shareId, shareCourse, sharePrice, shareImgs). getShareData and
 * getShareEntity read them when the user shares or buys. Scrolling fades in the title bar and
 * keeps the two tabs in step with the scroll position.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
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
import com.zenvara.tennis.coach.dialog.ShaoerDetailDialog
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

import kotlin.math.abs

import okhttp3.Call

class QiAndQiangDetailActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts empty; getTopPic appends image strings to its data list, and the pager shows one page
     * per entry.
     */
    private val mVPAdapter by lazy { IncubationVpAdapter(mutableListOf()) }
    /**
     * Measured height of the title bar, read on first access and then cached. It offsets scroll
     * targets so content stops just below the bar.
     */
    private val mTitleHeight: Int by lazy { findViewById<RelativeLayout>(R.id.rl_title).height }
    /**
     * Set to false only when initData sends the user to the login screen; onRestart uses it to
     * tell that the activity is returning from that screen.
     */
    private var isLogin: Boolean = true

    /**
     * Built in getInfo once a non-empty response arrives; until then the choose and commit buttons
     * do nothing.
     */
    var dialog: ShaoerDetailDialog? = null
    /**
     * Raw comma-separated image list from getTopPic, passed unchanged into the web share link.
     */
    private var shareImgs: String = ""


    var venuesName: String = ""
    var shareImg: String = ""
    var shareId: String = ""
    var shareCourse: String = ""
    var sharePrice: String = ""


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Halts pager video playback whenever the screen is no longer visible.
        mVPAdapter.stopVideo()
    }

    override fun onRestart() {
        super.onRestart()
        // Only a return from the login screen launched by initData needs handling; any other
        // restart keeps the current content.
        if (isLogin) {
            return
        }
        // Still having no token after the login screen means the user backed out, so the screen
        // closes; otherwise the deferred loading runs now.
        if (UserUtils.getToken(this@QiAndQiangDetailActivity) == null || UserUtils.getToken(
                this@QiAndQiangDetailActivity
            )?.length == 0
        ) {
            finish()
        } else {
            isLogin = true
            initData()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp_moviePhoto).run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mVPAdapter
        }
        // Keeps up to seven pages on each side of the current one alive, so swiping between media
        // does not recreate them.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).setTabIndicatorFullWidth(false)

        findViewById<MWebView>(R.id.wb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<MWebView>(R.id.wb_view).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.wb_view).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.wb_view).webViewClient = MWebClient()

        // The title bar starts fully transparent and is faded in by the scroll listener set up in
        // initListener.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f
        // Appending an empty string turns a missing extra into the text "null", so the comparison
        // is simply false instead of failing.
        if (getIntent().getStringExtra("OpenPony") + "" == "3") {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // Without a token no request is sent; the login screen opens with needBack set, and
        // onRestart resumes loading afterward.
        if (UserUtils.getToken(this@QiAndQiangDetailActivity) == null || UserUtils.getToken(
                this@QiAndQiangDetailActivity
            )?.length == 0
        ) {
            isLogin = false
            ToastUtils.showShort("请先登录")
            startNewActivity(SinginPwActivity::class.java, Bundle().apply {
                putBoolean("needBack", true)
            })
            return
        }
        // A missing venueId becomes the text "null" through toString and is still sent.
        getInfo(intent.getStringExtra("venueId").toString())
        // Clears any previously loaded detail page before getInfo loads the new one.
        findViewById<MWebView>(R.id.wb_view).loadUrl("about:blank")
        getTopPic()
        // Types "6" and "7" each get their own headline, tagline and description block; any other
        // type leaves the layout defaults.
        if (intent.getStringExtra("type") == "6") {
            findViewById<TextView>(R.id.tv_title).text = "少儿入门 · 适合4-10岁网球入门阶段"
            findViewById<TextView>(R.id.tv_desc).text = "潜能被唤醒，才能学得更快"

            findViewById<LinearLayout>(R.id.ll_desc_rumen).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_desc_qj).visibility = View.GONE
        } else if (intent.getStringExtra("type") == "7") {
            findViewById<TextView>(R.id.tv_title).text = "少儿强基 · 适合6-12岁网球强基阶段"
            findViewById<TextView>(R.id.tv_desc).text = "基础要扎实，才能走得更远"

            findViewById<LinearLayout>(R.id.ll_desc_rumen).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_desc_qj).visibility = View.VISIBLE
        }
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
        // Both the choose row and the commit button open the same dialog, which is null until
        // getInfo succeeds.
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            dialog?.show()
        }
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            PhoneCallDialog(this@QiAndQiangDetailActivity, intent.getStringExtra("phone")).show()
        }
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            ShareSmallAndWebDialog(this@QiAndQiangDetailActivity, getShareData(), getShareEntity()).show()
        }
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            val addBundle = Bundle()
            addBundle.putString("venueId", intent.getStringExtra("venueId"))
            addBundle.putString("OpenPony", intent.getStringExtra("OpenPony"))
            startNewActivity(NewVenuesDetailsActivity::class.java, addBundle)
        }

        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Page 0 is treated as the video page and every other page as images, so the two radio
            // buttons mirror that split.
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        // Maps the radio choice back to the pager: the video button goes to page 0, and the image
        // button goes to page 1.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { radioGroup, i ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).setCurrentItem(if (i == R.id.rb_Movie) 0 else 1)
        }

        // Selecting or reselecting a tab scrolls the page: tab 0 goes to the top, and tab 1 places
        // the detail heading just under the title bar. For example, with the heading's top at 1200
        // px and a 150 px title bar, the target scrollY is 1050. The scrolls are posted so they
        // run after pending layout.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).post { findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0) }
                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, findViewById<TextView>(R.id.tv_detail).top - mTitleHeight)
                    }
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab!!.position) {
                    0 -> findViewById<NestedScrollView>(R.id.scroll_view).post { findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0) }
                    1 -> findViewById<NestedScrollView>(R.id.scroll_view).post {
                        findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, findViewById<TextView>(R.id.tv_detail).top - mTitleHeight)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })

        // i2 is the new vertical scroll offset. Below 500 px the title alpha grows linearly, so
        // scrollY 250 gives 0.5; from 500 on it stays at 1.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { view, i, i2, i3, i4 ->
            if (i2 / 500 < 1) {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = abs(i2.toFloat()) / 500
            } else {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
            }
            // The tab indicator moves to tab 1 once the detail heading's on-screen top passes
            // above the title bar's height. It moves back to tab 0 only when the page is scrolled
            // all the way up.
            val location = IntArray(2)
            findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(location)
            if (location[1] - mTitleHeight < 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)
            }
            if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
            }
        }
    }

    /**
     * Fetches the media list for the current type; the id sent depends on the type, and for other
     * types no id is sent.
     */
    private fun getTopPic() {
        showLoading()
        val hashMap = HashMap<String, String>()
        val token = UserUtils.getToken(this@QiAndQiangDetailActivity)
        hashMap["accessToken"] = token
        if (intent.getStringExtra("type") == "6") {
            hashMap["id"] = "632e5331edc84ea3b6767866e4bdc496"
        } else if (intent.getStringExtra("type") == "7") {
            hashMap["id"] = "8029437d6c22415599527fbfc16a5ed0"
        }
        OkHttpUtils.doPost("/tag!view", hashMap, object : GsonObjectCallback<TopPicBean>() {
            override fun onUi(info: TopPicBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    // The comma-separated string is split into pages, so "a.jpg,b.jpg" adds two
                    // entries; entries are appended to whatever the adapter already holds.
                    shareImgs = info.data.img
                    if (!info.data.img.isNullOrEmpty()) {
                        info.data.img.split(",").apply {
                            forEach {
                                mVPAdapter.data.add(it)
                            }
                        }
                        mVPAdapter.notifyDataSetChanged()
                    }

                } else {
                    // Any status other than "1" shows the server's message and leaves the pager as
                    // it was.
                    ESToastUtil.showToast(this@QiAndQiangDetailActivity, info.msg)
                }
                dismissLoading()
            }

            // A network failure only ends the loading indicator, with no message.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    override fun layoutId() = R.layout.activity_qiqiang_detail

    /**
     * Requests the class data for the venue and type. It then fills the venue text, the web detail
     * page, the share fields and the choice dialog from the first element of the response data.
     */
    fun getInfo(id: String) {
        showLoading()
        val hashMap = HashMap<String, String>()
        val token = UserUtils.getToken(this@QiAndQiangDetailActivity)
        hashMap["accessToken"] = token
        hashMap["venuesId"] = id
        val type = intent.getStringExtra("type")
        // A missing type is sent as an empty string rather than omitted.
        hashMap["query.type"] = type ?: ""
        OkHttpUtils.doPost("/children-class!view", hashMap, object : GsonObjectCallback<IncubationData>() {
            override fun onUi(info: IncubationData) {
                Logger.e(GsonUtils.toJson(info))

                if (info.status == "1") {
                    // With no data, or no class entries for the venue, nothing is shown and the
                    // dialog stays null.
                    if (info.data.isEmpty()) { dismissLoading(); return }
                    if (info.data[0].childrenClassVenuesViewVos.isEmpty()) { dismissLoading(); return }
                    findViewById<MWebView>(R.id.wb_view).loadUrl(
                            TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + info.data[0].id + "&type=1"
                    )

                    // Last entry whose id matches the "id" extra, otherwise the first one
                    var position = 0
                    // With entry ids a, b, a and an "id" extra of a, position ends at 2; with no
                    // match it stays 0.
                    info.data[0].childrenClassVenuesViewVos.forEachIndexed { index, vo ->
                        if (vo.id == intent.getStringExtra("id")) {
                            position = index
                        }
                    }
                    findViewById<TextView>(R.id.tv_venuesTitle).text = info.data[0].venuesSimpleVo.name

                    venuesName = info.data[0].venuesSimpleVo.name
                    shareImg = info.data[0].shareImg
                    findViewById<TextView>(R.id.tv_address).text = info.data[0].venuesSimpleVo.address

                    // The share fields start from the selected entry and are later replaced by the
                    // dialog's doChoose and viewPrice callbacks.
                    shareId = info.data[0].childrenClassVenuesViewVos[position].id
                    shareCourse = info.data[0].childrenClassVenuesViewVos[position].address
                    sharePrice = VerifyUtils.isIntNum(info.data[0].childrenClassVenuesViewVos[position].price.toDouble())
                    findViewById<TextView>(R.id.tv_Course).text = info.data[0].childrenClassVenuesViewVos[position].address + " | " + info.data[0].childrenClassVenuesViewVos[position].max.toString() + "节课"
                    findViewById<TextView>(R.id.tv_commit).text = "¥" + VerifyUtils.isIntNum(info.data[0].childrenClassVenuesViewVos[position].price.toDouble()) + " 立即报名"
                    // The dialog receives the whole response and the "id" extra, which is asserted
                    // non-null here.
                    dialog = ShaoerDetailDialog(
                            this@QiAndQiangDetailActivity,
                            info,
                            intent.getStringExtra("id")!!
                    )
                    dialog!!.setClicklistener(object : ShaoerDetailDialog.ChooseListenerInterface {
                        // Updates the course line and share fields for the chosen entry; viewPrice
                        // handles the price shown on the button separately.
                        override fun doChoose(course: String, img: String, sId: String, max: String) {
                            shareCourse = course
                            findViewById<TextView>(R.id.tv_Course).text = course + " | " + max + "节课"
                            shareImg = img
                            shareId = sId
                            Logger.e(shareImg)
                        }

                        override fun doBuy(course: String, price: String, id: String, img: String) {
                            buy(course, price, id, img)
                        }

                        // Opens the photo viewer on a one-element list serialized as JSON,
                        // starting at index 0.
                        override fun doViewPic(img: String) {
                            val arrayListOf = arrayListOf(img)
                            val addBundle = Bundle()
                            addBundle.putInt("position", 0)
                            addBundle.putString("data", GsonUtils.toJson(arrayListOf))
                            startNewActivity(PhotoViewActivity::class.java, addBundle)
                        }

                        override fun viewPrice(price: String) {
                            // The displayed price and sharePrice are kept in step, so shares after
                            // a new choice carry the new price.
                            findViewById<TextView>(R.id.tv_commit).text = "¥" + VerifyUtils.isIntNum(price.toDouble()) + " 立即报名"
                            sharePrice = VerifyUtils.isIntNum(price.toDouble())
                        }
                    })
                } else {
                    ESToastUtil.showToast(this@QiAndQiangDetailActivity, info.msg)
                }
                // Runs for every status, including the error branch.
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    //购买
    fun buy(course: String, price: String, id: String, img: String) {
        // Carries the chosen entry plus the type and venueId extras, both asserted non-null. It
        // also carries the two share objects serialized to JSON, so the payment screen can offer
        // sharing.
        val addBundle = Bundle()
        addBundle.apply {
            putString("course", course)
            putString("price", price)
            putString("id", id)
            putString("img", img)
            putString("type", intent.getStringExtra("type")!!)
            putString("venueId", intent.getStringExtra("venueId")!!)
            putString("shareData", GsonUtils.toJson(getShareData()))
            putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        }
        val payIntent = Intent(this@QiAndQiangDetailActivity, PayMoneyActivity::class.java)
        payIntent.apply {
            putExtra("isNoAddress", true)
            putExtras(addBundle)
        }
        startActivity(payIntent)
    }

    /**
     * Intercepts links from the detail page: image links open the photo viewer, and everything
     * else loads normally.
     */
    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This exact URL is consumed so the WebView does not try to load it.
            if ((url == "undefined:undefined")) {
                return true
            }
            // Links use ":," as a separator, so "imgimg:,pic.jpg" splits into "imgimg" and
            // "pic.jpg". A URL without the separator stays a single element and falls through to
            // normal loading.
            val splitData = url.split(":,")
            Logger.e(GsonUtils.toJson(splitData))
            if (splitData[0].equals("imgimg")) {
                startNewActivity(PhotoViewActivity::class.java, Bundle().apply {
                    putInt("position", 0)
                    putString("data", GsonUtils.toJson(arrayListOf(splitData[1])))
                })
                return true
            }
            return false
        }
    }

    private fun replaceData(info: IncubationData) {
    }


    /**
     * Builds the mini-program share object from the current share fields. Its path points at a
     * page chosen by type "6" or "7"; other types leave the path unset.
     */
    private fun getShareData(): SmallProgramBean {
        val shareData = SmallProgramBean()
        shareData.title = venuesName + "-" + shareCourse
        if (intent.getStringExtra("type") == "6") {
            shareData.path = "/venues/pages/easy-course-detail/easy-course-detail?id=" + shareId + "&venuesid=" + intent.getStringExtra("venueId")
        } else if (intent.getStringExtra("type") == "7") {
            shareData.path = "/venues/pages/advanced-course-detail/advanced-course-detail?id=" + shareId + "&venuesid=" + intent.getStringExtra("venueId")
        }
        shareData.userName = "MINI_PROGRAM_USER_NAME"
        shareData.webpageUrl = "http://www.sportsclub.example"
        shareData.imgurl = shareImg
        return shareData
    }

    /**
     * Builds the web share link by concatenating the current share fields as query values;
     * productType is "10" for type "6" and "11" for every other type.
     */
    private fun getShareEntity(): ShareEntity {
        val shareData = ShareEntity()
        shareData.title = venuesName + "-" + shareCourse
        val shareUrl =
            "http://app-api.sportsclub.example/html/tennis-official/index.html#/product-share?" + "shareTitle=" + shareData.title + "&productType=" + (if (intent.getStringExtra(
                    "type"
                ) == "6"
            ) "10" else "11") + "&" + "id=" + shareId + "&" + "title=" + shareCourse + "&" + "price=" + sharePrice + "&" + "imgs=" + shareImgs + "&" + "venuesid=" + intent.getStringExtra(
                "venueId"
            )
        shareData.webpageUrl = shareUrl
        shareData.thumbData = shareImg
        shareData.shareType = 3

        shareData.scene = 1
        return shareData
    }


    /**
     * Starts the given activity, copying the extras bundle into the intent only when one is given.
     */
    fun startNewActivity(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(this@QiAndQiangDetailActivity, cls)
        extras?.apply {
            intent.putExtras(this)
        }
        startActivity(intent)
    }

    /**
     * Scales the alpha of the given color by fraction and returns white with that alpha, dropping
     * the input's RGB. For example, alpha 200 with fraction 0.5 gives white at alpha 100.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}
