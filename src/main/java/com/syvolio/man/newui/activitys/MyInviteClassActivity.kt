/*
 * Shows a paged list of group-class orders and handles paying for and sharing them. The boolean
 * extra "isDingChangOrder" picks one of two modes. In one mode the screen lists a venue's classes,
 * using mOrderAdapter and getOrderClassData with the "id" extra. In the other it lists the user's
 * own orders, using mAdapter and getMyClassData. Both modes share mPage: refresh resets it to 1 so
 * the response replaces the list, and load-more raises it so rows are appended. Payment starts in
 * showPayTypeDialog, which hands off to a mini-program payment or to getPayOrder. For non-account
 * channels getPayOrder sets isPay and mSn so that onResume polls getPayState, while EventBus
 * events and onActivityResult report other outcomes.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESMd5
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.MyZuBanOrderListAdapter
import com.zenvara.tennis.bean.TopPicBean
import com.zenvara.tennis.coach.activity.ZunBanOrderInfoActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.BanzuPersonListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.bean.ClassOrderBean
import com.syvolio.man.bean.InviteClassOrderBean
import com.syvolio.man.bean.MyInviteClassBean
import com.syvolio.man.bean.ProductVenuesSearchVo
import com.syvolio.man.bean.ProductVenuesViewVo
import com.syvolio.man.bean.ZuBanInfoBean
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.newui.adapters.MyZuBanOrderAdapter
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The base class's viewModel is read only for getToken, in getShareDetail and pingPay; every other
 * request reads the token through UserUtils.getToken.
 */
class MyInviteClassActivity : BaseActivity<HomeViewModel>() {

    /**
     * Built on the first showPayTypeDialog call and then reused. Each call installs a new
     * listener, so the callback always pays for the most recently tapped order.
     */
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    /**
     * Attached to the list only in own-orders mode, but its listeners are registered in both
     * modes.
     */
    private val mAdapter:MyZuBanOrderListAdapter by lazy { MyZuBanOrderListAdapter(arrayListOf()) }
    /**
     * Attached to the list only in venue mode; it holds the venue's class rows from
     * getOrderClassData.
     */
    private val mOrderAdapter:MyZuBanOrderAdapter by lazy { MyZuBanOrderAdapter(arrayListOf()) }
    /**
     * Built lazily the first time a venue-class row's other child view is tapped, and fed that
     * row's userSimpVos.
     */
    val dialog: BanzuPersonListDialog by lazy { BanzuPersonListDialog(this) }
    /**
     * Number of delayed status re-polls for the current payment. It is reset to 0 when a payment
     * starts and on success, and getPayState stops once it reaches 5.
     */
    var count = 0
    /**
     * Order serial from the payOrder response. getPayState sends it, so it must be set before
     * polling begins.
     */
    private var mSn=""
    /**
     * True from the moment a non-account payment is handed off until getPayState sees success or
     * gives up. While it stays true, every onResume triggers a status check.
     */
    private var isPay = false
    private var mID =""
    /**
     * One-based page number sent as query.begin. A value of 1 means the response replaces the
     * adapter contents; any higher value appends.
     */
    var mPage=1
    /**
     * Stays empty until getTopPic returns a non-empty img. It is inserted as the imgs parameter of
     * both web share URLs.
     */
    var shareImgs = ""
    /**
     * Channel sent as inviteOrder.channel. It keeps its previous value if the pay dialog returns a
     * message outside the three known ones.
     */
    private var payType = "A_NATIVE"

    override fun layoutId(): Int {
        return R.layout.activity_my_invite_class
    }

