/*
 * Lists the recruitment job positions of one venue in two status tabs, with paging and actions on
 * each item. Each change of tab, venue, refresh or load-more sets mPage and mVenuesId and calls
 * jobPositionSearch, which reads them with the adapter's mCurrentStatus to build the request.
 * Results come back through the view-model observers set up in netCallBack. Page 1 replaces the
 * list and later pages append to it. The venue picker in getInfo calls OkHttpUtils directly rather
 * than going through the view model.
 */
package com.zenvara.tennis.recruit.activitys

import android.app.Activity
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
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.match.dialog.SingleChooseDialog
import com.zenvara.tennis.recruit.adapter.JobManageAdapter
import com.zenvara.tennis.recruit.bean.JobSearchBean
import com.zenvara.tennis.recruit.dialog.JobTypeChooseDialog
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import java.io.IOException

class JobManageActivity : BaseActivity<RecruitViewModel>() {
    /**
     * Tab labels. Tab 0 maps to status 1 and tab 1 maps to status 0 in the indicator listener
     * below.
     */
    private val mDataList = arrayListOf("招聘中", "未上线")

    /**
     * Holds the venue shown in the header and sent as query.venuesId. It is set from the intent
     * first and replaced when another venue is picked in getInfo.
     */
    var mVenuesName = ""
    var mVenuesId = ""
    private val mAdapter: JobManageAdapter by lazy { JobManageAdapter(arrayListOf()) }

