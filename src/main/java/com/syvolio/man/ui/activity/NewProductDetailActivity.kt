/*
 * Shows one product's detail page and lets the user choose a variant, buy it, share it or browse
 * recommended activities and products. initData reads the intent extras, loads the HTML
 * description into the WebView and decides which sections and bottom bar to show. getData then
 * fetches the product; its callback sets minPrice and productType before initGoods builds the
 * purchase dialog, so that order matters. The dialog reports choices back through initUI, which
 * fills mCurrentItem and the price views, and purchases through toBuy, which opens the order
 * screen. The two recommendation lists page through the server with a footer view that bumps a
 * page counter and refetches.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendActivityAdapter
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.adapter.TopLineAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.ActivityBean
import com.zenvara.tennis.bean.ActivityRow
import com.zenvara.tennis.bean.CityTennisProductItemSearchVo
import com.zenvara.tennis.bean.CityTennisProductOrderSearchVo
import com.zenvara.tennis.bean.CommProductBean
import com.zenvara.tennis.bean.CommProductRow
import com.zenvara.tennis.bean.ProductAndActivityBean
import com.zenvara.tennis.bean.ProductDetailBean
import com.zenvara.tennis.bean.ProductDetailData
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.ProductDetailDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.newui.views.CountDownView
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.WxShareUtils
import com.youth.banner.Banner
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import kotlinx.android.synthetic.main.activity_new_product_detail.*

import okhttp3.Call

import java.io.IOException
import java.math.BigDecimal
import java.text.NumberFormat

import kotlin.math.abs

/**
 * Reads extras such as materialID, venuesId, sellerId and openPony from its launching intent, and
 * passes them on when it opens the order, VIP or detail screens.
 */
class NewProductDetailActivity : BaseActivity<NoViewModel>() {
    /**
     * Created in initGoods after the detail request succeeds; every click handler reaches it
     * through a safe call, so taps made before the data arrives do nothing.
     */
    private var mBuyDialog: ProductDetailDialog? = null
    private var materialID = ""
    /**
     * Lowest price among active variants, already passed through VerifyUtils.isIntNum, so it can
     * be compared as a string with other formatted prices in getData.
     */
    private var minPrice = "0.0"
    /**
     * Stays -1 until the detail response arrives; the branches below treat 1 as a normal product,
     * 2 as a member product and 3 as a group buy.
     */
    private var productType = -1

    private var venuesId = ""
    private var sellerId = ""
    private var shareImg = ""
    /**
     * The variant last picked in initUI; sharing stays disabled while it is null.
     */
    private var mCurrentItem: CityTennisProductItemSearchVo? = null
    /**
     * Reused on every scroll event to receive the on-screen x and y of ll_zhouchou without
     * allocating a new array.
     */
    private val mLocationHide = IntArray(2)

    override fun initView(savedInstanceState: Bundle?) {
        // Sends a user with no stored token to the login screen, with needBack set, and closes
        // this page.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops any banner video when the page is no longer visible.
        top_banner.stopVideo()
    }

