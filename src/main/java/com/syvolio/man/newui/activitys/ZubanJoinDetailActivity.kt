/*
 * Shows the detail page for joining a group class, and lets the user sign up or share it. initData
 * first checks for a login token: without one it opens the login screen and sets isLogin false,
 * and onRestart later either reloads or finishes. With a token it starts two requests: getInfo
 * fills the course fields and stores mInfo, and getTopPic feeds image URLs into the pager and
 * shareImgs. It also loads a fixed web page and fills the venue fields from intent extras. The
 * sign-up and share handlers need mInfo, so they do nothing until getInfo has succeeded; the
 * scroll listener and the tabs keep the title bar, tab indicator and scroll position in step.
 */
package com.syvolio.man.newui.activitys

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.IncubationVpAdapter
import com.zenvara.tennis.adapter.ZubanHeadAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.TopPicBean
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.ZubanDecoration
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.android.material.tabs.TabLayout
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.ZubanJoinBean
import com.syvolio.man.newui.views.CountDownView
import com.syvolio.man.ui.activity.PayZubanMoneyActivity
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlin.math.abs

import okhttp3.Call

class ZubanJoinDetailActivity : BaseActivity<HomeViewModel>() {
    /**
     * Reading this before getInfo assigns it throws UninitializedPropertyAccessException, so every
     * handler that uses it first checks ::mInfo.isInitialized.
     */
    lateinit var mInfo: ZubanJoinBean

    /**
     * Starts with an empty list; getTopPic appends URLs to its data, and onStop asks it to stop
     * video playback.
     */
    private val mVPAdapter: IncubationVpAdapter by lazy {
        IncubationVpAdapter(arrayListOf())
    }
    /**
     * The title bar height is read once, on first use during a scroll or tab event, and that value
     * is reused afterwards.
     */
    private val mTitleHeight: Int by lazy {
        findViewById<RelativeLayout>(R.id.rl_title).height
    }

    /**
     * Set to false only when initData sends the user to log in; onRestart acts only while it is
     * false.
     */
    private var isLogin = true
    override fun layoutId(): Int {
        return R.layout.activity_zuban_detail_jion
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp_moviePhoto).orientation =
            ViewPager2.ORIENTATION_HORIZONTAL
        findViewById<ViewPager2>(R.id.vp_moviePhoto).adapter = mVPAdapter
        // Keeps up to seven pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7

        findViewById<TabLayout>(R.id.tab_layout).setTabIndicatorFullWidth(false)

        // The web content is fetched from the network on every load rather than from the WebView
        // cache.
        findViewById<MWebView>(R.id.wb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE

        findViewById<MWebView>(R.id.wb_view).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.wb_view).settings.javaScriptEnabled = true

        // The custom client turns "imgimg" links inside the page into a full-screen photo view.
        findViewById<MWebView>(R.id.wb_view).webViewClient = MWebClient()

        // The title bar starts fully transparent, and the scroll listener raises its alpha as the
        // content moves up.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f

        // The "OpenPony" extra is required, because !! throws if it is absent; only the value "3"
        // reveals the tag view.
        val openPony = intent.getStringExtra("OpenPony")!!
        if (openPony == "3") {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE

        }
        findViewById<TextView>(R.id.tv_title).text =
            "一起学网球 · 组班更划算"


    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()

