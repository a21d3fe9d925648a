/*
 * Shows a paged, searchable list of students in a RecyclerView, filled by POST requests to a
 * search endpoint. Loading starts in lazyLoadData, which registers for EventBus messages, wires up
 * the adapter and empty view, and fetches page 1. After that, pull-to-refresh, load-more and
 * search events change mPage and mSearch and call childrenInfo again. Each request captures the
 * page and keyword it was sent with, so stale replies can be dropped and a failed load-more can
 * roll the page counter back. Tapping a row opens a detail screen for that row's id.
 */
package com.syvolio.man.newui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.ChildrenSearchBean
import com.syvolio.man.bean.ChildrenSearchRow
import com.syvolio.man.newui.adapters.QingmiaoStudentAdapter
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.yzp.mvvmlibrary.base.BaseFragment
import java.io.IOException
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QingMiaoStudentFragment : BaseFragment<HomeViewModel>() {
    private val mAdapter: QingmiaoStudentAdapter by lazy {
        QingmiaoStudentAdapter(mutableListOf())
    }
    /**
     * Starts at 1; a reply for page 1 replaces the list, and higher pages are appended to it.
     */
    private var mPage = 1
    /**
     * An empty keyword is sent as the name filter after a refresh, and new keywords arrive through
     * search events.
     */
    private var mSearch = ""
    override fun layoutId(): Int = R.layout.fragment_qingmiao_student

    /**
     * The adapter shows this view when its list is empty; its button opens the training detail
     * screen with a fixed id.
     */
    private fun setEmpty() {
        val emptyView: View = LayoutInflater.from(context).inflate(R.layout.search_empty_view, null)
        emptyView.findViewById<Button>(R.id.bt_Registration)
            .setOnClickListener {
                val bundle = Bundle()
                bundle.putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c ")
                startNewActivity(TrainingDetailActivity::class.java, bundle)
            }
        mAdapter.setEmptyView(emptyView)
    }

    private fun startNewActivity(cls: Class<*>, bundle: Bundle?) {
        val intent = Intent(context, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun lazyLoadData() {
        // Registering here means events arrive only once the list and adapter are set up;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        val rvRealCoach: RecyclerView = requireView().findViewById(R.id.rv_RealCoach)
        rvRealCoach.layoutManager = LinearLayoutManager(rvRealCoach.context)
        rvRealCoach.adapter = mAdapter
        setEmpty()
        rvRealCoach.addItemDecoration(
            ItemDecorationPowerful(
                1, 0,
                UIUtil.dip2px(rvRealCoach.context, 10.0)
            )
        )
        childrenInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: EventBusMessage) {
        when (msg.type) {
            // new search keyword
            2 -> {
                mPage = 1
                mSearch = msg.msg
                childrenInfo()
            }
            // close the hosting screen
            10 -> {
                activity!!.finish()
            }
        }
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).apply {
            setOnRefreshListener {
                mPage = 1
                mSearch = ""
                childrenInfo()
                // The spinner is stopped on a 200 ms timer, not when the response arrives.
                finishRefresh(200)
            }
            setOnLoadMoreListener {
                // Incremented before the request goes out; childrenInfo decrements it again if
                // this page fails.
                mPage++
                childrenInfo()
                finishLoadMore(500)
            }
        }
        mAdapter.setOnItemClickListener { _, _, position->
            startActivity(
                Intent(
                    context,
                    FeatureDetailActivity::class.java
                ).putExtra("featureID", mAdapter.data[position].id)
            )
        }
    }

    private fun childrenInfo() {
        showLoading()
        val map = HashMap<String, String>()
        // These copies are compared with the live fields when the reply comes back, to tell
        // whether the reply is still wanted.
        val page = mPage
        val search = mSearch
        map["query.begin"] = page.toString()
        map["query.name"] = search
        map["query.qingmiaoTypeStr"] = "1,2"
        OkHttpUtils.doPost("user!search", map, object : GsonObjectCallback<ChildrenSearchBean>() {
            override fun onUi(data: ChildrenSearchBean) {
                Logger.e(GsonUtils.toJson(data))
                dismissLoading()
                // Drops a reply whose keyword has since changed, or whose page is beyond the
                // current one. For example, page 3 arriving after a refresh reset mPage to 1 is
                // ignored.
                if (search != mSearch || page > mPage) return
                if (data.status == "1") {
                    if (page == 1) {
                        mAdapter.setList(data.data.rows)
                    } else {
                        mAdapter.addData(data.data.rows)
                    }
                    dismissLoading()
                } else {
                    // Undoes a load-more increment only if no later request has moved mPage since.
                    // For example, page 2 failing while mPage is 2 sets it back to 1.
                    if (page > 1 && page == mPage) mPage--
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Same rollback as for a failed status, but it also requires the keyword to be
                // unchanged.
                if (page > 1 && page == mPage && search == mSearch) mPage--
                ToastUtils.showShort("网络不给力")
            }
        })
    }
}
