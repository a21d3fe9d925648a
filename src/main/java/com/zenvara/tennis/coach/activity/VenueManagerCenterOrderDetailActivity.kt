/*
 * Shows one booking order, identified by the id passed in the VENUE_ID extra, and lets the venue
 * side cancel or confirm it. initData builds the adapters and setData wires the lists and buttons,
 * and setData uses the coach adapter that initData creates, so initData must run first. getData
 * posts the id to the server, and the reply fills the header, the coach list, the summary and the
 * state-driven buttons. The order id from that reply is then held in cancelId, which both button
 * actions post back, and either request closes the screen when the server returns status 1.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.OrderCoachAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.SkuOrderItemVosBean
import com.zenvara.tennis.http.entity.VenueManagerCenterOrderDetailEntity
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.common.dialog.ConfirmDialog
import com.syvolio.man.dialog.SFQListDialog
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter

import java.io.IOException

import okhttp3.Call

class VenueManagerCenterOrderDetailActivity : BaseNewActivtiy() {

    private val orderInfoList = ArrayList<SkuOrderItemVosBean>()

    /**
     * Backing list that orderCoachAdapter holds, so filling it and calling notifyDataSetChanged
     * refreshes the coach list.
     */
    private val orderCoachList = ArrayList<VenueManagerCenterOrderDetailEntity.CoachList>()

    private lateinit var orderCoachAdapter: OrderCoachAdapter

    private var venueId: String? = null

    /**
     * Order id taken from the loaded detail; it stays null until a load succeeds, and the button
     * handlers do nothing while it is null.
     */
    private var cancelId: String? = null

    /**
     * Header grid adapter; it is created on first access, in initData, and is later filled by
     * initTopOrder.
     */
    private val mHeaderAdapter: SFQBookHeadAdapter by lazy {
        SFQBookHeadAdapter(ArrayList())
    }

    override fun initData() {
        venueId = intent.getStringExtra(VENUE_ID)

        orderCoachAdapter = OrderCoachAdapter(orderCoachList)
        findViewById<RecyclerView>(R.id.lvList).adapter = mHeaderAdapter
        // Three columns, matching the at most three items the many-items branch of initTopOrder
        // puts into the header.
        findViewById<RecyclerView>(R.id.lvList).layoutManager = GridLayoutManager(this@VenueManagerCenterOrderDetailActivity, 3)
    }

    override fun setData() {
        findViewById<RecyclerView>(R.id.rlCoachList).layoutManager = LinearLayoutManager(this@VenueManagerCenterOrderDetailActivity)
        findViewById<RecyclerView>(R.id.rlCoachList).adapter = orderCoachAdapter

        findViewById<Button>(R.id.btnCancel).setOnClickListener {
            // A tap before the detail has loaded is ignored because cancelId is still null.
            cancelId?.let {
                cancelConfirmDialog()
            }
        }

        findViewById<Button>(R.id.btnGotIt).setOnClickListener {
            cancelId?.let { confirm() }
        }
    }

    override fun getData() {
        getView()
    }

    private fun getView() {
        showLoading()
        val postMap = HashMap<String, String?>()
        postMap["skuId"] = venueId
        postMap["accessToken"] = getToken()
        // The intent's VENUE_ID value is sent as skuId, together with the access token.
        OkHttpUtils.doPost("sku-order!viewBySku", postMap, object : GsonObjectCallback<VenueManagerCenterOrderDetailEntity>() {
            override fun onUi(entity: VenueManagerCenterOrderDetailEntity?) {
                dismissLoading()
                // A null entity only dismisses the loading indicator, leaving the booking layout
                // and the buttons as the layout defines them.
                entity?.let {

                    initTopOrder(entity.skuorderdetailvo)

                    findViewById<RelativeLayout>(R.id.rlBookingLayout).visibility = View.VISIBLE

                    cancelId = entity.skuorderdetailvo.id

                    orderInfoList.addAll(entity.skuorderdetailvo.skuOrderItemVos)

                    // The coach list and its container are made visible only when the reply has at
                    // least one coach; otherwise their visibility is left as the layout sets it.
                    if (entity.skuorderdetailvo.academicCourseCoachSimpVoList.size > 0) {
                        findViewById<RecyclerView>(R.id.rlCoachList).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.llCoachesContainer).visibility = View.VISIBLE
                        orderCoachList.addAll(entity.skuorderdetailvo.academicCourseCoachSimpVoList)
                        orderCoachAdapter.notifyDataSetChanged()
                    }

                    bindViews(entity.skuorderdetailvo)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Expects at least one item, because item 0 supplies the venue name in every case. With one
     * item the single-row view is shown and the grid and count are hidden. With more than three,
     * the grid shows only the first three and the count text gives the full total: for 5 items the
     * text carries 5 while the grid holds items 0 to 2. With two or three items, all of them go
     * into the grid.
     */
    private fun initTopOrder(skuorderBean: VenueManagerCenterOrderDetailEntity.SkuOrderDetail) {
        // 显示场次数
        findViewById<TextView>(R.id.tv_changshi).text = "共" + skuorderBean.skuOrderItemVos.size + "场时"
        findViewById<TextView>(R.id.tv_venuesName).text = skuorderBean.skuOrderItemVos[0].venuesName
        if (skuorderBean.skuOrderItemVos.size == 1) {
            findViewById<TextView>(R.id.tv_name).text = skuorderBean.skuOrderItemVos[0].name
            findViewById<TextView>(R.id.tv_info).text = skuorderBean.skuOrderItemVos[0].skuSN + " " + skuorderBean.skuOrderItemVos[0].skuType
            findViewById<TextView>(R.id.tv_top_time).text = skuorderBean.skuOrderItemVos[0].skuTime
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.GONE
        } else if (skuorderBean.skuOrderItemVos.size > 3) {
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            // The adapter's own data list is cleared directly, so the addData calls below start
            // from an empty grid.
            val list = mHeaderAdapter.data
            list.clear()
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[0])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[1])
            mHeaderAdapter.addData(skuorderBean.skuOrderItemVos[2])
        } else {
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            mHeaderAdapter.setList(skuorderBean.skuOrderItemVos)
        }

        findViewById<TextView>(R.id.tv_changshi).setOnClickListener {
            val dia = SFQListDialog(this)
            dia.setListData(skuorderBean.skuOrderItemVos)
        }
    }

    /**
     * Fills the order summary, then sets the status text and the buttons from venuesState, type
     * and state in two separate when blocks.
     */
    private fun bindViews(orderInfo: VenueManagerCenterOrderDetailEntity.SkuOrderDetail) {
        findViewById<TextView>(R.id.tvOrderNumber).text = orderInfo.sn

        findViewById<TextView>(R.id.tvOrderCreateDate).text = orderInfo.addTime

        findViewById<TextView>(R.id.tvPaymentWay).text = orderInfo.channelName

        findViewById<TextView>(R.id.tvUserNameContent).text = orderInfo.consignee

        findViewById<TextView>(R.id.tvPhoneContent).text = orderInfo.phone

        // The total, discount and paid lines take price, couponDiscount and amount respectively,
        // each passed through NumberUtil.subZeroAndDot.
        findViewById<TextView>(R.id.tvTotalCost).text = "合计：¥ " + NumberUtil.subZeroAndDot(orderInfo.price)
        findViewById<TextView>(R.id.tvDiscount).text = "优惠：¥ " + NumberUtil.subZeroAndDot(orderInfo.couponDiscount)
        findViewById<TextView>(R.id.tvActualPay).text = "实付款：¥ " + NumberUtil.subZeroAndDot(orderInfo.amount)



        // Only venuesState 3 looks at state; values of venuesState or state not listed here leave
        // tvState with whatever text it already has.
        when (orderInfo.venuesState) {
            1 -> {
                findViewById<TextView>(R.id.tvState).text = "待预订"
            }
            2 -> {
                // Types 1, 2 and 5 get one label and every other type gets the second one.
                findViewById<TextView>(R.id.tvState).text = if (orderInfo.type == 1 || orderInfo.type == 2 || orderInfo.type == 5) "待关注" else "待确认"
            }
            3 -> {
                when (orderInfo.state) {
                    1 -> {
                        findViewById<TextView>(R.id.tvState).text = "待付款"
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tvState).text = "确认中"
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tvState).text = if (orderInfo.type == 3 || orderInfo.type == 4) "已确认" else "已预订"
                    }
                    4 -> {
                        findViewById<TextView>(R.id.tvState).text = "已取消"
                    }
                    5 -> {
                        findViewById<TextView>(R.id.tvState).text = "已结束"
                    }
                    6 -> {
                        findViewById<TextView>(R.id.tvState).text = "未成功"
                    }
                }
            }
        }

        // This block only hides buttons or changes their text and never makes one visible, so any
        // case it does not hide keeps the layout's visibility.
        when (orderInfo.venuesState) {
            1 -> {
                findViewById<Button>(R.id.btnGotIt).visibility = View.GONE
            }
            2 -> {
                // Example: venuesState 2, type 3, state 3 fails the state test and falls to the
                // else branch. Type 3 is not 1, 2 or 5, so btnGotIt gets the second label.
                if ((orderInfo.type == 1 || orderInfo.type == 2 || orderInfo.type == 3) && orderInfo.state != 3) {
                    findViewById<Button>(R.id.btnGotIt).visibility = View.GONE
                    findViewById<Button>(R.id.btnCancel).visibility = View.GONE

                } else {
                    if (orderInfo.type == 1 || orderInfo.type == 2 || orderInfo.type == 5) {
                        findViewById<Button>(R.id.btnGotIt).text = "知道了"
                    } else {
                        findViewById<Button>(R.id.btnGotIt).text = "确认"
                    }
                }
            }
            3 -> {

                // Only state 3 keeps btnCancel, and its text depends on whether type is 7;
                // btnGotIt is hidden in both branches.
                if (orderInfo.state == 3) {
                    findViewById<Button>(R.id.btnCancel).text = if (orderInfo.type == 7) "取消预订" else "恶劣天气取消"
                    findViewById<Button>(R.id.btnGotIt).visibility = View.GONE
                } else {
                    findViewById<Button>(R.id.btnGotIt).visibility = View.GONE
                    findViewById<Button>(R.id.btnCancel).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Posts the order id to sku-order!cancelByVenues. Status 1 finishes the activity, and any
     * other status shows the server's msg in a toast. A network failure only dismisses the loading
     * indicator, so the user stays on the page with no message.
     */
    private fun cancelByBadWeather() {
        showLoading()
        val postMap = HashMap<String, String?>()
        postMap["accessToken"] = getToken()
        postMap["id"] = cancelId
        OkHttpUtils.doPost("sku-order!cancelByVenues", postMap, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(result: NormalBean) {
                dismissLoading()
                if (result.status == 1) {
                    finish()
                } else {
                    ESToastUtil.showToast(mContext, result.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * The cancel request is sent from the listener's OnCustomDialogCancel callback, while
     * OnCustomDialogConfim does nothing. Which dialog button triggers each callback is decided
     * inside ConfirmDialog.
     */
    private fun cancelConfirmDialog() {
        val dialog = ConfirmDialog(this@VenueManagerCenterOrderDetailActivity,
                "因不可抗力取消后，将全额退款", "再想想", "提交",
                object : ConfirmDialog.OnCustomDialogListener {
                    override fun OnCustomDialogConfim() {
                    }

                    override fun OnCustomDialogCancel() {
                        cancelByBadWeather()
                    }
                })
        dialog.show()
    }

    /**
     * Same request and result handling as cancelByBadWeather, but sent to sku-order!confirm; it is
     * reached from btnGotIt once cancelId is set.
     */
    private fun confirm() {
        showLoading()
        val postMap = HashMap<String, String?>()
        postMap["accessToken"] = getToken()
        postMap["id"] = cancelId
        OkHttpUtils.doPost("sku-order!confirm", postMap, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(result: NormalBean) {
                dismissLoading()
                if (result.status == 1) {
                    finish()
                } else {
                    ESToastUtil.showToast(mContext, result.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    override fun initParmas(mSavedInstanceState: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_manager_center_order_detail
    }

    companion object {
        /**
         * Intent extra key whose value becomes the skuId sent in getView.
         */
        const val VENUE_ID = "venue.id"
    }
}
