/*
 * Lists the user's job intentions page by page and opens JobIntentEditActivity, either from the
 * title bar's right text or to edit a tapped entry identified by its JobIntentID. onResume and
 * refresh set mPage to 1 and load-more increments it. jobPurposeSearch then posts the token and
 * the page to RecruitViewModel. The jobPurposeSearch observer replaces the list on page 1 and
 * appends otherwise. It shows an empty view when the first page has no rows.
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
import com.zenvara.tennis.recruit.adapter.JobIntentManageAdapter
import com.zenvara.tennis.recruit.bean.JobPurposeSearchBean
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 求职意向管理
 * */
class JobIntentManageActivity : BaseActivity<RecruitViewModel>() {
    private var mPage = 1
    private val mAdapter: JobIntentManageAdapter by lazy { JobIntentManageAdapter(arrayListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_job_intent_manage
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
        // Because the list is requested again from page 1 on each resume, it is reloaded after the
        // editor screen closes.
        mPage = 1
        jobPurposeSearch()
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // Opens the editor with no JobIntentID extra, unlike the item click below.
            startActivity(Intent(this,JobIntentEditActivity::class.java))
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(this, JobIntentEditActivity::class.java)
            intent.putExtra("JobIntentID", mAdapter.getItem(position).id)
            startActivity(intent)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobPurposeSearch()
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobPurposeSearch()
        }
    }

    override fun netCallBack() {
        //查询所有求职意向
        viewModel.jobPurposeSearch.observe(this, {
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                // The empty view is only set when a first page comes back with no rows.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                }
            } else {
                mAdapter.addData(it.data.rows!!)
            }
            // Load-more is turned off once the loaded count reaches total. For example, 10 rows of
            // a total of 10 gives 10 < 10, which is false.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(
                mAdapter.data.size < it.data.total
            )
        })
    }

    private fun jobPurposeSearch() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        // No page size is sent with the request, only the page number.
        map["query.begin"] = "$mPage"
        viewModel.jobPurposeSearch(map)
    }

    private fun emptyView(): View {
        return LayoutInflater.from(this).inflate(R.layout.empty_view, null, false).apply {
            findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_job)
            findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无求职意向"
        }
    }

}
