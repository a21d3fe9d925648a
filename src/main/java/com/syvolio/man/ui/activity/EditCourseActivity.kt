/*
 * Edits one course and its ordered steps. initData reads a course ID from the bundle and asks the
 * base-class presenter to load it, and the load callback fills the header and the step list with
 * one blank add-step item at the end. Taps on the name, description and step fields open an input
 * screen under a request code, and onActivityResult routes the returned text or chosen video to a
 * request on editCoursePresenter. Each success callback reloads the course, so the list is rebuilt
 * from the server, while each failure callback hides loading and shows a toast.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.main.entity.bean.CourseItemEntity
import com.syvolio.man.contract.CourseInfoContract
import com.syvolio.man.contract.EditCourseContract
import com.syvolio.man.contract.presenter.CourseInfoPresenterImp
import com.syvolio.man.contract.presenter.EditCourseInfoPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.EditCourseStepInfoAdapter
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils

/**
 * Acts as the view for two contracts: the base-class presenter loads the course and holds it as
 * courseInfoEntity, while editCoursePresenter sends every change.
 */
class EditCourseActivity : MBaseActivity<CourseInfoPresenterImp>(), CourseInfoContract.CourseInfoView,
    EditCourseContract.EditCourseView {

    /**
     * Set in initData from the "courseID" bundle extra; while it is null, getData and the no-data
     * result path send nothing.
     */
    private var courseID: String? = null
    private var editCoursePresenter: EditCourseInfoPresenterImp? = null
    private var courseInfoAdapter: EditCourseStepInfoAdapter? = null
    /**
     * Created on the first delete request and reused afterwards, with its texts and listener set
     * again each time.
     */
    private var manCommonDialog: ManCommonDialog? = null

    /**
     * The step last picked for editing or for adding a video; results for codes 1119, 1120 and
     * 1121 apply to it, so it is set before the input screen or picker opens.
     */
    private var currentCourseItemEntity: CourseItemEntity? = null

    override fun initView() {
        super.initView()

        setPresenter(CourseInfoPresenterImp(this))
        editCoursePresenter = EditCourseInfoPresenterImp(this)
        findViewById<RecyclerView>(R.id.rv_course_step).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Tapping a step's video opens VideoDetailActivity with the video ID passed under the
        // "videoID" key.
        courseInfoAdapter = EditCourseStepInfoAdapter(this, { videoID, type ->
            var bundle = Bundle()
            bundle.putString("videoID", videoID)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        })

        findViewById<RecyclerView>(R.id.rv_course_step).adapter = courseInfoAdapter
    }

    override fun initViewListener() {
        super.initViewListener()

        // 完成步骤编辑
        findViewById<TextView>(R.id.tv_over).setOnClickListener {
            // The selected state marks this as a finish request, so addCourseStepSuccess closes
            // the page instead of reloading; if the add item is empty, checkTheLastData leaves at
            // once.
            findViewById<TextView>(R.id.tv_over).isSelected = true
            checkTheLastData()
        }

        // 添加步骤
        findViewById<TextView>(R.id.tv_add_step).setOnClickListener { checkTheLastData() }

        // 更新课程名字
        findViewById<LinearLayout>(R.id.ll_course_name).setOnClickListener {
            // Opens only when the presenter holds a course entity; the current name pre-fills the
            // field and the result returns under code 1117.
            getPresenter()?.courseInfoEntity?.run {
                toInputActivity("课程名称", "请输入课程名称", this.name,
                    "填写课程名称，不能为空", 1117, false)
            }
        }

        // 更新课程描述
        findViewById<LinearLayout>(R.id.ll_course_remark).setOnClickListener {
            // Uses the description mode of the input screen (type 1, up to 300 characters); the
            // result returns under code 1118.
            getPresenter()?.courseInfoEntity?.run {
                toInputActivity("课程描述", "请输入课程描述", this.discription,
                    "填写课程描述，不能为空", 1118, true)
            }
        }

        // 课程步骤中，课程操作回调
        courseInfoAdapter?.setEditCourseListener(object : EditCourseStepInfoAdapter.EditCourseListener {

            // Deleting a step asks for confirmation first, while removing a video from a step is
            // sent at once.
            override fun deleteStep(stepID: String) {
                showDeleteStepDialog(stepID)
            }

            override fun deleteVideoOfStep(correlationID: String) {
                showLoading()
                editCoursePresenter?.deleteStepVideo(correlationID)
            }

            override fun addVideoOfStep(courseItemEntity: CourseItemEntity) {
                currentCourseItemEntity = courseItemEntity
                // The picked video returns under code 1121 and is added to
                // currentCourseItemEntity.
                startNewActivityForResult(SelectVideoActivity::class.java, 1121)
            }

            override fun editStepName(courseItemEntity: CourseItemEntity) {
                currentCourseItemEntity = courseItemEntity
                // Result code 1119 updates this step's name; for the unsaved add item the change
                // stays local.
                toInputActivity("计划时长", "请输入计划时长", currentCourseItemEntity?.name,
                    "请输入计划时长，不能为空", 1119, false)
            }

            override fun editStepIntroduction(courseItemEntity: CourseItemEntity) {
                currentCourseItemEntity = courseItemEntity
                // Result code 1120 updates this step's note in the same way as the name.
                toInputActivity("教学备注", "请输入备注", currentCourseItemEntity?.discription,
                    "请输入备注，不能为空", 1120, true)
            }
        })
    }

    // 显示删除步骤的对话框
    private fun showDeleteStepDialog(stepID: String) {
        if (manCommonDialog == null)
            manCommonDialog = ManCommonDialog(this@EditCourseActivity)
        manCommonDialog?.run {
            setTitle("删除步骤")
            setContent("是否将该步骤从课程中移除")
            setCancelText("再想想")
            setSureText("删除")
            setDialogClickListener(object : IDialogClickCallback {
                // Only the positive button sends the delete request, and deleteCourseStepSuccess
                // then reloads the course.
                override fun onPositive(msg: String) {
                    showLoading()
                    editCoursePresenter?.deleteCourseStep(stepID)
                }

                override fun onNegative(msg: String) {
                }
            })
            show()
        }

    }

    /**
     * 最后一项步骤是添加项，判断该项是否需要添加取决于用户是否输入了数据
     * 用户只要输入了以下三个字段中的某一个，就要添加步骤。否则直接退出
     * name               计划时长
     * discription        教学备注
     * 视频 studyMaterialSimpTwoVos
     */
    private fun checkTheLastData() {
        // Runs only when the adapter's last item is the add item; with all three fields empty it
        // calls onBackPressed, so the add-step button also leaves the page in that case.
        courseInfoAdapter?.getTheLastItem()?.run {
            if (this.isAdd) {
                // 三个字段都是空才表示不添加
                if (this.name.isNullOrEmpty() && this.discription.isNullOrEmpty()
                    && (this.studyMaterialSimpTwoVos == null || this.studyMaterialSimpTwoVos.size == 0)
                ) {
                    onBackPressed()
                } else {
                    var params = HashMap<String, String>().apply {
                        put("studyProcessDetail.name", StringUtils.formatNull(this@run.name))
                        put("studyProcessDetail.discription", StringUtils.formatNull(this@run.discription))
                    }
                    getPresenter()?.courseInfoEntity?.run course@{
                        // orderNum 序号（从以上步骤后多少个）
                        params.put("studyProcessDetail.orderNum", (this.studyProcessDetailVos.size + 1).toString())
                        val studyProcessId = this.studyProcessId
                        // 课程ID
                        params.put("studyProcessId", studyProcessId)

                        // 添加训练资料到课程中
                        var materialIDStr = ""
                        (0 until this@run.studyMaterialSimpTwoVos.size).forEach { index ->
                            materialIDStr += this@run.studyMaterialSimpTwoVos[index].studyMaterialId + ","
                        }
                        // 课程训练ID
                        params.put("studyMaterials", materialIDStr)
                        // Loading stays visible until addCourseStepSuccess or addCourseStepFailed
                        // answers.
                        showLoading()
                        editCoursePresenter?.addCourseStep(params)
                    }
                }
            }
        }
    }

    /**
     * 跳转到输入框界面
     */
    private fun toInputActivity(title: String, hintText: String,
                                inputText: String?, typeViewText: String, requestCode: Int, isDescription: Boolean,) {
        var intent = Intent(this@EditCourseActivity, InputTxtActivity::class.java)
        // Description mode uses type 1 with a 300-character limit; every other field uses type 0
        // with a 15-character limit.
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }

    override fun initData() {
        super.initData()

        // Loading starts only when the activity received a bundle.
        getBundle()?.run {
            this@EditCourseActivity.courseID = this.getString("courseID")
            showLoading()
            getData()
        }
    }

    private fun getData() {
        courseID?.run {
            getPresenter()?.loadCourseInfo(courseID!!)
        }
    }

    private fun setCourseInfo(courseEntity: CourseEntity) {
        findViewById<TextView>(R.id.tv_course_name).text = courseEntity.name
        findViewById<TextView>(R.id.tv_step_remark).text = courseEntity.discription

        // Appends a fresh item with isAdd = true before handing the list to the adapter, so after
        // each load the last row is the add item that checkTheLastData and addStepVideo look for.
        courseEntity.studyProcessDetailVos.add(CourseItemEntity().apply { isAdd = true })
        courseInfoAdapter?.replaceAll(courseEntity.studyProcessDetailVos)
    }

    override fun getPageLayoutID() = R.layout.activity_edit_course

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An OK result with no data reloads the course from the server.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                courseID?.run {
                    getPresenter()?.loadCourseInfo(courseID!!)
                }
            } else {
                // For codes 1117 to 1120, null or empty input leaves the let block through
                // return@let, so no request is sent.
                data?.let {
                    when (requestCode) {
                        // 更新课程名称
                        1117 -> {

                            var inputTxt = data.getStringExtra("inputText")
                            if (inputTxt.isNullOrEmpty()) return@let
                            updateCourseInfo("studyProcess.name", inputTxt)
                        }

                        // 更新课程描述
                        1118 -> {
                            var inputTxt = data.getStringExtra("inputText")
                            if (inputTxt.isNullOrEmpty()) return@let
                            updateCourseInfo("studyProcess.discription", inputTxt)
                        }

                        // 更新步骤名称
                        1119 -> {
                            var inputTxt = data.getStringExtra("inputText")
                            if (inputTxt.isNullOrEmpty()) return@let
                            updateCourseStepInfo("studyProcessDetail.name", inputTxt)
                        }

                        1120 -> {
                            // 更新步骤描述
                            var inputTxt = data.getStringExtra("inputText")
                            if (inputTxt.isNullOrEmpty()) return@let
                            updateCourseStepInfo("studyProcessDetail.discription", inputTxt)
                        }

                        // 给步骤添加视频
                        1121 -> {
                            var videoEntity = data.getSerializableExtra("videoObj") as VideoEntity
                            addStepVideo(videoEntity)
                        }
                    }
                }
            }
        }
    }

    /**
     * 修改课程名称或者课程描述
     */
    private fun updateCourseInfo(option: String, value: String) {
        getPresenter()?.courseInfoEntity?.run {
            showLoading()
            var params = HashMap<String, String>().apply {
                put(option, value)
                // Course-level fields are keyed by the course's studyProcessId under "id".
                put("id", this@run.studyProcessId)
            }
            editCoursePresenter?.updateCourseInfo(params)
        }
    }

    /**
     * 修改课程步骤
     */
    private fun updateCourseStepInfo(option: String, value: String) {
        currentCourseItemEntity?.run {
            // A step with no studyProcessDetailId has not been saved, so its name or note is set
            // in memory and is sent only when checkTheLastData creates the step.
            if (this.studyProcessDetailId.isNullOrEmpty()) {
                // 尚未保存的步骤，只更新本地数据
                if (option == "studyProcessDetail.name") this.name = value else this.discription = value

                courseInfoAdapter?.notifyDataSetChanged()
            } else {
                showLoading()
                var params = HashMap<String, String>().apply {
                    put(option, value)
                    put("id", this@run.studyProcessDetailId)
                }
                editCoursePresenter?.updateCourseStepInfo(params)
            }
        }
    }

    private fun addStepVideo(videoEntity: VideoEntity) {
        currentCourseItemEntity?.run {
            // For the add item the video is kept in memory until the step is created; for a saved
            // step it is linked on the server by step ID and material ID.
            if (this.isAdd) {
                this.studyMaterialSimpTwoVos.add(videoEntity)
                courseInfoAdapter?.notifyDataSetChanged()
            } else {
                showLoading()

                var params = HashMap<String, String>().apply {
                    put("studyProcessDetailId", this@run.studyProcessDetailId)
                    put("studyMaterialId", videoEntity.studyMaterialId)
                }
                editCoursePresenter?.addStepVideo(params)
            }
        }
    }

    /**
     * Replaces the adapter's contents with the freshly loaded steps and a new add item, so
     * in-memory edits on the previous add item are not carried over.
     */
    override fun loadCourseInfoSuccess(courseEntity: CourseEntity) {
        setCourseInfo(courseEntity)
    }

    override fun loadCourseInfoFailed(msg: String) {
    }

    override fun updateCourseInfoSuccess() {
        // Each edit success reloads the whole course instead of patching the list locally.
        getData()
    }

    override fun updateCourseInfoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }

    override fun addCourseStepSuccess() {
        // If tv_over started this save, the page closes; otherwise the course reloads to show the
        // new step. The flag is cleared in both cases.
        if (findViewById<TextView>(R.id.tv_over).isSelected) {
            onBackPressed()
        } else {
            getData()
        }
        findViewById<TextView>(R.id.tv_over).isSelected = false
    }

    override fun addCourseStepFailed(msg: String) {
        // Clears the finish flag so a later add-step tap is not treated as a finish request.
        findViewById<TextView>(R.id.tv_over).isSelected = false
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }

    override fun updateCourseStepInfoSuccess() {
        getData()
    }

    override fun updateCourseStepInfoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }

    override fun deleteCourseStepSuccess() {
        getData()
    }

    override fun deleteCourseStepFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }

    override fun addStepVideoSuccess() {
        getData()
    }

    override fun addStepVideoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }

    override fun deleteStepVideoSuccess() {
        getData()
    }

    override fun deleteStepVideoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this@EditCourseActivity, msg)
    }
}
