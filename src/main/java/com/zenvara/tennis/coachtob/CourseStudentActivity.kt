/*
 * Shows the students of one course as a paged list fetched from the jiaowu-course-student!search
 * endpoint. The shared page counter mPage drives every request. onResume and pull-to-refresh set
 * it to 1 and re-enable load-more, while load-more increments it before fetching. The response
 * callback replaces the adapter's list for page 1 and appends for later pages, and an empty page
 * turns load-more off until the next reset. The venue and course ids come from the launching
 * intent's "VenuesId" and "id" extras.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.CourseStudentAdapter
import com.zenvara.tennis.coachtob.bean.CourseStudentBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call

class CourseStudentActivity : BaseActivity<HomeViewModel>() {
    /**
     * Starts empty, and getUserInfo fills it through setList or addData.
     */
    private val mAdapter: CourseStudentAdapter by lazy { CourseStudentAdapter(arrayListOf()) }

    /**
     * Page number sent as query.begin; the value 1 makes the response replace the list instead of
     * appending to it.
     */
    var mPage = 1

    /**
     * Runs on first show and on every return to this screen, so the list is reloaded from page 1.
     * Load-more is re-enabled in case an earlier empty page turned it off.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
        getUserInfo()
        // Scrolls to the top at once, before the new page-1 response arrives.
        findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        //将状态栏文字颜色设为深色
        BarUtils.setStatusBarLightMode(window, true)

        findViewById<RecyclerView>(R.id.rv_list).let {
            //1.设置recycleView的布局方向，也就是列表的排列为直接风格
            it.layoutManager = LinearLayoutManager(this)
            //3.设置adapter
            it.adapter = mAdapter
            //4.设置item间距即对齐方式
            it.addItemDecoration(ItemDecorationPowerful(1, 0, UIUtil.dip2px(this, 10.0)))
        }
    }

    override fun initData() {
    }

    override fun initListener() {

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getUserInfo()
            // Closes the refresh indicator after 500 ms without waiting for the request's
            // response.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Example: after page 1 this sends query.begin=2, and the result is appended.
            mPage += 1
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_course_student
    }

    fun getUserInfo() {
        // Values are nullable because getStringExtra returns null for a missing extra, and such a
        // null goes into the map as is.
        val formBody = mutableMapOf<String, String?>()
        formBody.put("accessToken", viewModel.token)
        formBody.put("venuesTopId", intent.getStringExtra("VenuesId"))
        formBody.put("query.jiaowuCourseId", intent.getStringExtra("id"))
        formBody.put("query.begin", mPage.toString())
        OkHttpUtils.doPost("jiaowu-course-student!search", formBody, object : GsonObjectCallback<CourseStudentBean>() {
            override fun onUi(t: CourseStudentBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // A response without data leaves the list as it is.
                if (t.data == null) return
                if (mPage == 1) {
                    if (t.data!!.dataList.isNullOrEmpty()) {
                        mAdapter.setList(t.data!!.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    } else {
                        mAdapter.setList(t.data!!.dataList)
                    }
                } else {
                    mAdapter.addData(t.data!!.dataList)
                }

                // An empty page means no more data, so load-more stays off until mPage is reset to
                // 1.
                if (t.data!!.dataList.isNullOrEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}
