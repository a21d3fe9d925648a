/*
 * Shows a membership-card order taken from the intent, lets the user pick WeChat or Alipay, and
 * pays through Ping++. getData starts a once-a-second countdown and fills payParams with token,
 * serial, amount in cents and checksum. On pay, the channel is first posted to payOrder, and the
 * serial it returns replaces orderNo in payParams. payParams then goes to pay!pay, and the
 * response JSON is handed to Pingpp.createPayment. The outcome arrives in onActivityResult, where
 * success records the order and closes the purchase screens.
 */
package com.zenvara.tennis.coach.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESMd5
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.OpenVipCommitBean
import com.zenvara.tennis.coach.bean.TemporaryBean
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.JsonUtil
import com.zenvara.tennis.util.tool.LogUtils
import com.pingplusplus.android.Pingpp

import java.io.IOException

import okhttp3.Call

import org.json.JSONObject

class VenueOpenVipPayActivity : BaseNewActivtiy() {

    /**
     * Read from the intent in setData. getData and doPayCheck use it with !!, so setData must run
     * before them.
     */
    var openVipCommitBean: OpenVipCommitBean? = null // 支付时间限时15分钟
    /**
     * Countdown in seconds: 60 * 15 = 900, lowered by one on each handler tick.
     */
    var times: Long = (60 * 15).toLong()

    /**
     * Sent as id to payOrder and saved in TemporaryBean after a successful payment.
     */
    var orderId = ""
    // 支付方式
    var payType = ""
    // 支付参数
    var payParams = HashMap<String, String>()

    override fun initLayout(): Int {
        return R.layout.activity_venue_open_vip_pay
    }

    override fun initParmas(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        setTitle("支付订单")
        setBack()

        ESViewUtil.scaleContentView(findViewById(R.id.llVenueOpenPayBg))

        // 不显示会员卡支付方式
        findViewById<View>(R.id.rlMember).visibility = View.GONE

    }

    override fun setData() {
        // A missing or differently typed extra makes this non-null cast throw, so the caller must
        // supply OpenVipCommitBean.
        openVipCommitBean = intent.getSerializableExtra("OpenVipCommitBean") as OpenVipCommitBean
        orderId = openVipCommitBean!!.getVenuesserviceorder().getId()

        (findViewById(R.id.tvOrderId) as TextView).setText(openVipCommitBean!!.getVenuesserviceorder().getSn())
        (findViewById(R.id.tvOrderName) as TextView).setText("会员卡")
        (findViewById(R.id.tvCreateTime) as TextView).setText(
            openVipCommitBean!!.getVenuesserviceorder().getAddTime()
        )
        (findViewById(R.id.tvPayPrice) as TextView).setText(Html.fromHtml("&yen").toString() + openVipCommitBean!!.getVenuesserviceorder().getAmount())


        // 选择支付方式
        findViewById<View>(R.id.rlMember).setOnClickListener { onChoosePayType("account", findViewById<View>(R.id.cbMember) as CheckBox) }
        // rlMember is hidden in initData, so only these two rows can be tapped. Their strings
        // become the channel value in both requests.
        findViewById<View>(R.id.rlWechat).setOnClickListener { onChoosePayType("wx", findViewById<View>(R.id.cbWechat) as CheckBox) }
        findViewById<View>(R.id.rlZhifubao).setOnClickListener { onChoosePayType("alipay", findViewById<View>(R.id.cbZhifubao) as CheckBox) }
        // 立即支付
        findViewById<View>(R.id.btnPay).setOnClickListener { doPayCheck() }
    }

