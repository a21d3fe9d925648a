/*
 * Shows a venue's member applications as a paged, pull-to-refresh list and lets the user approve
 * or reject each one through a confirmation dialog. initData reads the venue id from the intent
 * extras. setData wires the refresh layout and builds the adapter over the shared `list`. getData
 * starts the first load through getList_2. The `page` counter and `list` are shared by every path.
 * Refreshing and each approve/reject reset `page` to 1, which clears the list on the next
 * response. Load-more increments `page`, and that page's rows are appended.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueMangerQualificationAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.MemberVenuesMemberApplySearchVo
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.VenueQualificationBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import java.io.IOException
import okhttp3.Call

class VenueMangerQualificationActivity : BaseNewActivtiy() {
    /**
     * Sent as `venuesTopId` on every search request. It is null when the intent carries no extras.
     */
    var venueId: String? = ""
    /**
     * 1-based page number sent as `query.begin`. A value of 1 means the next response replaces the
     * list instead of appending to it.
     */
    var page: Int = 1
    /**
     * The adapter holds this same list instance, so it is mutated in place and the adapter is
     * notified after each change.
     */
    var list: ArrayList<MemberVenuesMemberApplySearchVo> = arrayListOf()
    /**
     * Must be assigned in setData before any getList_2 response reaches onUi. Until then, touching
     * it throws inside onUi's try block, and that response's rows are not shown.
     */
    lateinit var adapter: VenueMangerQualificationAdapter
    override fun getData() {
        getList_2()
    }

    override fun initData() {
        setTitle("会员审核")
        setBack()
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        venueId = intent.extras?.getString("id")
    }

    override fun initLayout(): Int {
        return R.layout.activity_venuemanger_qualification
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(TfLoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(LoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After a 500 ms delay, the refresh animation is finished and page 1 is requested
                // again.
                val handler = Handler()
                handler.postDelayed({
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                    showLoading()
                    page = 1
                    getList_2()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                val handler = Handler()
                // After a 500 ms delay, the next page is requested. If that request fails,
                // onFailed steps `page` back so the next load-more asks for the same page again.
                handler.postDelayed({
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                    showLoading()
                    page++
                    getList_2()
                }, 500)
            }
        })
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = VenueMangerQualificationAdapter(mContext, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                // A `viewId` of 2 selects the approval title and button text; any other value
                // selects the rejection texts. The same `viewId` is later sent as the new state,
                // so a click with `viewId` 2 posts state "2".
                val dialog1: CommentMsgDialog = CommentMsgDialog(mContext, 1, if (viewId == 2) "审核通过" else "审核不通过", if (viewId == 2) "确认审核通过该用户吗" else "确认拒绝通过该用户吗", "再想想", if (viewId == 2) "审核通过" else "审核不通过", object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // The request is sent only when the dialog reports `e` as "1". Any other
                        // result leaves the application untouched.
                        if (e == "1") {
                            // The `id` is looked up by position in the current `list` when the
                            // dialog is confirmed.
                            qualification(list.get(positon).id, viewId.toString())
                        }
                    }

                })
                dialog1.show()
            }

        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

    }

    fun getList_2() {
        showLoading()
        var map: HashMap<String, String?> = hashMapOf()
        // The `!!` throws if getToken returns null, so a token must exist before loading.
        map["accessToken"] = getToken()!!
        map["query.begin"] = page.toString()
        map["venuesTopId"] = venueId
        OkHttpUtils.doPost("member-venues-member-apply!search", map, object : GsonObjectCallback<VenueQualificationBean>() {
            override fun onUi(data: VenueQualificationBean) {
                dismissLoading()
                try {
                    // Only the first page clears old rows and turns load-more back on. Later pages
                    // keep what is already loaded.
                    if (page == 1) {
                        list.clear()
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    list.addAll(data.memberVenuesMemberApplySearchVos)
                    adapter.notifyDataSetChanged()
                    // Load-more stops once the page just loaded equals `totalPage`. For example,
                    // with `totalPage` 3, loading page 3 disables it.
                    if (data.totalPage == page)
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    // An empty list swaps the refresh layout for the `llEmpty` view. Any non-empty
                    // result swaps them back.
                    if (list.size == 0) {
                        if (findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility == View.VISIBLE)
                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    } else {
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        if (findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility == View.GONE)
                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On a network failure the loading indicator is dismissed, and page steps back to
            // the last page loaded.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }

        })
    }

    fun qualification(id: String, state: String) {
        showLoading()
        val map: HashMap<String, String> = hashMapOf<String, String>()
        map["accessToken"] = getToken()!!
        map["id"] = id
        map["memberVenuesMemberApply.state"] = state

        OkHttpUtils.doPost("member-venues-member-apply!apply", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                ESToastUtil.showToast(mContext, t.msg)
                // After approving or rejecting, the list is reloaded from page 1 so the handled
                // application shows its new state. Rows from later pages are dropped until they
                // are loaded again.
                page = 1
                getList_2()
            }

            // On failure only the loading indicator is dismissed. The list and `page` stay as they
            // were.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }
}