    /**
     * Page number sent as query.begin. Every action that reloads from the start resets it to 1,
     * and only load-more increments it.
     */
    var mPage = 1
    override fun initView(savedInstanceState: Bundle?) {
        // Pads the top bar by the status bar height so its content sits below the status bar.
        findViewById<LinearLayout>(R.id.ll_top).setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    override fun initData() {
        findViewById<CustomIndicator>(R.id.magic_indicator)
            .initAllOrangeMagicIndicator(mDataList)

        // Both extras are required, because the !! throws if either is missing.
        mVenuesName = intent.getStringExtra("VenuesName")!!
        mVenuesId = intent.getStringExtra("VenuesId")!!

        findViewById<TextView>(R.id.tv_venuesName).text = mVenuesName

        jobPositionSearch()
        EventBus.getDefault().post(EventBean("REFRESH_ACTION_INTENT_CHANGE", ""))
    }

    override fun initListener() {
        findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object :
            CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // Maps the tab to the status filter the search sends. For example, tapping tab 1
                // sets status 0 and reloads page 1.
                mAdapter.mCurrentStatus = if (position == 0) 1 else 0
                mPage = 1
                jobPositionSearch()
            }

        })

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.iv_edit).setOnClickListener {
            // Opens the add screen with only the chosen jobType and no jobId, unlike the per-item
            // edit below, which passes both.
            JobTypeChooseDialog(this, object : KotListener {
                override fun onClickBack(choose: String, type: String) {
                    startActivity(
                        Intent(this@JobManageActivity, RecruitAddActivity::class.java)
                            .apply {
                                putExtra("jobType", choose)
                            }
                    )
                }
            }).show()
        }

        // Tapping the venue name loads the venues to choose from.
        findViewById<TextView>(R.id.tv_venuesName).setOnClickListener {
            getInfo()
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The footer animation ends after 400 ms whatever the response. The page counter then
            // advances and the next page is requested.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPage++
            jobPositionSearch()
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage = 1
            jobPositionSearch()
        }

        // Uses request code 1001, which onActivityResult checks before reloading the list.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivityForResult(
                Intent(this, JobPreviewActivity::class.java)
                    .apply { putExtra("JobID", mAdapter.getItem(position).id) }, 1001
            )
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_edit -> {
                    startActivity(
                        Intent(this, RecruitAddActivity::class.java)
                            .apply {
                                putExtra("jobId", mAdapter.getItem(position).id)
                                putExtra(
                                    "jobType",
                                    mAdapter.getItem(position).type.toString()
                                )
                            }
                    )
                }

                R.id.iv_up_down -> {
                    if (mAdapter.mCurrentStatus != 1) return@setOnItemChildClickListener
                }

                R.id.tv_top -> {
                    if (mAdapter.mCurrentStatus != 1) return@setOnItemChildClickListener
                }

                R.id.tv_refresh -> {
                    // Refreshing is allowed only while the status-1 tab is shown.
                    if (mAdapter.mCurrentStatus != 1) return@setOnItemChildClickListener
                    jobPositionRefresh(mAdapter.getItem(position).id)
                }

                R.id.tv_upDown -> {
                    // Sends the opposite status. An item in the status-1 tab is sent "0", and one
                    // in the status-0 tab is sent "1". The result observer then reloads page 1.
                    jobPositionUpDown(
                        mAdapter.getItem(position).id,
                        if (mAdapter.mCurrentStatus == 1) "0" else "1"
                    )
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.activity_job_manage

    override fun netCallBack() {
        viewModel.jobPositionSearch.observe(this, Observer {
            // mPage tells a first page from a later one. Page 1 replaces the adapter's list, and
            // the empty view is attached only when that first page has no rows.
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setEmptyView(emptyView())
                }
            } else {
                mAdapter.addData(it.data.rows)
            }

            // Load-more stays enabled until the number of loaded rows equals the server's total.
            // For example, total 25 with 20 rows loaded keeps it on.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(it.data.total != mAdapter.data.size)
        })

        viewModel.jobPositionUpDown.observe(this, Observer {
            // After a status change the item belongs to the other tab, so the current tab is
            // reloaded from page 1.
            mPage = 1
            jobPositionSearch()
        })

        viewModel.jobPositionRefresh.observe(this, Observer {
            ToastUtils.showShort("刷新成功")
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the preview launched by an item click returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            mPage = 1
            jobPositionSearch()
        }
    }

    /**
     * 搜索职位
     */
    fun jobPositionSearch() {
        // Every request carries the user's accessToken. This one also sends the venue, the status
        // taken from the current tab and the page.
        var map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map.put("accessToken", token)
        map.put("query.venuesId", "${mVenuesId}")
        map.put("query.status", "${mAdapter.mCurrentStatus}")
        map.put("query.begin", "${mPage}")
        viewModel.jobPositionSearch(map)
    }

    /**
     * 刷新职位
     */
    private fun jobPositionRefresh(s: String) {
        var map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map.put("accessToken", token)
        map.put("id", s)
        viewModel.jobPositionRefresh(map)
    }

    /**
     * 职位上下线
     */
    private fun jobPositionUpDown(s: String, status: String) {
        var map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map.put("accessToken", token)
        map.put("id", s)
        // Status value chosen by the tv_upDown handler.
        map.put("jobPosition.status", status)
        viewModel.jobPositionUpDown(map)
    }

    private fun getInfo() {
        // The loading indicator shown here is dismissed in both onUi and onFailed.
        showLoading()
        var map = HashMap<String, String>()
        var token = UserUtils.getToken(this)
        map.put("accessToken", token)
        OkHttpUtils.doPost("venues-center!topView", map, object :
            GsonObjectCallback<VenueTopViewBean>() {
            override fun onUi(data: VenueTopViewBean) {
                dismissLoading()
                // Only status "1" opens the picker. Any other status shows the server's msg as a
                // toast.
                if (data.status == "1") {
                    // With no venues the method returns without opening a dialog or showing a
                    // message.
                    if (data.venuescentertopvos.isEmpty()) {
                        return
                    }

                    // Names are added in the same order as venuescentertopvos, so the position the
                    // dialog reports indexes the same venue.
                    var chooseList = ArrayList<String>().apply {
                        data.venuescentertopvos.forEach {
                            add(it.venuesName)
                        }
                    }

                    val chooseTypeDialog = SingleChooseDialog(
                        this@JobManageActivity,
                        "请选择场馆",
                        chooseList
                    )

                    chooseTypeDialog.setSingleChooseListener(object :
                        SingleChooseDialog.SingleChooseListener {
                        override fun doChoose(item: String, position: Int) {
                            // Switching venue updates the header and the id used by the search,
                            // then reloads from page 1.
                            mVenuesName = data.venuescentertopvos[position].venuesName
                            mVenuesId = data.venuescentertopvos[position].venuesId
                            findViewById<TextView>(R.id.tv_venuesName).text = mVenuesName
                            mPage = 1
                            jobPositionSearch()
                        }
                    })

                    // Passes the venue name currently shown in the header to the dialog.
                    chooseTypeDialog.show(findViewById<TextView>(R.id.tv_venuesName).text.toString())
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            // A network failure only shows a toast and leaves the current venue and list
            // unchanged.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ToastUtils.showShort("网络错误")
            }
        })
    }

    /**
     * Builds the placeholder shown when the first page is empty. It is inflated without a parent
     * because the adapter attaches it.
     */
    private fun emptyView(): View {
        return LayoutInflater.from(this).inflate(R.layout.empty_view, null, false)
            .apply {
                findViewById<ImageView>(R.id.tv_emptyImg)
                    .setImageResource(R.mipmap.empty_job)
                findViewById<TextView>(R.id.tv_emptyTxt).text = "暂无职位"

            }

    }
}
