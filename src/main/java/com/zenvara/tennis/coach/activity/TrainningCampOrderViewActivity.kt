/*
 * Shows the detail of one paid order and lets the user delete or cancel it. initData reads the
 * order id, contact fields, an optional mType and a logo from the launching intent. setData hides
 * the content and the delete button and wires the delete and refund buttons to confirmation
 * dialogs. getView posts a view request; on status "1" it fills the fields and reveals the content
 * and buttons according to testScoreState, category and mType. delete and cancel post the same
 * stored id with the token and close the screen when the server answers status 1.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.ChildOderDetail
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

import java.io.IOException

import okhttp3.Call

/**
 * 课程体系报名订单详情
 */
class TrainningCampOrderViewActivity : BaseNewActivtiy() {

    /**
     * Stays "" unless the intent carries a non-empty "mType". It chooses what tvType and tvTime
     * show, and the value "8" keeps the delete button hidden.
     */
    var mType: String = ""

    /**
     * Order id taken from the intent in initData and sent as "id" by the view, delete and cancel
     * requests.
     */
    var id: String=""
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llParent))
        id = intent.getStringExtra("id")!!
        findViewById<TextView>(R.id.tvUserName).text = intent.getStringExtra("name")!!
        findViewById<TextView>(R.id.tvPhone).text = intent.getStringExtra("phone")!!
        // The default is overwritten only for a non-empty extra, so a missing extra leaves mType
        // "" and getView falls to its last display branch.
        if (!intent.getStringExtra("mType").isNullOrEmpty())
            mType = intent.getStringExtra("mType")!!
        GlideUtils.setImgCricle2(intent.getStringExtra("venuesLogo"), findViewById<ImageView>(R.id.ivIcon), 4)
    }

    override fun setData() {
        // The details stay hidden until a view response with status "1" makes them visible, so a
        // failed or rejected load shows no order fields.
        findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
        findViewById<TextView>(R.id.tvDelete).visibility = View.GONE
        findViewById<TextView>(R.id.tvDelete).setOnClickListener {
            val listener = object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // The dialog reports the chosen button through e; only "1" sends the delete
                    // request, and any other value does nothing here.
                    if (e == "1") {
                        delete()
                    }
                }
            }
            CommentMsgDialog(mContext, 1,  getString(R.string.msgTitle),  "确认删除该订单", "再想想",
                    "删除", listener, 2).show()
        }

        // This handler is wired unconditionally, but the button is only ever switched to VISIBLE
        // inside getView.
        findViewById<TextView>(R.id.tv_returnMoney).setOnClickListener {
            val listener = object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e == "1") {
                        cancel()
                    }
                }
            }
            CommentMsgDialog(mContext, 1,  getString(R.string.msgTitle), "确认取消该订单", "再想想",
                    "取消", listener, 2).show()
        }
    }

    override fun getData() {
        getView()
    }

    override fun initParmas(bundle: Bundle?) {}

    fun getView() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        // Every request in this screen sends the access token together with the stored order id.
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("children-class-venues-order!view", params, object : GsonObjectCallback<ChildOderDetail>() {
            override fun onUi(info: ChildOderDetail?) {
                dismissLoading()
                if (info != null) {
                    if (info.status == "1") {

                        // Refund button rule: category "2" shows it for testScoreState "1" or "3",
                        // and any other category only for "1". For example, category "1" with
                        // state "3" leaves the button as it already was. An empty state skips the
                        // check entirely.
                        if (!info.data.testScoreState.isNullOrEmpty()) {
                            val category = intent.getStringExtra("category")!!
                            if (category == "2") {
                                if (info.data.testScoreState =="1" || info.data.testScoreState =="3")
                                    findViewById<TextView>(R.id.tv_returnMoney).visibility=View.VISIBLE
                            } else {
                                if (info.data.testScoreState =="1")
                                    findViewById<TextView>(R.id.tv_returnMoney).visibility=View.VISIBLE
                            }
                        }

                        // Delete is offered only for category "1" orders, and never when mType is
                        // "8".
                        if (intent.getStringExtra("category")!! == "1" && mType != "8") {
                            findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
                        }

                        findViewById<ScrollView>(R.id.slContent).visibility = View.VISIBLE
                        // The status label is fixed text and does not depend on any field of the
                        // response.
                        findViewById<TextView>(R.id.tvState).text="已付款"
                        findViewById<TextView>(R.id.tvName).text=info.data.name
                        findViewById<TextView>(R.id.tvName).paint.isFakeBoldText = true
                        // mType "9" shows desc plus "数量*" followed by num; "2" shows venue name
                        // and address; any other value shows venue name and desc.
                        if (mType == "9") {
                            findViewById<TextView>(R.id.tvType).text = info.data.desc
                            findViewById<TextView>(R.id.tvTime).text = "数量*" + info.data.num
                        } else if (mType == "2") {
                            findViewById<TextView>(R.id.tvType).text = info.data.venuesName
                            findViewById<TextView>(R.id.tvTime).text = info.data.address
                        } else {
                            findViewById<TextView>(R.id.tvType).text = info.data.venuesName
                            findViewById<TextView>(R.id.tvTime).text = info.data.desc
                        }
                        // Html.fromHtml("&yen") supplies the yen sign. Price and amount pass
                        // through NumberUtil.subZeroAndDot, while the coupon line always shows 0.
                        findViewById<TextView>(R.id.tvAllPrice).text = "合计:  " + Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(info.data.price)
                        findViewById<TextView>(R.id.tvCoupon).text="优惠:  "+Html.fromHtml("&yen") +" 0"
                        findViewById<TextView>(R.id.tvAmout).text = "实付款:  " + Html.fromHtml("&yen") + " " + NumberUtil.subZeroAndDot(info.data.amount)
                        findViewById<TextView>(R.id.tvOrderNo).text = info.data.sn.toString()
                        findViewById<TextView>(R.id.tvOrderCreateTime).text = info.data.addTime.toString()
                        findViewById<TextView>(R.id.tvOrderPayType).text = payName(info.data.channel)
                        findViewById<TextView>(R.id.tvOrderPayTime).text = info.data.paymentTime.toString()
                        findViewById<TextView>(R.id.tvOrderSuccessTime).text = info.data.successTime.toString()

                    }
                }
            }

            // On a network failure the spinner is hidden and no message is shown, unlike delete
            // and cancel.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }


    /**
     * Maps the payment channel code to its display label. A null or unrecognised code yields "",
     * which leaves the pay type field blank.
     */
    fun payName(method: String?): String {
        return when (method) {
            "alipay" -> {
                "支付宝支付"
            }
            "wx" -> {
                "微信支付"
            }
            "wx_lite" -> {
                "小程序支付"
            }
            "account" -> {
                "余额"
            }
            else -> {
                ""
            }
        }
    }
    /**
     * Runs only after the dialog confirms. Status 1 toasts the server message and finishes the
     * activity; any other status toasts the message and stays. A null body only hides the spinner,
     * and a network failure toasts "网络异常".
     */
    fun delete() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = id
        OkHttpUtils.doPost("children-class-venues-order!delete", params, object : GsonObjectCallback<NormalBean>() {
        override fun onUi(info: NormalBean?) {
            dismissLoading()
            if (info != null) {
                // This response's status is compared as the number 1, whereas the view response
                // compares the string "1".
                if (info.status == 1) {
                    ESToastUtil.showToast(mContext, info.msg)
                    finish()
                } else {
                    ESToastUtil.showToast(mContext, info.msg)
                }
            }
        }

        override fun onFailed(call: Call, e: IOException) {
            dismissLoading()
            ESToastUtil.showToast(mContext, "网络异常")
        }
    })
    }
    /**
     * Handles results the same way as delete, but also forwards the intent's category so the
     * server receives the same value that chose the refund rule in getView.
     */
    fun cancel() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = id
        params["category"] = intent.getStringExtra("category")!!
        OkHttpUtils.doPost("children-class-venues-order!cancel", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(info: NormalBean?) {
                dismissLoading()
                if (info != null) {
                    if (info.status == 1) {
                        ESToastUtil.showToast(mContext, info.msg)
                        finish()
                    } else {
                        ESToastUtil.showToast(mContext, info.msg)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }

    /**
     * Supplies the layout that holds every view id looked up in this activity.
     */
    override fun initLayout(): Int {
        return R.layout.activity_trainning_camp_order_view
    }
}
