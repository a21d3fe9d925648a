/*
 * Lists team results for one competition turn and group. The title comes from the competitionName
 * extra, and the view model is asked for the turn's team list, which the observer then pushes into
 * the adapter.
 */
package com.zenvara.tennis.match.activity

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.match.adapters.RaceSchDetailResultAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

class MatchTFResultActivity : BaseActivity<MatchViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_match_tfresult
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The adapter is lazy, so reading mAdapter here creates it with an empty list before any
        // data arrives.
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(RecycleViewDivider(context, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#EEEEEE")))
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_raceName).text = intent.getStringExtra("competitionName")!!
        competitionTurnSearch()
    }

    private val mAdapter: RaceSchDetailResultAdapter by lazy {
        RaceSchDetailResultAdapter(arrayListOf())
    }

    override fun netCallBack() {
        // Each emission replaces the adapter's whole list with it.data rather than appending to
        // it.
        getViewModel().competitionTurnTeamList.observe(this, Observer { it ->
            mAdapter.setList(it.data)
        })
    }

    private fun competitionTurnSearch() {
        var param: HashMap<String, String> = HashMap()
        param["accessToken"] = UserUtils.getToken(this@MatchTFResultActivity)
        // Both id extras are required; if either is missing, the !! throws before the request is
        // sent.
        param["query.competitionTurnId"] = intent.getStringExtra("competitionTurnId")!!
        param["query.competitionGroupId"] = intent.getStringExtra("competitionGroupId")!!
        // Results are sorted by num in ascending order, since desc is false.
        param["query.order"] = "num"
        param["query.desc"] = "false"
        getViewModel().competitionTurnTeamList(param)
    }
}
