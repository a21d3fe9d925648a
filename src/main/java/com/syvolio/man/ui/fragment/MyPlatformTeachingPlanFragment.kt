/*
 * Lists teaching plans page by page through MyTeachingPlanListPresenterImp, with pull-to-refresh,
 * auto load-more and a retry action on network_view. currentPag holds the last requested page.
 * getData(false) advances it before each request, while refresh and a 1122 activity result reset
 * it to 0 first, and a reload leaves it unchanged. The presenter answers through
 * loadTeachingPlanSuccess, which replaces the list on page 1 and appends later pages, or through
 * loadTeachingPlanFailed, which steps a later page back. initView reads options from the arguments
 * to configure the adapter, and tapping an item opens MyTeachingPlanDetailActivity.
 */
package com.syvolio.man.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.contract.presenter.MyTeachingPlanListPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.MyTeachingPlanDetailActivity
import com.syvolio.man.ui.adapter.MyTeachingPlanAdapter
import com.syvolio.man.widget.MNetworkView

class MyPlatformTeachingPlanFragment :
    BaseVPFragment<MyTeachingPlanListPresenterImp>(),
    MyTeachingPlanListContract.MyTeachingPlanListView {

    private var myTeachingPlanAdapter: MyTeachingPlanAdapter? = null

    private var isSelectCourse: Boolean = false //是否选择课程
    private var isToTeachingPlanCourseList = false //是否查看教案下的课
    private var teachingPlanID: String? = null //教案ID
    /**
     * Page counter, 0 before any request. The first getData(false) raises it to 1, so the first
     * page requested is 1.
     */
    var currentPag = 0

    /**
     * Builds and returns a new configured fragment. It is an instance method, so calling it does
     * not change the fragment it is called on.
     */
    fun newInstance(isSelectCourse: Boolean, isToTeachingPlanCourseList: Boolean, showTag: Boolean, teachingPlanID: String?): MyPlatformTeachingPlanFragment {
        val args = Bundle()
        args.putBoolean("isSelectCourse", isSelectCourse)
        args.putString("teachingPlanID", teachingPlanID)
        args.putBoolean("isToTeachingPlanCourseList", isToTeachingPlanCourseList)
        args.putBoolean("showTag", showTag)
        val fragment = MyPlatformTeachingPlanFragment()
        fragment.arguments = args
        return fragment
    }

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_my_self_build_course
    }

    override fun initView() {
        super.initView()

        activity?.let {
            myTeachingPlanAdapter = MyTeachingPlanAdapter(it)

            this.arguments?.let {
                isSelectCourse = it.getBoolean("isSelectCourse")
                isToTeachingPlanCourseList = it.getBoolean("isToTeachingPlanCourseList")
                teachingPlanID = it.getString("teachingPlanID")
            }
            // Runs after the arguments are read, so the adapter gets their values. showTag falls
            // back to isToTeachingPlanCourseList when the key or the whole Bundle is missing.
            myTeachingPlanAdapter?.run {
                isToTeachingPlanDetail = this@MyPlatformTeachingPlanFragment.isSelectCourse
                isSelectCourse = this@MyPlatformTeachingPlanFragment.isSelectCourse
                isSelfBuild = false
                setShowTag(this@MyPlatformTeachingPlanFragment.arguments?.getBoolean("showTag", isToTeachingPlanCourseList) ?: isToTeachingPlanCourseList)
            }
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).adapter = myTeachingPlanAdapter
        }
        // getData reaches the presenter through ?., so no request is sent before this assignment.
        presenter = MyTeachingPlanListPresenterImp(this)
        requireView().findViewById<MNetworkView>(R.id.network_view).setTitle("您还没有购买教案")
        requireView().findViewById<MNetworkView>(R.id.network_view).setmIcon(R.mipmap.icon_edit_course)
    }

    override fun initViewListener() {
        super.initViewListener()

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener { refreshLayout: RefreshLayout -> getData(false) }
            // Refresh resets the counter to 0, so the increment that follows requests page 1,
            // which loadTeachingPlanSuccess treats as a replace.
            setOnRefreshListener { refreshLayout: RefreshLayout -> currentPag = 0; getData(false) }
        }

        myTeachingPlanAdapter?.run {
            setItemClickListener {
                // Taps where getItem yields null are ignored. The plan's studyMenuId is passed on
                // as teachingPlanID.
                val data = getItem(it)
                if (data != null) {
                    val bundle = Bundle()
                    bundle.putString("teachingPlanID", data.studyMenuId)
                    startNewActivity(MyTeachingPlanDetailActivity::class.java, bundle)
                }
            }
            setMoreClickListener(object : MyTeachingPlanAdapter.MoreClickListener {
                override fun showSelectPop(position: Int, teachingPlanID: String, view: View) {
                }

                override fun addCourse(teachingPlanID: String) {
                }

            })

        }

        // Retry passes isReload = true, which leaves currentPag unchanged and shows loading, so
        // the same page is requested again.
        requireView().findViewById<MNetworkView>(R.id.network_view).setNetworkViewListener {
            getData(true)
        }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        getData(false)
    }

    private fun getData(isReload: Boolean) {
        // Example: with currentPag 2, isReload false sends page 3, while isReload true sends page
        // 2 again.
        if (!isReload) {

            currentPag++
        } else {
            showProgressLoading("")
        }
        presenter?.loadTeachingPlan("/study-menu!searchByOrder", currentPag)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            //返回后刷新数据
            when (requestCode) {
                // Only this request code with RESULT_OK triggers a reload from page 1; every other
                // result is ignored.
                1122 -> {
                    currentPag = 0
                    showProgressLoading("")
                    getData(false)
                }
            }
        }

    }

    override fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>) {
        myTeachingPlanAdapter?.run {
            // Page 1 ends a refresh and replaces the rows; any later page ends a load-more and
            // appends its rows.
            if (currentPag == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
                this.replaceAll(teachingPlans.rows)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
                this.addAll(teachingPlans.rows)
            }
            requireView().findViewById<MNetworkView>(R.id.network_view).setShowNoData(itemCount == 0)
        }
        // Load-more stays enabled while pages remain. With totalPage 3 it stays on at currentPag 2
        // and turns off at currentPag 3.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(teachingPlans.totalPage > currentPag)
    }

    override fun loadTeachingPlanFailed(msg: String) {
        hideLoading()
        // A failed later page is requested again on the next load more.
        if (currentPag > 1) {
            currentPag--
        }
        // Both indicators are stopped because the failed call may have come from either a refresh
        // or a load-more.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
    }

}
