/*
 * Shows the details of one member card, identified by the "id" extra. initData reads that id and
 * sizes the card pager. getData then calls getView, which posts "member-user-card!view". The
 * response fills the pager with the card and shows or hides three sections: the fee-item list, the
 * purchase-limit text and the remarks. A network failure shows a toast and closes the screen. Any
 * exception while filling the views is caught and printed, and the views filled before it stay as
 * they are.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.MyVipPageAdapter
import com.zenvara.tennis.coach.adapter.MyVipQuanYiAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyVipViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.NumberUtil
import kotlinx.android.synthetic.main.activity_my_vip_view.*

import java.io.IOException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class MyVipViewActivity : BaseNewActivtiy() {

    /**
     * Set in initData and sent as the "id" parameter, so initData has to run before getView.
     */
    var id: String = ""
    var adapter: MyVipPageAdapter? = null
    /**
     * Cleared and refilled with the single card from each response, so the pager arrows end up
     * invisible.
     */
    var items = ArrayList<MyVipViewBean.MemberusercardvoBean>()

    override fun initLayout(): Int {
        return R.layout.activity_my_vip_view
    }

    override fun initData() {
        setTitle("会员卡详情")
        setBack()
        ESViewUtil.scaleContentView(llBg)
        id = intent.getStringExtra("id")

        val layoutParams = viewPager.layoutParams
        // The pager takes 86.4% of the screen width and keeps a 191:100 shape. For a width of
        // 1080: 1080*864/1000 = 933 (integer division), and 933*100/191 = 488.
        layoutParams.width = TennisApplication.width * 864 / 1000
        layoutParams.height = layoutParams.width * 100 / 191
        viewPager.layoutParams = layoutParams

        // Initial state: box selected, product section and both box lines shown, commit row
        // hidden.
        ivBox.isSelected = true
        llProduct.visibility = View.VISIBLE
        rlCommit.visibility = View.GONE
        boxLine.visibility = View.VISIBLE
        boxLineWhite.visibility = View.VISIBLE

    }

    override fun setData() {
        tvXieYi.setOnClickListener {
            val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "会员卡协议")
            intent.putExtra("right", "")
            // The agreement page is loaded from the app's server base URL.
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "/html/member/serviceAgreement.jsp")
            startActivity(intent)
        }
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun getData() {
        getView()
    }

    fun getView() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["id"] = id

        OkHttpUtils.doPost("member-user-card!view", params, object : GsonObjectCallback<MyVipViewBean>() {
            // A null response throws at t!! and is caught below, leaving the screen unfilled.
            override fun onUi(t: MyVipViewBean?) {
                dismissLoading()
                try {
                    items.clear()
                    items.add(t!!.memberusercardvo)
                    // A new pager adapter is built on every response, using the activity's
                    // fragment manager.
                    adapter = MyVipPageAdapter(supportFragmentManager, items)
                    viewPager.adapter = adapter

                    if (items != null && items.size > 0) {
                        if (items.size > 1) {
                            llLeftArw.visibility = View.VISIBLE
                            llRightArw.visibility = View.VISIBLE
                        } else {
                            llLeftArw.visibility = View.INVISIBLE
                            llRightArw.visibility = View.INVISIBLE
                        }

                    }

                    // Both limits are read as strings, and a blank one leaves its part out of the
                    // limit text.
                    val totalBuyNum: String = t.memberusercardvo!!.totalBuyNum
                    val maxTotalBuyNum: String = t.memberusercardvo!!.maxTotalBuyNum

                    // 会员卡权益-费用项目
                    if (t.memberusercardvo!!.memberProductVenuesFeeListVos != null && t.memberusercardvo!!.memberProductVenuesFeeListVos.size != 0) {
                        rvVipValue.visibility = View.VISIBLE
                        rvVipValue.layoutManager = LinearLayoutManager(mContext)
                        // A local adapter, separate from the pager adapter field.
                        val adapter = MyVipQuanYiAdapter(mContext, t.memberusercardvo!!.memberProductVenuesFeeListVos!!)
                        rvVipValue.adapter = adapter
                    } else {
                        rvVipValue.visibility = View.GONE
                    }

                    // 会员卡权益-限制项目
                    var quota = ""
                    val df = DecimalFormat("0.0")
                    // The limit string is parsed and formatted to one decimal: "2" becomes "2.0"
                    // and "1.25" becomes "1.2", then passes through NumberUtil.subZeroAndDot. A
                    // non-numeric value throws, and the catch below stops the rest of the update.
                    if (!ESStrUtil.isEmpty(totalBuyNum)) quota = quota + "单日限购 " + NumberUtil.subZeroAndDot(df.format(totalBuyNum.toDouble())) + "场时    "
                    if (!ESStrUtil.isEmpty(maxTotalBuyNum)) quota = quota + "累计限购 " + NumberUtil.subZeroAndDot(df.format(maxTotalBuyNum.toDouble())) + "场时    "
                    // If both limits are blank, the text is hidden along with its divider.
                    if (quota.isNotEmpty()) {
                        tvXianZhi.text = quota
                        tvXianZhi.visibility = View.VISIBLE
                        xianZhiLine.visibility = View.VISIBLE
                    } else {
                        tvXianZhi.visibility = View.GONE
                        xianZhiLine.visibility = View.GONE
                    }

                    // 其它特权
                    var remark = t.memberusercardvo!!.remark!!
                    if (!ESStrUtil.isEmpty(remark)) {
                        val duotequan = remark.split(",")
                        for (str in duotequan) {
                        }
                        // The whole remark string is shown as received, commas included.
                        tvRemarks.text = remark
                        tvRemarks.visibility = View.VISIBLE
                        remarksLine.visibility = View.VISIBLE
                    } else {
                        tvRemarks.visibility = View.GONE
                        remarksLine.visibility = View.GONE
                    }

                } catch (e: Exception) {
                    // Views set before the exception keep their new state, and later sections keep
                    // their previous state.
                    e.printStackTrace()
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
                // Closes the screen on network failure, because without the card data it has
                // nothing to show.
                finish()
            }

        })
    }
}
