/*
 * Shows one class offering: it checks for a login token, fetches the offering by the extras
 * "venueId" and "id", and fills the header, a list of venue options and a WebView with the chosen
 * option's content page. Picking an option in the list updates the shared fields (price, payid,
 * shareName) that the order button and both share payloads read. If no token exists, initData
 * sends the user to sign-in and sets isLogin to false, so that onRestart can reload the screen or
 * close it. The offering's first option is preselected after loading, so the order button works
 * without a tap.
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

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.DragonBallDetailAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.IncubationData
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.ui.activity.PayMoneyActivity
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_dragon_ball.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class DragonBallActivity : BaseActivity<HomeViewModel>() {
    /**
     * Venue phone taken from the getInfo response and used by the consult dialog; it stays empty
     * until that response arrives.
     */
    var phone = ""
    /**
     * Created empty and filled by setList in getInfo; each item's checked flag marks the selected
     * option (1) or not (0).
     */
    private val mDragonBallAdapter: DragonBallDetailAdapter by lazy {
        DragonBallDetailAdapter(arrayListOf())
    }
    /**
     * Becomes false only when initData sends the user to sign-in; onRestart acts only in that
     * state.
     */
    private var isLogin = true

    /**
     * On return from the sign-in screen, a token now present means the data is loaded again; no
     * token means the screen closes instead of staying empty.
     */
    override fun onRestart() {
        super.onRestart()
        if (!isLogin) {
            val token = UserUtils.getToken(this)
            if (!token.isNullOrEmpty()) {
                isLogin = true
                initData()
            } else {
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height pushes the toolbar's contents below the
        // status bar.
        ll_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        tv_title.text = "活动"
        rv_detail.layoutManager = LinearLayoutManager(rv_detail.context)
        rv_detail.adapter = mDragonBallAdapter
        rv_detail.addItemDecoration(
            ItemDecorationPowerful(
                RecyclerView.VERTICAL,
                Color.parseColor("#EEEEEE"),
                UIUtil.dip2px(this, 0.5)
            )
        )
        mweb_view.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        val saferWebSettings = mweb_view.settings
        saferWebSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        mweb_view.settings.javaScriptEnabled = true //支持js脚本
        // Link taps go through MWebClient, so image links open the native viewer instead of
        // navigating inside the page.
        mweb_view.webViewClient = MWebClient()
    }

    // Page links of the form "imgimg:,<url>" open the image in the photo viewer
    inner class MWebClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView, url: String
        ): Boolean {
            // This placeholder URL is consumed by returning true, so the WebView does not try to
            // load it.
            if (url == "undefined:undefined") {
                return true
            }
            // For example, "imgimg:,pic.png" splits into ["imgimg", "pic.png"]; only the first
            // part is checked as the marker.
            val pram = url.split(":,")
            Logger.e(GsonUtils.toJson(pram))
            if (pram[0] == "imgimg") {
                val list = arrayListOf<String>()
                list.add(pram[1])
                val intent = Intent(this@DragonBallActivity, PhotoViewActivity::class.java)
                // The viewer receives a one-element JSON array of URLs and opens it at index 0.
                intent.putExtra("position", 0)
                intent.putExtra("data", GsonUtils.toJson(list))
                this@DragonBallActivity.startActivity(intent)
                return true
            }
            // Any other URL returns false, so the WebView loads it itself.
            return false
        }
    }

    override fun initData() {
        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            // Marks the redirect so onRestart knows to re-check the token after sign-in.
            isLogin = false
            return
        }
        val venuesIdBean = intent.getStringExtra("venueId")
        getInfo(venuesIdBean!!.toString())
        // Clears the WebView until getInfo's response loads the first option's page.
        mweb_view.loadUrl("about:blank");
        val stringExtra0 = intent.getStringExtra("OpenPony")!!
        // The tag stays hidden unless the "OpenPony" extra is exactly "3".
        if (stringExtra0 == "3") {
            tv_tag_jidi.visibility = View.VISIBLE
        }
    }

    override fun initListener() {
        ivBack.setOnClickListener {
            finish()
        }
        // Resets every item to 0 and sets only the tapped one to 1, so one option shows as
        // selected; then loads its page and updates the fields read by the order button and the
        // share builders.
        mDragonBallAdapter.setOnItemClickListener { adapter, view, position ->
            for (item in mDragonBallAdapter.data) item.checked = 0
            mDragonBallAdapter.data[position].checked = 1
            mDragonBallAdapter.notifyDataSetChanged()
            mweb_view.loadUrl(
                TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" +
                        mDragonBallAdapter.data[position].id + "&type=2"
            )
            price = mDragonBallAdapter.data[position].price
            payid = mDragonBallAdapter.data[position].id
            tv_commit.text = "\u00a5" + mDragonBallAdapter.data[position].price + "  提交订单"
            shareName = mDragonBallAdapter.data[position].address
        }
        tv_commit.setOnClickListener {
            // Passes the current field values; these are empty strings until getInfo succeeds.
            buy(course, price, payid, img)
        }
        tv_zixun.setOnClickListener {
            PhoneCallDialog(this, phone)
                .show()
        }
        tv_share.setOnClickListener {
            ShareSmallAndWebDialog(this, getShareData(), getShareEntity())
                .show()
        }
        ll_back.setOnClickListener {
            finish()
        }
        tv_venues.setOnClickListener {
            // The local intent shadows the activity's property, so the incoming extras are read
            // through getIntent().
            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            val stringExtra = getIntent().getStringExtra("venueId")
            intent.putExtra("venueId", stringExtra)
            intent.putExtra(
                "OpenPony",
                getIntent().getStringExtra("OpenPony")
            )
            startActivity(intent)
        }
        scroll_view.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY >= (ScreenUtils.getScreenWidth() -
                        ll_top.height)
            ) {
                ivBack.setColorFilter(Color.BLACK)
                ll_top.setBackgroundColor(Color.WHITE)
                tv_title.setTextColor(Color.BLACK)
            } else {
                ivBack.setColorFilter(Color.WHITE)
                // Color 0 is fully transparent, which hides the title and the toolbar background
                // above the threshold.
                tv_title.setTextColor(0)
                ll_top.setBackgroundColor(0)
            }
        })
    }

    /**
     * Address of the selected option; used as the second half of both share titles.
     */
    var shareName = ""

    private fun getShareData(): SmallProgramBean {
        val bean = SmallProgramBean()
        // The title is "venuesName-shareName" and changes whenever another option is selected.
        bean.title = venuesName + "-" + shareName
        bean.path = "/venues/pages/dragon-ball/dragon-ball?" +
                "id=" + intent.getStringExtra("id") +
                "&venuesid=" + intent.getStringExtra("venueId") +
                "&cityName=" + intent.getStringExtra("cityName")
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        bean.webpageUrl = "http://www.sample-club.example"
        bean.imgurl = shareImg
        return bean
    }

    /**
     * course and img are set only by getInfo; price and payid are also overwritten on each list
     * tap.
     */
    var course = ""
    var price = ""
    var payid: String = ""
    var img: String = ""
    var shareImg: String = ""
    var venuesName: String = ""
    /**
     * Builds the web share payload; the titles are passed through Uri.encode so spaces and
     * non-ASCII text stay valid in the query string.
     */
    private fun getShareEntity(): ShareEntity {
        val shareTitle = venuesName + "-" + shareName
        val shareEntity = ShareEntity()
        shareEntity.title = shareTitle
        // The price in the link is the currently selected option's price.
        shareEntity.webpageUrl = TennisApplication.serverBaseUrl + "html/tennis-official/index.html#/product-share?" +
                "shareTitle=" + Uri.encode(shareEntity.title) + "&productType=" + 4 +
                "&id=" + intent.getStringExtra("id") +
                "&title=" + Uri.encode(shareName) + "&price=" + price +
                "&venuesid=" + intent.getStringExtra("venueId")
        shareEntity.thumbData = shareImg
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    override fun layoutId(): Int {
        return R.layout.activity_dragon_ball
    }

    fun getInfo(id: String) {
        // The loading indicator is dismissed on both the response and the failure path.
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["venuesId"] = id
        map["query.id"] = intent.getStringExtra("id")!!.toString()
        map["query.type"] = 2.toString()
        OkHttpUtils.doPost("/children-class!view", map, object : GsonObjectCallback<IncubationData>() {
            override fun onUi(info: IncubationData?) {
                Logger.e(GsonUtils.toJson(info));
                // Reads only the first data element and, within it, the first option.
                if (info!!.status == "1") {
                    shareImg = info.data[0].shareImg
                    tv_boll_title.text = info.data[0].name;
                    tv_description.text = intent.getStringExtra("intro")
                    mweb_view.loadUrl(TennisApplication.SERVER_BASEURL + "html/content/index.jsp?id=" +
                            info.data[0].childrenClassVenuesViewVos[0].id + "&type=2");
                    // The first option is marked checked before setList, so it renders as selected
                    // when the list first appears.
                    info.data[0].childrenClassVenuesViewVos[0].checked = 1
                    tv_address.text = info.data[0].venuesSimpleVo.address
                    tv_venuesTitle.text = info.data[0].venuesSimpleVo.name
                    venuesName = info.data[0].venuesSimpleVo.name
                    phone = info.data[0].venuesSimpleVo.phone.toString()
                    GlideUtils.setImg(this@DragonBallActivity, info.data[0].img, iv_img)
                    mDragonBallAdapter.setList(info.data[0].childrenClassVenuesViewVos)
                    course = info.data[0].name
                    img = info.data[0].img
                    // These fields mirror option 0, the same values a tap on it would set, so
                    // ordering and sharing work before any tap.
                    price = mDragonBallAdapter.data[0].price
                    payid = mDragonBallAdapter.data[0].id
                    shareName = mDragonBallAdapter.data[0].address
                    tv_commit.text = "\u00a5" + mDragonBallAdapter.data[0].price + "  提交订单"
                } else {
                    // A non-"1" status shows the server message and leaves the screen unfilled.
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            // On a network failure only the loader is removed; no message is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * The local intent shadows the activity's property, so the incoming extras are read through
     * getIntent(); both share payloads go along as JSON strings.
     */
    fun buy(course: String, price: String, id: String, img: String) {
        val intent = Intent(this, PayMoneyActivity::class.java)
        val bundle = Bundle()
        bundle.putString("course", course)
        bundle.putString("price", price)
        bundle.putString("id", id)
        bundle.putString("img", img)
        bundle.putString("type", getIntent().getStringExtra("type")!!)
        bundle.putString("venueId", getIntent().getStringExtra("venueId")!!)
        bundle.putString("shareData", GsonUtils.toJson(getShareData()))
        bundle.putString("shareWebData", GsonUtils.toJson(getShareEntity()))
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
