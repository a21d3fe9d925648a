/*
 * Collects the details of an internal booking for the cells picked on the board and posts it to
 * "sku-order!saveOffline". getData loads the picked rows once from "sku-order!offlineView", using
 * the same skus string that commit later sends. selectType stores useType and shows only the coach
 * and amount sections that type needs. chooseCoach fetches the venue's coaches and keeps the
 * dialog's result in coachJson and coachList. commit reads those fields and the form, stops at the
 * first missing input with a message, and on success closes the board screens, opens the success
 * page and finishes.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.SkuorderiAdapter
import com.zenvara.tennis.coach.adapter.TypeBlueGrayAdapter
import com.zenvara.tennis.coach.adapter.VenueReservationCoachListAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.dialog.VenueReservationCoachADialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.http.entity.Skuorderitemvos
import com.zenvara.tennis.http.entity.TVBBSubmitOrderInfoResult
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.centervenues.TVBBSubmitSuccessActivity

import java.io.IOException

import okhttp3.Call

/**
 * 场馆代订: the venue manager books the cells picked on the booking board for one of the venue's
 * own uses. Extras: "skus", the picked cells as a JSON list of BookFields, and "id", the venue id.
 * The use types are the codes the 内订记录 tabs filter on (VenueMangerInternalRecordActivity).
 */
class VenueReservationCommitActivity : BaseNewActivtiy() {

    /**
     * Passed unchanged to both offlineView and saveOffline; a missing extra becomes an empty
     * string.
     */
    private var skus: String = ""
    private var venueId: String = ""

    /** Labels and the skuOrder.useType code of each: 培训 takes coaches and a fee, 散客 a fee. */
    private val typeNames = arrayListOf("培训", "少儿", "散客", "赛事", "天气", "其他")
    /**
     * Parallel to typeNames: the grid position picks the code at the same index, so tapping the
     * third label, 散客, sets useType to 4.
     */
    private val typeCodes = arrayListOf(2, 6, 4, 3, 5, 1)
    /**
     * Starts at 2, the code of the first label, which setData also selects before any tap.
     */
    private var useType = 2

    private val skuList = ArrayList<Skuorderitemvos>()
    private val coachList = ArrayList<YuYueCoachBean.VenuescoachvosBean>()
    /**
     * The coach choice as the dialog returned it, sent as venuesCoachJson. It stays empty until
     * the dialog reports a choice, and commit refuses type 2 while it is empty.
     */
    private var coachJson = ""
    private lateinit var skuAdapter: SkuorderiAdapter
    private lateinit var coachAdapter: VenueReservationCoachListAdapter

    override fun initLayout(): Int {
        return R.layout.activity_venue_reservation_commit
    }

    override fun initParmas(savedInstanceState: Bundle?) {
        skus = intent.getStringExtra("skus") ?: ""
        venueId = intent.getStringExtra("id") ?: ""
    }

    override fun initData() {
        setTitle("确认预订")
        setBack()
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // Prefills name and phone from the stored user when there is one; both fields stay
        // editable, and commit reads them at send time.
        getUser_2()?.let {
            findViewById<EditText>(R.id.etName).setText(it.nickname)
            findViewById<EditText>(R.id.etPhone).setText(it.mobile)
        }
    }

