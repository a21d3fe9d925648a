/*
 * Lists the user's saved job positions page by page and lets them open a job preview or start a
 * chat about a job. onResume and pull-to-refresh reset mPage to 1 and load-more increments it.
 * Each of these paths calls jobCollectionSearch, which sends the token, type and page to
 * RecruitViewModel. Results come back through the jobCollectionSearch LiveData observed in
 * netCallBack, where mPage decides whether the rows replace the list or are appended to it.
 * Tapping an item's child view posts jobChatSave, and its response opens RecruitMsgActivity.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.adapter.JobCollectionAdapter
import com.zenvara.tennis.recruit.bean.JobChartAddBean
import com.zenvara.tennis.recruit.bean.JobCollectionBean
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 职位收藏
 * */
class JobCollectionActivity : BaseActivity<RecruitViewModel>() {
    /**
     * Page number sent as query.begin. It starts at 1, and the observer treats page 1 as a full
     * reload, so the two must stay in step.
     */
    private var mPage = 1
    private val mAdapter: JobCollectionAdapter by lazy { JobCollectionAdapter(arrayListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_job_collection
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting to the first page on every resume makes the observer replace the whole list
        // instead of appending to it.
        mPage = 1
        jobCollectionSearch()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The spinner is closed after 400 ms whether or not the request has finished.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobCollectionSearch()
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobCollectionSearch()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, JobPreviewActivity::class.java)
            intent.putExtra("JobID", mAdapter.getItem(position).jobPositionSearchVo!!.id)
            intent.putExtra("viewType", 2)
            startActivity(intent)
        }

        //聊一聊
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            jobChatSave(mAdapter.getItem(position).jobPositionSearchVo!!.id)
        }
    }

    override fun netCallBack() {
        viewModel.jobCollectionSearch.observe(this, {
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                }
            } else {
                mAdapter.addData(it.data.rows!!)
            }
            // Load-more stays enabled until the adapter holds as many rows as total reports. For
            // example, 20 loaded of a total of 35 keeps it on, while 35 of 35 turns it off.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(
                mAdapter.data.size != it.data.total
            )
        })

        //开始聊天
        viewModel.jobChatSave.observe(this, {
            val data = it.data
            // No chat screen opens when the provider and wanted sides of the returned chat have
            // the same id.
            if (data.providerJobSimpleVo!!.id == data.wantedJobSimpleVo!!.id) {
                return@observe
            }
            val intent = Intent(this, RecruitMsgActivity::class.java)
            intent.putExtra("jobChatID", data.id)
            intent.putExtra("Viewer", 1)
            startActivity(intent)
        })
    }

    private fun jobCollectionSearch() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["query.type"] = "2"
        map["query.begin"] = "$mPage"
        viewModel.jobCollectionSearch(map)
    }

    private fun jobChatSave(jobPosition: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        // viewer 1 here matches the Viewer extra of 1 passed to RecruitMsgActivity when the chat
        // opens.
        map["viewer"] = "1"
        map["jobChat.jobPosition.id"] = jobPosition
        map["jobChat.wanted.id"] = UserUtils.getUserId(this)
        viewModel.jobChatSave(map)
    }

    private fun emptyView(): View {
        return LayoutInflater.from(this).inflate(R.layout.empty_view, null, false).apply {
            findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_job)
            findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无收藏职位"
        }
    }
}
