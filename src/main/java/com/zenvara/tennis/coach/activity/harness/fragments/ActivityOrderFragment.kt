/*
 * Shows a paged list of activity orders from the "city-tennis-activity-order!search" endpoint in a
 * RecyclerView inside a SwipeRefreshLayout. initData builds the adapter and attaches an
 * InfiniteScrollListener that advances pageIndex to load the next page, plus a pull-to-refresh
 * that resets to page 1. getData starts the first fetch. Every request goes through
 * fetchActivityOrder, whose callback replaces the list on page 1 and appends to it on later pages.
 * pageIndex, isLoading and isNoMore are the shared state the scroll listener reads to decide
 * whether to ask for more.
 */
package com.zenvara.tennis.coach.activity.harness.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.OrderListAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.ActivityOrder
import com.zenvara.tennis.coach.bean.OrderInfo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.UserUtils
import okhttp3.Call
import java.io.IOException

class ActivityOrderFragment : BaseNewFragment() {
    private var orderAdapter: OrderListAdapter? = null
    /**
     * The adapter holds this same list by reference, so the callback changes it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    private val activityOrders = ArrayList<OrderInfo>()

    var pageIndex = 1
    var isNoMore: Boolean = false
    var isLoading: Boolean = false

    override fun initData() {
        // Without a context no adapter is created, and the orderAdapter?.let block below then
        // skips all RecyclerView setup.
        context?.let { orderAdapter = OrderListAdapter(it, activityOrders) }

        val mLayoutManager = LinearLayoutManager(context)

        orderAdapter?.let {
            val recyclerView = view!!.findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = mLayoutManager
            recyclerView.adapter = it
            recyclerView.addOnScrollListener(object : InfiniteScrollListener(recyclerView.layoutManager as LinearLayoutManager){
                override fun loadMore() {
                    // No page is requested while a pull-to-refresh is running, so a next-page load
                    // cannot overlap the page-1 reload.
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
            isLoading = false
            fetchActivityOrder(true)
        }
    }

    override fun getData() {
        fetchActivityOrder(false)
    }

    private fun fetchActivityOrder(isRefresh: Boolean) {
        if (!isRefresh) showLoading()
        // page keeps the pageIndex this request was made for; the callback drops any response
        // whose page no longer matches, e.g. a page-3 reply arriving after a refresh has reset
        // pageIndex to 1.
        val page = pageIndex
        val params = HashMap<String, String?>()

        params["accessToken"] = UserUtils.getToken(context)
        params["query.begin"] = pageIndex.toString()

        OkHttpUtils.doPost("city-tennis-activity-order!search", params, object : GsonObjectCallback<ActivityOrder>(){
            override fun onUi(data: ActivityOrder?) {
                dismissLoading()
                if (view == null || page != pageIndex) return
                data?.let {
                    // With totalPage 3, reaching pageIndex 3 sets isNoMore, and the scroll
                    // listener stops calling loadMore.
                    isNoMore = pageIndex == it.totalPage
                    // A total of 0 swaps the list for the llEmpty placeholder; any later non-empty
                    // result swaps them back.
                    if (it.total == 0) {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.llEmpty).visibility = View.GONE
                        // Page 1 (first load or refresh) replaces the whole list, stops the
                        // refresh spinner and jumps back to the top.
                        if (pageIndex == 1) {
                            activityOrders.clear()
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            activityOrders.addAll(it.cityTennisActivityOrderSearchVos)
                            orderAdapter?.notifyDataSetChanged()
                            view!!.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                        } else {
                            val oldSize = activityOrders.size
                            // Clearing isLoading lets the scroll listener request the next page.
                            isLoading = false
                            activityOrders.addAll(it.cityTennisActivityOrderSearchVos)
                            // Only the new rows are announced, e.g. 10 existing plus 10 fetched
                            // gives notifyItemRangeInserted(10, 10).
                            orderAdapter?.notifyItemRangeInserted(oldSize, activityOrders.size - oldSize)
                            view!!.findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                        }
                    }
                }
            }

            // A failed refresh only stops the spinner; a failed load-more steps pageIndex back one
            // so the next scroll asks for the same page again, but only if no newer request has
            // moved pageIndex since.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (isRefresh) {
                    view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                } else if (isLoading && page == pageIndex) {
                    isLoading = false
                    pageIndex = pageIndex - 1
                }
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
