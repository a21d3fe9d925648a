/*
 * Shows a paged list of teaching videos in a RecyclerView, fetched by posting a page number to a
 * search endpoint. Three paths call obtainVideos: becoming visible and pull-to-refresh reset
 * pageIndex to 1, and the infinite-scroll listener advances it. pageIndex, isLoading and isNoMore
 * are shared between that listener and the response callback. Page 1 replaces the list and scrolls
 * to the top, while later pages are appended with a range insert. A failed load-more steps
 * pageIndex back so the same page is requested again.
 */
package com.zenvara.tennis.coach.fragment.select.children

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SearchVideoActivity
import com.zenvara.tennis.coach.adapter.TeachVideoAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.TeachVideo
import com.zenvara.tennis.coach.bean.VideoInfo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener

import java.io.IOException

import okhttp3.Call

/**
 * @desc 教学视频
 */
class TeachFragment : BaseNewFragment() {
    /**
     * Set true only by loadMore. It is cleared by the appending branch, by a response that arrives
     * after the view is gone, or by a failure.
     */
    internal var isLoading: Boolean = false
    /**
     * desc:判断是否到底
     */
    var isNoMore: Boolean = false
        private set
    private var teachAdapter: TeachVideoAdapter? = null
    /**
     * Fetches with the loading dialog, using whatever pageIndex currently holds.
     */
    override fun getData() {
        obtainVideos()
    }

    private lateinit var verticalLayoutManager: LinearLayoutManager
    /**
     * One-based page number, sent as query.begin.
     */
    internal var pageIndex = 1
    /**
     * The adapter is given this list, so it is changed in place and then the adapter is notified.
     */
    private val videos = ArrayList<VideoInfo>()

    override fun setData() {}

    override fun initData() {
        // Needs the fragment's view to exist already, because each lookup below uses view!!.
        ESViewUtil.scaleContentView(view!!.findViewById(R.id.llTeachVideo))
        context?.let {
            // If context is null the adapter stays null, and later notify calls are skipped
            // through ?.
            teachAdapter = TeachVideoAdapter(it, videos)
        }
        verticalLayoutManager = LinearLayoutManager(context)
        val recycler_view_data = view!!.findViewById<RecyclerView>(R.id.rlTeachVideo)
        recycler_view_data.let {
            it.layoutManager = verticalLayoutManager
            it.adapter = teachAdapter
        }
        // The listener reads the fragment's isLoading and isNoMore flags through the overrides
        // below, and calls loadMore to request the next page.
        recycler_view_data.addOnScrollListener(object : InfiniteScrollListener(verticalLayoutManager) {
            override fun loadMore() {
                // The page number is advanced before the request. isLoading blocks further
                // loadMore calls until the appending branch or a failure below clears it.
                pageIndex++
                this@TeachFragment.isLoading = true

                // Passing false skips the loading dialog.
                obtainVideos(false)
            }

            override fun isLoading(): Boolean {
                return this@TeachFragment.isLoading
            }

            override fun isNoMore(): Boolean {
                return this@TeachFragment.isNoMore
            }
        })
        val swipe_refresh = view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        swipe_refresh.let {
            it.setColorSchemeResources(android.R.color.holo_blue_light)
            it.setProgressBackgroundColorSchemeResource(android.R.color.white)
            it.setOnRefreshListener {
                // Refresh goes back to page 1 without the dialog. The spinner is stopped in the
                // page-1 branch or in onFailed.
                pageIndex = 1
                obtainVideos(false)
            }
        }
        view!!.findViewById<LinearLayout>(R.id.llVideoSearch).setOnClickListener {
            startActivity(Intent(context, SearchVideoActivity::class.java))
        }
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_teach
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible it reloads from page 1, with the
        // loading dialog.
        if (isVisibleToUser) {
            pageIndex = 1
            obtainVideos()
        }
    }

    /**
     * desc:获取视频数据
     */
    fun obtainVideos(status: Boolean = true) {
        if (status) showLoading()
        val paramsMap = HashMap<String, String>().apply {
            put("query.begin", pageIndex.toString())
        }
        OkHttpUtils.doPost("city-tennis-study!search", paramsMap, object : GsonObjectCallback<TeachVideo>() {
            override fun onUi(videoInfo: TeachVideo?) {
                dismissLoading()
                // The fragment's view is gone, so the result is dropped. isLoading is still
                // cleared so paging is not left blocked.
                if (view == null) {
                    isLoading = false
                    return
                }
                videoInfo?.let {
                    // Equality test: with totalPage 3, the flag becomes true only when the
                    // response for page 3 arrives.
                    this@TeachFragment.isNoMore = videoInfo.totalPage == pageIndex
                    if (it.total == 0) {
                        // 显示空页面
                        view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.GONE
                    } else {
                        // 显示有内容页面
                        view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).visibility = View.VISIBLE
                        if (pageIndex == 1) {
                            videos.clear()
                            view!!.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
                            videos.addAll(it.cityTennisStudySearchVos)
                            teachAdapter?.notifyDataSetChanged()
                            view!!.findViewById<RecyclerView>(R.id.rlTeachVideo).scrollToPosition(0)
                        } else {
                            // Example: 20 items already shown and 10 arrive, so 10 rows are
                            // inserted starting at position 20.
                            val oldPosition = videos.size
                            isLoading = false
                            videos.addAll(it.cityTennisStudySearchVos)
                            teachAdapter?.notifyItemRangeInserted(oldPosition, videos.size - oldPosition)
                            view!!.findViewById<RecyclerView>(R.id.rlTeachVideo).stopScroll()
                        }
                    }
                }

            }


            override fun onFailed(call: Call, e: IOException) {
                view?.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)?.isRefreshing = false
                dismissLoading()
                // Only loadMore sets isLoading, so only load-more failures undo the increment. For
                // example, a loadMore that raised the page from 2 to 3 returns it to 2.
                if (isLoading) {
                    pageIndex--
                    isLoading = false
                }
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }
}
