/*
 * Shows one product's detail page and sends the user on to ordering, VIP signup, sharing or
 * support calls. initData reads the ids from the launch intent and loads the description web page.
 * It then fills the two recommendation lists, hides them, or fills them from one venue-scoped
 * request. onResume asks the presenter for the product, and loadProductDetailSuccess passes it to
 * setData, which builds the bottom price bar by product type. The click handlers later read the
 * presenter's cached detail. venuesId and sellerId, filled in initData, decide share titles, list
 * paging and which ids are forwarded.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Typeface.BOLD
import android.graphics.Typeface.NORMAL
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendActivityAdapter
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.ActivityBean
import com.zenvara.tennis.bean.ActivityRow
import com.zenvara.tennis.bean.CommProductBean
import com.zenvara.tennis.bean.CommProductRow
import com.zenvara.tennis.bean.ProductAndActivityBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.ProductDetailContract
import com.syvolio.man.contract.presenter.ProductDetailPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.widget.TypeView

import java.io.IOException
import java.text.NumberFormat

import kotlinx.android.synthetic.main.activity_material_goods_detail.*

import okhttp3.Call

/**
 * View side of ProductDetailContract: the presenter is created in initView and reports back
 * through loadProductDetailSuccess and loadProductDetailFailed.
 */
class ProductDetailActivity : MBaseActivity<ProductDetailPresenterImp>(), ProductDetailContract.ProductDetailView {

    override fun getPageLayoutID(): Int = R.layout.activity_material_goods_detail

    // 场馆id
    var venuesId = ""
    // 卖家id
    var sellerId = ""
    // 物料id
    var materialID = ""

    /**
     * May be replaced in initActivityList by an adapter with the single-item layout when page 1
     * returns exactly one row, so read it through this field, not a saved copy.
     */
    var mActivityAdapter = RecommendActivityAdapter(ArrayList(), R.layout.item_activity_detail)
    /**
     * Page number sent as query.begin; the footer raises it by one, and a failed or rejected
     * request lowers it again, but never below 1.
     */
    var mActivityPage = 1

    var mProductAdapter = RecommendProductAdapter(ArrayList(), R.layout.item_product_2)
    /**
     * Same paging rule as mActivityPage, applied to the product list.
     */
    var mProductPage = 1

    override fun initView() {
        super.initView()
        presenter = ProductDetailPresenterImp(this)
        // Without a token the user is sent to the login screen with needBack set and this page is
        // finished, so later requests always have a token to send.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            startActivity(Intent(this, SinginPwActivity::class.java).also { it.putExtra("needBack", true) })
            finish()
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        tv_original_price.setOnClickListener {
            // setData puts this label on the button once a group buy has ended (type 3, status 2),
            // and the click then does nothing.
            if (tv_original_price.text == "拼购已结束")
                return@setOnClickListener
            toBuy(false)
        }

        // If platformMemberStatus is 1 the click opens the VIP introduction page; otherwise it
        // orders at the member price through toBuy(true).
        tv_vipPrice.setOnClickListener {
            presenter?.let { p ->
                p.getProductDetailData()?.let { productDetailData ->
                    if (productDetailData.platformMemberStatus == 1) {
                        val bundle = Bundle()
                        // Only non-empty ids are copied, and the seller id is passed to the VIP
                        // page under the key userId, not sellerId.
                        if (!getBundle()?.getString("venuesId").isNullOrEmpty())
                            bundle.putString("venuesId", getBundle()?.getString("venuesId"))
                        if (!getBundle()?.getString("sellerId").isNullOrEmpty())
                            bundle.putString("userId", getBundle()?.getString("sellerId"))
                        startNewActivity(VIPIntroductionActivity::class.java, bundle)
                    } else
                        toBuy(true)
                }
            }
        }

        // The whole buy area always orders at the regular price.
        rl_buy.setOnClickListener { toBuy(false) }

        // Does nothing until the presenter has a loaded detail; the dialog gets both the
        // mini-program data and the web share entity, built from the same id, name, image and ids.
        ll_share.setOnClickListener {
            presenter?.let { p ->
                p.getProductDetailData()?.let { productDetailData ->
                    ShareSmallAndWebDialog(
                        this,
                        getProductShareData(
                            productDetailData.id,
                            productDetailData.name,
                            productDetailData.shareImg,
                            sellerId, venuesId
                        ),
                        getProductShareEntity(
                            productDetailData.id,
                            productDetailData.name,
                            productDetailData.shareImg,
                            sellerId, venuesId
                        )
                    ).show()
                }
            }
        }

        // Both support entries open the same call dialog with the same fixed number.
        ll_support.setOnClickListener {
            PhoneCallDialog(
                this,
                "13800000000"
            ).show()
        }

        ll_coach_original_price.setOnClickListener {
            PhoneCallDialog(
                this,
                "13800000000"
            ).show()
        }


        // 教练
        tv_desc2.setOnClickListener {
            // setData sets this label only in the openPony case for users whose level is not above
            // 0; each branch opens the training page with its own fixed training id.
            if (tv_desc2.text == "征订权限") {
                val bundle = Bundle()
                bundle.putString(
                    "trainingID",
                    "e82d7a9d35524a869fbc56ebb593bfdf "
                )
                startNewActivity(TrainingDetailActivity::class.java, bundle)
            } else {
                val bundle = Bundle()
                bundle.putString(
                    "trainingID",
                    "06c42cba6bc9474c899f6da3b0b9395c "
                )
                startNewActivity(TrainingDetailActivity::class.java, bundle)
            }
        }


    }

