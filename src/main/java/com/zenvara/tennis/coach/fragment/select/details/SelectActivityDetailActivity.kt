/*
 * Shows one tennis activity's details and runs its sign-up and payment flow. Each onStart,
 * obtainVideos posts the stored id to the server. The result builds the share data, loads the web
 * description, fills the header through subscribeViews and the labels through obtainLabel, and
 * fills the item list through setDefaultSelect. Picking an item sets selectActivity and three
 * price labels. signUp needs a token and shows a cached dialog that sets payType. Confirming calls
 * doPay, which saves an order. Order.activity then either opens the success screen for balance
 * payment or hands the charge to Pingpp, whose result returns in onActivityResult.
 */
package com.zenvara.tennis.coach.fragment.select.details

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.eshow.util.ESWifiUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.BuyActivitySuccessActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.adapter.ActivityDetailLabelAdapter
import com.zenvara.tennis.coach.adapter.ActivityDetailSelectAdapter
import com.zenvara.tennis.coach.adapter.PayTypeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ActivityDetail
import com.zenvara.tennis.coach.bean.ActivityDetailInfo
import com.zenvara.tennis.coach.bean.ActivityDetailSelect
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.Order
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.State
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.doPingPay
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.pingplusplus.android.Pingpp
import com.syvolio.man.ui.activity.VIPIntroductionActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_detail_activity_select.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * 精彩推荐活动详情
 * Activity
 */
class SelectActivityDetailActivity : BaseNewActivtiy() {
    /**
     * Share data built only after a successful detail load; until then the share button does
     * nothing.
     */
    private var smallProgress: SmallProgramBean? = null

    companion object {
        /**
         * Intent extra key for the activity id read in initData; without it obtainVideos never
         * loads anything.
         */
        const val ACTIVITY_ID = "activity.id"
    }

    override fun initLayout(): Int = R.layout.activity_detail_activity_select

    /**
     * Format string that each price label fills with a price difference.
     */
    private val cost: String by lazy { getString(R.string.RMB_price) }

    private val payTypeList by lazy {
        arrayListOf(
            State(getString(R.string.ali_pay)),
            State(getString(R.string.we_chat)),
            State(getString(R.string.balance_pay))
        )
    }
    private var choiceDialog: ChoiceDialog? = null
    /**
     * "empty" means no payment method chosen yet; the dialog callback replaces it with a channel
     * code that doPay sends as the order channel.
     */
    private var payType = "empty"
    private val labelList = ArrayList<String>()
    private val activityLabelAdapter: ActivityDetailLabelAdapter by lazy { ActivityDetailLabelAdapter(labelList) }

    private val selectList = ArrayList<ActivityDetailSelect>()
    /**
     * Item the order is placed for, set by a list tap or by setDefaultSelect; while null, doPay
     * does nothing.
     */
    internal var selectActivity: ActivityDetailSelect? = null
    /**
     * On each item tap, recomputes the labels from that item. For example, price 100 with
     * memberDiscountFee 20 and memberPrice 80 puts 80 on the sign-up texts and 20 on the saving
     * text, each passed through NumberUtil.subZeroAndDot and cost.
     */
    private val selectAdapter: ActivityDetailSelectAdapter by lazy {
        ActivityDetailSelectAdapter(selectList) {
            selectActivity = it
            tvCost.text =
                "${String.format(cost, NumberUtil.subZeroAndDot(it.price - it.memberDiscountFee))}  立即报名"
            tvJoinStar.text = "立省 ${String.format(cost, NumberUtil.subZeroAndDot(it.price - it.memberPrice))}"
            tvSignUp.text = String.format(cost, NumberUtil.subZeroAndDot(it.price - it.memberDiscountFee))
        }
    }

    private var activityId: String? = null

