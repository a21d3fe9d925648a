/*
 * Screen for editing one teaching plan: it loads the plan by the ID passed in its bundle, shows
 * the name, description and course list, and lets the user rename, redescribe, add, remove,
 * reorder or edit courses. Three presenters share the work: the detail presenter loads the plan
 * and holds the entity that every handler reads and changes, one presenter saves name, description
 * and course removal, and one binds newly picked courses to the plan. Picked courses are only
 * flagged `isNewSelect` in memory until Save sends them. Sorting and editing a course are refused
 * while such unsaved courses exist, and returning from those screens reloads the whole plan.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.TeachingPlanBindingCourseContract
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.UpdateTeachingPlanInfoContract
import com.syvolio.man.contract.presenter.TeachingPlanBindingCoursePresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanDetailPresenterImp
import com.syvolio.man.contract.presenter.UpdateTeachingPlanInfoPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.popview.PopMyCourseImgActionView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.MyTeachingPlanCourseAdapter
import com.syvolio.man.utils.toast.ToastUtils

import kotlinx.android.synthetic.main.activity_edit_teaching_plan.*

import java.util.HashMap

/**
 * description:编辑教案
 */
class EditTeachingPlanActivity
    : MBaseActivity<TeachingPlanDetailPresenterImp>(),
    TeachingPlanDetailContract.TeachingPlanDetailView,
    UpdateTeachingPlanInfoContract.UpdateTeachingPlanInfoView,
    TeachingPlanBindingCourseContract.TeachingPlanBindingCourseView {

    // Read from the launch bundle, defaulting to an empty string, and passed on to the add-course
    // and sort screens.
    private var teachingPlanID: String? = null
    private var teachingPlanCourseAdapter: MyTeachingPlanCourseAdapter? = null
    private var updateTeachingPlanInfoPresenter: UpdateTeachingPlanInfoPresenterImp? = null
    private var teachingBindingCoursePresenter: TeachingPlanBindingCoursePresenterImp? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_edit_teaching_plan
    }

    override fun initView() {
        super.initView()
        // The detail presenter is the base-class `presenter`; its `teachingPlanEntity` is the
        // shared state behind every list and text update on this screen.
        presenter = TeachingPlanDetailPresenterImp(this)
        updateTeachingPlanInfoPresenter = UpdateTeachingPlanInfoPresenterImp(this)
        teachingBindingCoursePresenter = TeachingPlanBindingCoursePresenterImp(this)

        teachingPlanCourseAdapter = MyTeachingPlanCourseAdapter(this)
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerview.adapter = teachingPlanCourseAdapter
        // The adapter is switched to edit mode so its rows show the more-actions control that
        // opens the popup below.
        teachingPlanCourseAdapter?.isHorizontal = 2
        teachingPlanCourseAdapter?.isEdit = true
    }


    override fun initData() {
        super.initData()
        // Shadows the base-class `bundle`; with no bundle nothing is loaded and the content is
        // never filled.
        val bundle = bundle
        if (bundle != null) {
            teachingPlanID = bundle.getString("teachingPlanID", "")
            showLoading()
            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        ll_add.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("teachingPlanID", teachingPlanID)
            bundle.putBoolean("needSave", false)
            bundle.putBoolean("isSelectCourse", true)
            bundle.putBoolean("isToTeachingPlanCourseList", true)
            // Request 1122 returns a picked course that `onActivityResult` appends as unsaved.
            startNewActivityForResult(MyCourseActivity::class.java, bundle, 1122)
        }

        ll_teaching_plan_name.setOnClickListener {
            val teachingPlanEntity = presenter?.teachingPlanEntity
            teachingPlanEntity?.let {
                // Request 1124 edits the name with a 15-character limit; it does nothing until the
                // plan has loaded.
                toInputActivity("教案名称", "请输入教案名称", teachingPlanEntity.name, "填写教案名称，不能为空", 1124, false)
            }
        }

        ll_ll_teaching_plan_remark.setOnClickListener {
            val teachingPlanEntity = presenter?.teachingPlanEntity
            teachingPlanEntity?.let {
                // Request 1125 edits the description with a 300-character limit.
                toInputActivity("教案描述", "请输入教案描述", teachingPlanEntity.discription, "此处填写教案说明，比如根据不同人数,调整时长的原则等", 1125, true)
            }
        }
        teachingPlanCourseAdapter?.setMoreClickLister { courseItemPosition, view ->

            mShowSelectPop(courseItemPosition, view)
        }
        tv_cancel.setOnClickListener {
            onBackPressed()
        }
        tv_save.setOnClickListener {
            saveCourses()
        }
        tv_sort_course.setOnClickListener {

            // Sorting runs on the server-side list, so courses picked but not yet saved would be
            // missing from it; the user must save first.
            val data = presenter?.teachingPlanEntity?.studyProcessSimpleVos
            if (data != null) {
                val newSelectCourses = data.filter { it.isNewSelect }
                if (newSelectCourses.isNotEmpty()) {
                    ToastUtils.showButtomToast(this, "有课程未保存，请先保存编辑再排序")
                    return@setOnClickListener
                }
            }

            val bundle = Bundle()
            bundle.putString("teachingPlanID", teachingPlanID)
            // Request 1123 is shared with course editing; on return the plan is reloaded in
            // `onActivityResult`.
            startNewActivityForResult(SortCourseListActivity::class.java, bundle, 1123)
        }
    }

    // Sends only the courses flagged `isNewSelect`; courses already bound to the plan are left out
    // of the request.
    private fun saveCourses() {
        val teachingPlanEntity = presenter?.teachingPlanEntity
        if (teachingPlanEntity != null) {
            val data = teachingPlanEntity.studyProcessSimpleVos

            if (data != null) {
                val newSelectCourses = data.filter { it.isNewSelect }
                if (newSelectCourses.isNotEmpty()) {
                    // Each ID gets a trailing comma, so IDs "a" and "b" give "a,b,".
                    val studyProcessIds = newSelectCourses.joinToString("") { it.studyProcessId + "," }

                    val map = HashMap<String, String>()
                    map["studyMenuId"] = teachingPlanEntity.studyMenuId
                    map["studyProcessIds"] = studyProcessIds
                    showLoading()
                    teachingBindingCoursePresenter?.teachingPlanBindingCourse(map)
                } else {
                    // Also shown when the list only holds courses already bound, because nothing
                    // new would be sent.
                    ToastUtils.showButtomToast(this, "未添加课程")
                }
            }
        }
    }

    // Created on first use and reused; its click handler is replaced on every show so it acts on
    // the row just tapped.
    private var popMyCourseActionView: PopMyCourseImgActionView? = null

    private var manCommonDialog: ManCommonDialog? = null

    /**
     * 弹出选择框
     */
    private fun mShowSelectPop(courseItemPosition: Int, view: View) {
        // Action 0 removes the row, action 1 opens the course editor.
        if (popMyCourseActionView == null) {
            popMyCourseActionView = PopMyCourseImgActionView(this, R.mipmap.icon_edit_teaching_plan_course)
        }
        popMyCourseActionView?.actionClick = {

            when (it) {
                0 -> {
                    val data = presenter?.teachingPlanEntity?.studyProcessSimpleVos
                    if (data != null) {
                        // Kept in a field because a server-side removal finishes later, in
                        // `removeCourseFromTeachingPlanSuccess`, which deletes this index.
                        removeCoursePosition = courseItemPosition

                        // An unsaved course exists only locally, so it is dropped from the adapter
                        // with no request; a bound course needs confirmation and a server call.
                        if (data[removeCoursePosition].isNewSelect) {
                            teachingPlanCourseAdapter?.removeItem(removeCoursePosition)
                        } else {
                            val studyMenuProcessId = data[removeCoursePosition].studyMenuProcessId
                            showDeleteCourseDialog(studyMenuProcessId)
                        }
                    }
                    popMyCourseActionView?.dismiss()
                }
                1 -> {
                    val data = presenter?.teachingPlanEntity?.studyProcessSimpleVos
                    if (data != null) {
                        // Editing is refused while any unsaved course exists, since the reload on
                        // return would replace the list and lose those picks.
                        if (data.any { course -> course.isNewSelect }) {
                            ToastUtils.showButtomToast(this@EditTeachingPlanActivity, "有课程未保存，请先保存编辑再编辑课程")
                        } else {
                            val bundle = Bundle()
                            bundle.putString("courseID", data[courseItemPosition].studyProcessId)
                            startNewActivityForResult(EditCourseActivity::class.java, bundle, 1123)
                        }
                    }
                    popMyCourseActionView?.dismiss()
                }
            }
        }
        popMyCourseActionView?.showAsDropDown(view)
    }

    // Starts at -1 and is only set when action 0 is chosen on a row.
    private var removeCoursePosition: Int = -1
    // Reuses one dialog; the listener is set again each time so the confirm button removes the
    // course passed in this call.
    private fun showDeleteCourseDialog(studyMenuProcessId: String) {
        if (manCommonDialog == null) {
            manCommonDialog = ManCommonDialog(this)
        }
        manCommonDialog?.apply {
            setTitle("移除课程")
            setContent("将课程从教案中移除\n本课程并未删除")
            setCancelText("我再想想")
            setSureText("确定移除")

            setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String) {
                    showLoading()
                    // Removes the course–plan link by its `studyMenuProcessId`; the dialog text
                    // says the course itself stays.
                    updateTeachingPlanInfoPresenter?.removeCourseFromTeachingPlan(studyMenuProcessId)
                }

                override fun onNegative(msg: String) {

                }
            })
        }?.show()
    }

    // `type` 1 marks a description and 0 a name, and `max` follows the same choice: 300 or 15
    // characters.
    private fun toInputActivity(title: String, hintText: String, inputText: String, typeViewText: String, requestCode: Int, isDescription: Boolean) {
        val intent = Intent(this, InputTxtActivity::class.java)
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK with data is applied; any other return from request 1123 reloads the
        // plan in the else branch.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                1122 -> {
                    val courseObj = data.getSerializableExtra("courseObj") as CourseEntity
                    // The flag marks the course as unsaved; Save and the sort and edit guards all
                    // rely on it.
                    courseObj.isNewSelect = true
                    presenter?.teachingPlanEntity?.studyProcessSimpleVos?.add(courseObj)
                    teachingPlanCourseAdapter?.replaceAll(presenter?.teachingPlanEntity?.studyProcessSimpleVos)
                }
                1124 -> {
                    val requestName = data.getStringExtra("inputText")
                    // An empty or missing value is ignored, so the name can never be cleared this
                    // way.
                    if (requestName.isNullOrEmpty()) {
                        return
                    }
                    presenter?.teachingPlanEntity?.let { entity ->
                        val oldName = entity.name
                        // The old name is captured before the optimistic change so
                        // `updateTeachingPlanInfoFailed` can restore it.
                        revertTeachingPlanInfo = { entity.name = oldName }
                    }
                    presenter?.teachingPlanEntity?.name = requestName
                    // The entity already holds the new name; the text view is only refreshed when
                    // the server confirms.
                    updateTeachingPlanInfo("studyMenu.name", requestName)
                }
                1125 -> {
                    val requestDescription = data.getStringExtra("inputText")
                    if (requestDescription.isNullOrEmpty()) {
                        return
                    }
                    presenter?.teachingPlanEntity?.let { entity ->
                        val oldDescription = entity.discription
                        // Same optimistic pattern as the name: keep the old description for
                        // rollback, apply the new one, then send it.
                        revertTeachingPlanInfo = { entity.discription = oldDescription }
                    }
                    presenter?.teachingPlanEntity?.discription = requestDescription
                    updateTeachingPlanInfo("studyMenu.discription", requestDescription)
                }
                else -> {

                }
            }
        } else if (requestCode == 1123) {//从排序或编辑课程页返回后重新加载
            showLoading()
            teachingPlanID?.let { presenter?.loadTeachingPlanDetail(it) }
        }
    }

    // Holds the rollback for the last name or description change; it is run and cleared only on
    // failure.
    private var revertTeachingPlanInfo: (() -> Unit)? = null

    private fun updateTeachingPlanInfo(key: String, value: String) {
        val teachingPlanEntity = presenter?.teachingPlanEntity
        if (teachingPlanEntity != null) {
            showLoading()
            val map = HashMap<String, String>()
            map[key] = value
            // For a rename the map is {"studyMenu.name": new name, "id": studyMenuId}; the plan's
            // `studyMenuId` comes from the loaded entity, not from `teachingPlanID`.
            map["id"] = teachingPlanEntity.studyMenuId
            updateTeachingPlanInfoPresenter?.updateTeachingPlanInfo(map)
        }
    }

    override fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity) {
        setTeachingPlanData(data)

    }

    // Used for both a fresh load and a confirmed edit; it makes the content visible once data
    // exists.
    private fun setTeachingPlanData(data: TeachingPlanDetailEntity) {
        tv_teaching_plan_name.text = data.name
        tv_ll_teaching_plan_remark.text = data.discription
        teachingPlanCourseAdapter?.replaceAll(data.studyProcessSimpleVos)
        ns_content.visibility = View.VISIBLE
    }

    override fun loadTeachingPlanDetailFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    override fun updateTeachingPlanInfoSuccess() {
        val teachingPlanEntity = presenter?.teachingPlanEntity
        if (teachingPlanEntity != null) {
            // Redraws from the entity, which `onActivityResult` already changed before the
            // request.
            setTeachingPlanData(teachingPlanEntity)
        }
    }

    override fun updateTeachingPlanInfoFailed(msg: String) {
        // Restores the name or description saved before the request, so the in-memory entity
        // matches the server again.
        revertTeachingPlanInfo?.invoke()
        revertTeachingPlanInfo = null
        ToastUtils.showButtomToast(this, msg)
    }

    override fun removeCourseFromTeachingPlanSuccess() {
        val data = presenter?.teachingPlanEntity?.studyProcessSimpleVos
        if (data != null) {

            // Uses the index saved when removal was chosen; it must still point at the same course
            // when the request returns.
            data.removeAt(removeCoursePosition)
            teachingPlanCourseAdapter?.notifyDataSetChanged()
        }
    }

    override fun removeCourseFromTeachingPlanFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun teachingPlanBindingCourseSuccess() {
        ToastUtils.showButtomToast(this, "保存成功")
        // RESULT_OK tells the caller the plan's courses changed; the screen then closes.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun teachingPlanBindingCourseFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }
}
