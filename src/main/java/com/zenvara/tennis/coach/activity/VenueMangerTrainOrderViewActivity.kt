/*
 * Shows one court-booking order to a venue manager and lets them act on it. Each time the screen
 * resumes, getView posts the order id and access token to "sku-order!view". It then fills the
 * status label, price lines, time rows and the item list, and decides which of the two action
 * buttons to show from venuesState, state and type. The buttons lead to the confirm call, to the
 * booking screen, or to a dialog and then the cancel call. After any of these actions needRefresh
 * is set and the order is fetched again. On exit, that flag decides whether a result is returned
 * to the caller.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueBookingOrderViewItemAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.http.entity.SkuOrderInfoResult
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.dialog.CommonMessageConfig
import com.zenvara.tennis.view.common.dialog.CommonMessageDialog

import java.io.IOException

import okhttp3.Call

/**
 * Order detail screen. The shared list, the adapter and needRefresh link the initial setup, the
 * repeated fetch and the action callbacks.
 */
class VenueMangerTrainOrderViewActivity : BaseNewActivtiy() {

    override fun initParmas(parms: Bundle?) {

    }

    /**
     * Taken from the "id" extra and sent as the id in the view request. Button actions use the id
     * returned in the response instead.
     */
    var orderId = ""
    /**
     * Not used for requests here. It is only passed on as "id" when opening the booking screen.
     */
    var venueId = ""
    /**
     * Chooses the wording of the cancelled status. The intent extra can set it, and a non-zero
     * value from the response overrides it.
     */
    var cancleType = 1

