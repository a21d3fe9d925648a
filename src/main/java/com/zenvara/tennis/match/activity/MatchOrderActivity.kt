/*
 * Shows a match registration order built from a serialized MatchSaveBean in the launch intent,
 * lets the user pick a payment channel, and submits the order. Tapping pay goes to
 * SmallProgramUtils.payWx for "T_MINIAPP" and to saveOrder for other channels. The saveOrder
 * result comes back through viewModel.competitionSaveOrder in netCallBack: balance orders go
 * straight to the success screen, while other orders store the order sn, set isPay and start
 * SmallProgramUtils.payALi. When the activity resumes with isPay set, getPayState polls the server
 * a bounded number of times. An EventBus WXSmalPayBean, the poll and a Pingpp result in
 * onActivityResult can each end in toSuccessActivity.
 */
package com.zenvara.tennis.match.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.MoreEditActivity
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class MatchOrderActivity : BaseActivity<MatchViewModel>() {
    /**
     * Set in initData and force-unwrapped by saveOrder, saveOrderParams and toSuccessActivity, so
     * those must only run after initData.
     */
    private var mMatchView: MatchSaveBean? = null
    /**
     * Set once a non-balance order is created; onResume consumes it to start polling, and the poll
     * clears it when it gives up.
     */
    var isPay = false
    /**
     * Runs the delayed getPayState retries; onDestroy removes everything queued on it.
     */
    private val payStateHandler = Handler()
    /**
     * Created on first use in showPayTypeDialog and reused afterwards.
     */
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    override fun initView(savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroy; EventBus rejects registering a class that has
        // no @Subscribe method, so event must stay.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending retry, so no poll runs after the screen is gone; the
        // isDestroyed check inside the runnable guards the same case.
        payStateHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }


    /**
     * msg "0" means failure; any other value, null included, is treated as success and opens the
     * success screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            ToastUtils.showShort("支付失败")
        } else {
            toSuccessActivity()
        }
    }

    /**
     * Number of delayed retries since the last order was created; netCallBack resets it before
     * each new payment.
     */
    var count = 0
    /**
     * Posts accessToken and mSn. Status "1" with trans_stat "S" succeeds; status "1" with any
     * other trans_stat retries after 2000 ms; any other status stops with a toast. Starting from
     * count 0, retries raise count to 1..4 and each re-queries, and the fifth delayed run stops at
     * count 5, so there are at most five queries over about ten seconds. A network failure only
     * hides the loader and does not retry.
     */
    internal fun getPayState() {
        showLoading()
        val map: HashMap<String, String> = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", map, object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean) {
                if (null != data) {
                    if (data.status == "1") {
                        if (data.trans_stat == "S") {
                            toSuccessActivity()
                        } else {
                            payStateHandler.postDelayed(object : Runnable {
                                override fun run() {
                                    // The runnable can outlive the screen if it is already queued,
                                    // so it exits early once the activity is destroyed.
                                    if (isDestroyed) return
                                    count++
                                    Logger.d(count.toString())
                                    // Giving up also clears isPay, so a later resume does not
                                    // restart polling.
                                    if (count >= 5) {
                                        isPay = false
                                        dismissLoading()
                                        ToastUtils.showShort("支付失败，请稍后查询")
                                    } else {
                                        getPayState()
                                    }
                                }
                            }, 2000)
                        }
                    } else {
                        dismissLoading()
                        ToastUtils.showShort("支付失败，请稍后查询")
                    }
                }
            }

            @Throws(IOException::class)
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // isPay is cleared before polling, so returning to the screen again does not start a
        // second poll chain.
        if (isPay) {
            isPay = false
            getPayState()
        }
    }

    override fun initData() {
        // The "MatchView" extra is required; the !! throws if the caller left it out.
        val mView = intent.getStringExtra("MatchView")!!
        val matchView = GsonUtils.fromJson(mView, MatchSaveBean::class.java)
        mMatchView = matchView
        GlideUtils.setImgCricle2(
            matchView.iverticalImg,
            findViewById(R.id.iv_productImg),
            4
        )
        findViewById<TextView>(R.id.tv_productName).text = matchView.name
        findViewById<TextView>(R.id.tv_productDesc).text = matchView.startTime
        findViewById<TextView>(R.id.tv_price).text = VerifyUtils.isIntNum(matchView.price)
        findViewById<TextView>(R.id.tv_pay_price).text =
            "\u00A5" + VerifyUtils.isIntNum(matchView.price)
        // For team matches, TeamPhone looks like a JSON array string, and stripping brackets and
        // quotes turns ["a","b"] into a,b. mPhone is only filled here, which is what makes
        // saveOrder add the teammate fields.
        if (matchView.teamNum > 1) {
            mTeamPhones = intent.getStringExtra("TeamPhone")!!.replace("]", "").replace("[", "")
                .replace("\"", "")
            mPhone = intent.getStringExtra("phone")!!
        }
        val token = UserUtils.getToken(this)
        // Name and phone are prefilled only for a logged-in user; otherwise the layout's text is
        // submitted as it stands.
        if (!token.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_userName).text =
                UserUtils.getUser(this).nickname
            findViewById<TextView>(R.id.tv_userPhone).text =
                UserUtils.getUser(this).mobile
        }
    }

    override fun initListener() {
        findViewById<RelativeLayout>(R.id.rl_pay_type).setOnClickListener {
            showPayTypeDialog()
        }
        findViewById<TextView>(R.id.tv_to_pay).setOnClickListener {
            // The mini-program path skips the view model and passes the same order fields as JSON
            // along with the endpoint name. isPay is not set on this path, so onResume does not
            // poll for it.
            if (payType == "T_MINIAPP") {
                SmallProgramUtils.payWx(
                    this,
                    saveOrderParams(),
                    "app",
                    "competition-order!saveOrder"
                )
            } else {
                saveOrder()
            }

        }
        findViewById<RelativeLayout>(R.id.rl_userEdit).setOnClickListener {
            val intent = Intent(this, MoreEditActivity::class.java)
            intent.putExtra("name", findViewById<TextView>(R.id.tv_userName).text.toString())
            intent.putExtra("phone", findViewById<TextView>(R.id.tv_userPhone).text.toString())
            // Request code 101 is handled in onActivityResult, which copies back the edited name
            // and phone.
            startActivityForResult(intent, 101)
        }
    }

    @SuppressLint("WrongConstant")
    override fun netCallBack() {
        viewModel.competitionSaveOrder.observe(this, androidx.lifecycle.Observer {
            // With the click handler, a non-account order reaching the else branch uses
            // "A_NATIVE". mSn feeds getPayState, and count is zeroed so the retry budget starts
            // fresh.
            if (it.isSuccess) {
                if (payType == "account") {
                    toSuccessActivity()
                } else {
                    isPay = true
                    count = 0
                    mSn = (it.data as OrderEntity).getSn()
                    val dougongJson = (it.data as OrderEntity).getDougongJson()
                    SmallProgramUtils.payALi(this, dougongJson)
                }
            } else {
                // The "already registered" server message opens a dialog instead of a toast.
                if(it.errorMsg.contains("您已参与报名")){
                    showTip(it.errorMsg)
                }else{
                    ToastUtils.showShort(it.errorMsg)
                }

            }
        })
        // showLoading2 is paired with the dismissLoading2 at the top of onActivityResult, where
        // the Pingpp payment result is delivered.
        viewModel.payPay.observe(this, androidx.lifecycle.Observer {
            showLoading2()
            Pingpp.createPayment(this, GsonUtils.toJson(it))
        })
    }

    private fun showTip(tip: String) {
        // Only a callback value of "1" in d opens MyNewMatchActivity at index 1; any other value
        // just closes the dialog.
        MatchCommitTipDialog(
            this, "温馨提示", tip, "去支付",
            "再想想", object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {
                        val intent = Intent(this@MatchOrderActivity, MyNewMatchActivity::class.java)
                        intent.putExtra("index",1)
                        startActivity(intent)

                    }
                }
            }, false
        ).show()
    }

    /**
     * Sent as competitionOrder.channel; only showPayTypeDialog changes it, and only to "account",
     * "T_MINIAPP" or "A_NATIVE".
     */
    private var payType = "A_NATIVE"   //默认支付宝
    @SuppressLint("WrongConstant")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs for every result, so the loader shown before Pingpp.createPayment is always
        // cleared.
        dismissLoading2()
        var userName: String? = null
        var userPhone: String? = null
        var remark: String? = null
        var result: String?
        // 支付页面返回处理
        if (requestCode == 101) {
            // Both fields must be non-empty, or the displayed contact stays unchanged.
            val bundle = data?.extras;
            userName = bundle?.getString("userName", "")
            userPhone = bundle?.getString("userPhone", "")
            if (userName.isNullOrEmpty() || userPhone.isNullOrEmpty()) {
                return
            }
            findViewById<TextView>(R.id.tv_userName).text = userName
            findViewById<TextView>(R.id.tv_userPhone).text = userPhone
        } else if (requestCode == 1112 && resultCode == 1112) {
            // The remark is applied only when resultCode is also 1112; StringUtils.formatNull
            // handles a missing remark.
            val bundle = data?.extras;
            remark = bundle?.getString("remark", "")
            findViewById<TextView>(R.id.tv_remark_content).text = StringUtils.formatNull(remark)
        } else {
            if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
                // apply stores the extra in result, and the !== null test checks that string, so a
                // missing intent or extra ends in the failure toast.
                if (data?.extras?.getString("pay_result").apply {
                    result = this
                } !== null) {
                    // Pingpp reports one of these string codes; anything unrecognised is shown as
                    // a failed payment.
                    when (result) {
                        "success" -> {
                            toSuccessActivity()
                        }
                        "cancel" -> {
                            ToastUtils.showShort(getString(R.string.payment_cancel))
                        }
                        "unknown" -> {
                            ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                        }
                        "fail" -> {
                            ToastUtils.showShort(getString(R.string.payment_failed))
                        }
                        "invalid" -> {
                            ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                        }
                        else -> {
                            ToastUtils.showShort(getString(R.string.payment_failed))
                        }
                    }
                } else {
                    ToastUtils.showShort(getString(R.string.payment_failed))
                }
            }
        }
    }

    private fun toSuccessActivity() {
        // finish removes this screen so back does not return to a paid order. The event, the poll,
        // a balance order and a Pingpp result can all reach this method.
        val intent = Intent(this, MatchSuccessActivity::class.java)
        intent.putExtra("SuccessType", 1)
        intent.putExtra("MatchView", GsonUtils.toJson(mMatchView!!))
        startActivity(intent)
        finish()
    }

    private var mTeamPhones = ""
    private var mPhone = ""
    private fun saveOrder() {
        // The contact is read from the TextViews, so edits from MoreEditActivity are included.
        // saveOrderParams builds the same fields, so a change here must be mirrored there.
        val map: HashMap<String, String> = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["competitionOrder.competition.id"] = mMatchView!!.id
        map["competitionOrder.price"] = VerifyUtils.isIntNum(mMatchView!!.price)
        // Price is normalised by VerifyUtils.isIntNum, and amount is that value passed through
        // FormatDataUtils.formatTwoPoint.
        val amount: String =
            FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum(mMatchView!!.price))
        map["competitionOrder.amount"] = amount
        map["competitionOrder.channel"] = payType
        map["competitionOrder.consignee"] = findViewById<TextView>(R.id.tv_userName).text.toString()
        map["competitionOrder.phone"] = findViewById<TextView>(R.id.tv_userPhone).text.toString()
        if (mPhone.length > 0) {
            map["competitionOrder.user.username"] = mPhone
            map["competitionOrder.teammateUsername"] = mTeamPhones
        }
        viewModel.competitionSaveOrder(map)
    }

    /**
     * Same fields as saveOrder, returned as a JSON string for SmallProgramUtils.payWx instead of
     * being posted through the view model.
     */
    private fun saveOrderParams(): String {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["competitionOrder.competition.id"] = mMatchView!!.id
        map["competitionOrder.price"] = VerifyUtils.isIntNum(mMatchView!!.price)
        val amount: String =
            FormatDataUtils.formatTwoPoint(VerifyUtils.isIntNum(mMatchView!!.price))
        map["competitionOrder.amount"] = amount
        map["competitionOrder.channel"] = payType
        map["competitionOrder.consignee"] = findViewById<TextView>(R.id.tv_userName).text.toString()
        map["competitionOrder.phone"] = findViewById<TextView>(R.id.tv_userPhone).text.toString()
        if (mPhone.length > 0) {
            map["competitionOrder.user.username"] = mPhone
            map["competitionOrder.teammateUsername"] = mTeamPhones
        }
        return GsonUtils.toJson(map)
    }

    private var mSn = ""
    private fun payPay(orderEntity: OrderEntity) {
        val map: HashMap<String, String> = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["orderNo"] = orderEntity.sn
        // Amount is the order amount multiplied by 100 using FormatDataUtils.multiply, and safe is
        // ESMd5.MD5 of "1," followed by that scaled amount.
        val amount: String = FormatDataUtils.multiply("100", orderEntity.getAmount().toString())
        map["amount"] = amount
        map["channel"] = payType
        map["orderType"] = "competitionOrder"
        map["subject"] = orderEntity.competitionSearchVo.name
        map["body"] = orderEntity.competitionSearchVo.name
        map["safe"] = ESMd5.MD5("1," + map["amount"])
        viewModel.payPay(map)
    }

    /**
     * 显示选择支付方式dialog
     */
    private fun showPayTypeDialog() {
        // The listener is re-attached on every open, and show receives the current payType so the
        // dialog opens on the current choice.
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // An unrecognised msg leaves payType and the displayed channel unchanged.
                when (msg) {
                    "account" -> {
                        payType = "account"
                        findViewById<TextView>(R.id.tv_pay_type).text =
                            getString(R.string.pay_by_balance)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_balance_pay)
                    }
                    "T_MINIAPP" -> {
                        payType = "T_MINIAPP"
                        findViewById<TextView>(R.id.tv_pay_type).text =
                            getString(R.string.pay_by_wechat)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_pay_by_wechat)
                    }
                    "A_NATIVE" -> {
                        payType = "A_NATIVE"
                        findViewById<TextView>(R.id.tv_pay_type).text = getString(R.string.alipay)
                        findViewById<ImageView>(R.id.iv_pay_type).setImageResource(R.mipmap.icon_ali_pay)
                    }
                }
            }

            override fun onNegative(msg: String?) {
            }

        })
        selectPayTypeDialog?.show(payType)
    }

    override fun layoutId(): Int {
        return R.layout.activity_match_order
    }
}