    override fun getData() {
        // 倒计时
        @SuppressLint("HandlerLeak")
        val handler = object : Handler() {
            // Each tick updates the label and reposts itself, forming a chain of one message per
            // second.
            override fun handleMessage(msg: Message) {
                // The chain ends once the activity is finishing, because no further message is
                // posted.
                if (msg.what == 1 && !isFinishing) {
                    if (findViewById<View>(R.id.ivTime).visibility == View.GONE) {
                        findViewById<View>(R.id.ivTime).visibility = View.VISIBLE
                    }
                    // Example: the first tick turns 900 into 899, which shows as 14:59.
                    times--
                    (findViewById<View>(R.id.tvTime) as TextView).text = "请在"+ formatTime(times)+ "内完成支付，超时将取消订单"
                    // When times reaches 1 nothing more is posted, so the screen stays on the
                    // timeout text with btnPay disabled.
                    if (times <= 1) {
                        (findViewById<View>(R.id.tvTime) as TextView).text = "支付已超时"
                        (findViewById(R.id.btnPay) as Button).isEnabled = false
                    } else {
                        // 每一秒发一个消息
                        sendEmptyMessageDelayed(1, 1000)
                    }
                }
            }
        }
        // Sent without delay, so the first tick happens at once.
        handler.sendEmptyMessage(1)

        // If no channel is chosen yet, channel starts empty and onChoosePayType sets it later. A
        // non-numeric amount throws in updateOrderParams.
        updateOrderParams(getToken(), payType, openVipCommitBean!!.getVenuesserviceorder().getSn(),
            openVipCommitBean!!.getVenuesserviceorder().getAmount().toString() + "",
            "venuesServiceOrder", openVipCommitBean!!.getVenuesserviceorder().getName()
        )
    }


    /**
     * Formats seconds as zero-padded mm:ss, e.g. 899 gives minute 14 and second 59, so 14:59, and
     * 65 gives 01:05. Minutes are not capped, so 6000 gives 100:00.
     */
    fun formatTime(s: Long): String {
        val totalSecond = s.toInt()
        val minute = totalSecond / 60                             //分钟
        val second = totalSecond - minute * 60
        val minutes: String
        val seconds: String
        if (minute < 10)
            minutes = "0" + minute
        else
            minutes = minute.toString() + ""
        if (second < 10)
            seconds = "0" + second
        else
            seconds = second.toString() + ""

        return "$minutes:$seconds"
    }

    ///////////////////////////////////////////////////////////////////////////
    // 选择支付方式
    ///////////////////////////////////////////////////////////////////////////
    private fun onChoosePayType(value: String, cb: CheckBox) {
        (findViewById<View>(R.id.cbMember) as CheckBox).isChecked = false
        (findViewById<View>(R.id.cbWechat) as CheckBox).isChecked = false
        (findViewById<View>(R.id.cbZhifubao) as CheckBox).isChecked = false
        // Clearing all three boxes first makes them act as one radio group.
        cb.isChecked = true
        payType = value
        // Written into payParams as well, because updateOrderParams may have stored an empty
        // channel.
        payParams["channel"] = value
    }

