/*
 * Shows one coach's courses at one venue as a paged list that can be filtered by course type
 * through a horizontal tab row and by course state through a drop-down popup. initData reads the
 * intent extras and builds the popup, setData wires the tabs, the refresh layout, the list adapter
 * and the drop-down trigger, and getData starts the first load. Every tab change, state pick,
 * refresh or load-more updates the shared page, type and state fields and then calls loadList.
 * loadList posts those fields to the server and merges the reply into the list the adapter
 * displays.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MatchPopTypeAdapter
import com.zenvara.tennis.coach.adapter.TabAdapter
import com.zenvara.tennis.coach.adapter.VenueMangerCoashTaskAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AcademicCourseCoachSearchVo
import com.zenvara.tennis.coach.bean.CoachManagerTaskBean
import com.zenvara.tennis.coach.bean.TabBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.view.MenuWindow
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

class VenueManagementCoachTaskActivity : BaseNewActivtiy() {

    /**
     * Filled from intent extras in initData and sent with every request: venueId as venuesTopId
     * and coachId as userId.
     */
    var venueId = ""
    var venueName = ""
    var coachId = ""
    var name = ""

    lateinit var adapter: VenueMangerCoashTaskAdapter
    var typeList = arrayListOf<String>()
    lateinit var typeAdapter: MatchPopTypeAdapter
    lateinit var pp: MenuWindow
    /**
     * One-based page sent as query.begin; any filter change or refresh resets it to 1, which makes
     * the next successful reply replace the list instead of appending to it.
     */
    var page = 1
    /**
     * An empty value means no state filter, and loadList then leaves the state parameter out of
     * the request entirely.
     */
    var state = ""
    /**
     * Comma-separated course type codes; the default equals the tag of the first tab, so the
     * initial load matches the tab row's first entry.
     */
    var type = "1,4,3"
    /**
     * The adapter is built on this same list, so clearing or appending here followed by
     * notifyDataSetChanged is what updates the screen.
     */
    var list = ArrayList<AcademicCourseCoachSearchVo>()

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // The !! makes the activity throw if any of these four extras is absent.
        venueId = intent.getStringExtra("id")!!
        venueName = intent.getStringExtra("venueName")!!
        coachId = intent.getStringExtra("coachId")!!
        name = intent.getStringExtra("name")!!
        setTitle(name)
        setBack()
        initPopWindow()
    }

    override fun initParmas(bundleExtra: Bundle?) {

    }

    override fun getData() {
        page = 1
        loadList()
    }

    override fun setData() {

        val tabBeans = arrayListOf<TabBean>()
        // Each tab's tag is copied into type when the tab is selected, so the tags must be codes
        // the server accepts in query.academicCourseTypeString.
        tabBeans.add(TabBean("全部", "1,4,3"))
        tabBeans.add(TabBean("组班", "1"))
        tabBeans.add(TabBean("培训", "4"))
        tabBeans.add(TabBean("少儿", "3"))

        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvTab).layoutManager = layoutManager
        val adapter = TabAdapter(mContext, tabBeans)
        adapter.setTabListener(object : TabAdapter.TabListener {
            override fun selectedTab(tabBean: TabBean) {
                page = 1
                type = tabBean.tag
                loadList()
            }

        })
        findViewById<RecyclerView>(R.id.rvTab).adapter = adapter

        val header = TfLoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(header)
        val footer = LoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(footer)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The 500 ms delay runs before the reset and load, and finishRefreshing is called
                // right after the request is sent, not when the reply arrives; the loading
                // indicator from loadList covers the wait.
                Handler().postDelayed({
                    page = 1
                    loadList()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                }, 500)

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    // Page is advanced before the request is sent, and a failed request steps it
                    // back.
                    page++
                    loadList()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                }, 500)
            }
        })

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        this.adapter = VenueMangerCoashTaskAdapter(mContext, venueName, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
            }

        })
        findViewById<RecyclerView>(R.id.rvList).adapter = this.adapter

        findViewById<LinearLayout>(R.id.llSelect).setOnClickListener {

            // Opens the popup only when it is not already showing and flips the arrow up; the
            // dismiss listener set in initPopWindow flips it back down.
            if (pp != null && !pp.isShowing) {
                pp.showAsDropDown(findViewById<LinearLayout>(R.id.llSelect))
                findViewById<ImageView>(R.id.ivUpDown).setImageResource(R.drawable.ic_arrow_grey_up)

            }
        }

    }

    private fun initPopWindow() {
        val contentView = View.inflate(mContext, R.layout.pop_matchtype, null)
        pp = MenuWindow(contentView)
        pp.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        pp.setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        pp.setFocusable(true)
        val llMatchType = contentView.findViewById<RelativeLayout>(R.id.rlMatchType)
        ESViewUtil.scaleContentView(llMatchType)
        // Any touch on the popup's content closes it, and returning false leaves the touch
        // unconsumed.
        contentView.setOnTouchListener { v, event ->
            pp.dismiss()
            false
        }
        pp.setOnDismissListener {
            findViewById<ImageView>(R.id.ivUpDown).setImageResource(R.drawable.ic_arrow_grey_down)
        }

        val rvMatchType = contentView.findViewById<RecyclerView>(R.id.rvMatchType)

        // The label order sets the positions used by the click handler, and position 0 is
        // preselected below to match the empty default state.
        typeList.add("全部")
        typeList.add("待上课")
        typeList.add("进行中")
        typeList.add("已结束")

        rvMatchType.layoutManager = LinearLayoutManager(mContext)
        typeAdapter = MatchPopTypeAdapter(mContext!!, typeList, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                typeAdapter.setCurPosition(positon)
                findViewById<TextView>(R.id.tvSelect).text = typeList[positon]
                // Selected filter label -> course state query value
                when (typeList[positon]) {
                    "全部" -> state = ""
                    "待上课" -> state = "1"
                    "进行中" -> state = "2"
                    "已结束" -> state = "3"
                    else -> state = ""
                }
                page = 1
                loadList()
                pp.dismiss()
            }
        })
        rvMatchType.adapter = typeAdapter
        typeAdapter.setCurPosition(0)
    }

    /**
     * Sends the current filters and page, with the token from getToken, and handles the reply on
     * the UI thread through onUi or onFailed.
     */
    fun loadList() {
        showLoading()
        val params = HashMap<String, String>()
        params.put("accessToken", getToken()!!)
        params.put("userId", coachId)
        if (!ESStrUtil.isEmpty(state)) {
            params.put("query.academicCourseState", state)
        }
        params.put("query.academicCourseTypeString", type)
        params.put("venuesTopId", venueId)
        params.put("query.begin", page.toString())
        // The page at send time is kept so that late replies can be recognised. Example: load-more
        // sends page 2, then a refresh resets page to 1 before that reply arrives; the page 2
        // reply has reqPage 2 > page 1 and is ignored.
        val reqPage = page
        OkHttpUtils.doPost("academic-course-coach!searchForVenuesCenter",
                params, object : GsonObjectCallback<CoachManagerTaskBean>() {
            override fun onUi(data: CoachManagerTaskBean) {
                dismissLoading()
                if (reqPage > page) return
                if (data.status.equals("1")) {
                    // A first-page reply replaces the list and turns load-more back on, which a
                    // previous run may have switched off on the last page.
                    if (page == 1) {
                        list.clear()
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    list.addAll(data.academicCourseCoachSearchVos)
                    adapter.notifyDataSetChanged()

                    // When the reply is for the last page, load-more is switched off. Example:
                    // with totalPage 3, it is disabled after the page 3 reply.
                    if (page == data.totalPage) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    }

                    // An empty result hides the list and shows the empty view, and the first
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
                    // A status other than "1" is treated as an error and its msg is shown. The
                    // page is stepped back only if no newer request has moved it and it is above
                    // 1, so after a failed page 3 the next load-more asks for page 3 again.
                    if (reqPage == page && page > 1) page--
                    ESToastUtil.showToast(mContext, data.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // Failure hides the loading indicator and steps the page counter back. The list
                // stays as it was.
                dismissLoading()
                // Uses the same rule as the error branch: the page goes back only if it still
                // equals the requested page, and it never drops below 1.
                if (reqPage == page && page > 1) page--
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_booking_order
    }
}
