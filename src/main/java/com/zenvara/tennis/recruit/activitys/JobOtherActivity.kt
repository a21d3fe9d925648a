/*
 * Shows one venue, received as a JSON extra, above a paged list of that venue's job positions.
 * Refresh resets the page to 1 and load-more advances it; each fetch's result replaces or extends
 * the list depending on that page. Tapping a row opens the job preview, while tapping a child view
 * in a row saves a job chat for that position and the current user. The saved chat then opens the
 * message screen.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.adapter.JobWantViewAdapter
import com.zenvara.tennis.recruit.bean.VenuesSimpleVo
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity
import java.util.HashMap

class JobOtherActivity : BaseActivity<RecruitViewModel>() {
    /**
     * One-based page number sent as query.begin; the observer in netCallBack reads it to choose
     * between replacing and appending rows.
     */
    private var mPage = 1
    private val mAdapter: JobWantViewAdapter by lazy {
        JobWantViewAdapter(mutableListOf())
    }
    private val mVenuesData: String? by lazy {
        intent.getStringExtra("venuesData")
    }
    /**
     * Parsed on first access, which happens in initData, so the venuesData extra must hold valid
     * VenuesSimpleVo JSON before then.
     */
    private val mVenuesDataBean: VenuesSimpleVo by lazy{
        GsonUtils.fromJson(mVenuesData, VenuesSimpleVo::class.java)
    }

    override fun layoutId() = R.layout.activity_job_other

    override fun initView(savedInstanceState: Bundle?) {
        with(findViewById<RecyclerView>(R.id.rv_list)) {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun initData() {
        jobPositionSearch()
        findViewById<TextView>(R.id.tv_venuesName).text = mVenuesDataBean.name
        findViewById<TextView>(R.id.tv_venuesLocation).text = mVenuesDataBean.address
        GlideUtils.setImgCricle2(
            mVenuesDataBean.logo,findViewById<ImageView>(R.id.tv_venuesImg),2)
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The indicator closes after 400 ms whether or not the request has finished.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobPositionSearch()
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobPositionSearch()
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, JobPreviewActivity::class.java)
            intent.putExtra("JobID", mAdapter.getItem(position).id)
            intent.putExtra("viewType",2)
            startActivity(intent)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            jobChatSave(mAdapter.getItem(position).id)
        }
    }

    override fun netCallBack() {
        viewModel.jobPositionSearch.observe(this, Observer {
            // Page 1 (first load or refresh) replaces all rows; any later page appends, so the
            // page number must already be updated when the response arrives.
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
            } else {
                mAdapter.addData(it.data.rows)
            }
            // Load-more stays enabled only while the adapter's row count differs from the server
            // total; with a total of 25, holding 20 rows keeps it on and holding 25 turns it off.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(mAdapter.data.size != it.data.total)

        })

        viewModel.jobChatSave.observe(this, Observer {
            // When the returned provider and wanted job ids are equal, the message screen is not
            // opened.
            if (it.data.providerJobSimpleVo.id==it.data.wantedJobSimpleVo.id) return@Observer
            val intent = Intent(this, RecruitMsgActivity::class.java)
            intent.putExtra("jobChatID", it.data.id)
            intent.putExtra("Viewer", 1)
            startActivity(intent)
        })
    }

    //场馆岗位
    private fun jobPositionSearch() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["query.venuesId"] = mVenuesDataBean.id
        map["query.status"] = "1"

        map["query.begin"] = mPage.toString()
        viewModel.jobPositionSearch(map)
    }

    private fun jobChatSave(jobPositionID: String) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["viewer"] = "1"
        map["jobChat.jobPosition.id"] = jobPositionID
        val userId = UserUtils.getUserId(this)
        // The current user is sent as the wanted side of the chat, with the tapped position as the
        // job.
        map["jobChat.wanted.id"] = userId
        viewModel.jobChatSave(map)

    }


}