    ///////////////////////////////////////////////////////////////////////////
    // 支付
    ///////////////////////////////////////////////////////////////////////////
    private fun doPayCheck() {
        // Without a chosen channel no request is sent.
        if (ESStrUtil.isEmpty(payType)) {
            ESToastUtil.showToast(mContext, "请选择支付方式！")
            return
        }

        // Registers the chosen channel with payOrder. Only a parsable reply from it leads on to
        // pingPay.
        showLoading()
        val paramsCheck = HashMap<String, String>()
        // getToken must be non-null here, or !! throws before any request.
        paramsCheck["accessToken"] = getToken()!!
        paramsCheck["id"] = orderId
        paramsCheck["venuesServiceOrder.channel"] = payType
        OkHttpUtils.doPost("venues-service-order!payOrder", paramsCheck, object :GsonStringCallback(){
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()

                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(t: String) {
                try {
                    // The reply map should hold status, msg and one other key whose value is the
                    // order object. The first other key is used, and its sn is read.
                    val values: Map<String, Any?>? = JsonUtil.getMapForJson(t)
                    val set: Set<String> = values!!.keys
                    var key: MutableList<String> = ArrayList()
                    for(string: String in set){
                        if(!"status".equals(string) && !"msg".equals(string)){
                            key.add(string)
                        }
                    }
                    // If status and msg are the only keys, get(0) throws. The catch below then
                    // reports a payment failure and hides the loading view.
                    LogUtils.e("jsonObject", values.get(key.get(0)).toString())
                    val jsonObject = JSONObject(values.get(key.get(0)).toString())
                    val sn = jsonObject.getString("sn")
                    LogUtils.e("sn", sn)

                    // Replaces the serial set by updateOrderParams with the one the server
                    // returns.
                    payParams["orderNo"] = sn
                    dismissLoading()
                    pingPay()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "支付失败")
                }
            }
        })

    }


    /**
     * Rebuilds payParams from scratch and converts the yuan amount to cents, e.g. "12.5" gives
     * 1250 and "0.015" rounds 1.5 up to 2.
     */
    private fun updateOrderParams(token: String?, channel: String, orderNo: String, amount: String, orderType: String, subject: String) {
        payParams.clear()
        payParams["accessToken"] = token!!
        payParams["orderNo"] = orderNo
        payParams["amount"] = Math.round(java.lang.Double.parseDouble(amount) * 100).toString() + "" // 金额，单位为分
        payParams["channel"] = channel
        payParams["orderType"] = orderType
        payParams["subject"] = subject
        payParams["body"] = subject
        //safe （1,付款价格）的MD5值
        val safe = ESMd5.MD5("1," + payParams["amount"])
        // For an amount of 1250 the hashed text is "1,1250".
        payParams["safe"] = safe
    }


    /**
     * ping
     */
    fun pingPay() {
        // Posts the whole payParams map. The reply is passed on unparsed as the charge JSON.
        showLoading()
        OkHttpPingUtils.doPost("pay!pay", payParams, object :GsonStringCallback(){
            override fun onUi(json: String?) {
                dismissLoading()
                // A null reply makes !! throw here.
                doPay(json!!)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    /**
     * 去支付
     */
    fun doPay(json: String) {
        // Ping++ opens the payment channel and reports back through onActivityResult with
        // Pingpp.REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, json)
    }

    /**
     * 支付结果信息
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no intent is ignored, so no message is shown.
        if (data == null) {
            return
        }
        // Extras are assumed present, and the !! throws if they are absent.
        LogUtils.e(javaClass.name, "requestCode" + data.getExtras()!!)
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付结果信息
            val result = data.getExtras()!!.getString("pay_result")
            var errorMsg = data.getExtras()!!.getString("error_msg")
            var extraMsg = data.getExtras()!!.getString("extra_msg")
            LogUtils.e(javaClass.name, "errorMsg" + errorMsg)
            LogUtils.e(javaClass.name, "extraMsg" + extraMsg)
            // A missing pay_result, or a value not listed below, leaves the screen unchanged.
            if (result != null) {
                when (result) {
                    "success" -> {
                        // Stores the paid order id in the static BasMesage.temporaryBean before
                        // the success screen starts.
                        BasMesage.temporaryBean = TemporaryBean()
                        BasMesage.temporaryBean.type = "id"
                        BasMesage.temporaryBean.values = orderId
                        BasMesage.temporaryBean.baseIndex = -1
                        BasMesage.temporaryBean.ma = 1
                        startActivity(Intent(mContext, VipPaySuccessActivity::class.java))

                        // Closes the earlier purchase screens and this one, so Back from the
                        // success screen does not return to the paid order.
                        ESActivityManager.getInstance().finishActivity(VenueOpenVipCommitActivity::class.java)
                        ESActivityManager.getInstance().finishActivity(ChangGuanOpenVipActivity::class.java)
                        finish()
                    }
                    // cancel 支付取消
                    "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                    // invalid 支付插件未安装
                    "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                    // fail 支付失败
                    "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                    // unknown 未知状态
                    "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
                }
            }
        }
    }





}
