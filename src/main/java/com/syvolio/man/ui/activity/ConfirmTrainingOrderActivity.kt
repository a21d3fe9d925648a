/*
 * Shows a confirmation page for one chosen activity item, lets the user pick a delivery address
 * and a pay channel, submits the order and then follows the payment to a success page. Startup
 * data comes from the incoming bundle in initData, and setData fills the price views. The address
 * list arrives through loadAddressListSuccess or onActivityResult, and both store the choice in
 * addressBean, which every submit path needs. The pay button either sends a JSON copy of the order
 * to SmallProgramUtils.payWx, whose result comes back through the EventBus handler event, or calls
 * submitOrder through the presenter, whose reply is handled in submitOrderSuccess. For channels
 * other than account and growth, the order is handed to SmallProgramUtils.payALi, and when the
 * activity resumes, onResume starts getPayState polling using the shared isPay, isPolling, count
 * and mSn fields.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TrainingEntity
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
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the view for three presenters: order submission (the base-class presenter), address
 * listing and payment-charge requests, so each of their callbacks lands in this activity.
 */
class ConfirmTrainingOrderActivity : MBaseActivity<SubmitOrderPresenterImp>(), SubmitOrderContract.SubmitOrderView,
    AddressListContract.AddressListView,RequestPingAppContract.RequestPingAppView {

    /**
     * Read from the "shareObj" bundle entry and passed on unchanged to SubmitOrderSuccessActivity
     * on every success path.
     */
    private var shareEntity: ShareEntity? = null
    /**
     * The dialog sets only "A_NATIVE", "T_MINIAPP" or "account" here. The value is sent as the
     * order channel unless saleChannel is "4", and "T_MINIAPP" routes the pay button to the
     * mini-program path.
     */
    private var payType: String? = "A_NATIVE"
    /**
     * When this is "4", setData switches the page to a claim layout with no prices, and both order
     * builders use the fixed channel "growth" with no member discount.
     */
    private var saleChannel: String? = null
    private var trainingEntity: TrainingEntity? = null
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    /**
     * Chooses memberPrice over price for the displayed pay price and the submitted amount, and
     * turns on the member discount fee.
     */
    private var isVIPPrice: Boolean = false
    private var addressListPresenter: AddressListPresenterImp? = null
    /**
     * Stays null until an address list loads or the user picks one. Both submit paths refuse to go
     * on without it.
     */
    private var addressBean: AddressBean? = null
    /**
     * Index into trainingEntity.cityTennisActivityItemVos. The value -1 makes setData skip the
     * whole price and title block.
     */
    var selectActivityPosition: Int = -1
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    private var mID = ""
    protected override fun getPageLayoutID(): Int {
        return R.layout.activity_confirm_study_order
    }

    /**
     * The presenters are created here, before initData runs loadAddressList. The EventBus
     * registration lets event receive WXSmalPayBean results, and it is paired with the unregister
     * in onDestroy.
     */
    protected override fun initView() {
        super.initView()
        setPresenter(SubmitOrderPresenterImp(this))
        addressListPresenter = AddressListPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread for results posted by the mini-program pay flow. Only msg "0" counts
     * as failure and closes the page. Any other msg, including null, is treated as success and
     * moves to SubmitOrderSuccessActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            com.blankj.utilcode.util.ToastUtils.showShort("支付失败")
            finish()
        } else {
            ToastUtils.showButtomToast(this, getString(R.string.payment_success))
            val bundle = Bundle()
            bundle.putSerializable("shareObj", shareEntity)
            bundle.putSerializable("shareData", getBundle()?.getString("shareData"))
            bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity"))
            startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
            onBackPressed()
        }
    }

    /**
     * Retry counter for getPayState. It is reset when a new order is handed to an external
     * payment, so it counts retries for the current order only.
     */
    private var count = 0
    /**
     * Serial number of the order being polled, set in submitOrderSuccess just before the external
     * payment starts.
     */
    private var mSn = ""
    /**
     * True once an order has been handed to external payment. onResume uses it to start polling,
     * and it is cleared only when polling gives up.
     */
    var isPay = false
    /**
     * Set for the whole retry chain, so an onResume that fires while a poll or its delay is
     * pending does not start a second chain.
     */
    private var isPolling = false
    /**
     * Posts accessToken and mSn to user!getPayState. A status of "1" with trans_stat "S" means
     * paid. A status of "1" with any other trans_stat schedules a retry. Any other status stops at
     * once. Trace from count 0: request 1 is not yet paid, so after the delay count becomes 1 and
     * request 2 goes out. After request 5 count reaches 5, so the loop stops after five requests
     * and about ten seconds of delays.
     */
    fun getPayState() {
        isPolling = true
        // Loading is shown again on each retry and hidden only in the branches that end the chain.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = token
        params["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", params, object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(obj: PayStatusBean?) {
                if (obj?.status == "1") {
                    if (obj?.trans_stat == "S") {
                        ToastUtils.showButtomToast(
                            this@ConfirmTrainingOrderActivity,
                            getString(R.string.payment_success)
                        )
                        // The same bundle as the other success paths, so the success page always
                        // gets the share object plus the two share strings from the incoming
                        // bundle.
                        val bundle = Bundle()
                        bundle.putSerializable("shareObj", shareEntity)
                        bundle.putSerializable("shareData", getBundle()?.getString("shareData"))
                        bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity"))
                        startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
                        onBackPressed()
                    } else {
                        /**
                         * 每2秒查询一次支付状态，最多查询5次，仍未成功则停止。
                         */
                        findViewById<TextView>(R.id.tv_to_pay).postDelayed({
                            count++
                            Logger.d(count.toString())
                            if (count >= 5) {
                                isPay = false
                                isPolling = false
                                hideLoading()
                                com.blankj.utilcode.util.ToastUtils.showShort("支付失败，请稍后查询")
                            } else {
                                getPayState()
                            }

                        }, 2 * 1000)
                    }
                } else {
                    // A status other than "1" ends polling without retries. Clearing isPay keeps
                    // onResume from polling this order again.
                    isPay = false
                    isPolling = false
                    hideLoading()
                    com.blankj.utilcode.util.ToastUtils.showShort("支付失败，请稍后查询")
                }

            }

            // A network failure stops the chain but leaves isPay true, so the next onResume polls
            // the same order again with the count carried over.
            override fun onFailed(call: Call?, e: IOException?) {
                isPolling = false
                hideLoading()
            }
        })

    }

    override fun onResume() {
        super.onResume()
        // This is how polling begins after the user comes back from the external payment app. The
        // isPolling check avoids overlapping request chains.
        if (isPay && !isPolling) {
            getPayState()
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<RelativeLayout>(R.id.rl_pay_type).setOnClickListener {
            showPayTypeDialog()
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // Request code 1111 ties the address picker's reply to onActivityResult. The title
            // button and the address block open the same screen.
            startNewActivityForResult(AddressListActivity::class.java, 1111)
        }
        findViewById<ConstraintLayout>(R.id.cl_address).setOnClickListener {
            startNewActivityForResult(AddressListActivity::class.java, 1111)

        }
        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // The mini-program path skips the presenter: the order fields go as JSON together with
            // the save-order endpoint name, and the outcome comes back through event rather than
            // submitOrderSuccess.
            if (payType == "T_MINIAPP") {
                if (addressBean == null) {
                    ToastUtils.showButtomToast(this@ConfirmTrainingOrderActivity, "请选择地址")
                    return@setOnClickListener
                }
                SmallProgramUtils.payWx(
                    this@ConfirmTrainingOrderActivity,
                    submitOrderParams(),
                    "man",
                    "city-tennis-activity-order!saveOrder"
                )
            } else {
                submitOrder()
            }
        }


    }

    override fun initData() {
        super.initData()
        val bundle = this.getBundle()
        if (bundle != null) {
            // Keys read here are trainingObj, isVIPPrice, selectActivityPosition, saleChannel and
            // shareObj. The address list is requested even when there is no bundle.
            trainingEntity = bundle.getSerializable("trainingObj") as TrainingEntity?
            isVIPPrice = bundle.getBoolean("isVIPPrice")
            selectActivityPosition = bundle.getInt("selectActivityPosition")
            saleChannel = bundle.getString("saleChannel")
            shareEntity = bundle.getSerializable("shareObj") as ShareEntity
            setData()
        }
        addressListPresenter?.loadAddressList()
    }

    /**
     * Shows the item image, then, for a valid position, the item's price as both product and
     * original price, with memberPrice as the pay price when isVIPPrice is set. Example: price
     * "100", memberPrice "80" and isVIPPrice true show ¥100, ¥100 and ¥80. If saleChannel is null,
     * the title view keeps its layout text.
     */
    private fun setData() {
        trainingEntity?.let {
            findViewById<NetImageView>(R.id.iv_product).setTeachingPlanImg(it.img)
        }

        if (selectActivityPosition != -1) {
            trainingEntity?.let {
                it.cityTennisActivityItemVos?.let {
                    val cityTennisActivityItemBean = it.get(selectActivityPosition)
                    cityTennisActivityItemBean?.let {
                        findViewById<TextView>(R.id.tv_product_price).text = "¥${cityTennisActivityItemBean.price}"
                        findViewById<TextView>(R.id.tv_total_original_price).text = "¥${cityTennisActivityItemBean.price}"
                        findViewById<TextView>(R.id.tv_pay_price).text =
                            "¥${if (isVIPPrice) cityTennisActivityItemBean.memberPrice else cityTennisActivityItemBean.price}"
                        // Channel "4" hides the price rows and the pay-type row and relabels the
                        // pay button as a claim action. Any other non-null channel only sets the
                        // title.
                        if (saleChannel != null) {
                            if (saleChannel.equals("4")) {
                                findViewById<TextView>(R.id.tv_product_title).text = cityTennisActivityItemBean.title
                                findViewById<TextView>(R.id.tv_product_price).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_total_original_price).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.rl_pay_type).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_pay_price).visibility = View.GONE
                                findViewById<TextView>(R.id.tv_to_pay).setText("立即领取")
                            } else {
                                findViewById<TextView>(R.id.tv_product_title).text = cityTennisActivityItemBean.title
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds the form fields for city-tennis-activity-order!saveOrder from the selected item, the
     * pay choice and the address. It shows the loading view and hands the map to the presenter.
     * The reply arrives in submitOrderSuccess or submitOrderFailed, and onComplete hides the
     * loading view.
     */
    private fun submitOrder() {
        if (addressBean == null) {
            ToastUtils.showButtomToast(this, "请选择地址")
            return
        }
        var cityTennisActivityOrderMap = HashMap<String, String>()
        trainingEntity?.let {
            it.cityTennisActivityItemVos?.let {
                val cityTennisActivityItemBean = it.get(selectActivityPosition)
                if (cityTennisActivityItemBean != null) {
                    cityTennisActivityOrderMap["cityTennisActivityOrder.name"] =
                        cityTennisActivityItemBean.title
                    cityTennisActivityOrderMap["cityTennisActivityOrder.price"] =
                        cityTennisActivityItemBean.price
                    cityTennisActivityOrderMap["cityTennisActivityOrder.num"] = "1"
                    // equals on a nullable String gives false for null, so a missing saleChannel
                    // takes the paid branch.
                    if (saleChannel.equals("4")) {
                        cityTennisActivityOrderMap["cityTennisActivityOrder.channel"] =
                            "growth"
                        cityTennisActivityOrderMap["cityTennisActivityOrder.amount"] =
                            cityTennisActivityItemBean.price
                        cityTennisActivityOrderMap["memberDiscountFee"] = "0"
                    } else {
                        cityTennisActivityOrderMap["cityTennisActivityOrder.channel"] =
                            payType.toString()
                        cityTennisActivityOrderMap["cityTennisActivityOrder.amount"] =
                            "${if (isVIPPrice) cityTennisActivityItemBean.memberPrice else cityTennisActivityItemBean.price}"
                        // Example: price "100" and memberPrice "80" with isVIPPrice give 100.0 −
                        // 80.0 = 20.0, which FormatDataUtils.removePoint formats. Without member
                        // pricing the field is "0".
                        cityTennisActivityOrderMap["memberDiscountFee"] =
                            "${if (isVIPPrice) FormatDataUtils.removePoint("${cityTennisActivityItemBean.price.toDouble() - cityTennisActivityItemBean.memberPrice.toDouble()}") else 0}"
                    }

                    cityTennisActivityOrderMap["cityTennisActivityOrder.cityTennisActivityItem.id"] =
                        cityTennisActivityItemBean.id
                    cityTennisActivityOrderMap["businessDiscontFee"] = "0"
                    cityTennisActivityOrderMap["couponDiscountFee"] = "0"
                }
            }
        }

        // The early return above guarantees addressBean is set when this line runs.
        cityTennisActivityOrderMap["userAddressId"] = addressBean!!.id

        // Venue and seller ids are optional intent extras and are added only when they are present
        // and non-empty.
        if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
            cityTennisActivityOrderMap["cityTennisActivityOrder.venues.id"] =
                "${intent.extras?.getString("venuesId")}"
        }
        if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
            cityTennisActivityOrderMap["cityTennisActivityOrder.seller.id"] =
                "${intent.extras?.getString("sellerId")}"
        }

        showLoading(getString(R.string.submit_order))

        Logger.e(GsonUtils.toJson(cityTennisActivityOrderMap))
        getPresenter()?.submitOrder("/city-tennis-activity-order!saveOrder", cityTennisActivityOrderMap)

    }


    /**
     * Returns the same fields as submitOrder, plus accessToken and an empty couponIds, as one JSON
     * string for SmallProgramUtils.payWx. A field added to one builder needs adding to the other,
     * or the two pay paths will send different orders.
     */
    private fun submitOrderParams(): String {

        var cityTennisActivityOrderMap = HashMap<String, String>()
        trainingEntity?.let {
            it.cityTennisActivityItemVos?.let {
                val cityTennisActivityItemBean = it.get(selectActivityPosition)
                if (cityTennisActivityItemBean != null) {
                    cityTennisActivityOrderMap["cityTennisActivityOrder.name"] =
                        cityTennisActivityItemBean.title
                    cityTennisActivityOrderMap["cityTennisActivityOrder.price"] =
                        cityTennisActivityItemBean.price
                    cityTennisActivityOrderMap["cityTennisActivityOrder.num"] = "1"
                    if (saleChannel.equals("4")) {
                        cityTennisActivityOrderMap["cityTennisActivityOrder.channel"] =
                            "growth"
                        cityTennisActivityOrderMap["cityTennisActivityOrder.amount"] =
                            cityTennisActivityItemBean.price
                        cityTennisActivityOrderMap["memberDiscountFee"] = "0"
                    } else {
                        cityTennisActivityOrderMap["cityTennisActivityOrder.channel"] =
                            payType.toString()
                        cityTennisActivityOrderMap["cityTennisActivityOrder.amount"] =
                            "${if (isVIPPrice) cityTennisActivityItemBean.memberPrice else cityTennisActivityItemBean.price}"
                        cityTennisActivityOrderMap["memberDiscountFee"] =
                            "${if (isVIPPrice) FormatDataUtils.removePoint("${cityTennisActivityItemBean.price.toDouble() - cityTennisActivityItemBean.memberPrice.toDouble()}") else 0}"
                    }

                    cityTennisActivityOrderMap["cityTennisActivityOrder.cityTennisActivityItem.id"] =
                        cityTennisActivityItemBean.id
                    cityTennisActivityOrderMap["businessDiscontFee"] = "0"
                    cityTennisActivityOrderMap["couponDiscountFee"] = "0"
                }
            }
        }

        // The pay button checks for an address before taking this path, so addressBean is set
        // here.
        cityTennisActivityOrderMap["userAddressId"] = addressBean!!.id

        // Read from intent.extras here, while the item data comes from getBundle, so both sources
        // must be filled by the caller.
        if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
            cityTennisActivityOrderMap["cityTennisActivityOrder.venues.id"] =
                "${intent.extras?.getString("venuesId")}"
        }
        if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
            cityTennisActivityOrderMap["cityTennisActivityOrder.seller.id"] =
                "${intent.extras?.getString("sellerId")}"
        }
        cityTennisActivityOrderMap["accessToken"] = UserUtils.getToken(this@ConfirmTrainingOrderActivity)
        cityTennisActivityOrderMap["couponIds"] = ""

        return GsonUtils.toJson(cityTennisActivityOrderMap)
    }

    /**
     * The dialog is created once and reused, and its listener is replaced on each open. A msg
     * other than the three known codes, or a negative click, leaves payType and the pay-type views
     * unchanged.
     */
    private fun showPayTypeDialog() {
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }

        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                if (msg != null) {
                    when (msg) {
                        "A_NATIVE" -> {
                            payType = "A_NATIVE"
                            findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.alipay)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_ali_pay)
                        }

                        "T_MINIAPP" -> {
                            payType = "T_MINIAPP"
                            findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.pay_by_wechat)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_pay_by_wechat)
                        }

                        "account" -> {
                            payType = "account"
                            findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.pay_by_balance)
                            findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_balance_pay)
                        }
                    }
                }
            }

            override fun onNegative(msg: String?) {

            }
        })
        selectPayTypeDialog?.show()
    }

    /**
     * Picks the first address whose defaultState is 1, or the first in the list if none has that
     * state. Example: entries A (state 0) and B (state 1) select B. An empty list hides the
     * location and user views and leaves addressBean unchanged.
     */
    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        if (addressList.isNotEmpty()) {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE

            var defaultAddressBean: AddressBean? = null
            defaultAddressBean = addressList.get(0)
            for (bean in addressList) {
                if (bean.defaultState == 1) {
                    defaultAddressBean = bean
                    setDefaultAddress(defaultAddressBean)
                    break
                }
            }
            // Applies the chosen address. When a default was found in the loop, it was already
            // applied there, and this call sets the same value again.
            setDefaultAddress(defaultAddressBean)
        } else {
            findViewById<TextView>(R.id.tv_location).visibility = View.GONE
            findViewById<TextView>(R.id.tv_user).visibility = View.GONE
        }
    }

    /**
     * Nothing is done on failure, so addressBean keeps any earlier value and the submit paths
     * still ask the user to pick an address.
     */
    override fun loadAddressListFailed(msg: String) {

    }

    /**
     * Stores the address even when it is null. The views are filled only for a non-null address,
     * so a null leaves the previous address text on screen.
     */
    private fun setDefaultAddress(defaultAddressBean: AddressBean?) {
        this.addressBean = defaultAddressBean
        if (this.addressBean != null) {
            findViewById<TextView>(R.id.tv_location).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_user).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_location).text = defaultAddressBean!!.cityName
            findViewById<TextView>(R.id.tv_address).text = defaultAddressBean!!.address
            findViewById<TextView>(R.id.tv_user).text =
                defaultAddressBean!!.contactName + "  " + defaultAddressBean!!.contactPhone
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var addressObj: AddressBean? = null
        // Result code 1111 from the address screen carries the picked address under "addressObj".
        // Any other result for request 1111 reloads the list, because the addresses may have
        // changed there.
        if (requestCode == 1111 && resultCode == 1111) {
            addressObj = data?.getExtras()?.getSerializable("addressObj") as AddressBean
            setDefaultAddress(addressObj!!)
        } else if (requestCode == 1111) {
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val result = data?.getExtras()?.getString("pay_result")
            when (result) {
                "success" -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.payment_success)
                    )
                    val bundle = Bundle()
                    bundle.putSerializable("shareObj", shareEntity)
                    bundle.putSerializable("shareData", getBundle()?.getString("shareData"))
                    bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity"))
                    startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
                    onBackPressed()
                }

                "cancel" -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.payment_cancel)
                    )
                }

                "fail" -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.payment_failed)
                    )
                }

                "unknown" -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.payment_unknown_abnormal)
                    )
                }

                "invalid" -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.plug_in_not_installed)
                    )
                }

                else -> {
                    ToastUtils.showButtomToast(
                        this@ConfirmTrainingOrderActivity,
                        getString(R.string.payment_failed)
                    )
                }
            }
        }

    }

    /**
     * Detaches and drops the address presenter before the activity leaves. The success paths also
     * exit through here after starting SubmitOrderSuccessActivity.
     */
    override fun onBackPressed() {
        if (addressListPresenter != null) {
            addressListPresenter?.detachView()
            addressListPresenter = null
        }
        super.onBackPressed()
    }

    /**
     * Builds the charge request for an already-saved order. FormatDataUtils.multiply("100",
     * amount) scales the amount by 100, so an amount of 80 is sent as a hundredfold value. The
     * order name serves as both subject and body.
     */
    private fun loadPingRequestInfo(orderEntity: OrderEntity) {
        showLoading()
        val params = HashMap<String, String>()
        params.put("orderNo", orderEntity.sn)
        params.put(
            "amount",
            FormatDataUtils.multiply("100", orderEntity.amount.toString())
        )
        params.put("channel", orderEntity.channel)
        params.put("orderType", "cityTennisActivityOrder")
        params.put("subject", orderEntity.name)
        params.put("body", orderEntity.name)
        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    /**
     * The returned charge info starts the Pingpp payment, whose result comes back in
     * onActivityResult under Pingpp.REQUEST_CODE_PAYMENT.
     */
    override fun loadPingRequestInfoSuccess(info: String) {
        Pingpp.createPayment(this@ConfirmTrainingOrderActivity, info)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this@ConfirmTrainingOrderActivity, msg)
    }

    /**
     * The channel saved with the order picks the next step. "account" and "growth" need no
     * external payment and go straight to the success page. Any other channel starts external
     * payment.
     */
    override fun submitOrderSuccess(orderEntity: OrderEntity) {
        if (orderEntity.channel == "account") {
            val bundle = Bundle()
            bundle.putSerializable("shareObj", shareEntity)
            bundle.putSerializable("shareData", getBundle()?.getString("shareData"))
            bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity"))
            startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
            finish()
        } else if (orderEntity.channel == "growth") {
            val bundle = Bundle()
            bundle.putSerializable("shareObj", shareEntity)
            bundle.putSerializable("shareData", getBundle()?.getString("shareData"))
            bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity"))
            startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
            finish()
        } else {
            // isPay, mSn and count must be set before payALi leaves the app, so that the onResume
            // on return polls this order with a fresh retry count.
            isPay = true
            mSn = orderEntity.sn
            count = 0
            SmallProgramUtils.payALi(this, orderEntity.dougongJson)
        }
    }

    /**
     * Shows the presenter's error text. Loading is hidden separately in onComplete.
     */
    override fun submitOrderFailed(msg: String) {
        ToastUtils.showButtomToast(this@ConfirmTrainingOrderActivity, msg)
    }

    /**
     * Hides the loading view that submitOrder and the address reload show once the presenter's
     * request finishes.
     */
    override fun onComplete() {
        super.onComplete()
        hideLoading()
    }
}
