/*
 * Shows the user's training-camp entries for one of two tabs. It pages them in from
 * pony-user-month!search into a RecyclerView. It also turns EventBus messages into follow-up
 * requests and screen launches. setData wires the refresh layout, tabs and adapter, and onResume
 * loads badge counts and page 1. The fields type and page are shared by the tab clicks, the
 * refresh callbacks and getList_2. The venue fields set while handling a row event are read later
 * when a card event arrives, so the row event must come first.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MineTrainnigCampAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.ChildrenMouthListBean
import com.zenvara.tennis.coach.bean.PonyProductVenuesMonthSearchVo
import com.zenvara.tennis.coach.bean.PonyProductVenuesOnceSearchVo
import com.zenvara.tennis.coach.bean.PonyUserMonthSearchVo
import com.zenvara.tennis.coach.bean.PonyUserOnceSearchVo
import com.zenvara.tennis.coach.bean.TeainningCampOnceListBean
import com.zenvara.tennis.coach.bean.UserTrainCampCountBean
import com.zenvara.tennis.coach.bean.UserTrainningCampBean
import com.zenvara.tennis.coach.dialog.TrainningCampCardCountDialog
import com.zenvara.tennis.coach.dialog.VenueChildrenCardCountDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.BusMessage
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TrainingCampActivity : BaseNewActivtiy() {
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the same object registered in initData, so Event receives no more bus
        // messages after this point.
        EventBus.getDefault().unregister(mContext)
    }

    override fun initData() {
        // Registration must happen before any BusMessage is posted, otherwise Event never runs for
        // that message.
        EventBus.getDefault().register(mContext)
        ESViewUtil.scaleContentView(llBg)
        setTitle("训练营")
        setBack()
        setSubTitle("订单记录")
    }

    /**
     * Built in setData over the shared list, so getList_2 updates rows by changing list and
     * calling notifyDataSetChanged instead of replacing the adapter.
     */
    var adapter: MineTrainnigCampAdapter? = null
    override fun setData() {
        var mLoadingView = TfLoadingView(mContext);
        mLoadingView.setTextColor(R.color.textColorDark);
        twinklingRefreshLayout.setHeaderView(mLoadingView);
        var loadingView = LoadingView(mContext)
        twinklingRefreshLayout.setBottomView(loadingView)
        rvList.setLayoutManager(LinearLayoutManager(mContext))
        // Pull-to-refresh resets to page 1 and also reloads the badge counts, while load-more only
        // advances page. Both wait 500 ms on the main thread before sending the request. Both end
        // the spinner right after sending, without waiting for the response.
        twinklingRefreshLayout.setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page = 1
                    getNum()
                    getList_2()
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // Incremented before the request. onFailed in getList_2 steps it back, so a
                    // retry asks for the same page again.
                    page = page + 1
                    getList_2()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }

        })

        var manager = LinearLayoutManager(mContext)
        rvList.setLayoutManager(manager)
        adapter = MineTrainnigCampAdapter(mContext, list)
        rvList.setAdapter(adapter)
        // Load-more stays off until a response from getList_2 reports more pages than the current
        // one.
        twinklingRefreshLayout.setEnableLoadmore(false)
        tvSubTitle.setOnClickListener {
            Jump(TrainnningCampOrderActivity::class.java)
        }

        rlBasic.setOnClickListener {
            // Switching tab restarts at page 1, so the response clears the previous tab's rows
            // instead of appending to them.
            setTabState(tvJiChu)
            type = 1
            page = 1
            getList_2()
        }

        rlAdvanced.setOnClickListener {
            setTabState(tvJinJie)
            type = 2
            page = 1
            getList_2()
        }


        tvTrainningRecord.setOnClickListener {
            Jump(TrainingCampRecordActivity::class.java)
        }
    }

    override fun getData() {
        // Only styles the first tab. The data itself is loaded by onResume, which the Android
        // lifecycle also runs when the screen first appears.
        setTabState(tvJiChu)
    }


    /**
     * Dims both tab labels and then highlights the one passed in, so exactly one tab looks
     * selected.
     */
    fun setTabState(textview: TextView) {
        tvJiChu.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        tvJinJie.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }


    /**
     * Reloads the counts and the first page every time the screen returns to the foreground,
     * including after any screen launched from Event.
     */
    override fun onResume() {
        super.onResume()
        getNum()
        page = 1
        getList_2()
    }

    /**
     * type is sent as query.type (1 from rlBasic, 2 from rlAdvanced) and also picks the name
     * string passed on by Event. page is the 1-based page number sent as query.begin.
     */
    var type = 1
    var page = 1
    var list: ArrayList<PonyUserMonthSearchVo> = arrayListOf()
    /**
     * Fetches one page for the current type. Rows are appended to list, except when page is 1,
     * where the list is cleared first. A response whose status is not "1" leaves the list and the
     * views unchanged.
     */
    fun getList_2() {
        showLoading()
        val map = HashMap<String, String>()
        // The !! throws when no token is stored, whereas getNum simply skips its request when the
        // token is null.
        val token = getToken()!!
        map?.put("accessToken", token)
        map.put("query.type", "${type}")
        map.put("query.begin", "" + page)
        OkHttpUtils.doPost("pony-user-month!search", map,
            object : GsonObjectCallback<UserTrainningCampBean>() {
                override fun onUi(b: UserTrainningCampBean?) {
                    dismissLoading()
                    if (b != null) {
                        if (b.status.equals("1")) {
                            if (page == 1) {
                                list.clear()
                            }
                            list.addAll(b.ponyUserMonthSearchVos)
                            if (adapter != null) {
                                adapter!!.notifyDataSetChanged()
                            }
                            // Load-more is turned off only when totalPage equals page. For
                            // example, with totalPage 3, page 2 keeps it on and page 3 turns it
                            // off.
                            if (b.totalPage == page) {
                                twinklingRefreshLayout.setEnableLoadmore(false)
                            } else {
                                twinklingRefreshLayout.setEnableLoadmore(true)
                            }

                            // The empty panel replaces the refresh layout only when no rows
                            // remain. An empty later page still shows the rows loaded before it.
                            if (list.size > 0) {
                                twinklingRefreshLayout.setVisibility(View.VISIBLE)
                                llEmpty.setVisibility(View.GONE)
                            } else {
                                twinklingRefreshLayout.setVisibility(View.GONE)
                                llEmpty.setVisibility(View.VISIBLE)
                            }

                        }
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Undoes the increment from onLoadMore. Page 1 is never lowered.
                    if (page > 1) {
                        page = page - 1
                    }
                }
            })
    }

    /**
     * Writes per-type counts into the two tab badges. Entries with a type other than 1 or 2 are
     * ignored. A count of 0 hides a badge with INVISIBLE, so the tab keeps its layout space.
     */
    fun getNum() {
        val token = getToken()
        if (token != null) {
            val map = HashMap<String, String>()
            map?.put("accessToken", token)
            OkHttpUtils.doPost("pony-user-course-record!count", map,
                object : GsonObjectCallback<UserTrainCampCountBean>() {
                    override fun onUi(b: UserTrainCampCountBean?) {
                        if (b != null) {
                            for (bean in b.ponyusercourserecordcountvos) {
                                when (bean.type) {
                                    1 -> {
                                        tvJiChuCount.setText(bean.count.toString())
                                        tvJiChuCount.setVisibility(if (bean.count > 0) View.VISIBLE else View.INVISIBLE)
                                    }
                                    2 -> {
                                        tvJinJieCount.setText(bean.count.toString())
                                        tvJinJieCount.setVisibility(if (bean.count > 0) View.VISIBLE else View.INVISIBLE)
                                    }
                                }
                            }
                        }
                    }

                    // On failure the badges keep whatever values they showed before.
                    override fun onFailed(call: Call?, e: IOException?) {
                    }
                })
        }

    }

    /**
     * These values are captured while handling a row event and read back in the BASETASK+4 and +5
     * branches. onceType 1 marks the path through getMouthList and 2 the path through
     * getVenueOnceList.
     */
    var onceType = 1
    var ponyProductVenuesId = ""
    var venueid = ""
    var venueName = ""
    var endTime = ""
    /**
     * Runs on the main thread for every BusMessage. Each branch compares msg.event with an offset
     * from ComentEvenMsg.BASETASK and casts msg.data to the type that branch expects. A sender
     * must pair each offset with the matching data type, or the cast throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(msg: BusMessage) {
        // Monthly path: records the venue and the end-time text, then requests the list that
        // getMouthList shows in VenueChildrenCardCountDialog.
        if (msg.event == ComentEvenMsg.BASETASK) {
            val bean = msg.data as PonyUserMonthSearchVo
            onceType = 1
            venueid = bean.venuesId
            // A state other than 1, 2 or 3 leaves endTime holding whatever the previous event set.
            when (bean.state) {
                1 -> {
                    endTime = "月费截至 " + bean.endTime + " 到期"
                }
                2 -> {
                    endTime = "名额保留至 " + bean.positionTime
                }
                3 -> {
                    endTime = ""
                }
            }
            ponyProductVenuesId = bean.ponyProductVenuesId
            getMouthList(bean.ponyProductVenuesId)
        }

        // Per-venue path: venueid, venueName and lastNum come from the indexed entry rather than
        // the row itself. toInt throws on non-numeric text, and get throws when the index is out
        // of range.
        if (msg.event == ComentEvenMsg.BASETASK + 1) {
            val bean = msg.data as PonyUserMonthSearchVo
            ponyProductVenuesId = bean.ponyProductVenuesId
            when (bean.state) {
                1 -> {
                    endTime = "月费截至 " + bean.endTime + " 到期"
                }
                2 -> {
                    endTime = "名额保留至 " + bean.positionTime
                }
                3 -> {
                    endTime = ""
                }
            }
            // msg.text carries the index of the selected venue
            val onceBean = bean.ponyUserOnceSearchVos.get(msg.text.toInt())
            venueName = onceBean.venuesName
            venueid = onceBean.venuesId
            lastNum = onceBean.num
            onceType = 2
            getVenueOnceList(bean.ponyProductVenuesId)
        }
        // Forwards the tapped entry to the enrolment screen, passing msg.text and msg.text2 under
        // the keys id and endTime.
        if (msg.event == ComentEvenMsg.BASETASK + 2) {
            val bean = msg.data as PonyUserOnceSearchVo
            val bundle = Bundle()
            bundle.putSerializable("data", bean)
            bundle.putString("id", msg.text)
            bundle.putString("endTime", msg.text2)
            Jump(TrainningCampEnrolmentActivity::class.java, bundle)
        }

        // Here msg.text is passed as ponyProductVenuesId, not the field of the same name.
        if (msg.event == ComentEvenMsg.BASETASK + 3) {
            val bean = msg.data as PonyUserOnceSearchVo
            val intent = Intent(mContext, EarnTeainningMoneyActivity::class.java)
            intent.putExtra("venuesId", bean.venuesId)
            intent.putExtra("ponyProductVenuesId", msg.text)
            startActivity(intent)
        }

        // The data here is a PonyProductVenuesOnceSearchVo, the element type that getVenueOnceList
        // passes to TrainningCampCardCountDialog.
        if (msg.event == ComentEvenMsg.BASETASK + 4) {
            val bean = msg.data as PonyProductVenuesOnceSearchVo
            val intent = Intent(mContext, VenueChildrenCommitActivity::class.java)
            val bundle = Bundle()
            bundle.putString("id", bean.id)
            bundle.putString("ponyProductVenuesId", ponyProductVenuesId)
            bundle.putString("venueid", venueid)
            // The name follows the tab selected when this event arrives, not the row that started
            // the flow.
            bundle.putString("name", if (type == 1) "基础营" else "进阶营")
            bundle.putDouble("amount", bean.amount)
            bundle.putInt("num", bean.num)
            // onceType is only ever set to 1 or 2 in this class, so one of these branches always
            // runs. Both write from as 2 and differ only in type.
            if (onceType == 1) {
                bundle.putInt("type", 1)
                bundle.putInt("from", 2)
            } else if (onceType == 2) {
                bundle.putInt("type", 2)
                bundle.putInt("from", 2)
            }
            bundle.putString("venueName", venueName)
            bundle.putString("endtime", endTime)
            bundle.putInt("lastNum", lastNum)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Builds the same bundle as the previous branch, but the data is a
        // PonyProductVenuesMonthSearchVo, the element type that getMouthList hands to
        // VenueChildrenCardCountDialog.
        if (msg.event == ComentEvenMsg.BASETASK + 5) {
            val bean = msg.data as PonyProductVenuesMonthSearchVo
            val intent = Intent(mContext, VenueChildrenCommitActivity::class.java)
            val bundle = Bundle()
            bundle.putString("id", bean.id)
            bundle.putString("ponyProductVenuesId", ponyProductVenuesId)
            bundle.putString("venueid", venueid)
            bundle.putString("name", if (type == 1) "基础营" else "进阶营")
            bundle.putDouble("amount", bean.amount)
            bundle.putInt("num", bean.num)
            if (onceType == 1) {
                bundle.putInt("type", 1)
                bundle.putInt("from", 2)
            } else if (onceType == 2) {
                bundle.putInt("type", 2)
                bundle.putInt("from", 2)
            }
            bundle.putString("venueName", venueName)
            bundle.putString("endtime", endTime)
            bundle.putInt("lastNum", lastNum)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        // Performs the same reload as pull-to-refresh, but without the 500 ms delay.
        if (msg.event == ComentEvenMsg.BASETASK + 8) {
            page = 1
            getNum()
            getList_2()
        }
    }


    /**
     * Sends no accessToken, unlike getList_2 and getNum. venueid must already be set by the Event
     * branch that calls this method.
     */
    fun getVenueOnceList(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("query.ponyProductVenuesId", id)
        map.put("query.venuesId", venueid)
        OkHttpUtils.doPost("pony-product-venues-once!list", map,
            object : GsonObjectCallback<TeainningCampOnceListBean>() {
                override fun onUi(b: TeainningCampOnceListBean?) {
                    dismissLoading()
                    if (b != null) {
                        b.ponyProductVenuesOnceSearchVos
                    }
                    // A null body ends quietly. Status "1" opens the dialog, and any other status
                    // shows the server's msg in a toast.
                    if (b == null) return
                    if (b!!.status.equals("1")) {
                        TrainningCampCardCountDialog(mContext, b!!.ponyProductVenuesOnceSearchVos).show()
                    } else {
                        ESToastUtil.showToast(mContext, b.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Uses the same request shape as getVenueOnceList, but against the monthly endpoint. The
     * dialog receives 2 as its third argument.
     */
    fun getMouthList(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("query.ponyProductVenuesId", id)
        map.put("query.venuesId", venueid)
        OkHttpUtils.doPost("pony-product-venues-month!list", map,
            object : GsonObjectCallback<ChildrenMouthListBean>() {
                override fun onUi(b: ChildrenMouthListBean?) {
                    dismissLoading()
                    if (b != null) {
                        if (b.status.equals("1")) {
                            VenueChildrenCardCountDialog(
                                mContext,
                                b.ponyProductVenuesMonthSearchVos, 2
                            ).show()
                        } else {
                            ESToastUtil.showToast(mContext, b.msg)
                        }
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Each getter calls findViewById on every access instead of caching the view, so these work
     * only after the layout from initLayout is in place.
     */
    private val tvJiChuCount: TextView get() = findViewById(R.id.tvJiChuCount) as TextView
    private val tvJinJieCount: TextView get() = findViewById(R.id.tvJinJieCount) as TextView
    private val twinklingRefreshLayout: TwinklingRefreshLayout get() = findViewById(R.id.twinklingRefreshLayout) as TwinklingRefreshLayout
    private val rvList: RecyclerView get() = findViewById(R.id.rvList) as RecyclerView
    private val tvSubTitle: TextView get() = findViewById(R.id.tvSubTitle) as TextView
    private val rlBasic: RelativeLayout get() = findViewById(R.id.rlBasic) as RelativeLayout
    private val rlAdvanced: RelativeLayout get() = findViewById(R.id.rlAdvanced) as RelativeLayout
    private val tvJiChu: TextView get() = findViewById(R.id.tvJiChu) as TextView
    private val tvJinJie: TextView get() = findViewById(R.id.tvJinJie) as TextView
    private val llBg: RelativeLayout get() = findViewById(R.id.llBg) as RelativeLayout
    private val llEmpty: RelativeLayout get() = findViewById(R.id.llEmpty) as RelativeLayout
    private val tvTrainningRecord: TextView get() = findViewById(R.id.tvTrainningRecord) as TextView
    /**
     * Copied from the indexed entry in the BASETASK+1 branch. It is 0 until then and keeps its
     * last value through later monthly-path events.
     */
    var lastNum = 0

    override fun initLayout(): Int {
        return R.layout.activity_training_camp
    }

    /**
     * Any bundle passed when the activity is launched is ignored.
     */
    override fun initParmas(bundle: Bundle?) {
    }
}
