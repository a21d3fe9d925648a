/*
 * Runs the membership renewal screen. It shows a web page built from the user's token and fetches
 * the user's top-view data to fill in the price and hint texts. A pay-type dialog can be opened
 * from the renew button or from a "click:renewal" link in the page. The chosen channel goes into
 * an order through BuyVIPPresenterImp. A balance ("account") order finishes at once. Any other
 * channel is sent to RequestPingAppPresenterImp for Ping++ charge data, handed to
 * Pingpp.createPayment, and the outcome is read in onActivityResult. Both success paths post the
 * same sticky event and reload the page.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.text.Html
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.util.tool.EventBusMessage
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.BuyVIPContract
import com.syvolio.man.contract.RequestPingAppContract
import com.syvolio.man.contract.presenter.BuyVIPPresenterImp
import com.syvolio.man.contract.presenter.RequestPingAppPresenterImp
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.MWebView
import kotlinx.android.synthetic.main.activity_renew_v_i_p.*
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException

/**
 * Function:续约会员界面
 */

class RenewVIPActivity : MBaseActivity<BuyVIPPresenterImp>(), BuyVIPContract.BuyVIPView,
    RequestPingAppContract.RequestPingAppView {

    /**
     * Created in initView, so it is null before then; it fetches Ping++ charge info for
     * non-balance orders.
     */
    private var requestPingAppPresenterImp: RequestPingAppPresenterImp? = null
    /**
     * Built lazily on the first tap and reused afterwards; its listener and balance option are set
     * again before each show.
     */
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    /**
     * Set only by a successful topView response. Until then submitBuyVIPOrder does nothing, so
     * tapping a pay type has no effect.
     */
    var topInfo: MineTopViewResult.UsertopvoBean? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_renew_v_i_p
    }

    override fun initView() {
        super.initView()
        // 初始化界面presenter 相关数据
        presenter = BuyVIPPresenterImp(this)
        requestPingAppPresenterImp = RequestPingAppPresenterImp(this)
        iv_back.setOnClickListener { onBackPressed() }

        // Caching is off so the page shows the current membership after it is reloaded once
        // payment succeeds.
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webview.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webview.settings.javaScriptEnabled = true
        // MWebClient turns the page's renewal link into the same pay dialog as tv_renew.
        webview.webViewClient = MWebClient()
        tv_renew.paint.isFakeBoldText = true
    }

    override fun initViewListener() {
        super.initViewListener()
        tv_renew.setOnClickListener {
            showPayTypeDialog()
        }
    }

    override fun initData() {
        super.initData()
        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The token is placed into the Api.html_renewVIP2 format string. The page loads while
        // getUserTop runs separately.
        webview.loadUrl(String.format(Api.html_renewVIP2, UserUtils.getToken(this)))

        getUserTop()
    }

    //获取页面头部信息
    private fun getUserTop() {
        val map = HashMap<String, String>()
        // The token is read through the application instance, not this activity.
        val token = UserUtils.getToken(TennisApplication.getInstance())
        map["accessToken"] = token
        OkHttpUtils.doPost("user!topView", map, object : GsonObjectCallback<MineTopViewResult>() {
            override fun onUi(t: MineTopViewResult?) {
                try {
                    // Only status "1" updates the views. Any other status, or a null body, leaves
                    // the layout defaults in place.
                    if (t != null && t.status == "1") {
                        topInfo = t.usertopvo
                        // State 2 with positive days shows a countdown hint. For example, 5 days
                        // and a new price of 99 gives "5天后恢复原价¥99", with the number in orange.
                        if (t.usertopvo.platformMemberState === 2 && t.usertopvo.platformMemberDays > 0) {
                            val needDays: Int = t.usertopvo.platformMemberDays
                            val hint = String.format(
                                "<font color=\"#FF7800\">%s</font>" +
                                                    "<font color=\"#A8A8A8\">天后恢复原价¥%s</font>",
                                needDays,
                                t.usertopvo.platformMemberNewPrice
                            )
                            tv_renew_hint.text = Html.fromHtml(hint)
                            tv_renew_hint.visibility = View.VISIBLE
                        } else if (t.usertopvo.platformMemberState === 2 && t.usertopvo.platformMemberDays != 0) {
                            //老会员
                            tv_renew_desc.text = Html.fromHtml(
                                "<font color=\"#585858\">您是老会员，续费后马上</font>" +
                                        "<font  color=\"#FF7800\">领取教案补给</font>"
                            )
                            tv_renew_desc.visibility = View.VISIBLE
                        }
                        // The button price is set for every status-"1" response, whatever the
                        // member state.
                        tv_renew.text = "¥${t.usertopvo.platformMemberPrice} 立即续费"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A failure is ignored, so topInfo stays null and renewal stays blocked.
            override fun onFailed(call: Call, e: IOException) {

            }
        })
    }

    private fun showPayTypeDialog() {
        if (selectPayTypeDialog == null) {
            selectPayTypeDialog = SelectPayTypeDialog(this)
        }
        selectPayTypeDialog?.setShowBalancePay(true)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // The dialog passes the chosen channel in msg. A null or empty value submits
                // nothing.
                if (!msg.isNullOrEmpty()) {
                    submitBuyVIPOrder(msg)
                }
            }

            override fun onNegative(msg: String?) {

            }
        })
        selectPayTypeDialog?.show()
    }

    private fun submitBuyVIPOrder(payType: String) {
        topInfo?.let {
            val params = HashMap<String, String>()
            // The same member price is sent as both amount and price. The consignee, phone and
            // address fields are sent empty.
            params["platformMemberOrder.amount"] = it.platformMemberPrice
            params["platformMemberOrder.price"] = it.platformMemberPrice
            params["platformMemberOrder.channel"] = payType
            params["platformMemberOrder.consignee"] = ""
            params["platformMemberOrder.phone"] = ""
            params["platformMemberOrder.address"] = ""
            showLoading()
            presenter?.buyVIP(params)
        }
    }

    private fun loadPingRequestInfo(orderEntity: OrderEntity) {
        //开启loading
        showLoading()

        val params = HashMap<String, String>()
        params["orderNo"] = orderEntity.sn
        // The order amount is multiplied by 100 as a string, e.g. 99.5 becomes 9950, the smallest
        // currency unit.
        params["amount"] = FormatDataUtils.multiply("100", orderEntity.amount.toString())
        params["channel"] = orderEntity.channel
        // This fixed order type tells the charge request which kind of order the number refers to.
        params["orderType"] = "platformMemberOrder"

        params["subject"] = orderEntity.name
        params["body"] = orderEntity.name
        //请求Ping++服务器获取请求信息
        requestPingAppPresenterImp?.loadPingRequestInfo(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //支付页面返回处理
        if (requestCode === Pingpp.REQUEST_CODE_PAYMENT) {
            // If data, the extras or the key is missing, result is null and the fallback below
            // shows "payment failed".
            val result: String? = data?.extras?.getString("pay_result")
            /* 处理返回值
             * "success" - payment succeed
             * "fail"    - payment failed
             * "cancel"  - user canceld
             * "invalid" - payment plugin not installed
             */result?.run {
                when (result) {
                    "success" -> {
                        ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_success))
                        // The event is sticky, so a subscriber that registers later still receives
                        // code 2000.
                        EventBus.getDefault()
                            .postSticky(EventBusMessage(2000, "开通会员"))
                        webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                        // Loading about:blank first, then posting the real URL, makes the reload
                        // happen after the blank page replaces the old content.
                        webview.loadUrl("about:blank")
                        webview.post { webview.loadUrl(String.format(Api.html_renewVIP2, UserUtils.getToken(this@RenewVIPActivity))) }
                    }
                    "fail" -> ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_failed))
                    "cancel" -> ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_cancel))
                    "invalid" -> ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.plug_in_not_installed))
                    "unknown" -> ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_unknown_abnormal))
                    else -> ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_failed))
                }
            } ?: kotlin.run {
                ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_failed))
            }
        }
    }

    override fun buyVIPSuccess(orderEntity: OrderEntity) {

        // A balance payment needs no Ping++ step, so it is treated as paid at once.
        if (orderEntity.channel == "account") {
            ToastUtils.showButtomToast(this@RenewVIPActivity, getString(R.string.payment_success))
            EventBus.getDefault()
                .postSticky(EventBusMessage(2000, "开通会员"))
            webview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webview.loadUrl("about:blank")
            webview.post { webview.loadUrl(String.format(Api.html_renewVIP2, UserUtils.getToken(this))) }
        } else {
            // Every other channel goes on to the charge request, which then leads to
            // loadPingRequestInfoSuccess or loadPingRequestInfoFailed.
            loadPingRequestInfo(orderEntity)
        }
    }

    override fun buyVIPFailed(msg: String) {
        ToastUtils.showButtomToast(this@RenewVIPActivity, msg)
    }

    override fun loadPingRequestInfoSuccess(info: String) {
        // The info string is the charge data. The payment screen's result comes back through
        // onActivityResult.
        Pingpp.createPayment(this@RenewVIPActivity, info)
    }

    override fun loadPingRequestInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this@RenewVIPActivity, msg)
    }

    inner class MWebClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // This URL is consumed without any action, so the WebView does not try to load it.
            if (url == "undefined:undefined") {
                return true
            }
            // For example, "click:renewal:,x" splits into ["click:renewal", "x"], and only the
            // first part is compared.
            val params = url.split(":,")
            // Every URL that reaches this point is logged at error level as a JSON array.
            Logger.e(GsonUtils.toJson(params))
            if (params[0] == "click:renewal") {
                showPayTypeDialog()
                return true
            }
            // Any other URL is left for the WebView to load normally.
            return false
        }
    }

}
