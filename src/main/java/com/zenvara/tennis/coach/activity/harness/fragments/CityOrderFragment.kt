/*
 * Lists activity orders page by page from "activity-order!search", using the same scroll-to-load
 * and pull-to-refresh flow as the sibling fragment, and adds actions on each row. The adapter's
 * first callback either posts a sticky SmallProgramBean and loads the order detail, which opens
 * OrderPayActivity, or asks for confirmation and deletes the order. The second callback opens
 * SameCityOrderPayActivity with the row's id and state. A successful delete resets pageIndex and
 * reloads from page 1. pageIndex, isLoading and isNoMore are shared between the scroll listener,
 * the refresh handler and every fetch callback.
 */
package com.zenvara.tennis.coach.activity.harness.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.OrderPayActivity
import com.zenvara.tennis.coach.activity.SameCityOrderPayActivity
import com.zenvara.tennis.coach.adapter.OrderListAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.ActivityOrder
import com.zenvara.tennis.coach.bean.Games
import com.zenvara.tennis.coach.bean.OrderInfo
import com.zenvara.tennis.coach.bean.OrderRemaining
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.UserUtils
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class CityOrderFragment : BaseNewFragment() {
    private var orderAdapter: OrderListAdapter? = null
    private val activityOrders = ArrayList<OrderInfo>()
    /**
     * A single instance is reused by every detail fetch; each fetch overwrites its order and
     * remaining before passing it in the intent.
     */
    private val orderRemaining = OrderRemaining()

    var pageIndex = 1
    var isNoMore: Boolean = false
    var isLoading: Boolean = false

    override fun initData() {
        context?.let { c ->
            orderAdapter = OrderListAdapter(c, activityOrders, { type, id ->
                if (type == 1) {
                    // EventBus keeps sticky events and delivers them to subscribers that register
                    // later, so the activity opened after the detail fetch can still receive this
                    // bean.
                    EventBus.getDefault().postSticky(SmallProgramBean().apply {
                        from = 4
                    })
                    fetchOrderDetail(id)
                } else if (type == 3) {
                    val listener = object : KotListener {
                        override fun onClickBack(infoPrefix: String, s: String) {
                            // Only the value "1" from the dialog leads to deletion; any other
                            // value leaves the order in place.
                            if (s == "1") {
                                deleteOrder(id)
                            }
                        }

                    }
                    val commentMsgDialog = CommentMsgDialog(c, 1, "删除订单", "确认删除该订单吗？", "再想想", "确认", listener)
                    commentMsgDialog.show()
                }
            }) { id, state ->
                context?.let {
                    val intent = Intent(context, SameCityOrderPayActivity::class.java)
                    intent.putExtra("SameCityOrderPayActivity.id", id)
                    intent.putExtra("SameCityOrderPayActivity.state", state)
                    it.startActivity(intent)
                }
            }
        }

        val mLayoutManager = LinearLayoutManager(context)

        orderAdapter?.let {
            val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = it
            recyclerView.addOnScrollListener(object : InfiniteScrollListener(recyclerView.layoutManager as LinearLayoutManager){
                override fun loadMore() {
                    // Skipped while a pull-to-refresh is running, so page 1 and a later page are
                    // never fetched at the same time.
                    if (!view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                        pageIndex = pageIndex + 1
                        isLoading = true
                        fetchActivityOrder(false)
                    }
                }

                override fun isLoading(): Boolean {
                    return isLoading
                }

                override fun isNoMore(): Boolean {
                    return isNoMore
                }

            })
        }

        val refreshLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light)
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)

        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            // isLoading is cleared so the scroll listener is free again once the refreshed page 1
            // arrives.
            isLoading = false
            fetchActivityOrder(true)
        }
    }

    override fun getData() {
        fetchActivityOrder(false)
    }

    private fun fetchActivityOrder(isRefresh: Boolean) {
        if (!isRefresh) showLoading()
        // page keeps the pageIndex this request was made for; replies whose page no longer matches
        // pageIndex are ignored, so a late page-3 reply cannot append after a refresh.
        val page = pageIndex
        val params = HashMap<String, String?>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.begin"] = pageIndex.toString()

        OkHttpUtils.doPost("activity-order!search", params, object : GsonObjectCallback<ActivityOrder>(){
            override fun onUi(data: ActivityOrder?) {
                dismissLoading()
                if (view == null || page != pageIndex) return
                data?.let {
                    // Reaching the last page, e.g. pageIndex 5 with totalPage 5, sets isNoMore and
                    // stops further loadMore calls.
                    isNoMore = pageIndex == it.totalPage
                    if (it.total == 0) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                        if (pageIndex == 1) {
                            activityOrders.clear()
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            // Page 1 replaces the list and scrolls to the top, while later pages
                            // append and announce only the inserted range.
                            activityOrders.addAll(it.activityOrderSearchVos)
                            orderAdapter?.notifyDataSetChanged()
                            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                        } else {
                            val oldSize = activityOrders.size
                            isLoading = false
                            activityOrders.addAll(it.activityOrderSearchVos)
                            orderAdapter?.notifyItemRangeInserted(oldSize, activityOrders.size - oldSize)
                            view!!.findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                        }
                    }
                }
            }

            // Stopping the spinner and rolling back the page are separate checks: a failed page 4
            // that is still current resets pageIndex to 3, so the next loadMore asks for 4 again,
            // while a failed page 1 is never rolled back.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (isRefresh) view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                if (page > 1 && page == pageIndex) {
                    pageIndex = page - 1
                    isLoading = false
                }
            }

        })
    }

    /**
     * Deletes one order by id; a status of 1 triggers a full reload, and any other status or a
     * network failure leaves the list as it is.
     */
    fun deleteOrder(id: String?) {
        showLoading()
        val params = HashMap<String, String?>()
        params["accessToken"] = UserUtils.getToken(context)
        params["id"] = id

        OkHttpUtils.doPost("activity-order!delete", params, object : GsonObjectCallback<NormalBean>(){
            override fun onUi(data: NormalBean?) {
                dismissLoading()
                data?.let {
                    if (it.status == 1) {
                        // pageIndex is reset before fetching so the new request records page 1,
                        // and its reply takes the replace-list branch instead of appending.
                        pageIndex = 1
                        fetchActivityOrder(false)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Loads one order's detail and opens OrderPayActivity with it; a null response or a missing
     * context opens nothing.
     */
    fun fetchOrderDetail(id: String?) {
        showLoading()
        val params = HashMap<String, String?>()
        params["accessToken"] = UserUtils.getToken(context)
        params["id"] = id

        OkHttpUtils.doPost("activity-order!view", params, object : GsonObjectCallback<Games>(){
            override fun onUi(data: Games?) {
                dismissLoading()
                data?.let {
                    context?.let {con ->
                        val intent = Intent(context, OrderPayActivity::class.java)
                        orderRemaining.order = data.activityorder
                        // remaining is always set to 900 here and is not taken from the response.
                        orderRemaining.remaining = 900
                        intent.putExtra("OrderPayActivity.order.remaining", orderRemaining)
                        con.startActivity(intent)
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.recycler_view
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {

    }


}