    /**
     * 求百分比
     *
     * num1:分子
     * num2:分母
     */
    private fun getNum(num1: Float, num2: Float): String {
        // With no decimals kept, the default-locale format rounds the ratio to a whole number, for
        // example 37 of 50 gives "74".
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0//设置需要保留的小数位数
        val result = numberFormat.format(num1 / num2 * 100)
        // The caller adds the percent sign itself, so the result is only the number text.
        Logger.e("num1和num2的百分比为:$result%")
        return result
    }

    // isVIPPrice 是否vip价格
    private fun toBuy(isVIPPrice: Boolean) {
        // Orders only once the presenter holds the detail; the whole product bean is passed as a
        // Serializable, so the order page needs no second load.
        presenter?.getProductDetailData()?.let {
            val bundle = Bundle()
            bundle.putSerializable("materialProductBean", it)
            bundle.putBoolean("isVIPPrice", isVIPPrice)
            // When the extra is missing, toString on null stores the text "null", the same value
            // that initData and setData compare against.
            bundle.putString("openPony", intent.extras?.getString("openPony").toString())
            bundle.putString("type", intent.extras?.getString("type").toString())
            // The share data goes along as JSON, built by the same helpers as the share button, so
            // the order page can share with identical titles and ids.
            bundle.putString(
                "shareData", GsonUtils.toJson(
                    getProductShareData(
                        it.id,
                        it.name,
                        it.shareImg,
                        sellerId, venuesId
                    )
                )
            )
            bundle.putString(
                "shareEntity",
                GsonUtils.toJson(getProductShareEntity(it.id, it.name, it.shareImg, sellerId, venuesId))
            )

            // Ids are copied straight from the intent and only when present, so an absent id is
            // left out rather than sent as empty.
            if (!intent.extras?.getString("venuesId").isNullOrEmpty())
                bundle.putString("venuesId", intent.extras?.getString("venuesId").toString())
            if (!intent.extras?.getString("sellerId").isNullOrEmpty())
                bundle.putString("sellerId", intent.extras?.getString("sellerId").toString())
            startNewActivity(ConfirmMaterialOrderActivity::class.java, bundle)
        }

    }

