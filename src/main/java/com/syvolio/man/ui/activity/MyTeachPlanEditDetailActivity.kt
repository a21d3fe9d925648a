/*
 * Lets a user create or edit a teaching plan, which has a name, a description and an ordered list
 * of lessons, and keeps each change in step with the server through OkHttpUtils posts. The field
 * mStudyMenuId decides the mode. While it is empty, the plan exists only in the two TextViews
 * until save() creates it. Once it is set, name and description edits are sent at once through
 * updateTeachingPlanInfo(), and the lesson chooser can be opened. Text edits go out to
 * InputTxtActivity and come back through onActivityResult. The list is reloaded from the server by
 * getView(), which runs on resume and after lessons are chosen.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.bean.TeachPlanSaveBean
import com.syvolio.man.ui.adapter.MyTeachPlanEditDetailAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * <p class="note">教学详情编辑</p>
 */
class MyTeachPlanEditDetailActivity : BaseActivity<NoViewModel>() {

    /**
     * Request codes that tell onActivityResult which screen returned: the name input, the
     * description input or the lesson chooser.
     */
    companion object {
        const val REQ_NAME = 1124
        const val REQ_DESC = 1125
        const val REQ_CHOOSE_LESSON = 1128
    }

    /**
     * Starts empty. getView() fills it, delete() removes rows from it, and sortList() reads the
     * current row order from its data.
     */
    private val mAdapter: MyTeachPlanEditDetailAdapter by lazy {
        MyTeachPlanEditDetailAdapter(arrayListOf())
    }

    /**
     * Stays empty until the plan has a server id. onResume copies the id from the intent, and a
     * successful save() copies it from the response.
     */
    private var mStudyMenuId = ""

    override fun layoutId() = R.layout.activity_my_teach_plan_edit_detail

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun initData() {}

    override fun onDestroy() {
        // Posted on every destroy, whether or not anything was saved.
        EventBus.getDefault().post(BusMessage(2310))
        super.onDestroy()
    }

    /**
     * Runs on every return to this screen, so the list is reloaded only when the intent carried an
     * id. An id gained later from save() is not reloaded here. After a successful lesson choice,
     * onActivityResult runs first and calls getView() as well.
     */
    override fun onResume() {
        super.onResume()
        val stringExtra = intent.getStringExtra("studyMenuId")
        if (stringExtra.isNullOrEmpty()) {
            mAdapter.setEmptyView(emptyView("暂无教案课程\n立刻添加一个吧"))
        } else {
            // The null-or-empty check just above means the `!!` cannot throw here.
            mStudyMenuId = intent.getStringExtra("studyMenuId")!!
            getView()
        }
    }

