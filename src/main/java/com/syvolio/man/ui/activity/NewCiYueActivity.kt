/*
 * Shows a venue's course-card screen once a stored token is found: two posts run, one filling a
 * horizontal image pager and one building the purchasable options that feed the course label,
 * price button, details WebView and a selection dialog. The dialog's choose callback rewrites the
 * share fields and reloads the WebView. Its buy callback hands the chosen option to
 * PayMoneyActivity. Sharing and buying read those fields at click time, so they follow whichever
 * option was last chosen. Tabs and scrolling are kept in step: tabs scroll to the top or the
 * details heading, and scrolling fades in the title bar and moves the tab indicator.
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
import com.zenvara.tennis.bean.NewCiYueBean
import com.zenvara.tennis.bean.TopPicBean
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.NewYueCiShopDialog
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
import okhttp3.Call
import java.io.IOException

class NewCiYueActivity : BaseActivity<HomeViewModel>() {
    /**
     * Starts empty; getTopPic appends one entry per image, and onStop asks it to stop video
     * playback.
     */
    private val mVPAdapter by lazy {
        IncubationVpAdapter(arrayListOf())
    }
    /**
     * Lazy, so the height is read once on first use (a scroll or tab event, after layout) and
     * cached; a first read before layout would cache 0.
     */
    private val mTitleHeight by lazy {
        findViewById<RelativeLayout>(R.id.rl_title).height
    }

    /**
     * Stays null until getInfo returns at least one option, so until then the choose and commit
     * clicks do nothing because of the safe call.
     */
    var dialog: NewYueCiShopDialog? = null
    /**
     * initData sets this to false when it sends the user to log in; onRestart only acts while it
     * is false.
     */
    private var isLogin = true

    /**
     * venuesName and the share* fields are written by getInfo and the dialog's doChoose, and read
     * by getShareData, getShareEntity and buy.
     */
    var venuesName = ""
    var shareImg = ""
    var shareId = ""
    var firstPosition = -1
    var sharePrice=""
    /**
     * Holds the raw comma-separated image string from the top-picture response and is put into the
     * share URL as is.
     */
    var shareImgs=""
    var shareName=""
    override fun layoutId(): Int = R.layout.activity_ciyue


    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stops video when the screen is no longer visible, so playback does not continue in the
     * background.
     */
    override fun onStop() {
        super.onStop()
        mVPAdapter.stopVideo()
    }

    /**
     * Only runs after initData redirected to login: returning without a token closes the screen,
     * returning with one reloads everything.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin) {
            val token = UserUtils.getToken(this)
            if (token.isNullOrEmpty()) {
                finish()
            } else {
                isLogin = true
                initData()
            }
        }
    }

    /**
     * Seven offscreen pages are kept on each side of the current page. The WebView never uses its
     * cache. The title bar starts fully transparent and is faded in by the scroll listener.
     */
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp_moviePhoto).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<ViewPager2>(R.id.vp_moviePhoto).adapter = mVPAdapter
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).isTabIndicatorFullWidth = false
        findViewById<MWebView>(R.id.wb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<MWebView>(R.id.wb_view).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.wb_view).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.wb_view).webViewClient = MWebClient()
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f

        // The caller must pass OpenPony, because the not-null assertion throws if it is missing;
        // the value "3" reveals the tag label.
        val openPony = intent.getStringExtra("OpenPony")!!
        if (openPony == "3") {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }
        // Type "3" swaps the header texts and shows ll_yueci in place of ll_six.
        if (intent.getStringExtra("type") == "3") {
            findViewById<TextView>(R.id.tv_title).text = "少儿进阶 · 适合8-16岁网球进阶训练"
            findViewById<TextView>(R.id.tv_desc).text = "针对性要强，才会越来越好"
            findViewById<LinearLayout>(R.id.ll_yueci).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_six).visibility = View.GONE
        }
    }

    /**
     * Without a token it opens the login screen and returns early; otherwise it starts the option
     * request, blanks the WebView and starts the image request.
     */
    override fun initData() {
        val context = this@NewCiYueActivity
        val token = UserUtils.getToken(context)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(context, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            // Lets onRestart know that data has not been loaded yet.
            isLogin = false
            return
        }
        // A missing venueId extra becomes the text "null" through toString.
        getInfo(intent.getStringExtra("venueId").toString())
        // The option URL is loaded later from getInfo's callback, so this blank load clears any
        // page left from an earlier run before the response arrives.
        findViewById<MWebView>(R.id.wb_view).loadUrl("about:blank")
        getTopPic()
    }

    override fun initListener() {

        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivBack_black).setOnClickListener { finish() }
        // Both this and tv_venues open the venue details with the same venueId and OpenPony extras
        // that this screen received.
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener {
            val intent = Intent(this@NewCiYueActivity,NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", this.intent.getStringExtra("venueId"))
            intent.putExtra("OpenPony", this.intent.getStringExtra("OpenPony"))
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            val intent = Intent(this@NewCiYueActivity,NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", this.intent.getStringExtra("venueId"))
            intent.putExtra("OpenPony", this.intent.getStringExtra("OpenPony"))
            startActivity(intent)
        }
        // Choosing and ordering both open the same option dialog built in getInfo.
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            dialog?.show()
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            //下单购买
            dialog?.show()
        }
        // The phone number comes from the "phone" intent extra.
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            PhoneCallDialog(
                this@NewCiYueActivity,
                intent.getStringExtra("phone")
            ).show()
        }
        // tv_Course is only filled by getInfo when options exist, so sharing does nothing until an
        // option is loaded; both share objects are built at click time.
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_Course).text.toString().isNullOrEmpty()) {
                return@setOnClickListener
            }
            ShareSmallAndWebDialog(this@NewCiYueActivity, getShareData(), getShareEntity()).show()

        }
        // Page 0 maps to the movie radio button and every other page to the image button.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0
            }

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

        })
        // Movie selects page 0; any other checked button selects page 1.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { group, checkedId ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).currentItem =
                if (checkedId == R.id.rb_Movie) 0 else 1
        }
        // Tab 0 scrolls to the top. Tab 1 scrolls so the details heading sits just under the title
        // bar: with tv_detail.top at 1200 and a title height of 150 the target is 1050. The
        // scrolls are posted so they run after pending layout.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0)
                        }
                    }
                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )
                        }
                    }
                    else -> {
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            // Repeats the onTabSelected scroll, because tapping the already selected tab triggers
            // only this callback.
            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0)
                        }
                    }
                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Integer division makes the test true for scrollY from 0 to 499, so alpha grows linearly:
        // scrollY 250 gives 0.5, and 500 or more pins it at 1.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { view: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY / 500 < 1) {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = Math.abs(scrollY * 1.0f) / 500
            } else {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
            }
            // When the heading's on-screen top minus the title height turns negative, the heading
            // has passed under the title bar, so tab 1 is marked. At scrollY 0 tab 0 is marked,
            // and otherwise the indicator is left as it is.
            val location = IntArray(2)
            findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(location)
            if (location[1] - mTitleHeight < 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)
            }
            if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
            }
        })
    }

    /**
     * The tag id depends on the "type" extra: types "4" and "1" share one id, and any other type
     * sends no id. Images are appended to the adapter without clearing it first.
     */
    fun getTopPic() {
        showLoading()
        val map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map["accessToken"] = token
        when (intent.getStringExtra("type")) {
            "3" -> map["id"] = "0b758e151ce6470b8ae5b732c3f1a14c"
            "4" -> map["id"] = "34b53543e90b4b8ba222ff0c5b395fd7"
            "1" -> map["id"] = "34b53543e90b4b8ba222ff0c5b395fd7"
        }
        // On failure only the loading indicator is dismissed; the pager stays as it was.
        OkHttpUtils.doPost("/tag!view", map, object : GsonObjectCallback<TopPicBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            override fun onUi(info: TopPicBean?) {
                info!!.let { info ->
                    Logger.e(GsonUtils.toJson(info))
                    // Status "1" is treated as success; any other status shows the server message.
                    if (info.status == "1") {
                        // Stored even when empty, so the share URL then carries an empty imgs
                        // value.
                        shareImgs=info.data.img
                        if (!info.data.img.isNullOrEmpty()) {
                            // Each comma-separated piece becomes one pager page.
                            info.data.img.split(",").forEach {
                                mVPAdapter.data.add(it)
                            }
                            mVPAdapter.notifyDataSetChanged()
                        }
                    } else {
                        ESToastUtil.showToast(
                            this@NewCiYueActivity,
                            info.msg
                        )
                    }
                }
                dismissLoading()
            }
        })
    }

    /**
     * Requires the "type" extra, because the not-null assertion throws without it. The request
     * carries the token, venue id and type.
     */
    fun getInfo(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map["accessToken"] = token
        map["venuesId"] = id
        val stringExtra = intent.getStringExtra("type")!!
        map["query.type"] = stringExtra
        OkHttpUtils.doPost(
            "/children-class!view",
            map,
            object : GsonObjectCallback<IncubationData>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(info: IncubationData?) {
                    info!!.let { info ->
                        if (info.status == "1") {
                            // Flattens classes into options: each venue view of each class becomes
                            // one NewCiYueBean combining class fields (id, name, images) with view
                            // fields. For example, two classes with three and one views give four
                            // options.
                            val dataList = arrayListOf<NewCiYueBean>()
                            info.data.forEach {
                                it.childrenClassVenuesViewVos.forEach { vo ->
                                    dataList.add(
                                        NewCiYueBean(
                                            it.id,
                                            vo.buttonType,
                                            vo.checked,
                                            vo.content.run {
                                                // Null or empty content becomes "", so the later
                                                // length checks can pick the label format.
                                                if (isNullOrEmpty()) "" else this
                                            },
                                            vo.desc,
                                            vo.id,
                                            vo.price,
                                            it.name,
                                            it.shareImg,
                                            it.iverticalImg,
                                            vo.time,
                                            it.img
                                        )
                                    )

                                }

                            }
                            // The header and the WebView page come from the first class, whichever
                            // option gets preselected below.
                            if (info.data.isNotEmpty()) {
                                findViewById<TextView>(R.id.tv_venuesTitle).text =
                                    info.data[0].venuesSimpleVo.name
                                venuesName = info.data[0].venuesSimpleVo.name
                                findViewById<TextView>(R.id.tv_address).text =
                                    info.data[0].venuesSimpleVo.address
                                findViewById<MWebView>(R.id.wb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + info.data[0].id + "&type=1")
                            }

                            // With no options no dialog is built and tv_Course stays empty, so the
                            // order and share buttons stay inactive.
                            if (dataList.isEmpty()) {
                                dismissLoading()
                                return
                            }
                            //设置选中状态
                            val firstPosition = getFirstPosition(dataList)

                            // The label is the name alone when content is empty, otherwise
                            // "content | name"; doChoose and doBuy use the same rule.
                            shareName = dataList[firstPosition].name.toString()
                            if (dataList[firstPosition].content.length == 0) {
                                findViewById<TextView>(R.id.tv_Course).text = dataList[firstPosition].name.toString()
                            } else {
                                findViewById<TextView>(R.id.tv_Course).text =
                                    dataList[firstPosition].content + " | " + dataList[firstPosition].name
                            }
                            shareImg = dataList[firstPosition].shareImg
                            // Starts as the venues id passed in; choosing an option replaces it
                            // with that option's yid.
                            shareId = id
                            findViewById<TextView>(R.id.tv_commit).text =
                                "¥" + VerifyUtils.isIntNum(
                                    dataList[firstPosition].price.toDouble()
                                ) + " 立即报名"

                            sharePrice = VerifyUtils.isIntNum(
                                dataList[firstPosition].price.toDouble()
                            )

                            // The "id" extra is required here and is handed to the dialog together
                            // with the full option list.
                            val stringExtra1 = intent.getStringExtra("id")!!
                            dialog = NewYueCiShopDialog(this@NewCiYueActivity, dataList,stringExtra1)
                            dialog?.setClicklistener(object :
                                NewYueCiShopDialog.ChooseListenerInterface {
                                // Repeats the preselection setup for the tapped option and also
                                // reloads the WebView with that option's page, so later shares use
                                // this option.
                                override fun doChoose(item: NewCiYueBean) {
                                    shareName = item.name.toString()
                                    if (item.content.length == 0) {
                                        findViewById<TextView>(R.id.tv_Course).text = item.name.toString()
                                    } else {
                                        findViewById<TextView>(R.id.tv_Course).text =
                                            item.content + " | " + item.name
                                    }

                                    shareImg = item.shareImg
                                    Logger.e(shareImg)
                                    shareId = item.yid
                                    findViewById<TextView>(R.id.tv_commit).text =
                                        "¥" + VerifyUtils.isIntNum(item.price.toDouble()) + " 立即报名"

                                    sharePrice = VerifyUtils.isIntNum(item.price.toDouble())

                                    findViewById<MWebView>(R.id.wb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + item.yid + "&type=1")
                                }

                                // Passes the class id (item.id), not the option's yid, along with
                                // the same label rule used for tv_Course.
                                override fun doBuy(item: NewCiYueBean) {
                                    if (item.content.length == 0) {
                                        buy(item.name!!, item.price, item.id, item.img)
                                    } else {
                                        buy(
                                            item.content + " | " + item.name,
                                            item.price,
                                            item.id,
                                            item.img
                                        )
                                    }

                                }

                            })
                        } else {
                            ESToastUtil.showToast(
                                this@NewCiYueActivity,
                                info.msg
                            )
                        }
                    }
                    dismissLoading()
                }
            })
    }

    /**
     * Returns the first index whose class id matches. Options of one class share that id, so this
     * is the first option of the class: for classes [A, A, B] and id B it returns 2.
     */
    private fun getFirstPosition(dataList: ArrayList<NewCiYueBean>): Int {
            dataList.forEachIndexed { index, it ->
                if (it.id == intent.getStringExtra("id")){
                    return index
                }
            }
            return 0
    }

    private fun replaceData(info: IncubationData?) {
        if ((intent.getStringExtra("type") == "3"||intent.getStringExtra("type") == "4")) {
            findViewById<TextView>(R.id.tv_Course).text =
                info?.data!![0].name.toString()
            shareImg = info.data[0].img
        }
    }

    /**
     * Intercepts image taps coming from the page. The exact URL "undefined:undefined" is
     * swallowed. A URL split on ":," whose first part is "imgimg" opens PhotoViewActivity with the
     * second part as a one-item JSON list at position 0, as in "imgimg:,a.png". Any other URL
     * returns false so the WebView loads it itself.
     */
    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url == "undefined:undefined") {
                return true
            } else {
                val split = url.split(":,")
                Logger.e(GsonUtils.toJson(split))
                if (split[0] == "imgimg") {
                    startNewActivity(PhotoViewActivity::class.java, Bundle().apply {
                        putInt("position", 0)
                        putString(
                            "data",
                            GsonUtils.toJson(arrayListOf(split[1]))
                        )
                    })
                    return true
                }
                return false
            }
        }
    }

    /**
     * Both share objects are serialized to JSON at call time, so they reflect the option last
     * chosen in the dialog. The type and venueId are copied from this screen's intent.
     */
    fun buy(course: String, price: String, id: String, img: String) {
        val intent = Intent(this, PayMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img",img)
        bundle.putString("venueId",this.intent.getStringExtra("venueId").toString())
        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        bundle.putString("type", this.intent.getStringExtra("type"))
        intent.putExtra("isNoAddress", true)
        intent.putExtras(bundle)
        startActivity(intent)
    }
    /**
     * The title joins the venue name and the chosen option's name. The path carries shareId, the
     * preselected venues id or the last chosen yid, plus the venueId extra.
     */
    private fun getShareData(): SmallProgramBean {
        val shareDataBean = SmallProgramBean()
        shareDataBean.title = "${venuesName}-${shareName}训练卡"
        shareDataBean.path =
            "/venues/pages/measured-monthly-detail/measured-monthly-detail?id=${shareId}&venuesid=${intent.getStringExtra(
                "venueId"
            )}"
        shareDataBean.imgurl = shareImg
        shareDataBean.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
        shareDataBean.webpageUrl = "http://www.tennis-app.example"
        return shareDataBean
    }

    /**
     * Here the id parameter is the "id" intent extra rather than shareId, and price, imgs and
     * venuesid go in unencoded. The thumbnail is the chosen option's share image.
     */
    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "${venuesName}-${shareName}训练卡"
        // The title and course text are URL-encoded before they are put into the query string.
        shareEntity.webpageUrl =
            "http://app-api.tennis-app.example/html/tennis-official/index.html#/product-share?" +
                    "shareTitle=${Uri.encode(shareEntity.title)}&productType=7&id=" +
                    "${intent.getStringExtra("id")}" +
                    "&title=${Uri.encode(findViewById<TextView>(R.id.tv_Course).text.toString())}" +
                    "&price=${sharePrice}" +
                    "&imgs=${shareImgs}" +
                    "&venuesid=${intent.getStringExtra("venueId")}"
        shareEntity.thumbData = shareImg
        shareEntity.shareType = 3
        shareEntity.scene = 1

        Logger.e(GsonUtils.toJson(shareEntity))

        return shareEntity
    }

    /**
     * Extras are optional; a null bundle starts the activity without them.
     */
    fun startNewActivity(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(this, cls)
        if (extras != null)
            intent.putExtras(extras)
        startActivity(intent)
    }

    /**
     * Keeps only the input color's alpha scaled by fraction and forces the color channels to
     * white: an alpha of 200 with fraction 0.5 gives white at alpha 100.
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}