    override fun initData() {
        ESViewUtil.scaleContentView(llActivityDetail)
        setBackImg(R.drawable.icon_back_black)
        setBack()
        tvTitle.setTextColor(resources.getColor(R.color.black))
        setTitle("活动详情")
        setTopTextColor(true)
        llTopBar.setBackgroundColor(resources.getColor(R.color.colorTopBar))
        // Read once here; a missing extra leaves it null and disables loading in obtainVideos.
        activityId = intent.getStringExtra(ACTIVITY_ID)
        rlActivityLabel.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rlActivityLabel.adapter = activityLabelAdapter
        rlActivityLabel.addItemDecoration(RecycleViewDivider(this, LinearLayout.HORIZONTAL, 12, -1))
        rlSelectActivity.adapter = selectAdapter
        rlSelectActivity.isNestedScrollingEnabled = false
        // Both sign-up views share one flow, so whichever button layout obtainVideos shows behaves
        // the same.
        llSignUp.setOnClickListener { signUp() }
        tvCost.setOnClickListener { signUp() }
    }

    /**
     * Without a token, opens the sign-in screen with needBack set. With a token, the first call
     * builds, shows and caches the dialog, and later calls toggle the cached dialog between shown
     * and dismissed.
     */
    private fun signUp() {
        getToken()?.run {
            var dialog = choiceDialog
            if (dialog != null) {
                if (dialog.isShowing) {
                    dialog.dismiss()
                } else {
                    dialog.show()
                }
            }
            // Only reached on the first call, because the cached dialog is stored below.
            if (null == dialog) {
                dialog = ChoiceDialog(this@SelectActivityDetailActivity)
                dialog.let { show ->
                    show.setChoiceTitle(getString(R.string.choose_payment))
                        .setTitleBackGroundColor(R.color.white)
                        .setChoiceAdapter(PayTypeAdapter(this@SelectActivityDetailActivity, payTypeList) {
                            // Matches the chosen label text against the same resource strings used
                            // to build payTypeList, so the two must stay identical for a channel
                            // code to be set.
                            when (it) {
                                getString(R.string.ali_pay) -> payType = "A_NATIVE"
                                getString(R.string.we_chat) -> payType = "T_MINIAPP"
                                getString(R.string.balance_pay) -> payType = "account"
                            }
                        })
                        .closeEnabled(false)
                        .setOkBgColor(R.drawable.bg_blue_corners_all)
                        .setOnConfirmClickListener {
                            // Confirming without a chosen method only closes the dialog; no order
                            // is created.
                            if (payType == "empty") show.dismiss()
                            else {
                                show.dismiss()
                                doPay()
                            }
                        }.show()
                }
                // The dialog is reused, and payType keeps its last value across later openings.
                choiceDialog = dialog
            }
        } ?: run {
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
        }
    }

