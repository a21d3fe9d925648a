/*
 * Shows a venue manager's internal occupancy record for one order and lets the manager book,
 * confirm or cancel it. initData reads the order and venue ids from the launching intent and sets
 * up the slot grid. onResume then calls getViewOnline, whose callback fills the slot header
 * through initTopOrder, picks the status text and action buttons from venuesState and state, and
 * fills the price, payment and record fields. The buttons open a booking screen, call conform, or
 * reach cancle through one of two confirmation dialogs. A successful confirm or cancel sets
 * needRefresh and reloads the order, and onBackPressed turns needRefresh into a result code for
 * the caller.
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
import okhttp3.Call
import java.io.IOException

class VenueMangerInternalRecordViewActivity : BaseNewActivtiy() {

    /**
     * Server id of the order, sent as "id" to sku-order!viewOffline; it comes from the required
     * "id" extra.
     */
    var orderId = ""
    /**
     * Becomes true once the manager opens the booking screen or a confirm or cancel succeeds;
     * onBackPressed reports it to the caller.
     */
    var needRefresh = false
    /**
     * Forwarded as "id" in the bundle for VenueTVBBScrollActivity when the manager books the slot.
     */
    var venueId = ""

    /**
     * Parsed from the string extra "cancleType" and left at 1 when that extra is empty or absent;
     * it is read only in the cancelled-order branch.
     */
    var cancleType = 1
    var list = ArrayList<SkuOrderItemVosBean>()

    /**
     * Created lazily with an empty list; it backs the three-column lvList grid, and initTopOrder
     * fills it after each successful load.
     */
    private val mHeaderAdapter: SFQBookHeadAdapter by lazy { SFQBookHeadAdapter(arrayListOf()) }

    override fun getData() {

    }

    /**
     * The "id" and "venueId" extras are required, since the !! throws when either is missing; a
     * non-empty "cancleType" must parse as an integer or toInt throws.
     */
    override fun initData() {
        orderId = intent.getStringExtra("id")!!
        venueId = intent.getStringExtra("venueId")!!
        if (!ESStrUtil.isEmpty(intent.getStringExtra("cancleType"))) {
            cancleType = intent.getStringExtra("cancleType")!!.toInt()
        }
        // The content and the state label stay hidden until getViewOnline gets status "1", so a
        // failed first load never shows blank order fields.
        findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llRecord).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvState).visibility = View.GONE
        findViewById<RecyclerView>(R.id.lvList).adapter = mHeaderAdapter
        // Three columns match the preview, which shows at most three slots when the order has
        // more.
        findViewById<RecyclerView>(R.id.lvList).layoutManager = GridLayoutManager(this, 3)
    }

    /**
     * Reloading on every resume means that returning from VenueTVBBScrollActivity shows the
     * order's new state without waiting for a result.
     */
    override fun onResume() {
        super.onResume()
        getViewOnline()
    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_intenalrecord_booking_order_view
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun setData() {
    }

    /**
     * Chooses one of three header layouts by slot count. One slot fills the single row with name,
     * SN plus type, and time; two or three slots all go into the grid; more than three show only
     * slots 0 to 2. For example, five slots give the label "共5场时" and a grid of three items. The
     * venue name is always read from the first slot.
     */
    private fun initTopOrder(skuorderBean: SkuOrderInfoResult.SkuorderBean) {

        findViewById<TextView>(R.id.tv_changshi).text = "共${skuorderBean.skuOrderItemVos.size}场时"
        findViewById<TextView>(R.id.tv_venuesName).text = skuorderBean.skuOrderItemVos[0].venuesName

        if (skuorderBean.skuOrderItemVos.size == 1) {

            findViewById<TextView>(R.id.tv_name).text = skuorderBean.skuOrderItemVos[0].name
            findViewById<TextView>(R.id.tv_info).text = skuorderBean.skuOrderItemVos[0].skuSN + " " + skuorderBean.skuOrderItemVos[0].skuType
            findViewById<TextView>(R.id.tv_top_time).text = skuorderBean.skuOrderItemVos[0].skuTime

            findViewById<LinearLayout>(R.id.ll_single).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.GONE

        } else if (skuorderBean.skuOrderItemVos.size > 3) {
            // Only the first three slots are previewed; the full list opens from tv_changshi
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            mHeaderAdapter.data.clear()
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[0])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[1])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[2])
        } else {
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            mHeaderAdapter.setList(skuorderBean.skuOrderItemVos)
        }
        // The listener is replaced on every load so the dialog gets the current full slot list; in
        // the single-slot case it is still set but the label is hidden.
        findViewById<TextView>(R.id.tv_changshi).setOnClickListener {
            val dialog = SFQListDialog(this)
            dialog.setListData(skuorderBean.skuOrderItemVos)
        }
    }

    /**
     * Posts the order id and access token; the response status is compared as the string "1", and
     * the callback's onUi rebuilds every field of the screen.
     */
    fun getViewOnline() {
        showLoading()
        val param = HashMap<String, String>()
        param.put("id", orderId)
        param["accessToken"] = getToken()!!
        OkHttpUtils.doPost<SkuOrderInfoResult>("sku-order!viewOffline", param, object : GsonObjectCallback<SkuOrderInfoResult>() {
            override fun onUi(t: SkuOrderInfoResult) {
                dismissLoading()
                if (t.getStatus().equals("1")) {
                    initTopOrder(t.skuorder)
                    findViewById<ScrollView>(R.id.slContent).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
                    // Both buttons are hidden first so that only the branch of the state switch
                    // below that applies makes them visible again.
                    findViewById<TextView>(R.id.tvDo1).visibility = View.GONE
                    findViewById<TextView>(R.id.tvDo2).visibility = View.GONE
                    // Reads venuesState from the response captured by this closure. State 1 opens
                    // the booking screen with a summary built from the first slot's type and time.
                    // State 2 confirms through conform. needRefresh is set before navigating
                    // because no activity result is awaited.
                    findViewById<TextView>(R.id.tvDo1).setOnClickListener {
                        if (t.skuorder.venuesState == 1) {
                            needRefresh = true

                            var skuOrder=getString(R.string.manage_venues_info,t.skuorder.skuOrderItemVos[0].skuType,
                                t.skuorder.skuOrderItemVos[0].skuTime)

                            var bundle = Bundle()
                            bundle.putString("skuOrder",skuOrder)
                            bundle.putBoolean("manage", true)
                            bundle.putString("id", venueId)
                            bundle.putString("orderId", t.skuorder.id)
                            StartActivityUtil.toNextActivity(mContext, VenueTVBBScrollActivity::class.java, bundle)
                        } else if (t.skuorder.venuesState == 2) {
                            var id = t.skuorder.id
                            conform(id)
                        }
                    }
                    // Dispatches on the button's own displayed text, so these two labels must
                    // exactly match the texts that the state switch below assigns to tvDo2.
                    findViewById<TextView>(R.id.tvDo2).setOnClickListener {
                        if (findViewById<TextView>(R.id.tvDo2).getText().toString().equals("恶劣天气取消")) {
                            var id = t.skuorder.id
                            cancleWeaterDialog(id)
                        } else if (findViewById<TextView>(R.id.tvDo2).getText().toString().equals("取消预订")) {
                            CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认是否取消订单", "再想想", "确认取消",
                                object : KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        if (e.equals("1")) {
                                            cancle(t.skuorder.id)
                                        }
                                    }

                                }
                            ).show()
                        }
                    }
                    // venuesState 1 and 2 show their own labels with two buttons each. State 3
                    // hides the buttons and derives the label from the order state. Any other
                    // value leaves tvState with the text it had before and both buttons hidden.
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
                            findViewById<TextView>(R.id.tvDo1).visibility = View.GONE
                            findViewById<TextView>(R.id.tvDo2).visibility = View.GONE
                            // A state-3 order of type 7 offers the plain cancel path instead of
                            // the weather cancel. Types 3 and 4 get the confirmed label, and all
                            // other types get the booked label.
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
                                if (cancleType == 1 || cancleType == 2) {

                                }
                                // Cancelled orders get the same label whatever cancleType holds,
                                // and no buttons.
                                findViewById<TextView>(R.id.tvState).text = "已取消"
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

                    //底部信息
                    findViewById<TextView>(R.id.tvAllPrice).text = "合计:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.getPrice())
                    // Each amount line joins a label, the yen sign produced by Html.fromHtml from
                    // the &yen entity, and the amount passed through NumberUtil.subZeroAndDot.
                    findViewById<TextView>(R.id.tvCoupon).text = "优惠:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.getCouponDiscount())
                    findViewById<TextView>(R.id.tvAmout).text = "实付款:   " + Html.fromHtml("&yen") + NumberUtil.subZeroAndDot(t.skuorder.getAmount())
                    findViewById<TextView>(R.id.tvOrderNo).text = t.skuorder.getSn()
                    findViewById<TextView>(R.id.tvOrderCreateTime).text = t.skuorder.getAddTime()
                    var channelName = t.skuorder.channelName
                    // An empty payment channel hides the whole pay-type row rather than showing a
                    // blank value.
                    if (ESStrUtil.isEmpty(channelName)) {
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderPayType).text = channelName
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.VISIBLE
                    }

                    var paymentTime = t.skuorder.paymentTime
                    // paymentTime is checked the same way, with its row shown only when it has a
                    // value.
                    if (ESStrUtil.isEmpty(paymentTime)) {
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderPayTime).text = paymentTime
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.VISIBLE
                    }

                    var successTime = t.skuorder.getSuccessTime()
                    // This check runs last, so an empty success time hides the success, pay-time
                    // and pay-type rows even if the two checks above made them visible.
                    if (ESStrUtil.isEmpty(successTime)) {
                        findViewById<LinearLayout>(R.id.rlSuccessTime).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.rlPayTime).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.rlPayType).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tvOrderSuccessTime).text = successTime
                        findViewById<LinearLayout>(R.id.rlSuccessTime).visibility = View.VISIBLE
                    }


                    var type = ""
                    // Maps the numeric userType to a record-type label; any value outside 2 to 6,
                    // including 1, gets the same "其他占用" label.
                    when (t.skuorder.userType) {
                        1 -> type = "其他占用"
                        2 -> type = "培训"
                        3 -> type = "比赛占用"
                        4 -> type = "散客订场"
                        5 -> type = "恶劣天气占用"
                        6 -> type = "少儿"
                        else -> type = "其他占用"
                    }

                    findViewById<TextView>(R.id.tvRecordType).text = type
                    // The record price repeats the order price from getPrice, followed by the yuan
                    // unit.
                    findViewById<TextView>(R.id.tvRecordPrice).text = NumberUtil.subZeroAndDot(t.skuorder.getPrice()) + "元"
                    findViewById<TextView>(R.id.tvRemarks).text = t.skuorder.getRemark()
                } else {
                    // For any status other than "1", the content is hidden and the server's
                    // message is shown as a toast.
                    findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
                    ESToastUtil.showToast(mContext, t.getMsg())
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                // On a network failure the loading indicator is dismissed, a message is shown and
                // the screen keeps its previous state; nothing is retried.
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常，请稍后重试")
            }
        })
    }

    /**
     * Posts to sku-order!confirm with a nullable token map; here status is compared as the integer
     * 1. On success it shows a waiting-for-coach toast, sets needRefresh and reloads the order so
     * the buttons follow the new state.
     */
    fun conform(orderId: String) {
        showLoading()
        var param = HashMap<String, String?>()
        param.put("accessToken", getToken())
        param.put("id", orderId)
        OkHttpUtils.doPost<NormalBean>("sku-order!confirm", param, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    ESToastUtil.showToast(mContext, "等待教练确认");
                    needRefresh = true
                    getViewOnline()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            // A network failure only dismisses the loading indicator; no message is shown and the
            // screen is not reloaded.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Asks before a weather cancellation and warns that the refund is in full. The callback's
     * second argument equal to "1" is treated as the submit choice, which then calls cancle.
     */
    fun cancleWeaterDialog(orderId: String) {
        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle),
            "因不可抗力取消后，将全额退款",
            "再想想", "提交",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e.equals("1")) {
                        cancle(orderId)
                    }
                }

            }
        ).show()
    }

    /**
     * Both cancellation dialogs end here and post to sku-order!cancelByVenues. Status 1 shows the
     * success dialog, sets needRefresh and reloads the order. Any other status shows the server's
     * message.
     */
    fun cancle(orderId: String) {
        showLoading()
        var param = HashMap<String, String>()
        param["accessToken"] = getToken()!!
        param.put("id", orderId)
        OkHttpUtils.doPost<NormalBean>("sku-order!cancelByVenues", param, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    cancelOrderSuccess()
                    needRefresh = true
                    getViewOnline()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Shows the success message with an icon and feed event 400 on its positive button. mContext
     * is cast to FragmentActivity to get the fragment manager, so it must hold this activity or
     * another FragmentActivity.
     */
    fun cancelOrderSuccess() {
        val dialog = CommonMessageDialog()
        dialog.arguments = CommonMessageConfig.Builder().title("订单取消成功").icon(R.drawable.settings_success).showIcon(true)
            .feedEvent(true)
            .positiveFeedEvent(400).positiveText("提交").build()
        val fragmentManager = (mContext as FragmentActivity).supportFragmentManager
        dialog.show(fragmentManager, "messageDialog")
    }

    /**
     * Sets BasMesage.BASE_LOGIN_BACK_DATA as the result only when needRefresh is true, so the
     * caller can tell whether to reload. The activity then finishes directly without calling
     * super.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        }
        finish()
    }
}