    override fun initData() {
        // The title bar starts fully transparent and fades in through the scroll listener in
        // initListener.
        rl_title.alpha = 0f
        materialID = intent.extras?.getString("materialID", "").toString()
        wb_view.settings.cacheMode = WebSettings.LOAD_NO_CACHE //不使用缓存
        wb_view.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        wb_view.settings.javaScriptEnabled = true
        wb_view.webViewClient = MWebClient()
        // Clears the WebView with a blank page first, so the description request replaces any
        // earlier content.
        wb_view.loadUrl("about:blank")
        wb_view.loadUrl(
            TennisApplication.SERVER_BASEURL
                    + "html/content/index.jsp?id=" + materialID + "&type=4"
        )
        // The venue and seller ids stay empty unless the extras hold non-empty values, and the
        // share titles and list footers depend on whether they are empty.
        if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
            venuesId = intent.extras?.getString("venuesId").toString()
        }
        if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
            sellerId = intent.extras?.getString("sellerId").toString()
        }
        // A missing extra turns into the text "null" through Kotlin's nullable toString, so this
        // branch runs only when no openPony extra was passed. With neither a venue nor a seller,
        // the general activity and product searches run; otherwise one venue-share request fills
        // both lists.
        if (intent.extras?.getString("openPony").toString() == "null") {
            if (venuesId.isEmpty() && sellerId.isEmpty()) {
                getAcitivityData()
                getProductData()
            } else {
                tv_activity.visibility = View.GONE
                tv_product.visibility = View.GONE
                getProductAndActivityData()
            }
        } else {
            // With openPony present, both recommendation lists and their headers are hidden.
            tv_activity.visibility = View.GONE
            tv_product.visibility = View.GONE
            rv_activity.visibility = View.GONE
            rv_product.visibility = View.GONE
        }
        // Picks exactly one bottom bar. With openPony present and a user whose level is above 0 it
        // shows ll_zdBuy, with openPony present for anyone else it shows ll_zdinfo, and without
        // openPony it shows the normal ll_bottomBuy.
        if (intent.extras?.getString("openPony").toString() != "null"
            && UserUtils.getUser(this) != null && UserUtils.getUser(this).level > 0
        ) {
            ll_zdBuy.visibility = View.VISIBLE
        } else if (intent.extras?.getString("openPony").toString() != "null") {
            ll_zdinfo.visibility = View.VISIBLE
        } else {
            ll_bottomBuy.visibility = View.VISIBLE
        }
        getData()
    }

    override fun initListener() {
        iv_Back.setOnClickListener { finish() }
        // The button text holds the ended marker only when initGoods has marked a group buy with
        // status 2 as finished; in that case a toast replaces the purchase dialog.
        tv_commit.setOnClickListener {
            val name = tv_commit.text
            if (name.contains("已结束")) {
                ToastUtils.showShort("拼购已结束")
                return@setOnClickListener
            }
            mBuyDialog?.show()
        }
        tv_chooseName.setOnClickListener {
            // Reads tv_commit's text, not its own, so the ended check matches the main button.
            val name = tv_commit.text
            if (name.contains("已结束")) {
                ToastUtils.showShort("拼购已结束")
                return@setOnClickListener
            }
            mBuyDialog?.show()
        }
        tv_zdBuy.setOnClickListener {
            mBuyDialog?.show()
        }
        ll_zcBottom1.setOnClickListener {
            // The two group-buy bottom buttons open the dialog in its two modes, true for the left
            // one and false for the right.
            mBuyDialog?.showDialog(true)
        }
        ll_zcBottom2.setOnClickListener {
            mBuyDialog?.showDialog(false)
        }
        bottom_buy.setOnClickListener {
            mBuyDialog?.showDialog(false)
        }
        top_buy.setOnClickListener {

            mBuyDialog?.showDialog(false)
        }
        ll_zixun.setOnClickListener {
            WxShareUtils.connectWX(this)
        }
        tv_zixun.setOnClickListener {
            WxShareUtils.connectWX(this)
        }
        ll_joinVip.setOnClickListener {
            // Passes the seller id under the key "userId", which is the name the VIP introduction
            // screen is given.
            val bundle = Bundle()
            if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
                bundle.putString("venuesId", intent.extras?.getString("venuesId"))
            }
            if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
                bundle.putString("userId", intent.extras?.getString("sellerId"))
            }
            val intent = Intent(this, VIPIntroductionActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        tv_share.setOnClickListener {
            // Waits until a variant has been selected by initUI, which also means the detail data
            // has loaded.
            if (mCurrentItem == null) {
                return@setOnClickListener
            }
            // Builds both share payloads from the same values, one for the mini-program card and
            // one for the web link.
            val networkPicDialog = ShareSmallAndWebDialog(
                this, getProductShareData(
                    materialID,
                    tv_goodName.text.toString(), shareImg, sellerId, venuesId
                ),
                getProductShareEntity(
                    materialID,
                    tv_goodName.text.toString(), shareImg, sellerId, venuesId
                )
            )
            networkPicDialog.show()
        }
        ll_desc.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID", "e82d7a9d35524a869fbc56ebb593bfdf ")
            val intent = Intent(this, TrainingDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        //设置title
        scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY / 500 < 1) {
                iv_Back.setColorFilter(Color.WHITE)
                rl_title.alpha = abs(scrollY * 1f) / 500
            } else {
                iv_Back.setColorFilter(Color.BLACK)
                rl_title.alpha = 1f
            }
            // The sticky group-buy bar ll_zcBottom appears only once the top of ll_zhouchou has
            // scrolled to or above the screen's top edge while that section is visible; in every
            // other case the bar is hidden.
            ll_zhouchou.getLocationOnScreen(mLocationHide)
            if (mLocationHide[1] > 0 || ll_zhouchou.visibility != View.VISIBLE) {
                ll_zcBottom.visibility = View.GONE
            } else {
                ll_zcBottom.visibility = View.VISIBLE
            }

        })
        tv_timeDown.setTimeListener(object : CountDownView.TimeListenerInterface {
            // Copies each tick of the main countdown into the bottom bar's countdown text.
            override fun doTimeDown(time: String) {
                tv_timeDownBottom.text = time
            }
        })
    }

    /**
     * Fills the product-specific parts of the page from the detail response and creates the
     * purchase dialog. It relies on minPrice and productType having been set by getData before it
     * is called.
     */
    private fun initGoods(data: ProductDetailData) {
        // Fills the banner after a one-second delay. The video, if any, goes first and is followed
        // by the comma-separated image URLs; the boolean tells the banner that its first entry is
        // a video.
        top_banner.postDelayed({
            val urls = arrayListOf<String>()
            if (!data.video.isNullOrEmpty()) urls.add(data.video)
            if (!data.imgs.isNullOrEmpty()) {
                data.imgs.split(",").forEach {
                    urls.add(it)
                }
            }
            top_banner.setData(urls, !data.video.isNullOrEmpty())
            initBanner(data.cityTennisProductOrderSearchVos, productType)
        }, 1000)
        // Created with the current minPrice, so getData must set minPrice before it calls this
        // method.
        mBuyDialog = ProductDetailDialog(this, data, minPrice)
        mBuyDialog?.setClicklistener(object : ProductDetailDialog.ChooseListenerInterface {
            override fun doChoose(itemData: CityTennisProductItemSearchVo, num: String) {
                initUI(itemData, num)
            }

            // For a member product (type 2), a user whose platformMemberStatus is not 1 is always
            // sent to checkout with isVipPrice true. Other products pass the dialog's own choice
            // through.
            override fun doBuy(
                itemData: CityTennisProductItemSearchVo,
                num: String,
                isOriginal: Boolean
            ) {
                if (productType == 2 && data.platformMemberStatus != 1) {
                    toBuy(itemData, true, num, data.name, data.id)
                } else {
                    toBuy(itemData, isOriginal, num, data.name, data.id)

                }
            }

            override fun doViewPic(img: String) {
                val urls = arrayListOf<String>()
                urls.add(img)
                val intent = Intent(this@NewProductDetailActivity, PhotoViewActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("data", com.blankj.utilcode.util.GsonUtils.toJson(urls))
                startActivity(intent)
            }

        })
        // Type 1 hides the VIP entry. Type 2 shows it only when platformMemberStatus is 1. Type 3
        // is a group buy whose status 2 means it has ended.
        when (productType) {
            1 -> {
                ll_joinVip.visibility = View.GONE
                tv_commit.visibility = View.VISIBLE
            }
            2 -> {
                ll_joinVip.visibility =
                    if (data.platformMemberStatus == 1) View.VISIBLE
                    else View.GONE
                tv_commit.visibility = View.VISIBLE
            }
            3 -> {
                ll_joinVip.visibility = View.GONE
                if (data.status == 2) {
                    tv_commit.visibility = View.VISIBLE
                    // The text set here contains the ended marker that the tv_commit and
                    // tv_chooseName click handlers check.
                    tv_commit.background = getDrawable(R.drawable.shape_material_detail_vip_by_bg_gray)
                    tv_commit.text = "拼购已结束"
                } else {
                    ll_zcBottom1.visibility = View.VISIBLE
                    ll_zcBottom2.visibility = View.VISIBLE
                    if (data.cityTennisProductOrderSearchVos.isNotEmpty()) {
                        // The countdown is based on the first order's addTime. It starts only if
                        // it is not already running and time is left, and then the product list
                        // gets 96 dp of bottom padding to make room for the group-buy section.
                        val timeDown = getTimeDown(data.cityTennisProductOrderSearchVos[0].addTime)
                        if (!tv_timeDown.isRun && timeDown > 0) {
                            tv_timeDown.mTvCountDown
                                .setTextColor(
                                    Color.parseColor("#808080")
                                )
                            tv_timeDown.mTvCountDown
                                .setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            tv_timeDownFound.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                            tv_timeDown.startTime(timeDown)
                            rv_product.setPadding(0, 0, 0, SizeUtils.dp2px(96f))
                            ll_zhouchou.visibility = View.VISIBLE
                        }
                    }
                    // Fill rate shown as a whole-number percentage of totalNum over total, for
                    // example 15 of 20 gives "75%".
                    tv_hot.text = getNum(data.totalNum.toFloat(), data.total.toFloat()) + "%"
                    // Shows up to three buyer avatars, with the highest index in iv_head1 and
                    // index 0 in the last filled slot. For example, with two orders index 1 goes
                    // to iv_head1 and index 0 to iv_head2; orders after the third are not shown.
                    if (data.cityTennisProductOrderSearchVos.isNotEmpty()) {
                        if (data.cityTennisProductOrderSearchVos.size == 1) GlideUtils.setImgCricle(
                            this, data.cityTennisProductOrderSearchVos[0].userSimpleVo
                                .photo, iv_head1
                        )
                        if (data.cityTennisProductOrderSearchVos.size == 2) {
                            GlideUtils.setImgCricle(
                                this,
                                data.cityTennisProductOrderSearchVos[1].userSimpleVo.photo,
                                iv_head1,
                                50
                            )
                            GlideUtils.setImgCricle(
                                this,
                                data.cityTennisProductOrderSearchVos[0].userSimpleVo.photo,
                                iv_head2
                            )
                        }
                        if (data.cityTennisProductOrderSearchVos.size >= 3) {
                            GlideUtils.setImgCricle(
                                this,
                                data.cityTennisProductOrderSearchVos[2].userSimpleVo.photo,
                                iv_head1
                            )
                            GlideUtils.setImgCricle(
                                this,
                                data.cityTennisProductOrderSearchVos[1].userSimpleVo.photo,
                                iv_head2
                            )
                            GlideUtils.setImgCricle(
                                this,
                                data.cityTennisProductOrderSearchVos[0].userSimpleVo.photo,
                                iv_head3
                            )
                        }
                    }
                }

            }
        }

    }

    /**
     * Returns the seconds left in a three-day window that starts at addTime.
     * TimeUtils.string2Millis parses with the library's default date pattern. For example, an
     * order placed exactly 24 hours ago gives 172800 seconds; after three days the result is zero
     * or negative, which the caller checks.
     */
    private fun getTimeDown(addTime: String): Long {
        val endTime: Long = TimeUtils.string2Millis(addTime) + 3 * 24 * 60 * 60 * 1000 - TimeUtils.getNowMills()
        return endTime / 1000
    }

    /**
     * Records the chosen variant and redraws the price area for it. The common price views are
     * hidden first so that each product type turns on only its own set.
     */
    private fun initUI(data: CityTennisProductItemSearchVo, num: String) {
        mCurrentItem = data
        tv_price_tag.visibility = View.GONE
        tv_price.visibility = View.GONE
        tv_vip_price_tag.visibility = View.GONE
        tv_vip_price.visibility = View.GONE
        tv_vip_tag.visibility = View.GONE
        tv_zc_tag.visibility = View.GONE
        tv_chooseName.text = data.name + " * " + num
        when (productType) {
            1 -> {  //普通商品
                tv_price_tag.visibility = View.VISIBLE
                tv_price.visibility = View.VISIBLE
                tv_price.text = VerifyUtils.isIntNum(data.price)
            }
            2 -> {  //会员商品
                tv_price_tag.visibility = View.VISIBLE
                tv_price.visibility = View.VISIBLE

                tv_vip_price_tag.visibility = View.VISIBLE
                tv_vip_price.visibility = View.VISIBLE
                tv_vip_tag.visibility = View.VISIBLE
                tv_price.text = VerifyUtils.isIntNum(data.price)
                tv_vip_price.text = VerifyUtils.isIntNum(data.memberPrice)
                // The saving is computed with BigDecimal made from the doubles' decimal text,
                // which keeps float noise out of the label. For example, a price of 199.0 and a
                // member price of 159.0 give "40.0".
                tv_vip_info.text = "加入星火，购买单件立省" +
                        (BigDecimal.valueOf(data.price)
                            .subtract(BigDecimal.valueOf(data.memberPrice))).toString() + "元"
            }
            3 -> {  //众筹商品
                tv_zc_tag_org.visibility = View.VISIBLE
                tv_originalPriceTop.visibility = View.VISIBLE
                tv_zcOrgTag.visibility = View.VISIBLE
                tv_price_tag.visibility = View.VISIBLE
                tv_price.visibility = View.VISIBLE
                tv_zc_tag.visibility = View.VISIBLE


                tv_price.text = VerifyUtils.isIntNum(data.price)
                // For a group buy, memberPrice is shown as the original price and price as the
                // group-buy price.
                tv_originalPriceTop.text = VerifyUtils.isIntNum(data.memberPrice)

                tv_originalPrice.text = "¥" + VerifyUtils.isIntNum(data.memberPrice)
                tv_zcBottomPrice.text = "¥" + VerifyUtils.isIntNum(data.price)
            }
        }

    }

    /**
     * Shows the vertical order ticker only when there are orders; with an empty list the banner
     * keeps its layout visibility.
     */
    private fun initBanner(data: List<CityTennisProductOrderSearchVo>, type: Int) {
        if (data.isNotEmpty()) {
            val banner = banner2 as Banner<CityTennisProductOrderSearchVo, TopLineAdapter>
            banner.visibility = View.VISIBLE
            banner.setAdapter(TopLineAdapter(data, type, this))
            banner.setOrientation(Banner.VERTICAL)
        }
    }

    /**
     * Opens the order confirmation screen. The variant and both share payloads go as JSON, and
     * openPony is sent as the text "null" when the extra was missing.
     */
    private fun toBuy(
        data: CityTennisProductItemSearchVo, isVipPrice: Boolean, num: String, name: String,
        productId: String
    ) {
        val bundle = Bundle()
        bundle.putString("materialProductBean", GsonUtils.toJson(data))
        bundle.putBoolean("isVIPPrice", isVipPrice)
        bundle.putString("openPony", intent.extras?.getString("openPony").toString())
        bundle.putString("productName", name)
        bundle.putString("productNum", num)
        bundle.putString("productId", productId)
        bundle.putString(
            "shareData", GsonUtils.toJson(
                getProductShareData(
                    productId,
                    name, shareImg, sellerId, venuesId
                )
            )
        )
        bundle.putString(
            "shareEntity",
            GsonUtils.toJson(
                getProductShareEntity(
                    productId,
                    name, shareImg, sellerId, venuesId
                )
            )
        )
        if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
            bundle.putString(
                "venuesId", intent.extras?.getString("venuesId")
                    .toString()
            )
        }
        if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
            bundle.putString("sellerId", intent.extras?.getString("sellerId").toString())
        }
        val intent = Intent(this, ConfirmProductOrderActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    /**
     * Loads the product detail, sets the page's shared state and preselects a variant. The loading
     * indicator is dismissed 500 ms after the response so the views have time to fill.
     */
    fun getData() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = materialID
        params["accessToken"] = UserUtils.getToken(this)
        OkHttpUtils.doPost8555(
            "city-tennis-product!view", params,
            object : GsonObjectCallback<ProductDetailBean>() {

                override fun onUi(t: ProductDetailBean) {
                    if (t.code == "0") {
                        minPrice = getMinPrice(t.data.cityTennisProductItemSearchVos)
                        productType = t.data.type
                        tv_goodName.text = t.data.name
                        tv_gooddesc.text = t.data.description
                        shareImg = t.data.shareImg
                        initGoods(t.data)
                        for (item in t.data.cityTennisProductItemSearchVos) {
                            // Preselects the first active variant whose formatted price equals
                            // minPrice, with quantity "1". The early return skips the second
                            // delayed dismiss below, so the loading indicator is dismissed once on
                            // each path.
                            if (item.status != 0 && VerifyUtils.isIntNum(item.price) == minPrice) {
                                initUI(item, "1")
                                tv_goodName.postDelayed({
                                    dismissLoading()
                                }, 500)
                                return
                            }
                        }
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                    tv_goodName.postDelayed({
                        dismissLoading()
                    }, 500)
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("网络不给力")
                }

            })
    }

    /**
     * Finds the lowest price among variants whose status is not 0, using 0.0 to mean no value yet.
     * For example, active prices 120, 80 and 95 give 80, formatted through VerifyUtils.isIntNum;
     * an empty list gives "0.0".
     */
    private fun getMinPrice(cityTennisProductItemSearchVos: MutableList<CityTennisProductItemSearchVo>): String {
        if (cityTennisProductItemSearchVos.isEmpty()) return "0.0"
        var minPrice: Double = 0.0
        cityTennisProductItemSearchVos.forEach {
            if (it.status != 0) {
                if (minPrice != 0.0 && minPrice > it.price) {
                    minPrice = it.price
                }
                if (minPrice == 0.0) {
                    minPrice = it.price
                }
            }
        }
        return VerifyUtils.isIntNum(minPrice)
    }

    //商品分享数据
    private fun getProductShareData(
        prductId: String, name: String, img: String, shareUserId: String,
        shareVenuesId: String
    ): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        // The title prefix depends on the page's own venuesId and sellerId fields, not on the
        // parameters. A group buy (type 3) always uses its own title, which replaces the prefixed
        // one.
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            smallProgramBean.title = name
        } else {
            smallProgramBean.title = "有点特别 | $name"
        }
        if (productType == 3) {
            smallProgramBean.title = "特别定制，实惠拼购：$name"
        }
        // The mini-program path carries the product id along with the sharing user and venue ids,
        // so a page opened from the share can credit them.
        smallProgramBean.path =
            "/choiceness/pages/support-content/support-content?id=" + prductId + "&shareUserId=" + shareUserId + "&shareVenuesId=" + shareVenuesId
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.sample-site.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    private fun getProductShareEntity(
        prductId: String, name: String, img: String, shareUserId: String,
        shareVenuesId: String
    ): ShareEntity {
        val shareEntity = ShareEntity()
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            shareEntity.title = name
        } else {
            shareEntity.title = "有点特别 | $name"
        }
        if (productType == 3) {
            shareEntity.title = "特别定制，实惠拼购：$name"
        }
        // The web link is Api.shareHost followed by the product id and the same two share ids as
        // query parameters.
        shareEntity.webpageUrl =
            Api.shareHost + prductId + "?" + "shareUserId=" + shareUserId + "&shareVenuesId=" + shareVenuesId
        shareEntity.thumbData = img
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }


    /**
     * Catches links from the description page. "undefined:undefined" is dropped, an "imgimg" link
     * split on ":," opens its second part in the photo viewer, and any other URL is left to the
     * WebView.
     */
    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url == "undefined:undefined") {
                return true
            }
            val strArr = url.split(":,")
            Logger.e(GsonUtils.toJson(strArr))
            if (strArr[0] == "imgimg") {
                val img = strArr[1]
                val intent = Intent(this@NewProductDetailActivity, PhotoViewActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("data", GsonUtils.toJson(arrayListOf(img)))
                startActivity(intent)
                return true
            }
            return false
        }
    }

    /*********************************活动部分**********************************************/
    var mActivityAdapter = RecommendActivityAdapter(
        ArrayList(),
        R.layout.item_activity_detail
    )
    /**
     * 1-based page number sent as query.begin. It grows on each footer tap and falls back by one
     * when a request fails.
     */
    var mActivityPage = 1

    /**
     * Footer that loads the next page of activities when tapped. getAcitivityData removes it once
     * all rows are shown.
     */
    private fun moreActivityFootView(): View {

        val footView = LayoutInflater.from(this).inflate(R.layout.item_more_foot, null)
        footView.setOnClickListener {
            mActivityPage++
            getAcitivityData()
        }
        return footView
    }

    private fun initActivityList(list: List<ActivityRow>) {
        val rv_activity = this.rv_activity

        // A first page with exactly one row gets a new adapter with the single-item layout before
        // it is attached.
        if (list.size == 1 && mActivityPage == 1) {
            mActivityAdapter =
                RecommendActivityAdapter(
                    ArrayList(),
                    R.layout.item_activity_detail_one
                )
        }

        // Pages after the first only append rows to the adapter that is already attached, and
        // return before the setup below runs again.
        if (mActivityPage > 1) {
            mActivityAdapter.addData(list)
            return
        }
        rv_activity.layoutManager = LinearLayoutManager(rv_activity.context, RecyclerView.HORIZONTAL, false)
        rv_activity.adapter = mActivityAdapter
        mActivityAdapter.isShowPrice = true
        // The load-more footer is shown only on the general feed; the venue and seller feed
        // arrives in one response and gets no footer.
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            mActivityAdapter.setFooterView(moreActivityFootView())
        }
        mActivityAdapter.setList(list)

        mActivityAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("trainingID", mActivityAdapter.getItem(position).id)
            if (venuesId.isNotEmpty()) bundle.putString("venuesId", venuesId)
            if (sellerId.isNotEmpty()) bundle.putString("sellerId", sellerId)
            val intent = Intent(rv_activity.context, TrainingDetailActivity::class.java)
            intent.putExtras(bundle)
            rv_activity.context.startActivity(intent)
        }
    }


    /**
     * Asks the server for one page of activities using the query filters below.
     */
    private fun getAcitivityData() {
        val params = LinkedHashMap<String, String>()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["query.begin"] = mActivityPage.toString()

        params["query.state"] = "1"
        params["query.isShare"] = "0"
        params["query.saleChannelNot"] = "4"

        OkHttpUtils.doPost8555(
            "city-tennis-activity!search", params,
            object : GsonObjectCallback<ActivityBean>() {
                override fun onUi(result: ActivityBean) {
                    Logger.e(GsonUtils.toJson(result))
                    if (result.code == "0") {
                        if (result.data.rows.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else {
                            initActivityList(result.data.rows)
                        }
                        // Removes the footer once the adapter holds as many rows as the server's
                        // total.
                        if (result.data.total == mActivityAdapter.data.size) {
                            mActivityAdapter.removeAllFooterView()
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // Rolls the page back so that the next footer tap asks for the same page
                    // again.
                    if (mActivityPage > 1) mActivityPage--
                    ToastUtils.showShort("网络不给力")
                }
            })
    }

    //MARK:- 商品
    var mProductAdapter = RecommendProductAdapter(
        ArrayList(), R.layout.item_product_2
    )
    var mProductPage = 1

    private fun moreProductFootView(): View {

        val footView = LayoutInflater.from(this).inflate(R.layout.item_more_foot_product, null)
        footView.setOnClickListener {
            mProductPage++
            getProductData()
        }
        return footView
    }

    private fun initProductList(list: List<CommProductRow>) {
        val rv_product = this.rv_product


        // A first page with exactly one product uses the single-item layout.
        if (list.size == 1 && mProductPage == 1) {
            mProductAdapter =
                RecommendProductAdapter(ArrayList(), R.layout.item_product_3)
        }

        if (mProductPage > 1) {
            mProductAdapter.addData(list)
            return
        }
        rv_product.layoutManager = LinearLayoutManager(rv_product.context, RecyclerView.HORIZONTAL, false)
        rv_product.adapter = mProductAdapter
        mProductAdapter.isShowPrice = true
        if (venuesId.isEmpty() && sellerId.isEmpty()) {
            mProductAdapter.setFooterView(moreProductFootView())
        }
        mProductAdapter.setList(list)
        mProductAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Opens another instance of this screen for the tapped product and forwards the venue
            // and seller ids so its sharing and lists stay scoped.
            bundle.putString("materialID", mProductAdapter.getItem(position).id)
            bundle.putString("minPrice", mProductAdapter.getItem(position).price.toString())
            if (venuesId.isNotEmpty()) bundle.putString("venuesId", venuesId)
            if (sellerId.isNotEmpty()) bundle.putString("sellerId", sellerId)
            val intent = Intent(rv_product.context, NewProductDetailActivity::class.java)
            intent.putExtras(bundle)
            rv_product.context.startActivity(intent)
        }
    }


    /**
     * Loads one page of products with query.saleChannel 1. Empty pages, footer removal and
     * failures are handled the same way as for activities.
     */
    private fun getProductData() {
        val params = LinkedHashMap<String, String>()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["query.begin"] = mProductPage.toString()
        params["query.isShare"] = "0"
        params["query.saleChannel"] = "1"
        OkHttpUtils.doPost8555(
            "city-tennis-product!search",
            params, object : GsonObjectCallback<CommProductBean>(){
                override fun onUi(result: CommProductBean) {
                    Logger.e(GsonUtils.toJson(result))
                    if (result.code == "0") {
                        if (result.data.rows.isNullOrEmpty()) {

                            ToastUtils.showShort("没有更多数据了")
                        } else {
                            initProductList(result.data.rows)
                        }
                        if (result.data.total == mProductAdapter.data.size) {
                            mProductAdapter.removeAllFooterView()
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }

                }

                override fun onFailed(call: Call, e: IOException) {
                    if (mProductPage > 1) mProductPage--
                    ToastUtils.showShort("网络不给力")
                }
            })

    }

    /**
     * Used only when a venue or seller id is present. One response fills both lists, and each
     * header is shown only when its list is non-empty.
     */
    private fun getProductAndActivityData() {
        val params = LinkedHashMap<String, String>()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        if (venuesId.isNotEmpty()) {
            params["query.venuesId"] = venuesId
        }


        OkHttpUtils.doPost8555(
            "venues-share!view",
            params, object : GsonObjectCallback<ProductAndActivityBean>(){
                override fun onUi(result: ProductAndActivityBean) {
                    Logger.e(GsonUtils.toJson(result))
                    if (result.code == "0") {
                        if (!result.data.cityTennisActivitySearchVos.isNullOrEmpty()) {
                            tv_activity.visibility = View.VISIBLE
                            initActivityList(result.data.cityTennisActivitySearchVos)
                        }
                        if (!result.data.cityTennisProductSearchVos.isNullOrEmpty()) {
                            tv_product.visibility = View.VISIBLE
                            initProductList(result.data.cityTennisProductSearchVos)
                        }
                    } else {
                        ToastUtils.showShort(result.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                }
            })

    }

    /**
     * Formats num1 as a percentage of num2 with no fractional digits, using the default locale's
     * NumberFormat. For example, 1 and 3 give "33".
     */
    private fun getNum(num1: Float, num2: Float): String {
        val numberFormat = NumberFormat.getInstance()
        // 不保留小数
        numberFormat.maximumFractionDigits = 0

        val result = numberFormat.format(num1 / num2 * 100)
        Logger.e("num1和num2的百分比为:$result%")
        return result
    }

    /**
     * Layout whose views are reached through the kotlinx synthetic properties imported at the top.
     */
    override fun layoutId(): Int = R.layout.activity_new_product_detail
}
