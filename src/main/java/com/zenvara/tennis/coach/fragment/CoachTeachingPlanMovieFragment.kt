/*
 * Shows a paged list of teaching videos from `pony-teach-video!search` in a
 * `TwinklingRefreshLayout`. Pull-to-refresh resets `page` to 1, and load-more increments it.
 * `getMoview` sends `page` as `query.begin`. When a response arrives, `onUi` reads `page` at that
 * moment to decide between replacing and appending, and whether to stop load-more. The refresh
 * layout and `llEmpty` swap places depending on whether the accumulated list is empty.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachTeachingPlanMovieAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CoachTeachingPlanMovieBean
import com.zenvara.tennis.coach.bean.PonyTeachVideoSearchVo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import kotlinx.android.synthetic.main.fragment_coach_teachingplan_movie.*

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

/**
 * 教学视频
 */

class CoachTeachingPlanMovieFragment:BaseNewFragment(){
    override fun initLayout(): Int {
        return R.layout.fragment_coach_teachingplan_movie
    }

    override fun initParmas(bundle: Bundle?) {
    }
    lateinit var adapter: CoachTeachingPlanMovieAdapter
    /**
     * Shared by reference with the adapter, so pages are appended here and the adapter is
     * notified.
     */
    var list = ArrayList<PonyTeachVideoSearchVo>()
    override fun initData() {
        twinklingRefreshLayout.setVisibility(View.VISIBLE)
        val headerView = TfLoadingView(mContext)
        headerView.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(headerView)
        val loadingView = LoadingView(mContext)
        twinklingRefreshLayout.setBottomView(loadingView)
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // The request is sent after a 500 ms delay. The spinner is closed right after
                // sending, not when the response arrives.
                Handler().postDelayed({
                    // Setting `page` to 1 makes `onUi` clear the old rows before adding the new
                    // ones.
                    page = 1
                    getMoview()
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // The page is advanced before the request, and onFailed rolls it back, so
                    // the next load more requests the same page again.
                    page++
                    getMoview()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })
        rvList.layoutManager= LinearLayoutManager(mContext)
        adapter= CoachTeachingPlanMovieAdapter(mContext!!,list)
        rvList.adapter=adapter
    }

    override fun setData() {

    }

    override fun getData() {
        getMoview()
    }

    /**
     * Page numbers are 1-based; page 1 is the first request from `getData` and every refresh.
     */
    var page = 1
    fun getMoview() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", UserUtils.getToken(mContext))
        map.put("query.begin", page.toString())
        OkHttpUtils.doPost("pony-teach-video!search", map, object : GsonObjectCallback<CoachTeachingPlanMovieBean>() {
            override fun onUi(t: CoachTeachingPlanMovieBean?) {
                dismissLoading()
                if (t!=null) {
                    // A first-page response clears the list and turns load-more back on, in case
                    // reaching the last page had disabled it.
                    if (page == 1) {
                        list.clear()
                        twinklingRefreshLayout.setEnableLoadmore(true)
                    }
                    list.addAll(t.ponyTeachVideoSearchVos)
                    adapter.notifyDataSetChanged()
                    // With `totalPage` 3, loading page 3 disables load-more. A later refresh loads
                    // page 1, which enables it again.
                    if (page == t.totalPage) {
                        twinklingRefreshLayout.setEnableLoadmore(false)
                    }
                    // Visibility changes only when the current state differs. Empty results show
                    // `llEmpty` in place of the refresh layout.
                    if (!list.isEmpty()) {
                        if (twinklingRefreshLayout.getVisibility() == View.GONE) {
                            twinklingRefreshLayout.setVisibility(View.VISIBLE)
                            llEmpty.setVisibility(View.GONE)
                        }
                    } else {
                        if (twinklingRefreshLayout.getVisibility() == View.VISIBLE) {
                            twinklingRefreshLayout.setVisibility(View.GONE)
                            llEmpty.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            // A failure keeps the rows already shown and gives no message.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }

        })
    }
}