    /**
     * Reads the extras and hides the content and status label, so nothing shows until the first
     * successful response makes them visible.
     */
    override fun initData() {
        setTitle("订单详情")
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            if (needRefresh) {
                setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
            }
            finish()
        }
        orderId = intent.getStringExtra("id")
        venueId = intent.getStringExtra("venueId")
        if (!ESStrUtil.isEmpty(intent.getStringExtra("cancleType"))) {
            // "cancleType" must be numeric when present, or toInt throws NumberFormatException.
            // When absent, cancleType keeps its default of 1 unless a cancelled order's response
            // carries one.
            cancleType = intent.getStringExtra("cancleType").toInt()
        }
        findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
        findViewById<TextView>(R.id.tvState).visibility = View.GONE
    }

    override fun getData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_booking_order_view
    }

    /**
     * The adapter wraps the same list instance that getView clears and refills. Because it is
     * lateinit, it must exist before the first response reaches notifyDataSetChanged.
     */
    override fun setData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        adapter = VenueBookingOrderViewItemAdapter(mContext, list)
    }

    /**
     * Fetches again on every resume, so coming back from the booking screen shows the order's new
     * state.
     */
    override fun onResume() {
        super.onResume()
        getView()
    }

    lateinit var adapter: VenueBookingOrderViewItemAdapter
    var list = ArrayList<SkuOrderItemVosBean>()
    /**
     * Loads the order and rebuilds the screen from it. Every call overwrites labels and visibility
     * and re-registers both click listeners, so the handlers always act on the latest response.
     */
    fun getView() {
        showLoading()
        var maps = HashMap<String, String>()
        maps["id"] = orderId
        maps["accessToken"] = getToken()!!
        OkHttpUtils.doPost("sku-order!view", maps, object : GsonObjectCallback<SkuOrderInfoResult>() {
            override fun onUi(t: SkuOrderInfoResult) {
                dismissLoading()
                if (t.status == "1") {
                    findViewById<ScrollView>(R.id.slContent).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE

                    // Both buttons start hidden on each load, and each branch reveals only what it
                    // needs. With a venuesState other than 1, 2 or 3, both stay hidden and tvState
                    // keeps its earlier text.
                    findViewById<TextView>(R.id.tvDo1).visibility = View.GONE
                    findViewById<TextView>(R.id.tvDo2).visibility = View.GONE

                    // venuesState 1 offers booking now and 2 offers confirm, and both also offer
                    // the bad-weather cancel. State 3 falls through to the order's own state.
                    when (t.skuorder.venuesState) {
                        1 -> {
                            findViewById<TextView>(R.id.tvState).text = "待预订"
                            findViewById<TextView>(R.id.tvDo1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDo2).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDo1).text = "立即预订"
                            findViewById<TextView>(R.id.tvDo2).text = "恶劣天气取消"
                        }
                        2 -> {
                            findViewById<TextView>(R.id.tvState).text = "待确认"
                            findViewById<TextView>(R.id.tvDo1).text = "确认"
                            findViewById<TextView>(R.id.tvDo1).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDo2).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvDo2).text = "恶劣天气取消"
                        }
                        3 -> {
                            // In state 3 only the second button is shown. For type 7 it reads
                            // "取消预订", which uses a plain confirmation dialog, while other types
                            // get the bad-weather cancel. Types 3 and 4 are labelled confirmed and
                            // the rest booked.
                            if (t.skuorder.state == 3) {
                                if (t.skuorder.type != 7) {
                                    findViewById<TextView>(R.id.tvDo2).text = "恶劣天气取消"
                                    findViewById<TextView>(R.id.tvDo2).visibility = View.VISIBLE
                                } else {
                                    findViewById<TextView>(R.id.tvDo2).text = "取消预订"
                                    findViewById<TextView>(R.id.tvDo2).visibility = View.VISIBLE
                                }
                                if (t.skuorder.type == 3 || t.skuorder.type == 4) {
                                    findViewById<TextView>(R.id.tvState).text = "已确认"
                                } else {
                                    findViewById<TextView>(R.id.tvState).text = "已预订"
                                }
                            } else if (t.skuorder.state == 4) {
                                // A value of 0 from the response keeps the current cancleType, and
                                // a non-zero value is stored in the field and kept on later
                                // fetches. Example: with extra "2" and a response of 0 the label
                                // is venue-cancelled. A response of 3 gives system-cancelled, and
                                // any other value gives the plain cancelled label.
                                if (t.skuorder.cancleType != 0) cancleType = t.skuorder.cancleType
                                if (cancleType == 1) {
                                    findViewById<TextView>(R.id.tvState).text = "用户已取消"
                                } else if (cancleType == 2) {
                                    findViewById<TextView>(R.id.tvState).text = "场馆已取消"
                                } else if (cancleType == 3) {
                                    findViewById<TextView>(R.id.tvState).text = "系统已取消"
                                } else {
                                    findViewById<TextView>(R.id.tvState).text = "已取消"
                                }
                            } else if (t.skuorder.state == 5) {
                                findViewById<TextView>(R.id.tvState).text = "已结束"
                            } else if (t.skuorder.state == 6) {
                                findViewById<TextView>(R.id.tvState).text = "未成功"
                            } else if (t.skuorder.state == 1) {
                                findViewById<TextView>(R.id.tvState).text = "待付款"
                            } else if (t.skuorder.state == 2) {
                                findViewById<TextView>(R.id.tvState).text = "确认中"
                            }
                        }


                    }
                    // The whole item list is replaced rather than merged, so repeated fetches do
                    // not duplicate items.
                    list.clear()
                    list.addAll(t.skuorder.skuOrderItemVos)
                    adapter.notifyDataSetChanged()
                    // Html.fromHtml turns the "&yen" entity into the yen sign shown before each
                    // amount.
                    findViewById<TextView>(R.id.tvAllPrice).text = "合计:   ${Html.fromHtml("&yen")}${NumberUtil.subZeroAndDot(t.skuorder.price)}"

                    findViewById<TextView>(R.id.tvCoupon).text = "优惠:   ${Html.fromHtml("&yen")}${NumberUtil.subZeroAndDot(t.skuorder.couponDiscount)}"
                    findViewById<TextView>(R.id.tvAmout).text = "实付款:   ${Html.fromHtml("&yen")}${NumberUtil.subZeroAndDot(t.skuorder.amount)}"


                    findViewById<TextView>(R.id.tvOrderNo).text = t.skuorder.sn
                    findViewById<TextView>(R.id.tvOrderCreateTime).text = t.skuorder.addTime
                    var payType = t.skuorder.channelName
                    // Empty channel names and payment times hide their rows, but the successTime
                    // check below can hide these rows again.
                    if (ESStrUtil.isEmpty(payType)) {
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderPayType).text = payType
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.VISIBLE
                    }
                    var payTime = t.skuorder.paymentTime
                    if (ESStrUtil.isEmpty(payTime)) {
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderPayTime).text = payTime
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.VISIBLE
                    }
                    var successTime = t.skuorder.successTime
                    // When successTime is empty, the pay time and pay type rows are hidden as
                    // well. Payment details therefore appear only together with a success time,
                    // which is why this block has to run after the two above.
                    if (ESStrUtil.isEmpty(successTime)) {
                        findViewById<LinearLayout>(R.id.rlSuccessTime).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderSuccessTime).text = successTime
                        findViewById<LinearLayout>(R.id.rlSuccessTime).visibility = View.VISIBLE
                    }

                    // The record section is only ever made visible, never hidden, so once shown it
                    // stays visible across later fetches.
                    if (t.skuorder.name == "内部预订") {
                        findViewById<LinearLayout>(R.id.llRecord).visibility = View.VISIBLE
                    }
                    var userName = t.skuorder.consignee
                    findViewById<TextView>(R.id.tvUserName).text = userName
                    var userPhone = t.skuorder.phone
                    findViewById<TextView>(R.id.tvUserPhone).text = userPhone
                    // The first button's action follows venuesState rather than its text.
                    findViewById<TextView>(R.id.tvDo1).setOnClickListener {
                        // needRefresh is set before navigating, so the caller will be told to
                        // refresh even if the booking screen is left without a change.
                        if (t.skuorder.venuesState == 1) {
                            needRefresh = true
                            var bundle = Bundle()
                            var skuOrder =
                                    getString(R.string.manage_venues_info, t.skuorder.skuOrderItemVos[0].skuType, t.skuorder.skuOrderItemVos[0].skuTime)
                            bundle.putString("skuOrder", skuOrder)
                            bundle.putBoolean("manage", true)
                            bundle.putString("id", venueId)
                            bundle.putString("orderId", t.skuorder.id)
                            StartActivityUtil.toNextActivity(mContext, VenueTVBBScrollActivity::class.java, bundle)
                        } else if (t.skuorder.venuesState == 2) {
                            var id = t.skuorder.id
                            comfirom(id)
                        }
                    }
                    var watherOrder = findViewById<TextView>(R.id.tvDo2)
                    // Unlike the first button, the second picks its flow by comparing its current
                    // text. Renaming either label above without changing these comparisons would
                    // make clicks do nothing.
                    watherOrder.setOnClickListener {
                        if (watherOrder.text.toString() == "恶劣天气取消") {
                            var id = t.skuorder.id
                            cancleWeaterDialog(id)
                        } else if (watherOrder.text.toString() == "取消预订") {
                            CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认是否取消订单", "再想想", "取消", object : KotListener {
                                override fun onClickBack(text: String, code: String) {
                                    // Only a callback code of "1" cancels the order, and any other
                                    // code just closes the dialog.
                                    if (code == "1") {
                                        var id = t.skuorder.id
                                        cancle(id)
                                    }
                                }

                            }).show()
                        }
                    }
                } else {
                    // A non-success status hides the content and shows the server message. tvState
                    // is not hidden here, so earlier text may stay visible.
                    findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            // On a network failure the loading indicator is dismissed and a message shown. Whatever
            // was shown before stays on screen.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常，请稍后重试")
            }

        })
    }

    /**
     * Sends the confirm request for the given order id.
     */
    fun comfirom(orderId: String) {
        showLoading()
        var maps = HashMap<String, String>()
        maps["accessToken"] = getToken()!!
        maps["id"] = orderId
        OkHttpUtils.doPost("sku-order!confirm", maps, object : GsonObjectCallback<NormalStateBean>() {
            override fun onUi(t: NormalStateBean) {
                dismissLoading()
                // Statuses "0" and "1" both mark the screen for refresh and reload it. Only "0"
                // also shows the waiting-for-coach message, and other statuses show the server
                // message.
                if (t.status == "0") {
                    ESToastUtil.showToast(mContext, "等待教练确认")
                    needRefresh = true
                    getView()
                } else if (t.status == "1") {
                    needRefresh = true
                    getView()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }

            }

            // On a network failure only the loading indicator is dismissed, and no message is
            // shown.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })

    }

    /**
     * Asks the manager to confirm a cancellation that the dialog says will be fully refunded. Only
     * code "1" goes on to cancel.
     */
    fun cancleWeaterDialog(orderId: String) {
        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "因不可抗力取消后，将全额退款", "再想想", "提交", object : KotListener {
            override fun onClickBack(text: String, code: String) {
                if (code == "1") {
                    cancle(orderId)
                }
            }

        }).show()

    }

    /**
     * Cancels the order through "academic-course!academicCancel". Both cancel paths, bad weather
     * and plain booking cancel, end here.
     */
    fun cancle(orderId: String) {
        showLoading()
        var maps = HashMap<String, String>()
        maps["accessToken"] = getToken()!!
        maps["id"] = orderId
        OkHttpUtils.doPost("academic-course!academicCancel", maps, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // This response's status is compared as a number, while the view and confirm
                // responses compare strings.
                if (t.status == 1) {
                    // The success dialog is shown before the reload is started, so the refetch
                    // runs while it is on screen.
                    cancelOrderSuccess()
                    needRefresh = true
                    getView()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * Shows a success dialog via the fragment manager. mContext must be a FragmentActivity, or the
     * cast throws ClassCastException.
     */
    fun cancelOrderSuccess() {
        val dialog = CommonMessageDialog()
        dialog.arguments = CommonMessageConfig.Builder()
                .title("订单取消成功")
                .icon(R.drawable.settings_success)
                .showIcon(true)
                .feedEvent(true)
                .positiveFeedEvent(400)
                .positiveText("提交")
                .build()
        dialog.show((mContext as FragmentActivity).supportFragmentManager, "messageDialog")
    }

    /**
     * Set by every action that may change the order. Both exit paths read it to decide whether to
     * return a result.
     */
    var needRefresh = false
    /**
     * Does not call super. It mirrors the llBack handler: when needRefresh is set, it returns
     * BASE_LOGIN_BACK_DATA with an empty Intent and then finishes.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        }
        finish()
    }

}
