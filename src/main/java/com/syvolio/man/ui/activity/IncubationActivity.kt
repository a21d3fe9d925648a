/*
 * Shows a class product page for one venue, and sends users without a login token to the sign-in
 * screen first. initView and initListener wire up a media pager with radio buttons, two web views,
 * and three tabs that stay in sync with a scroll view whose title bar fades in. getInfo and
 * getTopPic post to the server. On success they fill the labels, price and pager, and they set the
 * share fields (shareId, sharePrice, shareImgs and others). getShareData, getShareEntity and buy
 * later read those fields. The IncubationShopDialog is built only inside getInfo's success
 * callback, and its callbacks change the selected course, price and share id afterwards.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import com.zenvara.tennis.coach.dialog.IncubationShopDialog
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
import kotlin.math.abs
import okhttp3.Call

class IncubationActivity : BaseActivity<HomeViewModel>() {

    /**
     * Stays null until getInfo gets a successful response. The choose and commit listeners check
     * for null, so taps before that do nothing.
     */
    var dialog: IncubationShopDialog? = null
    /**
     * Starts with an empty list. getTopPic appends one entry per image string, and onStop asks the
     * adapter to stop video playback.
     */
    private val mVPAdapter by lazy { IncubationVpAdapter(arrayListOf()) }
    /**
     * Lazy, so the height is read once, on first access, and then cached. Its first reads are
     * inside tab and scroll callbacks. Touching it before the bar is laid out would cache 0 and
     * break every tab scroll offset.
     */
    private val mTitleHeight: Int by lazy {
        findViewById<RelativeLayout>(R.id.rl_title).height
    }
    var venuesName = ""
    var shareImg = ""
    /**
     * The course id used in type "3" share links. It starts as chooseId and is replaced whenever
     * the dialog reports a different choice.
     */
    var shareId = ""
    /**
     * Id of the first course in the getInfo response that has at least one venue option. It stays
     * an empty string when none qualifies.
     */
    var chooseId = ""
    /**
     * Price text shown in the commit button, passed through VerifyUtils.isIntNum. It is set from
     * the first venue option and later by the dialog's viewPrice callback.
     */
    var sharePrice = ""
    /**
     * The raw comma-separated image string from getTopPic. It is stored whole and encoded as one
     * value into the share link.
     */
    var shareImgs = ""
    override fun layoutId(): Int {
        return R.layout.activity_incubation
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops playback held by the pager adapter whenever the activity leaves the screen.
        mVPAdapter.stopVideo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Login gate: with no token, a login prompt toast is shown and SinginPwActivity opens with
        // needBack set. This activity then finishes and returns, so none of the views below are
        // configured.
        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            finish()
            return
        }
        findViewById<ViewPager2>(R.id.vp_moviePhoto).orientation = ViewPager2.ORIENTATION_HORIZONTAL;
        findViewById<ViewPager2>(R.id.vp_moviePhoto).adapter = mVPAdapter
        // ViewPager2 keeps up to 7 pages on each side of the current one alive, so swiping back to
        // a video or image does not recreate it.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).isTabIndicatorFullWidth = false
        findViewById<MWebView>(R.id.wb_view).initClient()
        findViewById<MWebView>(R.id.wb_gift_view).initClient()
        // The title bar starts fully transparent. The scroll listener in initListener raises its
        // alpha as the content scrolls.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f

        // The OpenPony extra value "3" reveals the tag label.
        val openPony = intent.getStringExtra("OpenPony")!!

        if(openPony=="3"){
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }

        val type = intent.getStringExtra("type")
        // Type "3" swaps in a different page title and shows the ll_yueci section in place of
        // ll_six.
        if (type == "3") {
            findViewById<TextView>(R.id.tv_title).text = "少儿网球 · 月卡次卡"
            findViewById<LinearLayout>(R.id.ll_yueci).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_six).visibility = View.GONE
        }

    }

    override fun initData() {
        // toString() on a missing extra yields the text "null", so getInfo then sends that literal
        // as the venue id.
        getInfo(intent.getStringExtra("venueId").toString())
        // The course web view stays blank until getInfo loads the page for the chosen course.
        findViewById<MWebView>(R.id.wb_view).loadUrl("about:blank")
        // The gift web view loads one fixed content page from the server base URL, independent of
        // the course selection.
        findViewById<MWebView>(R.id.wb_gift_view).loadUrl(
            TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=8b93a6b5905e43a2999676d82a67a7bb&type=3"
        )
        getTopPic()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.ivBack_black).setOnClickListener {
            finish()
        }

        // This row and tv_venues below both open the venue details screen with the same venueId
        // and OpenPony extras from the launching intent.
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener {

            val intent = Intent(this,NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", getIntent().getStringExtra("venueId"))
            intent.putExtra("OpenPony", getIntent().getStringExtra("OpenPony"))
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {

            val intent = Intent(this,NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", getIntent().getStringExtra("venueId"))
            intent.putExtra("OpenPony", getIntent().getStringExtra("OpenPony"))
            startActivity(intent)
        }

        // The choose row and the commit button both open the same dialog. The purchase itself
        // starts only from the dialog's doBuy callback.
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            if (dialog != null) {
                dialog!!.show()
            }
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            if (dialog != null) {
                dialog!!.show()
            }
        }

        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            // Here intent is the activity's launching intent, so the number dialed comes from its
            // "phone" extra.
            PhoneCallDialog(this, intent.getStringExtra("phone")).show()
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // Sharing is ignored until getInfo has filled the course name, because both share
            // payloads embed that text.
            if (findViewById<TextView>(R.id.tv_Course).text.toString().isNullOrEmpty()) {
                return@setOnClickListener
            }
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }

        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Page 0 maps to the movie radio, and every other page maps to the image radio.
            override fun onPageSelected(position: Int) {
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0;
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0;
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // The reverse mapping is coarser: the image radio always jumps to page 1. For example, a
        // user on page 4 who taps Movie and then Img lands on page 1.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { radioGroup, positionId ->

            findViewById<ViewPager2>(R.id.vp_moviePhoto).setCurrentItem(
                if (positionId == R.id.rb_Movie) 0 else 1,
                true
            )
        }
        // Each tab scrolls to a fixed anchor: tab 0 to the top, tab 1 to tv_detail and tab 2 to
        // tv_gift. Tabs 1 and 2 are offset by the title bar height so the section starts just
        // below the bar.
        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Reselecting the current tab repeats the same scroll, so tapping an active tab jumps
            // back to its section.
            override fun onTabReselected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        // Posting defers the scroll until pending layout passes have run, so the
                        // anchor's top value is current.
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0)
                        })
                    }
                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )
                        })
                    }
                    2 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_gift).top - mTitleHeight
                            )
                        })
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Same anchors as onTabReselected, used when the user switches to a different tab.
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(0, 0)
                        })
                    }
                    1 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_detail).top - mTitleHeight
                            )
                        })
                    }
                    2 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post(Runnable {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_gift).top - mTitleHeight
                            )
                        })
                    }
                }
            }
        })
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                // 处理渐变
                if (scrollY / 500 < 1) {
                    // The fade is linear over the first 500 pixels. Integer division keeps this
                    // branch for scrollY below 500, so scrollY 250 gives alpha 0.5 and 500 or more
                    // pins it at 1.
                    val alpha = abs(scrollY * 1.0f) / 500
                    findViewById<RelativeLayout>(R.id.rl_title).alpha = alpha
                } else {
                    findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
                }
                // 根据滚动位置同步选中的标签
                val lookRecord = IntArray(2)
                // Reads tv_detail's on-screen position into lookRecord; index 1 is the y
                // coordinate. Once that y minus the title height is negative, tab 1 is marked.
                findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(lookRecord)
                if (lookRecord[1] - mTitleHeight < 0) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)
                }
                // The checks run in order and later ones win. At scroll 0 tab 0 is marked, and at
                // the bottom tab 2 replaces any earlier choice.
                if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
                }
                val view = findViewById<NestedScrollView>(R.id.scroll_view).getChildAt(0)
                // Bottom test. For example, a child 3000 pixels tall in a 1000 pixel viewport
                // reaches it at scrollY 2000, because 3000 <= 2000 + 1000.
                if (view != null && view!!.measuredHeight <= findViewById<NestedScrollView>(R.id.scroll_view).getScrollY() + findViewById<NestedScrollView>(
                        R.id.scroll_view
                    ).getHeight()
                ) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(2, 0f, true, true)
                }
            })

    }

    /**
     * Fetches the pager images. The request id depends on the type extra: "1" and "4" send the
     * same id, and other types send no id at all.
     */
    fun getTopPic() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        val token: String? = UserUtils.getToken(this)
        params["accessToken"] = token!!

        when (intent.getStringExtra("type")) {
            "1" -> {
                params["id"] = "34b53543e90b4b8ba222ff0c5b395fd7"
            }
            "3" -> {
                params["id"] = "0b758e151ce6470b8ae5b732c3f1a14c"
            }
            "4" -> {
                params["id"] = "34b53543e90b4b8ba222ff0c5b395fd7"
            }
        }

        OkHttpUtils.doPost("/tag!view", params, object : GsonObjectCallback<TopPicBean>() {
            override fun onUi(info: TopPicBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    // The raw string is kept for sharing even when it is empty.
                    shareImgs = info!!.data.img
                    if (!info!!.data.img.isNullOrEmpty()) {
                        // Each comma-separated piece becomes one pager page, so "a,b" gives two
                        // pages. Entries are appended, not replaced, so each successful call adds
                        // to what is already there.
                        for (s in info!!.data.img.split(",")) {
                            mVPAdapter.data.add(s)
                        }

                        mVPAdapter.notifyDataSetChanged()
                    }

                } else {
                    ESToastUtil.showToast(
                        this@IncubationActivity, info.msg
                    )
                }
                // Loading is dismissed on both the success and failure paths, whatever the status.
                dismissLoading()
            }
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Loads the course list for a venue, picks the default course, fills the labels and price, and
     * builds the dialog that drives later selection and purchase.
     */
    fun getInfo(id: String) {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        val token: String? = UserUtils.getToken(this)
        params.put("accessToken", token!!)
        params.put("venuesId", id!!)
        val type = intent.getStringExtra("type")
        params.put("query.type", type)

        OkHttpUtils.doPost(
            "/children-class!view",
            params,
            object : GsonObjectCallback<IncubationData>() {
                override fun onUi(info: IncubationData) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info.status == "1") {
                        chooseId = ""
                        // Keeps the first qualifying course. With data [A with no venues, B with
                        // two, C with one], chooseId becomes B's id.
                        for (s in info.data) {
                            if (!s.childrenClassVenuesViewVos.isEmpty()) {
                                if (chooseId.length == 0) {
                                    chooseId = s.id
                                }
                            }
                        }
                        shareId = chooseId
                        // Fills the header from the chosen course. When no course qualified,
                        // chooseId is empty, so a course is displayed only if its id is also
                        // empty; otherwise every label keeps its current text.
                        for (s in info.data) {
                            if (s.id == chooseId) {
                                findViewById<TextView>(R.id.tv_Course).text = s.name + ""
                                findViewById<TextView>(R.id.tv_venuesTitle).text =
                                    s.venuesSimpleVo.name
                                venuesName = s.venuesSimpleVo.name
                                shareImg = s.shareImg
                                findViewById<TextView>(R.id.tv_address).text =
                                    s.venuesSimpleVo.address
                                findViewById<TextView>(R.id.tv_commit).text =
                                    "¥" + VerifyUtils.isIntNum(s.childrenClassVenuesViewVos[0].price.toDouble()) + " " + "立即报名"
                                sharePrice =
                                    VerifyUtils.isIntNum(s.childrenClassVenuesViewVos[0].price.toDouble())
                            }
                        }
                        val type1 = intent.getStringExtra("type")
                        // The dialog receives the whole response, the default id and the type, and
                        // it reports user actions back through the listener set below.
                        dialog =
                            IncubationShopDialog(this@IncubationActivity, info, chooseId, type1)
                        dialog!!.setClicklistener(object :
                            IncubationShopDialog.ChooseListenerInterface {
                            // A choice changes the course label, shareImg and shareId, and reloads
                            // the detail page for the new id. The price is changed separately
                            // through viewPrice.
                            override fun doChoose(name: String, imgUrl: String, id1: String) {
                                findViewById<TextView>(R.id.tv_Course).text = name!!
                                shareImg = imgUrl!!
                                Logger.e(shareImg)
                                shareId = id1
                                findViewById<MWebView>(R.id.wb_view).loadUrl(
                                    TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + id1 + "&type=1"
                                )

                            }

                            // The dialog's second argument, types, is passed into buy's price
                            // parameter.
                            override fun doBuy(name: String, types: String, id1: String, imgUrl: String) {
                                buy(name, types, id1, imgUrl)
                            }

                            // Opens the photo viewer with a single-image list serialized as JSON,
                            // starting at position 0.
                            override fun doViewPic(imgUrl: String) {
                                val imgList: ArrayList<String?> = ArrayList()
                                imgList.add(imgUrl)
                                val intent = Intent(this@IncubationActivity, PhotoViewActivity::class.java)
                                intent.putExtra("position", 0)
                                intent.putExtra("data", GsonUtils.toJson(imgList))
                                startActivity(intent)
                            }

                            override fun viewPrice(price: String) {
                                findViewById<TextView>(R.id.tv_commit).text =
                                    "¥" + VerifyUtils.isIntNum(price!!.toDouble()) + " " + "立即报名"
                                sharePrice = VerifyUtils.isIntNum(price!!.toDouble())
                            }

                        })
                        // Initial detail page for the default course. It is replaced when the
                        // dialog reports another choice.
                        findViewById<MWebView>(R.id.wb_view).loadUrl(
                            TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + chooseId + "&type=1"
                        )

                    } else {
                        ESToastUtil.showToast(
                            this@IncubationActivity, info.msg
                        )
                    }
                    dismissLoading()
                }
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    private fun replaceData(info: IncubationData) {
        val type = intent.getStringExtra("type")
        if (type == "3" || type == "4") {
            findViewById<TextView>(R.id.tv_Course).setText(info.data[0].name + "")
            shareImg = info.data[0].img!!
        }
    }

    /**
     * Starts the payment screen with the course fields as bundle extras. venueId + "" turns a
     * missing extra into the text "null". Both share payloads are serialized to JSON at call time,
     * so they capture the current course label, shareId and sharePrice.
     */
    fun buy(course: String, price: String, id: String, img: String) {
        val intent = Intent(this, PayMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("venueId", getIntent().getStringExtra("venueId") + "")
        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        bundle.putString("type", getIntent().getStringExtra("type"))
        intent.putExtras(bundle)
        startActivity(intent)
    }



    /**
     * Builds the share payload for the type's course. Only types "3" and "1" set title, path and
     * image, and any other type gets just userName and webpageUrl. Type "3" uses shareId, so it
     * follows the dialog's choice, while type "1" uses the launching intent's "id" and "cityName"
     * extras.
     */
    private fun getShareData(): SmallProgramBean {
        val mSmallProgramBean = SmallProgramBean()
        val type = intent.getStringExtra("type")
        if (type == "3") {
            val course: String = findViewById<TextView>(R.id.tv_Course).text.toString()
            mSmallProgramBean.title = "网球让孩子从容拔尖:\n少儿训练卡$course"
            mSmallProgramBean.path = (
                "/venues/pages/measured-monthly-detail/measured-monthly-detail?id=" + shareId +
                        "&venuesid=" + intent.getStringExtra("venueId")
            )
            mSmallProgramBean.imgurl = ("http://img.courtapp.example/Fof0K6kUKwQGryBS5S_rJ3h0NRL_")
        } else if (type == "1") {
            val course: String = findViewById<TextView>(R.id.tv_Course).text.toString()
            mSmallProgramBean.title = "和欧洲的小朋友同步：\n$course"
            mSmallProgramBean.path = (
                "/venues/pages/sixcourse-detail/sixcourse-detail?id=" + intent.getStringExtra("id") +
                        "&venuesid=" + intent.getStringExtra("venueId") +
                        "&cityName=" + intent.getStringExtra("cityName")
            )
            mSmallProgramBean.imgurl = ("http://img.courtapp.example/Fn8bmnVW9AjCBavRHImnS03yb8rE")
        }
        mSmallProgramBean.userName = ("YOUR_MINI_PROGRAM_ID")
        mSmallProgramBean.webpageUrl = "http://www.courtapp.example"
        return mSmallProgramBean
    }

    /**
     * Builds the web-link share for types "3" and "1", which differ in productType (7 or 5) and in
     * where the id comes from (shareId or the intent's "id"). Any other type gets only the fixed
     * shareType and scene values. The course label is read when this is called, so it reflects the
     * latest dialog choice.
     */
    private fun getShareEntity(): ShareEntity {
        val mShareEntity = ShareEntity()
        val type = intent.getStringExtra("type")
        if (type == "3") {
            val course: String = findViewById<TextView>(R.id.tv_Course).text.toString()
            mShareEntity.title = "网球让孩子从容拔尖:\n少儿训练卡$course"
            // The title, course text and other values are percent-encoded into the link.
            mShareEntity.webpageUrl = ("http://api.courtapp.example/html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(mShareEntity.title) + "&productType=7&id=" + Uri.encode(shareId) + "&title=" + Uri.encode(findViewById<TextView>(R.id.tv_Course).text.toString()) + "&price=" + Uri.encode(sharePrice) + "&imgs=" + Uri.encode(shareImgs) + "&venuesid=" + Uri.encode(intent.getStringExtra("venueId")))
            mShareEntity.thumbData = ("http://img.courtapp.example/Fof0K6kUKwQGryBS5S_rJ3h0NRL_")
        } else if (type == "1") {
            val course: String = findViewById<TextView>(R.id.tv_Course).text.toString()
            mShareEntity.title = "和欧洲的小朋友同步：\n$course"
            mShareEntity.webpageUrl = ("http://api.courtapp.example/html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(mShareEntity.title) + "&productType=5&id=" + Uri.encode(intent.getStringExtra("id")) + "&title=" + Uri.encode(findViewById<TextView>(R.id.tv_Course).text.toString()) + "&price=" + Uri.encode(sharePrice) + "&imgs=" + Uri.encode(shareImgs) + "&venuesid=" + Uri.encode(intent.getStringExtra("venueId")))
            mShareEntity.thumbData = ("http://img.courtapp.example/Fn8bmnVW9AjCBavRHImnS03yb8rE")
        }
        mShareEntity.shareType = 3
        mShareEntity.scene = 1
        Logger.e(GsonUtils.toJson(mShareEntity))
        return mShareEntity
    }

    /**
     * The extras bundle is optional. When it is null, the target activity is started with no
     * extras.
     */
    fun startNewActivity(clazz: Class<*>?, extras: Bundle?) {
        val intent = Intent(this, clazz)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    // 根据透明度生成对应的白色
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the input color's alpha is kept, scaled by fraction, and the RGB is always white.
        // For example, alpha 255 with fraction 0.5 gives 127.5, which truncates to 127.
        val alpha: Int = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}
