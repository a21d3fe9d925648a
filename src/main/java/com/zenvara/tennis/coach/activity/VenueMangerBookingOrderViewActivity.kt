/*
 * Shows one booking order from the venue side. getView loads it from "sku-order!view" on every
 * resume, fills the item header, the state label, the price rows and the optional time rows, and
 * sets up two action buttons. What the buttons do depends on the order's venuesState, state and
 * type: open the booking screen, post to "sku-order!confirm", or post to
 * "sku-order!cancelByVenues" after a confirmation dialog. Each successful action sets needRefresh
 * and reloads the order. onBackPressed turns needRefresh into a result for the caller.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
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
import com.syvolio.man.dialog.SFQListDialog
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_venue_manger_booking_order_view.*
import okhttp3.Call

class VenueMangerBookingOrderViewActivity : BaseNewActivtiy() {
    var orderId = ""
    var venueId = ""
    /**
     * Set to true when a confirm or cancel succeeds, or when the booking screen is opened from
     * tvDo1; onBackPressed reads it to decide whether to set a result.
     */
    var needRefresh: Boolean = false
    /**
     * Picks the cancelled-state label in getView: 1 user, 2 venue, 3 system, and any other value
     * the generic cancelled text.
     */
    var cancleType: Int = 1

    override fun initData() {
        orderId = intent.getStringExtra("id")
        venueId = intent.getStringExtra("venueId")
        // cancleType stays 1 unless the extra is present or a cancelled order's response carries
        // one. A non-numeric value throws NumberFormatException.
        if (!ESStrUtil.isEmpty(intent.getStringExtra("cancleType"))) {
            cancleType = intent.getStringExtra("cancleType").toInt()
        }
        // Content and state stay hidden until a successful getView response makes them visible.
        slContent.visibility = View.GONE
        tvState.visibility = View.GONE
    }

    /**
     * Created on first access; setData attaches it to lvList and initTopOrder fills it on every
     * load.
     */
    private val mHeaderAdapter: SFQBookHeadAdapter by lazy {
        SFQBookHeadAdapter(arrayListOf())
    }
    var list: ArrayList<SkuOrderItemVosBean> = arrayListOf()
    override fun setData() {
        lvList.setAdapter(mHeaderAdapter)
        // Three columns fit the at most three items initTopOrder puts in the grid when an order
        // has more than three.
        lvList.setLayoutManager(GridLayoutManager(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the state shown after coming back from the booking
        // screen is the server's current state.
        getView()
    }

    fun getView() {
        showLoading()
        var map = HashMap<String, String>()
        map["id"] = orderId
        // The `!!` throws if getToken returns null, so a token is a precondition for every request
        // in this class.
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("sku-order!view", map, object :
            GsonObjectCallback<SkuOrderInfoResult>() {

            override fun onUi(t: SkuOrderInfoResult) {
                dismissLoading()
                // This response carries status as a string, while the confirm and cancel responses
                // compare an Int.
                if (t.status == "1") {
                    initTopOrder(t.skuorder)
                    slContent.visibility = View.VISIBLE
                    tvState.visibility = View.VISIBLE
                    // Both buttons are hidden first so each reload starts clean and the branches
                    // below only reveal what applies. For example, an order that moves from
                    // venuesState 1 to 3 loses the book button.
                    tvDo1.visibility = View.GONE
                    tvDo2.visibility = View.GONE

                    // If venuesState matches none of these branches, tvState keeps whatever text
                    // it had before, and both buttons stay hidden.
                    when (t.skuorder.venuesState) {
                        1 -> {
                            tvState.text = "待预订"
                            tvDo1.visibility = View.VISIBLE
                            tvDo2.visibility = View.VISIBLE
                            tvDo1.text = "立即预订"
                            tvDo2.text = "恶劣天气取消"
                        }
                        2 -> {
                            tvState.text = "待关注"
                            // With venuesState 2 and any state other than 3, both buttons stay
                            // hidden and only the label is set.
                            if (t.skuorder.state == 3) {
                                tvDo1.text = "知道了"
                                tvDo1.visibility = View.VISIBLE
                                tvDo2.visibility = View.VISIBLE
                                tvDo2.text = "恶劣天气取消"
                            }
                        }
                        3 -> {
                            if (t.skuorder.state == 3) {
                                // Type 7 gets the plain cancel label, which the tvDo2 handler maps
                                // to a different confirmation dialog. Every other type gets the
                                // weather-cancel label.
                                if (t.skuorder.getType() != 7) {
                                    tvDo2.text = "恶劣天气取消"
                                    tvDo2.visibility = View.VISIBLE
                                } else {
                                    tvDo2.text = "取消预订"
                                    tvDo2.visibility = View.VISIBLE
                                }
                                if (t.skuorder.getType() == 3 || t.skuorder.getType() == 4) {
                                    tvState.text = "已确认"
                                } else {
                                    tvState.text = "已预订"
                                }
                            } else if (t.skuorder.state == 4) {
                                // A non-zero server value overrides the intent extra. Zero keeps
                                // the current value, which may be from the intent or from an
                                // earlier load.
                                if (t.skuorder.cancleType != 0) cancleType = t.skuorder.cancleType
                                if (cancleType == 1) {
                                    tvState.text = "用户已取消"
                                } else if (cancleType == 2) {
                                    tvState.text = "场馆已取消"
                                } else if (cancleType == 3) {
                                    tvState.text = "系统已取消"
                                } else {
                                    tvState.text = "已取消"
                                }
                            } else if (t.skuorder.state == 5) {
                                tvState.text = "已结束"
                            } else if (t.skuorder.state == 6) {
                                tvState.text = "未成功"
                            } else if (t.skuorder.state == 1) {
                                tvState.text = "待付款"
                            } else if (t.skuorder.state == 2) {
                                tvState.text = "确认中"
                            }
                        }
                    }

                    // Each amount gets the currency sign rendered from the HTML entity, followed
                    // by the value formatted by NumberUtil.
                    tvAllPrice.text =
                        "合计:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.price)
                    tvCoupon.text =
                        "优惠:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.couponDiscount)
                    tvAmout.text =
                        "实付款:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.amount)
                    tvOrderNo.text = t.skuorder.sn
                    tvOrderCreateTime.text = t.skuorder.addTime
                    var payTypeStr = t.skuorder.channelName
                    if (ESStrUtil.isEmpty(payTypeStr)) {
                        rlPayType.visibility = View.GONE
                    } else {
                        tvOrderPayType.text = payTypeStr
                        rlPayType.visibility = View.VISIBLE
                    }
                    var payTime = t.skuorder.paymentTime
                    if (ESStrUtil.isEmpty(payTime)) {
                        rlPayTime.visibility = View.GONE
                    } else {
                        tvOrderPayTime.text = payTime
                        rlPayTime.visibility = View.VISIBLE
                    }
                    var cancleTime = t.skuorder.cancelTime
                    var successTime = t.skuorder.successTime
                    // A null or empty cancel time hides the row.
                    if (cancleTime == null || cancleTime.length == 0) {
                        rlCancelTime.visibility = View.GONE
                    } else {
                        tvOrderCancelTime.text = t.skuorder.cancelTime
                        rlCancelTime.visibility = View.VISIBLE
                    }
                    // An empty success time also hides the pay time and pay type rows, overriding
                    // the choices made above. So the payment rows appear only when the order has a
                    // success time.
                    if (ESStrUtil.isEmpty(successTime)) {
                        rlSuccessTime.visibility = View.GONE
                        rlPayTime.visibility = View.GONE
                        rlPayType.visibility = View.GONE
                    } else {
                        tvOrderSuccessTime.text = successTime
                        rlSuccessTime.visibility = View.VISIBLE
                    }
                    // Nothing in this class hides llRecord again, so once shown it stays visible
                    // across reloads.
                    if (t.skuorder.name == "内部预订") {
                        llRecord.visibility = View.VISIBLE

                    }
                    tvUserName.setText(t.skuorder.getConsignee())
                    tvUserPhone.setText(t.skuorder.getPhone())
                    // Listeners are replaced on each load and capture this response's order.
                    // venuesState 1 reads item 0, so it needs at least one item; states other than
                    // 1 and 2 do nothing.
                    tvDo1.setOnClickListener {
                        if (t.skuorder.venuesState == 1) {
                            // The flag is set before opening the screen because its result is not
                            // awaited here; the onResume reload picks up any change.
                            needRefresh = true
                            var bundle = Bundle()
                            val skuOrder =
                                getString(R.string.manage_venues_info, t.skuorder.skuOrderItemVos[0].skuType, t.skuorder.skuOrderItemVos[0].skuTime)
                            bundle.putString("skuOrder", skuOrder)
                            bundle.putBoolean("manage", true)
                            bundle.putString("id", venueId)
                            bundle.putString("orderId", t.skuorder.id)
                            StartActivityUtil.toNextActivity(
                                mContext,
                                VenueTVBBScrollActivity::class.java, bundle
                            )
                        } else if (t.skuorder.venuesState == 2) {
                            comfirom(t.skuorder.id)
                        }
                    }
                    tvDo2.setOnClickListener {
                        // The action is chosen by the button's current label, so these strings
                        // must exactly match the ones set in onUi above.
                        if (tvDo2.text.toString() == "恶劣天气取消") {
                            cancleWeaterDialog(t.skuorder.id)
                        } else if (tvDo2.text.toString() == "取消预订") {
                            CommentMsgDialog(mContext,
                                1,
                                getString(R.string.msgTitle),
                                "确认是否取消订单",
                                "再想想",
                                "取消",
                                object : KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        // Only a callback value of "1" goes on to cancel; any
                                        // other value leaves the order as it is.
                                        if (e == "1") {
                                            cancle(t.skuorder.id)
                                        }
                                    }
                                }).show()
                        }
                    }
                } else {
                    // A non-success status hides the content and shows the server message.
                    slContent.visibility = View.GONE
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            // On network failure, the loading indicator is dismissed and a message shown, and the
            // previous content stays as it was.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常，请稍后重试")
            }

        })
    }

    private fun initTopOrder(skuorderBean: SkuOrderInfoResult.SkuorderBean) {
        // The `get(0)` call needs a non-empty item list, as do the index reads below.
        tv_changshi.text = "共" + skuorderBean.skuOrderItemVos.size.toString() + "场时"
        tv_venuesName.text = skuorderBean.skuOrderItemVos.get(0).venuesName
        // One item uses the single layout. More than three show the first three in the grid plus
        // the count label. Two or three show them all. For example, 5 items put items 0–2 in the
        // grid and the label reads 共5场时.
        if (skuorderBean.skuOrderItemVos.size == 1) {
            tv_name.text = skuorderBean.skuOrderItemVos[0].getName()
            tv_info.text =
                skuorderBean.skuOrderItemVos[0].getSkuSN() + " " + skuorderBean.skuOrderItemVos[0].getSkuType()
            tv_top_time.text = skuorderBean.skuOrderItemVos[0].getSkuTime()
            ll_single.visibility = View.VISIBLE
            lvList.visibility = View.GONE
            tv_changshi.visibility = View.GONE
        } else if (skuorderBean.skuOrderItemVos.size > 3) {
            ll_single.visibility = View.GONE
            lvList.visibility = View.VISIBLE
            tv_changshi.visibility = View.VISIBLE
            // Clearing first stops repeated loads from piling up items in the adapter.
            mHeaderAdapter.data.clear()
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[0])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[1])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[2])
        } else {
            ll_single.visibility = View.GONE
            lvList.visibility = View.VISIBLE
            tv_changshi.visibility = View.VISIBLE
            mHeaderAdapter.setList(skuorderBean.skuOrderItemVos)
        }

        // The click builds an SFQListDialog and gives it the full item list, not just the three
        // shown in the grid.
        tv_changshi.setOnClickListener {
            var dialog = SFQListDialog(this)
            dialog.setListData(skuorderBean.skuOrderItemVos)
        }

    }

    /**
     * Posts a confirm. On success it marks needRefresh and reloads; on a server error it shows the
     * message. A network failure only dismisses the loading indicator, with no message.
     */
    fun comfirom(orderId: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["id"] = orderId
        OkHttpUtils.doPost("sku-order!confirm", map, object :
            GsonObjectCallback<NormalBean>() {

            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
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
     * Shows a confirmation saying the order is refunded in full; choosing submit calls cancle with
     * the same order id.
     */
    fun cancleWeaterDialog(orderId: String) {
        CommentMsgDialog(mContext,
            1,
            getString(R.string.msgTitle),
            "因不可抗力取消后，将全额退款",
            "再想想",
            "提交",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e == "1") {
                        cancle(orderId)
                    }
                }
            }).show()
    }

    /**
     * Posts the venue-side cancel. On success it shows the success dialog, marks needRefresh and
     * reloads, so the reload shows the cancelled state. Errors behave as in comfirom.
     */
    fun cancle(orderId: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["id"] = orderId
        OkHttpUtils.doPost("sku-order!cancelByVenues", map, object :
            GsonObjectCallback<NormalBean>() {

            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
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
     * Builds the message config and passes it as the dialog's fragment arguments. The cast
     * requires mContext to be a FragmentActivity and throws otherwise.
     */
    fun cancelOrderSuccess() {
        val dialog = CommonMessageDialog()
        val config =
            CommonMessageConfig.Builder().title("订单取消成功").icon(R.drawable.settings_success)
                .showIcon(true).feedEvent(true).positiveFeedEvent(400).positiveText("提交").build()
        dialog.arguments = config
        dialog.show((mContext as FragmentActivity).supportFragmentManager, "messageDialog")

    }

    /**
     * The result code is set only when something changed. Otherwise the activity finishes without
     * calling setResult, and the caller gets the default result.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        }
        finish()

    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun getData() {

    }

    /**
     * The synthetic view references used throughout this class come from this layout.
     */
    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_booking_order_view
    }
}
