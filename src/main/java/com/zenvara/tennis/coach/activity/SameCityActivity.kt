/*
 * Shows a paged list of same-city activities for a city id taken from the launching intent,
 * fetched by POST "activity!search" into a RecyclerView. Pull-to-refresh reloads page 1 and the
 * scroll listener's loadMore asks for the next page; both go through fetchCities, whose callback
 * replaces or appends to the list the adapter shares. pageIndex, isLoading and isNoMore hold the
 * paging state: loadMore raises pageIndex before the request, a failure lowers it again, and each
 * reply sets isNoMore.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.SameCityAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.City
import com.zenvara.tennis.coach.bean.SameCity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener

import java.io.IOException

import okhttp3.Call

class SameCityActivity : BaseNewActivtiy() {

    /**
     * Set only in initData; while it stays null, getData sends no request.
     */
    private var cityId: String? = null
    var isLoading = false
    var isNoMore: Boolean = false
    /**
     * The page number sent as "query.begin", starting at 1; a value of 1 makes the reply replace
     * the list instead of appending to it.
     */
    var pageIndex = 1
    /**
     * The same list instance is held by the adapter, so every change to it below is followed by a
     * notify call.
     */
    private val cities = ArrayList<City>()
    /**
     * The click callback's argument is passed on unchanged as the "activity.id" extra of the
     * detail screen.
     */
    private val sameAdapter: SameCityAdapter by lazy {
        SameCityAdapter(this, cities) {
            val intent = Intent(this, SameCityDetailActivity::class.java)
            intent.putExtra("activity.id", it)
            startActivity(intent)
        }
    }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llSameCity))
        setBack()
        findViewById<TextView>(R.id.tvTitle).text = "同城活动"
        val manager = LinearLayoutManager(this)
        val rlSameCity = findViewById<RecyclerView>(R.id.rlSameCity)
        rlSameCity.layoutManager = manager
        rlSameCity.adapter = sameAdapter
        rlSameCity.hasFixedSize()
        rlSameCity.addOnScrollListener(object : InfiniteScrollListener(manager) {
            override fun loadMore() {
                // Skipped while a pull-to-refresh is running, so a page-1 reload and a next-page
                // request are not both changing pageIndex.
                if (!findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing) {
                    pageIndex++
                    isLoading = true
                    fetchCities()
                }
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun isNoMore(): Boolean {
                return isNoMore
            }
        })
        val refreshLayout = findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light)
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
        refreshLayout.setOnRefreshListener {
            // Reset before fetching, so the reply takes the page-1 branch and replaces the list;
            // no loading dialog is shown because the refresh spinner already is.
            pageIndex = 1
            fetchCities(false)
        }
    }

    override fun initData() {
        // Same key as CITY_ID.
        cityId = intent.getStringExtra("city.id")
    }

    override fun getData() {
        if (cityId != null) {
            fetchCities()
        }
    }

    // status: whether to show the loading dialog while the request runs
    private fun fetchCities(status: Boolean = true) {
        if (status) {
            showLoading()
        }
        val params: MutableMap<String, String?> = HashMap()
        params["query.begin"] = pageIndex.toString()
        params["query.cityId"] = cityId
        OkHttpUtils.doPost("activity!search", params, object : GsonObjectCallback<SameCity>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                // Only a loadMore request sets isLoading, so only that request's pageIndex
                // increment is undone; e.g. a failed request for page 3 puts pageIndex back to 2,
                // and the next loadMore asks for page 3 again.
                if (isLoading) {
                    pageIndex--
                    isLoading = false
                }
                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(same: SameCity?) {
                dismissLoading()
                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false

                if (same != null) {
                    // Compares with the page just loaded: with totalPage 3, pages 1 and 2 leave it
                    // false and page 3 sets it true; a refresh back to page 1 clears it again.
                    isNoMore = pageIndex == same.totalPage
                    // With no results the list area is hidden and the empty view is shown in its
                    // place.
                    if (same.total == 0) {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    } else {
                        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        val activitySearchVos = same.activitySearchVos
                        if (activitySearchVos != null) {
                            if (pageIndex == 1) {
                                cities.clear()
                                findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                                cities.addAll(activitySearchVos)
                                sameAdapter.notifyDataSetChanged()
                                findViewById<RecyclerView>(R.id.rlSameCity).scrollToPosition(0)
                            } else {
                                // Taken before addAll, so it is the index where the new rows
                                // start; e.g. 10 rows plus 10 new ones notifies an insert of 10 at
                                // position 10.
                                val size = cities.size
                                // isLoading is set true only by loadMore, so it is cleared here
                                // for later pages and in onFailed.
                                isLoading = false
                                cities.addAll(activitySearchVos)
                                sameAdapter.notifyItemRangeInserted(size, activitySearchVos.size)
                                findViewById<RecyclerView>(R.id.rlSameCity).stopScroll()
                            }

                        }
                    }
                }
            }
        })
    }

    override fun initLayout(): Int = R.layout.activity_city_same
    override fun setData() {
    }

    companion object {
        /**
         * Intent extra key that initData reads the city id from.
         */
        const val CITY_ID = "city.id"
    }
}
