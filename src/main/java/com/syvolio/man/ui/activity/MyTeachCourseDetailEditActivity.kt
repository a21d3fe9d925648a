/*
 * Edits a training course made of ordered steps, each with a name, a description and attached
 * videos, and keeps it in sync with the server through form-style POST calls. With no course id
 * the screen starts as a new course: saveProcess posts the name and description, stores the
 * returned id in mStudyProcessId, and from then on saves go to addCourseStep instead. Each
 * successful write ends in getCourseView, which reloads the whole course into the adapter and,
 * unless mSaveMode is set, appends one blank draft row that stands for the next step to be saved.
 * Text edits go through InputTxtActivity and video picks through SelectVideoActivity, each tied to
 * a target field by its request code. mEditPosition records which step row a result belongs to, so
 * it must be set before those activities are started.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.bean.CourseDetailBean
import com.syvolio.man.bean.CourseDetailStudyProcessDetailVo
import com.syvolio.man.bean.ProcessSaveBean
import com.syvolio.man.bean.StudyMaterialSimpTwoVo
import com.syvolio.man.ui.adapter.MyTeachCourseEditAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import okhttp3.Call

/**
 * 描述　:我的课程详情
 */

class MyTeachCourseDetailEditActivity : BaseActivity<NoViewModel>() {

    private val mLinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Holds the step rows; its last row is normally the unsaved draft added by getCourseView or
     * the bottom button, and the save, back and add-video logic all read that last row.
     */
    private val mAdapter by lazy {
        MyTeachCourseEditAdapter(mutableListOf())
    }

    /**
     * Set by the save button and by the exit dialog's save choice, and cleared by the bottom
     * button. While true, getCourseView does not append a blank draft row and onBackPressed skips
     * its draft-content check.
     */
    private var mSaveMode: Boolean = false

    /**
     * Server id of the course; empty means the course has not been created yet, which routes
     * saveData to saveProcess and keeps name and description edits local until then.
     */
    private var mStudyProcessId = ""
    /**
     * Adapter position of the step row being edited, set before opening the text input or the
     * video picker and read in onActivityResult, upDateCourseStep and addVideo; the bottom button
     * sets it to -1 when it appends a new row.
     */
    private var mEditPosition = -1

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView: RecyclerView = findViewById(R.id.rv_list)
        recyclerView.layoutManager = mLinearLayoutManager
        recyclerView.adapter = mAdapter

