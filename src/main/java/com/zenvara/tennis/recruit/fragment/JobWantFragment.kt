/*
 * Shows the job positions that match the user's job purposes, with one indicator tab per purpose.
 * Loading starts by requesting the purpose list. Its observer builds the tab titles, selects the
 * first tab, stores that purpose's id in mCurrentId and requests page 1 of its positions. Tab
 * changes, pull-to-refresh and load-more all call jobPositionSearchByJobPurpose with the shared
 * mCurrentId and mPage. The position observer uses mPage to decide whether to replace or append
 * rows. Tapping a row opens the preview, and tapping a child view saves a job chat whose result
 * opens the chat screen.
 */
package com.zenvara.tennis.recruit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.recruit.activitys.JobIntentManageActivity
import com.zenvara.tennis.recruit.activitys.JobPreviewActivity
import com.zenvara.tennis.recruit.activitys.RecruitMsgActivity
import com.zenvara.tennis.recruit.adapter.JobWantViewAdapter
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseFragment

class JobWantFragment : BaseFragment<RecruitViewModel>() {

    private var param1: String? = null
    /**
     * Id of the selected purpose, sent as jobPurposeId; it is reset to empty when the purpose list
     * comes back empty.
     */
    private var mCurrentId = ""
    /**
     * One-based page sent as query.begin; the position observer replaces the list when it is 1 and
     * appends otherwise.
     */
    private var mPage = 1
    /**
     * Tab titles, built in the same order as jobPurposeList data, so a tab position is also an
     * index into that list.
     */
    private val mDataList = kotlin.collections.ArrayList<String>()

    private val mListAdapter: JobWantViewAdapter by lazy {
        JobWantViewAdapter(kotlin.collections.ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pads the top bar by the status bar height so its content sits below the status bar.
        requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            var linearLayoutManager = LinearLayoutManager(this.context)
            layoutManager = linearLayoutManager
            adapter = mListAdapter
        }
    }

