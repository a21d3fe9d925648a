/*
 * Shows a list of ball types together with the user's membership records, and lets the user buy a
 * membership and pay for it. initData loads the records into mAdapter.dataList. The click handlers
 * and the VIP dialog read that list. Pressing the open button fetches a price and shows
 * mBottomVipDialog. The dialog's buy callback calls saveOrder. The "account" channel finishes at
 * once; any other channel goes through payPay and Ping++, and onActivityResult receives the
 * outcome. Both successful paths end in toSuccessActivity, which reloads the records and closes
 * the dialog.
 */
package com.zenvara.tennis.activitys

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.FastDcAdapter
import com.zenvara.tennis.bean.MemberListBean
import com.zenvara.tennis.bean.MemberOrdeData
import com.zenvara.tennis.bean.MemberOrderBean
import com.zenvara.tennis.bean.VipPriceBean
import com.zenvara.tennis.coach.dialog.BadmintonVIPDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.view.me.MyBookingActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

/**
 * @Package: com.zenvara.tennis.activitys
 * @ClassName: FastDCActivity
 * @Description: 快速点场
 *
 */
class FastDCActivity : BaseActivity<HomeViewModel>() {

    /**
     * The adapter holds two separate collections. Its items are ball names from mBallList, while
     * dataList holds the membership records returned by sku-member!list.
     */
    private val mAdapter by lazy { FastDcAdapter(ArrayList()) }

    /**
     * A single lazily created dialog is reused every time. The buy listener attached in
     * initListener therefore stays in place, and toSuccessActivity dismisses this same instance.
     */
    private val mBottomVipDialog by lazy { BadmintonVIPDialog(this) }

    /**
     * The click handlers compare the clicked item with this exact literal. Any item that does not
     * match only shows the "not yet open" toast.
     */
    private val mBallList = arrayListOf("羽毛球")


