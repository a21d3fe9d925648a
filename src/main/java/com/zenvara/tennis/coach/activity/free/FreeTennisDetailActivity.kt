/*
 * Shows the details of one downwind order and lets the user cancel their registration for it. The
 * order id arrives as an intent extra under ID and is kept in orderId. Both requests read that
 * field, so it must be set in initParmas before fetch or cancel runs. getData calls fetch, which
 * posts the id to the view endpoint and fills the views from the reply. The confirm button opens a
 * dialog, and confirming it calls cancel, which closes the screen when the server accepts.
 */
package com.zenvara.tennis.coach.activity.free

import android.os.Bundle
import android.view.View
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.DownWindOrder
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.NumberUtil
import java.io.IOException
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_detail_tennis_free.*
import okhttp3.Call

class FreeTennisDetailActivity : BaseNewActivtiy() {

    companion object {
        /**
         * Intent extra key for the order id; a caller starting this activity must put the id under
         * this key.
         */
        const val ID = "FreeTennisDetailActivity.id"
    }

    /**
     * Stays null if the extra is missing, in which case both requests send a null id.
     */
    private var orderId: String? = null

    @Override
    override fun initLayout(): Int {
        return R.layout.activity_detail_tennis_free
    }

    @Override
    override fun initParmas(parms: Bundle?) {
        ESViewUtil.scaleContentView(rlContainer)
        setBack()
        setTitle("订单详情")
        orderId = intent.getStringExtra(ID)
    }

    @Override
    override fun setData() {
        tvConfirm.setOnClickListener {
            var dialog1 = CommentMsgDialog(mContext, 1, "温馨提示", " 顺风球可提前两小时免费取消\n" +
                    "          你确认取消报名吗？", "确认取消", "再想想", object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only a first argument of "1" triggers the cancel request; any other value
                    // leaves the order untouched.
                    if (d.equals("1")) {
                        cancel()
                    }
                }


            })
            dialog1.show()
            dialog1.setCancelBackGroundColor(resources.getColor(R.color.blue))
            dialog1.setCommitBackGroundColor(resources.getColor(R.color.grey400))
        }
    }

    @Override
    override fun getData() {
        fetch()
    }

    private fun fetch() {
        showLoading()
        var map = HashMap<String, String?>()
        map.put("id", orderId)
        OkHttpUtils.doPost("downwind-order!view", map, object : GsonObjectCallback<DownWindOrder>() {
            override fun onUi(vo: DownWindOrder) {
                dismissLoading()
                val downwindordervo = vo.downwindordervo

                // State 1 shows as unpaid and 2 as paid; any other value, including unknown codes,
                // shows as cancelled.
                tvStatus.text = when (downwindordervo.state) {
                    1 -> "待付款"
                    2 -> {
                        // The cancel button's visibility is set only for paid orders; in other
                        // states it keeps whatever the layout gives it.
                        tvConfirm.visibility = if (downwindordervo.cancelButtonShow == 0) View.GONE else View.VISIBLE
                        "已付款"
                    }
                    else -> "已取消"
                }

                tvName.text = downwindordervo.name
                tvVenueName.text = downwindordervo.venuesName
                tvDate.text = downwindordervo.dateTime
                tvTotalCost.text = "合计：¥${NumberUtil.subZeroAndDot(downwindordervo.amount)}"
                tvDiscount.text = "优惠：¥${NumberUtil.subZeroAndDot(downwindordervo.couponDiscount)}"
                tvCost.text = "实付款：¥${NumberUtil.subZeroAndDot(downwindordervo.price)}"
                tvOrderNo.text = downwindordervo.sn
                tvCreateTime.text = downwindordervo.addTime
                // The pay-type row is hidden when there is no success time, though tvPayType is
                // still filled below.
                if (downwindordervo.successTime.isEmpty()) {
                    llPayType.visibility = View.GONE
                }
                tvPayType.text = downwindordervo.channelName
                tvUserName.text = downwindordervo.consignee
                tvPhone.text = downwindordervo.phone
            }

            // On a network failure only the loading indicator is dismissed, so the views keep
            // their layout defaults and no message is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    fun cancel() {
        showLoading()
        var map = HashMap<String, String?>()
        map.put("id", orderId)
        // Unlike the view request, cancelling also sends the user's access token.
        map.put("accessToken", getToken())
        OkHttpUtils.doPost("downwind-order!cancel", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(vo: NormalBean) {
                dismissLoading()
                // Only status 1 closes the screen; any other status leaves it open without
                // feedback.
                if (vo.status == 1) {
                    finish()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    @Override
    override fun initData() {
    }
}
