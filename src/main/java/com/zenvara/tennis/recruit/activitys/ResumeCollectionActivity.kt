/*
 * Shows the resumes the user has collected as a paged list with pull-to-refresh and load-more. The
 * shared mPage counter links the parts: onResume and refresh reset it to 1, and load-more
 * increments it. jobCollectionSearch sends it as query.begin, and the jobCollectionSearch observer
 * reads it to choose between replacing and appending rows. Tapping a row opens
 * ResumeOnlineActivity for that resume's owner. Tapping a child view calls jobChatSave, and its
 * observer opens RecruitMsgActivity with the returned chat id.
 */
package com.zenvara.tennis.recruit.activitys

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.recruit.adapter.ResumeCollectionAdapter
import com.zenvara.tennis.recruit.bean.JobCollectionRow
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity

class ResumeCollectionActivity : BaseActivity<RecruitViewModel>(){

    /**
     * Pages are 1-based, and page 1 is what makes the observer replace the list instead of
     * appending to it.
     */
    private var mPage = 1
    /**
     * Created lazily when initView attaches it to the RecyclerView, then reused by the listeners
     * and observers.
     */
    private val mAdapter: ResumeCollectionAdapter by lazy {
        ResumeCollectionAdapter(ArrayList<JobCollectionRow>())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top padding equal to the status bar height keeps the header below the status bar.
        findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(),0,0)
        findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
        }
    }

    /**
     * This refetches each time the screen returns, starting again from the first page.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        jobCollectionSearch()
    }
    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The load-more spinner is closed after 400 ms whether or not the response has arrived.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobCollectionSearch()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobCollectionSearch()
        }
        // Starts a chat with the owner of the tapped resume, using userJobSimpleVo.id as the
        // wanted user.
        mAdapter.setOnItemChildClickListener(
            OnItemChildClickListener { adapter, view, position ->
                jobChatSave("",mAdapter.getItem(position).userJobSimpleVo.id)
            })
        mAdapter.setOnItemClickListener(
            OnItemClickListener { adapter, view, position ->
                    val intent = Intent(this, ResumeOnlineActivity::class.java)
                    intent.putExtra("viewType",2)
                    intent.putExtra("isCollected",0)
                    intent.putExtra("userId",mAdapter.getItem(position).userJobSimpleVo.id)
                intent.putExtra("jobPosition","")
                    startActivity(intent)
            })
    }

    override fun netCallBack() {
        viewModel.jobCollectionSearch.observe(this, Observer {res->
            if(mPage == 1){
                mAdapter.setList(res.data.rows)
                if(mAdapter.data.isEmpty()){
                    mAdapter.setEmptyView(emptyView())
                }
            }else{
                mAdapter.addData(res.data.rows)
            }
            // Load-more stays on until the loaded count equals the server total; with total 25 it
            // remains enabled at 20 rows and is disabled at 25.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(mAdapter.data.size != res.data.total)
        })
        viewModel.jobChatSave.observe(this, Observer {res->
            // no chat with oneself
            if(res.data.providerJobSimpleVo.id == res.data.wantedJobSimpleVo.id){
                return@Observer
            }
            // Opens the chat under the id the server returned, with Viewer 2 matching the "viewer"
            // value sent by jobChatSave.
            val intent = Intent(this, RecruitMsgActivity::class.java)
            intent.putExtra("jobChatID",res.data.id)
            intent.putExtra("Viewer",2)
            startActivity(intent)
        })
    }

    private fun jobCollectionSearch() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // query.type is fixed at "1"; only query.begin changes between pages.
        map["query.type"] = "1"
        map["query.begin"] = mPage.toString()
        viewModel.jobCollectionSearch(map)
    }
    private fun jobChatSave(jobPosition:String,userId:String) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["viewer"] = "2"
        // The tapped resume's owner is sent as the wanted side of the new chat.
        map["jobChat.wanted.id"] = userId
        viewModel.jobChatSave(map)
    }

    /**
     * Inflated without a parent, with its image and text set for the no-collected-resumes case.
     */
    private fun emptyView():View{
        val view = LayoutInflater.from(this).inflate(R.layout.empty_view, null, false)
        view.findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_job)
        view.findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无收藏简历"
        return view
    }
    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_jian_li_collection
    }
}
