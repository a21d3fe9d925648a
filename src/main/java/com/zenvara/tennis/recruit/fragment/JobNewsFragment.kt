/*
 * Shows a paged list of job chat conversations for one viewer role, with two tabs,
 * pull-to-refresh, load-more and a one-minute poll. Every reload path sets the page and timestamp
 * fields and then calls jobChatSearch, which sends the query through the view model. The observer
 * in netCallBack replaces the rows on page 1 or appends them, then updates the host activity's dot
 * and restarts the poll. Opening a chat starts RecruitMsgActivity with request code 100, and
 * onActivityResult patches that row from the returned extras.
 */
package com.zenvara.tennis.recruit.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity
import com.zenvara.tennis.recruit.activitys.RecruitMsgActivity
import com.zenvara.tennis.recruit.adapter.NewsDetailAdapter
import com.zenvara.tennis.recruit.bean.JobNewsBean
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseFragment

class JobNewsFragment : BaseFragment<RecruitViewModel>() {

    /**
     * Viewer role from the arguments. It is sent with every request, compared with each row's
     * lastOwner and parsed as an Int for the message screen, so it must be non-null and numeric.
     */
    private var mViewer: String? = null
    /**
     * Selected tab index; 1 adds the lastState/lastOwner filters in jobChatSearch.
     */
    private var mState: Int = 0
    private val mDataList = arrayListOf("全部", "未读")

    private var isGetData = false
    /**
     * One-based page sent as query.begin; 1 means the observer replaces the list, and any higher
     * value means it appends.
     */
    private var mPage: Int = 1
    /**
     * Query timestamp, renewed on every page-1 reload but kept during load-more, so later pages
     * use the same snapshot.
     */
    private var mNowData = ""
    private val mAdapter: NewsDetailAdapter by lazy { NewsDetailAdapter(ArrayList()) }
    private val mManager: LinearLayoutManager by lazy { LinearLayoutManager(context) }

    /**
     * Bound to the looper of the thread that first uses it, which is the main thread because
     * startGetMsg runs from a LiveData observer.
     */
    private val mHandle: Handler by lazy { Handler(Looper.myLooper()!!) }

    // Periodic poll: reloads the first page only while the list is scrolled to the top
    private val mRunnable = Runnable {
        // The flag is set first so that, when the list is scrolled away from the top, the scroll
        // listener does the reload once row 0 is visible again. No new poll is posted in that
        // case.
        isGetData = true
        if (mManager.findFirstVisibleItemPosition() == 0) {
            isGetData = false
            mPage = 1
            mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
            jobChatSearch()
        }
    }

