/*
 * Runs a purchase screen for one product whose details arrive as a parcelable extra, letting the
 * user set a quantity, fill in receiver details and pay. Each quantity edit recomputes payMoney
 * from unitPrice, and that string is shown and later sent as the order amount. Tapping pay
 * validates the fields, then opens a lazily built ChoiceDialog that sets payType; confirming with
 * a choice calls doPay. doPay posts the order, then either goes straight to the success screen for
 * balance payment or starts a Ping++ payment whose outcome comes back through onActivityResult.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.PayTypeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ExclusiveDetail
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.State
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.doPingPay
import com.zenvara.tennis.coach.weight.multiplyDecimal
import com.zenvara.tennis.coach.extensions.afterTextChanged
import com.zenvara.tennis.util.tool.NumberUtil
import com.pingplusplus.android.Pingpp
import kotlinx.android.synthetic.main.activity_info_receive.*
import okhttp3.Call
import java.io.IOException
import java.util.regex.Pattern

class ReceiveInfoActivity : BaseNewActivtiy() {
    override fun getData() {

    }

    override fun setData() {

    }

    /**
     * Lazy so that getString runs only after the activity has a context; the labels double as the
     * keys matched in the payment dialog callback.
     */
    private val payTypeList: ArrayList<State> by lazy {
        arrayListOf(
            State(getString(R.string.ali_pay)),
            State(getString(R.string.we_chat)),
            State(getString(R.string.balance_pay))
        )
    }

    override fun initLayout(): Int {
        return R.layout.activity_info_receive
    }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(llReceiveInfo)
        setTopTextColor(true)
        llTopBar.setBackgroundColor(resources.getColor(R.color.colorTopBar))
        ivBack.setImageResource(R.drawable.icon_back_black)

        setBack()
        setTitle("购买")
        tvTitle.setTextColor(Color.BLACK)

        tvReduce.isEnabled = false
        // The text listener disables this button whenever the field is empty or at most one, so a
        // click normally sees a parsable count above one; a count of 1 is left unchanged.
        tvReduce.setOnClickListener {
            var count = etCount.text.toString().toInt()
            if (count == 1) {
                return@setOnClickListener
            } else {
                etCount.setText("${--count}")
            }
        }

        ivPlus.setOnClickListener {
            val countStr = etCount.text.toString()
            // An empty field goes to 1 rather than failing on toInt.
            if (countStr.isEmpty()) {
                etCount.setText("1")
            } else {
                val count = countStr.toInt()
                etCount.setText("${count + 1}")
            }
        }
        etCount.afterTextChanged {
            if (it.isNotEmpty()) {
                // The length check runs first, so a string of ten or more digits never reaches
                // toInt and cannot overflow Int. Setting the clamp value re-enters this listener,
                // which is why this pass returns at once.
                if (it.length > 9 || it.toInt() > 100000000) {
                    etCount.setText("99999999")
                    return@afterTextChanged
                }

                if (it.toInt() <= 1) {
                    tvReduce.isEnabled = false
                    tvReduce.isClickable = false
                } else {
                    tvReduce.isEnabled = true
                    tvReduce.isClickable = true
                }
                // Keeps the cursor at the end, since setText from the stepper buttons would
                // otherwise move it. Example: unitPrice 12.5 and a count of 3 give payMoney from
                // multiplyDecimal("12.5", "3") passed through subZeroAndDot.
                etCount.setSelection(etCount.length())
                payMoney = NumberUtil.subZeroAndDot(multiplyDecimal(unitPrice.toString(), etCount.text.toString()))
                tvTotalCost.text = String.format(totalCost, payMoney)

            } else {
                tvReduce.isEnabled = false
                tvReduce.isClickable = false
                payMoney = "0"
                tvTotalCost.text = String.format(totalCost, payMoney)
            }
        }

        // Without a token the user is sent to the sign-in screen with needBack set, and no
        // validation runs.
        tvPayNow.setOnClickListener {
            if (getToken() != null) {
                // Each check helper returns true for bad input, so true means show the toast and
                // stop. Checks run in order, and only the first failure is reported.
                if (isReceiverValid(etReceiver.text.toString())) {
                    Toast.makeText(this, "收货人不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (isPhoneValid(etReceiverPhone.text.toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (isAddressValid(etReceiverAddress.text.toString())) {
                    Toast.makeText(this, "收货地址不能为空", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The field can hold 0 because the text listener only clamps the upper end.
                if (etCount.text.toString().isEmpty() || etCount.text.toString().toInt() == 0) {
                    Toast.makeText(this, "请输入购买数量", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                // The dialog is built once and reused; later taps toggle its visibility instead of
                // creating a new one.
                choiceDialog?.let {
                    if (it.isShowing()) {
                        it.dismiss()
                    } else {
                        it.show()
                    }
                } ?: run {
                    choiceDialog = ChoiceDialog(this).apply {
                        setChoiceTitle(getString(R.string.choose_payment)).setTitleBackGroundColor(R.color.white)
                            .setChoiceAdapter(PayTypeAdapter(this@ReceiveInfoActivity, payTypeList) { string ->
                                when (string) {
                                    getString(R.string.ali_pay) -> {
                                        payType = "A_NATIVE"  //支付宝
                                    }
                                    getString(R.string.we_chat) -> {
                                        payType = "T_MINIAPP"  //微信
                                    }
                                    getString(R.string.balance_pay) -> payType = "account"
                                }
                            })
                            .closeEnabled(false)
                            .setOkBgColor(R.drawable.bg_blue_corners_all)
                            .setOnConfirmClickListener {
                                // payType keeps the sentinel "empty" until a method is picked, so
                                // confirming without a choice only closes the dialog.
                                if (payType == "empty") {
                                    dismiss()
                                    return@setOnConfirmClickListener
                                } else {
                                    dismiss()
                                    doPay()
                                }
                            }
                            .show()
                    }
                }
            } else {
                var intent = Intent(this, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivity(intent)
            }
        }
    }

    private var choiceDialog: ChoiceDialog? = null

    override fun initData() {
        // If the extra is missing, unitPrice stays 0.0 and payMoney stays null, so nothing is
        // shown until the count is edited.
        detail = intent.getParcelableExtra("Exclusive.Detail")
        detail?.let {
            tvCostPerUnit.text = String.format(costPerUnit, NumberUtil.subZeroAndDot(it.price), it.unit)
            tvUnit.text = it.unit
            payMoney = NumberUtil.subZeroAndDot(it.price)
            tvTotalCost.text = String.format(totalCost, payMoney)
            unitPrice = it.price
        }
    }

    private var detail: ExclusiveDetail? = null
    private  val costPerUnit: String by lazy {
        getString(R.string.cost_per_unit)
    }
    private val totalCost: String by lazy {
        getString(R.string.RMB_price)
    }
    private var unitPrice = 0.0
    private var payMoney: String? = null
    /**
     * Holds "empty" or one of the three channel codes set by the dialog adapter; it is not reset
     * after a payment attempt.
     */
    private var payType: String = "empty"

    private fun doPay() {
        showLoading()
        detail?.let {
            // Values may be null because getToken and payMoney are nullable; amount is the same
            // payMoney string shown on screen.
            val map: HashMap<String, String?> = HashMap()
            map.put("accessToken", getToken())
            map.put("cityTennisProductOrder.name", it.name)
            map.put("cityTennisProductOrder.price", it.price.toString())
            map.put("cityTennisProductOrder.num", etCount.text.toString())
            map.put("cityTennisProductOrder.amount", payMoney)
            map.put("cityTennisProductOrder.channel", payType)
            map.put("cityTennisProductOrder.consignee", etReceiver.text.toString())
            map.put("cityTennisProductOrder.phone", etReceiverPhone.text.toString())
            map.put("cityTennisProductOrder.address", etReceiverAddress.text.toString())
            map.put("cityTennisProductOrder.cityTennisProduct.id", it.id)

            OkHttpUtils.doPost("city-tennis-product-order!saveOrder", map, object : GsonObjectCallback<Games>() {
                override fun onUi(data: Games?) {
                    dismissLoading()
                    // The returned order is tagged with orderType and the current token before it
                    // is handed to doPingPay.
                    data?.citytennisproductorder?.apply {
                        orderType = "cityTennisProductOrder"
                        this.token = this@ReceiveInfoActivity.getToken()
                        // Balance payment needs no external step, so the success screen opens and
                        // this activity finishes here.
                        if (channel == "account") {
                            startActivity(Intent(this@ReceiveInfoActivity, BuyActivitySuccessActivity::class.java))
                            finish()
                        } else {
                            // doPingPay delivers a charge, and Pingpp.createPayment then opens the
                            // payment flow, which reports back through onActivityResult with
                            // REQUEST_CODE_PAYMENT.
                            doPingPay(this) { charge, _ ->
                                charge?.let {
                                    Pingpp.createPayment(this@ReceiveInfoActivity, it)
                                }
                            }
                        }
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "下单失败，请重试！")
                }

            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Reads the pay_result extra from the payment flow; a missing intent or extra, or a
            // result outside the five listed values, does nothing.
            var result: String? = null
            if (data != null) {
                result = data.extras?.getString("pay_result")
            }
            if (result != null) {
                when (result) {
                    "success" -> startActivity(Intent(this, BuyActivitySuccessActivity::class.java))
                    "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                    "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                    "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                    "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
                }
            }
        }
    }

    /**
     * Returns true when the field is empty, which the pay handler treats as the error case.
     */
    private fun isReceiverValid(receiver: String): Boolean = receiver.isEmpty()

    /**
     * Returns true when the text is not exactly 11 digits starting with 1. For example,
     * 13800000000 gives false and passes, while a 10-digit number gives true and shows the toast.
     */
    private fun isPhoneValid(phone: String): Boolean =
        !Pattern.compile("^1[0-9]{10}$").matcher(phone).matches()

    private fun isAddressValid(address: String): Boolean = address.isEmpty()
}