    override fun initListener() {
        // For a new plan, a name is required and save(true) creates the plan and shows the tip.
        // For an existing plan, edits were already sent through update, so only the tip is shown.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // 保存方法
            if (mStudyMenuId.isEmpty()) {
                val name = findViewById<TextView>(R.id.tv_name).text.toString()
                if (name.isEmpty()) {
                    ToastUtils.showShort("请输入教案名称")
                    return@setRightTextClickListener
                }
                save(true)
            } else {
                showTip()
            }
        }
        findViewById<LinearLayout>(R.id.ll_editName).setOnClickListener {
            // Opens the input screen in name mode (type 0, at most 15 characters), prefilled with
            // the current name.
            toInputActivity(
                "教案名称",
                "请输入教案名称",
                findViewById<TextView>(R.id.tv_name).text.toString(),
                "填写教案名称，不能为空",
                REQ_NAME,
                false
            )
        }
        // Opens the input screen in description mode (type 1, at most 300 characters).
        findViewById<LinearLayout>(R.id.ll_editDesc).setOnClickListener {
            toInputActivity(
                "教案描述",
                "请输入教案描述",
                findViewById<TextView>(R.id.tv_desc).text.toString(),
                "此处填写教案说明，比如根据不同人数,调整时长的原则等",
                REQ_DESC,
                true
            )
        }
        // Adding lessons needs a plan id. A new plan is first created with save(false), whose
        // success opens the chooser. An existing plan opens the chooser directly.
        findViewById<TextView>(R.id.tv_bottomButton).setOnClickListener {
            val len = findViewById<TextView>(R.id.tv_name).text.toString().length
            if (len == 0) {
                ToastUtils.showShort("请输入教案名称")
                return@setOnClickListener
            }
            if (mStudyMenuId.isEmpty()) {
                save(false)
            } else {
                val intent = Intent(this, MyTeachPlanChooseCourseActivity::class.java)
                intent.putExtra("studyMenuId", mStudyMenuId)
                startActivityForResult(intent, REQ_CHOOSE_LESSON)
            }
        }
        mAdapter.setClickListener(object : MyTeachPlanEditDetailAdapter.ClickListenerInterface {
            // sortList() posts whatever order mAdapter.data holds at this moment. The outer
            // NestedScrollView is then moved 100dp down to follow the row.
            override fun doDown(position: Int) {
                findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(position + 1)
                sortList()
                findViewById<NestedScrollView>(R.id.scroll_view)
                    .smoothScrollBy(0, SizeUtils.dp2px(100f))
            }

            // Same as doDown, but it scrolls 100dp up.
            override fun doUp(position: Int) {
                findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(position - 1)
                sortList()
                findViewById<NestedScrollView>(R.id.scroll_view)
                    .smoothScrollBy(0, -SizeUtils.dp2px(100f))
            }

            // Not started for a result. On return, onResume reloads the list only when the plan id
            // came from the intent.
            override fun doEdit(position: Int) {
                startActivity(
                    Intent(this@MyTeachPlanEditDetailActivity, MyTeachCourseDetailEditActivity::class.java).also {
                        it.putExtra(
                            "studyProcessId",
                            mAdapter.getItem(position).studyProcessId
                        )
                        it.putExtra("isCanEdit", true)
                    }
                )
            }

            // Removal waits for the user to confirm in a dialog.
            override fun doDelete(position: Int) {
                showDeleteDialog(position)
            }
        })
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val name = findViewById<TextView>(R.id.tv_name).text
        val desc = findViewById<TextView>(R.id.tv_desc).text
        if (name.isEmpty() && desc.isEmpty()) {
            super.onBackPressed()
        } else {
            if (mStudyMenuId.isEmpty()) {
                showExitDialog()
            } else {
                super.onBackPressed()
            }
        }
    }

    private fun showExitDialog() {
        CommentMsgDialog(
            this, 1, "温馨提醒",
            "你还未保存该课程,\n是否需要保存", "放弃保存",
            "我要保存", object : KotListener {
                // A result of "1" runs save(true), which keeps the screen open and shows the tip
                // on success. Any other result closes the screen without saving.
                override fun onClickBack(d: String, e: String) {
                    if ("1" == e) {
                        save(true)
                    } else {
                        finish()
                    }
                }
            }
        ).show()
    }

    private fun showDeleteDialog(p: Int) {
        CommentMsgDialog(
            this, 1, "移除课程",
            "将课程从教案中移除\n本课程并未删除", "我再想想",
            "确定移除", object : KotListener {
                // Only the "1" result removes the row. Any other result leaves the list unchanged.
                override fun onClickBack(d: String, e: String) {
                    if ("1" == e) {
                        delete(p)
                    }
                }
            }
        ).show()
    }

    /**
     * Results other than RESULT_OK are ignored. For OK results the `!!` assumes the input screen
     * always returns data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                REQ_NAME -> {
                    val str = data!!.getStringExtra("inputText")
                    // Empty input is dropped, so the name cannot be cleared through this path.
                    if (str.isNullOrEmpty()) return
                    findViewById<TextView>(R.id.tv_name).text = str.toString()
                    // For an existing plan, the change goes to the server at once. For a new plan,
                    // it stays in the TextView until save() sends it.
                    if (mStudyMenuId.isNotEmpty()) {
                        updateTeachingPlanInfo("studyMenu.name", str)
                    }
                }
                REQ_DESC -> {
                    val str = data!!.getStringExtra("inputText")
                    if (str.isNullOrEmpty()) return
                    findViewById<TextView>(R.id.tv_desc).text = str
                    if (mStudyMenuId.isNotEmpty()) {
                        updateTeachingPlanInfo("studyMenu.discription", str)
                    }
                }
                REQ_CHOOSE_LESSON -> {
                    // 刷新页面
                    getView()
                }
            }
        }
    }

    // 获取教学信息
    private fun getView() {
        // Posts the token and the plan id. Only code "0" fills the name, the description and the
        // rows. Any other code or a failure just hides the loading indicator.
        showLoading()
        val map = HashMap<String, String>().apply {
            put("accessToken", UserUtils.getToken(this@MyTeachPlanEditDetailActivity))
            put("id", mStudyMenuId)
        }
        OkHttpUtils.doPost8555("study-menu!view", map, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if ("0" == t.code) {
                    // 填充数据
                    findViewById<TextView>(R.id.tv_name).text = t.data.name
                    findViewById<TextView>(R.id.tv_desc).text = t.data.discription
                    // An empty lesson list shows the prompt view instead of calling setList.
                    if (t.data.studyProcessSimpleVos.isEmpty()) {
                        mAdapter.setEmptyView(emptyView("暂无教案课程\n立刻添加一个吧"))
                    } else {
                        mAdapter.setList(t.data.studyProcessSimpleVos)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    // 保存方法
    private fun save(isSave: Boolean) {
        // Posts name and description with no id, so each call asks the server to create a plan,
        // and the new id is read from the response. isSave=true only shows the tip, while false
        // moves on to the lesson chooser.
        showLoading()
        val map = HashMap<String, String>().apply {
            put("accessToken", UserUtils.getToken(this@MyTeachPlanEditDetailActivity))
            put("studyMenu.name", findViewById<TextView>(R.id.tv_name).text.toString())
            put("studyMenu.discription", findViewById<TextView>(R.id.tv_desc).text.toString())
        }
        OkHttpUtils.doPost8555("study-menu!save", map, object : GsonObjectCallback<TeachPlanSaveBean>() {
            override fun onUi(t: TeachPlanSaveBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if ("0" == t.code) {
                    mStudyMenuId = t.data.studyMenuId
                    if (isSave) {
                        showTip()
                    } else {
                        startActivityForResult(
                            Intent(this@MyTeachPlanEditDetailActivity, MyTeachPlanChooseCourseActivity::class.java)
                                .also {
                                    it.putExtra("studyMenuId", mStudyMenuId)
                                }, REQ_CHOOSE_LESSON
                        )
                    }
                } else {
                    // The server message is shown only here. The other requests stay silent when
                    // they fail.
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    // 从教案中移除课程
    private fun delete(p: Int) {
        // Sends the row's studyMenuProcessId, the link between plan and lesson. The dialog text
        // says the lesson itself is kept.
        showLoading()
        val map = HashMap<String, String>().apply {
            put("accessToken", UserUtils.getToken(this@MyTeachPlanEditDetailActivity))
            put("id", mAdapter.getItem(p).studyMenuProcessId)
        }
        OkHttpUtils.doPost8555(
            "study-menu-process!delete",
            map,
            object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                override fun onUi(t: TeachPlanEditLessonBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if ("0" == t.code) {
                        // The row is removed locally only after the server reports code "0".
                        // Position p is the one captured when the dialog was opened.
                        mAdapter.removeAt(p)
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    // 上下移动后提交排序
    private fun sortList() {
        showLoading()
        // Builds a comma list with a trailing comma. For example, rows with ids 11 and 12 give
        // "11,12,".
        var ids = ""
        for (i in mAdapter.data) {
            ids += i.studyMenuProcessId + ","
        }
        val map = HashMap<String, String>().apply {
            put("studyMenuId", mStudyMenuId)
            put("studyMenuProcessIds", ids)
            put("accessToken", UserUtils.getToken(this@MyTeachPlanEditDetailActivity))
        }
        OkHttpUtils.doPost8555(
            "study-menu-process!orderNum",
            map,
            object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                override fun onUi(t: TeachPlanEditLessonBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if ("0" == t.code) {
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    // 修改教案名称或描述
    private fun updateTeachingPlanInfo(key: String, value: String) {
        // Sends just the one changed field under its form key, such as "studyMenu.name", together
        // with the plan id. On success it reloads everything through getView().
        showLoading()
        val map = HashMap<String, String>().apply {
            put(key, value)
            put("id", mStudyMenuId)
            put("accessToken", UserUtils.getToken(this@MyTeachPlanEditDetailActivity))
        }
        OkHttpUtils.doPost8555("study-menu!update", map, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if ("0" == t.code) {
                    getView()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    private fun showTip() = ToastUtils.showShort("保存成功")

    private fun emptyView(string: String): View {
        // Inflated with no parent, so the adapter decides how it is laid out.
        return LayoutInflater.from(this)
            .inflate(R.layout.empty_view_text, null, false).also {
                it.findViewById<TextView>(R.id.tv_text).text = string
            }
    }

    /**
     * isDescription picks the mode and length limit (1 and 300, or 0 and 15). The edited text
     * comes back as the "inputText" extra under the given request code.
     */
    private fun toInputActivity(
        title: String, hintText: String, inputText: String,
        typeViewText: String, requestCode: Int, isDescription: Boolean
    ) {
        val intent = Intent(this, InputTxtActivity::class.java)
        intent.also {
            it.putExtra("type", if (isDescription) 1 else 0)
            it.putExtra("title", title)
            it.putExtra("hint", hintText)
            it.putExtra("inputText", inputText)
            it.putExtra("max", if (isDescription) 300 else 15)
        }
        startActivityForResult(intent, requestCode)
    }
}
