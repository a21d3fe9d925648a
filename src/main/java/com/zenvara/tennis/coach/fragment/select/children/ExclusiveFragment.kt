/*
 * Shows a two-column grid of products from the city-tennis-product!search endpoint, with
 * pull-to-refresh and loading of later pages on scroll. The scroll listener, the refresh listener,
 * the visibility hook and the network callbacks share pageIndex, isLoading and isNoMore. Each
 * trigger sets pageIndex before calling obtainExclusives. The reply then either replaces the list
 * for page 1 or appends to it, and it toggles an empty-state layout when the server reports no
 * products. Tapping a product opens a detail screen with that product's id.
 */
package com.zenvara.tennis.coach.fragment.select.children

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ExclusiveAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.ExclusiveList
import com.zenvara.tennis.coach.bean.MemberExclusive
import com.zenvara.tennis.coach.fragment.select.details.ExclusiveDetailActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import okhttp3.Call
import java.io.IOException

class ExclusiveFragment : BaseNewFragment() {
    /**
     * Each time this tab becomes visible the products are fetched again from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageIndex = 1
            obtainExclusives()
        }
    }


    private var exclusiveAdapter: ExclusiveAdapter? = null

    /**
     * True only while a scroll-triggered next page is being fetched; it blocks further load-more
     * calls and tells onFailed to roll the page back.
     */
    var isLoading = false
    var isNoMore = false
    var pageIndex = 1
    /**
     * The adapter holds this same list, so it is only mutated in place and each change is followed
     * by a notify call.
     */
    private val exclusiveList = ArrayList<ExclusiveList>()

    override fun initLayout(): Int {
       return R.layout.fragment_exclusive
    }

    override fun initData() {
        ESViewUtil.scaleContentView(requireView().findViewById(R.id.llExclusive))
        val gridLayoutManager = GridLayoutManager(context, 2)
        context?.let {
            exclusiveAdapter = ExclusiveAdapter(it, exclusiveList) {
                context?.let { it1 ->
                    val intent = Intent(it1, ExclusiveDetailActivity::class.java).apply {
                        // The id passed by the adapter's click callback is the extra the detail
                        // screen receives under this key.
                        putExtra("Exclusive.Detail.id", it)
                    }
                    it1.startActivity(intent)
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.rlExclusive).apply {
            adapter = exclusiveAdapter
            layoutManager = gridLayoutManager
        }.addOnScrollListener(object : InfiniteScrollListener(gridLayoutManager) {
            override fun loadMore() {
                // While a pull-to-refresh is running, pageIndex is being reset to 1, so advancing
                // it here is skipped.
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.refreshExclusive).isRefreshing) {
                    ++pageIndex
                    this@ExclusiveFragment.isLoading = true
                    obtainExclusives()
                }
            }

            override fun isLoading(): Boolean {
                return this@ExclusiveFragment.isLoading
            }

            override fun isNoMore(): Boolean {
                return this@ExclusiveFragment.isNoMore
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshExclusive).apply {
            setColorSchemeResources(android.R.color.holo_blue_light)
            setProgressBackgroundColorSchemeResource(android.R.color.white)
            setOnRefreshListener {
                pageIndex = 1
                // Passing true skips the loading dialog, because the swipe spinner already shows
                // progress.
                obtainExclusives(true)
            }
        }
    }

    override fun setData() {

    }

    override fun getData() {
        obtainExclusives()
    }

    /**
     * Sends the current pageIndex as query.begin and applies the reply on the UI thread, where the
     * view may already be destroyed.
     */
    private fun obtainExclusives(isRefresh: Boolean = false) {
        if (!isRefresh) {
            showLoading()
        }
        with(HashMap<String, String>()) {
            this["query.begin"] = pageIndex.toString()
            OkHttpUtils.doPost("city-tennis-product!search", this, object : GsonObjectCallback<MemberExclusive>() {
                override fun onUi(exclusive: MemberExclusive?) {
                    dismissLoading()
                    if (this@ExclusiveFragment.view == null) {
                        isLoading = false
                        return
                    }
                    exclusive?.let {
                        // With totalPage 4, for example, this becomes true only when page 4
                        // arrives, after which scrolling stops requesting pages.
                        isNoMore = pageIndex == exclusive.totalPage
                        // A zero total hides the refreshable grid and shows the empty layout; any
                        // other total restores the grid.
                        if (exclusive.total == 0) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshExclusive).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshExclusive).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                            // Page 1 replaces all rows and scrolls to the top, while later pages
                            // append below the existing rows.
                            if (pageIndex == 1) {
                                exclusiveList.clear()
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshExclusive).isRefreshing = false
                                exclusiveList.addAll(exclusive.cityTennisProductSearchVos)
                                exclusiveAdapter?.notifyDataSetChanged()
                                requireView().findViewById<RecyclerView>(R.id.rlExclusive).scrollToPosition(0)
                            } else {
                                val startIndex = exclusiveList.size
                                isLoading = false
                                exclusiveList.addAll(exclusive.cityTennisProductSearchVos)
                                // Only the appended range is announced: holding 20 products and
                                // receiving 20 more gives startIndex 20 and a count of 20.
                                exclusiveAdapter?.notifyItemRangeInserted(startIndex, exclusiveList.size - startIndex)
                                requireView().findViewById<RecyclerView>(R.id.rlExclusive).stopScroll()
                            }
                        }
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    view?.findViewById<SwipeRefreshLayout>(R.id.refreshExclusive)?.isRefreshing = false
                    // A failed next-page load decrements pageIndex, so that a failed page 3 is
                    // requested again by the next scroll; a failed refresh leaves it as it is.
                    if (isLoading) {
                        pageIndex--
                        isLoading = false
                    }
                    ESToastUtil.showToast(mContext,"网络不给力")
                }

            })
        }
    }

    override fun initParmas(bundle: Bundle?) {
    }

}
