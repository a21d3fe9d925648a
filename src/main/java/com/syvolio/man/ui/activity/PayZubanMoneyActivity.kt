/*
 * Shows a group-class order taken from the launch bundle, lets the user choose a payment channel,
 * creates the order on the server and opens PaySuccessActivity once payment is confirmed. initView
 * builds the presenters and registers for EventBus, and initData fills the views and loads the
 * address list. Tapping pay with T_MINIAPP hands JSON parameters to SmallProgramUtils.payWx, and
 * the outcome arrives later as a WXSmalPayBean event. Any other channel posts saveOrder: "account"
 * goes straight to the success screen, while the remaining channels store the order sn, set isPay
 * and launch payALi so that onResume polls getPayState. Addresses round-trip through
 * AddressListActivity with request code 1111.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils as BlankjToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.ObjectUtils
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.bean.SaveOrderBean
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.presenter.AddressListPresenterImp
import com.syvolio.man.contract.presenter.RequestPingAppPresenterImp
import com.syvolio.man.contract.presenter.SubmitOrderPresenterImp
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView
import com.syvolio.man.widget.TitleView

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * SubmitOrderPresenterImp is the base presenter, while the address and Ping++ request presenters
 * are kept in their own fields because the activity serves three view contracts.
 */
class PayZubanMoneyActivity : MBaseActivity<SubmitOrderPresenterImp>(),
    SubmitOrderContract.SubmitOrderView, AddressListContract.AddressListView,
    RequestPingAppContract.RequestPingAppView {

    /**
     * Set to true only when saveOrder hands off to payALi. onResume polls while it is true, and
     * only the give-up branch after five queries clears it.
     */
    private var isPay = false
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    /**
     * Changed only by the pay-type dialog. It is sent as inviteOrder.channel and decides both the
     * pay-button branch and the branch taken on saveOrder's response.
     */
    private var payType: String = "A_NATIVE" // A_NATIVE：支付宝，account：余额，T_MINIAPP：微信小程序支付
    private var addressBean: AddressBean? = null
    private var addressListPresenter: AddressListPresenterImp? = null
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    private var shareEntity: ShareEntity? = null
    /**
     * Order sn from the saveOrder response. getPayState sends it, so polling before an order
     * exists queries an empty sn.
     */
    private var mSn: String = ""
    private var mID: String = ""
    /**
     * Passed as the "id" extra to PaySuccessActivity. It stays empty until a saveOrder response
     * assigns it.
     */
    var shareID = ""

    override fun initView() {
        super.initView()
        presenter = SubmitOrderPresenterImp(this)
        addressListPresenter = AddressListPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        // Must stay paired with the unregister in onDestroy. Without it, event() never receives
        // the mini-program payment result.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            BlankjToastUtils.showShort("支付失败")
            finish()
        } else {
            ToastUtils.showButtomToast(this, getString(R.string.payment_success))
            val intent = Intent(this, PaySuccessActivity::class.java)
            // With a null bundle the comparison is null == 0, which is false, so "组班" is chosen.
            // Only an explicit or defaulted 0 gives "加入组班".
            if (bundle?.getInt("IsInitiated", 0) == 0) {
                intent.putExtra("type", "加入组班")
            } else {
                intent.putExtra("type", "组班")
            }
            // The !! operators make shareData, shareWebData and imgs mandatory in the launching
            // intent; a missing one throws here.
            intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
            intent.putExtra("shareWebData", getIntent().getStringExtra("shareWebData")!!)
            intent.putExtra("imgs", getIntent().getStringExtra("imgs")!!)
            intent.putExtra("id", shareID)
            startActivity(intent)
            // Goes through this class's onBackPressed, so the address presenter is detached before
            // the page closes.
            onBackPressed()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<RelativeLayout>(R.id.rl_pay_type).setOnClickListener { showPayTypeDialog() }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // Both the title's right text and the address panel open the list with 1111.
            // onActivityResult tells a picked address apart from a plain return by the result
            // code.
            startNewActivityForResult(
                AddressListActivity::class.java,
                1111
            )
        }
        findViewById<ConstraintLayout>(R.id.cl_address).setOnClickListener {
            startNewActivityForResult(
                AddressListActivity::class.java,
                1111
            )
        }
        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // The mini-program path never calls saveOrder here; it sends the same fields as a JSON
            // string and waits for event().
            if (payType == "T_MINIAPP") {
                SmallProgramUtils.payWx(
                    this,
                    saveOrderParams(),
                    "app",
                    "invite-order!saveOrder"
                )
            } else {
                saveOrder()
            }
        }
    }

    override fun initData() {
        super.initData()
        setData()
        // The result comes back through loadAddressListSuccess or loadAddressListFailed.
        addressListPresenter?.loadAddressList()
    }

    private fun setData() {
        // All values come from the launch bundle. String concatenation turns a missing price into
        // the text "¥null" rather than failing.
        findViewById<NetImageView>(R.id.iv_product).setTeachingPlanImg(bundle?.getString("img"))
        findViewById<TextView>(R.id.tv_product_price).text = "¥" + bundle?.getString("price")
        findViewById<TextView>(R.id.tv_total_original_price).text =
            "¥" + bundle?.getString("price")
        findViewById<TextView>(R.id.tv_pay_price).text = "¥" + bundle?.getString("price")
        findViewById<TextView>(R.id.tv_product_title).text = bundle?.getString("course")
    }

    /**
     * Builds the same fields as saveOrder's map and must be kept in step with it. toString() on a
     * missing value yields "null"; for example, a null bundle sends isInitiated as "null".
     */
    private fun saveOrderParams(): String {
        val infoMap = HashMap<String, String>()
        infoMap["accessToken"] = getToken()
        infoMap["inviteOrder.productVenues.id"] = bundle?.getString("id").toString()
        infoMap["inviteOrder.isInitiated"] = bundle?.getInt("IsInitiated", 0).toString()
        // inviteClass.id is included only when ZubanType is 0. A null bundle compares null == 0 as
        // false, so the key is left out.
        if (bundle?.getInt(
                "ZubanType",
                0
            ) == 0
        ) infoMap["inviteOrder.inviteClass.id"] = bundle?.getString("inviteClassID").toString()
        infoMap["inviteOrder.amount"] = bundle?.getString("price").toString()
        // The cast throws if no UserBean is stored under "userBean".
        val userBean = ObjectUtils.getObject(this, "userBean") as UserBean
        infoMap["inviteOrder.phone"] = userBean.mobile
        infoMap["inviteOrder.consignee"] = userBean.nickname
        infoMap["inviteOrder.venues.id"] = bundle?.getString("venueId").toString()
        infoMap["inviteOrder.channel"] = payType
        return GsonUtils.toJson(infoMap)
    }

    /**
     * Counts the delayed re-queries of the current poll. saveOrder resets it to 0 before each
     * external payment.
     */
    private var count = 0
    /**
     * Stops onResume from starting a second polling chain while one is already running.
     */
    private var isPolling = false
    /**
     * Posts the sn to user!getPayState. Status "1" with trans_stat "S" means paid; status "1" with
     * any other trans_stat schedules another query; anything else stops.
     */
    fun getPayState() {
        isPolling = true
        // Called on every query, including re-queries; only the stop paths below hide it.
        showLoading()
        val infoMap = HashMap<String, String>()
        infoMap["accessToken"] = getToken()
        infoMap["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", infoMap, object :
            GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean?) {
                if (data != null) {
                    if (data.status == "1") {
                        if (data.trans_stat == "S") {
                            startActivity(
                                Intent(this@PayZubanMoneyActivity, PaySuccessActivity::class.java).apply {
                                    if (bundle?.getInt("IsInitiated", 0) == 0) {
                                        putExtra("type", "加入组班")
                                    } else {
                                        putExtra("type", "组班")
                                    }
                                    putExtra(
                                        "shareData",
                                        getIntent().getStringExtra("shareData")!!
                                    )
                                    putExtra(
                                        "shareWebData",
                                        getIntent().getStringExtra("shareWebData")!!
                                    )
                                    putExtra("imgs", getIntent().getStringExtra("imgs")!!)
                                    putExtra("id", shareID)
                                }
                            )
                            this@PayZubanMoneyActivity.onBackPressed()
                        } else {
                            // 每 2 秒重新查询一次，最多 5 次
                            findViewById<NetImageView>(R.id.iv_product).postDelayed({
                                // The view's postDelayed serves only to run on the main thread.
                                // Trace from count 0: queries 1 to 5 each reschedule, and the
                                // fifth delayed run makes count 5 and gives up, so at most five
                                // queries run, about 10 seconds apart in total.
                                if (++count == 5) {
                                    isPay = false
                                    isPolling = false
                                    hideLoading()
                                    BlankjToastUtils.showShort("支付失败，请稍后查询")
                                } else {
                                    getPayState()
                                }
                            }, 2000)
                        }
                    } else {
                        // Polling stops without a retry, but isPay stays true, so the next
                        // onResume polls again.
                        isPolling = false
                        hideLoading()
                        BlankjToastUtils.showShort("支付失败，请稍后查询")
                    }
                } else {
                    isPolling = false
                    hideLoading()
                    BlankjToastUtils.showShort("支付失败，请稍后查询")
                }
            }

            override fun onFailed(call: Call, e: IOException?) {
                // A network failure also stops polling silently. isPay is left set, so a later
                // resume retries.
                isPolling = false
                hideLoading()
            }
        })
    }

    override fun onResume() {
        // After returning from the external payment app, the resume starts polling. Every later
        // resume does the same while isPay is true and no chain is running.
        super.onResume()
        if (isPay && !isPolling) {
            getPayState()
        }
    }

    /**
     * Posts the same fields as saveOrderParams, as a form map. On status "1" it branches on
     * payType; otherwise it shows the server's msg.
     */
    private fun saveOrder() {
        showLoading()
        val infoMap = HashMap<String, String>()
        infoMap["accessToken"] = getToken()
        infoMap["inviteOrder.productVenues.id"] = bundle?.getString("id").toString()
        infoMap["inviteOrder.isInitiated"] = bundle?.getInt("IsInitiated", 0).toString()
        if (bundle?.getInt(
                "ZubanType",
                0
            ) == 0
        ) infoMap["inviteOrder.inviteClass.id"] = bundle?.getString("inviteClassID").toString()
        infoMap["inviteOrder.amount"] = bundle?.getString("price").toString()
        val userBean = ObjectUtils.getObject(this, "userBean") as UserBean
        infoMap["inviteOrder.phone"] = userBean.mobile
        infoMap["inviteOrder.consignee"] = userBean.nickname
        infoMap["inviteOrder.venues.id"] = bundle?.getString("venueId").toString()
        infoMap["inviteOrder.channel"] = payType
        OkHttpUtils.doPost("invite-order!saveOrder", infoMap, object :
            GsonObjectCallback<SaveOrderBean>() {
            override fun onUi(orderEntity: SaveOrderBean?) {
                hideLoading()
                // A null response body throws here because of !!.
                if (orderEntity!!.status == "1") {
                    when (payType) {
                        "account" -> {//余额支付
                            // Balance payment needs no second step, so the success screen opens
                            // right away with the new order's id.
                            val intent =
                                Intent(this@PayZubanMoneyActivity, PaySuccessActivity::class.java).apply {
                                    if (bundle?.getInt("IsInitiated", 0) == 0) {
                                        putExtra("type", "加入组班")
                                    } else {
                                        putExtra("type", "组班")
                                    }
                                    putExtra(
                                        "shareData",
                                        getIntent().getStringExtra("shareData")!!
                                    )
                                    putExtra(
                                        "shareWebData",
                                        getIntent().getStringExtra("shareWebData")!!
                                    )
                                    // Unlike the other success paths, imgs is not forced here and
                                    // may be passed as null.
                                    putExtra("imgs", getIntent().getStringExtra("imgs"))
                                    putExtra("id", orderEntity.data.id)
                                    // shareID is also assigned on the external payment path below.
                                    shareID = orderEntity.data.id
                                }
                            startActivity(intent)
                            this@PayZubanMoneyActivity.onBackPressed()
                        }
                        else -> {//斗拱支付
                            // count is reset and the sn stored before leaving the app, so the
                            // resume that follows starts a fresh five-query poll for this order.
                            isPay = true
                            count = 0
                            mSn = orderEntity.data.sn
                            shareID = orderEntity.data.id
                            // dougongJson from the response is passed through unchanged.
                            SmallProgramUtils.payALi(this@PayZubanMoneyActivity, orderEntity.data.dougongJson)
                        }
                    }
                } else {
                    ToastUtils.showButtomToast(this@PayZubanMoneyActivity, orderEntity.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException?) {
                ToastUtils.showButtomToast(this@PayZubanMoneyActivity, e?.message.toString())
                hideLoading()
            }
        })
    }

    override fun getPageLayoutID() = R.layout.activity_pay_zuban_money

    /**
     * 提交订单操作
     */
    private fun submitOrder() {
        // addressBean is filled by setDefaultAddress. Without it, the request is not sent.
        if (addressBean == null) {
            ToastUtils.showButtomToast(this, "请选择地址")
            return
        }
        val infoMap = HashMap<String, String>()
        // price and amount both take the same bundle value.
        infoMap["childrenClassVenuesOrder.childrenClassVenues.id"] =
            bundle?.getString("id").toString()
        infoMap["childrenClassVenuesOrder.price"] = bundle?.getString("price").toString()
        infoMap["childrenClassVenuesOrder.amount"] = bundle?.getString("price").toString()
        infoMap["childrenClassVenuesOrder.channel"] = payType
        infoMap["userAddressId"] = addressBean!!.id
        showLoading(getString(R.string.submit_order))
        // Results arrive through submitOrderSuccess or submitOrderFailed.
        presenter?.submitOrder("/children-class-venues-order!saveOrder", infoMap)
    }

    /**
     * Empty; required by SubmitOrderView.
     */
    override fun submitOrderSuccess(orderEntity: OrderEntity) {

    }

    /**
     * Empty; required by SubmitOrderView.
     */
    override fun submitOrderFailed(msg: String) {

    }
    /**
     * 选择支付方式
     */
    private fun showPayTypeDialog() {
        // The dialog is created once and reused, but its listener is reattached on every show.
        if (selectPayTypeDialog == null) selectPayTypeDialog =
            SelectPayTypeDialog(this)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // A null msg, or one outside the three codes, leaves payType and the views
                // unchanged.
                msg?.let {
                    when (it) {
                        "A_NATIVE" -> {
                            payType = "A_NATIVE"
                            findViewById<TextView>(R.id.tv_pay_type).text =
                                getString(R.string.alipay)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_ali_pay)
                        }
                        "T_MINIAPP" -> {
                            payType = "T_MINIAPP"
                            findViewById<TextView>(R.id.tv_pay_type).text =
                                getString(R.string.pay_by_wechat)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_pay_by_wechat)
                        }
                        "account" -> {
                            payType = "account"
                            findViewById<TextView>(R.id.tv_pay_type).text =
                                getString(R.string.pay_by_balance)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_balance_pay)
                        }
                    }
                }
            }

            override fun onNegative(msg: String?) {}
        })
        selectPayTypeDialog?.show()
    }

    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        // Prefers the first entry with defaultState 1 and otherwise the first entry. For [A(0),
        // B(1), C(1)] the choice is B.
        if (addressList.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE
            var address: AddressBean? = null
            if (addressList.isNotEmpty()) {
                address = addressList[0]
            }
            for (bean in addressList) {
                if (bean.defaultState == 1) {
                    // On a match setDefaultAddress runs here and again below with the same bean,
                    // so the final state is the same.
                    setDefaultAddress(bean)
                    address = bean
                    break
                }
            }
            setDefaultAddress(address)
        } else {
            // An empty list hides the text views but leaves addressBean with its previous value.
            findViewById<TextView>(R.id.tv_location).visibility = View.GONE
            findViewById<TextView>(R.id.tv_user).visibility = View.GONE
        }
    }

    override fun loadAddressListFailed(msg: String) {

    }

    /**
     * 设置默认地址
     */
    private fun setDefaultAddress(address: AddressBean?) {
        // addressBean is overwritten even with null. The views update only for a non-null address,
        // so a null clears the selection but keeps the old text.
        addressBean = address
        address?.let {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_location).text = it.cityName
            findViewById<TextView>(R.id.tv_address).text = it.address
            findViewById<TextView>(R.id.tv_user).text = it.contactName + "  " + it.contactPhone
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1111 means an address was picked and sent back as the "addressObj" extra,
        // which is expected to be an AddressBean.
        if (requestCode == 1111 && resultCode == 1111) {
            val address = data?.extras?.getSerializable("addressObj")
            setDefaultAddress(address as AddressBean)
        } else if (requestCode == 1111) {
            // Any other return from the list reloads it, since addresses may have changed there.
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.extras?.getString("pay_result")
            result?.let {
                when (it) {
                    "success" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_success))
                        val intent = Intent(this, PaySuccessActivity::class.java)
                        if (bundle?.getInt("IsInitiated", 0) == 0) {
                            intent.putExtra("type", "加入组班")
                        } else {
                            intent.putExtra("type", "组班")
                        }
                        intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
                        intent.putExtra(
                            "shareWebData",
                            getIntent().getStringExtra("shareWebData")!!
                        )
                        intent.putExtra("imgs", getIntent().getStringExtra("imgs")!!)
                        intent.putExtra("id", shareID)
                        startActivity(intent)
                        onBackPressed()
                        return
                    }
                    "cancel" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_cancel))
                        return
                    }
                    "unknown" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_unknown_abnormal)
                        )
                        return
                    }
                    "fail" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_failed)
                        )
                        return
                    }
                    "invalid" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.plug_in_not_installed)
                        )
                        return
                    }
                    else -> {}
                }
            }
            // A missing pay_result, or a value not listed above, falls through to the
            // payment-failed message.
            ToastUtils.showButtomToast(
                this,
                getString(R.string.payment_failed)
            )
        }
    }

    override fun onBackPressed() {
        // The presenter is detached and nulled before leaving. Every success path calls this, so
        // later ?. calls on it are skipped.
        addressListPresenter?.detachView()
        addressListPresenter = null
        super.onBackPressed()
    }

    /**
     * Builds the Ping++ charge request from a saved order, with orderType fixed to "inviteOrder"
     * and the course name as both subject and body.
     */
    private fun loadPingRequestInfo(orderEntity: SaveOrderBean) {
        showLoading()
        val infoMap = HashMap<String, String>()
        infoMap["orderNo"] = orderEntity.data.sn
        // The order amount is scaled by 100 through multiply; for example, 25.5 gives the product
        // 2550.
        infoMap["amount"] = FormatDataUtils.multiply("100", orderEntity.data.amount.toString())
        infoMap["channel"] = payType
        infoMap["orderType"] = "inviteOrder"
        infoMap["subject"] = bundle?.getString("course").toString()
        infoMap["body"] = bundle?.getString("course").toString()
        requestPingAppPresenterImp?.loadPingRequestInfo(infoMap)
    }

    override fun loadPingRequestInfoSuccess(info: String) {
        //调起支付接口
        Pingpp.createPayment(this, info)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun onComplete() {
        super.onComplete()
        // Hides the loading indicator once a presenter request has finished.
        hideLoading()
    }

}
