/*
 * Shows a teaching plan's details: it loads the plan by ID, fills the header and a course list,
 * then loads the first course's steps. Three presenters are built in initView and answer through
 * the view callbacks at the end. A successful detail load feeds setTeachingPlanData, which calls
 * checkItemCourseStatus, and its course-info result fills the step list. The
 * isSelfBuildTeachingPlan flag from the bundle decides whether editing is offered and whether the
 * copy buttons and the introduction entry show. Returning from the editor (request code 1126)
 * reloads the whole plan.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.CopyCourseContract
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.presenter.CopyCoursePresenterImp
import com.syvolio.man.contract.presenter.CourseInfoPresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanDetailPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.TeachingPlanIntroductionDialog
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.CourseStepInfoAdapter
import com.syvolio.man.ui.adapter.MyTeachingPlanCourseAdapter
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_my_teaching_plan_detail.*

class MyTeachingPlanDetailActivity : MBaseActivity<TeachingPlanDetailPresenterImp>(),
    TeachingPlanDetailContract.TeachingPlanDetailView, CourseInfoContract.CourseInfoView, CopyCourseContract.CopyCourseView {

    // Stays null when no bundle is passed, and initData then loads nothing. If a bundle lacks the
    // key, the ID becomes the empty-string default and a load is still requested.
    private var teachingPlanID: String? = null
    private var teachingPlanCourseAdapter: MyTeachingPlanCourseAdapter? = null
    private var courseInfoAdapter: CourseStepInfoAdapter? = null
    // Set from the tapped course in checkItemCourseStatus.
    private var type: String = ""
    private var isSelfBuildTeachingPlan = false
    // Created on first use and reused. showCopyDialog replaces its listener each time, so
    // confirming copies the most recently chosen course.
    var manCommonDialog: ManCommonDialog? = null
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_teaching_plan_detail
    }

    private var courseInfoPresenter: CourseInfoPresenterImp? = null
    private var copyCoursePresenterImp: CopyCoursePresenterImp? = null
    override fun initView() {
        super.initView()
        // All presenters must exist before initData sends the first request and before any
        // listener fires.
        presenter = TeachingPlanDetailPresenterImp(this)
        courseInfoPresenter = CourseInfoPresenterImp(this)
        copyCoursePresenterImp = CopyCoursePresenterImp(this)

        val bundle = getBundle()
        if (bundle != null) {
            teachingPlanID = bundle.getString("teachingPlanID", "")
            isSelfBuildTeachingPlan = bundle.getBoolean("isSelfBuildTeachingPlan", false)
            // Only self-built plans show the right-title action, which opens
            // EditTeachingPlanActivity.
            title_view.setShowRightTitle(isSelfBuildTeachingPlan)
        }
        // INVISIBLE rather than GONE keeps the entry's layout space when it is hidden.
        ll_introduction.visibility = if (isSelfBuildTeachingPlan) View.INVISIBLE else View.VISIBLE


        teachingPlanCourseAdapter = MyTeachingPlanCourseAdapter(this@MyTeachingPlanDetailActivity)
        // Starts horizontal, matching isHorizontal = 1 in the toggle's else branch.
        rv_course.layoutManager = LinearLayoutManager(this@MyTeachingPlanDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_course.adapter = teachingPlanCourseAdapter
        // Course-level copy buttons appear only for plans the user did not build.
        teachingPlanCourseAdapter?.setShowCopyView(!isSelfBuildTeachingPlan)
        // The step callback passes a video ID and type on to VideoDetailActivity. The lambda's
        // type parameter shadows the field of the same name.
        courseInfoAdapter = CourseStepInfoAdapter(this@MyTeachingPlanDetailActivity) { videoID, type ->
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            bundle.putString("type", type)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        }
        rv_course_step.layoutManager = LinearLayoutManager(this@MyTeachingPlanDetailActivity, LinearLayoutManager.VERTICAL, false)
        rv_course_step.adapter = courseInfoAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
        // Tapping a course loads its steps. The !! throws if getItem returns null.
        teachingPlanCourseAdapter?.setItemClickListener {
            val item = teachingPlanCourseAdapter?.getItem(it)
            checkItemCourseStatus(item!!)
        }
        teachingPlanCourseAdapter?.setCopyClickLister {
            showCopyDialog(it)
        }
        // Copying from the step list copies the course currently selected in the course adapter,
        // found through selectPosition.
        courseInfoAdapter?.setCopyClickLister {
            teachingPlanCourseAdapter?.let { adapter ->
                val studyProcessId = adapter.getItem(adapter.selectPosition).studyProcessId
                showCopyDialog(studyProcessId!!)
            }
        }
        ll_introduction.setOnClickListener {
            val teachingPlanIntroductionDialog = TeachingPlanIntroductionDialog(this)
            teachingPlanIntroductionDialog.setContent(this.presenter?.getTeachingPlanEntity()?.content)
            teachingPlanIntroductionDialog.show()
        }

        // The mode is read from the button's text, which names the view to switch to. Tapping
        // "列表视图" switches to a vertical list without steps and relabels the button "备课视图"; tapping
        // again restores the horizontal prep view.
        tv_change_show_type.setOnClickListener {
            if (tv_change_show_type.text.toString() == "列表视图") {
                tv_change_show_type.text = "备课视图"
                rv_course.layoutManager = LinearLayoutManager(this@MyTeachingPlanDetailActivity, LinearLayoutManager.VERTICAL, false)
                teachingPlanCourseAdapter?.isHorizontal = 2
                teachingPlanCourseAdapter?.notifyDataSetChanged()
                cl_course.setBackgroundResource(R.color.color_bg)
                rv_course_step.visibility = View.GONE
                // Clearing the tag and notifying snc stops the course block from sticking while
                // the steps are hidden.
                cl_course.tag = ""
                snc.notifyStickyAttributeChanged()

            } else {
                tv_change_show_type.text = "列表视图"
                cl_course.setBackgroundResource(R.color.color_white)
                rv_course_step.visibility = View.VISIBLE
                rv_course.layoutManager = LinearLayoutManager(this@MyTeachingPlanDetailActivity, LinearLayoutManager.HORIZONTAL, false)
                teachingPlanCourseAdapter?.isHorizontal = 1
                teachingPlanCourseAdapter?.notifyDataSetChanged()
                // Restores the sticky tag so the course strip stays pinned above the step list.
                cl_course.tag = "sticky-nonconstant"
                snc.notifyStickyAttributeChanged()

            }
        }

        title_view.setRightTextClickListener {
            val bundle = Bundle()
            bundle.putString("teachingPlanID", teachingPlanID)
            // 1126 is matched in onActivityResult to reload after editing.
            startNewActivityForResult(EditTeachingPlanActivity::class.java, bundle, 1126)
        }
        ll_share_top.setOnClickListener {
            showShareView()
        }
    }

    override fun initData() {
        super.initData()
        if (teachingPlanID != null) {
            showLoading()
            // The !! holds because of the null check above.
            presenter?.loadTeachingPlanDetail(teachingPlanID!!)
        }
    }

    /**
     * 设置教学计划数据
     * @param data TeachingPlanDetailEntity
     */
    private fun setTeachingPlanData(data: TeachingPlanDetailEntity) {
        iv_teaching_plan.setTeachingPlanImg(data.iverticalImg)
        tv_teaching_plan_introduction.text = data.discription
        // For example, num = 5 gives "共5节课".
        tv_course_count.text = "共%s节课".format(data.num)
        cl_parent.visibility = View.VISIBLE
        tv_teaching_plan_title.paint.isFakeBoldText = true
        tv_teaching_plan_title.text = data.name
        // comeType 2 and 3 show a badge label. Any other value hides it.
        when (data.comeType) {
            2 -> {
                tv_come_type.visibility = View.VISIBLE
                tv_come_type.text = "联合导师"
            }
            3 -> {
                tv_come_type.visibility = View.VISIBLE
                tv_come_type.text = "实力导师"
            }
            else -> {
                tv_come_type.visibility = View.GONE
            }
        }

        teachingPlanCourseAdapter?.let { adapter ->
            adapter.replaceAll(data.studyProcessSimpleVos)
            courseInfoAdapter?.setShowCopyView(!isSelfBuildTeachingPlan && adapter.itemCount > 0)
            if (adapter.itemCount > 0) {
                val item = adapter.getItem(0)
                checkItemCourseStatus(item!!)
            }
        }
    }

    /**
     * 显示复制对话框
     */
    private fun showCopyDialog(courseID: String) {
        if (manCommonDialog == null) {
            manCommonDialog = ManCommonDialog(this)
        }

        manCommonDialog?.setTitle("复制课程")
        manCommonDialog?.setContent("复制后的课程，可由您自定义编辑")
        manCommonDialog?.setCancelText("我再想想")
        manCommonDialog?.setSureText("确认复制")
        // A new listener is attached each time so onPositive captures this call's courseID.
        // onNegative does nothing.
        manCommonDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                showLoading()
                // On success, copyCourseSuccess leaves this screen and opens MyCourseActivity.
                copyCoursePresenterImp?.copyCourse(courseID)
            }

            override fun onNegative(msg: String) {

            }
        })
        manCommonDialog?.show()
    }

    /**
     * 加载所选课程的详细信息
     * @param item CourseEntity
     */
    private fun checkItemCourseStatus(item: CourseEntity) {
        // Loading is shown before the request. studyProcessId!! throws for a course without an ID.
        showLoading()
        type = item.type.toString()
        courseInfoPresenter?.loadCourseInfo(item.studyProcessId!!)

    }

    private fun setCourseInfo(courseEntity: CourseEntity) {
        rv_course_step.visibility = View.VISIBLE
        // selectPosition is zero-based, so the label adds one. For example, position 2 gives "第3课
        // name". With no adapter, the index falls back to 1.
        val index = (teachingPlanCourseAdapter?.selectPosition
            ?: 0) + 1
        courseInfoAdapter?.setCourseName("第${index}课 ${courseEntity.name}")
        courseInfoAdapter?.setIntroduction(courseEntity.discription)
        courseInfoAdapter?.replaceAll(courseEntity.studyProcessDetailVos)
    }

    /**
     * 显示分享视图
     */
    private fun showShareView() {
        // The popup is built once, but its callback reads the plan entity at share time, so data
        // reloaded after editing is shared. If no plan has loaded yet, choosing a target does
        // nothing.
        if (shareTypeSelectView == null) {
            shareTypeSelectView = PopShareTypeSelectView(this) {
                val entity = this@MyTeachingPlanDetailActivity.presenter?.getTeachingPlanEntity()
                if (entity != null) {
                    val shareEntity = ShareEntity()
                    shareEntity.title = entity.name
                    shareEntity.description = entity.discription
                    shareEntity.thumbData = entity.iverticalImg
                    // The plan's studyMenuId is formatted into the template URL returned by
                    // ThirdInfoConstant.
                    shareEntity.webpageUrl = ThirdInfoConstant.getWxHtmlTeachingPlanDetail().format(entity.studyMenuId)
                    // it is the share target chosen in the popup.
                    shareEntity.scene = it
                    shareEntity.shareType = 3
                    WxShareUtils.startToShareMiniProgram(this, shareEntity)
                }

            }
        }
        shareTypeSelectView?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Any result code, including a cancelled edit, triggers a reload.
            1126 -> {
                showLoading()
                teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
            }
            else -> {
            }
        }
    }

    //region callback from view layer
    override fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity) {
        // The loading indicator shown earlier is not hidden here.
        setTeachingPlanData(data)
    }

    override fun loadTeachingPlanDetailFailed(msg: String) {
        // On failure, the loading indicator is hidden and the message is shown as a bottom toast.
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    override fun loadCourseInfoSuccess(courseEntity: CourseEntity) {
        setCourseInfo(courseEntity)
    }

    override fun loadCourseInfoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun copyCourseSuccess() {
        // Closes this screen first, then opens the course list that now holds the copy.
        this.onBackPressed()
        startNewActivity(MyCourseActivity::class.java)
    }

    override fun copyCourseFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }
    //endregion
}