    //分享小程序
    private fun getProductShareData(
        id: String,
        name: String,
        imgurl: String,
        shareUserId: String,
        shareVenuesId: String
    ): SmallProgramBean {
        // The title is the plain name when neither venue nor seller id is set, and is prefixed
        // when either is set; a type 3 product then overrides both, for example seller "u1", type
        // 3 and name "Bag" gives the group-buy title.
        val smallProgramBean =
            SmallProgramBean()
        //        标题
        if (venuesId.length == 0 && sellerId.length == 0)
            smallProgramBean.title =
                name
        else
            smallProgramBean.title =
                "有点特别 | $name"
        // Reads the presenter's cached detail, so the type check only applies once the detail has
        // loaded, which every caller here already requires.
        if (presenter?.getProductDetailData()?.type == 3)
            smallProgramBean.title =
                "因为特别，所以拼购：$name"
        //        小程序页面路径
        smallProgramBean.path =
            "/choiceness/pages/support-content/support-content?id=$id&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        //        小程序用户名
        smallProgramBean.userName =
            "YOUR_MINI_PROGRAM_USERNAME"
        //        网页
        smallProgramBean.webpageUrl =
            "http://www.sharepage.example"
        //        图片
        smallProgramBean.imgurl =
            imgurl
        return smallProgramBean
    }

