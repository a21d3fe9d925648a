/*
 * Shows the cards that can be bought for one venue and lets the signed-in user pick one and go on
 * to pay for it. initData first checks that a login token exists. It then either builds a
 * single-card banner from a JSON card passed in the "Detatil" extra, or loads every card for the
 * venue through venues-card!search. Each time a card is brought into view, getCardDetailData
 * fetches venues-card!view and fills in the coefficients, time window and description. dataList,
 * mCurrentPosition, cardId and phone hold the shared state that the click handlers, the share
 * getters and buy read.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyCardBeanVenuesCardSearchVo
import com.zenvara.tennis.bean.PayCardBean
import com.zenvara.tennis.bean.PayCardDetailDean
import com.zenvara.tennis.bean.PayCardRow
import com.zenvara.tennis.coach.activity.banner.ImageAdapter
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.ui.activity.PayCardMoneyActivity
import com.syvolio.man.utils.VerifyUtils
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

/**
 * Screen that lists a venue's cards in a banner and hands the chosen card to PayCardMoneyActivity.
 */
class PayCardActivity : BaseActivity<HomeViewModel>() {
    /**
     * Banner page in view and index into dataList; it is only changed by onPageSelected, so it
     * stays 0 until the user swipes.
     */
    var mCurrentPosition = 0
    /**
     * Venue phone number taken from the last accepted detail response; the consult dialog shows
     * it, and it stays empty until a detail response arrives.
     */
    var phone = ""
    /**
     * Id of the card in view; it goes into the mini-program share path.
     */
    var cardId = ""
    /**
     * Rows shown by the banner, in display order; after a search response the card to show first
     * is moved to index 0.
     */
    val dataList = ArrayList<PayCardRow>()
    var shareImage =
        "http://cdn.courtside.example/Frba-ltPXEKpdbm881Z5ky4iOpuF"
    var shareName = ""

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Set false when initData sends the user to log in, so onRestart knows the screen has not
     * loaded yet.
     */
    private var isLogin = true
    /**
     * On coming back from the login screen, the activity closes if there is still no token;
     * otherwise it runs the load it skipped earlier.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin) {
            if (UserUtils.getToken(this).isNullOrEmpty()) {
                finish()
            } else {
                isLogin = true
                initData()
            }
        }
    }

    /**
     * Loads the screen's data, or leaves and opens the login screen (with "needBack") when no
     * token is stored.
     */
    override fun initData() {
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent =
                Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            isLogin = false
            return
        }
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("venuesName")
        findViewById<TextView>(R.id.tv_address).text = intent.getStringExtra("address")
        // A non-empty "Detatil" extra means a single known card: it is parsed, shown alone and its
        // detail fetched, and the bottom bar is hidden. Otherwise the whole card list for the
        // venue is requested.
        if (!intent.getStringExtra("Detatil").isNullOrEmpty()) {
            val bean = GsonUtils.fromJson(
                intent.getStringExtra("Detatil"),
                MyCardBeanVenuesCardSearchVo::class.java
            )
            // cardId is set before the request so that sharing works even before any detail
            // response.
            cardId = bean.id
            getCardDetailData(bean.id)
            dataList.add(
                PayCardRow(
                    bean.id,
                    bean.img,
                    bean.name,
                    bean.point,
                    bean.price,
                    bean.type,
                    bean.lowestDiscount
                )
            )
            val banner = findViewById<Banner<PayCardRow, ImageAdapter>>(R.id.banner)
            banner.setAdapter(ImageAdapter(dataList))
            banner.setBannerGalleryEffect(23, 15)
            // In single-card mode the ll_bottom bar is hidden.
            findViewById<LinearLayout>(R.id.ll_bottom).visibility = View.GONE
        } else {
            getCardData()
        }
    }

    /**
     * Wires the buttons; the share and buy handlers read the row at mCurrentPosition, so they need
     * dataList to be filled first.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_zixun).setOnClickListener {
            // Uses whatever phone the last detail response set, which may still be empty.
            PhoneCallDialog(this, phone).show()
        }
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            // The share models are built fresh on every click from the current card.
            ShareSmallAndWebDialog(this, shareData, shareWebData).show()
        }
        // Both the back arrow and the venue row simply close this screen.
        findViewById<LinearLayout>(R.id.ll_changGuan).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_venues).setOnClickListener {
            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            // Forwards this screen's venue "id" extra as "venueId" to the venue details screen.
            intent.putExtra("venueId", getIntent().getStringExtra("id"))
            intent.putExtra("OpenPony", getIntent().getStringExtra("OpenPony"))
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.card_xieyi).setOnClickListener {

            val intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "会员卡协议")
            intent.putExtra("right", "")
            intent.putExtra("url", "http://app-api.courtside.example/html/member/serviceAgreement.jsp")
            startActivity(intent)
        }
        // Buys the card in view. The name, the price after VerifyUtils.isIntNum, the id and the
        // image all come from dataList[mCurrentPosition].
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            buy(
                dataList[mCurrentPosition].name,
                VerifyUtils.isIntNum(dataList[mCurrentPosition].price),
                dataList[mCurrentPosition].id,
                dataList[mCurrentPosition].img
            )
        }
    }

    override fun layoutId(): Int = R.layout.activity_pay_card

    /**
     * Requests every card of the venue in this screen's "id" extra. On success it fills dataList,
     * moves the wanted card to the front, sets the price button, fetches that card's detail and
     * attaches the page listener.
     */
    fun getCardData() {
        showLoading()
        val params = java.util.HashMap<String, String?>()
        // The venue id is sent as "query.venuesId".
        params["query.venuesId"] = intent.getStringExtra("id")
        OkHttpUtils.doPost(
            "venues-card!search",
            params,
            object : GsonObjectCallback<PayCardBean>() {
                // Response handler for the card list; it hides the loader first, whatever the
                // outcome.
                override fun onUi(info: PayCardBean) {
                    info.let {
                        dismissLoading()
                        Logger.e(GsonUtils.toJson(it))
                        //在这里显示数据，那么就要初始化数据了
                        if (it.status == "1") {
                            val banner = findViewById<Banner<PayCardRow, ImageAdapter>>(R.id.banner)
                            // Rows are appended before the empty check, so an empty list returns
                            // without setting the banner adapter or the page listener.
                            dataList.addAll(it.data.rows)
                            if (it.data.rows.isEmpty()) return

                            //轮播的图片呀
                            //剔除一开始点击的对应的数据，因为就一个数据只是添加的时候放在第一个而已
                            if (intent.getStringExtra("cardId").isNullOrEmpty()) {
                                // This moves the tapped card to the front of the banner: the row
                                // at "index" is removed and the same row from the response is put
                                // at position 0. The indexes into dataList and rows only match
                                // while dataList was empty before addAll. An empty rows list has
                                // already returned above.
                                dataList.removeAt(intent.getIntExtra("index", 0))
                                for ((index, item) in it.data.rows.withIndex()) {

                                    if (intent.getIntExtra("index", 0) == index) {
                                        dataList.add(0, item)
                                        cardId = item.id
                                    }
                                }
                            } else {
                                // Position in the response of the row whose id equals the "cardId"
                                // extra. If several rows match, the last one wins. If none match,
                                // it stays 0 and row 0 is put back at the front unchanged.
                                // Example: rows with ids a, b, c and extra "c" give viewIndex 2,
                                // and dataList becomes c, a, b.
                                var viewIndex = 0
                                for ((index, item) in it.data.rows.withIndex()) {

                                    if (intent.getStringExtra("cardId") == item.id) {
                                        viewIndex = index
                                    }
                                }
                                dataList.removeAt(viewIndex)
                                for ((index, item) in it.data.rows.withIndex()) {

                                    if (viewIndex == index) {
                                        dataList.add(0, item)
                                        cardId = item.id
                                    }
                                }
                            }

                            //填充数据
                            findViewById<TextView>(R.id.tv_commit).text =
                                "¥" + VerifyUtils.isIntNum(dataList[0].price) + " 立即开卡"

                            // The detail for the front card is requested here because
                            // onPageSelected only runs when the page changes.
                            getCardDetailData(dataList[0].id)
                            banner.setAdapter(ImageAdapter(dataList))
                            banner.setBannerGalleryEffect(23, 15)
                            //修改金额
                            banner.addOnPageChangeListener(object : OnPageChangeListener {
                                override fun onPageScrolled(
                                    position: Int,
                                    positionOffset: Float,
                                    positionOffsetPixels: Int
                                ) {
                                }

                                // On each swipe: record the position, show that card's price on
                                // the button, fetch its detail and remember its id.
                                // mCurrentPosition is set before the fetch so the check in the
                                // detail handler compares against the new page.
                                override fun onPageSelected(position: Int) {
                                    mCurrentPosition = position
                                    findViewById<TextView>(R.id.tv_commit).text =
                                        "¥" + VerifyUtils.isIntNum(dataList[position].price) + " 立即开卡"
                                    getCardDetailData(dataList[position].id)
                                    cardId = dataList[position].id
                                }

                                override fun onPageScrollStateChanged(state: Int) {
                                }

                            })
                        } else {
                            // Any status other than "1" shows the generic poor-network toast.
                            ESToastUtil.showToast(this@PayCardActivity, "网络不给力")
                        }
                    }
                }

                // A transport failure hides the loader and shows the exception message as a toast.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    e!!.printStackTrace()
                    ESToastUtil.showToast(this@PayCardActivity, e.message)
                }

            })

    }

    /**
     * Fetches one card's detail through venues-card!view and renders it into the description views
     * according to the card's type.
     */
    fun getCardDetailData(ID: String) {
        showLoading()
        val params = java.util.HashMap<String, String>()
        params["id"] = ID
        OkHttpUtils.doPost(
            "venues-card!view",
            params,
            object : GsonObjectCallback<PayCardDetailDean>() {
                override fun onUi(info: PayCardDetailDean) {
                    info.let {
                        dismissLoading()
                        // Drops the response when the row at mCurrentPosition no longer has this
                        // id. This happens when the user swiped again before it arrived, or when
                        // no row exists at mCurrentPosition.
                        if (dataList.getOrNull(mCurrentPosition)?.id != ID) return
                        Logger.e(GsonUtils.toJson(it))
                        //在这里显示数据，那么就要初始化数据了
                        if (it.status == "1") {
                            // Saves the venue phone for the consult button.
                            phone = it.data.venuesSimpleVo.phone
                            var shiNei = ""
                            var dingPeng = ""
                            var Louci = ""
                            var Other = ""
                            // Builds the four price-coefficient parts: indoor, covered, outdoor
                            // and other. The exact string "10.0" shows as 1. Any other value is
                            // divided by 10, so "8.5" becomes 8.5*1000/10000 = 0.85. The fourth
                            // part carries no trailing comma.
                            if (it.data.discountA == "10.0") {
                                shiNei = "室内1,"
                            } else {
                                shiNei = "室内" + it.data.discountA.toFloat() * 1000 / 10000 + ","
                            }
                            if (it.data.discountB == "10.0") {
                                dingPeng = "顶棚1,"
                            } else {
                                dingPeng = "顶棚" + it.data.discountB.toFloat() * 1000 / 10000 + ","
                            }
                            if (it.data.discountC == "10.0") {
                                Louci = "露天1,"
                            } else {
                                Louci = "露天" + it.data.discountC.toFloat() * 1000 / 10000 + ","
                            }
                            if (it.data.discountD == "10.0") {
                                Other = "其他1"
                            } else {
                                Other = "其他" + it.data.discountD.toFloat() * 1000 / 10000
                            }
                            val tv_desc = findViewById<TextView>(R.id.tv_desc)
                            val tv_desc1 = findViewById<TextView>(R.id.tv_desc1)
                            val tv_desc2 = findViewById<TextView>(R.id.tv_desc2)
                            val tv_des2 = findViewById<TextView>(R.id.tv_des2)
                            val tv_desc3 = findViewById<TextView>(R.id.tv_desc3)
                            val tv_desc4 = findViewById<TextView>(R.id.tv_desc4)
                            val ll_shuoming = findViewById<LinearLayout>(R.id.ll_shuoming)
                            // The card type picks which description views are shown. Type 1 shows
                            // the coefficients with an all-hours window. Types 2 and 4 show the
                            // coefficients with a time window from startTime and endStartTime.
                            // Type 3 shows only the description text. Any other type leaves the
                            // views as they are.
                            when (it.data.type) {
                                1 -> {
                                    tv_desc4.visibility = View.GONE
                                    tv_desc2.visibility = View.VISIBLE
                                    tv_des2.visibility = View.VISIBLE
                                    tv_desc3.visibility = View.VISIBLE
                                    ll_shuoming.visibility = View.VISIBLE
                                    tv_desc1.text = "价格系数: $shiNei$dingPeng$Louci$Other"
                                    tv_desc2.text = "可用时段: 全时段有效"
                                    tv_desc3.text = it.data.desc
                                    // Removes one trailing comma from the coefficient line, if
                                    // there is one.
                                    if (tv_desc1.text.toString().last().toString() == ",") {
                                        tv_desc1.text = tv_desc1.text.toString().subSequence(
                                            0,
                                            tv_desc1.text.toString().length - 1
                                        )
                                    }
                                    tv_desc.visibility = View.VISIBLE
                                }
                                2 -> {
                                    tv_desc.visibility = View.VISIBLE
                                    tv_desc4.visibility = View.GONE
                                    tv_desc2.visibility = View.VISIBLE
                                    tv_des2.visibility = View.VISIBLE
                                    tv_desc3.visibility = View.VISIBLE
                                    ll_shuoming.visibility = View.VISIBLE
                                    tv_desc1.text = "价格系数: $shiNei$dingPeng$Louci$Other"
                                    // The time window takes characters 11–15 of startTime as the
                                    // start and getEndTime of endStartTime as the end, then adds
                                    // the weekday range. For example, characters "09:00", an end
                                    // hour of 21 and days 1 and 5 give "09:00-22:00 , 周一-周五".
                                    tv_desc2.text = "可用时段: " + it.data.startTime
                                        .subSequence(
                                            11,
                                            16
                                        ) + "-" + getEndTime(
                                        it.data.endStartTime
                                    ) + " , " + getWeek(
                                        it.data.startWeekDay
                                    ) + "-" + getWeek(it.data.endWeekDay)
                                    tv_desc3.text = it.data.desc
                                    if (tv_desc1.text.toString().last().toString() == ",") {
                                        tv_desc1.text = tv_desc1.text.toString().subSequence(
                                            0,
                                            tv_desc1.text.toString().length - 1
                                        )
                                    }
                                }
                                3 -> {
                                    tv_desc.visibility = View.GONE
                                    tv_desc1.text = it.data.desc
                                    tv_desc2.visibility = View.GONE
                                    tv_des2.visibility = View.GONE
                                    tv_desc3.visibility = View.GONE
                                    tv_desc4.visibility = View.GONE
                                    ll_shuoming.visibility = View.VISIBLE
                                }
                                // Type 4 shows tv_desc4 and the time window, but hides the
                                // separate description and the ll_shuoming block.
                                4 -> {
                                    tv_desc.visibility = View.VISIBLE
                                    tv_desc1.visibility = View.VISIBLE
                                    tv_desc1.text = "价格系数: $shiNei$dingPeng$Louci$Other"
                                    tv_desc2.text = "可用时段: " + it.data.startTime
                                        .subSequence(
                                            11,
                                            16
                                        ) + "-" + getEndTime(
                                        it.data.endStartTime
                                    ) + " , " + getWeek(
                                        it.data.startWeekDay
                                    ) + "-" + getWeek(it.data.endWeekDay)
                                    tv_desc3.text = it.data.desc
                                    if (tv_desc1.text.toString().last().toString() == ",") {
                                        tv_desc1.text = tv_desc1.text.toString().subSequence(
                                            0,
                                            tv_desc1.text.toString().length - 1
                                        )
                                    }
                                    tv_des2.visibility = View.GONE
                                    tv_desc2.visibility = View.VISIBLE
                                    tv_desc3.visibility = View.GONE
                                    ll_shuoming.visibility = View.GONE
                                    tv_desc4.visibility = View.VISIBLE
                                }
                            }

                        } else {
                            ESToastUtil.showToast(this@PayCardActivity, "网络不给力")
                        }
                    }
                }

                // Same failure handling as the list request: hide the loader and toast the
                // exception message.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    e!!.printStackTrace()
                    ESToastUtil.showToast(this@PayCardActivity, e.message)
                }

            })

    }

    /**
     * Turns the hour in characters 11–12 of time into the next whole hour. "09" gives "10:00".
     * "23" wraps to 0 and is shown as "24:00" so that a late window reads as ending at midnight.
     */
    private fun getEndTime(time: String): String {
        val hours =
            (time.subSequence(11, 13).toString().toInt() + 1) % 24
        return if (hours == 0) "24:00" else String.format(
            "%02d",
            hours
        ) + ":00"
    }

    /**
     * Opens PayCardMoneyActivity with the card fields, the venue id from this screen's "id" extra
     * and both share models as JSON, so the payment screen can share the same card.
     */
    fun buy(course: String, price: String, id: String, img: String) {
        val intent = Intent(this, PayCardMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("venueId", getIntent().getStringExtra("id")!!)
        bundle.putString("shareData", GsonUtils.toJson(shareData))
        bundle.putString("shareWebData", GsonUtils.toJson(shareWebData))
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Mini-program share model for the card in view. Its path carries cardId and the venue id, and
     * the title uses dataList[mCurrentPosition].name.
     */
    private val shareData: SmallProgramBean
        get() {
            val model = SmallProgramBean()
            model.setTitle("网球充值卡：\n" + dataList[mCurrentPosition].name)
            model.setPath("/venues/pages/value-cards/value-cards?id=" + cardId + "&vid=" + intent.getStringExtra("id"))
            model.setUserName("MINI_PROGRAM_USER_NAME")
            model.setWebpageUrl("http://www.courtside.example")
            model.setImgurl("http://cdn.courtside.example/FhbkfBjpAnhwNmZbyTDa192Sn8As")
            return model
        }
    /**
     * Web share model for the card in view. The title and the card name are URL-encoded into the
     * share link, and the id, price and venue id are added as plain query values.
     */
    private val shareWebData: ShareEntity
        get() {
            val shareEntity = ShareEntity()
            shareEntity.setTitle("网球充值卡：\n" + dataList[mCurrentPosition].name)
            shareEntity.setWebpageUrl(
                "http://app-api.courtside.example/html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(shareEntity.getTitle()) + "&productType=3" + "&id=" + dataList[mCurrentPosition].id + "&title=" + Uri.encode(dataList[mCurrentPosition].name) + "&price=" + dataList[mCurrentPosition].price + "&venuesid=" + intent.getStringExtra(
                    "id"
                )
            )
            shareEntity.setThumbData("http://cdn.courtside.example/FhbkfBjpAnhwNmZbyTDa192Sn8As")
            shareEntity.setShareType(3)
            shareEntity.setScene(1)
            return shareEntity
        }

    /**
     * Maps 1–7 to the weekday labels from Monday to Sunday; any other value gives an empty string.
     */
    fun getWeek(week: Int): String {
        return when (week) {
            1 -> "周一"
            2 -> "周二"
            3 -> "周三"
            4 -> "周四"
            5 -> "周五"
            6 -> "周六"
            7 -> "周日"
            else -> ""
        }
    }
}
