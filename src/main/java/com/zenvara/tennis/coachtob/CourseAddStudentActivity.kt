/*
 * Lists a venue's students in pages and lets the user add one student to the course given by the
 * intent, or assign a whole class to that course from a picker dialog. The student list is loaded
 * by getUserInfo, driven by mPage and mName. onResume, pull-to-refresh, search, clearing the
 * search and a successful class assignment all reset mPage to 1 and re-enable load more. Tapping
 * the title's right text starts the class flow: getAllClass pages through classes. The first
 * result builds the dialog through showListDialog, and later pages feed the open dialog.
 * mClassList keeps the loaded class rows so a picked row index can be turned back into a class id.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.ChooseStringListMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotMoreListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.CourseAddStudentAdapter
import com.zenvara.tennis.coachtob.bean.AllClassBean
import com.zenvara.tennis.coachtob.bean.AllClassDataX
import com.zenvara.tennis.coachtob.bean.UserListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

/**
 * Reads the intent extras "VenuesId" and "id". getAllClass and addClass assert them non-null with
 * !!, so a missing extra throws there.
 */
class CourseAddStudentActivity: BaseActivity<HomeViewModel>() {

    /**
     * Starts empty and is filled only by getUserInfo responses.
     */
    private val mAdapter by lazy { CourseAddStudentAdapter(arrayListOf()) }
    //主页获取数据的时候的页码
    var mPage: Int = 1
    /**
     * Search keyword sent as query.nameMobile. It is set only by the search action and reset to ""
     * by that action and by the clear icon.
     */
    var mName: String = ""
    /**
     * Stays null until the first class page arrives. getAllClass checks whether it is showing to
     * choose between appending to it and building a new one.
     */
    var listDialog: ChooseStringListMoreDialog? = null
    /**
     * Page counter for the class search, kept apart from mPage so paging classes does not disturb
     * the student list.
     */
    var mBanzuPage = 1
    /**
     * Class rows in the order their names were handed to the dialog, so a row index from the
     * dialog indexes this list.
     */
    private val mClassList = arrayListOf<AllClassDataX>()
    override fun layoutId(): Int {
        return R.layout.activity_course_add_student
    }
    /**
     * Runs on every return to the screen, so the list is reloaded from page 1. It also re-enables
     * load more, which an earlier empty page may have switched off.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
        getUserInfo()
        findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@CourseAddStudentActivity)
            adapter = mAdapter
            addItemDecoration(ItemDecorationPowerful(1, 0, UIUtil.dip2px(this@CourseAddStudentActivity, 10.0)))
        }

    }


    override fun initListener() {

        // Each tap restarts the class search at page 1.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            mBanzuPage = 1
            getAllClass()
        }
        // tv_cancel adds that student to the course from the intent's "id". Any other child view
        // opens UserCourseActivity for that row, passing on the venue id.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tv_cancel) {
                addClassStudent(mAdapter.getItem(position).id)
            } else {
                val intent = Intent(this@CourseAddStudentActivity, UserCourseActivity::class.java)
                intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                intent.putExtra("name", mAdapter.data[position].name)
                intent.putExtra("id", mAdapter.data[position].id)
                startActivity(intent)
            }
        }
        //刷新
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getUserInfo()
            // Closes the refresh header after a fixed 500 ms delay and does not wait for the
            // response.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        //加载更多
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The page is raised before the request. onFailed in getUserInfo lowers it again, so
            // the next load more asks for the same page.
            ++mPage
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
        //搜索

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    SystemUtils.hintKbOne(this@CourseAddStudentActivity)
                    val keyword = findViewById<EditText>(R.id.et_search).text.toString()
                    // mName is reset first, so a keyword that ESStrUtil.isEmpty rejects searches
                    // with no name filter instead of keeping the previous one.
                    mName = ""
                    if (!ESStrUtil.isEmpty(keyword)) {
                        mName = keyword
                    }
                    mPage = 1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getUserInfo()
                    // Returning true consumes the search action. Any other action returns false
                    // and is left to default handling.
                    true
                }
                else -> false
            }
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The clear icon shows only for text that is not blank after trimming. For
                // example, "  " hides it.
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().length > 0) {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }
        })

        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            // Setting "" also fires afterTextChanged, which hides this icon. The lines after it
            // reload page 1 without a filter.
            findViewById<EditText>(R.id.et_search).setText("")
            mPage = 1
            mName = ""
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getUserInfo()
        }
    }
    /**
     * Adds the given student to the course from the intent's "id". When status is "1" it shows a
     * toast and closes the screen. Otherwise it shows the server's msg, and a network failure only
     * dismisses loading.
     */
    fun addClassStudent(id: String) {
        val map = HashMap<String, String>().apply {
            put("accessToken", viewModel.getToken())
            put("venuesTopId", intent.getStringExtra("VenuesId"))
            put("jiaowuCourseStudent.jiaowuCourse.id", intent.getStringExtra("id"))
            put("jiaowuCourseStudent.jiaowuStudent.id", id)

        }
        OkHttpUtils.doPost("jiaowu-course-student!save", map, object : GsonObjectCallback<UserListBean>() {
            override fun onUi(t: UserListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    ToastUtils.showShort("添加成功")
                    finish()
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }
    /**
     * Sends mName and mPage as they are at call time. The response handler reads mPage again when
     * the response arrives to decide between replacing and appending rows.
     */
    fun getUserInfo() {
        val map = HashMap<String, String>().apply {
            put("accessToken", viewModel.getToken())
            put("venuesTopId", intent.getStringExtra("VenuesId"))
            put("query.nameMobile", mName)
            put("query.begin", mPage.toString())
        }
        OkHttpUtils.doPost("jiaowu-student!search", map, object : GsonObjectCallback<UserListBean>() {
            override fun onUi(t: UserListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Page 1 replaces the list and shows the empty layout when no rows come back.
                // Later pages are appended to the current rows.
                if (mPage == 1) {
                    if (!t.data.dataList.isEmpty()) {
                        mAdapter.setList(t.data.dataList)
                    } else {
                        mAdapter.setList(t.data.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    }
                } else {
                    mAdapter.addData(t.data.dataList)
                }
                // Any empty page switches load more off until one of the reset paths turns it back
                // on. For example, mPage 3 with zero rows appends nothing and stops paging.
                if (t.data.dataList.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Undoes the increment from load more. Page 1 is never lowered below 1.
                if (mPage > 1) {
                    --mPage
                }
            }

        })
    }
    /**
     * Fetches one page of the venue's classes at mBanzuPage. Only a status of "1" is used, and any
     * other status shows the server's msg.
     */
    fun getAllClass() {
        val map = HashMap<String, String>().apply {
            put("accessToken", viewModel.getToken())
            put("venuesTopId", intent.getStringExtra("VenuesId")!!)
            put("query.begin", mBanzuPage.toString())
        }
        OkHttpUtils.doPost("jiaowu-class!search", map, object : GsonObjectCallback<AllClassBean>() {
            override fun onUi(t: AllClassBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    // With the dialog open, the request came from the dialog's own refresh or load
                    // more.
                    if (listDialog != null && listDialog!!.isShowing) {
                        // A refresh (page 1) has already cleared the dialog's rows.
                        if (mBanzuPage == 1) mClassList.clear()
                        // mClassList grows in step with the names passed to addData below, which
                        // keeps dialog indexes and class rows aligned.
                        mClassList.addAll(t.data.dataList)
                        val classNames = arrayListOf<String>()
                        t.data.dataList.forEach {
                            classNames.add(it.name)
                        }
                        listDialog?.addData(classNames)
                    } else {
                        // The first response, or one that arrives after the dialog has closed,
                        // builds a fresh dialog. showListDialog replaces mClassList with this
                        // page.
                        showListDialog(t.data.dataList)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }
    /**
     * Resets mClassList to the given page and builds the dialog from the rows' names. The dialog's
     * refresh and load more reuse getAllClass through mBanzuPage.
     */
    private fun showListDialog(cortList: List<AllClassDataX>) {
        mClassList.clear()
        mClassList.addAll(cortList)
        val classNames = arrayListOf<String>()
        cortList.forEach {
            classNames.add(it.name)
        }
        listDialog = ChooseStringListMoreDialog(this@CourseAddStudentActivity, classNames, object : KotMoreListener {
            override fun onRefreshListener() {
                mBanzuPage = 1
                getAllClass()
            }

            override fun onLoadMoreListener() {
                ++mBanzuPage
                getAllClass()
            }

            override fun onClickBack(d: String, e: String) {
                // d is parsed as an index into mClassList, every row loaded into this dialog, and
                // that row's id is used.
                addClass(mClassList.get(d.toInt()).id)
            }

        }, 0)
        // The dialog is shown right away, so later getAllClass responses see it as showing and
        // append to it.
        listDialog!!.show()
    }
    /**
     * Links the class to the course from the intent's "id". Unlike addClassStudent it keeps the
     * screen open and, on status "1", reloads the student list from page 1.
     */
    fun addClass(classid: String) {
        val map = HashMap<String, String>().apply {
            put("accessToken", viewModel.getToken())
            put("venuesTopId",  intent.getStringExtra("VenuesId")!!)
            put("id", intent.getStringExtra("id")!!)
            put("jiaowuClassId", classid)
        }
        OkHttpUtils.doPost("jiaowu-course!setJiaowuClass", map, object : GsonObjectCallback<AllClassBean>() {
            override fun onUi(t: AllClassBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    ToastUtils.showShort("添加成功")
                    mPage = 1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                    getUserInfo()
                } else {
                    ToastUtils.showShort(t.msg)
                }

                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Left empty because all loading starts from onResume and the listeners.
     */
    override fun initData() {

    }
}