    /**
     * Re-fetching purposes is enough, because the purpose observer resets to the first tab and
     * page 1 and then searches positions.
     */
    override fun onRefresh() {
        super.onRefresh()
        jobPurposeSearch()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        jobPurposeSearch()
        // The indicator starts with the current titles; the purpose observer later replaces them
        // through updateUI.
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).initAllOrangeMagicIndicator(mDataList, false)
        //求职意向变更时刷新
        addRefreshAction("REFRESH_ACTION_INTENT_CHANGE")
    }

    override fun initListener() {
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // Indexes the loaded purpose list by tab position, which depends on mDataList
                // having been built from it in the same order; it throws if that list has not been
                // loaded.
                mCurrentId = viewModel.jobPurposeList.value!!.data!![position].id
                mPage = 1
                jobPositionSearchByJobPurpose()
            }

        })

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (this.activity as AppCompatActivity).finish()
        }

        requireView().findViewById<TextView>(R.id.tv_setIntent).setOnClickListener {
            startActivity(Intent(this.context, JobIntentManageActivity::class.java))
        }

        mListAdapter.setOnItemClickListener { adapter, view, i ->
            // 行点击会跳转到预览界面
            var intent = Intent(this.context, JobPreviewActivity::class.java)
            // The row's position id goes to the preview under "JobID", with viewType 2.
            intent.putExtra("JobID", mListAdapter.getItem(i).id)
            intent.putExtra("viewType", 2)

            startActivity(intent)
        }

        mListAdapter.setOnItemChildClickListener { adapter, view, i ->
            // 子控件点击，发起职位沟通
            jobChatSave(mListAdapter.getItem(i).id)
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The load-more spinner is closed on a 400 ms delay before the request is made, so its
            // timing does not depend on the response.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            // The page is incremented before searching; for example, after page 1, query.begin
            // becomes 2 and the observer appends those rows.
            mPage++
            jobPositionSearchByJobPurpose()
        }

        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobPositionSearchByJobPurpose()
        }
    }

    override fun netCallBack() {

        // Rebuilds the tabs each time the purpose list arrives, including after an intent-change
        // refresh.
        viewModel.jobPurposeList.observe(this, Observer { result ->
            if (result.data!!.isEmpty()) {
                // With no purposes, the empty layout is shown and the tabs, mCurrentId and list are
                // cleared; no position search runs.
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
                mDataList.clear()
                requireView().findViewById<CustomIndicator>(R.id.magic_indicator).updateUI(mDataList)
                mCurrentId = ""
                mListAdapter.setList(kotlin.collections.ArrayList())
            }else {
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                mDataList.clear()
                for (row in result.data!!) {
                    // For example, shortName "SH" with title "Coach" gives the tab title
                    // "[SH]Coach".
                    mDataList.add("[${row.citySimpleVo.shortName}]${row.tagSearchVo.title}")
                }
                requireView().findViewById<CustomIndicator>(R.id.magic_indicator).updateUI(mDataList)
                // Selecting the first tab and resetting mPage keeps mCurrentId and the selected
                // tab in step before the first page is requested.
                requireView().findViewById<CustomIndicator>(R.id.magic_indicator).changeItem(0)
                mCurrentId = result.data!![0].id
                mPage = 1
                jobPositionSearchByJobPurpose()
            }
        })

        viewModel.jobPositionSearchByJobPurpose.observe(this, Observer { result ->

            if (mPage == 1) {
                // Page 1 replaces all rows; the empty view is set only when this first page has no
                // rows.
                mListAdapter.setList(result.data!!.rows)
                if (mListAdapter.data.isEmpty()) {
                    mListAdapter.setEmptyView(emptyView())
                }
            }else {
                mListAdapter.addData(result.data!!.rows)
            }
            // Load-more stays enabled while the loaded count differs from total; for example, 20
            // of 45 keeps it on, while 45 of 45 turns it off.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(mListAdapter.data.size != result.data!!.total)
        })

        viewModel.jobChatSave.observe(this, Observer {
            var chat = it.data!!
            // When the provider job id equals the wanted job id, no chat screen is opened.
            if (chat.providerJobSimpleVo.id == chat.wantedJobSimpleVo.id) return@Observer

            var chatIntent = Intent(this.context, RecruitMsgActivity::class.java)
            chatIntent.putExtra("jobChatID", it.data!!.id)
            // The chat is opened with Viewer 1, matching the viewer "1" sent when the chat was
            // saved.
            chatIntent.putExtra("Viewer", 1)
            startActivity(chatIntent)
        })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_job_want
    }

    /**
     * Saves a chat between the tapped position and the current user as the wanted side; the result
     * arrives in the jobChatSave observer.
     */
    private fun jobChatSave(jobPositionID: String) {
        val params = HashMap<String, String>()
        var token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["viewer"] = "1"
        params["jobChat.jobPosition.id"] = jobPositionID
        var userid = UserUtils.getUserId(context)
        params["jobChat.wanted.id"] = userid
        viewModel.jobChatSave(params)
    }

    private fun jobPurposeSearch() {
        val params = HashMap<String, String>()
        var token = UserUtils.getToken(context)
        params["accessToken"] = token
        viewModel.jobPurposeList(params)
    }

    /**
     * Requests one page of positions for the selected purpose, using the current values of
     * mCurrentId and mPage.
     */
    private fun jobPositionSearchByJobPurpose() {
        val params = HashMap<String, String>()
        var token = UserUtils.getToken(context)
        params["accessToken"] = token
        params["jobPurposeId"] = mCurrentId
        params["query.begin"] = mPage.toString()
        viewModel.jobPositionSearchByJobPurpose(params)
    }

    private fun emptyView(): View {
        // The view is inflated with no parent because the adapter attaches it as its empty view.
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false)
        view.findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_job)
        view.findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无职位"
        return view
    }

    companion object {

        /**
         * Stores param1 under "ARG_PARAM1", which onCreate reads back into param1.
         */
        @JvmStatic
        fun newInstance(param1: String) =
                JobWantFragment().apply {
                    arguments = Bundle().apply {
                        putString("ARG_PARAM1", param1)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("ARG_PARAM1")
        }
    }
}
