/*
 * Shows a paged, pull-to-refresh list of activities fetched by page number, and opens a detail
 * screen when an item is clicked. obtainActivities is the single loader: getData, the tab becoming
 * visible, pulling to refresh and scrolling near the end all set pageIndex and call it. Page 1
 * replaces the list and scrolls to the top, while later pages append. The isLoading and isNoMore
 * flags it maintains are what the scroll listener reads to decide whether to ask for another page.
 */
package com.zenvara.tennis.coach.fragment.select.children

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ActivitiesAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.Activities
import com.zenvara.tennis.coach.bean.SelectedActivities
import com.zenvara.tennis.coach.fragment.select.details.SelectActivityDetailActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import java.io.IOException
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_activities.*
import okhttp3.Call

class ActivitiesFragment : BaseNewFragment() {

    private var activitiesAdapter: ActivitiesAdapter? = null
    /**
     * Page number sent as query.begin; it starts at 1 and is reset to 1 by refresh and by
     * visibility.
     */
    var pageIndex = 1
    /**
     * True once the page just loaded equals the server's totalPage, which stops the scroll
     * listener from requesting more.
     */
    var isNoMore = false
    /**
     * Set to true only by the load-more path, so onFailed can tell a failed next page apart and
     * roll back pageIndex.
     */
    var isLoading = false
    /**
     * Backing list shared with the adapter; it is changed in place with the adapter notified,
     * never replaced.
     */
    private val activities = ArrayList<Activities>()

    /**
     * Each time this tab becomes visible, the list is reloaded from page 1, on top of
     * getData.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageIndex = 1
            obtainActivities()
        }
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llActivities)

        val linearLayoutManager = LinearLayoutManager(context)
        // The adapter is made only when a context exists. Its callback receives an id that is
        // passed to the detail screen under the extra activity.id.
        context?.let { ctx ->
            activitiesAdapter = ActivitiesAdapter(ctx, activities) {
                if (context != null) {
                    val intent = Intent(context, SelectActivityDetailActivity::class.java)
                    intent.putExtra("activity.id", it)
                    context!!.startActivity(intent)
                }
            }
        }
        rlActivities.apply {
            layoutManager = linearLayoutManager
            adapter = activitiesAdapter
        }
        rlActivities.addOnScrollListener(object : InfiniteScrollListener(linearLayoutManager) {
            override fun loadMore() {
                // No next page is requested while a pull-to-refresh is running, since that request
                // resets pageIndex to 1.
                if (!refreshActivities.isRefreshing) {
                    pageIndex += 1
                    this@ActivitiesFragment.isLoading = true
                    obtainActivities()
                }
            }

            override fun isLoading(): Boolean {
                return this@ActivitiesFragment.isLoading
            }

            override fun isNoMore(): Boolean {
                return this@ActivitiesFragment.isNoMore
            }
        })
        refreshActivities.setColorSchemeResources(android.R.color.holo_blue_light )
        refreshActivities.setProgressBackgroundColorSchemeResource(android.R.color.white)
        refreshActivities.setOnRefreshListener {
            pageIndex = 1
            // true skips the loading dialog because the swipe spinner already shows progress.
            obtainActivities(true)
        }
    }

    override fun getData() {
        obtainActivities()
    }

    private fun obtainActivities(isRefresh: Boolean = false) {
        if (!isRefresh) {
            showLoading()
        }
        val map = HashMap<String, String>()
        map.put("query.begin", pageIndex.toString())

        OkHttpUtils.doPost("city-tennis-activity!search", map, object : GsonObjectCallback<SelectedActivities>() {
            override fun onUi(t: SelectedActivities?) {
                dismissLoading()
                refreshActivities?.isRefreshing = false
                isLoading = false
                // The list and empty views are reached through the fragment's view. A response
                // that arrives after the view is gone is dropped once the spinner and flags are
                // cleared.
                if (view == null) return
                // Responses whose status is not 1 only dismiss the loading dialog and spinner.
                t?.takeIf { it.status == 1 }?.let {activity ->
                    isNoMore = pageIndex == activity.totalPage
                    // For example, with totalPage 3, loading page 3 has just set isNoMore. A total
                    // of 0 instead hides the list behind the empty placeholder.
                    if (activity.total == 0) {
                        refreshActivities.visibility = View.GONE
                        llEmpty.visibility = View.VISIBLE
                    }else{
                        refreshActivities.visibility = View.VISIBLE
                        llEmpty.visibility = View.GONE
                        if (pageIndex == 1) {
                            activities.clear()
                            refreshActivities.isRefreshing = false
                            activities.addAll(activity.cityTennisActivitySearchVos)
                            activitiesAdapter?.notifyDataSetChanged()
                            rlActivities.scrollToPosition(0)

                        } else {
                            // Appending notifies only the new range; with 10 items held and 10
                            // received, the insert covers positions 10 to 19.
                            val curSize = activities.size
                            isLoading = false
                            activities.addAll(activity.cityTennisActivitySearchVos)
                            activitiesAdapter?.notifyItemRangeInserted(curSize, activities.size - curSize)
                            rlActivities.stopScroll()
                        }
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                refreshActivities?.isRefreshing = false
                // A failed next page undoes its increment, for example page 3 back to 2, so the
                // next scroll retries the same page.
                if (isLoading) {
                    pageIndex--
                    isLoading = false
                }
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun setData() {


    }

    override fun initLayout(): Int = R.layout.fragment_activities

}
