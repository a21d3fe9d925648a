/*
 * Lists the user's teaching plans page by page and, in selection mode, binds the selected plan to
 * a course. initData shows the loading view and calls getData, which advances currentPag and asks
 * the list presenter for that page. The answer comes back through loadTeachingPlanSuccess or
 * loadTeachingPlanFailed, which use currentPag to decide between the refresh and load-more
 * branches. Pull-to-refresh resets currentPag to 0 first, so the next request is page 1. The
 * confirm button sends the chosen plan to the binding presenter, whose success callback returns
 * RESULT_OK and closes the screen.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.contract.TeachingPlanBindingCourseContract
import com.syvolio.man.contract.presenter.MyTeachingPlanListPresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanBindingCoursePresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.SelectTeachingPlanAdapter
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.TitleView

class CourseCorrelationTeachingPlanActivity : MBaseActivity<MyTeachingPlanListPresenterImp>(),MyTeachingPlanListContract.MyTeachingPlanListView,TeachingPlanBindingCourseContract.TeachingPlanBindingCourseView {


    /**
     * Sent as studyProcessIds when binding; when it is null that key is left out of the request.
     */
    var courseID:String?=null
    var selectTeachingPlanAdapter:SelectTeachingPlanAdapter?=null
    /**
     * True means list-only mode: the confirm bar is hidden, the other title is shown, and the
     * adapter gets the same flag.
     */
    private var isToTeachingPlanCourseList:Boolean=false
    var bindingCoursePresenter:TeachingPlanBindingCoursePresenterImp?=null

    /**
     * Passed unchanged to the presenter on every page request; stays empty when the bundle has no
     * value for it.
     */
    private var requestTeachingPlaningPath:String=""

    /**
     * Last page number requested, not last page received; starting at 0 makes the first getData
     * ask for page 1.
     */
    var currentPag=0
    override fun getPageLayoutID(): Int {
        return R.layout.activity_course_correlation_teaching_plan
    }

    override fun initView() {
        super.initView()
        // With no bundle, every field keeps its default, so the screen opens in selection mode.
        bundle?.let {
            courseID=it.getString("courseID")
            isToTeachingPlanCourseList=it.getBoolean("isToTeachingPlanCourseList",false)
            requestTeachingPlaningPath=it.getString("requestTeachingPlanPath","")
        }

        // The list presenter must be set before initData runs getData, because getData skips the
        // request when presenter is null.
        setPresenter(MyTeachingPlanListPresenterImp(this))
        bindingCoursePresenter= TeachingPlanBindingCoursePresenterImp(this)
        selectTeachingPlanAdapter= SelectTeachingPlanAdapter(this)
        selectTeachingPlanAdapter?.isToTeachingPlanCourseList=isToTeachingPlanCourseList
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = selectTeachingPlanAdapter
        findViewById<LinearLayout>(R.id.ll_btn).visibility=if(isToTeachingPlanCourseList) View.GONE else View.VISIBLE
        findViewById<TitleView>(R.id.title_view).setTitle(if(isToTeachingPlanCourseList) "我的教案" else "选择教案")

    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableAutoLoadMore(true)
        // Load-more requests the page after currentPag, for example page 3 after pages 1 and 2
        // were loaded.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
            getData()
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            currentPag = 0
            getData()
        }
        findViewById<TextView>(R.id.tv_create_new_teaching_plan).setOnClickListener {
            startNewActivity(CreateNewTeachingPlanActivity::class.java)
        }
        findViewById<TextView>(R.id.tv_sure_to_add).setOnClickListener {
            // Falls through to the hint when nothing is selected or the presenter is missing
            selectTeachingPlanAdapter?.getSelectItemTeachingPlan()?.let {
                // studyMenuId comes from the adapter's selected plan.
                val params = HashMap<String,String>()
                params["studyMenuId"]=it.studyMenuId
                courseID?.let {courseID-> params["studyProcessIds"]=courseID }
                showLoading()
                bindingCoursePresenter?.teachingPlanBindingCourse(params)
            }?:ToastUtils.showButtomToast(this,"请选择教案")

        }
    }

     override fun initData() {
        super.initData()
        showLoading()
        getData()
    }

    /**
     * Increments before requesting, so the callbacks can read which page they answer; after a
     * refresh (0) this asks for page 1.
     */
    private fun getData(){
        currentPag +=1
        presenter?.loadTeachingPlan(requestTeachingPlaningPath,currentPag)
    }

    /**
     * setResult comes before onBackPressed so the calling screen receives RESULT_OK when this one
     * finishes.
     */
    override fun teachingPlanBindingCourseSuccess() {
        setResult(Activity.RESULT_OK)
        ToastUtils.showButtomToast(this,"添加成功")
        onBackPressed()
    }

    override fun teachingPlanBindingCourseFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
    }

    override fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>) {
        // Page 1 only comes from the first load or a refresh, so its rows replace the list; later
        // pages append.
        if (currentPag == 1) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
            selectTeachingPlanAdapter?.replaceAll(teachingPlans.rows)

        } else {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
            selectTeachingPlanAdapter?.addAll(teachingPlans.rows)
        }
        // Load-more stays enabled only while pages remain: with totalPage 3, it turns off once
        // currentPag reaches 3.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(teachingPlans.totalPage > currentPag)

    }

    /**
     * The same currentPag test picks which pull gesture to finish.
     */
    override fun loadTeachingPlanFailed(msg: String) {
        if (currentPag == 1) {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        } else {
            findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        }
        // Step back so the failed page is asked for again on the next load.
        currentPag -= 1
        hideLoading()
        ToastUtils.showButtomToast(this,msg)
    }
}
