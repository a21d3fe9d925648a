/*
 * Lists the matches of one venue, a page at a time, with pull-to-refresh and load-more. Every
 * fetch goes through getMatchList with mPager as the page. The single search observer either
 * replaces or extends the list, depending on whether mPager is 1. It also switches load-more off
 * and adds an end footer once every row is loaded. Tapping a row opens that match's detail screen.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.match.adapters.MatchHomeAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity

class VenuesMatchListActivity : BaseActivity<MatchViewModel>() {
    /**
     * Page sent as query.begin; 1 means the first page, and the observer replaces the list rather
     * than appending.
     */
    private var mPager = 1
    private val mAdapter: MatchHomeAdapter by lazy { MatchHomeAdapter(arrayListOf()) }

    override fun layoutId(): Int = R.layout.activity_venues_match_list

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

    }

    override fun initData() {
        getMatchList()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            // The page is advanced before fetching, so the observer sees mPager above 1 and
            // appends.
            mPager++
            getMatchList()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            // Resetting to page 1 makes the next result replace the list.
            mPager = 1
            getMatchList()
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val mIntent = Intent(this,NewMatchDetailActivity::class.java)
            mIntent.putExtra("MatchId",mAdapter.getItem(position).id)
            startActivity(mIntent)
        }
    }

    override fun netCallBack() {
        viewModel.competitionSearch.observe(this, Observer {
            if (mPager == 1) {
                mAdapter.setList(it.data.rows)
            } else {
                mAdapter.addData(it.data.rows)
            }
            // Compares the rows held so far with the server's total count to tell whether more
            // pages remain.
            if (mAdapter.data.size == it.data.total) {
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                // The footer is added only once, and not when there are no matches.
                if (!mAdapter.hasFooterLayout() && mAdapter.data.isNotEmpty()) {
                    mAdapter.addFooterView(endView())
                }
            } else {
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                // Clears the end footer if a refresh brings back a list that is again incomplete.
                mAdapter.removeAllFooterView()
            }
        })
    }
    private fun getMatchList() {
        viewModel.competitionSearch(
            hashMapOf(
                "query.type" to "3",
                "query.status" to "1",
                "query.venuesId" to getIntent().getStringExtra("venueId")!!,
                "query.begin" to    mPager.toString()
            )
        )
    }
    private fun endView(): View {
        return LayoutInflater.from(this).inflate(R.layout.end_view, null, false)
    }
}
