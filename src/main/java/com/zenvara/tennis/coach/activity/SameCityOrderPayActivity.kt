/*
 * Shows one same-city activity order, loaded by id from the server, with a single button whose
 * action depends on the state passed in the launching Intent: opening OrderPayActivity with a
 * countdown, cancelling, or deleting. initData reads the id and state, fetchData loads the order,
 * and subscribeViews fills the views and, for state 1, starts the countdown. The countdown, the
 * onStop/onStart pair and the pay screen's result all share totalTime, secondsLeft and
 * orderRemaining, so the remaining time carries across backgrounding and the trip to payment.
 * Cancel and delete post to the server and, on success, return to ActivityAndHarnessActivity.
 */
package com.zenvara.tennis.coach.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.Toast

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.harness.ActivityAndHarnessActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.Order
import com.zenvara.tennis.coach.bean.OrderRemaining
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.NumberUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.IOException
import java.util.HashMap
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_pay_order_city_same.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class SameCityOrderPayActivity : BaseNewActivtiy() {

    /**
     * Order id from the Intent, sent as "id" in the view, cancel and delete requests.
     */
    private var activityId: String? = null
    /**
     * Subscription of the running countdown; null until the first countdown starts, and countDown
     * disposes it before replacing it.
     */
    private var disposable: Disposable? = null
    /**
     * State from the Intent: 1, 2 and 3 pick tvPay's action; -1 means the extra was missing, and
     * null only occurs when there is no Intent.
     */
    private var status: Int? = null
    override fun initParmas(bundle: Bundle?) {

    }

    /**
     * Lazy because getString needs the Activity's resources, which are not ready while fields are
     * initialized during construction.
     */
    private val cost by lazy {
        getString(R.string.RMB_price)
    }


    /**
     * 时间
     */
    private var totalTime: Long = 15 * 60

    /**
     * Last remaining value written by a tick; onStart subtracts the time spent stopped from it.
     */
    private var secondsLeft: Long = 0L

    /**
     * elapsedRealtime in milliseconds taken in onStop; this clock keeps running during sleep and
     * is unaffected by wall-clock changes.
     */
    private var stoppedAt: Long = 0L


    override fun initData() {
        ESViewUtil.scaleContentView(llOrder)
        setBack()
        setTitle("订单详情")
        activityId = intent?.getStringExtra(SAME_CITY_ACTIVITY_ID)
        status = intent?.getIntExtra(SAME_CITY_ACTIVITY_STATE, -1)
    }

    override fun setData() {
        // Branches on status at click time; any value other than 1, 2 or 3 makes the click do
        // nothing.
        tvPay.setOnClickListener {
            when (status) {
                1 -> {
                    EventBus.getDefault().postSticky(SmallProgramBean().apply { from = 4 })
                    val intent = Intent(this, OrderPayActivity::class.java)
                    // orderRemaining carries the order and the latest tick's remaining seconds, so
                    // the pay screen can continue the same countdown; its result returns through
                    // onActivityResult under request code 10086.
                    intent.putExtra("OrderPayActivity.order.remaining", orderRemaining)
                    this@SameCityOrderPayActivity.startActivityForResult(intent, 10086)
                }
                2 -> {
                    CommentMsgDialog(
                        this, 1, "取消活动",
                        "确认取消该活动吗？", "再想想", "确认", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                // Only the value "1" in e leads on to cancel().
                                if (e == "1") {
                                    cancel()
                                }
                            }
                        }
                    ).show()
                }
                3 -> {
                    CommentMsgDialog(
                        this, 1, "删除订单",
                        "确认删除该订单吗？", "再想想", "确认", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                // Only the value "1" in e leads on to deleteOrder().
                                if (e == "1") {
                                    deleteOrder()
                                }
                            }
                        }
                    ).show()
                }


            }
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Android delivers this before onResume, after onStart has already resumed from
        // secondsLeft, so the returned value replaces that restart; a null Intent keeps totalTime,
        // and a missing "remaining" extra resets it to 900 s.
        if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
            data?.let { totalTime = it.getLongExtra("remaining", 15 * 60) }
            countDown()
        }
    }

    private val limitedPaymentOrder by lazy {
        getString(R.string.the_limited_payment_order)
    }

    /**
     * Shared holder: subscribeViews sets order, every tick sets remaining, and the pay click sends
     * it.
     */
    private val orderRemaining = OrderRemaining()

    override fun getData() {
        fetchData()
    }

    private fun fetchData() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["id"] = activityId
        OkHttpUtils.doPost(
            "activity-order!view",
            map,
            object : GsonObjectCallback<Games>() {

                override fun onUi(game: Games?) {
                    dismissLoading()
                    if (null != game) {
                        // A null response only hides the loader and leaves the views unfilled.
                        subscribeViews(game.activityorder)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }
            }
        )
    }

    /**
     * Any response whose status is not 1 only hides the loader, without a message, and the screen
     * stays open.
     */
    fun cancel() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["id"] = activityId
        OkHttpUtils.doPost("activity-order!cancel", map, object :
            GsonObjectCallback<NormalBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")

            }

            override fun onUi(response: NormalBean?) {
                dismissLoading()
                if (response != null) {
                    if (response.status == 1) {
                        Toast.makeText(this@SameCityOrderPayActivity, "取消成功", Toast.LENGTH_SHORT)
                            .show()
                        startActivity(
                            Intent(this@SameCityOrderPayActivity, ActivityAndHarnessActivity::class.java)
                                .apply {
                                    // CLEAR_TOP removes activities above an existing
                                    // ActivityAndHarnessActivity in the task, and finish then
                                    // closes this screen as well.
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    putExtra("default.checked", 1)
                                }
                        )
                        finish()

                    }
                }

            }

        })
    }

    /**
     * Same flow as cancel, but with no success toast, a slide transition, and a failure that only
     * hides the loader.
     */
    fun deleteOrder() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["id"] = activityId
        OkHttpUtils.doPost("activity-order!delete", map, object :
            GsonObjectCallback<NormalBean>() {
            override fun onUi(data: NormalBean?) {
                dismissLoading()
                if (data != null)
                    if (data.status == 1) {
                        startActivity(
                            Intent(this@SameCityOrderPayActivity, ActivityAndHarnessActivity::class.java)
                                .apply {
                                    flags =
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    putExtra("default.checked", 1)
                                }
                        )
                        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
                        finish()
                    }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })

    }


    private fun subscribeViews(order: Order?) {
        when {
            // Elvis binds tighter than !=, so this reads (status ?: -1) != -1: a null or -1 status
            // skips all button setup.
            status ?: -1 != -1 -> {
                tvPay.visibility = View.VISIBLE
                when (status) {
                    1 -> {
                        // Starts from totalTime, which is 900 s unless the pay screen has already
                        // returned a value.
                        countDown()
                        llCountDown.visibility = View.VISIBLE
                    }
                    2 -> {
                        tvPay.setBackgroundResource(R.drawable.bg_round_blue_all)
                        tvPay.setTextColor(resources.getColor(R.color.colorPrimary))
                        tvPay.text = "取消活动"
                    }
                    3 -> {
                        tvPay.setBackgroundResource(R.drawable.bg_round_blue_all)
                        tvPay.setTextColor(resources.getColor(R.color.colorPrimary))
                        tvPay.text = "删除订单"
                    }
                }

            }
        }


        order?.let {
            orderRemaining.order = it
            ivOrderLogo.setImageResource(R.drawable.ic_activity)
            tvTotal.text = String.format(cost, NumberUtil.subZeroAndDot(order.price))
            tvDiscount.text = String.format(cost, NumberUtil.subZeroAndDot(order.couponDiscount))
            tvCost.text = String.format(cost, NumberUtil.subZeroAndDot(order.amount))
            tvOrderName.text = order.venues.name
            tvOrderCount.text = order.name
            tvUnit.text = "${order.num}节课"
            tvOrderNumber.text = order.sn
            tvOrderCreateDate.text = order.addTime
            // Name and phone come from getUser_2, not from the order.
            tvUserName.text = getUser_2()?.nickname
            tvUserPhone.text = getUser_2()?.mobile
        }

    }


    /**
     * intervalRange(1, totalTime, 0, 1 s) emits 1 through totalTime, the first at once, so 900
     * shows 14:59 immediately and reaches 0 on the 900th tick; ticks move to the main thread
     * before touching views, and each reads the totalTime field live, which is only reassigned
     * just before this method replaces the subscription.
     */
    private fun countDown() {
        disposable?.dispose()
        disposable = Observable.intervalRange(
            1,
            totalTime,
            0L,
            1L,
            TimeUnit.SECONDS
        )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val remaining = totalTime - it
                orderRemaining.remaining = remaining
                secondsLeft = remaining
                // Only the final tick reaches 0, and it disables btnPay and tvPay.
                if (remaining < 1) {
                    btnPay.isEnabled = false
                    tvPay.isEnabled = false
                    tvCountDown.text = getString(R.string.payment_timeout)
                } else {
                    tvCountDown.text = String.format(
                        limitedPaymentOrder, calculate(remaining)
                    )
                }
            }
            .subscribe()
    }

    /**
     * Splits seconds into minutes and remainder and pads each below 10 with a zero: 754 gives
     * 12:34, 65 gives 01:05, and minutes above 99 print all their digits.
     */
    private fun calculate(total: Long): String {
        val minute = total / 60
        val second = total - minute * 60
        return (if (minute > 9) "$minute" else "0$minute") + ":" +
                if (second > 9) "$second" else "0$second"
    }

    override fun onStart() {
        super.onStart()
        // A disposed subscription means a countdown existed and was stopped; a null one means none
        // was started, so nothing resumes. Example: secondsLeft 600 and 125 s away give totalTime
        // 475, whose first tick shows 474 (07:54). The floor of 1 keeps at least one tick, which
        // lands on 0 and shows the timeout.
        if (disposable?.isDisposed == true) {
            val away = (SystemClock.elapsedRealtime() - stoppedAt) / 1000
            totalTime = maxOf(secondsLeft - away, 1L)
            countDown()
        }


    }


    override fun onStop() {
        super.onStop()
        // Recorded on every stop, even without a countdown, and the timer is stopped so no ticks
        // update views while hidden.
        stoppedAt = SystemClock.elapsedRealtime()
        disposable?.takeIf { !it.isDisposed }?.dispose()
    }

    companion object {

        /**
         * Extra keys the launcher sets: the order id as a String and the state as an Int.
         */
        const val SAME_CITY_ACTIVITY_ID = "SameCityOrderPayActivity.id"
        const val SAME_CITY_ACTIVITY_STATE = "SameCityOrderPayActivity.state"

    }

    /**
     * The synthetic view imports such as llOrder, tvPay and btnPay resolve against this layout.
     */
    override fun initLayout(): Int {
        return R.layout.activity_pay_order_city_same
    }

}
