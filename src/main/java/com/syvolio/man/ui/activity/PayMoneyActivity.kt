/*
 * Checkout screen for a venue or class order. It reads the product, price, type and optional
 * quantity from the launching bundle and loads the user's address list. The user picks a payment
 * channel and quantity, and the order is posted to the saveOrder endpoint, either directly or
 * through SmallProgramUtils.payWx. Payment outcomes come back along three paths: the EventBus
 * event, a pay-state poll that runs on resume while isPay is set, and onActivityResult for Pingpp.
 * Every path ends on VenuesOrderSuccessActivity with the same four bundle extras. The fields
 * payType, payNum, addressBean, mSn, isPay and count carry state between these steps.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.PayEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.contract.AddressListContract
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.presenter.AddressListPresenterImp
import com.syvolio.man.contract.presenter.RequestPingAppPresenterImp
import com.syvolio.man.contract.presenter.SubmitOrderPresenterImp
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.newui.paysuccess.VenuesOrderSuccessActivity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.TitleView
import com.syvolio.man.widget.tabview.AddSubtytiactionView
import com.syvolio.man.widget.tabview.AddressChooseView

import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Its base presenter is SubmitOrderPresenterImp, and the address and Pingpp presenters are held in
 * their own fields. Because the class implements all three view contracts, every presenter calls
 * back into this activity.
 */
