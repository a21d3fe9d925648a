/*
 * Shows this fragment's orders as a paged list in a RecyclerView with pull-to-refresh and
 * scroll-triggered paging. initData builds an OrderListAdapter over activityOrders and wires two
 * triggers: the scroll listener, which advances pageIndex, and the refresh listener, which resets
 * it to 1. getData starts the first load. fetchActivityOrder posts the token and page number; its
 * UI callback replaces the list on page 1 or appends on later pages, and switches between the list
 * and the empty layout. pageIndex, isLoading and isNoMore form the paging state that the scroll
 * listener reads back.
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
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call

class HarnessOrderFragment : BaseNewFragment(){

    /**
     * The adapter holds this same list, and it is only cleared and appended in place, so the
     * notify calls below always describe the data the adapter sees.
     */
    private val activityOrders= ArrayList<OrderInfo>()
    private var orderAdapter: OrderListAdapter?=null
    var pageIndex=1
    var isLoading=false
    var isNoMore=false


    override fun initLayout(): Int = R.layout.recycler_view

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {

        // The adapter is only created when a context exists; otherwise orderAdapter stays null and
        // the RecyclerView setup below is skipped.
        context?.run {
            orderAdapter= OrderListAdapter(this,activityOrders)
            orderAdapter?.setIsHarness(true)
        }
        val manager=LinearLayoutManager(context)
        orderAdapter?.run {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).apply{
                layoutManager=manager
                adapter=this@run
                addOnScrollListener(object : InfiniteScrollListener(layoutManager as LinearLayoutManager){
                    override fun loadMore() {
                        // Load-more is ignored while a pull-to-refresh is running, so the two
                        // loads don't both move pageIndex.
                        if(!requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing){
                            pageIndex++
                            isLoading=true
                            fetchActivityOrder()
                        }
                    }
                    override fun isLoading(): Boolean = isLoading
                    override fun isNoMore(): Boolean = isNoMore
                })
            }
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).apply{
            setColorSchemeResources(android.R.color.holo_blue_light)
            setProgressBackgroundColorSchemeResource(android.R.color.white)
            // A refresh resets to page 1 and passes isRefresh so no loading dialog appears over
            // the swipe spinner.
            setOnRefreshListener {
                pageIndex=1
                fetchActivityOrder(true)
            }
        }

    }

    override fun setData() {

    }

    override fun getData() {
        fetchActivityOrder()
    }

    private fun fetchActivityOrder(isRefresh:Boolean=false){
        if(!isRefresh) showLoading()
        // Remembers which page this request is for. For example, if page 3 is in flight and the
        // user refreshes, pageIndex becomes 1 and the late page-3 reply fails the check in onUi.
        val page=pageIndex
        val params=HashMap<String,String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.begin"]=pageIndex.toString()

        OkHttpUtils.doPost("city-tennis-product-order!search", params,callback = object :GsonObjectCallback<ActivityOrder>(){
            override fun onUi(data: ActivityOrder?) {
                dismissLoading()
                // Drops the reply if the fragment's view is gone or the page it was sent for is no
                // longer current.
                if(this@HarnessOrderFragment.view==null || page!=pageIndex) return
                data?.let {
                    // Reaching the last page stops further load-more calls; for example, pageIndex
                    // 3 with totalPage 3 sets isNoMore true.
                    isNoMore=(pageIndex==it.totalPage)
                    // A total of 0 swaps the list for the llEmpty layout; any other total shows
                    // the list again.
                    if(it.total==0){
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility=View.GONE
                        requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility=View.VISIBLE
                    }else{
                        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility=View.VISIBLE
                        requireView().findViewById<LinearLayout>(R.id.llEmpty).visibility=View.GONE
                        // Page 1, whether first load or refresh, replaces the whole list, stops
                        // the spinner and scrolls back to the top.
                        if(pageIndex==1){
                            activityOrders.clear()
                            isLoading=false
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing=false
                            activityOrders.addAll(it.cityTennisProductOrderVos)
                            orderAdapter?.notifyDataSetChanged()
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                        }else{
                            // With 20 rows shown and 10 arriving, positionStart is 20 and the
                            // insert covers positions 20 to 29.
                            val positionStart=activityOrders.size
                            // Clearing isLoading lets the scroll listener request the next
                            // page.
                            isLoading=false
                            activityOrders.addAll(it.cityTennisProductOrderVos)
                            orderAdapter?.notifyItemRangeInserted(positionStart,activityOrders.size-positionStart)
                            requireView().findViewById<RecyclerView>(R.id.recyclerView).stopScroll()
                        }
                    }
                }
            }

            // A failure hides the dialog and the refresh spinner, steps pageIndex back from a
            // later page and clears isLoading so that paging can request it again.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if(pageIndex>1) pageIndex--
                isLoading=false
                this@HarnessOrderFragment.view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing=false
            }

        })
    }


}
