/*
 * Shows a paged list of training-camp orders for one venue. The orders come from the order search
 * endpoint and are filtered by the mType and venueId kept in the fragment arguments. lazyLoadData
 * wires the refresh layout, builds the adapter over the shared list and registers with EventBus,
 * and initListener wires the search and status-filter controls. Every reload goes through
 * getList_2, which reads the shared page, mName and mStatus fields, so handlers set those first
 * and then call it. Row clicks from the adapter are routed by action code to the detail, card,
 * score or report screens.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.TrainningCampOrderViewActivity
import com.zenvara.tennis.coach.adapter.NewMineTrainningCampOrderAdapter
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.OrderDetailBean
import com.zenvara.tennis.coach.bean.OrderDetailBeanRow
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.NewKotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.CardActivity
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.utils.SharedPreferencesUtil
import com.yzp.mvvmlibrary.base.BaseFragment

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Configuration lives in the arguments rather than in fields, so an instance recreated through the
 * no-argument constructor still has mType and venueId.
 */
class GreenSeedlingFragment() : BaseFragment<HomeViewModel>() {
    /**
     * Only packs both strings into a fresh arguments Bundle, which has to happen before the
     * fragment is attached.
     */
    constructor(mType: String, venueId: String) : this() {
        arguments = Bundle().apply {
            putString("mType", mType)
            putString("venueId", venueId)
        }
    }