    /**
     * Both initView and initData branch on the same extra, so the adapter attached here always
     * matches the loader that fills it.
     */
    override fun initView(savedInstanceState: Bundle?) {

        val recy = findViewById<RecyclerView>(R.id.rv_list)
        recy.layoutManager = LinearLayoutManager(recy.context)
        if (intent.getBooleanExtra("isDingChangOrder",false)) {
            recy.adapter = mOrderAdapter
        } else {
            recy.adapter = mAdapter
        }
        // Paired with the unregister in onDestroy. Without it, the bus would keep delivering
        // WXSmalPayBean events to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so the toast and the adapter reload
     * can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        // Only the exact message "0" counts as failure. Any other value, including null, takes the
        // success branch and reloads page 1.
        if (data.msg == "0") {
            dismissLoading()
            ToastUtils.showShort("支付失败")
        } else {
            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_success))
            mPage = 1
            getMyClassData()
        }
    }


    /**
     * Polls the server for the state of order mSn. If status is "1" and trans_stat is "S", the
     * payment succeeded. If status is "1" with another trans_stat, it re-polls after 2 s. Any
     * other status, a null body or a network failure just hides the loading indicator and leaves
     * isPay as it was.
     */
    fun getPayState(){
        showLoading()
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["sn"]=mSn
        OkHttpUtils.doPost("user!getPayState",map,object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean?) {

                if (data != null) {
                    if (data.status == "1") {
                        if (data.trans_stat == "S") {
                            // Clearing isPay here stops the next onResume from polling a finished
                            // order again.
                            isPay = false
                            count = 0
                            dismissLoading()
                            ToastUtils.showShort(getString(R.string.payment_success))
                            mPage=1
                            getMyClassData()

                        } else {
                            // Poll again after a delay, giving up after five attempts
                            findViewById<RecyclerView>(R.id.rv_list).postDelayed({
                                // The retry is posted on the list view's handler. Worked trace
                                // with count at 0: five pending replies raise it to 1, 2, 3, 4, 5,
                                // giving five requests in total before the give-up branch runs,
                                // about 10 s after the first pending reply.
                                count++
                                Logger.d(count.toString())
                                if (count >= 5) {
                                    isPay = false
                                    dismissLoading()
                                    ToastUtils.showShort("支付失败，请稍后查询")
                                } else {
                                    getPayState()
                                }

                            },2000)

                        }
                    } else {
                        // Status other than "1" stops this round but keeps isPay true, so the next
                        // onResume starts polling again.
                        dismissLoading()
                    }
                } else {
                    dismissLoading()
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }



        })
    }

    /**
     * When the activity returns to the foreground with a payment still pending, this checks its
     * state.
     */
    override fun onResume() {
        super.onResume()
        if (isPay) {
            getPayState()
        }
    }

    /**
     * getTopPic runs in both modes because shareImgs feeds the share URLs of both lists.
     */
    override fun initData() {

        if (intent.getBooleanExtra("isDingChangOrder",false)) {
            getOrderClassData()
            findViewById<TitleView>(R.id.title_view).setTitle("组班学球")
        } else {
            getMyClassData()
        }
        getTopPic()


    }

    override fun initListener() {

        // The venue-orders entry in the title bar appears only when an "id" extra is present, and
        // it forwards id, logo and venueName unchanged.
        if (!intent.getStringExtra("id").isNullOrEmpty()) {
            findViewById<TitleView>(R.id.title_view).setRightText("组班订单")
            findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
                //我的场馆订单
                val intent = Intent(this, ZubanOrderActivity::class.java)
                intent.putExtra("id", this@MyInviteClassActivity.intent.getStringExtra("id"))
                intent.putExtra("logo", this@MyInviteClassActivity.intent.getStringExtra("logo"))
                intent.putExtra("venueName", this@MyInviteClassActivity.intent.getStringExtra("venueName"))
                startActivity(intent)
            }
        }


        // Child clicks in own-orders mode. Order state 1 opens payment. State 2 either shares
        // (class state 4) or opens the detail screen (class state 5). Any other combination does
        // nothing.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.getItem(position).state == 1) {
                showPayTypeDialog(
                    mAdapter.getItem(position).id,
                    mAdapter.getItem(position).inviteClassSearchVo.productVenuesSearchVo.name
                )
            } else if (mAdapter.getItem(position).state == 2) {
                if (mAdapter.getItem(position).inviteClassSearchVo.state == 4) {
                    getShareDetail(mAdapter.getItem(position).id)
                } else if (mAdapter.getItem(position).inviteClassSearchVo.state == 5) {
                    // Sends the same extras as the whole-row click below. The receiving screen
                    // reads the key "psersonNum" as spelled, so both places must stay in sync.
                    val intent = Intent(this, ZunBanOrderInfoActivity::class.java)
                    intent.putExtra("id", mAdapter.getItem(position).id)
                    intent.putExtra("classId", mAdapter.getItem(position).inviteClassSearchVo.id)
                    intent.putExtra("isInitiated", mAdapter.getItem(position).isInitiated)
                    intent.putExtra("logo", mAdapter.getItem(position).venuesSimpleVo.logo)
                    intent.putExtra(
                        "psersonNum",
                        mAdapter.getItem(position).inviteClassSearchVo.userSimpVos.size.toString()
                    )
                    startActivity(intent)
                }
            }
        }

        // Venue-mode child clicks: tv_complete asks for confirmation, tv_share builds both share
        // payloads, and any other child shows the enrolled users. The "id" and "venueName" extras
        // are asserted non-null here. Remaining places are computed as persons minus enrolled
        // users, for example 8 − 3 = 5.
        mOrderAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_complete) {
                //完成
                tipDialog(mOrderAdapter.getItem(position).id)
            } else if (view.id == R.id.tv_share) {
                //分享微信
                ShareSmallAndWebDialog(
                    this,
                    getShareData2(
                        mOrderAdapter.getItem(position).productVenuesSearchVo.persons,
                        mOrderAdapter.getItem(position).productVenuesSearchVo.persons - mOrderAdapter.getItem(position).userSimpVos.size,
                        mOrderAdapter.getItem(position).id,
                        intent.getStringExtra("id")!!,
                        intent.getStringExtra("venueName")!!
                    ),
                    getShareEntity2(
                        mOrderAdapter.getItem(position).productVenuesSearchVo.persons,
                        mOrderAdapter.getItem(position).productVenuesSearchVo.persons - mOrderAdapter.getItem(position).userSimpVos.size,
                        mOrderAdapter.getItem(position).id,
                        intent.getStringExtra("id")!!,
                        mOrderAdapter.getItem(position).productVenuesSearchVo,
                        intent.getStringExtra("venueName")!!
                    )
                ).show()
            } else {
                //                    查看班级同学
                dialog.setData(mOrderAdapter.getItem(position).userSimpVos)
            }
        }


        // finishRefresh(400) closes the pull indicator after 400 ms, whether or not the request
        // has finished.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage=1
            if (intent.getBooleanExtra("isDingChangOrder",false)) {
                getOrderClassData()
            } else {
                getMyClassData()
            }
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The page is advanced before the request, so the next load-more asks for the page
            // after this one whatever this one returned.
            mPage++
            if (intent.getBooleanExtra("isDingChangOrder",false)) {
                getOrderClassData()
            } else {
                getMyClassData()
            }
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
        }


        // A row tap opens the detail screen for an order in any state, unlike the child-click
        // path, which does so only for class state 5.
        mAdapter.setOnItemClickListener {_, _, position ->
                //进入组班订单详情
                val intent = Intent(this, ZunBanOrderInfoActivity::class.java)
                intent.putExtra("id", mAdapter.getItem(position).id)
                intent.putExtra("classId", mAdapter.getItem(position).inviteClassSearchVo.id)
                intent.putExtra("isInitiated", mAdapter.getItem(position).isInitiated)
                intent.putExtra("logo", mAdapter.getItem(position).venuesSimpleVo.logo)
                intent.putExtra(
                    "psersonNum",
                    mAdapter.getItem(position).inviteClassSearchVo.userSimpVos.size.toString()
                )
                startActivity(intent)
        }
    }

    /**
     * 获取我的组班列表
     */
    fun getMyClassData(){
        // Loads one page of the user's own orders. A status of "1" fills or extends mAdapter, and
        // any other status shows the server message.
        showLoading()
        val params = HashMap<String,String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("/invite-order!search",params,object :GsonObjectCallback<InviteClassOrderBean>(){
            override fun onUi(info: InviteClassOrderBean) {
                Logger.e(GsonUtils.toJson(info))
                when (info.status) {
                    "1" -> {
                        if (mPage == 1) {
                            mAdapter.setList(info.data.rows)
                        } else {
                            mAdapter.addData(info.data.rows)
                        }
                        // The empty view is set only after a successful response, so list_empty
                        // appears when that response has no rows.
                        mAdapter.setEmptyView(R.layout.list_empty)
                    }
                    else -> {
                        ToastUtils.showShort(info.msg)
                    }
                }
                // The loading indicator stays up for 2 s after the response instead of closing at
                // once.
                findViewById<RecyclerView>(R.id.rv_list).postDelayed({
                    dismissLoading()
                },2000)

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
    /**
     * The class is finished only when the dialog reports "1" as its second callback value; every
     * other value leaves the class untouched.
     */
    private fun tipDialog(id:String) {
        val entity =
                CommentMsgDialog(this, 1, "温馨提示","是否立即开班？","取消","立即开班",object :
                        KotListener{
                    override fun onClickBack(d: String, e: String) {
                        if (e == "1") {
                            completeClass(id)
                        }
                    }
                })
        entity.show()

    }

    /**
     * Finishes class s. The server message is shown for any status, and only status "1" reloads
     * page 1 of the current mode.
     */
    private fun completeClass(s: String) {
        showLoading()
        val params = HashMap<String,String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = s
        OkHttpUtils.doBackPost("invite-class!finish",params,object : GsonObjectCallback<InviteClassOrderBean>(){
            override fun onUi(info: InviteClassOrderBean) {
                Logger.e(GsonUtils.toJson(info))
                ToastUtils.showShort(info.msg)
                if (info.status=="1") {
                    mPage=1
                    if (intent.getBooleanExtra("isDingChangOrder",false)) {
                        getOrderClassData()
                    } else {
                        getMyClassData()
                    }
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }



    //获取场馆组班
    fun getOrderClassData(){
        showLoading()
        val params = HashMap<String,String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["query.begin"] = mPage.toString()
        params["query.venuesId"] = intent.getStringExtra("id")!!
        OkHttpUtils.doPost("/invite-class!search",params,object :GsonObjectCallback<ClassOrderBean>(){
            override fun onUi(info: ClassOrderBean) {
                Logger.e(GsonUtils.toJson(info))
                when (info.status) {
                    "1" -> {
                        // The venue name is handed to the adapter before the rows are set, so the
                        // rows are bound with it.
                        mOrderAdapter.setName(intent.getStringExtra("venueName")!!)
                        if (mPage == 1) {
                            mOrderAdapter.setList(info.data.rows)
                        } else {
                            mOrderAdapter.addData(info.data.rows)
                        }
                        mOrderAdapter.setEmptyView(R.layout.list_empty)
                    }
                    else -> {
                        ToastUtils.showShort(info.msg)
                    }
                }

                findViewById<RecyclerView>(R.id.rv_list).postDelayed({
                    dismissLoading()
                },2000)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }


    /**
     * Fetches the tag with a fixed id and keeps its img in shareImgs. An empty img leaves the
     * earlier value in place, and a network failure is ignored.
     */
    fun getTopPic() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        val token: String = UserUtils.getToken(this)
        params["accessToken"] = token
        params["id"] = "6b34d8b7bbdd4e55a63c8642b919f640"

        OkHttpUtils.doPost(
            "/tag!view", params, object : GsonObjectCallback<TopPicBean>() {
                override fun onUi(info: TopPicBean) {
                    Logger.e(GsonUtils.toJson(info))
                    if ("1" == info.status) {
                        if (!info.data.img.isNullOrEmpty()) {
                            shareImgs=info.data.img
                        }

                    } else {
                        ESToastUtil.showToast(
                            this@MyInviteClassActivity,
                            info.msg
                        )
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                }
            })
    }

    /**
     * Loads one order's detail and, only on status "1", opens the share dialog built from the
     * class, product and venue in that detail. Remaining places are persons minus enrolled users,
     * as in the venue list.
     */
    private fun getShareDetail(s: String) {
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = viewModel.getToken()
        params["id"] = s
        OkHttpUtils.doPost("invite-order!view",
                params,
                object : GsonObjectCallback<ZuBanInfoBean>() {
                    override fun onUi(orderEntity: ZuBanInfoBean) {
                        Logger.e(GsonUtils.toJson(orderEntity))
                        if (("1" == orderEntity.status)) {
                            ShareSmallAndWebDialog(this@MyInviteClassActivity,
                                    getShareData(
                                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons,
                                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons - orderEntity.data.inviteClassViewVo.userSimpVos.size,
                                            orderEntity.data.inviteClassViewVo.id,
                                            orderEntity.data.venuesSimpleVo.id,
                                            orderEntity.data.venuesSimpleVo.name
                                    ),
                                    getShareEntity(
                                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons,
                                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons - orderEntity.data.inviteClassViewVo.userSimpVos.size,
                                            orderEntity.data.inviteClassViewVo.id,
                                            orderEntity.data.venuesSimpleVo.id,
                                            orderEntity.data.inviteClassViewVo.productVenuesViewVo,
                                            orderEntity.data.venuesSimpleVo.name

                                    )
                            ).show()
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {}
                })
    }

    /**
     * Builds the mini-program share card. The title is fixed text plus the venue name, and the
     * page path carries the class id s and venueID as query parameters.
     */
    private fun getShareData(
            num: Int,
            num2: Int,
            s: String,
            venueID: String,
            venuesName: String
    ): SmallProgramBean {
        val data = SmallProgramBean()
        data.title = "一起组班学球吧？$venuesName"
        data.path = "/venues/pages/join-group-detail/join-group-detail?id=$s&venuesid=$venueID"
        data.userName = "YOUR_MINIPROGRAM_USERNAME"
        data.webpageUrl = "http://www.courtapp.example"
        data.imgurl = "http://img.courtapp.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        return data
    }

    /**
     * Same body as getShareData; called from the venue list with the activity's own extras instead
     * of a fetched order.
     */
    private fun getShareData2(
        num: Int,
        num2: Int,
        s: String,
        venueID: String,
        venuesName: String
    ): SmallProgramBean {
        val data = SmallProgramBean()
        data.title = "一起组班学球吧？$venuesName"
        data.path = "/venues/pages/join-group-detail/join-group-detail?id=$s&venuesid=$venueID"
        data.userName = "YOUR_MINIPROGRAM_USERNAME"
        data.webpageUrl = "http://www.courtapp.example"
        data.imgurl = "http://img.courtapp.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        return data
    }

    /**
     * Builds the web share link. The query parameters are shareTitle, productType 8, id, title,
     * price, imgs and venuesid. Only shareTitle and the product name pass through Uri.encode; s,
     * price, shareImgs and venueID are appended as they are.
     */
    private fun getShareEntity(
            num: Int,
            num2: Int,
            s: String,
            venueID: String,
            productVenuesViewVo: ProductVenuesViewVo,
            venuesName: String
    ): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "一起组班学球吧？$venuesName"
        shareEntity.webpageUrl = "http://app-api.courtapp.example/html/tennis-official/index.html#/product-share?shareTitle="+Uri.encode(shareEntity.title)+"&productType=8&id="+s+"&title="+Uri.encode(productVenuesViewVo.name)+"&price="+productVenuesViewVo.price+"&imgs="+shareImgs+"&venuesid="+venueID
        shareEntity.thumbData = "http://img.courtapp.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    /**
     * Same as getShareEntity but reads name and price from a ProductVenuesSearchVo, which is the
     * type held by venue-list rows.
     */
    private fun getShareEntity2(
        num: Int,
        num2: Int,
        s: String,
        venueID: String,
        productVenuesViewVo: ProductVenuesSearchVo,
        venuesName: String
    ): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "一起组班学球吧？$venuesName"
        shareEntity.webpageUrl = "http://app-api.courtapp.example/html/tennis-official/index.html#/product-share?shareTitle="+Uri.encode(shareEntity.title)+"&productType=8&id="+s+"&title="+Uri.encode(productVenuesViewVo.name)+"&price="+productVenuesViewVo.price+"&imgs="+shareImgs+"&venuesid="+venueID
        shareEntity.thumbData = "http://img.courtapp.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    /**
     * Each call rebinds the dialog's positive callback to this order. The negative callback does
     * nothing.
     */
    private fun showPayTypeDialog(id: String, name: String) {

        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {

                // Example: "account" sets payType to account, and getPayOrder then reloads the
                // list on success without any polling. "T_MINIAPP" instead passes
                // getPayOrderParams JSON and the payOrder endpoint name to
                // SmallProgramUtils.payWx.
                when (msg) {
                    "A_NATIVE" -> payType = "A_NATIVE"
                    "T_MINIAPP" -> payType = "T_MINIAPP"
                    "account" -> payType = "account"
                }
                if (msg == "T_MINIAPP") {
                    SmallProgramUtils.payWx(this@MyInviteClassActivity,getPayOrderParams(id,name),"app","invite-order!payOrder")
                } else {
                    getPayOrder(id,name)
                }
            }

            override fun onNegative(msg: String?) {

            }
        })
        selectPayTypeDialog?.show()
    }

    //去支付
    fun getPayOrder(id:String,name: String){
        showLoading()
        val map=HashMap<String,String>()
        var token= UserUtils.getToken(this)
        map["accessToken"]= token
        map["id"]=id
        map["inviteOrder.channel"]=payType
        OkHttpUtils.doPost("/invite-order!payOrder",map,object : GsonObjectCallback<MyInviteClassBean>(){
            override fun onUi(info: MyInviteClassBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    if (payType == "account") {
                        mPage = 1
                        getMyClassData()
                    } else {
                        // isPay, count and mSn must be set before payALi hands off. The onResume
                        // that follows the return then polls this order from a zero retry count.
                        isPay = true
                        count = 0
                        mSn = info.inviteorder.sn
                        SmallProgramUtils.payALi(this@MyInviteClassActivity, info.inviteorder.dougongJson)
                    }
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }



        })
    }


    //去支付
    fun getPayOrderParams(id:String,name: String):String{
        showLoading()
        val map=HashMap<String,String>()
        var token= UserUtils.getToken(this)
        map["accessToken"]= token
        map["id"]=id
        map["inviteOrder.channel"]=payType
        return GsonUtils.toJson(map)
    }

    /**
     * Sends the order serial, a derived amount, the channel, the name as subject and body, and an
     * MD5 "safe" value of "1," plus that amount. The server reply goes to Pingpp.createPayment,
     * and the result comes back in onActivityResult under REQUEST_CODE_PAYMENT.
     */
    fun pingPay(orderEntity: MyInviteClassBean,name: String) {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = viewModel.getToken()
        map["orderNo"] = orderEntity.inviteorder.sn
        // The amount is FormatDataUtils.multiply applied to "100" and the order amount, so the
        // same string feeds both amount and the MD5 input.
        map["amount"] = FormatDataUtils.multiply("100", orderEntity.inviteorder.amount.toString())
        map["channel"] = payType
        map["orderType"] = "inviteOrder"
        map["subject"] = name
        map["body"] = name
        map["safe"] = ESMd5.MD5("1,"+map.get("amount"))
        Logger.e(GsonUtils.toJson(map))
        OkHttpPingUtils.doPost("pay!pay",map, object : GsonStringCallback() {
            override fun onUi(result: String) {
                Pingpp.createPayment(this@MyInviteClassActivity, result)
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Handles three request codes: 1111 with result 1111, 1111 with any other result, and the
     * Pingpp payment result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111 && resultCode == 1111) {
            val bun = data?.extras
            val selectAddress = bun?.getSerializable("addressObj") as AddressBean

        } else if (requestCode == 1111) {
            showLoading()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Starts non-null, so a missing Intent or missing extras falls through the when and
            // ends at the failure toast below.
            var s: String? = ""
            if (data != null) {
                if (data.extras != null) {
                    s = data.extras!!.getString("pay_result")
                }
            }
            if (s != null) {
                // Only "success" reloads the list. Each of the five known results returns early,
                // and any other value, including a missing pay_result, reaches the failure toast
                // below.
                when(s) {
                    "success" -> {
                        //支付成功
                        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_success))
                        mPage = 1
                        getMyClassData()
                        return
                    }
                    "cancel" -> {
                        //支付取消
                        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_cancel))
                        return
                    }
                    "unknown" -> {
                        //支付异常
                        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_unknown_abnormal))
                        return
                    }
                    "fail" -> {
                        //支付失败
                        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                        return
                    }
                    "invalid" -> {
                        //未安装支付客户端
                        com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.plug_in_not_installed))
                        return
                    }
                }
            }
            com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this, getString(R.string.payment_failed))

        }
    }
}