    /**
     * initView dereferences mViewer with !!, so the fragment must carry a "viewer" argument, as
     * newInstance provides.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mViewer = it.getString("viewer")
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(viewer: String) =
            JobNewsFragment().apply {
                arguments = Bundle().apply {
                    putString("viewer", viewer)
                }
            }
    }

    override fun layoutId(): Int = R.layout.fragment_news

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)

        requireView().findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = mManager
            adapter = mAdapter
            mAdapter.mViewer = mViewer!!
        }
    }

    /**
     * First load: page is still 1, so the response replaces the list.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).initAllOrangeMagicIndicator(mDataList)
        jobChatSearch()
    }

    override fun initListener() {
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                mPage = 1
                mState = position
                mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
                jobChatSearch()
            }
        })

        requireView().findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs a poll that was put off because the list was not at the top.
                if (mManager.findFirstVisibleItemPosition() == 0 && isGetData) {
                    isGetData = false
                    mPage = 1
                    mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
                    jobChatSearch()
                }
            }
        })

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (activity as AppCompatActivity).finish()
        }

        // The spinner closes after 400 ms whatever the response. mNowData is left unchanged, so
        // the next page continues the same snapshot.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobChatSearch()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
            jobChatSearch()
        }

        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.ll_root_view -> {
                    val intent = Intent(context, RecruitMsgActivity::class.java)
                    intent.putExtra("jobChatID", mAdapter.getItem(i).id)
                    intent.putExtra("Viewer", Integer.parseInt(mViewer!!))
                    // The position is sent as a string and comes back in onActivityResult to
                    // locate the row.
                    intent.putExtra("position", i.toString())
                    startActivityForResult(intent, 100)

                    // Marks the row read locally so the dot can be recomputed without a reload.
                    mAdapter.getItem(i).lastState = 2
                    mAdapter.notifyItemChanged(i)

                    refreshPoint()
                }
                R.id.btn_delete -> {
                    val chatId = mAdapter.getItem(i).id
                    // The delete request is sent only when the dialog reports "1" as its first
                    // value.
                    MatchCommitTipDialog(context!!, "温馨提示", "是否删除对话?", "立即删除", "再想想", object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if (d == "1") {
                                jobChatDelete(chatId)
                            }
                        }
                    }, false).show()
                }
            }
        }
    }

    override fun netCallBack() {
        viewModel.jobChatSearch.observe(this, Observer {
            // An empty page 1 shows the placeholder view instead of a blank list.
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                if (mAdapter.data.isNullOrEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                }
            } else {
                mAdapter.addData(it.data.rows)
            }
            refreshPoint()
            // Called after every search response, so the 60 s timer counts from the latest
            // response.
            startGetMsg()
        })

        viewModel.jobChatDelete.observe(this, Observer {
            ToastUtils.showShort("删除成功")
            mPage = 1
            mNowData = TimeUtils.date2String(TimeUtils.getNowDate())
            jobChatSearch()
        })
    }

    /**
     * Shows the host's dot as soon as one row has a lastOwner different from mViewer and a
     * lastState of 1. For example, with mViewer "1", a row with owner 2 and state 1 shows the dot.
     * The host must be a RecruitMainActivity or the cast throws.
     */
    private fun refreshPoint() {
        mAdapter.data.map {
            if (it.lastOwner.toString() != mViewer && it.lastState == 1) {
                (activity as RecruitMainActivity).setShowSmallDot(isShowDot = true)
                return
            }
        }
        (activity as RecruitMainActivity).setShowSmallDot(isShowDot = false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (!data?.getStringExtra("position").isNullOrEmpty()) {
                val position = Integer.parseInt(data?.getStringExtra("position")!!)

                // A lastType above 1 updates only lastState; otherwise lastMsg is replaced and
                // must be present in the result.
                mAdapter.getItem(position).lastType = data.getIntExtra("lastType", 0)
                if (mAdapter.getItem(position).lastType > 1) {
                    mAdapter.getItem(position).lastState = data.getIntExtra("lastStatus", 0)
                } else {
                    mAdapter.getItem(position).lastMsg = data.getStringExtra("lastMsg")!!
                }

                mAdapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * 关于聊天的相关接口
     * 聊天记录查询
     */
    private fun jobChatSearch() {
        HashMap<String, String>().run {
            put("accessToken", UserUtils.getToken(context))
            put("viewer", mViewer!!)
            put("query.timestamp", mNowData)
            // The second tab asks for rows with state 1 owned by the other role: viewer "1"
            // queries owner "2", and any other viewer queries owner "1".
            if (mState == 1) {
                put("query.lastState", "1")
                put("query.lastOwner", if (mViewer == "1") "2" else "1")
            }
            put("query.begin", mPage.toString())
            viewModel.jobChatSearch(this)
        }
    }

    /**
     * 关于聊天的相关接口
     * 删除聊天
     */
    private fun jobChatDelete(id: String) {
        HashMap<String, String>().run {
            put("accessToken", UserUtils.getToken(context))
            put("viewer", mViewer!!)
            put("id", id)
            viewModel.jobChatDelete(this)
        }
    }

    private fun emptyView(): View {
        // Inflated fresh on each call.
        val view = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false)
        view.findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_news)
        view.findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无消息"
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops a pending poll so it cannot run after the fragment is destroyed.
        mHandle.removeCallbacks(mRunnable)
    }

    private fun startGetMsg() {
        mHandle.removeCallbacks(mRunnable)
        // 1000 * 60 ms gives a one-minute delay; the earlier callback is removed so only one poll
        // is queued.
        mHandle.postDelayed(mRunnable, 1000 * 60)
    }
}