    /**
     * Read from the arguments on every access; it throws if the fragment was built without them,
     * through requireArguments and the non-null assertion.
     */
    val mType: String get() = requireArguments().getString("mType")!!
    val venueId: String get() = requireArguments().getString("venueId")!!
    /**
     * Created in lazyLoadData; the handlers that dereference it with !! rely on that having run
     * first.
     */
    var adapter: NewMineTrainningCampOrderAdapter? = null
    /**
     * Search text sent as query.searchStr. It is set only when the search key is pressed, not on
     * each keystroke, and the clear icon empties it.
     */
    private var mName = ""
    /**
     * Either empty or "1,3". The status button toggles between the two, and the value is sent as
     * query.testScoreStateStr for types 8 and 10.
     */
    private var mStatus = ""
    /**
     * One-based page to request next. It is reset to 1 for any fresh query and incremented by
     * load-more.
     */
    var page = 1
    var type = 1
    /**
     * Shared with the adapter by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    var list: ArrayList<OrderDetailBeanRow> = ArrayList()
    override fun layoutId(): Int {
        return R.layout.fragment_green_seedling
    }

    /**
     * Reloads the first page each time the fragment resumes, so returning from another screen
     * shows current data.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getList_2()
    }

    /**
     * Guarded because registration happens in lazyLoadData, which may not have run when the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun lazyLoadData() {
        EventBus.getDefault().register(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            page = 1
            getList_2()
        }
        // Advances page before fetching; getList_2 then appends that page, and its failure path
        // steps page back.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            ++page
            getList_2()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(LinearLayoutManager(context))
        // Callback codes: 1 opens details, 2 opens the card screen prefilled with the row's user,
        // 3 opens score entry and 4 opens a report. For codes 3 and 4, mType 10 picks the standard
        // variant. position indexes the shared list directly.
        adapter = NewMineTrainningCampOrderAdapter(context!!, list, object : NewKotListener {
            override fun onClickBack(d: String, position: Int) {
                LogUtils.e("onClickBack", d)
                when (d) {
                    "1" -> {
                        jumpView(list[position]) //详情页面
                    }
                    "2" -> {
                        startActivity(Intent(context, CardActivity::class.java).apply {
                            putExtra("VenuesId", venueId)
                            putExtra("name", list[position].userSimpVo.nickname)
                            putExtra("phone", list[position].userSimpVo.mobile)
                            putExtra("id", list[position].id)
                            putExtra("title", "用户记卡")
                            putExtra("isOrder", true)
                        })
                    }
                    "3" -> {
                        if (mType == "10") {
                            startActivity(Intent(context, TiceResultStandardActivity::class.java).apply {
                                putExtra("VenuesId", venueId)
                                putExtra("id", list[position].id)
                            })
                        } else {
                            startActivity(Intent(context, RecordResultsActivity::class.java).apply {
                                putExtra("VenuesId", venueId)
                                putExtra("id", list[position].id)
                            })
                        }
                    }
                    "4" -> {
                        if (mType == "10") {
                            startActivity(Intent(context, TicePeportStandardActivity::class.java).apply {
                                putExtra("VenuesId", venueId)
                                putExtra("id", list[position].id)
                                putExtra("isVenues", true)
                            })
                        } else {
                            startActivity(Intent(context, TiceReportActivity::class.java).apply {
                                putExtra("VenuesId", venueId)
                                putExtra("id", list[position].id)
                                putExtra("isVenues", true)
                            })
                        }
                    }
                }
            }

        }, mType == "2" || mType == "9")
        requireView().findViewById<RecyclerView>(R.id.rv_list).setAdapter(adapter)
        adapter!!.mType = mType
        // Types 3, 6 and 7 read their own stored flag, defaulting to true. Types 8, 9, 10 and 2
        // force it off, and any other type keeps whatever the adapter starts with.
        when (mType) {
            "3" -> {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard3", true)
            }
            "6" -> {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard6", true)
            }
            "7" -> {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard7", true)
            }
            "8" -> {
                adapter!!.isShowCard = false
            }
            "9" -> {
                adapter!!.isShowCard = false
            }
            "10" -> {
                adapter!!.isShowCard = false
            }
            "2" -> {
                adapter!!.isShowCard = false
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    override fun initListener() {
        // The search text and status filter are only added to the request for types 8 and 10, so
        // the bar is hidden for every other type.
        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility = if (mType == "8" || mType == "10") View.VISIBLE else View.GONE
        requireView().findViewById<EditText>(R.id.et_search).setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                SystemUtils.hintKbOne(context)
                // The search runs only on the IME search action. Re-enabling load-more clears any
                // end-of-list lock left by the previous query.
                mName = requireView().findViewById<EditText>(R.id.et_search).text.toString()
                page = 1
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                getList_2()
                return@setOnEditorActionListener true
            }
            false
        }
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Only shows or hides the clear icon depending on whether the text is blank; it
                // sends no request.
                if (requireView().findViewById<EditText>(R.id.et_search).text.toString().trim().isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }
        })
        // Clears both the field and mName, so the next request is sent without the search term.
        requireView().findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_search).setText("")
            page = 1
            mName = ""
            getList_2()
        }

        // Each tap flips the filter, restyles the button to match and restarts from page one.
        requireView().findViewById<TextView>(R.id.tv_status).setOnClickListener {
            if (mStatus.isEmpty()) {
                mStatus = "1,3"
                requireView().findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_bt_zhifu)
                requireView().findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mStatus = ""
                requireView().findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.bg_yellow_line_all)
                requireView().findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FF7800"))
            }
            page = 1
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getList_2()
        }
    }

    /**
     * For event 4399, re-reads the stored card flag for types 3, 6 and 7, here defaulting to
     * false, and redraws the rows. Other event codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(msg: BusMessage) {
        if (msg.event == 4399) {
            if (mType == "3") {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard3", false)
            } else if (mType == "6") {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard6", false)
            } else if (mType == "7") {
                adapter!!.isShowCard = SharedPreferencesUtil.getInstance(context).getBoolean("isShowCard7", false)
            }
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * 获取订单列表
     */
    fun getList_2() {
        showLoading()
        // Captures the page this request is for, so the callback can tell a first-page reload from
        // an append even if page changes before the reply arrives.
        val reqPage = page
        val map: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(context)
        map["accessToken"] = accessToken
        map["query.begin"] = page.toString()
        // Type 6 is sent as the list "1,5,6" under query.typeStr instead of as a single
        // query.type.
        if (mType=="6"){
            map["query.typeStr"] = "1,5,6"
        }else{
            map["query.type"] = mType
        }

        map["query.stateStr"] = "2,4"
        if (mType == "8" || mType == "10") {
            map["query.testScoreStateStr"] = mStatus
            map["query.searchStr"] = mName
        }
        map["query.venuesId"] = venueId
        OkHttpUtils.doPost("children-class-venues-order!search", map, object : GsonObjectCallback<OrderDetailBean>() {
            override fun onUi(t: OrderDetailBean?) {
                dismissLoading()
                // Stops if the view is gone when the reply arrives, since every step below goes
                // through requireView.
                if (view == null) return
                if (t != null) {
                    if (t.status == "1") {
                        // A first-page reply replaces the list and later pages append to it. Any
                        // status other than "1" leaves the list and the load-more state unchanged.
                        if (reqPage == 1) list.clear()
                        list.addAll(t.data.rows)
                        adapter?.notifyDataSetChanged()
                        // Load-more ends once the rows held match the server total; for example, a
                        // total of 25 with 25 rows held disables it.
                        if (t.data.total == list.size) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).isEnableLoadMore = false
                        } else {
                            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).isEnableLoadMore = true
                        }
                        if (list.size > 0) {
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        }
                    }
                }
                // Both finish calls run whatever the result, so whichever indicator was spinning
                // stops.
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Undoes a failed load-more. If page 3 was requested and page is still 3, it drops
                // back to 2, so the next pull asks for 3 again. A reset to 1 in between, or a
                // failure on the first page, leaves page alone.
                if (page == reqPage && reqPage > 1) page = reqPage - 1
                ESToastUtil.showToast(context, "网络异常")
                // The toast is shown first; indicator cleanup is skipped only when the view is
                // gone.
                if (view == null) return
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore()
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh()
            }
        })
    }

    /**
     * 订单详情
     */
    fun jumpView(data: OrderDetailBeanRow) {
        // Passes category "2" and isPersonal false to the detail screen, along with the row's user
        // and venue data.
        val intent = Intent(context, TrainningCampOrderViewActivity::class.java)
        intent.putExtra("id", data.id)
        intent.putExtra("category", "2")
        intent.putExtra("name", data.userSimpVo.nickname)
        intent.putExtra("venuesLogo", data.venuesSimpleVo.logo)
        intent.putExtra("phone", data.userSimpVo.mobile)
        intent.putExtra("mType", mType)
        intent.putExtra("isPersonal", false)
        startActivity(intent)
    }

    /**
     * 删除订单
     */
    fun delete(id: String) {
        // On status 1 the list reloads from page one; any other status shows the server's msg, and
        // a null reply does nothing. Here status is compared as a number, while getList_2 compares
        // it as a string.
        val map: MutableMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(context)
        map["accessToken"] = accessToken!!
        map["id"] = id
        OkHttpUtils.doPost("children-class-venues-order!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                if (t != null) {
                    if (t.status == 1) {
                        page = 1
                        getList_2()
                    } else {
                        ESToastUtil.showToast(context, t.msg)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                ESToastUtil.showToast(context, "网络异常")
            }
        })
    }
}
