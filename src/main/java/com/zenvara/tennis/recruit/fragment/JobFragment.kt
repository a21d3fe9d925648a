/*
 * Lists job seekers for the job positions of one venue, with the type (full-time or part-time)
 * taken from the fragment argument. The venue comes from MMKV; when none is stored, getInfo
 * fetches the venue list, takes the first entry, stores it and loads positions. jobPositionList
 * asks the view model for positions, and its observer turns them into indicator tabs, selects the
 * first tab and runs searchByJobPosition for page 1. The search observer either replaces or
 * appends adapter rows, depending on mPage. mVenuesId, mCurrentId and mPage are shared by the
 * listeners, the observers and the request builders, so each request reads whatever they hold at
 * that moment.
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
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.recruit.activitys.JobIntentEditActivity
import com.zenvara.tennis.recruit.activitys.JobManageActivity
import com.zenvara.tennis.recruit.activitys.RecruitAddActivity
import com.zenvara.tennis.recruit.activitys.RecruitMsgActivity
import com.zenvara.tennis.recruit.adapter.JobViewAdapter
import com.zenvara.tennis.recruit.bean.JobChartAddBean
import com.zenvara.tennis.recruit.bean.JobPositionBean
import com.zenvara.tennis.recruit.bean.JobSearchRow
import com.zenvara.tennis.recruit.dialog.JobTypeChooseDialog
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.yzp.mvvmlibrary.base.BaseFragment

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class JobFragment : BaseFragment<RecruitViewModel>() {

    /**
     * Read from the "JobID" argument. initView and jobPositionList unwrap it with !!, so creating
     * the fragment without that argument makes them throw.
     */
    private var mType: String? = null
    private var mVenuesName = ""
    private var mVenuesId = ""
    /**
     * One-based page number sent as query.begin. The search observer checks it to decide between
     * replacing and appending rows, so it must be set before each search is sent.
     */
    private var mPage = 1
    /**
     * Tab titles, rebuilt from every non-empty position list in the same order as the list, so a
     * tab index is also an index into the view model's data.
     */
    private val mDataList = ArrayList<String>()
    private val mAdapter: JobViewAdapter by lazy { JobViewAdapter(ArrayList()) }
    /**
     * Id of the selected position. It is sent with searches and chat saves, and it is passed to
     * the edit screen.
     */
    private var mCurrentId: String = ""

    companion object {
        @JvmStatic
        fun newInstance(param1: String) = JobFragment().apply {
            arguments = Bundle().apply {
                putString("JobID", param1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mType = it.getString("JobID")
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_job
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        val recycler = requireView().findViewById<RecyclerView>(R.id.rv_list)
        recycler.layoutManager = LinearLayoutManager(recycler.context)
        recycler.adapter = mAdapter
        // Only the exact value "1" gives the full-time title; any other value gives the part-time
        // title.
        requireView().findViewById<TextView>(R.id.tv_title).text = if (mType!! == "1") "全职" else "兼职"
        addRefreshAction("REFRESH_ACTION_INTENT_CHANGE")
    }

    override fun onResume() {
        super.onResume()
        // Positions are reloaded only when a venue is already held and the stored one differs from
        // it. When nothing is held yet, loading is left to lazyLoadData or to getInfo below.
        if (mVenuesId != MMKV.defaultMMKV().getString("mRecruitVenuesId", "")!! && mVenuesId.isNotEmpty()) {
            mVenuesId = MMKV.defaultMMKV().getString("mRecruitVenuesId", "")!!
            jobPositionList()
        }
        mVenuesName = (MMKV.defaultMMKV().getString("mRecruitVenuesName", "") as String)
        mVenuesId = (MMKV.defaultMMKV().getString("mRecruitVenuesId", "") as String)

        requireView().findViewById<TextView>(R.id.tv_venuesName).text = mVenuesName
        // With no stored venue, getInfo(false) picks the first venue returned, saves it and loads
        // its positions.
        if (mVenuesId.isEmpty()) {
            getInfo(false)
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        jobPositionList()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The indicator is set up with mDataList, which stays empty until the position observer
        // fills it.
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).initAllOrangeMagicIndicator(mDataList, false)
        addRefreshAction("REFRESH_ACTION_INTENT_CHANGE")

        mVenuesName = (MMKV.defaultMMKV().getString("mRecruitVenuesName", "") as String)
        mVenuesId = (MMKV.defaultMMKV().getString("mRecruitVenuesId", "") as String)
        if (mVenuesId.isNotEmpty()) {
            jobPositionList()
        }
    }

    override fun initListener() {
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // The tab position indexes the current position list directly. The !! throws if a
                // tab change fires before any list has arrived.
                mCurrentId = viewModel.jobPositionList.value!!.data[position].id
                mPage = 1
                searchByJobPosition()
            }
        })
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            (activity as AppCompatActivity).finish()
        }
        requireView().findViewById<TextView>(R.id.tv_venuesName).setOnClickListener {
            getInfo(true)
        }
        //岗位管理
        requireView().findViewById<TextView>(R.id.tv_manage).setOnClickListener {
            setRefresh(true)
            val intent = Intent(context, JobManageActivity::class.java)
            intent.putExtra("VenuesName", mVenuesName)
            intent.putExtra("VenuesId", mVenuesId)
            startActivity(intent)
        }
        requireView().findViewById<TextView>(R.id.tv_setIntent).setOnClickListener {
            setRefresh(true)
            JobTypeChooseDialog(activity!!, object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    val intent = Intent(context, RecruitAddActivity::class.java)
                    intent.putExtra("jobType", d)
                    startActivity(intent)
                }

            }).show()
        }
        // finishLoadMore(400) only ends the loading animation after 400 ms; it does not wait for
        // the request to finish. The page is advanced before the search so the observer appends.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            searchByJobPosition()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            // Pull-to-refresh goes back to page 1 of the selected position, so the observer
            // replaces the rows.
            mPage = 1
            searchByJobPosition()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            jobChatSave(mAdapter.getItem(position).userJobSimpleVo.id)
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, JobIntentEditActivity::class.java)
            intent.putExtra("Name", mAdapter.getItem(position).userJobSimpleVo.realname)
            intent.putExtra("viewType", 2)
            intent.putExtra("JobIntentID", mAdapter.getItem(position).id)
            // mCurrentId is passed along so the edit screen receives the position currently
            // selected in the tabs.
            intent.putExtra("jobPosition", mCurrentId)
            startActivity(intent)
        }
    }

    override fun netCallBack() {
        viewModel.jobPositionList.observe(this, Observer {
            // An empty position list only shows the empty layout. The previous tabs, rows and
            // mCurrentId are left unchanged.
            if (it.data.isEmpty()) {
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
                mDataList.clear()
                it.data.map {
                    mDataList.add(it.name)
                }
                requireView().findViewById<CustomIndicator>(R.id.magic_indicator).updateUI(mDataList)
                //初始化数据加载，页面切换默认点中第一个
                requireView().findViewById<CustomIndicator>(R.id.magic_indicator).changeItem(0)
                // Selecting tab 0 is mirrored here by taking the first id and resetting to page 1
                // before searching.
                mCurrentId = it.data[0].id
                mPage = 1
                searchByJobPosition()
            }
        })
        viewModel.searchByJobPosition.observe(this, Observer {
            // Page 1 replaces all rows, and the empty view is attached only when that first page
            // has no rows.
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                }
            } else {
                mAdapter.addData(it.data.rows)
            }
            // Load-more stays on until the row count equals the server total. For example, 20 rows
            // loaded out of a total of 20 turns it off, while 10 rows out of 20 keeps it on.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(mAdapter.data.size != (it.data).total)
        })
        viewModel.jobChatSave.observe(this, Observer {
            //找到此人,聊天的item
            val mData = it.data
            // When the provider and the wanted side share an id, no message screen is opened.
            if (mData.providerJobSimpleVo.id == mData.wantedJobSimpleVo.id) {
                return@Observer
            }
            val intent = Intent(context, RecruitMsgActivity::class.java)
            intent.putExtra("jobChatID", mData.id)
            intent.putExtra("Viewer", 2)
            startActivity(intent)
        })
    }

    //获取场馆数据
    private fun getInfo(isShow: Boolean) {
        // With isShow false, the first venue is taken silently. With isShow true, a chooser lists
        // every venue. Both paths store the name and id in MMKV and then reload positions.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        OkHttpUtils.doPost("venues-center!topView", map, object : GsonObjectCallback<VenueTopViewBean>() {
            override fun onUi(data: VenueTopViewBean) {
                dismissLoading()
                if (data.status == "1") {
                    // An empty venue list returns after the loading view has been dismissed, with
                    // no venue set and no toast.
                    if (data.venuescentertopvos.isEmpty()) {
                        return
                    }
                    if (!isShow) {
                        // The first venue is chosen by default. Saving it to MMKV lets onResume
                        // and lazyLoadData reuse it later.
                        mVenuesName = data.venuescentertopvos[0].venuesName
                        mVenuesId = data.venuescentertopvos[0].venuesId
                        MMKV.defaultMMKV().putString("mRecruitVenuesName", mVenuesName)
                        MMKV.defaultMMKV().putString("mRecruitVenuesId", mVenuesId)
                        requireView().findViewById<TextView>(R.id.tv_venuesName).text = mVenuesName
                        jobPositionList()
                        return
                    }

                    val mVenuesList = ArrayList<String>()
                    for (venuescentertopvo in data.venuescentertopvos) {
                        mVenuesList.add(venuescentertopvo.venuesName)
                    }
                    //场馆选择框
                    SingleChooseDialog(context!!, "请选择场馆", mVenuesList).apply {
                        this.setSingleChooseListener(object : SingleChooseDialog.SingleChooseListener {
                            override fun doChoose(item: String, position: Int) {
                                // The dialog position indexes venuescentertopvos directly, which
                                // works because mVenuesList was built from it in the same order.
                                mVenuesName = data.venuescentertopvos[position].venuesName
                                mVenuesId = data.venuescentertopvos[position].venuesId
                                requireView().findViewById<TextView>(R.id.tv_venuesName).text = mVenuesName
                                MMKV.defaultMMKV().putString("mRecruitVenuesName", mVenuesName)
                                MMKV.defaultMMKV().putString("mRecruitVenuesId", mVenuesId)
                                jobPositionList()
                            }
                        })
                    }.show(requireView().findViewById<TextView>(R.id.tv_venuesName).text.toString())
                } else {
                    // A status other than "1" shows the server's msg text instead.
                    ToastUtils.showShort(data.msg)
                }
            }

            // A network failure dismisses the loading view and shows a fixed error toast, leaving
            // the venue fields unchanged.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("网络错误")
            }

        })
    }

    private fun jobChatSave(userID: String) {
        // Builds the chat request with viewer "2", the selected position and the chosen user. The
        // result arrives through the jobChatSave observer in netCallBack.
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["viewer"] = "2"
        map["jobChat.jobPosition.id"] = mCurrentId
        map["jobChat.wanted.id"] = userID
        viewModel.jobChatSave(map)
    }

    //职位查询列表
    internal fun jobPositionList() {
        // Always requests with query.begin "1", so only that page of positions becomes tabs. mType
        // is unwrapped here, so it must be set first.
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["query.venuesId"] = mVenuesId
        map["query.status"] = "1"
        map["query.type"] = mType!!
        map["query.begin"] = "1"
        viewModel.jobPositionList(map)
    }


    private fun searchByJobPosition() {
        // The page is sent as text. For example, two load-more actions after a refresh make mPage
        // 3 and send "3".
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["jobPositionId"] = mCurrentId
        map["query.begin"] = "$mPage"
        viewModel.searchByJobPosition(map)
    }

    private fun emptyView(): View {
        // Inflated without a parent, so each call builds a new view for the adapter to attach.
        val v = LayoutInflater.from(context).inflate(R.layout.empty_view, null, false)
        v.findViewById<ImageView>(R.id.tv_emptyImg).setImageResource(R.mipmap.empty_job)
        v.findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无人员"
        return v
    }

}
