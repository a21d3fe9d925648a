/*
 * Shows the signed-in coach's students as a paged list loaded from the "user!search" endpoint.
 * Each resume and each pull-to-refresh reloads page 1, and load-more requests the next page. The
 * shared mPage counter decides whether a response replaces or extends the adapter list, and it is
 * rolled back when a later page fails. Tapping a row opens a child video screen with the tapped
 * index and the whole list as JSON.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.view.child.VideoWithChildActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.ChildrenSearchBean
import com.syvolio.man.newui.adapters.MyStudentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import java.io.IOException

class MyStudentActivity : BaseActivity<HomeViewModel>() {

    private val mAdapter: MyStudentAdapter by lazy { MyStudentAdapter(ArrayList()) }
    /**
     * Page number sent as query.begin; the value 1 means the response replaces the list instead of
     * appending to it.
     */
    var mPage = 1

    override fun onResume() {
        super.onResume()
        // Reset before fetching so returning to this screen shows a fresh first page.
        mPage=1
        childrenInfo()
    }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@MyStudentActivity)
            adapter = mAdapter
            addItemDecoration(
                ItemDecorationPowerful(
                    RecyclerView.VERTICAL,
                    0,
                    UIUtil.dip2px(this@MyStudentActivity, 10.0)
                )
            )
        }
    }

    override fun initData() {

    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The spinner closes after a fixed 400 ms, not when the request ends; the loading
            // dialog covers the request itself.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            mPage=1
            childrenInfo()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            // Incremented before the request; the failure paths decrement it, so the next
            // load-more asks for the same page again.
            mPage++
            childrenInfo()
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            var intent=Intent(this@MyStudentActivity, VideoWithChildActivity::class.java)
            var bundle= Bundle()
            bundle.putInt("childStudentPosition",i)
            // The whole loaded list is passed, so the position passed alongside it indexes into
            // this JSON array.
            bundle.putString("childStudents",GsonUtils.toJson(mAdapter.data))
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun layoutId()= R.layout.activity_my_student

    private fun childrenInfo() {
        showLoading()
        val childrenRequestMap: MutableMap<String, String> = HashMap()
        childrenRequestMap["accessToken"] = UserUtils.getToken(this)
        childrenRequestMap["query.coachUserId"] = UserUtils.getUserId(this)

        childrenRequestMap["query.begin"] = mPage.toString()

        OkHttpUtils.doPost("user!search", childrenRequestMap,
            object : GsonObjectCallback<ChildrenSearchBean>() {
                override fun onUi(data: ChildrenSearchBean) {
                    Logger.e(GsonUtils.toJson(data))
                    // Only status "1" counts as success; anything else shows the server's message.
                    if (data.status == "1") {
                        if (mPage==1){
                            mAdapter.setList(data.data.rows)
                        }else {

                            mAdapter.addData(data.data.rows)
                        }
                        // Load-more stays on until the loaded count equals total; with 20 of 45
                        // loaded it stays enabled, and at 45 of 45 it turns off.
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(mAdapter.data.size!=data.data.total)
                        dismissLoading()
                    } else {
                        if (mPage > 1) mPage--
                        ToastUtils.showShort(data.msg)
                        dismissLoading()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // Switches to the main thread before changing mPage and showing the toast.
                    runOnUiThread {
                        if (mPage > 1) mPage--
                        ToastUtils.showShort(e.message)
                        dismissLoading()
                    }
                }
            })
    }
}
