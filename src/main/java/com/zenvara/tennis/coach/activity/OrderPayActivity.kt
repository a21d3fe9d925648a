/*
 * Shows a pending order, lets the user choose one of three payment channels, and counts down the
 * time left to pay. initParmas fills the views from the OrderRemaining extra, takes the countdown
 * length from its remaining seconds and wires the channel rows and the pay button. Paying posts
 * the order id and chosen channel: the "account" channel goes straight to the success screen,
 * while the others pass the returned order to doPingPay and start a Ping++ payment whose outcome
 * arrives in onActivityResult. The countdown stops in onStop and restarts from a fixed deadline in
 * onRestart, and leaving the screen returns the seconds left to the caller.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Toast

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.OrderRemaining
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.doPingPay
import com.zenvara.tennis.util.tool.NumberUtil
import com.pingplusplus.android.Pingpp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_pay_order.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class OrderPayActivity : BaseNewActivtiy() {
    companion object {
        /**
         * Intent extra key for the OrderRemaining parcelable read in initParmas.
         */
        const val ORDER_REMAINING = "OrderPayActivity.order.remaining"

        /**
         * Result extra key under which forResulst returns the seconds left.
         */
        const val REMAINING = "remaining"
    }

    private var orderRemaining: OrderRemaining? = null

    /**
     * Format string that the countdown fills with the mm:ss text from calculate.
     */
    private val limitedPaymentOrder: String
            by lazy { getString(R.string.the_limited_payment_order) }

    override fun initLayout(): Int {
        return R.layout.activity_pay_order
    }

    /**
     * Channel code of the selected row. It stays null until a row is tapped, and paying needs it.
     */
    private var payment: String? = null
    override fun initParmas(savedInstanceState: Bundle?) {
        ESViewUtil.scaleContentView(llOrderPayLayout)
        title = getString(R.string.pay_order)
        setBack()

        // Each row stores the channel code sent to the server as activityOrder.channel.
        llBalancePay.setOnClickListener { switch_("account", checkBoxBalance) }
        llWeChat.setOnClickListener { switch_("T_MINIAPP", checkBoxWeChat) }
        llAliPay.setOnClickListener { switch_("A_NATIVE", checkboxAliPay) }

        orderRemaining = intent.getParcelableExtra(ORDER_REMAINING)
        orderRemaining?.let {
            val order = it.order
            order?.let { order ->
                OrderId = order.id
                tvOrderNo.text = order.sn
                tvOrderName.text = order.name
                tvCreateTime.text = order.addTime
                tvOrderCost.text = NumberUtil.subZeroAndDot(order.amount)
            }
            // Replaces the 900-second default with the order's own remaining seconds. Without the
            // extra, the default is kept.
            totalTime = it.remaining
        }
        // confirmPay never resets payment, so only one of these two branches runs.
        btnPay.setOnClickListener {
            if (payment != null) {
                confirmPay()
            }
            if (payment == null) {
                Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show()
            }
        }

        // This must run after totalTime is set above, because the timer length is fixed when it is
        // built.
        countDown()
    }

    override fun getData() {}

    override fun setData() {}

    override fun initData() {}

    override fun setBack() {
        val llBack = findViewById<LinearLayout>(R.id.llBack)
        llBack?.setOnClickListener { forResulst() }
    }


    override fun onBackPressed() {
        forResulst()
    }

    private fun forResulst() {
        val intent = Intent()
        intent.putExtra(REMAINING, remaining)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The rows act like a radio group: all boxes are cleared, then only the tapped one is checked.
     */
    private fun switch_(type: String, checkBox: CheckBox) {
        disabled()
        checkBox.isChecked = true
        payment = type
    }

    private fun disabled() {
        checkBoxBalance.isChecked = false
        checkBoxWeChat.isChecked = false
        checkboxAliPay.isChecked = false
    }

    private var totalTime: Long = 60 * 15
    private var remaining: Long = 0
    /**
     * Wall-clock deadline on elapsedRealtime. Time spent while the screen is stopped, including
     * deep sleep, still counts.
     */
    private var deadline: Long = 0
    private fun countDown() {
        deadline = SystemClock.elapsedRealtime() + totalTime * 1000
        // Emits 1..totalTime, the first at once and then one per second, so remaining runs from
        // totalTime-1 down to 0. For totalTime 3, it emits 1, 2, 3 and remaining becomes 2, 1, 0.
        // Each call resets the deadline and replaces disposable.
        disposable = Observable.intervalRange(
                1,
                totalTime,
                0,
                1,
                TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { x ->
                    remaining = totalTime - x
                    // The final tick gives 0, which disables paying and shows the timeout text.
                    if (remaining < 1) {
                        btnPay.isEnabled = false
                        tvCountDown.text = getString(R.string.payment_timeout)
                    } else {
                        tvCountDown.text = String.format(limitedPaymentOrder, calculate(remaining))
                    }
                }
                .subscribe()
    }

    private var disposable: Disposable? = null

    override fun onRestart() {
        super.onRestart()
        // Recomputes the seconds left from the deadline. If the deadline has passed, the count
        // becomes 1, so intervalRange(1, 1) emits once, remaining is 0 and the timeout shows at
        // once.
        totalTime = ((deadline - SystemClock.elapsedRealtime()) / 1000).coerceAtLeast(1)
        countDown()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        // Stops ticks while the screen is hidden. onRestart builds a new timer.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable?.dispose()
        }
    }

    /**
     * Formats seconds as mm:ss with two-digit padding. For 125, min is 2 and sec is 5, giving
     * "02:05". Counts of 100 minutes or more print all of their digits.
     */
    private fun calculate(total: Long): String {
        val min = total / 60
        val minStr = if (min > 9) min.toString() else "0" + min
        val sec = total - min * 60
        val secStr = if (sec > 9) sec.toString() else "0" + sec
        return "$minStr:$secStr"
    }

    private var OrderId: String? = null
    private fun confirmPay() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["id"] = OrderId
        map["activityOrder.channel"] = payment
        // Posts the token, order id and selected channel.
        OkHttpUtils.doPost("activity-order!payOrder", map, object : GsonObjectCallback<Games>() {
            override fun onUi(data: Games?) {
                dismissLoading()
                data?.let {
                    it.activityorder?.let { orderPay ->
                        orderPay.orderType = "activityOrder"
                        orderPay.token = getToken()
                        orderPay.let {
                            // A balance payment has no outside payment step, so the server reply
                            // alone leads to the success screen.
                            if (it.channel == "account") {
                                startActivity(Intent(this@OrderPayActivity, BuyActivitySuccessActivity::class.java))
                                finish()
                            } else {
                                doPingPay(it) { charge, _ ->
                                    if (charge != null) {
                                        Pingpp.createPayment(this@OrderPayActivity, charge)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常，请重试！")
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // With no pay_result, nothing happens. Values other than the five handled ones are
            // also ignored.
            val result = data?.extras?.getString("pay_result") ?: return
            when (result) {
                "success" -> {
                    startActivity(Intent(this, BuyActivitySuccessActivity::class.java))
                    finish()
                }
                "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
            }
        }
    }
}
