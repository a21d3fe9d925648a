/*
 * The activity confirms a product purchase. It reads the product item, quantity and price tier
 * from the launching intent and loads the user's addresses to preselect the default one. The user
 * can pick a pay channel, a remark and a quantity. Paying with "T_MINIAPP" hands a JSON copy of
 * the order to SmallProgramUtils.payWx; any other channel submits through SubmitOrderPresenterImp.
 * A non-"account" submit sets isPay and mSn and opens payALi, and later onResume calls poll
 * user!getPayState through payStateRecheck. Poll results, EventBus WXSmalPayBean events and Ping++
 * activity results can each lead to toSuccessActivity.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CityTennisProductItemSearchVo
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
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
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import java.io.IOException
import kotlinx.android.synthetic.main.activity_confirm_product_order.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 确认商品订单信息
 */
class ConfirmProductOrderActivity : BaseActivity<NoViewModel>(), SubmitOrderContract.SubmitOrderView, AddressListContract.AddressListView, RequestPingAppContract.RequestPingAppView {

    /**
     * Built in initView; initData asks it for the address list, which arrives in
     * loadAddressListSuccess or loadAddressListFailed.
     */
    private var addressListPresenter: AddressListPresenterImp? = null//地址相关
    /**
     * Sent as the order channel, and tested against "T_MINIAPP" in the pay click to choose between
     * the mini program path and submitOrder.
     */
    private var payType = "A_NATIVE"//支付 渠道
    /**
     * Set in initProductItem from memberPrice when isVIPPrice is true, otherwise from price; it
     * stays 0.0 if no product bean arrived, so every total is then 0.
     */
    private var payPrice = 0.0 //单价
    private var productName = ""
    private var productNum = ""
    private var productId = ""
    private var addressBean: AddressBean? = null
    private var materialBean: CityTennisProductItemSearchVo? = null
    private var mSubmitOrderPresenterImp: SubmitOrderPresenterImp? = null//提交订单
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null//支付基础
    /**
     * Chooses memberPrice over price for payPrice and makes submit send a nonzero
     * memberDiscountFee.
     */
    private var isVIPPrice: Boolean = false
    /**
     * Set true only after a non-"account" submit succeeds; onResume polls only while it is true,
     * and the fifth recheck resets it to false.
     */
    var isPay = false
    /**
     * Number of delayed rechecks run in the current polling round; onResume resets it to 0.
     */
    var count = 0
    /**
     * Order sn from submitOrderSuccess; getPayState sends it to identify the order being checked.
     */
    private var mSn = ""
    private var mID = ""
    // 未到账时的延时重查
    private val payStateRecheck = Runnable {
        // Trace of one round: onResume queries once, then each unpaid "1" reply schedules this;
        // runs 1 to 4 query again, and run 5 stops with a toast, so at most five queries are sent
        // per round.
        count++
        Logger.d(count.toString())
        if (count >= 5) {
            isPay = false
            hideLoading()
            ToastUtils.showShort("支付失败，请稍后查询")
        } else {
            getPayState()
        }
    }


