/*
 * Shows the lessons of one study menu, whose id comes from the "studyMenuId" extra, with a local
 * name filter, edit and view links, and removal. Every onResume calls getJaView, which posts
 * "study-menu!view". That call fills mData with the server objects and mSearchData with the
 * matching list rows. search() then copies the rows whose name contains mName into the adapter's
 * own data list. The search box and the clear icon change mName and rerun search() without a new
 * request. Removal goes through a confirm dialog, then "study-menu-process!delete", and on success
 * drops the row from both backing lists and from the adapter.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.MyCourseListBean
import com.syvolio.man.bean.StudyProcessSimpleVo
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.ui.adapter.MyCourseAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class MyTeachCourseNextActivity : BaseActivity<NoViewModel>() {

    /**
     * Unfiltered rows, rebuilt on each load; the adapter only ever holds the subset that search()
     * selects from here.
     */
    private val mSearchData = ArrayList<MyCourseListBean>()
    /**
     * Starts empty; search() clears and refills its data list in place instead of handing it a new
     * list.
     */
    private val mAdapter by lazy { MyCourseAdapter(ArrayList()) }
    /**
     * Current filter; the empty string matches every name, because any string contains "".
     */
    private var mName = ""

    override fun initView(savedInstanceState: Bundle?) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning from the edit or detail screen refetches the whole
        // list.
        getJaView()
    }

    override fun initData() {
        val titleView = findViewById<TitleView>(R.id.title_view)
        // The !! throws if the "name" extra is missing.
        val name = intent.getStringExtra("name")!!
        titleView.setTitle(name)
    }

    /**
     * Server objects in the same order as mSearchData; delete keeps the two lists in step by
     * studyMenuProcessId.
     */
    private val mData = ArrayList<StudyProcessSimpleVo>()

    override fun initListener() {

        mAdapter.setClickListener(object : MyCourseAdapter.ClickListenerInterface {
            override fun doAdd(position: Int) {

            }

            override fun doDelete(position: Int) {
                showDeleteDialog(position)
            }

            override fun doEdit(position: Int) {
                startActivity(
                    Intent(
                        this@MyTeachCourseNextActivity,
                        MyTeachCourseDetailEditActivity::class.java
                    ).apply {
                        // position indexes the filtered adapter data, not mSearchData, so the id
                        // comes from the visible row.
                        putExtra("studyProcessId", mAdapter.getItem(position).studyProcessId)
                    })
            }

            override fun doView(position: Int) {
                //定制
                if (mAdapter.getItem(position).type == 2 || (mAdapter.getItem(position).type == 3)) {
                    startActivity(
                        Intent(
                            this@MyTeachCourseNextActivity,
                            MyCourseDetailActivity::class.java
                        ).apply {
                            putExtra("isCanEdit", true)
                            putExtra("isCustomize", true)
                            val bundle = Bundle()
                            bundle.putString("courseID", mAdapter.getItem(position).studyProcessId)
                            // Sends the whole unfiltered list as JSON, even when a filter hides
                            // some rows.
                            bundle.putString("courseList",GsonUtils.toJson(mData))
                            putExtras(bundle)
                        })
                }
            }
        })

        val etSearch = findViewById<EditText>(R.id.et_search)
        // Only the IME search action is consumed and returns true; other actions return false and
        // keep their default handling.
        etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this@MyTeachCourseNextActivity)
                mName = findViewById<EditText>(R.id.et_search).text.toString()
                search()
                return@setOnEditorActionListener true
            }
            false
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is shown only when the trimmed text is non-empty; typing alone
                // does not change mName or the list.
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().isNotEmpty()) findViewById<ImageView>(
                    R.id.iv_error
                ).visibility =
                    View.VISIBLE else findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
            }

        })

        // Clears the text and the filter together, so all loaded rows show again.
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mName = ""
            search()
        }
    }

    private fun getJaView() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        // The !! throws if the "studyMenuId" extra is missing, which happens on every resume.
        val studyMenuId = intent.getStringExtra("studyMenuId")!!
        params["id"] = studyMenuId
        OkHttpUtils.doPost8555("study-menu!view", params, object :
            GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Only code "0" replaces the lists; any other code keeps the rows from the last
                // successful load.
                if (t.code == "0") {
                    mSearchData.clear()

                    mData.clear()
                    mData.addAll(t.data.studyProcessSimpleVos)
                    // Each server object becomes a type 3 row that carries both ids:
                    // studyProcessId for edit and view, studyMenuProcessId for delete.
                    t.data.studyProcessSimpleVos.forEach { it ->
                        mSearchData.add(
                            MyCourseListBean(
                                name = it.name,
                                discription = it.discription,
                                type = 3,
                                studyMenuProcessId = it.studyMenuProcessId,
                                studyProcessId = it.studyProcessId
                            )
                        )
                    }
                    // Reapplies the current mName, so a filter typed before a reload still holds
                    // afterwards.
                    search()

                }

                // Set after every response, whatever its code.
                mAdapter.setEmptyView(emptyView("暂无课程数据"))

            }

            override fun onFailed(call: Call, e: IOException) {
                // A network failure only hides the loading indicator; the lists are left as they
                // were.
                dismissLoading()
            }

        })
    }

    /**
     * Case-sensitive substring match that keeps the server order; for example, with mName "ab",
     * "xab" stays and "AB" is dropped.
     */
    private fun search() {
        mAdapter.data.clear()

        mSearchData.forEach {
            if (it.name.contains(mName)) {
                mAdapter.data.add(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun delete(position: Int) {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this@MyTeachCourseNextActivity)
        // Delete is keyed by studyMenuProcessId, the link between menu and lesson, not by
        // studyProcessId.
        params["id"] = mAdapter.getItem(position).studyMenuProcessId
        OkHttpUtils.doPost8555("study-menu-process!delete", params, object :
            GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.code == "0") {
                    // position is read again when the response arrives, and the row's id is taken
                    // before removeAt.
                    val removedId = mAdapter.getItem(position).studyMenuProcessId
                    // Removing the id from both backing lists stops a later search() or detail
                    // launch from bringing the row back.
                    mSearchData.removeAll { it.studyMenuProcessId == removedId }
                    mData.removeAll { it.studyMenuProcessId == removedId }
                    // Removes only the visible row; the other filtered rows keep their order.
                    mAdapter.removeAt(position)
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    private fun showDeleteDialog(position: Int) {
        val commentMsgDialog = CommentMsgDialog(
            this,
            1,
            "移除课程",
            "将课程从教案中移除\n本课程并未删除",
            "我再想想  ",
            "确定移除",
            object : KotListener {
                override fun onClickBack(leftOrRight: String, strContent: String) {
                    // Only a strContent of "1" starts the delete; any other value leaves the row
                    // in place.
                    if (strContent == "1") {
                        delete(position)
                    }
                }
            })

        commentMsgDialog.show()
    }

    private fun emptyView(msg: String): View {
        val contextView =
            LayoutInflater.from(this).inflate(R.layout.empty_view_text, null, false)
        val tvMsg = contextView!!.findViewById<TextView>(R.id.tv_msg)
        tvMsg.text = msg
        return contextView
    }

    override fun layoutId() = R.layout.activity_my_teach_course_next

}