    override fun setData() {
        findViewById<RecyclerView>(R.id.rvSku).layoutManager = LinearLayoutManager(mContext)
        skuAdapter = SkuorderiAdapter(mContext, skuList)
        findViewById<RecyclerView>(R.id.rvSku).adapter = skuAdapter

        findViewById<RecyclerView>(R.id.rvType).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.rvType).adapter = TypeBlueGrayAdapter(mContext, typeNames, object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // The callback's e is used as an index into typeCodes.
                selectType(typeCodes[e.toInt()])
            }
        })
        // Applies the default type so the visible sections match useType before any tap.
        selectType(typeCodes[0])

        // Chosen coaches show in a horizontal row.
        findViewById<RecyclerView>(R.id.rvCoach).layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        coachAdapter = VenueReservationCoachListAdapter(mContext, coachList)
        findViewById<RecyclerView>(R.id.rvCoach).adapter = coachAdapter
        findViewById<TextView>(R.id.tvChooseCoach).setOnClickListener { chooseCoach() }

        findViewById<TextView>(R.id.btCommit).setOnClickListener { commit() }
    }

    override fun getData() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["skus"] = skus
        OkHttpUtils.doPost("sku-order!offlineView", map, object : GsonObjectCallback<TVBBSubmitOrderInfoResult>() {
            override fun onUi(t: TVBBSubmitOrderInfoResult) {
                dismissLoading()
                if (t.status == 1) {
                    skuList.clear()
                    // A null list from the server leaves the rows empty rather than failing.
                    t.skuorderitemvos?.let { skuList.addAll(it) }
                    skuAdapter.notifyDataSetChanged()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    private fun selectType(code: Int) {
        useType = code
        // Coaches show for code 2 only, and the amount field for codes 2 and 4, matching the
        // checks in commit.
        findViewById<LinearLayout>(R.id.llCoach).visibility = if (code == 2) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.llPrice).visibility = if (code == 2 || code == 4) View.VISIBLE else View.GONE
    }

    /** The venue's coaches in the bottom dialog; the checked ones are shown and sent on commit. */
    private fun chooseCoach() {
        // Fetches the venue's coaches again each time the button is tapped.
        showLoading()
        val map = HashMap<String, String?>()
        map["venuesTopId"] = venueId
        OkHttpUtils.doPost("venues-coach!coachList", map, object : GsonObjectCallback<YuYueCoachBean>() {
            override fun onUi(t: YuYueCoachBean) {
                dismissLoading()
                if (t.status == "1") {
                    // A null coach list opens the dialog with no entries.
                    VenueReservationCoachADialog(mContext, t.venuescoachvos ?: ArrayList(), object : VenueReservationCoachADialog.CoachListener {
                        override fun choose(coach: String, coachs: List<YuYueCoachBean.VenuescoachvosBean>) {
                            // A new choice replaces both the JSON and the shown coaches; nothing
                            // from an earlier choice is kept.
                            coachJson = coach
                            coachList.clear()
                            coachList.addAll(coachs)
                            coachAdapter.notifyDataSetChanged()
                        }
                    }).show()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                // A network failure only hides the loading indicator.
                dismissLoading()
            }
        })
    }

    private fun commit() {
        // Checks run in the order coach, amount, name, phone; the first one that fails shows its
        // message and returns before any request is made.
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["skuOrder.venues.id"] = venueId
        map["skus"] = skus
        map["skuOrder.useType"] = useType.toString()
        // Only training (2) requires coaches.
        if (useType == 2) {
            if (ESStrUtil.isEmpty(coachJson)) {
                ESToastUtil.showToast(mContext, "请选择教练")
                return
            }
            map["venuesCoachJson"] = coachJson
        }
        // Types 2 and 4 send the typed amount, and every other type sends "0". For 赛事 (3), text
        // left in the amount field from an earlier type is therefore ignored.
        if (useType == 2 || useType == 4) {
            val amount = findViewById<EditText>(R.id.etAmount).text.toString()
            if (ESStrUtil.isEmpty(amount)) {
                ESToastUtil.showToast(mContext, "请输入金额")
                return
            }
            map["skuOrder.amount"] = amount
        } else {
            map["skuOrder.amount"] = "0"
        }
        val name = findViewById<EditText>(R.id.etName).text.toString()
        if (ESStrUtil.isEmpty(name)) {
            ESToastUtil.showToast(mContext, "您还没有填写用户名称")
            return
        }
        val phone = findViewById<EditText>(R.id.etPhone).text.toString()
        if (ESStrUtil.isEmpty(phone)) {
            ESToastUtil.showToast(mContext, "您还没有填写手机号码")
            return
        }
        map["skuOrder.consignee"] = name
        map["skuOrder.phone"] = phone
        map["skuOrder.remark"] = findViewById<EditText>(R.id.etRemark).text.toString()
        // Loading appears only after every check has passed.
        showLoading()
        OkHttpUtils.doPost("sku-order!saveOffline", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    // Back from the success screen skips the booking board as well.
                    ESActivityManager.getInstance().finishActivity(VenueTVBBScrollActivity::class.java)
                    ESActivityManager.getInstance().finishActivity(VenueViewBookActivity::class.java)
                    // The success page is started before this screen finishes.
                    StartActivityUtil.toNextActivity(mContext, TVBBSubmitSuccessActivity::class.java)
                    finish()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "操作失败")
            }
        })
    }
}