        val rl_topview: LinearLayout = findViewById(R.id.rl_topview)
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        rl_topview.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
    }

    override fun initData() {
        // An absent or empty extra leaves the id empty, so the screen opens as a new course.
        intent.getStringExtra("studyProcessId")?.let {
            if (it.isNotEmpty()) {
                mStudyProcessId = it;
            }
        }
        if (mStudyProcessId.length > 0) {
            // The loading indicator shown here is closed in getCourseView's callbacks.
            showLoading()
            getCourseView()
        } else {
            // A new course has nothing to load, so only the empty-state text is set.
            mAdapter.setEmptyView(emptyView("暂无课程步骤\n立刻添加一个吧"))
        }

        // Loads the fixed header background image into the top ImageView.
        GlideUtils.setImg(this, "http://images.example/FsgHQXeh5bb4nsnkUer3VTXEw9wP", findViewById<ImageView>(R.id.iv_top_bg))
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            onBackPressed()
        }

        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Within the first 300 px of scroll the header fades in: white save text and back
                // icon, a transparent title, and a white background whose alpha grows with scrollY
                // / 300; for example, scrollY 150 passes a fraction of 0.5 to changeAlpha.
                if (scrollY <= 300) {
                    findViewById<TextView>(R.id.tv_save).setTextColor(Color.parseColor("#ffffff"))
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.TRANSPARENT)
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#ffffff"))
                    findViewById<LinearLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(
                            resources.getColor(com.just.library.R.color.white), (scrollY / 300f)))
                } else {
                    // Past 300 px the header is fully opaque white, with black save text, title
                    // and back icon.
                    findViewById<TextView>(R.id.tv_save).setTextColor(Color.parseColor("#000000"))
                    findViewById<TextView>(R.id.tv_title).setTextColor(Color.parseColor("#000000"))
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#000000"))
                    findViewById<LinearLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(
                            resources.getColor(com.just.library.R.color.white), 1f))
                }
            }

        })

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Set before saving so that the refresh which follows does not append a new draft row.
            mSaveMode = true
            saveData()
        }
        findViewById<LinearLayout>(R.id.ll_editName).setOnClickListener {
            // Request code 1124 routes the returned text to the course name in onActivityResult;
            // false selects the short input limit of 15 passed by toInputActivity.
            toInputActivity("课程名称", "请输入课程名称", findViewById<TextView>(R.id.tv_name).text.toString(), "填写课程名称，不能为空", 1124, false)
        }
        findViewById<LinearLayout>(R.id.ll_editDesc).setOnClickListener {
            // Request code 1125 routes the result to the course description, with the 300 limit.
            toInputActivity("课程描述", "请输入课程描述", findViewById<TextView>(R.id.tv_desc).text.toString(), "填写课程描述，不能为空", 1125, true)
        }

        mAdapter.setClickListener(object : MyTeachCourseEditAdapter.ClickListenerInterface {
            override fun doVideoView(position: Int, videoPosition: Int) {
                val bundle = Bundle()
                // Opens the player for the chosen video of the chosen step by its material id.
                bundle.putString("videoID", mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyMaterialId)
                val intent = Intent(this@MyTeachCourseDetailEditActivity, VideoDetailActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }

            override fun doVideoDelete(position: Int, videoPosition: Int) {
                // A video without a link id exists only in the local draft row, so it is removed
                // in memory; a linked one is deleted on the server and the list reloaded.
                if (mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId.isEmpty()) {
                    mAdapter.getItem(position).studyMaterialSimpTwoVos.removeAt(videoPosition)
                    mAdapter.notifyItemChanged(position)
                } else {
                    deleteVideo(position, videoPosition)
                }
            }

            override fun doVideoUp(position: Int, videoPosition: Int) {
                Logger.e("id=" + videoPosition + GsonUtils.toJson(mAdapter.getItem(position).studyMaterialSimpTwoVos))

                // Only videos already linked on the server can be reordered; isUp "1" is sent for
                // up, and the scroll view moves up by 110 dp so the moved row stays in view.
                if (mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId.length > 0) {
                    sortCourseStep(mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId, "1")
                    findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollBy(0, -SizeUtils.dp2px(110f))
                }
            }

            override fun doVideoDown(position: Int, videoPosition: Int) {
                Logger.e("id=" + videoPosition + GsonUtils.toJson(mAdapter.getItem(position).studyMaterialSimpTwoVos))

                if (mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId.length > 0) {
                    // Same as doVideoUp with isUp "0", scrolling down by 110 dp.
                    sortCourseStep(mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId, "0")
                    findViewById<NestedScrollView>(R.id.scroll_view).smoothScrollBy(0, SizeUtils.dp2px(110f))
                }
            }

            override fun doCourseStepName(position: Int) {
                // Remembered so the 1130 result is written back to this row.
                mEditPosition = position
                toInputActivity("计划时长", "请输入计划时长", mAdapter.getItem(mEditPosition).name, "请输入计划时长，不能为空", 1130, false)
            }

            override fun doCourseStepDesc(position: Int) {
                mEditPosition = position
                toInputActivity("课程训练备注", "请输入课程训练备注", mAdapter.getItem(mEditPosition).discription, "请输入课程训练备注，不能为空", 1131, true)
            }

            override fun doCourseStepAddVideo(position: Int) {
                // The picked video comes back under request code 1121 and is attached to the row
                // at mEditPosition.
                mEditPosition = position
                startActivityForResult(Intent(this@MyTeachCourseDetailEditActivity, SelectVideoActivity::class.java), 1121)
            }

            override fun doCourseStepDelete(position: Int) {
                // Asks for confirmation before deleting the step on the server.
                showDeleteDialog(position)
            }

        })

        findViewById<TextView>(R.id.tv_bottomButton).setOnClickListener {
            // After a save from the top button no draft row was appended, so this press adds a
            // blank step locally, scrolls to it after 500 ms to let the list lay out, and clears
            // the mode without sending any request.
            if (mSaveMode) {
                mEditPosition = -1
                mAdapter.addData(CourseDetailStudyProcessDetailVo("", "", "", arrayListOf(), ""))
                findViewById<RecyclerView>(R.id.rv_list).postDelayed({
                    findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(View.FOCUS_DOWN);
                }, 500);
                mSaveMode = false;
                return@setOnClickListener
            }

            // Otherwise the press saves the course or its last row, and the refresh that follows
            // appends a new draft row because mSaveMode is false.
            findViewById<RecyclerView>(R.id.rv_list).postDelayed({
                findViewById<NestedScrollView>(R.id.scroll_view).fullScroll(View.FOCUS_DOWN);
            }, 500);
            mSaveMode = false
            saveData()
        }
    }

    private fun saveData() {
        // Creates the course first when it has no id; once it exists, saving means posting the
        // last, unsaved step row.
        if (mStudyProcessId.isEmpty()) {
            saveProcess()
        } else {
            addCourseStep()
        }
    }

    private fun showExitDialog() {
        val commentMsgDialog = CommentMsgDialog(this@MyTeachCourseDetailEditActivity, 1, "温馨提醒", "你还未保存该课程，\n是否需要保存", "放弃保存  ", "我要保存", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // A callback value of "1" saves with mSaveMode set; any other value closes the
                // screen without saving.
                if (e.equals("1")) {
                    mSaveMode = true
                    saveData()
                } else {
                    finish()
                }
            }
        })
        commentMsgDialog.show()
    }


    private fun showDeleteDialog(position: Int) {
        val commentMsgDialog = CommentMsgDialog(this@MyTeachCourseDetailEditActivity, 1, "删除步骤", "是否将该步骤从课程中移除", "我再想想  ", "确定删除", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // Only a value of "1" deletes; any other value just closes the dialog.
                if (e.equals("1")) {
                    deleteCourseStep(position)
                }
            }
        })
        commentMsgDialog.show()
    }

    override fun onBackPressed() {
        // For a course not yet created, any typed name or description brings up the save prompt.
        if (mStudyProcessId.length == 0) {
            if (findViewById<TextView>(R.id.tv_name).text.length > 0) {
                showExitDialog()
                return
            }

            if (findViewById<TextView>(R.id.tv_desc).text.length > 0) {
                showExitDialog()
                return
            }
        }
        // For an existing course, a last row with any name, description or video counts as unsaved
        // work; with mSaveMode set no draft row is expected, so this check is skipped.
        if (!mSaveMode && mStudyProcessId.length > 0 && mAdapter.data.isNotEmpty()) {
            if (mAdapter.getItem(mAdapter.data.size - 1).name.length > 0 || mAdapter.getItem(mAdapter.data.size - 1).discription.length > 0 || mAdapter.getItem(mAdapter.data.size - 1).studyMaterialSimpTwoVos.isNotEmpty()) {
                showExitDialog()
                return
            }
        }

        finish()
    }


    override fun layoutId(): Int {
        return R.layout.activity_my_teach_course_detail_edit
    }


    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored, so every branch below expects the launched activity to
        // return RESULT_OK with data.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1121 -> {
                    // The picker returns a serialized VideoEntity under videoObj.
                    val video = data!!.getSerializableExtra("videoObj") as VideoEntity
                    Logger.e(GsonUtils.toJson(video))
                    // A saved step gets the video linked on the server at once; a draft row gets
                    // it in memory, and addCourseStep later sends its id in studyMaterials.
                    if (mAdapter.getItem(mEditPosition).studyProcessDetailId.length > 0) {
                        addVideo(video.studyMaterialId)
                    } else {
                        // A null link id becomes empty, which marks the video as local for the
                        // delete and reorder handlers.
                        mAdapter.getItem(mEditPosition).studyMaterialSimpTwoVos.add(StudyMaterialSimpTwoVo(
                                video.discription,
                                video.iverticalImg,
                                video.name,
                                video.studyMaterialId,
                                video.studyProcessDetailMaterialId ?: ""))
                        mAdapter.notifyItemChanged(mEditPosition)
                    }
                }
                1124 -> {
                    data!!.getStringExtra("inputText")?.let {
                        // Empty text is ignored and the previous name stays.
                        if (it.isEmpty()) {
                            return
                        }
                        findViewById<TextView>(R.id.tv_name).text = it
                        findViewById<TextView>(R.id.tv_title).text = it
                        // Only a created course is updated on the server; a new one sends its name
                        // later through saveProcess.
                        if (mStudyProcessId.length > 0) {
                            updateProcess()
                        }
                    }
                }
                1125 -> {
                    data!!.getStringExtra("inputText")?.let {
                        if (it.isEmpty()) {
                            return
                        }
                        findViewById<TextView>(R.id.tv_desc).text = it
                        // Same rule as the name: pushed at once only when the course already
                        // exists.
                        if (mStudyProcessId.length > 0) {
                            updateProcess()
                        }
                    }
                }
                1130 -> {
                    val inputText = data!!.getStringExtra("inputText")
                    // Empty text is refused only when the row would be left with no content at
                    // all; for example, a row with a description but no name accepts an empty
                    // name.
                    if (inputText.isNullOrEmpty() && mAdapter.getItem(mEditPosition).discription.isEmpty() && mAdapter.getItem(mEditPosition).studyMaterialSimpTwoVos.isEmpty()) {
                        ToastUtils.showShort("请输入计划时长")
                        return
                    }
                    mAdapter.getItem(mEditPosition).name = inputText!!
                    mAdapter.notifyItemChanged(mEditPosition)
                    // Only a saved step is updated on the server; a draft row keeps the change
                    // until addCourseStep posts it.
                    if (mAdapter.getItem(mEditPosition).studyProcessDetailId.length > 0) {
                        upDateCourseStep()
                    }
                }
                1131 -> {
                    val inputText = data!!.getStringExtra("inputText")
                    // Same rule for the description: refused only when the row has no name and no
                    // videos.
                    if (inputText.isNullOrEmpty() && mAdapter.getItem(mEditPosition).name.isEmpty() && mAdapter.getItem(mEditPosition).studyMaterialSimpTwoVos.isEmpty()) {
                        ToastUtils.showShort("请输入课程训练备注")
                        return
                    }
                    mAdapter.getItem(mEditPosition).discription = inputText!!
                    mAdapter.notifyItemChanged(mEditPosition)
                    if (mAdapter.getItem(mEditPosition).studyProcessDetailId.length > 0) {
                        upDateCourseStep()
                    }
                }
                else -> {
                }
            }


        }
    }

    private fun sortCourseStep(videoId: String, isUp: String) {
        showLoading()
        // Sends the link id and the direction flag; the list is reloaded from the server when the
        // response code is not "0" or the request fails.
        var params: MutableMap<String, String> = java.util.HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("id", videoId)
        params.put("isUp", isUp)


        OkHttpUtils.doPost8555("study-footage-pack-material!exchange", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (!t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                getCourseView()
            }

        })
    }

    private fun upDateCourseStep() {
        showLoading()
        // Sends the name and description of the row at mEditPosition under its step id, and
        // reloads the course on success.
        var params: MutableMap<String, String> = java.util.HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("id", mAdapter.getItem(mEditPosition).studyProcessDetailId);
        params.put("studyProcessDetail.name", mAdapter.getItem(mEditPosition).name);
        params.put("studyProcessDetail.discription", mAdapter.getItem(mEditPosition).discription);

        OkHttpUtils.doPost8555("study-process-detail!update", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun addVideo(videoId: String) {
        showLoading()
        // Links the picked video to the saved step at mEditPosition, then reloads on success so
        // the row shows the server's data.
        var params: MutableMap<String, String> = java.util.HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("studyMaterialId", videoId);
        params.put("studyProcessDetailId", mAdapter.getItem(mEditPosition).studyProcessDetailId);


        OkHttpUtils.doPost8555("study-process-detail-material!save", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun deleteVideo(position: Int, videoPosition: Int) {
        showLoading()
        // Deletes by the video's link id within the step, not by the video's own material id, then
        // reloads on success.
        var params: MutableMap<String, String> = java.util.HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("id", mAdapter.getItem(position).studyMaterialSimpTwoVos.get(videoPosition).studyProcessDetailMaterialId);


        OkHttpUtils.doPost8555("study-process-detail-material!delete", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun addCourseStep() {
        // With no rows, or a last row that is already saved, there is nothing to post, and only the
        // toast is shown.
        if (mAdapter.data.size == 0 || mAdapter.getItem(mAdapter.data.size - 1).studyProcessDetailId.isNotEmpty()) {
            ToastUtils.showShort("已保存");
            return
        }
        // A last row with no name, no description and no video is refused with a prompt.
        if (mAdapter.getItem(mAdapter.data.size - 1).name.isEmpty() && mAdapter.getItem(mAdapter.data.size - 1).discription.isEmpty() && mAdapter.getItem(mAdapter.data.size - 1).studyMaterialSimpTwoVos.isEmpty()) {
            ToastUtils.showShort("请输入课程步骤信息");
            return
        }
        showLoading();
        var params: MutableMap<String, String> = HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        // The order number is the row count plus one; for example, two saved steps plus the draft
        // make 3 rows and an orderNum of "4".
        params.put("studyProcessDetail.orderNum", (mAdapter.data.size + 1).toString());
        params.put("studyProcessDetail.name", mAdapter.getItem(mAdapter.data.size - 1).name);
        params.put("studyProcessDetail.discription", mAdapter.getItem(mAdapter.data.size - 1).discription);
        params.put("studyProcessId", mStudyProcessId);
        var materils = "";
        // Joins the draft's video ids with commas; ids 7 and 9 give "7,9", and no videos give an
        // empty string.
        for (material in mAdapter.getItem(mAdapter.data.size - 1).studyMaterialSimpTwoVos) {
            if (materils.isEmpty()) {
                materils = material.studyMaterialId;
            } else {
                materils = materils + "," + material.studyMaterialId;
            }
        }
        params.put("studyMaterials", materils);


        // On success the reload replaces the draft with the saved step and, with mSaveMode false,
        // appends a new blank row.
        OkHttpUtils.doPost8555("study-process-detail!save", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun deleteCourseStep(position: Int) {
        showLoading()
        var params: MutableMap<String, String> = java.util.HashMap()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        // Deletes the step by its server id, then reloads the course on success.
        params.put("id", mAdapter.getItem(position).studyProcessDetailId);


        OkHttpUtils.doPost8555("study-process-detail!delete", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun updateProcess() {
        showLoading()
        val params = mutableMapOf<String, String>()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("id", mStudyProcessId)
        // Empty fields are left out of the request rather than sent blank.
        if (findViewById<TextView>(R.id.tv_desc).text.toString().isNotEmpty()) {
            params.put("studyProcess.discription", findViewById<TextView>(R.id.tv_desc).text.toString())
        }
        if (findViewById<TextView>(R.id.tv_name).text.toString().isNotEmpty()) {
            params.put("studyProcess.name", findViewById<TextView>(R.id.tv_name).text.toString())
        }
        OkHttpUtils.doPost8555("study-process!update", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.code.equals("0")) {
                    ToastUtils.showShort(t.msg)
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }


    private fun saveProcess() {
        // Name and description are both required before the course can be created; each missing
        // one stops with its own prompt.
        if (findViewById<TextView>(R.id.tv_name).text.toString().isEmpty()) {
            ToastUtils.showShort("请输入课程名称")
            return
        }

        if (findViewById<TextView>(R.id.tv_desc).text.toString().isEmpty()) {
            ToastUtils.showShort("请输入训练目的和要求")
            return
        }
        showLoading()
        val params = mutableMapOf<String, String>()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("studyProcess.discription", findViewById<TextView>(R.id.tv_desc).text.toString())
        params.put("studyProcess.name", findViewById<TextView>(R.id.tv_name).text.toString())
        OkHttpUtils.doPost8555("study-process!save", params, object : GsonObjectCallback<ProcessSaveBean>() {
            override fun onUi(t: ProcessSaveBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.code.equals("0")) {
                    // The returned data is the new course id; storing it switches later saves to
                    // addCourseStep and lets the reload fetch this course.
                    mStudyProcessId = t.data
                    getCourseView()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Reloads the course and replaces the header texts and the whole step list with server data,
     * so local edits in draft rows are dropped.
     */
    private fun getCourseView() {

        val params = mutableMapOf<String, String>()
        val id = UserUtils.getToken(this);
        params.put("accessToken", id)
        params.put("id", mStudyProcessId)
        OkHttpUtils.doPost8555("study-process!view", params, object : GsonObjectCallback<CourseDetailBean>() {
            override fun onUi(t: CourseDetailBean) {
                // Also closes the loading indicator shown by the caller before its own write or by
                // initData before the first load.
                dismissLoading()

                Logger.e(GsonUtils.toJson(t))
                if (t.code == "0") {
                    findViewById<TextView>(R.id.tv_name).text = t.data.name
                    findViewById<TextView>(R.id.tv_title).text = t.data.name
                    findViewById<TextView>(R.id.tv_desc).text = t.data.discription

                    mAdapter.setList(t.data.studyProcessDetailVos)
                    // The blank draft row is appended unless a top-button save is in progress.
                    if (!mSaveMode) {
                        mAdapter.addData(CourseDetailStudyProcessDetailVo("", "", "", arrayListOf(), ""))
                    }
                    mAdapter.setEmptyView(emptyView("暂无课程步骤\n立刻添加一个吧"))
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun emptyView(content: String): View {
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.empty_view_text, null, false)
        // The text goes into the empty layout's own tv_desc view, not the header's tv_desc.
        emptyView.findViewById<TextView>(R.id.tv_desc).text = content
        return emptyView
    }

    private fun toInputActivity(title: String, hintText: String, inputText: String, typeViewText: String, requestCode: Int, isDescription: Boolean) {
        val intent = Intent(this, InputTxtActivity::class.java)
        // Type 1 and a 300 limit go with descriptions, type 0 and a 15 limit with names; the
        // current text is sent as the starting value and comes back under inputText.
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("desc", typeViewText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }

    /**
     * 返回白色，透明度为 color 的透明度乘以 fraction
     * @param color      取其透明度的颜色
     * @param fraction   百分比 范围0->1
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the alpha of the given color is kept; with opaque white (alpha 255) and a fraction
        // of 0.5, 255 * 0.5 = 127.5, which truncates to 127.
        val alpha = (Color.alpha(color) * fraction).toInt()
        //透明 0->1  不透明
        return Color.argb(alpha, 255, 255, 255)
    }
}