    /**
     * Presenters take this activity as their view. Registration lets event receive WXSmalPayBean
     * posts and is undone in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        addressListPresenter = AddressListPresenterImp(this)
        mSubmitOrderPresenterImp = SubmitOrderPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread. msg "0" means the mini program payment failed and the screen
     * closes; any other msg is treated as paid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            ToastUtils.showShort("支付失败")
            finish()
            return
        }
        toSuccessActivity()
    }

    /**
     * 查询订单支付状态
     */
    fun getPayState() {
        // The loading view stays up across rechecks and is hidden only on a non-"1" status, a
        // request failure or the fifth recheck.
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(this))
        map.put("sn", mSn)
        OkHttpUtils.doPost("user!getPayState", map,
                object : GsonObjectCallback<PayStatusBean>() {
                    override fun onUi(data: PayStatusBean?) {
                        // Any status other than "1" ends the check. Within "1", trans_stat "S"
                        // counts as paid and any other value schedules a recheck.
                        if (data?.status == "1") {
                            if (data?.trans_stat == "S") {
                                toSuccessActivity()
                            } else {
                                // 未到账时每 2 秒重查，最多 5 次
                                tv_to_pay.removeCallbacks(payStateRecheck)
                                tv_to_pay.postDelayed(payStateRecheck, 2000)
                            }
                        } else {
                            hideLoading()
                            ToastUtils.showShort("支付失败，请稍后查询")
                        }
                    }

                    // A network failure schedules no recheck, so polling stops until the next
                    // onResume with isPay still true.
                    override fun onFailed(call: Call?, e: IOException?) {
                        hideLoading()
                    }
                }
        )
    }

    /**
     * Runs when the user comes back from the external payment app. Clearing any pending recheck
     * and zeroing count starts a fresh round of up to five queries.
     */
    override fun onResume() {
        super.onResume()
        if (isPay) {
            tv_to_pay.removeCallbacks(payStateRecheck)
            count = 0
            getPayState()
        }
    }

    override fun initData() {
        // Address loading is asynchronous, so addressBean may still be null when the product UI is
        // filled below.
        addressListPresenter?.loadAddressList()
        val extras = intent.extras
        if (extras != null) {
            // The product item arrives as a JSON string under "materialProductBean" and is parsed
            // into CityTennisProductItemSearchVo.
            materialBean = GsonUtils.fromJson<CityTennisProductItemSearchVo>(extras.getString("materialProductBean"), CityTennisProductItemSearchVo::class.java)
            isVIPPrice = extras.getBoolean("isVIPPrice", false)
            productName = extras.getString("productName", "")
            productNum = extras.getString("productNum", "")
            productId = extras.getString("productId", "")
        }
        initProductItem()
    }

    override fun initListener() {
        rl_pay_type.setOnClickListener {
            showPayTypeDialog()
        }
        rl_remark.setOnClickListener {
            // Request code 1112 is matched in onActivityResult, which copies the returned remark
            // into tv_remark_content.
            startActivityForResult(Intent(this, OrderRemarkActivity::class.java), 1112)
        }
        add_subtraction.setAddSubtractionListener {
            // The widget reports the new quantity as text. With payPrice 25.0 and quantity "3",
            // tv_pay_price shows "¥" plus isIntNum of 75.0.
            productNum = it
            tv_pay_price.setText("¥" + VerifyUtils.isIntNum(payPrice * (productNum.toDouble())))
        }
        tv_to_pay.setOnClickListener {
            // No request of either kind is made without a delivery address.
            if (null == addressBean) {
                ToastUtils.showShort("地址不能为空")
                return@setOnClickListener
            }
            if (payType == "T_MINIAPP") {
                SmallProgramUtils.payWx(this, submitOrderParams(), "man", "city-tennis-product-order!saveOrder")
            } else {
                submitOrder()
            }

        }
    }

    private fun initProductItem() {
        // Without a product bean nothing is filled in and payPrice stays 0.0.
        if (materialBean != null) {
            GlideUtils.setImgCricle2(this, materialBean!!.img, iv_productImg, 4)
            tv_productName.text = productName
            tv_productDesc.text = materialBean!!.name
            add_subtraction.setNum(productNum)
            // Example: price 100.0 and memberPrice 80.0 give payPrice 80.0 only when isVIPPrice is
            // true.
            payPrice = if (isVIPPrice) {
                materialBean!!.memberPrice
            } else {
                materialBean!!.price
            }
            tv_price.text = VerifyUtils.isIntNum(payPrice)
            tv_pay_price.setText("¥" + VerifyUtils.isIntNum(payPrice * (productNum.toDouble())))
        }
    }

    /**
     * 选择支付方式
     */
    private fun showPayTypeDialog() {
        // The dialog is created once and reused, but its click listener is replaced on every show.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // A message matching none of the three channels leaves payType and its label
                // unchanged.
                when (msg) {
                    "A_NATIVE" -> {
                        payType = "A_NATIVE"
                        tv_pay_type.setText(getString(R.string.alipay))
                        iv_pay_type.setImageResource(R.mipmap.icon_ali_pay)
                    }
                    "T_MINIAPP" -> {
                        payType = "T_MINIAPP"
                        tv_pay_type.setText(getString(R.string.pay_by_wechat))
                        iv_pay_type.setImageResource(R.mipmap.icon_pay_by_wechat)
                    }
                    "account" -> {
                        payType = "account"
                        tv_pay_type.setText(getString(R.string.pay_by_balance))
                        iv_pay_type.setImageResource(R.mipmap.icon_balance_pay)
                    }
                }
            }

            override fun onNegative(msg: String?) {

            }
        })
        selectPayTypeDialog?.show()
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        // Repeats the address check from the pay click, since the order params below dereference
        // addressBean with !!.
        if (addressBean == null) {
            ToastUtils.showShort("地址不能为空")
            return
        }
        // With no product bean, no request is sent and no loading view is shown.
        materialBean?.let {
            val params = HashMap<String, String>()
            params.put("cityTennisProductOrder.name", productName)
            // The unit price sent is always the regular price, while amount uses payPrice; the
            // member saving is reported separately. Example: price 100, memberPrice 80, quantity
            // 2, VIP: amount is formatted from 160 and memberDiscountFee from 40.
            params.put("cityTennisProductOrder.price", it.price.toString())
            params.put("cityTennisProductOrder.num", productNum)
            params.put("cityTennisProductOrder.amount", FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum(payPrice * (productNum.toDouble()))))
            params.put("cityTennisProductOrder.channel", payType)
            params.put("cityTennisProductOrder.cityTennisProduct.id", productId)
            params.put("cityTennisProductOrder.remark", tv_remark_content.text.toString())
            params.put("businessDiscontFee", "0")
            params.put("couponDiscountFee", "0")
            params.put("memberDiscountFee", if (isVIPPrice) FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum((it.price - it.memberPrice) * (productNum.toDouble()))) else "0")//价格差
            params.put("userAddressId", addressBean!!.id)
            params.put("cityTennisProductOrder.cityTennisProductItem.id", it!!.id)
            // Venue and seller ids are optional launch extras and are sent only when non-empty.
            if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
                params.put("cityTennisProductOrder.venues.id", intent.extras?.getString("venuesId").toString())
            }
            if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
                params.put("cityTennisProductOrder.seller.id", intent.extras?.getString("sellerId").toString())
            }
            // Paired with dismissLoading2 in submitOrderSuccess and submitOrderFailed.
            showLoading2()
            mSubmitOrderPresenterImp?.submitOrder("/city-tennis-product-order!saveOrder", params)
        }
    }

    /**
     * Builds the same order fields as submitOrder plus accessToken and returns them as JSON for
     * the mini program. Without a product bean it returns the JSON of an empty map. It relies on
     * the pay click having checked addressBean.
     */
    private fun submitOrderParams(): String {
        val params = HashMap<String, String>()
        materialBean?.let {
            val token = UserUtils.getToken(this)
            params.put("accessToken", token)
            params.put("cityTennisProductOrder.name", productName)
            params.put("cityTennisProductOrder.price", it.price.toString())
            params.put("cityTennisProductOrder.num", productNum)
            params.put("cityTennisProductOrder.amount", FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum(payPrice * (productNum.toDouble()))))
            params.put("cityTennisProductOrder.channel", payType)
            params.put("cityTennisProductOrder.cityTennisProduct.id", productId)
            params.put("cityTennisProductOrder.remark", tv_remark_content.text.toString())
            params.put("businessDiscontFee", "0")
            params.put("couponDiscountFee", "0")
            params.put("memberDiscountFee", if (isVIPPrice) FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum((it.price - it.memberPrice) * (productNum.toDouble()))) else "0")//价格差
            params.put("userAddressId", addressBean!!.id)
            params.put("cityTennisProductOrder.cityTennisProductItem.id", it!!.id)
            if (!intent.extras?.getString("venuesId").isNullOrEmpty()) {
                params.put("cityTennisProductOrder.venues.id", intent.extras?.getString("venuesId").toString())
            }
            if (!intent.extras?.getString("sellerId").isNullOrEmpty()) {
                params.put("cityTennisProductOrder.seller.id", intent.extras?.getString("sellerId").toString())
            }
        }
        return GsonUtils.toJson(params)
    }

    /**
     * 支付基础
     */
    private fun loadPingRequestInfo(orderEntity: OrderEntity) {
        showLoading()
        val params = HashMap<String, String>()
        params.put("orderNo", orderEntity.sn)
        // The order amount is scaled by 100 before sending, and that scaled string is reused in
        // the safe value.
        params.put("amount", FormatDataUtils.multiply("100", orderEntity.amount.toString()))
        params.put("channel", orderEntity.channel)
        params.put("orderType", "cityTennisProductOrder")
        params.put("subject", orderEntity.name)
        params.put("body", orderEntity.name)
        // safe is the MD5 of the quantity and the scaled amount joined by a comma, for example
        // "2,1250".
        params.put("safe", ESMd5.MD5(("${productNum},${params.get("amount")}")))
        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    private fun toSuccessActivity() {
        // Without a product bean nothing happens: no toast and no navigation.
        if (materialBean != null) {
            ToastUtils.showShort("支付成功")
            val intent = Intent(this, PayOrderSuccessActivity::class.java)
            // Share and display extras from this screen's intent are forwarded unchanged to the
            // success screen.
            intent.putExtra("openPony", this@ConfirmProductOrderActivity.intent?.extras?.getString("openPony"))
            intent.putExtra("shareData", this@ConfirmProductOrderActivity.intent?.extras?.getString("shareData"))
            intent.putExtra("shareEntity", this@ConfirmProductOrderActivity.intent?.extras?.getString("shareEntity"))
            intent.putExtra("Type", "商品")
            startActivity(intent)
            // Closes this screen after the success screen has been started, so back does not
            // return to the paid order.
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both request code and result code must match: 1111 for a chosen address, 1112 for a
        // remark.
        if (requestCode == 1111 && resultCode == 1111) {//收货地址的回调
            addressBean = data?.extras?.getSerializable("addressObj") as AddressBean
            address_view.setData(addressBean, this)
        } else if (requestCode == 1112 && resultCode == 1112) {//备注的回调
            val remark = data?.extras?.getString("remark", "")
            tv_remark_content.text = StringUtils.formatNull(remark)
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (data != null) {
                val result = data?.extras?.getString("pay_result")
                if (result != null) {
                    when (result) {
                        "success" -> {
                            toSuccessActivity()
                        }
                        "fail" -> {
                            ToastUtils.showShort(getString(R.string.payment_failed))
                        }
                        "cancel" -> {
                            ToastUtils.showShort(getString(R.string.payment_cancel))
                        }
                        "invalid" -> {
                            ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                        }
                        "unknown" -> {
                            ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                        }
                        else -> {
                            ToastUtils.showShort(getString(R.string.payment_failed))
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.payment_failed))
                }
            } else {
                ToastUtils.showShort(getString(R.string.payment_failed))
            }
        }
    }


    /**
     * 默认的地址
     */
    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        // If several addresses have defaultState 1, the last one wins. If none does, addressBean
        // keeps its earlier value. An empty list clears it.
        if (addressList.isNotEmpty()) {
            Logger.e(GsonUtils.toJson(addressList))
            for (itemData in addressList) {
                if (itemData.defaultState == 1) {//默认地址
                    addressBean = itemData
                }
            }
        } else {
            addressBean = null
        }
        address_view.setData(addressBean, this)
    }

    override fun loadAddressListFailed(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * 提交订单成功
     */
    override fun submitOrderSuccess(orderEntity: OrderEntity) {
        // An "account" order needs no external payment and goes straight to the success screen;
        // other channels wait for the poll that onResume starts.
        if (orderEntity.channel == "account") {
            toSuccessActivity()
        } else {
            isPay = true
            mSn = orderEntity.sn
            SmallProgramUtils.payALi(this, orderEntity.dougongJson)
        }
        // Runs after either branch, so the submit loading view is always dismissed.
        dismissLoading2()
    }

    override fun submitOrderFailed(msg: String) {
        ToastUtils.showShort(msg)
        dismissLoading2()
    }

    /**
     * ping++的 请求信息
     */
    override fun loadPingRequestInfoSuccess(info: String) {
        // Starts the Ping++ payment; its outcome comes back in onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, info)
        dismissLoading()
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showShort(msg)
        dismissLoading()
    }


    /**
     * The presenter view contracts' loading hooks map onto the base activity's loading view;
     * getPayState uses hideLoading as well.
     */
    override fun showProgressLoading(msg: String) {
        showLoading()
    }

    override fun hideLoading() {
        dismissLoading()
    }

    override fun layoutId(): Int {
        return R.layout.activity_confirm_product_order
    }

    override fun onTokenError() {

    }

    override fun onNetworkError() {
        ToastUtils.showShort("网络错误")
    }


    override fun onComplete() {


    }


}