class PayMoneyActivity : MBaseActivity<SubmitOrderPresenterImp>(),
    SubmitOrderContract.SubmitOrderView, AddressListContract.AddressListView,
    RequestPingAppContract.RequestPingAppView {


    private var shareEntity: ShareEntity? = null
    /**
     * Changed only by the pay-type dialog. It is sent as the order channel and decides the branch
     * taken both on the pay button and after saveOrder succeeds.
     */
    private var payType = "A_NATIVE"
    private var addressListPresenter: AddressListPresenterImp? = null
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    private var addressBean: AddressBean? = null
    /**
     * Read from the intent extra. When true, the address view is hidden, the address check is
     * skipped and userAddressId is sent empty.
     */
    private var isNoAddress = false
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    /**
     * Quantity for type "9" orders. It stays 0.0 unless the bundle carries "payNum", and the
     * add/subtract view replaces it on every change.
     */
    private var payNum = 0.0
    /**
     * The order sn returned by saveOrder, which getPayState sends to the server.
     */
    private var mSn = ""
    private var mID = ""
    /**
     * isPay turns on polling in onResume, and count limits the retries; both are reset when a
     * non-balance payment starts.
     */
    var isPay = false
    var count = 0
    /**
     * Kept in a field so onDestroy can cancel a retry that is still pending.
     */
    private var payStateRetry: Runnable? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_pay_money
    }

    override fun initView() {
        try {
            super.initView()
            setPresenter(SubmitOrderPresenterImp(this))
            addressListPresenter = AddressListPresenterImp(this)
            requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
            isNoAddress = intent.getBooleanExtra("isNoAddress", false)
            findViewById<AddressChooseView>(R.id.address_view).visibility = if (isNoAddress) View.GONE else View.VISIBLE
            // isNullOrEmpty is true when the bundle is null, the key is missing or the value is
            // "", and in each of these cases the quantity view is hidden.
            if (bundle?.getString("payNum", "").isNullOrEmpty()) {
                findViewById<AddSubtytiactionView>(R.id.add_subtraction).visibility = View.GONE
            } else {
                payNum = bundle?.getString("payNum")!!.toDouble()
                // toInt truncates the value, so "2.5" shows 2 while payNum keeps 2.5 until the
                // view reports a change.
                findViewById<AddSubtytiactionView>(R.id.add_subtraction).setCurrentNum(payNum.toInt())
                findViewById<AddSubtytiactionView>(R.id.add_subtraction).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            log(e)
        }
        // Registration sits outside the try, so it happens even when setup threw; onDestroy
        // balances it.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        // Removing the callback first stops a queued retry from running getPayState after the
        // activity is gone.
        payStateRetry?.let { findViewById<TextView>(R.id.tv_to_pay).removeCallbacks(it) }
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. A msg of "0" counts as failure and any other value as success.
     * Each `!!` on the bundle extras throws if that extra is absent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            com.blankj.utilcode.util.ToastUtils.showLong("支付失败")
        } else {
            ToastUtils.showButtomToast(this, getString(R.string.payment_success))
            val intent = Intent(this, VenuesOrderSuccessActivity::class.java)
            intent.putExtra("type", bundle?.getString("type")!!)
            intent.putExtra("venueId", bundle?.getString("venueId")!!)
            intent.putExtra("shareData", bundle?.getString("shareData")!!)
            intent.putExtra("shareWebData", bundle?.getString("shareWebData")!!)
            startActivity(intent)
            // This closes checkout after the success page starts, and goes through this class's
            // override so the address presenter is detached.
            onBackPressed()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<RelativeLayout>(R.id.rl_pay_type).setOnClickListener {
            showPayTypeDialog()
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startNewActivityForResult(AddressListActivity::class.java, 1111)
        }
        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // An address is required unless the type is "9" or "2" or isNoAddress is set.
            // saveOrder repeats the same check for its own callers.
            if (bundle?.getString("type")!! != "9" && bundle?.getString("type")!! != "2" && !isNoAddress && addressBean == null) {
                ToastUtils.showButtomToast(this, "请选择地址")
                return@setOnClickListener
            }
            // The WeChat channel skips saveOrder. The JSON from saveOrderParams and the endpoint
            // name go to SmallProgramUtils, and the result comes back through event().
            if (payType == "T_MINIAPP")
                SmallProgramUtils.payWx(this, saveOrderParams(), "app", "children-class-venues-order!saveOrder")
            else
                saveOrder()
        }
        // Keeps payNum and the displayed total in step. The total is whatever VerifyUtils.isIntNum
        // returns for the bundle price and the new quantity, shown after "¥".
        findViewById<AddSubtytiactionView>(R.id.add_subtraction).setAddSubtractionListener {
            payNum = it.toDouble()
            findViewById<TextView>(R.id.tv_pay_price).text = "¥" + VerifyUtils.isIntNum(bundle?.getString("price")!!.toDouble(), payNum)
        }
    }

    /**
     * The address list loads asynchronously, and its result arrives in loadAddressListSuccess.
     */
    override fun initData() {
        try {
            super.initData()
            setData()
            addressListPresenter?.loadAddressList()
        } catch (e: Exception) {
            log(e)
        }
    }

    private fun setData() {
        GlideUtils.setImgCricle2(this, bundle?.getString("img"), findViewById<ImageView>(R.id.iv_product), 4)
        findViewById<TextView>(R.id.tv_product_price).text = bundle?.getString("price").toString()
        // Only type "9" shows a total that depends on quantity; other types show the raw bundle
        // price.
        if (bundle?.getString("type")!! == "9") {
            findViewById<TextView>(R.id.tv_pay_price).text = "¥" + VerifyUtils.isIntNum(bundle?.getString("price")!!.toDouble(), payNum)
        } else
            findViewById<TextView>(R.id.tv_pay_price).text = "¥" + bundle?.getString("price")
        findViewById<TextView>(R.id.tv_product_title).text = bundle?.getString("course")
    }

    /**
     * Builds the same fields as saveOrder's map but returns them as JSON, so any change to one
     * must be made to the other.
     */
    private fun saveOrderParams(): String {
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()
        map["childrenClassVenuesOrder.childrenClassVenues.id"] = bundle?.getString("id").toString()
        map["childrenClassVenuesOrder.price"] = bundle?.getString("price").toString()
        if (bundle?.getString("type")!! == "9") {
            map["childrenClassVenuesOrder.amount"] = BigDecimal.valueOf(bundle?.getString("price")!!.toDouble()).multiply(BigDecimal.valueOf(payNum)).toDouble().toString()
            map["childrenClassVenuesOrder.num"] = payNum.toInt().toString()
        } else
            map["childrenClassVenuesOrder.amount"] = bundle?.getString("price")!!.toString()
        map["childrenClassVenuesOrder.channel"] = payType
        // The value is an empty string when no address is needed or none has been chosen.
        val addSn = if (isNoAddress || addressBean == null) "" else addressBean!!.id
        map["userAddressId"] = addSn!!
        return GsonUtils.toJson(map)
    }

    private fun saveOrder() {
        if (bundle?.getString("type")!! != "9" && bundle?.getString("type")!! != "2" && !isNoAddress && addressBean == null) {
            ToastUtils.showButtomToast(this, "请选择地址")
            return
        }
        // Loading is hidden in both callbacks below.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()
        map["childrenClassVenuesOrder.childrenClassVenues.id"] = bundle?.getString("id").toString()
        map["childrenClassVenuesOrder.price"] = bundle?.getString("price").toString()
        if (bundle?.getString("type")!! == "9") {
            map["childrenClassVenuesOrder.amount"] = BigDecimal.valueOf(bundle?.getString("price")!!.toDouble()).multiply(BigDecimal.valueOf(payNum)).toDouble().toString()
            map["childrenClassVenuesOrder.num"] = payNum.toInt().toString()
        } else
            map["childrenClassVenuesOrder.amount"] = bundle?.getString("price")!!.toString()
        map["childrenClassVenuesOrder.channel"] = payType
        val addSn = if (isNoAddress || addressBean == null) "" else addressBean!!.id
        map["userAddressId"] = addSn!!
        OkHttpUtils.doPost("children-class-venues-order!saveOrder", map, object : GsonObjectCallback<PayEntity>() {
            override fun onFailed(call: Call?, e: IOException?) {
                // The exception message is shown as-is, and "null" appears when it has none.
                ToastUtils.showButtomToast(this@PayMoneyActivity, e?.message.toString())
                hideLoading()
            }

            override fun onUi(orderEntity: PayEntity?) {
                hideLoading()
                // Status "1" is success. A balance ("account") payment goes straight to the
                // success page. Any other channel stores the sn and id, arms polling with count
                // reset, and passes dougongJson to SmallProgramUtils.payALi, so the pay-state poll
                // runs in onResume when the user returns.
                if (orderEntity!!.status == "1") {
                    if (payType == "account") {
                        val intent = Intent(this@PayMoneyActivity, VenuesOrderSuccessActivity::class.java)
                        intent.putExtra("type", bundle?.getString("type")!!)
                        intent.putExtra("venueId", bundle?.getString("venueId")!!)
                        intent.putExtra("shareData", bundle?.getString("shareData")!!)
                        intent.putExtra("shareWebData", bundle?.getString("shareWebData")!!)
                        startActivity(intent)
                        onBackPressed()
                    } else {
                        mSn = orderEntity.data.sn
                        mID = orderEntity.data.id
                        isPay = true
                        count = 0
                        SmallProgramUtils.payALi(this@PayMoneyActivity, orderEntity.data.dougongJson)
                    }
                } else {
                    // The server's msg is shown as the error.
                    ToastUtils.showButtomToast(this@PayMoneyActivity, orderEntity.msg)
                }
            }

        })
    }

    /**
     * Runs each time the screen returns to the foreground while a payment is pending, including
     * the return from the external payment step.
     */
    override fun onResume() {
        super.onResume()
        if (isPay) {
            getPayState()
        }
    }


    //获取支付状态
    fun getPayState() {
        // Loading stays shown across retries. It is hidden on network failure, on a non-"1" status
        // and when count reaches 5. The success branch leaves the screen without hiding it.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()
        map["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", map, object : GsonObjectCallback<PayStatusBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }

            override fun onUi(t: PayStatusBean?) {
                if (t!!.status == "1") {
                    // A trans_stat of "S" is treated as paid. Any other value under status "1"
                    // schedules another query.
                    if (t.trans_stat == "S") {
                        ToastUtils.showButtomToast(this@PayMoneyActivity, getString(R.string.payment_success))
                        val intent = Intent(this@PayMoneyActivity, VenuesOrderSuccessActivity::class.java)
                        intent.putExtra("type", bundle?.getString("type")!!)
                        intent.putExtra("venueId", bundle?.getString("venueId")!!)
                        intent.putExtra("shareData", bundle?.getString("shareData")!!)
                        intent.putExtra("shareWebData", bundle?.getString("shareWebData")!!)
                        startActivity(intent)
                        onBackPressed()
                    } else {
                        // Not settled yet: retry every 2 s. The counter is reset when a payment
                        // starts, so each payment gets at most five status queries: the one from
                        // onResume plus four retries at counts 1 to 4. On count 5 polling stops,
                        // the flag is cleared and a failure toast is shown.
                        payStateRetry = object : Runnable {
                            override fun run() {
                                count++
                                if (count == 5) {
                                    isPay = false
                                    hideLoading()
                                    com.blankj.utilcode.util.ToastUtils.showShort("支付失败，请稍后查询")
                                    return
                                }
                                getPayState()
                            }

                        }
                        // postDelayed uses the view's main-thread handler, so the retry and its UI
                        // calls run on the main thread.
                        findViewById<TextView>(R.id.tv_to_pay).postDelayed(payStateRetry, 2000)
                    }
                } else {
                    // A non-"1" status ends polling without any message, and the next resume does
                    // not query again.
                    hideLoading()
                    isPay = false
                }
            }

        })

    }

    /**
     * Always requires an address and sends price as the amount, with no quantity. The request goes
     * through the base presenter; its results reach submitOrderSuccess or submitOrderFailed, and
     * onComplete hides the loading shown here.
     */
    private fun submitOrder() {
        if (addressBean == null) {
            ToastUtils.showButtomToast(this, "请选择地址")
            return
        }
        val map = HashMap<String, String>()
        map["childrenClassVenuesOrder.childrenClassVenues.id"] = bundle?.getString("id").toString()
        map["childrenClassVenuesOrder.price"] = bundle?.getString("price").toString()
        map["childrenClassVenuesOrder.amount"] = bundle?.getString("price").toString()
        map["childrenClassVenuesOrder.channel"] = payType
        map["userAddressId"] = addressBean!!.id
        showLoading(getString(R.string.submit_order))
        getPresenter()?.submitOrder("/children-class-venues-order!saveOrder", map)
    }

    /**
     * Posts the exception class, message and full stack trace to log-job!save and ignores the
     * reply.
     */
    private fun log(e: Exception) {
        val map = HashMap<String, String>()

        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        val result = writer.toString()
        map["logJob.sns"] = "Exception: ${e::class.simpleName}, Message: ${e.message}\n" + result
        OkHttpUtils.doPost("log-job!save", map, object : GsonObjectCallback<PayEntity>() {
            override fun onFailed(call: Call?, e: IOException?) {
            }

            override fun onUi(t: PayEntity?) {
            }

        })


        // Calls the base onBackPressed, which closes the screen but bypasses this class's
        // override, so the address presenter is not detached on this path.
        super.onBackPressed()
    }

    private fun showPayTypeDialog() {
        // One dialog is created lazily and reused, and its listener is replaced on each show. A
        // msg matching none of the three cases leaves payType and the labels unchanged.
        if (selectPayTypeDialog == null)
            selectPayTypeDialog = SelectPayTypeDialog(this)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                when (msg) {
                    "A_NATIVE" -> {
                        this@PayMoneyActivity.payType = "A_NATIVE"
                        findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.alipay)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_ali_pay)
                    }
                    "account" -> {
                        this@PayMoneyActivity.payType = "account"
                        findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.pay_by_balance)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_balance_pay)
                    }
                    "T_MINIAPP"->{
                        this@PayMoneyActivity.payType = "T_MINIAPP"
                        findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.pay_by_wechat)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_pay_by_wechat)
                    }
                }

            }

            override fun onNegative(msg: String?) {

            }

        })
        selectPayTypeDialog?.show()
    }

    /**
     * The first address is the fallback, and any entry with defaultState 1 overrides it; when
     * several are marked, the last one wins. An empty list ends in setDefaultAddress(null), which
     * clears the stored address.
     */
    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        var addressData: AddressBean? = null
        if (addressList.isNotEmpty()) {
            if (addressList.isNotEmpty()) {
                addressData = addressList[0]
            }
            addressList.forEach {
                if (it.defaultState == 1) {
                    setDefaultAddress(it)
                    addressData = it
                }
            }
        }
        setDefaultAddress(addressData)
    }


    private fun setDefaultAddress(address: AddressBean?) {
        // Updates both the field used by the order checks and the view that displays it.
        this.addressBean = address
        findViewById<AddressChooseView>(R.id.address_view).setData(addressBean, this)
    }

    override fun loadAddressListFailed(msg: String) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result code of 1111 carries the chosen address. The cast throws if "addressObj" is
        // missing.
        if (requestCode == 1111 && resultCode == 1111) {
            val address = data?.extras?.getSerializable("addressObj") as AddressBean
            setDefaultAddress(address)
        } else if (requestCode == 1111) {
            // Any other return from the address list reloads it, so edits made there are shown.
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            var result = data?.extras?.getString("pay_result")
            // A null result, or a value none of the branches handle, falls through to the generic
            // failure toast.
            if (result != null) {
                if (result == "success") {
                    ToastUtils.showButtomToast(this, getString(R.string.payment_success))
                    val intent = Intent(this, VenuesOrderSuccessActivity::class.java)
                    intent.putExtra("type", getBundle()?.getString("type")!!)
                    intent.putExtra("venueId", getBundle()?.getString("venueId")!!)
                    intent.putExtra("shareData", getBundle()?.getString("shareData")!!)
                    intent.putExtra("shareWebData", getBundle()?.getString("shareWebData")!!)
                    startActivity(intent)
                    onBackPressed()
                    return
                } else if (result == "cancel") {
                    ToastUtils.showButtomToast(this, getString(R.string.payment_cancel))
                    return
                } else if (result == "fail") {
                    ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                    return
                } else if (result == "invalid") {
                    ToastUtils.showButtomToast(this, getString(R.string.plug_in_not_installed))
                    return
                } else if (result == "unknown") {
                    ToastUtils.showButtomToast(this, getString(R.string.payment_unknown_abnormal))
                    return
                }
            }
            ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
        }
    }

    override fun onBackPressed() {
        // Detaches once and nulls the field, so repeat calls and later safe calls on the presenter
        // do nothing.
        if (addressListPresenter != null) {
            addressListPresenter?.detachView()
            addressListPresenter = null
        }
        super.onBackPressed()
    }

    override fun submitOrderSuccess(orderEntity: OrderEntity) {

    }

    override fun submitOrderFailed(msg: String) {

    }

    /**
     * The amount passed in is FormatDataUtils.multiply applied to "100" and the order amount, so
     * 60.0 gives the product of 100 and 60.0. The reply arrives in loadPingRequestInfoSuccess or
     * loadPingRequestInfoFailed.
     */
    private fun loadPingRequestInfo(orderEntity: PayEntity) {
        showLoading()
        val params = hashMapOf<String, String>()
        params["orderNo"] = orderEntity.data.sn
        params["amount"] = FormatDataUtils.multiply("100", orderEntity.data.amount.toString())
        params["channel"] = payType
        params["orderType"] = "childrenClassVenuesOrder"
        params["subject"] = orderEntity.data.name
        params["body"] = orderEntity.data.name
        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    override fun loadPingRequestInfoSuccess(info: String) {
        // Pingpp starts the payment, and its outcome returns to onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, info)

    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Ends the loading indicator after a presenter request completes.
     */
    override fun onComplete() {
        super.onComplete()
        hideLoading()
    }

}
