/*
 * Shows a children's course detail screen for a venue. initData first requires a login token, then
 * starts two requests: one for the venue's course list and one for a tag record whose
 * comma-separated images fill the header pager. The course-list reply fills the titles, the
 * address, the detail web page and the default selection. It also creates the selection dialog,
 * whose callbacks keep the share fields (shareCourse, sharePrice, shareId, shareImg) current.
 * getShareData and getShareEntity read those fields when the user shares or when buy forwards to
 * payment. Scrolling fades in the title bar and moves the tab indicator, and tab taps scroll to
 * the matching section.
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

import kotlin.math.abs

import okhttp3.Call

/**
 * 少儿详情
 */
class ShaoerDetailActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_shaoer_detail
    }

    /**
     * Stays null until a successful getInfo reply creates it, so taps on ll_choose or tv_commit
     * before then do nothing because of the safe call.
     */
    var dialog: ShaoerDetailDialog? = null
    /**
     * Starts with an empty list; getTopPic appends image entries to its data and notifies it, and
     * onStop calls stopVideo on it.
     */
    private val mVPAdapter by lazy {
        IncubationVpAdapter(arrayListOf())
    }
    /**
     * Being lazy, the first read fixes the title bar height for the rest of the activity's life;
     * it is first read inside a tab or scroll callback.
     */
    private val mTitleHeight by lazy { findViewById<RelativeLayout>(R.id.rl_title).height }

    /**
     * Holds the tag reply's img string with its commas intact; getShareEntity puts it into the web
     * share link without encoding.
     */
    private var shareImgs = ""//标签图片
    var venuesName = ""//场馆名称
    var shareImg = ""//分享图片
    /**
     * Starts from the "id" extra in initData and is replaced whenever the dialog reports a
     * different choice through doChoose.
     */
    var shareId = ""//分享ID
    var shareCourse = ""//分享课程
    var sharePrice = ""//分享价格

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stopping playback here keeps pager video from running while the screen is hidden.
        mVPAdapter.stopVideo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp_moviePhoto).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = mVPAdapter
        }
        // Keeps up to seven pages retained on each side of the current one, so swiping back does
        // not rebuild them.
        findViewById<ViewPager2>(R.id.vp_moviePhoto).offscreenPageLimit = 7
        findViewById<TabLayout>(R.id.tab_layout).isTabIndicatorFullWidth = false
        findViewById<MWebView>(R.id.wb_view).initClient()
        findViewById<MWebView>(R.id.wb_gift_view).initClient()

        // The title bar starts fully transparent; the scroll listener raises its alpha as the
        // content moves up.
        findViewById<RelativeLayout>(R.id.rl_title).alpha = 0f


        // A missing extra plus "" becomes the text "null", so the comparison is simply false; only
        // the value "3" shows the tag.
        if (intent.getStringExtra("OpenPony") + "" == "3") {
            // 基地
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }
    }

    override fun initData() {
        // With no token, the screen opens the login screen and finishes before any request runs,
        // so getInfo and getTopPic never send an empty token.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            startActivity(Intent(this, SinginPwActivity::class.java).apply {
                putExtra("needBack", true)
            })
            finish()
            return
        }
        // toString on a missing extra gives the text "null", which is then sent as venuesId.
        getInfo(intent.getStringExtra("venueId").toString())
        // The detail view stays blank until getInfo's reply loads the page for the first course
        // record.
        findViewById<MWebView>(R.id.wb_view).loadUrl("about:blank")
        findViewById<MWebView>(R.id.wb_gift_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=${"8b93a6b5905e43a2999676d82a67a7bb"}&type=3")
        getTopPic()
        // The `!!` throws if the "id" extra is missing; shareId starts as this course and the
        // dialog's doChoose may later replace it.
        shareId = intent.getStringExtra("id")!!
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.ivBack_black).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener { finish() }

        //ll_choose
        findViewById<LinearLayout>(R.id.ll_choose).setOnClickListener {
            // The choose row and the commit button both open the same selection dialog, which
            // holds the buy action.
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            //联系场馆
            PhoneCallDialog(this, intent.getStringExtra("phone")).show()
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            //分享
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }

        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            //场馆详情
            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            // `this.intent` is needed here because the local `intent` shadows the activity's;
            // venueId and OpenPony are forwarded unchanged.
            intent.putExtra("venueId", this.intent.getStringExtra("venueId"))
            intent.putExtra("OpenPony", this.intent.getStringExtra("OpenPony"))
            startActivity(intent)
        }

        findViewById<ViewPager2>(R.id.vp_moviePhoto).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the radio buttons in step with the pager: page 0 checks the movie button,
                // and any other page checks the image button.
                findViewById<RadioButton>(R.id.rb_Movie).isChecked = position == 0
                findViewById<RadioButton>(R.id.rb_Img).isChecked = position != 0
            }

        })

        // Drives the pager from the radios: rb_Movie selects page 0 and any other checked id
        // selects page 1.
        findViewById<RadioGroup>(R.id.rg_mp).setOnCheckedChangeListener { group, checkedId ->
            findViewById<ViewPager2>(R.id.vp_moviePhoto).currentItem =
                if (checkedId == R.id.rb_Movie) 0 else 1
        }

        findViewById<TabLayout>(R.id.tab_layout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 scrolls to the top; tabs 1 and 2 scroll to a section's top minus the title
                // height, so the section starts below the overlaid bar. For example, tv_detail at
                // top 1200 with a 150 px bar scrolls to 1050. post defers the scroll until queued
                // layout work has run.
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                0
                            )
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
                    2 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_gift).top - mTitleHeight
                            )
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Repeats the onTabSelected mapping, so tapping the current tab again scrolls back
                // to its section.
                when (tab.position) {
                    0 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                0
                            )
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
                    2 -> {
                        findViewById<NestedScrollView>(R.id.scroll_view).post {
                            findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollTo(
                                0,
                                findViewById<TextView>(R.id.tv_gift).top - mTitleHeight
                            )
                        }
                    }
                }
            }
        })

        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                if (scrollY / 500 < 1) {
                    findViewById<RelativeLayout>(R.id.rl_title).alpha =
                        abs(scrollY * 1.0f) / 500f
                } else {
                    findViewById<RelativeLayout>(R.id.rl_title).alpha = 1f
                }

                //tv_detail
                val location = IntArray(2)
                // The detail heading's on-screen y is compared with the title height; once the
                // heading passes above it, the indicator moves to tab 1.
                findViewById<TextView>(R.id.tv_detail).getLocationOnScreen(location)

                if (location[1] - mTitleHeight < 0) {
                    // setScrollPosition only moves the indicator and tab text state without
                    // selecting the tab, so the tab listener's scroll does not fire from here.
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(1, 0f, true, true)
                }

                // The three checks run in order and later ones win: at the top the indicator goes
                // back to tab 0, and at the bottom the next check overrides it with tab 2.
                if (findViewById<NestedScrollView>(R.id.scroll_view).scrollY == 0) {
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(0, 0f, true, true)
                }

                val view = findViewById<NestedScrollView>(R.id.scroll_view).getChildAt(0)
                // The bottom is reached when the child's height fits within scrollY plus the
                // viewport; for example, child 3000, viewport 1800 and scrollY 1200 count as the
                // bottom.
                if (view != null && view.measuredHeight <= findViewById<NestedScrollView>(R.id.scroll_view).scrollY + findViewById<NestedScrollView>(
                        R.id.scroll_view
                    ).height
                ) {
                    //已经到底部了
                    findViewById<TabLayout>(R.id.tab_layout).setScrollPosition(2, 0f, true, true)
                }
            })

    }

    private fun getTopPic() {
        // Both requests show the shared loading indicator, and each one dismisses it on a reply or
        // on a network failure.
        showLoading()
        var map = hashMapOf<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("id", "2bcd5c39421345c7961ce4bcdbefb5a9")
        OkHttpUtils.doPost("/tag!view", map, object : GsonObjectCallback<TopPicBean>() {
            override fun onUi(info: TopPicBean) {
                Logger.e(GsonUtils.toJson(info))
                // Status "1" is success; any other status shows the reply's msg. Images are
                // appended to the adapter without clearing it first, one entry per comma-separated
                // part.
                if (info.status == "1") {
                    shareImgs = info.data.img
                    if (!info.data.img.isNullOrEmpty()) {
                        info.data.img.split(",").forEach {
                            mVPAdapter.data.add(it)
                        }
                        mVPAdapter.notifyDataSetChanged()
                    }
                } else {
                    ESToastUtil.showToast(this@ShaoerDetailActivity, info.msg)
                }
                dismissLoading()
            }

            // Only the loading indicator is dismissed on a network failure; the pager stays empty
            // and no message is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun getInfo(id: String) {
        showLoading()
        var map = hashMapOf<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("venuesId", id)
        // The `!!` throws if the "type" extra is missing; the same value is forwarded to payment
        // in buy.
        map.put("query.type", intent.getStringExtra("type")!!)

        OkHttpUtils.doPost(
            "/children-class!view",
            map,
            object : GsonObjectCallback<IncubationData>() {
                override fun onUi(info: IncubationData) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info.status == "1") {
                        // Everything shown here comes from the first record of data: the detail
                        // page id, venue name, share image, address and title.
                        findViewById<MWebView>(R.id.wb_view).loadUrl(
                            TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=${info.data[0].id}&type=1"
                        )
                        findViewById<TextView>(R.id.tv_venuesTitle).text =
                            info.data[0].venuesSimpleVo.name

                        venuesName = info.data[0].venuesSimpleVo.name
                        shareImg = info.data[0].shareImg
                        findViewById<TextView>(R.id.tv_address).text =
                            info.data[0].venuesSimpleVo.address

                        //设置默认
                        info.data[0].childrenClassVenuesViewVos.forEach {
                            if (it.id == intent.getStringExtra("id")) {
                                shareCourse = it.address
                                sharePrice = VerifyUtils.isIntNum(it.price.toDouble())
                                findViewById<TextView>(R.id.tv_Course).text =
                                    "已选: ${it.address} | ${it.max}节课"
                                findViewById<TextView>(R.id.tv_commit).text =
                                    "¥${VerifyUtils.isIntNum(it.price.toDouble())} 立即报名"
                            }
                        }

                        findViewById<TextView>(R.id.tv_title).text = info.data[0].name
                        // The dialog receives the whole reply and the preselected id, so it can
                        // offer every course of the first record.
                        dialog = ShaoerDetailDialog(this@ShaoerDetailActivity, info, intent.getStringExtra("id")!!)
                        dialog!!.setClicklistener(object :
                            ShaoerDetailDialog.ChooseListenerInterface {
                            // A choice updates the course label, shareCourse, shareImg and
                            // shareId, but not the price; the dialog reports price separately
                            // through viewPrice.
                            override fun doChoose(course: String, img: String, sId: String, max: String) {
                                shareCourse = course
                                findViewById<TextView>(R.id.tv_Course).text = "已选: $course | ${max}节课"
                                shareImg = img
                                shareId = sId
                                Logger.e(shareImg)
                            }

                            override fun doBuy(course: String, price: String, id: String, img: String) {
                                buy(course, price, id, img)
                            }

                            // Opens the photo viewer at position 0 with a one-item JSON list
                            // holding just this image.
                            override fun doViewPic(img: String) {
                                val list = arrayListOf<String>()
                                list.add(img)
                                val intent =
                                    Intent(this@ShaoerDetailActivity, PhotoViewActivity::class.java)
                                intent.putExtra("position", 0)
                                intent.putExtra("data", GsonUtils.toJson(list))
                                startActivity(intent)
                            }

                            // Keeps the commit button text and sharePrice in step, so later shares
                            // carry the price of the chosen course.
                            override fun viewPrice(price: String) {
                                findViewById<TextView>(R.id.tv_commit).text =
                                    "¥${VerifyUtils.isIntNum(price.toDouble())} 立即报名"
                                sharePrice = VerifyUtils.isIntNum(price.toDouble())
                            }
                        })
                    } else {
                        ESToastUtil.showToast(this@ShaoerDetailActivity, info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * Packs the chosen course with the screen's type, venueId and both share payloads as JSON, so
     * the payment screen can share the same content. The `!!` calls throw if type or venueId is
     * missing.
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
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun replaceData(info: IncubationData) {

    }

    //分享
    private fun getShareData(): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "网球让孩子从容拔尖:\n${shareCourse}"
        smallProgramBean.path =
            "/venues/pages/standard-course-detail/standard-course-detail?id=${shareId}&venuesid=${
                intent.getStringExtra("venueId")
            }"
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.courtshare.example"
        smallProgramBean.imgurl = "http://qiniu.courtshare.example/FkRiwnIvyJsU_Jf9P8Aesr4yKXy5"
        return smallProgramBean
    }

    //分享
    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "网球让孩子从容拔尖:\n${shareCourse}"
        // The title and course are passed through Uri.encode, while sharePrice, shareId and
        // shareImgs go into the query as they are.
        shareEntity.webpageUrl =
            "http://app-api.courtshare.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(shareEntity.title)}&productType=6&id=$shareId&title=${Uri.encode(shareCourse)}&price=${sharePrice}&imgs=${shareImgs}&venuesid=${
                intent.getStringExtra("venueId")
            }"
        shareEntity.thumbData =
            "http://qiniu.courtshare.example/FkRiwnIvyJsU_Jf9P8Aesr4yKXy5"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    fun startNewActivity(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(this, cls)
        // Extras are copied only when given; with null the activity starts with a bare intent.
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    /**
     * 修改透明度
     */
    fun changeAlpha(color: Int, fraction: Float): Int {

        // Scales only the alpha of the input colour and returns white with that alpha. For
        // example, alpha 200 with fraction 0.5 gives argb(100, 255, 255, 255), and the input's
        // red, green and blue are not used.
        val alpha = (Color.alpha(color) * fraction).toInt()

        return Color.argb(alpha, 255, 255, 255)

    }

}