    override fun setData() {
        llHome.setOnClickListener { finish() }
        llPersonal.setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("index", 4)
            startActivity(intent)
        }
        llShare.setOnClickListener {
            // Shares only once smallProgress exists.
            smallProgress?.run {
                SmallProgramUtils.shareWeChat(this@SelectActivityDetailActivity, this)
            }
        }
        llJoinStarFire.setOnClickListener {
            startActivity(Intent(this, VIPIntroductionActivity::class.java))
        }
    }

    override fun getData() {
    }

    override fun initParmas(bundle: Bundle?) {
    }

    /**
     * Reloads the detail every time the screen becomes visible, so returning from sign-in or
     * payment refreshes the token-dependent data and the item list.
     */
    override fun onStart() {
        super.onStart()
        obtainVideos()
    }


    /**
     * Builds the order from the selected item with a quantity of one. The amount is price minus
     * memberDiscountFee, and the business and coupon discounts are fixed at "0". For example,
     * price 100 with memberDiscountFee 20 sends an amount of 80.
     */
    private fun doPay() {
        selectActivity?.run {
            showLoading()
            val params = HashMap<String, String?>().apply {
                // The map allows null values, so a missing token, nickname or mobile is put in as
                // null.
                put("accessToken", getToken())
                put("cityTennisActivityOrder.name", title)
                put("cityTennisActivityOrder.price", price.toString())
                put("cityTennisActivityOrder.num", "1")
                put("cityTennisActivityOrder.amount", (price - memberDiscountFee).toString())
                put("cityTennisActivityOrder.channel", payType)
                put("cityTennisActivityOrder.consignee", getUser_2()?.nickname)
                put("cityTennisActivityOrder.phone", getUser_2()?.mobile)
                put("cityTennisActivityOrder.cityTennisActivityItem.id", id)
                put("businessDiscontFee", "0")
                put("couponDiscountFee", "0")
                put("memberDiscountFee", memberDiscountFee.toString())
            }
            // Only a response that carries an order starts payment; otherwise the loading
            // indicator is hidden and nothing else happens.
            OkHttpUtils.doPost("city-tennis-activity-order!saveOrder", params, object : GsonObjectCallback<Games>() {
                override fun onUi(data: Games?) {
                    dismissLoading()
                    data?.citytennisactivityorder?.activity()
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }
            })
        }
    }

    /**
     * 订单发起支付
     */
    private fun Order.activity() {
        // Sets the order type and token on the response order before branching on the channel that
        // doPay sent.
        orderType = "cityTennisActivityOrder"
        token = getToken()
        // With balance payment, the shown code goes straight to the success screen, posting the
        // share data as a sticky event for it first.
        if (channel == "account") {
            EventBus.getDefault().postSticky(smallProgress)
            startActivity(Intent(this@SelectActivityDetailActivity, BuyActivitySuccessActivity::class.java))
        } else {
            // Other channels go through doPingPay. A non-null first callback value is passed to
            // Pingpp.createPayment, and the outcome arrives in onActivityResult.
            doPingPay(this) { s, _ ->
                s?.run {
                    Pingpp.createPayment(this@SelectActivityDetailActivity, s)
                }
            }
        }
    }

    /**
     * imgType 1 shows img as a picture; any other value shows the video block using img as its
     * source. State 1 is on sale, 2 is ended, and every other value shows as cancelled.
     */
    private fun subscribeViews(detail: ActivityDetail) {
        rlActivityPicture.visibility = if (detail.imgType == 1) View.VISIBLE else View.GONE
        Glide.with(this).load(detail.img).into(ivActivityPicture)
        tvActivityState.text = when (detail.state) {
            1 -> "可售中"
            2 -> "已结束"
            else -> "已取消"
        }
        tvSubName.text = detail.discription
        llActivityVideo.visibility = if (detail.imgType != 1) View.VISIBLE else View.GONE
        // The player is set up even when the picture is shown, but it only auto-starts for
        // non-picture types on Wi-Fi.
        activityVideo.setUp(detail.img, "", 0)
        if (detail.imgType != 1 && ESWifiUtil.isWifiConnectivity(this)) {
            activityVideo.startVideo()
        }
        tvActivityTitle.text = detail.title
        tvStar.text = detail.joinScore.toString()
        tvSignUpCondition.text = detail.claim
        tvActivityDate.text = detail.cycle
        tvActivityAddress.text = detail.address
        tvCounsel.text = detail.mobile
        tvViewTimes.text = detail.readNum.toString()
    }

    /**
     * Splits the tag on commas, so "a,b" gives two labels and an empty string gives one empty
     * label. A null tag hides the label row instead.
     */
    private fun obtainLabel(tag: String?) {
        tag?.run {
            this.split(",").also {
                labelList.clear()
                labelList.addAll(it)
                activityLabelAdapter.notifyDataSetChanged()
            }
        } ?: run { rlActivityLabel.visibility = View.GONE }
    }

    /**
     * 设置默认项目
     */
    private fun setDefaultSelect(list: ArrayList<ActivityDetailSelect>): ArrayList<ActivityDetailSelect> {
        // Picks the first item whose state is 1, enables it and sets the price labels from it,
        // then stops so that at most one item is enabled. If no item has state 1, selectActivity
        // and the labels keep their earlier values. The list is changed in place and returned.
        for ((index, activityDetailSelect) in list.withIndex()) {
            if (activityDetailSelect.state == 1) {
                selectActivity = list[index]
                list[index].enabled = true
                tvCost.text =
                    "${String.format(cost, NumberUtil.subZeroAndDot(list[index].price - list[index].memberDiscountFee))}  立即报名"
                tvJoinStar.text =
                    "立省${String.format(cost, NumberUtil.subZeroAndDot(list[index].price - list[index].memberPrice))}"
                tvSignUp.text =
                    String.format(cost, NumberUtil.subZeroAndDot(list[index].price - list[index].memberDiscountFee))
                break
            }
        }
        return list
    }

    /**
     * 查询详情
     */
    private fun obtainVideos() {
        // A null id skips the request; a missing token is sent as an empty string.
        activityId?.let { id ->
            showLoading()
            val map = HashMap<String, String>()
            map["id"] = id
            map["accessToken"] = getToken() ?: ""
            OkHttpUtils.doPost("city-tennis-activity!view", map, object : GsonObjectCallback<ActivityDetailInfo>() {
                override fun onUi(detail: ActivityDetailInfo?) {
                    dismissLoading()
                    detail?.citytennisactivityvo?.run {
                        // Share data carries the activity title and id and the current user id, or
                        // an empty string if there is none, in its path.
                        smallProgress = SmallProgramBean().apply {
                            from = 1
                            setTitle("报名|${this@run.title}")
                            path = "/choiceness/pages/train-item/train-item?id=${this@run.id}&shareUser=" + (getUserId_2()
                                ?: "")
                            userName = "MINI_PROGRAM_USER_NAME"
                            webpageUrl = "http://www.sample-host.example"
                            setImgurl(this@run.shareImg)
                        }
                        webViewDetail.settings.setAppCacheEnabled(true)
                        // Serves cached web content when any exists, even if stale, and uses the
                        // network only otherwise.
                        webViewDetail.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                        webViewDetail.loadUrl(TennisApplication.SERVER_BASEURL + "html/cityActivity/index.jsp?id=${this@run.id}")

                        //标签
                        obtainLabel(tag)
                        //主体
                        subscribeViews(this)
                        // The list counts as having no choices when every item has state 2, which
                        // also holds for an empty list. The single button is then shown disabled
                        // with a "no choices" text.
                        cityTennisActivityItemVos?.let { list ->
                            val no = list.all { it.state == 2 }
                            val mList = if (no) {
                                llJoinStarFireAndSignUp.visibility = View.GONE
                                tvCost.visibility = View.VISIBLE
                                tvCost.text = "暂无可选项目"
                                tvCost.setBackgroundResource(R.drawable.sel_bg_gray_conrners_all)
                                tvCost.isEnabled = false
                                list
                            } else {
                                // Only while the activity is on sale does member status choose
                                // between the member layout and the single button; otherwise the
                                // visibilities are left as they are.
                                if (state == 1) {
                                    if (platformMemberStatus == 1) {
                                        llJoinStarFireAndSignUp.visibility = View.VISIBLE
                                        tvCost.visibility = View.GONE
                                    } else {
                                        llJoinStarFireAndSignUp.visibility = View.GONE
                                        tvCost.visibility = View.VISIBLE
                                    }
                                }
                                setDefaultSelect(list)
                            }
                            //项目数据
                            selectList.clear()
                            selectList.addAll(mList)
                            selectAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }
            })
        }
    }


    /**
     * A pay_result of "success" is handled the same way as balance payment. The four other known
     * results only show a toast, and any other or missing value is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            when (data?.extras?.getString("pay_result")) {
                "success" -> {
                    EventBus.getDefault().postSticky(smallProgress)
                    startActivity(Intent(this@SelectActivityDetailActivity, BuyActivitySuccessActivity::class.java))
                }
                "fail" -> ESToastUtil.showToast(mContext, "支付失败！")
                "cancel" -> ESToastUtil.showToast(mContext, "取消支付！")
                "invalid" -> ESToastUtil.showToast(mContext, "支付插件未安装！")
                "unknown" -> ESToastUtil.showToast(mContext, "未知异常导致支付失败，请重试！")
            }

        }
    }


    override fun onPause() {
        super.onPause()
        // Stops the player whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // Lets the video player consume back presses first, such as to leave full screen, before
        // the screen closes.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
