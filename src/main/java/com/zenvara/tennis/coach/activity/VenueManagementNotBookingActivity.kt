/*
 * Shows a paged list of a venue's online bills, fetched by deal type from the server, with a row
 * of type tabs and an "all" button above it. initData reads the venue id, and setData wires up the
 * tabs, the pull-to-refresh and load-more layout, and the list adapter. Every path (getData, tab
 * picks, the all button, refresh and load-more) changes the shared page and type fields first and
 * then calls getList_2. getList_2 posts those fields and, in its callback, replaces or extends the
 * shared list and switches between the list and the empty view.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.TabAdapter
import com.zenvara.tennis.coach.adapter.VenueManagementNotBookingAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.BillSearchForVenuesCenterVo
import com.zenvara.tennis.coach.bean.TabBean
import com.zenvara.tennis.coach.bean.VenueManagementNotBookingBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import java.io.IOException
import okhttp3.Call

class VenueManagementNotBookingActivity : BaseNewActivtiy() {

    /**
     * Filled from the "id" extra in initData and stays null if the extra is absent; it is sent as
     * venuesTopId.
     */
    var venueId:String? = ""
    /**
     * The 1-based page number, sent as query.begin. Refresh, tab picks and the all button reset it
     * to 1, load-more raises it, and failures step it back.
     */
    var page = 1
    var type = "(1,2,4,5,6,7,9,12,17)"
    /**
     * The adapter holds this same instance, so it is cleared and appended in place rather than
     * replaced.
     */
    var list: ArrayList<BillSearchForVenuesCenterVo> = ArrayList()
    lateinit var adapter:VenueManagementNotBookingAdapter

    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_notbooking_order
    }

    override fun initParmas(parms: Bundle?) {

    }

    override fun initData() {
        setTitle("在线订单")
        setBack()
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        val intent = intent.extras
        venueId = intent?.getString("id")
    }

    override fun setData() {
        val tabList = ArrayList<TabBean>()
        tabList.add(TabBean("订场", "(1,2,5)"))
        tabList.add(TabBean("组班", "(4)"))
        tabList.add(TabBean("少儿", "(17)"))
        tabList.add(TabBean("活动", "(9)"))
        tabList.add(TabBean("会员", "(12)"))
        var lp = findViewById<RelativeLayout>(R.id.rlAll).layoutParams
        // The all button is sized to 2/15 of the application width, e.g. a width of 1500 gives
        // 200.
        lp.width = TennisApplication.width*2/15
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        findViewById<RelativeLayout>(R.id.rlAll).layoutParams = lp
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvTab).layoutManager = linearLayoutManager
        val tabAdapter = TabAdapter(mContext, tabList)
        tabAdapter.setTabListener(object : TabAdapter.TabListener{
            override fun selectedTab(tab: TabBean) {
                // A tab pick restarts from page 1 with that tab's tag as the filter, and greys out
                // the all button.
                page=1
                type = tab.tag
                findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                findViewById<View>(R.id.line).visibility = View.GONE
                getList_2()
            }

        })
        findViewById<RecyclerView>(R.id.rvTab).adapter = tabAdapter
        // Starts the tabs at position -1, the same value the all button passes, matching the
        // default all-types filter.
        tabAdapter.setPosition(-1)

        //设置刷新头和加载底部
        val headerView = TfLoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(headerView)
        val bottomView = LoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(bottomView)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The reload runs 500 ms after the pull. finishRefreshing is called right after
                // the request is sent, not when the response arrives.
                Handler().postDelayed({
                    page=1
                    getList_2()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    // Next page. If the request fails, getList_2 steps the page back so the
                    // following load-more asks for the same page again.
                    page += 1
                    getList_2()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                }, 500)
            }
        })

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = VenueManagementNotBookingAdapter(mContext,list)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        findViewById<RelativeLayout>(R.id.rlAll).setOnClickListener {
            tabAdapter.setPosition(-1)
            findViewById<TextView>(R.id.tvName).setTextColor(ContextCompat.getColor(mContext, R.color.blue))
            findViewById<View>(R.id.line).visibility = View.VISIBLE
            page=1
            type = "(1,2,4,5,6,7,9,12,17)"
            getList_2()
        }
    }

    override fun getData() {
        page = 1
        getList_2()
    }

    fun getList_2() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["query.dealTypeString"] = type
        map["venuesTopId"] = venueId
        map["query.begin"] = page.toString()
        // Captures the page this request asked for, so the response can be compared with the page
        // current when it arrives.
        val reqPage = page
        OkHttpUtils.doPost("bill!searchForVenuesCenter", map, object : GsonObjectCallback<VenueManagementNotBookingBean>() {
            override fun onUi(data: VenueManagementNotBookingBean) {
                dismissLoading()
                // Drops a response for a page later than the current one. For example, load-more
                // asks for page 3, then a refresh sets page to 1; when page 3 arrives, 3 > 1 and
                // it is ignored.
                if (reqPage > page) return
                if (data.status == "1") {
                    // Page 1 replaces the list and turns load-more back on, which an earlier last
                    // page may have disabled.
                    if (page == 1) {
                        list.clear()
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    list.addAll(data.billSearchForVenuesCenterVos)
                    adapter.notifyDataSetChanged()
                    // Reaching totalPage, e.g. page 4 of 4, turns load-more off until the next
                    // page-1 load.
                    if (page == data.totalPage) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    }
                    // An empty result hides the refresh layout and shows the empty view. The next
                    // non-empty result swaps them back.
                    if (list.size == 0) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    } else {
                        if (findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility == View.GONE) {
                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                            findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        }
                    }
                } else {
                    // On a non-success status the page steps back (3 becomes 2) and the server's
                    // message is shown. Page 1 is never decremented.
                    if (page > 1) page--
                    ESToastUtil.showToast(mContext, data.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // On failure the loading indicator closes and a later page steps back; the list
                // stays as it was.
                dismissLoading()
                if (page > 1) page--
            }
        })
    }
}
