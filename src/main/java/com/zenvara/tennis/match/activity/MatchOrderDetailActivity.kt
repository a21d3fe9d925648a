/*
 * Shows the details of one match registration order. It sends the order id from the launching
 * intent, with the user's token, to the view model, then fills the layout from the
 * competitionOrderView result it observes. Numeric codes for team size, age group and order state,
 * and the payment channel string, become fixed display labels. Unknown codes give empty text. The
 * success-time row is only ever made visible, never hidden again.
 */
package com.zenvara.tennis.match.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchOrderViewBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity

class MatchOrderDetailActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_match_order_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initData() {
        orderSearch()
    }

    override fun netCallBack() {
        getViewModel().competitionOrderView.observe(this, Observer { it ->
            GlideUtils.setImgCricle2(it.data.competitionSearchVo.iverticalImg, findViewById<ImageView>(R.id.iv_img), 4)
            findViewById<TextView>(R.id.tv_name).text = it.data.competitionSearchVo.name
            // A null or empty address falls back to a fixed placeholder label instead of showing
            // blank text.
            findViewById<TextView>(R.id.tv_matchName).text = if (it?.data?.competitionSearchVo?.address.isNullOrEmpty()) "详见公告" else it.data.competitionSearchVo.address
            findViewById<TextView>(R.id.tv_ballType).text = it.data.competitionSearchVo.ballSearchVo.name

            // teamNum selects one of three labels for 1, 2 and 3. For example, 2 gives the doubles
            // label, while 0 or 4 leaves the field empty.
            findViewById<TextView>(R.id.tv_matchItems).text = when (it.data.competitionSearchVo.teamNum) {
                1 -> "单打"
                2 -> "双打"
                3 -> "团体"
                else -> ""
            }
            findViewById<TextView>(R.id.tv_matchGroup).text = when (it.data.competitionSearchVo.isChild) {
                0 -> "成年组"
                1 -> "青少组"
                else -> ""
            }
            findViewById<TextView>(R.id.tvAllPrice).text = "合计: ¥" + VerifyUtils.isIntNum(it.data.price)
            // The discount line is always zero here. The paid amount below comes from the
            // response's amount field, not from price minus a discount.
            findViewById<TextView>(R.id.tvCoupon).text = "优惠: ¥0"
            findViewById<TextView>(R.id.tvAmout).text = "实付款: ¥" + VerifyUtils.isIntNum(it.data.amount)
            findViewById<TextView>(R.id.tvOrderNo).text = it?.data?.sn
            findViewById<TextView>(R.id.tvOrderPayTime).text = it?.data?.paymentTime
            findViewById<TextView>(R.id.tvOrderCreateTime).text = it?.data?.addTime
            findViewById<TextView>(R.id.tvOrderPayType).text = payName(it?.data?.channel)
            // If successTime is null or empty, the row keeps whatever visibility the layout gives
            // it.
            if (!it?.data?.successTime.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.rlSuccessTime).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvOrderSuccessTime).text = it?.data?.successTime
            }
            findViewById<TextView>(R.id.tvUserName).text = it?.data?.consignee
            findViewById<TextView>(R.id.tvUserPhone).text = it?.data?.phone
            findViewById<TextView>(R.id.tvState).text = when (it?.data?.state) {
                2 -> "已支付"
                3 -> "已取消"
                else -> ""
            }
        })
    }

    private fun orderSearch() {
        val param: HashMap<String, String> = HashMap()
        param["accessToken"] = UserUtils.getToken(this@MatchOrderDetailActivity)
        // The OrderId extra is required: if it is missing, the !! throws a NullPointerException
        // before any request is made.
        param["id"] = intent.getStringExtra("OrderId")!!
        getViewModel().competitionOrderView(param)
    }

    /**
     * Maps a payment channel code to its label. A null channel or any unlisted code yields an
     * empty string.
     */
    private fun payName(method: String?): String {
        return when (method) {
            "account" -> "余额"
            "A_NATIVE" -> "支付宝支付"
            "wx_lite" -> "小程序支付"
            "T_MINIAPP" -> "微信支付"
            else -> ""
        }
    }
}
