/*
 * Shows one same-city activity and lets the user sign up for one of its items. The activity id
 * comes from the launching intent, and initData wires the views and the item adapter. getData then
 * posts "activity!view", and its callback fills the header, the WebView, the share data, the
 * sign-up button state and the item list. Tapping sign-up posts "activity-order!save" for the
 * selected item and, on success, opens OrderPayActivity. The selected item, the item list and the
 * share bean are shared between the callbacks, so initData must run before any response arrives.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.SameCitySelectProjectAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.OrderRemaining
import com.zenvara.tennis.coach.bean.SameCityActivityDetail
import com.zenvara.tennis.coach.bean.SameCityActivityDetailResponse
import com.zenvara.tennis.coach.bean.SelectProject
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.NumberUtil

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

class SameCityDetailActivity: BaseNewActivtiy() {

    /**
     * Resolved lazily on first use and then used as a format string for the formatted price, both
     * in the adapter's click callback and in setDefaultSelect.
     */
    private val cost: String by lazy { getString(R.string.RMB_price) }
    /**
     * Stays null when the intent has no extra under SAME_CITY_ACTIVITY_ID, in which case getData
     * never fetches.
     */
    private var activityId: String? = null
    /**
     * Set either by an adapter click or by setDefaultSelect; while it is null, tapping sign-up
     * does nothing.
     */
    private var selectProject: SelectProject? = null
    /**
     * Passed by reference to the adapter, so items are appended here and then announced with
     * notifyItemRangeInserted instead of building a new list.
     */
    private val selectList = ArrayList<SelectProject>()
    /**
     * One instance is reused for every successful order, and its fields are overwritten just
     * before it is put into the intent.
     */
    private val orderRemaining: OrderRemaining = OrderRemaining()
    /**
     * Null until the detail response arrives, so both sharing and the sticky post after ordering
     * are skipped until then.
     */
    private var smallProgramBean: SmallProgramBean? = null

    /**
     * Assigned in initData and used by the fetchActivity callback, so initData has to run before
     * that callback does.
     */
    private lateinit var selectAdapter: SameCitySelectProjectAdapter


    /**
     * The parms bundle is ignored, and the id is read from the launching intent instead.
     */
    override fun initParmas(parms: Bundle?) {
        activityId = intent.getStringExtra(SAME_CITY_ACTIVITY_ID)
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llSameActivityDetail))
        setBack()
        setTitle("同城活动")
        // The click callback keeps the price label and selectProject in step, so the item shown as
        // priced is the one that will be ordered.
        selectAdapter = SameCitySelectProjectAdapter(selectList, onItemClickListener = {
            findViewById<TextView>(R.id.tvSameCost).text = String.format(cost, NumberUtil.subZeroAndDot(it.price))
            this@SameCityDetailActivity.selectProject = it
        })
        findViewById<RecyclerView>(R.id.rlSameSelectActivity).adapter = selectAdapter

        findViewById<LinearLayout>(R.id.llSameSignUpNow).setOnClickListener {
            // A tap with no item selected does nothing at all and shows no message.
            selectProject?.let { it1 -> fetchOrderDetail(it1) }
        }

        findViewById<LinearLayout>(R.id.llHome).setOnClickListener {
            finish()
        }

        findViewById<LinearLayout>(R.id.llPersonal_).setOnClickListener {
            val intent = Intent(this@SameCityDetailActivity,MainActivity::class.java)
            // Passes 4 under "index" to MainActivity; what that value selects there is decided by
            // MainActivity.
            intent.putExtra("index", 4)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.llShare_).setOnClickListener {
            // Sharing works only after the detail response has built smallProgramBean.
            smallProgramBean?.let { it1 -> SmallProgramUtils.shareWeChat(context = this@SameCityDetailActivity, shareBean = it1) }
        }

    }


    override fun getData() {
        // The null check here is what makes the !! in fetchActivity hold.
        activityId?.let {
            fetchActivity()
        }
    }
    override fun setData() {

    }

    /**
     * A null detail leaves every view unchanged.
     */
    private fun subscribeViews(same: SameCityActivityDetail?) {
        same?.also {
            Glide.with(this@SameCityDetailActivity).load(same.img).into(findViewById<ImageView>(R.id.ivSamePicture))
            findViewById<TextView>(R.id.tvSameTitle).text = same.title
            findViewById<TextView>(R.id.tvSameSubTitle).text = same.discription
            findViewById<TextView>(R.id.tvSameSignUpCondition).text = same.claim
            findViewById<TextView>(R.id.tvSameActivityDate).text = same.cycle
            findViewById<TextView>(R.id.tvSameActivityAddress).text = same.address
            findViewById<TextView>(R.id.tvSameCounsel).text = same.mobile
        }

    }

    override fun initLayout(): Int {
        return R.layout.activity_detail_city_same
    }

    private fun fetchOrderDetail(select: SelectProject) {
        showLoading()
        // The map allows null values because the consignee and phone come from getUser_2, which
        // may return null. The price is sent as both price and amount, and couponIds is sent
        // empty.
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["activityOrder.activityItem.Id"] = select.id
        map["activityOrder.price"] = select.price.toString()
        map["activityOrder.amount"] = select.price.toString()
        map["couponIds"] = ""
        map["activityOrder.consignee"] = getUser_2()?.nickname
        map["activityOrder.phone"] = getUser_2()?.mobile

        OkHttpUtils.doPost("activity-order!save", map, object : GsonObjectCallback<Games>() {

            override fun onUi(order: Games?) {
                dismissLoading()
                // A null order only dismisses the loading indicator, so the user stays on this
                // screen.
                order?.also {

                    smallProgramBean?.let { it1 ->
                        EventBus.getDefault().postSticky(it1)
                    }
                    val intent = Intent(this@SameCityDetailActivity, OrderPayActivity::class.java)
                    orderRemaining.order = it.activityorder
                    // The value is fixed at 900 for every order, whatever the item.
                    orderRemaining.remaining = 900
                    intent.putExtra("OrderPayActivity.order.remaining", orderRemaining)
                    startActivity(intent)
                }
            }

            // On failure the loading indicator is dismissed and, as in fetchActivity, a message
            // is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    private fun fetchActivity() {
        showLoading()
        val map = HashMap<String, String>()
        map["id"] = activityId!!

        OkHttpUtils.doPost("activity!view", map, object : GsonObjectCallback<SameCityActivityDetailResponse>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(response: SameCityActivityDetailResponse?) {
                dismissLoading()
                // The sign-up bar is made visible even when the response or its activityvo is
                // null; in that case it keeps whatever enabled state the layout gives it.
                findViewById<LinearLayout>(R.id.llSameSignUpNow).visibility = View.VISIBLE
                response?.also {
                    it.activityvo?.also { activity ->
                        findViewById<WebView>(R.id.webView).loadUrl(TennisApplication.SERVER_BASEURL + "html/activity/index.jsp?id=${activity.id}")
                        //设置分享小程序
                        smallProgramBean = SmallProgramBean()
                        smallProgramBean?.from = 3
                        smallProgramBean?.title = "致珍贵的你，${activity.title}"
                        smallProgramBean?.path = "/pages/activity-item/activity-item?id=${activity.id}"
                        smallProgramBean?.userName = "YOUR_MINI_PROGRAM_ID"
                        smallProgramBean?.webpageUrl = "http://www.tennis-app.example"
                        smallProgramBean?.isLarge = true
                        smallProgramBean?.imgurl = "https://cdn.tennis-app.example/activity_share${activity.shareNum}.png"

                        // all() returns true on an empty list, so an activity with no items also
                        // ends up with a disabled button. For example, items with states [2, 1]
                        // fail this check and fall through to activity.state: a state of 2 enables
                        // the button, and any other value disables it the same way as this branch.
                        if (activity.activityItemVoList.all { it.state == 2 }) {
                            findViewById<TextView>(R.id.tvSameCost).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSign).text = "暂无可选项目"
                            findViewById<TextView>(R.id.tvSign).setPadding(60,0,60,0)
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).setBackgroundResource(R.drawable.sel_bg_gray_conrners_all)
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).isEnabled = false
                        } else if (activity.state == 2) {
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).setBackgroundResource(R.drawable.bg_blue_corners_all)
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).isEnabled = true

                        } else {
                            findViewById<TextView>(R.id.tvSameCost).visibility = View.GONE
                            findViewById<TextView>(R.id.tvSign).text = "暂无可选项目"
                            findViewById<TextView>(R.id.tvSign).setPadding(60,0,60,0)
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).setBackgroundResource(R.drawable.sel_bg_gray_conrners_all)
                            findViewById<LinearLayout>(R.id.llSameSignUpNow).isEnabled = false
                        }
                        // Runs after the button branches and only fills the text and image views.
                        subscribeViews(activity)
                        // The size is captured before addAll so that exactly the appended range is
                        // announced. For example, an empty list plus 3 items gives start 0 and a
                        // count of 3. A second response would append its items rather than replace
                        // the existing ones.
                        val start = selectList.size
                        selectList.addAll(setDefaultSelect(activity.activityItemVoList))
                        selectAdapter.notifyItemRangeInserted(start, selectList.size - start)

                    }
                }
            }
        })
    }

    /**
     * Marks only the first item whose state is 1, because of the break: it becomes selectProject,
     * is flagged enabled and has its price shown. If no item has state 1, the selection and the
     * price label stay as they were. The list is mutated in place and returned.
     */
    private fun setDefaultSelect(list: ArrayList<SelectProject>): ArrayList<SelectProject> {
        for (i in list.indices) {
            if (list[i].state == 1) {
                selectProject = list[i]
                list[i].enabled = true
                findViewById<TextView>(R.id.tvSameCost).text = String.format(cost, NumberUtil.subZeroAndDot(list[i].price))
                break
            }
        }
        return list
    }

    companion object {
        /**
         * The intent extra key under which callers pass the activity id.
         */
        const val SAME_CITY_ACTIVITY_ID = "activity.id"
    }
}
