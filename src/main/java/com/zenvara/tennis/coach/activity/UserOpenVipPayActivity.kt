/*
 * Shows a pending member-card order and pays it either from the member account or through Ping++
 * with WeChat or Alipay. getData starts a per-second countdown and loads the order through
 * getView, whose reply fills the screen and builds payParams. The pay-type rows then set payType
 * and the channel in payParams. Pressing pay posts the chosen channel to the order endpoint: an
 * account payment goes straight to VipPaySuccessActivity, while other channels copy the returned
 * sn into payParams and call pingPay, whose charge string goes to Pingpp and comes back in
 * onActivityResult. On success, both paths store the order id in BasMesage.temporaryBean before
 * opening the success screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESMd5
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyVipOrderViewBean
import com.zenvara.tennis.coach.bean.TemporaryBean
import com.zenvara.tennis.coach.bean.UserOpenVipCommitBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.JsonUtil
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.pingplusplus.android.Pingpp
import okhttp3.Call
import org.json.JSONObject
import java.io.IOException

class UserOpenVipPayActivity : BaseNewActivtiy() {
    var openVipCommitBean: UserOpenVipCommitBean? = null
    /**
     * Seconds left on the payment countdown; the handler in getData ticks it once per second, so
     * 900 starts the display at 15:00.
     */
    var times: Long = 900
    /**
     * Order id from the launching intent's "id" extra; it is sent to both order endpoints and
     * saved on success.
     */
    var orderId: String = ""
    /**
     * Empty until a pay row is tapped, and doPayCheck refuses to go on while it is empty; rows set
     * account, wx or alipay.
     */
    var payType: String = ""
    /**
     * Request body for pingPay. updateOrderParams rebuilds it, then onChoosePayType and doPayCheck
     * overwrite its channel and orderNo.
     */
    var payParams: HashMap<String, String> = java.util.HashMap<String, String>()

    override fun initLayout(): Int {
        return R.layout.activity_venue_open_vip_pay
    }

    override fun initParmas(parmars: Bundle?) {
    }

    override fun initData() {
        setTitle("支付订单");
        setBack();
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llVenueOpenPayBg))
        findViewById<RelativeLayout>(R.id.rlMember).visibility = View.VISIBLE;
    }

    override fun setData() {
        orderId = intent.getStringExtra("id");
        findViewById<RelativeLayout>(R.id.rlMember).setOnClickListener {
            var box = findViewById<CheckBox>(R.id.cbMember);
            onChoosePayType("account", box)
        }
        findViewById<RelativeLayout>(R.id.rlWechat).setOnClickListener {
            var box = findViewById<CheckBox>(R.id.cbWechat);
            onChoosePayType("wx", box)
        }
        findViewById<RelativeLayout>(R.id.rlZhifubao).setOnClickListener {
            var box = findViewById<CheckBox>(R.id.cbZhifubao);
            onChoosePayType("alipay", box)
        }
        findViewById<Button>(R.id.btnPay).setOnClickListener {
            doPayCheck();
        }
    }

    override fun getData() {

        // The handler posts to itself: the first message runs at once and each later one a second
        // after the previous tick, so the text updates until time runs out or the activity is
        // finishing.
        object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 1 && !isFinishing) {
                    var ivTime = findViewById<ImageView>(R.id.ivTime);
                    if (ivTime.visibility == View.GONE) {
                        ivTime.visibility = View.VISIBLE;
                    }
                    times--;
                    findViewById<TextView>(R.id.tvTime).text = "请在" + formatTime(times) + "内完成支付，超时将取消订单"
                    // Counting from 900, the tick that brings times down to 1 shows the timeout
                    // and disables the pay button instead of rescheduling, so no further messages
                    // follow.
                    if (times <= 1) {
                        findViewById<TextView>(R.id.tvTime).text = "支付已超时";
                        findViewById<Button>(R.id.btnPay).isEnabled = false
                    } else {
                        sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
        }.sendEmptyMessage(1)
        getView();
    }

    /**
     * Splits seconds into whole sixties and the rest, each padded to two digits; for example 899
     * gives 14 and 59, shown as "14:59".
     */
    fun formatTime(s: Long): String {
        var hour = s.toInt() / 60;
        var mi = s.toInt() - hour * 60;
        return ((if (hour < 10) "0" + hour else "" + hour) + ":" + if (mi < 10) "0" + mi else "" + mi)
    }

    /**
     * Keeps the three pay check boxes exclusive by clearing all of them and checking only the
     * tapped one; it also writes the channel into payParams so a later pingPay uses it.
     */
    private fun onChoosePayType(type: String, checkBox: CheckBox) {
        findViewById<CheckBox>(R.id.cbMember).isChecked = false;
        findViewById<CheckBox>(R.id.cbWechat).isChecked = false;
        findViewById<CheckBox>(R.id.cbZhifubao).isChecked = false;
        checkBox.isChecked = true;
        payType = type;
        payParams.set("channel", type);
    }

    private fun doPayCheck() {
        if (ESStrUtil.isEmpty(payType)) {
            ESToastUtil.showToast(mContext, "请选择支付方式！");
            return;
        }

        showLoading();

        var map = HashMap<String, String>()
        map["accessToken"] = getToken() !!
        map["id"] = orderId
        map["memberUserOrder.channel"] = payType

        // The server is told the channel first. Only a status of "1" continues to payment; any
        // other status shows the reply's msg.
        OkHttpUtils.doPost("member-user-order!payOrder", map, object : GsonStringCallback() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            override fun onUi(t: String) {
                dismissLoading()
                val json = JSONObject(t)

                if (json.getString("status") == "1") {
                    if (payType == "account") {     //用会员账户支付
                        BasMesage.temporaryBean = TemporaryBean()
                        BasMesage.temporaryBean.setType("");
                        BasMesage.temporaryBean.setValues(orderId);
                        BasMesage.temporaryBean.setBaseIndex(0);
                        BasMesage.temporaryBean.setMa(2);
                         startActivity(Intent(mContext, VipPaySuccessActivity::class.java))
                        finish()
                    } else {
                        // For the Ping++ channels the reply carries entries besides status and
                        // msg; the first such key is taken and its value parsed as JSON to read
                        // the sn used as orderNo.
                        val jsonObject = JsonUtil.getMapForJson(t)
                        val set: Set<String> = jsonObject.keys
                        val list = ArrayList<String>()
                        for (key in set) {
                            if (key != "status" && key != "msg") {
                                list.add(key)
                            }
                        }
                        LogUtils.e("jsonObject", jsonObject[list[0]].toString())

                        val sn = JSONObject(jsonObject[list[0]].toString()).getString("sn")
                        LogUtils.e("sn", sn)

                        payParams.set("orderNo", sn)

                        pingPay()
                    }
                } else {
                    ESToastUtil.showToast(mContext, json.getString("msg"));
                }
            }
        })
    }

    /**
     * Resets payParams from the loaded order. The amount string is turned into whole hundredths,
     * so "12.5" gives 1250, and safe is the MD5 of "1," plus that figure, here of "1,1250". The
     * channel comes from payType at the moment the order loads, and onChoosePayType replaces it
     * later.
     */
    private fun updateOrderParams(token: String?, channel: String, orderNo: String, amount: String, orderType: String, subject: String) {
        payParams.clear()
        payParams.set("accessToken", token!!)
        payParams.set("orderNo", orderNo)
        payParams.set("amount", Math.round(amount.toDouble() * 100).toString())
        payParams.set("channel", channel)
        payParams.set("orderType", orderType)
        payParams.set("subject", subject)
        payParams.set("body", subject)
        val safeStr = "1," + payParams["amount"]
        payParams.set("safe", ESMd5.MD5(safeStr))
    }

    fun pingPay() {


        showLoading();
        // Sends payParams to a separate endpoint through OkHttpPingUtils; the reply string goes
        // unchanged to Pingpp.createPayment.
        OkHttpPingUtils.doPost("pay!pay", payParams, object : GsonStringCallback() {

            override fun onUi(result: String?) {
                doPay(result!!);
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    fun doPay(data: String) {
        // Pingpp reports the outcome back to this activity through onActivityResult with its
        // REQUEST_CODE_PAYMENT.
        Pingpp.createPayment(this, data);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without a result intent there is nothing to read, so the method returns before touching
        // extras.
        if (data == null) {
            return
        }
        LogUtils.e(javaClass.name, "requestCode" + data!!.extras!!);
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            var result = data.extras!!.getString("pay_result")
            // 错误信息
            var errorMsg = data.extras!!.getString("error_msg")
            var extraMsg = data.extras!!.getString("extra_msg")
            LogUtils.e(javaClass.name, "errorMsg" + errorMsg);
            LogUtils.e(javaClass.name, "extraMsg" + extraMsg);
            // Only the five known pay_result values are handled; any other string, or a missing
            // one, does nothing.
            if (result != null) {
                if ("success" == result) {
                    BasMesage.temporaryBean = TemporaryBean()
                    BasMesage.temporaryBean.setType("");
                    BasMesage.temporaryBean.setValues(orderId);
                    BasMesage.temporaryBean.setBaseIndex(0);
                    BasMesage.temporaryBean.setMa(2);
                    startActivity(Intent(mContext, VipPaySuccessActivity::class.java))
                    // Besides opening the success screen as the account path does, this asks
                    // ESActivityManager to finish the two earlier order screens before closing
                    // this one.
                    ESActivityManager.getInstance().finishActivity(VenueOpenVipCommitActivity::class.java);
                    ESActivityManager.getInstance().finishActivity(ChangGuanOpenVipActivity::class.java);
                    finish();
                } else if ("fail" == result) {
                    ESToastUtil.showToast(mContext, "支付失败！");
                } else if ("cancel" == result) {
                    ESToastUtil.showToast(mContext, "取消支付！");
                } else if ("invalid" == result) {
                    ESToastUtil.showToast(mContext, "支付插件未安装！");
                } else if ("unknown" == result) {
                    ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！");
                }
            }
        }
    }

    /**
     * Loads the order by id. A status of "1" fills the order views and prepares payParams, so
     * pingPay depends on this having finished first.
     */
    fun getView() {
        showLoading();
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = orderId

        OkHttpUtils.doPost("member-user-order!view", map, object : GsonObjectCallback<MyVipOrderViewBean>() {

            override fun onUi(data: MyVipOrderViewBean?) {
                // Any exception while reading the reply, including a null data, is caught and
                // printed, and the loading dialog still closes afterwards.
                try {
                    if (data!!.status == "1") {
                        findViewById<TextView>(R.id.tvOrderId).text = data.memberuserordervo.sn;
                        findViewById<TextView>(R.id.tvOrderName).text = "会员卡"
                        findViewById<TextView>(R.id.tvCreateTime).text = data.memberuserordervo.addTime;
                        findViewById<TextView>(R.id.tvPayPrice).text = "" + Html.fromHtml("&yen") + data.memberuserordervo.amount;

                        updateOrderParams(getToken(), payType, data.memberuserordervo.sn, data.memberuserordervo.amount.toString(), "memberUserOrder", data.memberuserordervo.name)
                    } else {
                        ESToastUtil.showToast(mContext, data.msg);
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                dismissLoading()
            }

            // A network failure only shows a toast, and payParams keeps whatever it held before.
            override fun onFailed(call: Call?, e: IOException?) {
                ESToastUtil.showToast(mContext, "网络不给力");
                dismissLoading()
            }

        })
    }
}
