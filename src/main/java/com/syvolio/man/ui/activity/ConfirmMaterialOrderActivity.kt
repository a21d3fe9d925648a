/*
 * Lets a user confirm and pay for one product. The product and a VIP-price flag arrive in the
 * launch bundle, the user edits the quantity with buttons or a text field, and the delivery
 * address is loaded from the address list or picked on another screen. Three presenters drive the
 * network steps: submitting the order, then, for channels other than balance, fetching a Ping++
 * charge that Pingpp.createPayment opens as a payment screen. Results from the address picker, the
 * remark screen and Pingpp all come back through onActivityResult. A successful payment opens the
 * success screen with share data and closes this page.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.util.tool.ObjectUtils
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.main.entity.bean.ProductBean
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
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_confirm_material_order.*

import java.io.Serializable
import kotlin.math.abs

class ConfirmMaterialOrderActivity : MBaseActivity<SubmitOrderPresenterImp>(), SubmitOrderContract.SubmitOrderView,
    AddressListContract.AddressListView, RequestPingAppContract.RequestPingAppView {

    /**
     * Product read from the launch bundle; its count is the quantity being edited, and its totals
     * feed both the display and the order amount.
     */
    private var materialBean: ProductBean? = null
    /**
     * When true, the VIP total is charged and the gap to the original total is sent as the member
     * discount.
     */
    private var isVIPPrice = false
    /**
     * Delivery address; it stays null when the list is empty or fails to load, and submitOrder
     * then sends nothing.
     */
    private var addressBean: AddressBean? = null
    private var addressListPresenter: AddressListPresenterImp? = null
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    /**
     * Channel key sent with the order; the default matches the first case handled by the pay-type
     * dialog.
     */
    private var payType: String = "A_NATIVE"

    override fun getPageLayoutID(): Int {
        return R.layout.activity_confirm_material_order
    }

    override fun initView() {
        super.initView()
        setPresenter(SubmitOrderPresenterImp(this))
        addressListPresenter = AddressListPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        rl_pay_type.setOnClickListener { showPayTypeDialog() }
        title_view.setRightTextClickListener { startNewActivity(AddressListActivity::class.java) }
        // Request code 1111 is matched in onActivityResult to receive the chosen address.
        cl_address.setOnClickListener { startNewActivityForResult(AddressListActivity::class.java, 1111) }

        tv_subtract_count.setOnClickListener {
            materialBean?.let {
                // The count never drops below 1, but the text is rewritten and the totals
                // refreshed either way.
                if (it.count > 1) {
                    it.count -= 1
                }
                et_count.setText(it.count.toString())
                updateCount()
            }
        }

        tv_add_count.setOnClickListener {
            materialBean?.let {
                // There is no upper cap here; setting the text hands the value to the watcher
                // below, so 999 plus one becomes 1000 and is clamped back to 999.
                it.count += 1
                et_count.setText(it.count.toString())
                updateCount()
            }
        }

        // Request code 1112 brings back the remark text in onActivityResult.
        rl_remark.setOnClickListener { startNewActivityForResult(OrderRemarkActivity::class.java, 1112) }

        tv_to_pay.setOnClickListener { }

        et_count.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

                if (!TextUtils.isEmpty(s)) {
                    // Acts only when the text differs from the stored count; every setText below
                    // re-enters this method, and this check is what ends the loop once text and
                    // count agree.
                    if (materialBean?.count.toString() != s.toString()) {
                        if (s.toString().toInt() > 999) {
                            materialBean?.count = 999
                            et_count.setText(getString(R.string.order_max_count))
                        } else if (s.toString().toInt() < 1) {
                            materialBean?.count = 1
                            et_count.setText("1")
                        } else {

                            materialBean?.count = s.toString().toInt()

                            // strip a leading zero
                            if (s.toString().length >= 2 && s.toString().indexOf("0") == 0) {
                                et_count.setText(s.toString().substring(1, s.toString().length))
                            }
                        }
                        updateCount()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        // A View keeps only its last click listener, so this one replaces the empty listener set
        // above.
        tv_to_pay.setOnClickListener { submitOrder() }
    }

    override fun initData() {
        super.initData()
        // Without a bundle nothing is shown and no address request is made.
        getBundle()?.let {

            materialBean = it.getSerializable("materialProductBean") as ProductBean?
            isVIPPrice = it.getBoolean("isVIPPrice")

            setData()

            // The spinner is hidden again in onComplete.
            showLoading()
            addressListPresenter?.loadAddressList()
        }
    }

    private fun submitOrder() {

        // Both the address and the product must be present; otherwise no request is sent.
        addressBean?.let { addressBean ->
            materialBean?.let {

                val params = hashMapOf<String, String>()

                params["cityTennisProductOrder.name"] = it.name
                params["cityTennisProductOrder.price"] = it.price
                params["cityTennisProductOrder.num"] = it.count.toString()
                // The amount is the VIP or the original total, chosen by isVIPPrice and formatted
                // by FormatDataUtils.formatTwoPoint.
                params["cityTennisProductOrder.amount"] =
                    if (isVIPPrice) FormatDataUtils.formatTwoPoint(it.totalVIPPrice) else FormatDataUtils.formatTwoPoint(it.totalOriginalPrice)
                params["cityTennisProductOrder.channel"] = payType
                params["cityTennisProductOrder.cityTennisProduct.id"] = it.id

                params["cityTennisProductOrder.remark"] = tv_remark_content.text.toString()

                params["businessDiscontFee"] = "0"

                // Coupon and business discounts are sent as zero. The member discount that follows
                // is the absolute gap between the two totals when VIP pricing applies, so totals
                // of 120 and 96 give 24 before formatting; otherwise it is "0".
                params["couponDiscountFee"] = "0"
                //会员价格
                params["memberDiscountFee"] =
                    (if (isVIPPrice) FormatDataUtils.formatTwoPoint(abs(it.totalOriginalPrice - it.totalVIPPrice)) else 0).toString()

                params["userAddressId"] = addressBean.id

                // Venue and seller ids are added only when the launching intent carries a
                // non-empty value for them.
                if (intent.extras?.getString("venuesId").isNullOrEmpty().not()) {
                    params["cityTennisProductOrder.venues.id"] = intent.extras?.getString("venuesId").toString()
                }

                if (intent.extras?.getString("sellerId").isNullOrEmpty().not()) {
                    params["cityTennisProductOrder.seller.id"] = intent.extras?.getString("sellerId").toString()
                }

                showLoading(getString(R.string.submit_order))

                // The answer arrives in submitOrderSuccess or submitOrderFailed.
                presenter?.submitOrder("/city-tennis-product-order!saveOrder", params)
            }
        }
        // Runs after the let blocks, so a missing address both skips the request and shows a
        // toast.
        if (addressBean == null) {
            ToastUtils.showButtomToast(this, "地址不能为空")
        }
    }

    private fun showPayTypeDialog() {
        // The dialog is created once and reused, but its listener is set again on every open.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onNegative(msg: String?) {
            }

            override fun onPositive(msg: String?) {
                msg?.let {
                    // Any other key leaves payType and the displayed channel unchanged.
                    when (it) {
                        "A_NATIVE" -> {//支付宝
                            payType = "A_NATIVE"
                            tv_pay_type.text = getString(R.string.alipay)
                            iv_pay_type.setImageResource(R.mipmap.icon_ali_pay)
                        }
                        "T_MINIAPP" -> {//微信
                            payType = "T_MINIAPP"
                            tv_pay_type.text = getString(R.string.pay_by_wechat)
                            iv_pay_type.setImageResource(R.mipmap.icon_pay_by_wechat)
                        }
                        "account" -> {//余额支付
                            payType = "account"
                            tv_pay_type.text = getString(R.string.pay_by_balance)
                            iv_pay_type.setImageResource(R.mipmap.icon_balance_pay)
                        }
                    }
                }
            }
        })
        selectPayTypeDialog?.show()
    }

    /**
     * Fills the product views from the bean once initData has read the bundle; the pay price shows
     * the VIP or the original total according to isVIPPrice.
     */
    private fun setData() {

        materialBean?.let {
            iv_product.setTeachingPlanImg(it.img)
            tv_product_title.text = it.name
            tv_product_price.text = "¥" + it.price

            et_count.setText(materialBean?.count.toString())
            tv_unit.text = it.unit + "x"

            tv_total_original_price.text =
                "¥" + FormatDataUtils.formatTwoPoint(it.totalOriginalPrice)
            tv_pay_price.text = "¥" + FormatDataUtils.formatTwoPoint(
                if (isVIPPrice) {
                    it.totalVIPPrice
                } else {
                    it.totalOriginalPrice
                }
            )
        }

    }

    /**
     * Re-reads the displayed totals from the bean after each count change. The selected state of
     * the minus and plus buttons marks whether another step stays within 1 to 999.
     */
    private fun updateCount() {
        materialBean?.let {
            tv_total_original_price.text =
                "¥" + FormatDataUtils.formatTwoPoint(it.totalOriginalPrice)
            tv_pay_price.text = "¥" + FormatDataUtils.formatTwoPoint(
                if (isVIPPrice) {
                    it.totalVIPPrice
                } else {
                    it.totalOriginalPrice
                }
            )
            tv_subtract_count.isSelected = it.count > 1
            tv_add_count.isSelected = materialBean!!.count < 999
        }
    }

    override fun loadAddressListSuccess(addressList: List<AddressBean>) {
        if (addressList.isNotEmpty()) {
            // Starts from the first address; the first one with defaultState 1 replaces it, and
            // any later defaults are ignored.
            addressBean = addressList[0]
            for (address in addressList) {
                if (address.defaultState == 1) {
                    addressBean = address
                    break
                }
            }
            setDefaultAddress(addressBean)
        } else {
            // Clearing the address makes submitOrder refuse to send.
            addressBean = null
            tv_address.text = "新增收货地址"
            tv_location.visibility = View.GONE
            tv_user.visibility = View.GONE
        }

    }

    private fun setDefaultAddress(addressBean: AddressBean?) {
        // Stores the address even when it is null, so a null argument clears the selection without
        // touching the views.
        this.addressBean = addressBean
        addressBean?.let {
            tv_location.visibility = View.VISIBLE
            tv_user.visibility = View.VISIBLE
            tv_location.text = addressBean.cityName
            tv_address.text = addressBean.address
            tv_user.text = addressBean.contactName + "  " + addressBean.contactPhone
        }

    }

    /**
     * Shows the same empty state as an empty list does.
     */
    override fun loadAddressListFailed(msg: String) {
        addressBean = null
        tv_address.text = "新增收货地址"
        tv_location.visibility = View.GONE
        tv_user.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker returned an address with result code 1111.
        if (requestCode == 1111 && resultCode == 1111) {//选择地址返回的数据
            setDefaultAddress(data?.extras?.getSerializable("addressObj") as AddressBean)

        } else if (requestCode == 1111) {
            // Any other return from the address screen reloads the list and reselects the default
            // as on first load.
            showLoading()
            addressListPresenter?.loadAddressList()
        } else if (requestCode == 1112 && resultCode == 1112) {//商品订单备注数据
            // A missing remark defaults to an empty string before StringUtils.formatNull formats
            // it.
            val remark = data?.extras?.getString("remark", "")
            tv_remark_content.text = StringUtils.formatNull(remark)
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Pingpp sets the pay_result string; unmatched or missing values are reported as a
            // failed payment.
            val result = data?.extras?.getString("pay_result")
            if (result != null) {
                when (result) {
                    "success" -> toSuccessActivity()
                    "fail" -> ToastUtils.showButtomToast(
                        this,
                        getString(R.string.payment_failed)
                    )
                    "cancel" -> ToastUtils.showButtomToast(
                        this,
                        getString(R.string.payment_cancel)
                    )
                    "invalid" -> ToastUtils.showButtomToast(
                        this, getString(
                            R.string.plug_in_not_installed
                        )
                    )
                    "unknown" -> ToastUtils.showButtomToast(
                        this,
                        getString(R.string.payment_unknown_abnormal)
                    )
                    else -> ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
                }
            } else {
                ToastUtils.showButtomToast(this, getString(R.string.payment_failed))
            }
        }
    }

    override fun onBackPressed() {
        // Detaches and drops the address presenter before finishing; toSuccessActivity also closes
        // the page through here.
        addressListPresenter?.let {
            it.detachView()
            addressListPresenter = null
        }
        super.onBackPressed()
    }

    override fun submitOrderSuccess(orderEntity: OrderEntity) {
        // Balance payment ("account") needs no external step and goes straight to the success
        // screen; other channels request a Ping++ charge.
        if (orderEntity.channel == "account") {
            toSuccessActivity()
        } else {
            loadPingRequestInfo(orderEntity)
        }
    }


    override fun submitOrderFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Hides the spinner shown before each request.
     */
    override fun onComplete() {
        super.onComplete()
        hideLoading()
    }

    /**
     * Builds the charge request from the saved order that the server returned, not from the values
     * on screen.
     */
    private fun loadPingRequestInfo(orderEntity: OrderEntity) {

        showLoading()

        val params = hashMapOf<String, String>()

        params["orderNo"] = orderEntity.sn

        // The amount string comes from FormatDataUtils.multiply applied to "100" and the order
        // amount.
        params["amount"] = FormatDataUtils.multiply("100", orderEntity.amount.toString())
        params["channel"] = orderEntity.channel
        params["orderType"] = "cityTennisProductOrder"
        params["subject"] = orderEntity.name
        params["body"] = orderEntity.name

        // The check value is the MD5 of the quantity text, a comma and the scaled amount; a
        // quantity of 2 hashes the string "2," followed by that amount.
        val safe = ESMd5.MD5(et_count.text.toString() + "," + params["amount"])
        params["safe"] = safe

        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    override fun loadPingRequestInfoSuccess(info: String) {

        // Opens the Ping++ payment; its result returns through onActivityResult with
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, info)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * The share entry is filled only when the product is present. The share id is the id of the
     * stored userBean, or empty when none is stored.
     */
    private fun toSuccessActivity() {
        val shareEntity = ShareEntity()
        materialBean?.let { materialBean ->
            val sharePersonId =
                if (ObjectUtils.getObject(this, "userBean") != null) (ObjectUtils.getObject(
                    this,
                    "userBean"
                ) as UserBean).id!! else ""
            shareEntity.title = materialBean.name
            shareEntity.description = materialBean.description
            shareEntity.path = String.format(
                "/choiceness/pages/support-content/support-content?id=%s&shareId=%s",
                materialBean.id,
                StringUtils.formatNull(sharePersonId)
            )
            shareEntity.miniProgramID = "YOUR_MINI_PROGRAM_ID"
            shareEntity.thumbData = materialBean.img
        }

        ToastUtils.showButtomToast(this, getString(R.string.payment_success))
        val bundle = Bundle()
        bundle.putSerializable("shareObj", shareEntity)
        bundle.putString("openPony", intent.extras?.getString("openPony"))
        bundle.putString("type", intent.extras?.getString("type"))
        // These values are passed through from the launch bundle unchanged.
        bundle.putSerializable("shareData", getBundle()?.getString("shareData") as Serializable?)
        bundle.putSerializable("shareEntity", getBundle()?.getString("shareEntity") as Serializable?)
        startNewActivity(SubmitOrderSuccessActivity::class.java, bundle)
        // Closes this page through onBackPressed, so the address presenter is detached as well.
        onBackPressed()
    }

}
