/*
 * Shows the user's self-built courses in a paged list with pull-to-refresh, load-more and keyword
 * search, and offers a select mode for picking one course. Each page request goes through getData
 * or the search handlers to MyCoursePresenterImp. Results come back in loadMyCourseSuccess, which
 * replaces the list for page 1 and appends otherwise. Deleting starts at the adapter's more-click,
 * which stores deletePosition, then goes through the popup, the confirm dialog and the delete
 * presenter, and ends with removing that row. In select mode the chosen course is either bound to
 * a teaching plan through a presenter or returned to the calling activity.
 */
package com.syvolio.man.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.DeleteSelfBuildCourseContract
import com.syvolio.man.contract.MyCourseContract
import com.syvolio.man.contract.TeachingPlanBindingCourseContract
import com.syvolio.man.contract.presenter.DeleteSelfBuildCoursePresenterImp
import com.syvolio.man.contract.presenter.MyCoursePresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanBindingCoursePresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.popview.PopMyCourseImgActionView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.activity.CourseCorrelationTeachingPlanActivity
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.ui.adapter.MyCourseParentAdapter
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.fragment_my_self_build_course.*
import java.io.Serializable

/**
 * description   :我的自建课程
 */
class MySelfBuildCourseFragment : BaseNormalFragment<MyCoursePresenterImp>()
    , MyCourseContract.MyCourseView, DeleteSelfBuildCourseContract.DeleteSelfBuildCourseView,
    TeachingPlanBindingCourseContract.TeachingPlanBindingCourseView {
    /**
     * Created in initView only when the activity is attached, so every later use goes through a
     * null-safe call.
     */
    private var selfBuildCourseAdapter: MyCourseParentAdapter? = null
    private var deleteSelfBuildCoursePresenter: DeleteSelfBuildCoursePresenterImp? = null
    private var bindingCoursePresenterImp: TeachingPlanBindingCoursePresenterImp? = null
    private var popMyCourseActionView: PopMyCourseImgActionView? = null
    private var manCommonDialog: ManCommonDialog? = null
    /**
     * Number of the page last requested. It starts at 0 so the first getData(false) asks for page
     * 1. The JVM name of the setter is changed so it does not clash with the explicit
     * setCurrentPag below.
     */
    var currentPag = 0
        @JvmName("currentPagValue") set

    fun setCurrentPag(currentPag: Int) {
        this.currentPag = currentPag
    }
    private var isSelectCourse = false
    private var teachingPlanID: String? = null
    var mName = ""
    /**
     * Adapter position captured when the more menu opens; -1 means nothing is pending. Read in
     * deleteSelfBuildCourseSuccess.
     */
    var deletePosition = -1
    /**
     * In select mode, true binds the picked course to the teaching plan on the server; false hands
     * the course back to the caller as an activity result.
     */
    private var needSave = true
    override fun getPageLayoutID(): Int {
        return R.layout.fragment_my_self_build_course
    }

    /**
     * The returned fragment gets its flags only from the bundle, which initView reads back.
     */
    fun newInstance(isSelectCourse: Boolean, teachingPlanID: String?, needSave: Boolean): MySelfBuildCourseFragment {
        val setGoalsTypeFragment = MySelfBuildCourseFragment()
        val bundle = Bundle()
        this.isSelectCourse = isSelectCourse
        bundle.putBoolean("isSelectCourse", isSelectCourse)
        bundle.putBoolean("needSave", needSave)
        bundle.putString("teachingPlanID", teachingPlanID)
        setGoalsTypeFragment.arguments = bundle
        return setGoalsTypeFragment
    }

    override fun initView() {
        super.initView()
        //判断是否是选择课程模式
        activity?.let {
            // Without arguments the field defaults stay: not select mode, needSave true.
            if (arguments != null) {
                isSelectCourse = arguments!!.getBoolean("isSelectCourse", false)
                needSave = arguments!!.getBoolean("needSave")
                teachingPlanID = arguments!!.getString("teachingPlanID")
            }
            selfBuildCourseAdapter = MyCourseParentAdapter(it, isSelectCourse)
            selfBuildCourseAdapter?.isSelectCourse = isSelectCourse
            rv_self_course.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            rv_self_course.adapter = selfBuildCourseAdapter
        }

        presenter = MyCoursePresenterImp(this)
        deleteSelfBuildCoursePresenter = DeleteSelfBuildCoursePresenterImp(this)
        bindingCoursePresenterImp = TeachingPlanBindingCoursePresenterImp(this)
        // The confirm button and the search bar exist only in select mode.
        tv_sure.visibility = if (isSelectCourse) View.VISIBLE else View.GONE
        ll_search.visibility = if (isSelectCourse) View.VISIBLE else View.GONE

        tv_sure.setOnClickListener {
            //获得选择的课程
            selfBuildCourseAdapter?.selectCourse?.let {

                if (needSave) {
                    val map = HashMap<String, String>()
                    // When teachingPlanID is null the map is sent without a studyMenuId entry.
                    teachingPlanID?.let { planID ->
                        map["studyMenuId"] = planID
                    }
                    map["studyProcessIds"] = it.studyProcessId
                    showProgressLoading("")
                    bindingCoursePresenterImp?.teachingPlanBindingCourse(map)
                } else {
                    val intent = Intent()
                    // This cast throws if the course object does not implement Serializable.
                    intent.putExtra("courseObj", it as Serializable)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.onBackPressed()
                }
            } ?: ToastUtils.showButtomToast(context, "请先选择课程")
        }
    }

    override fun onResume() {
        super.onResume()
        checkUserInfo()
    }

    override fun initViewListener() {
        super.initViewListener()
        // Starts enabled; loadMyCourseSuccess later turns it on or off by comparing totalPage with
        // the current page.
        smart_refresh_layout.setEnableLoadMore(true);//启用加载
        smart_refresh_layout.setEnableRefresh(true);//启用刷新
        smart_refresh_layout.setEnableAutoLoadMore(true) //开关自动加载更多
        //上拉加载
        smart_refresh_layout.setOnLoadMoreListener {
            getData(false)
        }
        //下拉刷新
        smart_refresh_layout.setOnRefreshListener {
            // Resetting to 0 lets getData raise the page to 1, which makes the success handler
            // replace the list instead of appending.
            currentPag = 0
            getData(false)
        }
        // Outside select mode a tap opens the detail screen with editing shown; in select mode
        // this listener does nothing.
        selfBuildCourseAdapter?.setItemClickListener {
            val courseEntity = selfBuildCourseAdapter?.getItem(it)
            //跳转到课程详情页面
            courseEntity?.let {
                if (!isSelectCourse) {
                    val bundle = Bundle()
                    bundle.putString("courseID", it.studyProcessId)
                    bundle.putBoolean("showEdit", true)
                    startNewActivity(MyCourseDetailActivity::class.java, bundle)
                }
            }
        }

        selfBuildCourseAdapter?.setMoreClickListener(object : MyCourseParentAdapter.MoreClickListener {
            override fun addToTeachingPlan(courseID: String) {
                toBindingTeachingPlan(courseID)
            }

            override fun selectItem(item: CourseEntity?) {
            }

            override fun showSelectPop(position: Int, courseID: String, view: View) {
                this@MySelfBuildCourseFragment.deletePosition = position
                mShowSelectPop(courseID, view)
            }
        })

        // Retry passes isReload true, so the same page is requested again rather than the next
        // one.
        network_view.setNetworkViewListener {
            getData(true)
        }

        //搜索功能
        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(context)
                mName = et_search.text.toString()
                // Search sets page 1 directly and calls the presenter itself, skipping getData's
                // increment, so the results replace the list.
                currentPag = 1
                showProgressLoading("")
                presenter?.loadMyCourse("/study-process!searchByCustomize", currentPag, mName)
                true
            } else {
                false
            }
        }

        /**
         * 编辑框输入
         */
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the trimmed text is non-empty.
                if (et_search.text.toString().trim().isNotEmpty()) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }
        })
        // Clearing drops the keyword and reloads page 1 of the unfiltered list.
        iv_error.setOnClickListener {
            et_search.setText("")
            mName = ""
            currentPag = 1
            showProgressLoading("")
            presenter?.loadMyCourse("/study-process!searchByCustomize", currentPag, mName)
        }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        // First load: the page goes from 0 to 1.
        getData(false)
    }

    /**
     * With isReload false the page is advanced before the request; with true the same page is
     * fetched again behind a loading spinner. Example: after page 2 loads, load-more asks for 3;
     * if that fails, retry asks for 3 again.
     */
    fun getData(isReload: Boolean) {
        if (!isReload) {
            currentPag++
        } else {
            showProgressLoading("")
        }
        presenter?.loadMyCourse("/study-process!searchByCustomize", currentPag, mName)
    }

    private fun checkUserInfo() {
        context?.let {
            // Picks the empty-state text and icon: status 1 gets the membership prompt, any other
            // status gets the create-a-course prompt. Runs on every onResume.
            if (SharedPrefUtil.getMemberStatus(it) == 1) {
                network_view.setTitle("您还不是会员\n加入会员立即创建属于自己的课程吧")
                network_view.setmIcon(R.mipmap.icon_my_course)
            } else {
                network_view.setTitle("您还没有创建课程\n马上去新建属于自己的课程吧")
                network_view.setmIcon(R.mipmap.icon_edit_course)
            }
        }
    }

    /**
     * 关联自建课程到教学计划
     */
    private fun toBindingTeachingPlan(courseID: String) {
        val bundle = Bundle()
        bundle.putString("courseID", courseID)
        bundle.putString("requestTeachingPlanPath", "/study-menu!searchByCustomize")
        // Request code 1122 is the one onActivityResult checks for.
        startNewActivityForResult(CourseCorrelationTeachingPlanActivity::class.java, bundle, 1122)
    }

    /***
     * 显示三个点
     */
    private fun mShowSelectPop(courseID: String, view: View) {
        activity?.let {
            // The popup is built once and reused; the click handler is set again on each call so
            // it uses the current courseID.
            if (popMyCourseActionView == null) {
                popMyCourseActionView = PopMyCourseImgActionView(it, R.mipmap.icon_edit_self_course)
            }

            popMyCourseActionView?.setActionClick {
                when (it) {
                    // Action 0 deletes after confirmation; action 1 opens the teaching-plan
                    // binding screen.
                    0 -> {
                        //SHOW 删除
                        popMyCourseActionView?.dismiss()
                        showDeleteStepDialog(courseID)
                    }
                    1 -> {
                        //加入教学计划
                        toBindingTeachingPlan(courseID)
                        popMyCourseActionView?.dismiss()
                    }
                }
            }
            popMyCourseActionView?.showAsDropDown(view)
        }
    }

    /**
     * 显示删除课程弹出框
     */
    private fun showDeleteStepDialog(stepID: String) {
        activity?.let {
            // The dialog is reused, but its listener is replaced on every call so that confirming
            // deletes the latest stepID.
            if (manCommonDialog == null) {
                manCommonDialog = ManCommonDialog(it)
            }

            manCommonDialog?.setTitle("删除课程")
            manCommonDialog?.setContent("课程删除后，无法恢复")
            manCommonDialog?.setCancelText("再想想")
            manCommonDialog?.setSureText("确定删除")
            manCommonDialog?.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String?) {
                    showProgressLoading("")
                    deleteSelfBuildCoursePresenter?.deleteSelfBuildCourse(stepID)
                }

                override fun onNegative(msg: String?) {
                }
            })
            manCommonDialog?.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After a successful binding the list is reloaded from page 1: the page is set to 0 and
        // getData raises it to 1.
        if (resultCode == Activity.RESULT_OK && requestCode == 1122) {
            currentPag = 0
            showProgressLoading("")
            getData(false)
        }
    }

    override fun deleteSelfBuildCourseSuccess() {
        hideLoading()
        selfBuildCourseAdapter?.let {
            // The bounds check skips the removal when the stored position no longer fits, for
            // example if a refresh shrank the list before the delete answer came back.
            if (deletePosition != -1 && deletePosition < it.itemCount) {
                it.removeItem(deletePosition)
            }
        }
    }

    override fun deleteSelfBuildCourseFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(context, msg)
    }

    override fun loadMyCourseSuccess(courses: BaseListData<CourseEntity>) {
        hideLoading()
        selfBuildCourseAdapter?.let {
            // Page 1 ends a refresh and replaces all rows; any other page ends a load-more and
            // appends.
            if (currentPag == 1) {
                smart_refresh_layout.finishRefresh()
                it.replaceAll(courses.rows)
            } else {
                smart_refresh_layout.finishLoadMore()
                it.addAll(courses.rows)
            }

            // An empty result without a keyword shows the empty view; an empty search result only
            // shows a toast.
            if (it.itemCount == 0 && mName.isEmpty()) {
                network_view.setShowNoData(true)
            } else if (it.itemCount == 0 && mName.isNotEmpty()) {
                com.blankj.utilcode.util.ToastUtils.showShort("未搜索到数据")
            }
        }
        // Example: totalPage 3 with page 2 loaded keeps load-more on; with page 3 loaded it turns
        // off.
        smart_refresh_layout.setEnableLoadMore(courses.totalPage > currentPag)
    }

    /**
     * Both indicators are finished because the failing request may have come from either gesture;
     * the error view offers a retry.
     */
    override fun loadMyCourseFailed(msg: String) {
        hideLoading()
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
        network_view.setShowErr(true)
    }

    /**
     * Ends the hosting activity with RESULT_OK so the caller can react to the new binding.
     */
    override fun teachingPlanBindingCourseSuccess() {
        ToastUtils.showButtomToast(context, "添加成功")
        activity?.setResult(Activity.RESULT_OK)
        activity?.onBackPressed()
    }

    /**
     * On failure the screen stays open so the user can pick again.
     */
    override fun teachingPlanBindingCourseFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(context, msg)
    }
}