    //分享公众号
    private fun getProductShareEntity(
        id: String,
        name: String,
        imgurl: String,
        shareUserId: String,
        shareVenuesId: String
    ): ShareEntity {
        // Uses the same title rule as getProductShareData, but links to a web page under
        // Api.shareHost with the same id and query pair.
        val shareEntity = ShareEntity()
//        标题
        if (venuesId.length == 0 && sellerId.length == 0)
            shareEntity.title =
                name
        else
            shareEntity.title =
                "有点特别 | $name"
        if (presenter?.getProductDetailData()?.type == 3)
            shareEntity.title =
                "因为特别，所以拼购：$name"
        //网页地址
        shareEntity.webpageUrl =
            Api.shareHost + id + "?shareUserId=" + shareUserId + "&shareVenuesId=" + shareVenuesId
        //                图片
        shareEntity.thumbData =
            imgurl
        // shareType and scene are fixed values set on every share built here.
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    override fun initData() {
        super.initData()

        // The id comes from the screen bundle and is used for both the web description and every
        // detail load in onResume.
        materialID = getBundle()?.getString("materialID", "").toString()
        // Empty or missing extras leave the fields as empty strings, which the rest of the class
        // reads as no venue or seller.
        if (!intent.extras?.getString("venuesId").isNullOrEmpty())
            venuesId = intent.extras?.getString("venuesId").toString()
        if (!intent.extras?.getString("sellerId").isNullOrEmpty())
            sellerId = intent.extras?.getString("sellerId").toString()

        // Clearing the web view to a blank page first means no earlier content stays visible while
        // the description loads.
        webView.loadUrl("about:blank")
        // 加载网页
        webView.loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" + materialID + "&type=4")

        // toString turns a missing extra into "null", so this branch runs only when openPony was
        // passed; the recommendation sections are then hidden and nothing is fetched.
        if (intent.extras?.getString("openPony").toString() != "null") {
            tv_activity.visibility = View.GONE
            tv_product.visibility = View.GONE
            rv_activity.visibility = View.GONE
            rv_product.visibility = View.GONE
        } else {
            // With no venue or seller both lists load through the paged platform searches;
            // otherwise one venue request fills both, and the headers stay hidden until it returns
            // rows.
            if (venuesId.length == 0 && sellerId.length == 0) {
                getAcitivityData()
                getProductData()
            } else {
                tv_activity.visibility = View.GONE
                tv_product.visibility = View.GONE
                getProductAndActivityData()
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // The detail reloads on every resume, so setData runs again after returning from other
        // screens and must be safe to repeat.
        showLoading(getString(R.string.loading))
        presenter?.loadProductDetail(materialID)
    }

    private fun setData(materialBean: ProductBean) {

        // In openPony mode the normal bar is hidden: users with level above 0 see the buy bar, and
        // everyone else sees the bar with the permission button.
        if (intent.extras?.getString("openPony").toString() != "null") {
            cl_bottom.visibility = View.GONE
            var user = UserUtils.getUser(this)
            // getUser may return null, and that case is treated like level 0.
            if (user != null && user.level > 0) {
                tv_desc_buy.text = "内部征订商品"
                cl_coach_bottom_buy.visibility = View.VISIBLE
            } else {
                tv_desc.text = "内部征订商品"
                tv_desc2.text = "征订权限"
                cl_coach_bottom.visibility = View.VISIBLE
            }
        } else {
            cl_coach_bottom.visibility = View.GONE
            cl_bottom.visibility = View.VISIBLE
        }
        //type 3：拼购
        if (materialBean.type == 1) {
            // Type 1 shows a single button with the price and buy label and hides the VIP button.
            tv_coach_original_price_buy.text = "¥" + materialBean.price.toString()
            tv_vipPrice.visibility = View.GONE
            tv_original_price.setBackgroundResource(R.drawable.shape_material_detail_vip_by_bg_blue)

            var str = "¥" + materialBean.price.toString() + "  立即购买"
            val sp4 = SpannableString(str)
            // Bold starts at index 1, so the currency sign keeps the normal weight and everything
            // after it is bold.
            sp4.setSpan(StyleSpan(BOLD), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tv_original_price.text = sp4
        } else if (materialBean.type == 2) {
            tv_coach_original_price_buy.text = "¥" + materialBean.price.toString()
            // Status 1 shows both buttons: the regular price on the left and the member price on
            // the VIP button, whose click then opens the VIP introduction.
            if (materialBean.platformMemberStatus == 1) {
                var str =
                    "¥" + materialBean.price.toString() + "\n" + resources.getString(R.string.original_price)
                val sp4 =
                    SpannableString(str)
                // The first span covers the sign plus the price, for example "¥99" gives indices 0
                // to 3 at 13sp, and the label after the line break is drawn at 11sp.
                sp4.setSpan(AbsoluteSizeSpan(13, true), 0, materialBean.price.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                sp4.setSpan(AbsoluteSizeSpan(11, true), materialBean.price.length + 1, str.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_original_price.text = sp4

                var vipPriceText =
                    "¥" + materialBean.memberPrice + "\n" + resources.getString(R.string.string_vip_price)
                var vipPriceSpan =
                    SpannableString(vipPriceText)
                // Same split for the member price: its length plus one for the currency sign marks
                // where the smaller label starts.
                vipPriceSpan.setSpan(AbsoluteSizeSpan(13, true), 0, materialBean.memberPrice.length + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                vipPriceSpan.setSpan(AbsoluteSizeSpan(11, true), materialBean.memberPrice.length + 1, vipPriceText.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                vipPriceSpan.setSpan(StyleSpan(NORMAL), 1, vipPriceText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vipPrice.text = vipPriceSpan

                tv_original_price.visibility = View.VISIBLE
                tv_vipPrice.background =
                    resources.getDrawable(R.drawable.shape_material_detail_vip_right_by_bg_blue)
            } else {
                // Other statuses hide the regular-price button, so the VIP button reads as buy now
                // and orders at the member price, while the prices appear in separate views.
                tv_original_price.visibility = View.GONE
                tv_orPriceLine.visibility = View.VISIBLE

                tv_vipPrice.background =
                    resources.getDrawable(R.drawable.shape_material_detail_vip_by_bg_blue)
                var str =
                    "¥" + materialBean.memberPrice
                val sp4 =
                    SpannableString(str)
                // For "¥59" the sign is 14sp, and "59" is 20sp and bold.
                sp4.setSpan(AbsoluteSizeSpan(14, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                sp4.setSpan(AbsoluteSizeSpan(20, true), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                sp4.setSpan(StyleSpan(BOLD), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_vipPrice.text = "立即购买"
                tv_mePrice.text = sp4

                str = "¥" + materialBean.price
                val sp5 =
                    SpannableString(str)
                // The regular price is drawn smaller, an 8sp sign and a 14sp number, and the same
                // span goes into both tv_orPrice and tv_orPriceLine.
                sp5.setSpan(
                    AbsoluteSizeSpan((8), true),
                    0,
                    1,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )//绝对字体大小
                sp5.setSpan(
                    AbsoluteSizeSpan((14), true),
                    1,
                    str.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )//绝对字体大小
                sp5.setSpan(StyleSpan(BOLD), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_orPrice.text = sp5
                tv_orPriceLine.text = sp5

            }
        } else if (materialBean.type == 3) {
            // Type 3 (group buy) starts like type 1 with one price button, then status decides
            // whether it stays active.
            tv_coach_original_price_buy.text = "¥" + materialBean.price.toString()
            tv_vipPrice.visibility = View.GONE
            tv_original_price.background =
                resources.getDrawable(R.drawable.shape_material_detail_vip_by_bg_blue)
            var str = "¥" + materialBean.price.toString() + "  立即购买"
            val sp4 =
                SpannableString(str)
            sp4.setSpan(StyleSpan(BOLD), 1, str.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            tv_original_price.text = sp4

            // An ended group buy greys the button and swaps in the label that the click handler
            // checks to ignore taps.
            if (materialBean.status == 2) {// 状态 2：拼购已结束
                tv_original_price.background =
                    resources.getDrawable(R.drawable.shape_material_detail_vip_by_bg_gray)
                tv_original_price.text = "拼购已结束"
            } else {
                // setData repeats on every resume, so the countdown starts only when it is not
                // already running and does not restart.
                if (!tv_timeDown.isRun) {
                    ll_zhongChou.visibility = View.VISIBLE
                    tv_timeDown.startTime(materialBean.countdownTimes)
                }
                // Order records are handed on only when the list is non-empty.
                if (materialBean.cityTennisProductOrderSearchVos.size > 0)
                    initBanner(materialBean.cityTennisProductOrderSearchVos)
                // Shows totalNum as a share of total, for example 30 of 40 shows "75%".
                tv_hot.text = getNum(materialBean.totalNum.toFloat(), materialBean.total.toFloat()) + "%"
            }
        }

        // The action buttons appear only after a detail has been applied.
        ll_btn.visibility = View.VISIBLE

    }


    override fun loadProductDetailSuccess(materialBean: ProductBean) {
        setData(materialBean)
    }

    /**
     * A failed load only shows the message, so the bottom bar stays hidden until a later resume
     * succeeds.
     */
    override fun loadProductDetailFailed(msg: String) {
        ToastUtils.showShort(msg)
    }

    // 查看更多
    private fun moreActivityFootView(): View {
        // Footer of the platform activity list; each tap requests the next page, which
        // getAcitivityData appends through initActivityList.
        val v = LayoutInflater.from(this).inflate(R.layout.item_more_foot, null)
        v.setOnClickListener {
            mActivityPage += 1
            getAcitivityData()
        }
        return v
    }

    private fun initActivityList(datas: List<ActivityRow>) {
        // The loading indicator shown here is hidden by the hideLoading call that the request
        // callbacks make after this method returns.
        showLoading()
        val rv_activity = findViewById<RecyclerView>(R.id.rv_activity)
        // Exactly one row on the first page switches to the single-item layout, before the adapter
        // is bound below.
        if (datas.size == 1 && mActivityPage == 1)
            mActivityAdapter =
                    RecommendActivityAdapter(ArrayList(), R.layout.item_activity_detail_one)
        // Later pages are only appended; setup of the layout manager, footer, data and click
        // handler happens only on page 1.
        if (mActivityPage > 1) {
            mActivityAdapter.addData(datas)
        } else {
            rv_activity.layoutManager = LinearLayoutManager(
                rv_activity.context, LinearLayoutManager.HORIZONTAL, false
            )
            rv_activity.adapter = mActivityAdapter
            mActivityAdapter.isShowPrice = true
            // The footer, and with it paging, exists only without venue or seller ids; the venue
            // request never adds it, so its list stays on page 1.
            if (venuesId.length == 0 && sellerId.length == 0)
                mActivityAdapter.setFooterView(moreActivityFootView(), orientation = LinearLayout.HORIZONTAL)
            mActivityAdapter.setList(datas)

            // Each tap opens the training page for that row and forwards the venue and seller ids
            // only when they are non-empty.
            mActivityAdapter.setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putString(
                    "trainingID",
                    mActivityAdapter.getItem(position).id
                )
                if (venuesId.length > 0)
                    bundle.putString("venuesId", venuesId)
                if (sellerId.length > 0)
                    bundle.putString("sellerId", sellerId)
                rv_activity.context.startActivity(Intent(rv_activity.context, TrainingDetailActivity::class.java).also {
                    it.putExtras(bundle)
                })
            }
        }
    }

    private fun getAcitivityData() {
        val hashMap: MutableMap<String, String> = LinkedHashMap()
        hashMap["accessToken"] = UserUtils.getToken(this)
        // query.begin carries the page number; the other query values are fixed filters sent on
        // every page.
        hashMap["query.begin"] = mActivityPage.toString()
        hashMap["query.state"] = "1"
        hashMap["query.isShare"] = "0"
        hashMap["query.saleChannelNot"] = "4"
        OkHttpUtils.doPost8555(
            "city-tennis-activity!search",
            hashMap as Map<String, String>,
            object : GsonObjectCallback<ActivityBean>() {
                override fun onUi(data: ActivityBean) {
                    Logger.e(GsonUtils.toJson(data))
                    if (data.code == "0") {
                        // An empty page shows a no-more-data toast, leaves the list as it is and
                        // keeps the page counter raised.
                        if (data.data.rows.isNullOrEmpty()) {
                            ToastUtils.showShort("没有更多数据了")
                        } else
                            initActivityList(data.data.rows)

                        // Once the adapter holds as many rows as the reported total, the footer is
                        // removed and no further pages can be requested.
                        if (data.data.total == mActivityAdapter.data.size) {
                            mActivityAdapter.removeAllFooterView()
                        }
                    } else {
                        // A rejected request moves the counter back so the next footer tap asks
                        // for the same page again.
                        if (mActivityPage > 1) mActivityPage -= 1
                        ToastUtils.showShort(data.msg)
                    }
                    hideLoading()
                }

                // Network failures roll the page back the same way but show no message.
                override fun onFailed(call: Call, e: IOException) {
                    if (mActivityPage > 1) mActivityPage -= 1
                    hideLoading()
                }
            })
    }

    // 查看更多
    private fun moreProductFootView(): View {
        // Product counterpart of moreActivityFootView, using its own footer layout and page
        // counter.
        val v = LayoutInflater.from(this).inflate(R.layout.item_more_foot_product, null)
        v.setOnClickListener {
            mProductPage += 1
            getProductData()
        }
        return v
    }

    private fun initProductList(datas: List<CommProductRow>) {
        val rv_product = findViewById<RecyclerView>(R.id.rv_product)
        // Same single-row switch as the activity list, here to the item_product_3 layout.
        if (datas.size == 1 && mProductPage == 1)
            mProductAdapter = RecommendProductAdapter(ArrayList(), R.layout.item_product_3)
        if (mProductPage > 1) {
            mProductAdapter.addData(datas)
        } else {
            rv_product.layoutManager = LinearLayoutManager(
                rv_product.context, LinearLayoutManager.HORIZONTAL, false
            )
            rv_product.adapter = mProductAdapter
            mProductAdapter.isShowPrice = true
            if (venuesId.length == 0 && sellerId.length == 0)
                mProductAdapter.setFooterView(moreProductFootView(), orientation = LinearLayout.HORIZONTAL)
            mProductAdapter.setList(datas)

            // Opens the newer product detail screen, not this class, with the row's id, its price
            // as minPrice, and the non-empty venue and seller ids.
            mProductAdapter.setOnItemClickListener { _, _, position ->
                val bundle = Bundle()
                bundle.putString(
                    "materialID",
                    mProductAdapter.getItem(position).id
                )
                if (venuesId.length > 0)
                    bundle.putString("venuesId", venuesId)
                if (sellerId.length > 0)
                    bundle.putString("sellerId", sellerId)
                bundle.putString("minPrice", mProductAdapter.getItem(position).price.toString())
                rv_product.context.startActivity(Intent(rv_product.context, NewProductDetailActivity::class.java).also {
                    it.putExtras(bundle)
                })
            }
        }
    }

    // 获取商品列表
    private fun getProductData() {
        // Unlike getAcitivityData, this shows loading itself before the request; both callbacks
        // hide it.
        showLoading()
        val hashMap: MutableMap<String, String> = LinkedHashMap()
        hashMap["accessToken"] = UserUtils.getToken(this)
        // The paging rules match getAcitivityData: begin is the page number, and the counter is
        // rolled back on a rejected or failed request.
        hashMap["query.begin"] = mProductPage.toString()
        hashMap["query.isShare"] = "0"
        hashMap["query.saleChannel"] = "1"
        OkHttpUtils.doPost8555("city-tennis-product!search", hashMap as Map<String, String>, object : GsonObjectCallback<CommProductBean>() {
            override fun onUi(data: CommProductBean) {
                Logger.e(GsonUtils.toJson(data))
                if (data.code == "0") {
                    if (data.data.rows.isNullOrEmpty()) {
                        ToastUtils.showShort("没有更多数据了")
                    } else
                        initProductList(data.data.rows)

                    // The footer is removed when the loaded count reaches the reported total, for
                    // example a total of 12 after pages of 10 and 2.
                    if (data.data.total == mProductAdapter.data.size) {
                        mProductAdapter.removeAllFooterView()
                    }
                } else {
                    if (mProductPage > 1) mProductPage -= 1
                    ToastUtils.showShort(data.msg)
                }
                hideLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                if (mProductPage > 1) mProductPage -= 1
                hideLoading()
            }
        })
    }

    /**
     * 获取该场馆下的 商品和活动列表
     */
    private fun getProductAndActivityData() {
        // One request returns both the activity and product lists for the venue, so neither list
        // pages and neither gets a footer.
        showLoading()
        val hashMap: MutableMap<String, String> = LinkedHashMap()
        hashMap["accessToken"] = UserUtils.getToken(this)
        // Without a venue id the request goes out with only the token.
        if (venuesId.length > 0)
            hashMap["query.venuesId"] = venuesId
        OkHttpUtils.doPost8555(
            "venues-share!view",
            hashMap as Map<String, String>,
            object : GsonObjectCallback<ProductAndActivityBean>() {
                override fun onUi(data: ProductAndActivityBean) {
                    Logger.e(GsonUtils.toJson(data))
                    if (data.code == "0") {
                        // An empty or missing list leaves its header hidden, since initData hid
                        // both headers before this call.
                        if (data.data.cityTennisActivitySearchVos.isNullOrEmpty())
                        else {
                            // The header is shown only when the list has rows, and then the shared
                            // list setup binds them at page 1.
                            findViewById<TypeView>(R.id.tv_activity).visibility = View.VISIBLE
                            initActivityList(data.data.cityTennisActivitySearchVos)
                        }

                        if (data.data.cityTennisProductSearchVos.isNullOrEmpty())
                        else {
                            findViewById<TypeView>(R.id.tv_product).visibility = View.VISIBLE
                            initProductList(data.data.cityTennisProductSearchVos)
                        }


                    } else {
                        // Rejected responses show the server message, and both paths end by hiding
                        // the loading indicator.
                        ToastUtils.showShort(data.msg)
                    }
                    hideLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    hideLoading()
                }
            })
    }

    // 轮播图
    private fun initBanner(cityTennisProductOrderSearchVos: List<ProductBean.CityTennisProductOrderSearchVos>) {

    }


}