    override fun layoutId(): Int {
        return R.layout.activity_fast_dcactivity
    }


    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager=LinearLayoutManager(it.context)
            it.adapter=mAdapter
            // Only the ball names are shown here. dataList stays empty until getBallMemberList
            // succeeds.
            mAdapter.setList(mBallList)
        }
    }

    override fun initData() {
        getBallMemberList()
    }

    override fun initListener() {
        // Holds the activity so the lambdas and the anonymous callback objects below can refer to
        // it explicitly.
        val that=this
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            that.startActivity(Intent(that,FastDcOrderActivity::class.java))
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // Ends the refresh animation after 500 ms, whether or not the reload below has
            // finished.
            that.findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            that.getBallMemberList()
        }
        mAdapter.setOnItemChildClickListener{ adapter, view, position ->
            when (view.id) {
                R.id.tv_itemOpen -> {
                    // Matches on the item's text, not its position.
                    if (that.mAdapter.getItem(position)=="羽毛球"){
                        that.getTagPrice()
                    }else{
                        ToastUtils.showShort("暂时未开通")
                    }
                }
                R.id.tv_checkOrder -> {
                    if (that.mAdapter.getItem(position)=="羽毛球") {
                        // An empty dataList means the server returned no membership record. The
                        // user is asked to open one first.
                        if (that.mAdapter.dataList.isEmpty()){
                            ToastUtils.showShort("请开通抢先订场")
                            return@setOnItemChildClickListener
                        }
                        // Only the first record's skuOrderCount is checked. A count of 0 stops
                        // navigation.
                        if (that.mAdapter.dataList[0].skuOrderCount==0){
                            ToastUtils.showShort("暂无抢先订场订单")
                            return@setOnItemChildClickListener
                        }
                        val courseIntent = Intent(that, MyBookingActivity::class.java)
                        // With CLEAR_TOP, an existing MyBookingActivity in the task is brought
                        // forward and the activities above it are removed.
                        courseIntent.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        )
                        // The record at the clicked position supplies the ball id. Type 2 is
                        // passed along with it to MyBookingActivity.
                        courseIntent.putExtra("BallId", that.mAdapter.dataList[position].ballSearchVo.id)
                        courseIntent.putExtra("Type", 2)
                        that.startActivity(courseIntent)
                    }else{
                        ToastUtils.showShort("暂时未开通")
                    }
                }
            }

        }
        // The dialog reports the time type, the payment channel and the price, and the price
        // becomes saveOrder's payPrice.
        mBottomVipDialog.setOnBuyVip{ timeType,payType,freeDayPrice ->
            that.saveOrder(timeType,payType,freeDayPrice)
        }
    }
    /**
     * 用户拥有的运动能力
     */
    private fun getBallMemberList(){
        val that=this
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(that)
        // The request is authenticated only by the access token. A status of "1" is treated as
        // success, and any other status shows the server's msg.
        OkHttpUtils.doPost("sku-member!list", map, object :
            GsonObjectCallback<MemberListBean>() {
            override fun onUi(data: MemberListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(data))
                if (data.status=="1"){
                    // Clearing before addAll replaces the records instead of appending duplicates.
                    mAdapter.dataList.clear()
                    mAdapter.dataList.addAll(data.data)
                    // The same ball list is set again so the rows rebind against the new dataList.
                    mAdapter.setList(mBallList)
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            // A network failure only hides the loader, so the previous dataList stays on screen
            // without any message.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
    /**
     * 开通抢先订场根据球类型获取价格
     */
    private fun getTagPrice(){
        val that = this
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(that)
        // A fixed tag id is sent to tag!view. The response's data.content is what the dialog
        // receives as its price data.
        map["id"] = "af3c3d0a5de4423b84b1f2b022173ee0"
        OkHttpUtils.doPost(
            "tag!view", map, object :
                GsonObjectCallback<VipPriceBean>() {
                override fun onUi(data: VipPriceBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(data))
                    if (data.status == "1") {
                        // mBallType and mBallId are set right after show returns. They are in
                        // place before the user can press buy.
                        mBottomVipDialog.show(mAdapter.dataList,data.data.content)
                        mBottomVipDialog.mBallType="羽毛球"
                        mBottomVipDialog.mBallId="2"
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }

            })
    }
    /**
     * 购买会员
     */
    private fun saveOrder(timeType: String, payType: String, payPrice: Double){
        val that = this
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(that)
        map["skuMemberOrder.timeType"] = timeType
        map["skuMemberOrder.channel"] = payType
        // amount and price are both taken from the same payPrice, formatted by
        // VerifyUtils.isIntNum.
        map["skuMemberOrder.amount"] = VerifyUtils.isIntNum(payPrice)
        map["skuMemberOrder.price"] = VerifyUtils.isIntNum(payPrice)
        // The ball id "2" matches the mBallId assigned to the dialog in getTagPrice.
        map["skuMemberOrder.ball.id"] = "2"
        OkHttpUtils.doPost(
            "sku-member-order!saveOrder", map, object :
                GsonObjectCallback<MemberOrderBean>() {
                override fun onUi(data: MemberOrderBean) {
                    dismissLoading()
                    if (data.status == "1") {
                        // The "account" channel needs no charge object and completes here. Every
                        // other channel is sent on to payPay with the returned order data.
                        if (payType=="account"){
                            that.toSuccessActivity()
                        }else{
                            that.payPay(data.data,payType)
                        }
                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                // Unlike the other requests, a failure here also shows a network-error toast.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ToastUtils.showShort("网络错误")
                }
            })
    }

    /**
     * Ping++支付
     */
    private fun payPay(orderEntity: MemberOrdeData, payType: String) {
        val that = this
        that.showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(that)
        map["orderNo"] = orderEntity.sn
        // The amount is sent as the product of 100 and the order amount. For example, an order
        // amount of 9.9 gives 990.
        map["amount"] = FormatDataUtils.multiply("100",orderEntity.amount.toString())
        map["channel"] = payType
        map["orderType"] = "skuMemberOrder"
        map["subject"] = orderEntity.ballSearchVo.name
        map["body"] = orderEntity.ballSearchVo.name
        // safe is the MD5 of "1," followed by the scaled amount, for example "1,990". The amount
        // must therefore be put into the map first.
        map["safe"] = ESMd5.MD5("1," + map["amount"])
        OkHttpPingUtils.doPost("pay!pay", map, object :
            GsonStringCallback() {
            override fun onUi(result: String) {
                // The raw response body is handed to Ping++ as the charge. Ping++ reports the
                // outcome back through onActivityResult with REQUEST_CODE_PAYMENT.
                Pingpp.createPayment(that, result)
                that.dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                that.dismissLoading()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code gets only the super call.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // If the intent or its extras are missing, result is null and falls to the else
            // branch, which shows the failure toast.
            val result = data?.extras?.getString("pay_result")
            /** 处理返回值
             * "success" - 支付成功
             * "fail"    - 支付失败
             * "cancel"  - 取消支付
             * "invalid" - 支付插件未安装（一般是微信客户端未安装的情况）
             * "unknown" - app进程异常被杀死(一般是low memory)
             */
            when (result) {
                "success" -> {
                    // A successful payment takes the same finishing path as an account payment.
                    this.toSuccessActivity()
                }
                "fail" -> {
                    ToastUtils.showShort(getString(R.string.payment_failed))
                }
                "cancel" -> {
                    ToastUtils.showShort(getString(R.string.payment_cancel))
                }
                "invalid" -> {
                    ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                }
                "unknown" -> {
                    ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                }
                else -> {
                    ToastUtils.showShort(getString(R.string.payment_failed))
                }
            }
        }
    }

    /**
     * Reloading the records puts the new membership into dataList, so the order check and the
     * dialog see it. The dismiss closes the same lazily created dialog that started the purchase.
     */
    private fun toSuccessActivity() {
        getBallMemberList()
        mBottomVipDialog.dismiss()
    }

}
