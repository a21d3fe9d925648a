/*
 * Sells a venue card by showing product details from the bundle, loading the user's addresses,
 * letting the user pick a payment channel, creating the order and then confirming payment. Tapping
 * pay takes one of two paths. For "T_MINIAPP" a JSON of the order fields goes to
 * SmallProgramUtils.payWx. For the other channels saveOrder posts the order: balance payment
 * finishes at once, and any other channel stores the order serial, sets isPay and hands
 * dougongJson to payALi. When the user comes back, onResume starts a status-polling chain guarded
 * by isPolling and bounded by count. Payment results also arrive as WXSmalPayBean EventBus events
 * and as Pingpp activity results. Every success path opens PaySuccessActivity with venueId,
 * shareData and shareWebData copied from the launching intent.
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
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CardPayBean
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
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
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView
import com.syvolio.man.widget.TitleView
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters: its own SubmitOrderPresenterImp, registered through
 * setPresenter, plus the address-list and Ping-request presenters kept in fields.
 */
class PayCardMoneyActivity : MBaseActivity<SubmitOrderPresenterImp>(),
    SubmitOrderContract.SubmitOrderView, AddressListContract.AddressListView,
    RequestPingAppContract.RequestPingAppView {

    /**
     * Selected delivery address, written only through setDefaultAddress; submitOrder refuses to
     * run while it is null.
     */
    private var addressBean: AddressBean? = null
    private var addressListPresenter: AddressListPresenterImp? = null
    /**
     * Number of delayed retries in the current polling chain; onResume resets it to 0, and the
     * chain gives up when it reaches 5.
     */
    private var count = 0
    /**
     * True while a getPayState chain is running, so a second onResume cannot start a parallel
     * chain; it is cleared on give-up, on a non-"1" status and on network failure.
     */
    private var isPolling: Boolean = false
    /**
     * Set once a non-balance order is created and external payment is launched, so onResume knows
     * to poll; only the five-retry give-up clears it.
     */
    private var isPay: Boolean = false
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    private var shareEntity: ShareEntity? = null
    /**
     * Channel code sent with the order: "A_NATIVE" (the default), "T_MINIAPP" or "account", as
     * chosen in showPayTypeDialog.
     */
    private var payType = "A_NATIVE"
    /**
     * Order serial from the saveOrder response, sent as "sn" when polling payment state.
     */
    private var mSn: String = ""
    private var mID: String = ""


    /**
     * Handles WXSmalPayBean events on the main thread: msg "0" toasts a failure and closes the
     * page, and any other msg is treated as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            BlankjToastUtils.showShort("支付失败")
            finish()
            return
        }
        ToastUtils.showButtomToast(this, getString(R.string.payment_success))

        val intent = Intent(this, PaySuccessActivity::class.java)
        intent.putExtra("type", "充值卡")
        // These three extras are read with !!, so the launching intent must carry venueId,
        // shareData and shareWebData or this line throws.
        intent.putExtra("venueId", getIntent().getStringExtra("venueId")!!.toString())
        intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
        intent.putExtra("shareWebData", getIntent().getStringExtra("shareWebData")!!)
        startActivity(intent)
        // Leaving through onBackPressed rather than finish makes the override detach the address
        // presenter first.
        onBackPressed()

    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_pay_card_money
    }

    override fun initView() {
        super.initView()
        setPresenter(SubmitOrderPresenterImp(this))

        addressListPresenter = AddressListPresenterImp(this)

        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)

        // Pairs with the unregister in onDestroy; without it event() would never receive payment
        // results.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<RelativeLayout>(R.id.rl_pay_type).setOnClickListener {
            showPayTypeDialog()
        }

        // The title's right text and the address card both open AddressListActivity with request
        // code 1111, and onActivityResult handles the answer.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startNewActivityForResult(AddressListActivity::class.java, 1111)
        }

        findViewById<ConstraintLayout>(R.id.cl_address).setOnClickListener {
            startNewActivityForResult(AddressListActivity::class.java, 1111)
        }

        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // This path creates no order locally and sets neither isPay nor mSn, so onResume
            // polling never follows it; its outcome reaches event() as a WXSmalPayBean.
            if("T_MINIAPP" == payType){
                SmallProgramUtils.payWx(
                    this, saveOrderParams(), "app", "venues-card-order!saveOrder"
                )
            }else{
                saveOrder()
            }
        }
    }

    override fun initData() {
        super.initData()
        // Fills the product views first, then asks for addresses; the answer comes back through
        // loadAddressListSuccess or loadAddressListFailed.
        setData()
        addressListPresenter?.loadAddressList()
    }

    private fun setData() {
        findViewById<NetImageView>(R.id.iv_product).setTeachingPlanImg(getBundle()?.getString("img"))
        // The price string is shown in three views with a "¥" prefix; if the bundle or the key is
        // missing, string concatenation renders "¥null".
        findViewById<TextView>(R.id.tv_product_price).setText("¥" + getBundle()?.getString("price"))
        findViewById<TextView>(R.id.tv_total_original_price).setText(
            "¥" + getBundle()?.getString(
                "price"
            )?.toString()
        )
        findViewById<TextView>(R.id.tv_pay_price).setText("¥" + getBundle()?.getString("price")?.toString())
        findViewById<TextView>(R.id.tv_product_title).setText(getBundle()?.getString("course")?.toString())
    }

    /**
     * Posts the card order and branches on the server reply; the channel decides whether payment
     * is finished here or continues in an external flow.
     */
    private fun saveOrder() {
        showLoading()
        val param = HashMap<String, String>()
        param["accessToken"] = getToken()
        // Calling toString on a nullable value means a missing bundle or id sends the literal text
        // "null" instead of failing.
        param["venuesCardOrder.venuesCard.id"] = getBundle()?.getString("id").toString()
        param["venuesCardOrder.amount"] = getBundle()?.getString("price").toString()
        param["venuesCardOrder.channel"] = payType//支付渠道,A_NATIVE-支付宝,T_MINIAPP-微信小程序,account-余额

        OkHttpUtils.doPost(
            "venues-card-order!saveOrder",
            param,
            object : GsonObjectCallback<CardPayBean>() {
                override fun onUi(orderEntity: CardPayBean) {
                    hideLoading()
                    // Status "1" means the order was created; any other status shows the server's
                    // msg and leaves the page open.
                    if ("1" == orderEntity.status) {
                        if ("account" == payType) {
                            val intent = Intent(this@PayCardMoneyActivity, PaySuccessActivity::class.java)
                            intent.putExtra("type", "充值卡")
                            intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
                            intent.putExtra("shareWebData", getIntent().getStringExtra("shareWebData")!!)
                            intent.putExtra("venueId", getIntent().getStringExtra("venueId")!!.toString())
                            startActivity(intent)
                            onBackPressed()
                        } else {
                            // isPay is set before payALi starts, so returning to this activity
                            // triggers polling in onResume against the stored mSn.
                            isPay = true
                            mSn = orderEntity.data.sn

                            SmallProgramUtils.payALi(
                                this@PayCardMoneyActivity,
                                orderEntity.data.dougongJson
                            )
                        }
                    } else {
                        ToastUtils.showButtomToast(this@PayCardMoneyActivity, orderEntity.msg)
                    }
                }

                // A null exception produces the toast text "null", because message is converted
                // with toString.
                override fun onFailed(call: Call, e: IOException?) {
                    ToastUtils.showButtomToast(
                        this@PayCardMoneyActivity,
                        e?.message.toString()
                    )
                    hideLoading()
                }
            })
    }

    /**
     * Asks the server whether order mSn is paid and re-schedules itself while the answer is
     * pending, which makes a bounded polling loop. Success requires status "1" and trans_stat "S";
     * status "1" with any other trans_stat schedules a retry.
     */
    fun getPayState() {
        showLoading()
        val param = HashMap<String, String>()
        param["accessToken"] = getToken()
        param["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", param,
            object : GsonObjectCallback<PayStatusBean>() {


                override fun onUi(data: PayStatusBean?) {
                    // A null body fails this check and takes the else branch, which stops polling.
                    if ("1" == data?.status) {
                        if ("S" == data?.trans_stat) {
                            ToastUtils.showButtomToast(
                                this@PayCardMoneyActivity,
                                getString(R.string.payment_success)
                            )

                            val intent = Intent(
                                this@PayCardMoneyActivity,
                                PaySuccessActivity::class.java
                            )
                            intent.putExtra("type", "充值卡")
                            intent.putExtra(
                                "venueId",
                                getIntent().getStringExtra("venueId")!!.toString()
                            )
                            intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
                            intent.putExtra(
                                "shareWebData",
                                getIntent().getStringExtra("shareWebData")!!
                            )
                            startActivity(intent)
                            onBackPressed()

                        } else {
                            //未获取到支付成功状态时延迟重试，5次后视为支付失败
                            findViewById<TextView>(R.id.tv_to_pay).postDelayed({
                                count++;
                                Logger.d(count.toString())
                                // Worked case: request 1 is pending, so callback 1 sets count to 1
                                // and sends request 2; this repeats until callback 5 sets count to
                                // 5 and stops. That gives five requests and about ten seconds of
                                // delay in total.
                                if (count >= 5) {
                                    // Clearing both flags here ends payment tracking, so later
                                    // resumes no longer poll this order.
                                    isPay = false
                                    isPolling = false
                                    hideLoading();
                                    BlankjToastUtils.showShort("支付失败，请稍后查询");
                                    return@postDelayed;
                                }
                                //轮询买家是否完成付款
                                getPayState();
                            }, 2000);
                        }
                    } else {
                        // isPay stays true here and in onFailed, so the next onResume starts a
                        // fresh chain for the same order.
                        isPolling = false
                        hideLoading()
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    isPolling = false
                    hideLoading()
                }

            })

    }

    override fun onResume() {
        super.onResume()
        // Runs after the user returns from the external payment app; isPolling stops a second
        // chain from starting while one is still scheduled.
        if (isPay && !isPolling) {
            isPolling = true
            // Resetting the counter gives every resume its own budget of five retries.
            count = 0
            getPayState()
        }
    }

    /**
     * Builds the same four order fields as saveOrder but serialises them as JSON with GsonUtils
     * for payWx; it shows the loading indicator without hiding it.
     */
    private fun saveOrderParams(): String {
        showLoading()
        val param = HashMap<String, String>()
        param["accessToken"] = getToken()
        param["venuesCardOrder.venuesCard.id"] = getBundle()?.getString("id").toString()
        param["venuesCardOrder.amount"] = getBundle()?.getString("price").toString()
        param["venuesCardOrder.channel"] = payType//支付渠道,A_NATIVE-支付宝,T_MINIAPP-微信小程序,account-余额
        return GsonUtils.toJson(param)
    }


    private fun submitOrder() {
        // A children-class order needs an address, so without one the user gets a toast and
        // nothing is posted.
        if (addressBean == null) {
            ToastUtils.showButtomToast(this, "请选择地址")
            return
        }
        val paramsMap = HashMap<String, String>()
        paramsMap["childrenClassVenuesOrder.childrenClassVenues.id"] =
            getBundle()?.getString("id").toString()
        paramsMap["childrenClassVenuesOrder.price"] = getBundle()?.getString("price").toString()
        // The same bundle price fills both price and amount; the reply goes to submitOrderSuccess
        // or submitOrderFailed.
        paramsMap["childrenClassVenuesOrder.amount"] = getBundle()?.getString("price").toString()
        paramsMap["childrenClassVenuesOrder.channel"] = payType
        paramsMap["userAddressId"] = addressBean!!.id
        showLoading(getString(R.string.submit_order))
        presenter?.submitOrder("/children-class-venues-order!saveOrder", paramsMap)
    }

    private fun showPayTypeDialog() {
        // The dialog is created once and reused, but its listener is set again on every open.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // Each known code sets payType and updates the label and icon to match; an unknown
                // code leaves the current choice unchanged.
                when (msg) {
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

                    else -> {

                    }
                }
            }

            override fun onNegative(msg: String?) {

            }
        })
        selectPayTypeDialog?.show()
    }

    override fun submitOrderSuccess(orderEntity: OrderEntity) {


    }

    override fun submitOrderFailed(msg: String) {
    }

    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        // Chooses the first address whose defaultState is 1 and otherwise the first in the list.
        // Example: for [A(0), B(1), C(1)] it picks B. An empty list hides the location and user
        // rows but does not clear the field.
        if (addressList.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE
            //判断是否有默认地址，如果没有默认地址，获取一个地址填充
            var addressBean: AddressBean? = null
            if (addressList.isNotEmpty()) {
                addressBean = addressList[0]
            }
            // The labelled run lets return@addressLabel stop the forEach at the first default; a
            // plain return would skip the final setDefaultAddress call.
            run addressLabel@{
                addressList.forEach {
                    if (it.defaultState == 1) {
                        setDefaultAddress(it)
                        addressBean = it
                        return@addressLabel
                    }
                }
            }
            // When a default was found, this repeats the call with the same object; otherwise it
            // shows the first address.
            setDefaultAddress(addressBean)

        } else {
            findViewById<TextView>(R.id.tv_location).visibility = View.GONE
            findViewById<TextView>(R.id.tv_user).visibility = View.GONE
        }
    }

    override fun loadAddressListFailed(msg: String) {
    }

    private fun setDefaultAddress(address: AddressBean?) {
        // The field is stored even when null, but a null address leaves the views untouched.
        this.addressBean = address
        if (address != null) {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_location).text = address.cityName
            findViewById<TextView>(R.id.tv_address).text = address.address
            findViewById<TextView>(R.id.tv_user).text =
                address.contactName + "  " + address.contactPhone
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1111 means an address was picked, and it arrives as the serializable extra
        // "addressObj".
        if (requestCode == 1111 && resultCode == 1111) {
            // The non-null cast throws if the extra is missing.
            setDefaultAddress(data?.extras?.getSerializable("addressObj") as AddressBean)
        } else if (requestCode == 1111) {
            // Any other result for the address request reloads the whole list with a loading
            // indicator, which onComplete later hides.
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            var result: String? = null

            if (data?.extras?.getString("pay_result") != null) {
                result = data?.extras?.getString("pay_result")
            }
            if (result != null) {
                when (result) {
                    "success" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_success))

                        val intent = Intent(this, PaySuccessActivity::class.java)
                        intent.putExtra("type", "充值卡")
                        intent.putExtra("venueId", getIntent().getStringExtra("venueId")!!.toString())
                        intent.putExtra("shareData", getIntent().getStringExtra("shareData")!!)
                        intent.putExtra("shareWebData", getIntent().getStringExtra("shareWebData")!!)
                        startActivity(intent)
                        onBackPressed()

                    }
                    "cancel" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_cancel)
                        )
                    }
                    "fail" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.payment_failed)
                        )
                    }
                    "invalid" -> {
                        ToastUtils.showButtomToast(
                            this,
                            getString(R.string.plug_in_not_installed)
                        )
                    }
                    "unknown" -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_unknown_abnormal))
                    }
                    else -> {
                        ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                    }
                }
            } else {
                ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
            }

        }
    }

    override fun onBackPressed() {
        // Detaches the address presenter once and nulls it, so later ?. calls on it do nothing;
        // the success paths reach this method too.
        if (addressListPresenter != null) {
            addressListPresenter?.detachView()
            addressListPresenter = null
        }
        super.onBackPressed()
    }


    /**
     * pingpp支付
     */
    fun pingPay(orderEntity: CardPayBean) {
        // Requests a charge for a created card order from "pay!pay" and opens Pingpp with the
        // returned string; the outcome arrives in onActivityResult under REQUEST_CODE_PAYMENT.
        showLoading()
        var paramsMap = HashMap<String, String>()
        paramsMap["accessToken"] = getToken()
        paramsMap["orderNo"] = orderEntity.data.sn
        // Passes "100" and the order amount to FormatDataUtils.multiply, and that result is the
        // amount field.
        paramsMap["amount"] = FormatDataUtils.multiply("100", orderEntity.data.amount)
        paramsMap["channel"] = payType
        paramsMap["orderType"] = "venuesCardOrder"
        paramsMap["subject"] = orderEntity.data.venuesCardSearchVo.name
        paramsMap["body"] = orderEntity.data.venuesCardSearchVo.name
        var hashCode = paramsMap["amount"]
        // The check field is the MD5 of "1," followed by the amount string; for example, an amount
        // string "1250" hashes "1,1250".
        val safe = ESMd5.MD5("1," + hashCode)
        paramsMap["safe"] = safe
        Logger.e(GsonUtils.toJson(paramsMap))
        OkHttpPingUtils.doPost("pay!pay", paramsMap, object : GsonStringCallback() {
            override fun onUi(result: String) {
                Pingpp.createPayment(this@PayCardMoneyActivity, result)
                hideLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
            }
        })
    }

    override fun loadPingRequestInfoSuccess(info: String) {
        // Same hand-off as pingPay, reached through the Ping request presenter instead of a direct
        // post.
        Pingpp.createPayment(this, info)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun onComplete() {
        super.onComplete()
        // Hides the loading indicator when presenter work completes, covering the reload started
        // in onActivityResult.
        hideLoading()
    }


}