        mVPAdapter.stopVideo()
    }

    override fun onRestart() {
        super.onRestart()
        // Runs only after initData redirected to login. If the user comes back still without a
        // token the screen closes; otherwise the whole load runs again.
        if (!isLogin) {
            if (TextUtils.isEmpty(UserUtils.getToken(this))) {
                finish()
            } else {
                isLogin = true

                initData()
            }
        }
    }

    override fun initData() {
        // Without a token nothing is requested, and mInfo stays unset, so sign-up and share stay
        // inert.
        if (TextUtils.isEmpty(UserUtils.getToken(this))) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            // Passes "needBack" to the login screen so that it can return here; the result is
            // handled in onRestart, not through an activity result.
            intent.putExtra("needBack", true)
            startActivity(intent)
            isLogin = false
            return
        }

        // The "id" extra identifies the class being joined and is required; it also goes into both
        // share links.
        var id = intent.getStringExtra("id")!!

        getInfo(id.toString())
        // This page uses a fixed content id and type, not the class id, so every class shows the
        // same web section.
        findViewById<MWebView>(R.id.wb_view).loadUrl(
            TennisApplication.SERVER_BASEURL
                    + "html/content/index.jsp?id=6b34d8b7bbdd4e55a63c8642b919f640&type=3"
        );

        getTopPic()

        // The venue is parsed from the "venuesvo" JSON extra; its name is also kept in venuesName
        // for the share titles.
        var venuesInfo = GsonUtils.fromJson(
            intent.getStringExtra("venuesvo"),
            VenuesInfoResultEntity.VenuesvoBean::class.java
        )

        findViewById<TextView>(R.id.tv_venuesTitle).text = venuesInfo.name
        venuesName = venuesInfo.name
        findViewById<TextView>(R.id.tv_address).text = venuesInfo.address

    }

    /**
     * Stays empty until initData runs, in which case share titles end right after the question
     * mark.
     */
    var venuesName = ""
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
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (!::mInfo.isInitialized) return@setOnClickListener
            // The introduction goes into buy's img parameter and the product's own id into
            // classID, while mInfo.data.id becomes the invite id.
            buy(
                mInfo.data.productVenuesViewVo.name,
                mInfo.data.productVenuesViewVo.price.toString(),
                mInfo.data.id,
                mInfo.data.productVenuesViewVo.introduction,
                mInfo.data.productVenuesViewVo.id
            )
        }

        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            // The number comes from the "phone" extra passed in by the opener, not from the
            // fetched class data.
            PhoneCallDialog(
                this,
                intent.getStringExtra("phone")
            ).show()
        }

        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            // Forwards the same venueId and OpenPony extras that this screen received.
            var intent = Intent(this, NewVenuesDetailsActivity::class.java)
            intent.putExtra(
                "venueId", getIntent().getStringExtra("venueId")
            )
            intent.putExtra(
                "OpenPony",getIntent().getStringExtra("OpenPony")
            )
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            if (!::mInfo.isInitialized) return@setOnClickListener
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }

        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Page 0 is the video; every later page counts as an image, so the radio buttons show
            // only two states.
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0

            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // This maps back the other way: rb_Movie selects page 0 and any other checked id selects
        // page 1, so the radio buttons and the pager keep each other in step.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { group, checkedId ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).currentItem =
                if (checkedId == R.id.rb_Movie) 0 else 1
        }
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
                // Reselecting a tab repeats the scroll of onTabSelected, so tapping the current
                // tab again still jumps to its section.
                when (tab.position) {
                    0 -> {
                        // post defers the scroll until pending layout has run, so the target
                        // position is measured after layout.
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0);
                        }
                    }

                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top + 0 - +mTitleHeight
                            );
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            // Only positions 0 and 1 scroll; selecting tab 2 moves nothing.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0);
                        }
                    }

                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top + 0 - +mTitleHeight
                            );
                        }
                    }
                }
            }
        })


        // Integer division makes the first branch hold for scrollY 0 to 499, so the alpha rises
        // linearly: scrollY 250 gives 0.5, and from 500 on it stays 1.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val dis = 500

            if (scrollY / dis < 1) {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = abs(scrollY * 1.0f) / dis
            } else {
                findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
            }


            var location = IntArray(2)
            // Reads tv_detail's on-screen Y position. Once it goes above the title bar height the
            // indicator moves to tab 1; for example, y 120 with a 150 bar gives -30, which selects
            // tab 1.
            findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(
                location
            );
            if (location[1] - +mTitleHeight < 0) {

                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)

            }
            // At the very top the indicator returns to tab 0. These checks run in order, so a
            // later match overrides an earlier one in the same event.
            if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
            }

            var childAt = findViewById<NestedScrollView>(R.id.scroll_view).getChildAt(0);
            if (childAt != null) {
                // The bottom is reached when the child's height is no more than scrollY plus the
                // viewport height; then tab 2 wins over tab 1.
                if (childAt!!.measuredHeight <= findViewById<NestedScrollView>(R.id.scroll_view).scrollY + findViewById<NestedScrollView>(
                        R.id.scroll_view
                    ).height
                ) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(2, 0f, true, true)
                }
            }
        }
    }

    var shareImg = ""
    /**
     * Posts to "/tag!view" with a fixed tag id. On status "1" with a non-empty img field, the
     * comma-separated string is split and each part is appended as a pager page, so "a.jpg,b.mp4"
     * adds two pages. The raw string is also kept for the web share link.
     */
    fun getTopPic() {
        showLoading()
        val params = mutableMapOf<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = "6b34d8b7bbdd4e55a63c8642b919f640"
        OkHttpUtils.doPost("/tag!view", params, object : GsonObjectCallback<TopPicBean>() {
            override fun onUi(info: TopPicBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    if (!TextUtils.isEmpty(info.data.img)) {
                        shareImgs = info.data.img
                        info.data.img.split(",").forEach {
                            mVPAdapter.data.add(it)
                        }
                        // A full refresh is needed because items were added straight into the
                        // adapter's list.
                        mVPAdapter.notifyDataSetChanged()
                    }
                } else {
                    ESToastUtil.showToast(this@ZubanJoinDetailActivity, info.msg)
                }
                dismissLoading()
            }

            // Network failure only hides the loader; the pager keeps whatever it already held.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Posts the class id to "/invite-class!view". On status "1" it fills the course text, price
     * button, avatars, head count and countdown; any other status shows the server message
     * instead.
     */
    fun getInfo(id: String) {
        showLoading()
        val params = mutableMapOf<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = id
        OkHttpUtils.doPost("/invite-class!view", params, object : GsonObjectCallback<ZubanJoinBean>() {
            override fun onUi(info: ZubanJoinBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    // mInfo is assigned only here, and only when status is "1". Buying and sharing
                    // read it, so their click handlers do nothing until this response has
                    // arrived.
                    mInfo = info
                    findViewById<TextView>(R.id.tv_Course).text =
                        info.data.productVenuesViewVo.name + " | " + info.data.productVenuesViewVo.min + "节课"

                    findViewById<TextView>(R.id.tv_descChoose).text =
                        info.data.productVenuesViewVo.description + " | " +
                                info.data.productVenuesViewVo.minutes + "分钟"

                    findViewById<TextView>(R.id.tv_commit).text =
                        "¥" + VerifyUtils.isIntNum(mInfo.data.productVenuesViewVo.price) + " 立即报名"


                    // The first user in userSimpVos is drawn as the large avatar, so the list must
                    // hold at least one entry, because index 0 of an empty list throws.
                    GlideUtils.setImgCricle(
                        this@ZubanJoinDetailActivity,
                        info.data.userSimpVos[0].photo,
                        findViewById<ImageView>(R.id.iv_header),
                        GlideRoundTransform(this@ZubanJoinDetailActivity, 1020)
                    )

                    // The row lists the remaining users: all are added and then the first is
                    // removed, so three users leave two in the row.
                    if (info.data.userSimpVos.size > 1) {

                        findViewById<RecyclerView>(R.id.rv_head).apply {

                            val adapter = ZubanHeadAdapter(arrayListOf())

                            layoutManager =
                                LinearLayoutManager(
                                    this.context,
                                    LinearLayoutManager.HORIZONTAL,
                                    false
                                )

                            this.adapter = adapter

                            adapter.data.addAll(info.data.userSimpVos)
                            adapter.data.removeAt(0)

                            adapter.notifyDataSetChanged()

                            // 先移除再添加分割线，避免同一分割线被重复添加
                            removeItemDecoration(deco)

                            addItemDecoration(deco)
                        }
                    }

                    // The sign-up count uses the full list size, with the first user included.
                    findViewById<TextView>(R.id.tv_desc).text =
                        "最多招募${info.data.productVenuesViewVo.persons}人\n已经报名${info.data.userSimpVos.size}人"

                    // The countdown starts from the server's leftSeconds value each time a
                    // response arrives.
                    findViewById<CountDownView>(R.id.cd_Count).startTime(info.data.leftSeconds)
                } else {
                    ESToastUtil.showToast(this@ZubanJoinDetailActivity, info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }


    /**
     * Created once per activity, so the remove-then-add in getInfo always handles the same
     * instance.
     */
    val deco =
        ZubanDecoration()

    /**
     * Holds the comma-separated image string from getTopPic and stays empty until that response
     * arrives; it is put into the web share link as it is, without URI encoding.
     */
    var shareImgs = ""

    /**
     * Packs the class into a bundle for the payment screen: classID under "id" and the invite id
     * under "inviteClassID". "imgs" is always empty and IsInitiated is 0. Both share payloads are
     * serialized to JSON so the payment screen can offer sharing, and the "venueId" extra is
     * required by !!.
     */
    fun buy(
        course: String,
        price: String,
        id: String,
        img: String,
        classID: String
    ) {
        var intent = Intent(this, PayZubanMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", classID)
        bundle.putString("inviteClassID", id)
        bundle.putString(
            "img", img
        )
        bundle.putString(
            "imgs", ""
        )
        bundle.putString(
            "venueId", getIntent().getStringExtra("venueId")!!
        )
        bundle.putString(
            "shareData", GsonUtils.toJson(getShareData())
        )
        bundle.putString(
            "shareWebData", GsonUtils.toJson(getShareEntity())
        )
        bundle.putInt("IsInitiated", 0)
        intent.putExtras(bundle)
        startActivity(intent)

    }


    /**
     * Builds the mini-program share: the title carries venuesName, and the page path carries the
     * class id and venue id taken from the intent extras.
     */
    private fun getShareData(): SmallProgramBean {
        var shareData = SmallProgramBean()

        shareData.title = "一起组班学球吧？${venuesName}"
        shareData.path =
            "/venues/pages/join-group-detail/join-group-detail?id=${intent.getStringExtra("id")}&venuesid=${intent.getStringExtra(
                "venueId"
            )}"
        shareData.userName = "YOUR_MINI_PROGRAM_USER_NAME"
        shareData.webpageUrl = "http://www.club-portal.example"
        shareData.imgurl = "http://cdn.club-portal.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"

        return shareData
    }

    /**
     * Builds the web link share. The title and product name are URI-encoded, while price and
     * shareImgs go in raw. It reads mInfo, so callers must check first, as both share and sign-up
     * do.
     */
    private fun getShareEntity(): ShareEntity {
        var shareData = ShareEntity()

        shareData.title = "一起组班学球吧？${venuesName}"
        shareData.webpageUrl =
            "http://app-api.club-portal.example/html/tennis-official/index.html#/product-share?shareTitle=" +
            Uri.encode(shareData.title) + "&productType=8&id=${intent.getStringExtra("id")}&title=${Uri.encode(mInfo.data.productVenuesViewVo.name)}&price=${mInfo.data.productVenuesViewVo.price}&imgs=${shareImgs}&venuesid=${intent.getStringExtra(
                "venueId"
            )}"
        shareData.thumbData =
            "http://cdn.club-portal.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        shareData.shareType = 3
        shareData.scene = 1

        return shareData
    }

    /***
     * 跳转界面
     * @param clazz   跳转界面
     * @param bundle  传递的bundle
     */
    fun startNewActivity(clazz: Class<*>, bundle: Bundle?) {
        // A null bundle starts the target screen with no extras; otherwise the bundle is copied
        // into the intent.
        if (bundle == null) {
            startActivity(Intent(this, clazz))
        } else {
            val intent = Intent(this, clazz)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Keeps the input colour's alpha scaled by fraction but forces the colour to white; alpha 200
     * with fraction 0.5 gives argb(100, 255, 255, 255).
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val alpha = (Color.alpha(color) * fraction).toInt()

        return Color.argb(alpha, 255, 255, 255)
    }

    inner class MWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This exact URL is swallowed by returning true, so the WebView does not try to load
            // it.
            if (("undefined:undefined") == (url)) {
                return true
            }
            // Page links use ":," as a separator: "imgimg:,pic.jpg" splits into ["imgimg",
            // "pic.jpg"], and the second part becomes a single-item list opened at position 0.
            val split: List<String> = url.split(":,")
            Logger.e(GsonUtils.toJson(split));
            when (split[0]) {
                "imgimg" -> {
                    val bigPhoto: String = split[1]
                    startActivity(
                        Intent(this@ZubanJoinDetailActivity, PhotoViewActivity::class.java).apply {
                            putExtra("position", 0)
                            putExtra(
                                "data", GsonUtils.toJson(
                                    arrayListOf(
                                        bigPhoto
                                    )
                                )
                            )
                        })
                    return true
                }


            }

            // Every other URL returns false, so the WebView loads it itself.
            return false
        }
    }
}
