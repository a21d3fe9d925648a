/*
 * Shows a venue's shop: it checks for a login token, posts the venue id to the children-class view
 * endpoint, and fills in a header, a list of selectable items and a web view describing the
 * selected item, then hands that item to a payment screen. The fields course, price, payid, img,
 * shareName and payNum hold the current selection. getInfo seeds them from the first item and the
 * item click listener replaces them, so buy and both share builders read whatever was chosen last.
 * Intent extras venueId, OpenPony, id, type, cityName and intro drive the request, the share links
 * and the purchase.
 */
package com.zenvara.tennis.coach.activity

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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.DragonBallDetailAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.ChildrenClassVenuesViewVo
import com.zenvara.tennis.http.entity.IncubationData
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.ui.activity.PayMoneyActivity
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.MWebView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class VenuesShopActivity : BaseActivity<HomeViewModel>() {

    /**
     * Filled from the venue's phone in getInfo and passed to the consult dialog; it stays empty
     * until the response arrives.
     */
    var phone = ""
    private val mDragonBallAdapter by lazy {
        DragonBallDetailAdapter(arrayListOf())
    }

    val mImgHeight by lazy { ScreenUtils.getScreenWidth() }
    /**
     * Starts true, so onRestart does nothing unless initData has sent the user to sign-in and set
     * this to false.
     */
    private var isLogin: Boolean = true
    var shareName: String = ""

    var course: String = ""
    var price: String = ""
    var payid: String = ""
    /**
     * Quantity kept as a string; it is reset to "1" whenever another item is selected, changed by
     * the adapter's quantity callback and sent to the payment screen.
     */
    var payNum: String = "1"
    var img: String = ""
    var shareImg: String = ""
    var venuesName: String = ""

    /**
     * Runs when the user comes back from sign-in. If there is still no token the screen closes
     * instead of opening sign-in again; otherwise it reloads everything through initData.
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

    override fun layoutId(): Int = R.layout.activity_dragon_ball

    /**
     * Pads the top bar by the status bar height so it sits below the status bar, because the
     * scroll listener later switches its background between transparent and white over the header
     * image.
     */
    override fun initView(savedInstanceState: Bundle?) {
        (findViewById<RelativeLayout>(R.id.ll_top)).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        findViewById<TextView>(R.id.tv_title).text = "小店"
        val rvDetail = findViewById<RecyclerView>(R.id.rv_detail)

        rvDetail.layoutManager = LinearLayoutManager(rvDetail.context)
        rvDetail.adapter = mDragonBallAdapter
        mDragonBallAdapter.isShop = true
        rvDetail.addItemDecoration(ItemDecorationPowerful(LinearLayout.VERTICAL,
                Color.parseColor("#EEEEEE"),
                UIUtil.dip2px(this, 0.5).toInt()))

        // Caching is off so each item's page is fetched again when selected, and JavaScript is on.
        // MWebClient intercepts the image-tap URLs the page emits.
        findViewById<MWebView>(R.id.mweb_view).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<MWebView>(R.id.mweb_view).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<MWebView>(R.id.mweb_view).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.mweb_view).webViewClient = MWebClient()
    }

    /**
     * With no token it shows a login prompt, opens sign-in with needBack, marks isLogin false and
     * returns before any request; onRestart calls this again once a token exists.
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

        // The venueId extra is required; a missing extra throws here.
        val venueId = intent.getStringExtra("venueId")!!
        getInfo(venueId.toString())

        // The request is asynchronous, so this blank page shows first and the response callback
        // later replaces it with the first item's page.
        findViewById<MWebView>(R.id.mweb_view).loadUrl("about:blank")

        var opePony = intent.getStringExtra("OpenPony")!!

        // Only the value "3" shows this tag; any other value leaves the layout's default
        // visibility.
        if (opePony == "3") {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // Tapping the item that is already checked returns early, so its quantity is not reset.
        // Any other tap clears every check, marks the tapped row, reloads the web view with that
        // item's id and type=2, and copies its price, id and "address-desc" into the selection
        // fields. For an item priced "200" the button reads "¥200  提交订单".
        mDragonBallAdapter.setOnItemClickListener { adapter, view, position ->
            if (mDragonBallAdapter.getItem(position).checked == 1) {
                return@setOnItemClickListener
            }
            payNum = "1"

            for (vo: ChildrenClassVenuesViewVo in mDragonBallAdapter.data) {
                vo.checked = 0
            }
            mDragonBallAdapter.data[position].checked = 1
            mDragonBallAdapter.notifyDataSetChanged()
            findViewById<MWebView>(R.id.mweb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + mDragonBallAdapter.data[position].id + "&type=2")
            price = mDragonBallAdapter.data[position].price
            payid = mDragonBallAdapter.data[position].id
            course = mDragonBallAdapter.data[position].address + "-" + mDragonBallAdapter.data[position].desc
            findViewById<TextView>(R.id.tv_commit).text = "\u00A5" + mDragonBallAdapter.data[position].price + "  提交订单"
            shareName = mDragonBallAdapter.data[position].address
        }

        mDragonBallAdapter.setNumChangeListener(object : DragonBallDetailAdapter.NumChangeListener {
            override fun doChangeNum(newNum: String, pos: Int) {
                payNum = newNum
                findViewById<TextView>(R.id.tv_commit).text = "\u00A5" + VerifyUtils.isIntNum(mDragonBallAdapter.data[pos].price.toDouble(), payNum.toDouble()) + " 提交订单"
            }
        })

        // Reads the current selection fields, which are still empty strings if the venue response
        // has not arrived yet.
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            buy(course, price, payid, img)
        }

        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            PhoneCallDialog(this, phone).show()
        }

        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity()).show()
        }

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }

        // Forwards the same venueId and OpenPony extras this screen was opened with.
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", getIntent().getStringExtra("venueId"))
            intent.putExtra("OpenPony", getIntent().getStringExtra("OpenPony"))
            startActivity(intent)
        }

        // The switch point is the screen width minus the bar height. With a width of 1080 and a
        // bar 200 tall, at scrollY 880 or more the bar turns white with a black title and icon;
        // below that the bar is transparent, the title is hidden and the back icon is white.
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

            if (scrollY >= ScreenUtils.getScreenWidth() - findViewById<RelativeLayout>(R.id.ll_top).height) {
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.BLACK)
                findViewById<RelativeLayout>(R.id.ll_top).setBackgroundColor(Color.WHITE)
                findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
            } else {
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.WHITE)
                findViewById<TextView>(R.id.tv_title).setTextColor(Color.TRANSPARENT)
                findViewById<RelativeLayout>(R.id.ll_top).setBackgroundColor(Color.TRANSPARENT)
            }
        })

    }

    /**
     * Builds the mini-program share from the loaded venue name and the selected item's address.
     * Extras missing from the intent appear as "null" in the path, because Kotlin string
     * concatenation turns null into "null".
     */
    private fun getShareData(): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()

        smallProgramBean.title = venuesName + "-" + shareName
        smallProgramBean.path = "/venues/pages/venues-store/venues-store?id=" + intent.getStringExtra("id") + "&venuesid=" + intent.getStringExtra("venueId") + "&cityName=" + intent.getStringExtra("cityName")

        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"

        smallProgramBean.webpageUrl = "http://www.venues-app.example"

        smallProgramBean.imgurl = shareImg
        return smallProgramBean
    }

    /**
     * Builds the web share link. The title and shareName are URI-encoded since they can hold
     * spaces or non-ASCII text, while id, price and venuesid are appended as they are.
     */
    private fun getShareEntity(): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.apply {
            shareEntity.title = venuesName + "-" + shareName
            shareEntity.webpageUrl = TennisApplication.serverBaseUrl + "html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(shareEntity.title) +
                    "&productType=13&id=" + intent.getStringExtra("id") + "&title=" + Uri.encode(shareName) + "&price=" + price + "&venuesid=" + intent.getStringExtra("venueId")
            shareEntity.thumbData = shareImg
            shareType = 3
            scene = 1
        }
        return shareEntity
    }

    /**
     * Sends the token, venue id, the "id" extra (toString turns a missing one into "null") and
     * query.type "9". On status "1" it reads only data[0] and its first item, so an empty list in
     * the response throws. Loading is dismissed on success, on a non-"1" status and on network
     * failure.
     */
    fun getInfo(id: String) {
        showLoading()
        val args = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        args["accessToken"] = token
        args["venuesId"] = id
        args["query.id"] = intent.getStringExtra("id").toString()
        args["query.type"] = "9"

        OkHttpUtils.doPost("/children-class!view", args, object : GsonObjectCallback<IncubationData>() {
            override fun onUi(t: IncubationData) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    shareImg = t.data[0].shareImg
                    findViewById<TextView>(R.id.tv_boll_title).text = t.data[0].name

                    findViewById<TextView>(R.id.tv_description).text = intent.getStringExtra("intro")

                    findViewById<MWebView>(R.id.mweb_view).loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + t.data[0].childrenClassVenuesViewVos[0].id + "&type=2")

                    // Marks the first item checked before setList, so the list opens with the same
                    // item selected that the web view and selection fields below describe.
                    t.data[0].childrenClassVenuesViewVos[0].checked = 1
                    findViewById<TextView>(R.id.tv_address).text = t.data[0].venuesSimpleVo.address
                    findViewById<TextView>(R.id.tv_venuesTitle).text = t.data[0].venuesSimpleVo.name
                    venuesName = t.data[0].venuesSimpleVo.name
                    GlideUtils.setImg(this@VenuesShopActivity, t.data[0].img, findViewById<ImageView>(R.id.iv_img))

                    mDragonBallAdapter.setList(t.data[0].childrenClassVenuesViewVos)

                    course = t.data[0].childrenClassVenuesViewVos[0].address + "-" + t.data[0].childrenClassVenuesViewVos[0].desc
                    img = t.data[0].img
                    price = mDragonBallAdapter.data[0].price
                    // Appending "" makes a string of the phone; a null value becomes "null".
                    phone = t.data[0].venuesSimpleVo.phone + ""
                    payid = mDragonBallAdapter.data[0].id
                    shareName = mDragonBallAdapter.data[0].address
                    findViewById<TextView>(R.id.tv_commit).text = "\u00A5" + mDragonBallAdapter.data[0].price + "  提交订单"
                } else {
                    ESToastUtil.showToast(this@VenuesShopActivity, t.msg)
                }

                dismissLoading()

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("网络请求失败，请稍后重试")
            }
        })
    }

    /**
     * The type and venueId extras are required here, and getIntent() is used because the local
     * intent shadows the property. Both share payloads go along as JSON strings built from the
     * current selection.
     */
    fun buy(course: String, price: String, id: String, img: String) {
        val intent = Intent(this, PayMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("img", img)

        bundle.putString("payNum", payNum)

        val type = getIntent().getStringExtra("type")!!
        bundle.putString("type", type)
        val venueId = getIntent().getStringExtra("venueId")!!
        bundle.putString("venueId", venueId)

        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))

        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Handles in-page navigation. "undefined:undefined" is swallowed. Other URLs are split on
     * ":,", and when the first part is "imgimg" the second part, the image URL, opens the photo
     * viewer as a one-element JSON list at position 0. Every other URL returns false, so the web
     * view loads it normally.
     */
    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url == "undefined:undefined") {
                return true
            }
            // Image taps in the page come in as "imgimg:,<image url>"
            val split = url.split(":,")
            Logger.e(GsonUtils.toJson(split))
            if (split[0] == "imgimg") {
                val dataid = split[1]
                startActivity(Intent(this@VenuesShopActivity, PhotoViewActivity::class.java).putExtra(
                        "position", 0
                ).putExtra(
                        "data", GsonUtils.toJson(
                        arrayListOf(dataid)
                )
                ))
                return true
            }

            return false
        }
    }
}
