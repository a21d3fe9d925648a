/*
 * Shows the signed-in user's own courses in one list and lets them search, open, edit, extend or
 * delete each one. A full reload posts the search text to study-menu!listByCustomize, clears the
 * adapter and adds those results as type 1 items, then calls getCourseBottom. getCourseBottom
 * posts the same text with page mPager to study-process!searchIndependent and appends those rows
 * as type 2 items. Load-more calls only getCourseBottom, so later pages are appended after the
 * type 1 items. Every full reload (resume, pull-to-refresh, search, clearing the search, a
 * successful delete) sets mPager to 1 before getCourseTop, because getCourseTop passes the current
 * page on unchanged.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.ListJiaoAnBean
import com.syvolio.man.bean.MyCourseListBean
import com.syvolio.man.bean.SearchIndependentBean
import com.syvolio.man.bean.SearchIndependentBeanRow
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.ui.adapter.MyCourseAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import okhttp3.Call

/**
 * The base class supplies showLoading and dismissLoading and calls layoutId, initView and
 * initListener.
 */
class MyTeachCourseActivity : BaseActivity<NoViewModel>() {
    /**
     * Page number sent as query.begin; it only affects the study-process list, not the type 1
     * items.
     */
    private var mPager = 1
    /**
     * The adapter's data is the single combined list: type 1 items first, then type 2 items in
     * page order.
     */
    private val mAdapter: MyCourseAdapter by lazy {
        MyCourseAdapter(mutableListOf())
    }
    /**
     * Cleared and refilled on each non-empty page, so it holds only the rows of the latest page
     * received, not the whole list.
     */
    val mData = ArrayList<SearchIndependentBeanRow>()

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@MyTeachCourseActivity)
            adapter = mAdapter
        }
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startActivity(
                Intent(
                    this@MyTeachCourseActivity,
                    MyTeachCourseDetailEditActivity::class.java
                )
            )
        }

        findViewById<TextView>(R.id.tv_addCourse).setOnClickListener {
            startActivity(
                Intent(
                    this@MyTeachCourseActivity,
                    MyTeachCourseDetailEditActivity::class.java
                )
            )
        }

        // A pull-to-refresh rebuilds the list from page 1 and restores the default empty-state
        // text and the add button that a search hides.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPager = 1
            getCourseTop()
            // This is called right after the request starts, so the refresh header closes after a
            // fixed 400 ms rather than when the response arrives.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            findViewById<TextView>(R.id.tv_empty)!!.setText("您还没有创建课程\n马上去新建属于自己的课程吧")
            findViewById<TextView>(R.id.tv_addCourse)!!.visibility = View.VISIBLE
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh)
            .setOnLoadMoreListener {
                // The page is advanced before the request; getCourseBottom's onFailed steps it
                // back, so a failed page is requested again on the next load-more.
                mPager++
                showLoading()
                getCourseBottom()
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            }
        mAdapter.setClickListener(object : MyCourseAdapter.ClickListenerInterface {
            override fun doView(position: Int) {
                // The type set when the item was built picks the screen: type 1 items carry
                // studyMenuId, types 2 and 3 carry studyProcessId, and other types do nothing.
                if (mAdapter.getItem(position).type == 1) {
                    startActivity(
                        Intent(
                            this@MyTeachCourseActivity,
                            MyTeachCourseNextActivity::class.java
                        ).putExtra(
                            "name",
                            mAdapter.getItem(position).name
                        )
                            .putExtra("studyMenuId", mAdapter.getItem(position).studyMenuId)
                    )
                } else if (mAdapter.getItem(position).type == 2 || mAdapter.getItem(position).type == 3) {
                    // The course id goes in through a Bundle under "courseID" alongside the two
                    // boolean flags.
                    startActivity(
                        Intent(this@MyTeachCourseActivity, MyCourseDetailActivity::class.java)
                            .putExtra("isCanEdit", true)
                            .putExtra("isCustomize", true)
                            .putExtras(Bundle().apply {
                                putString(
                                    "courseID", mAdapter.getItem(position).studyProcessId
                                )
                            })
                    )
                }
            }

            // Passes studyProcessId whatever the item's type; only type 2 items get it filled in
            // by this screen.
            override fun doEdit(position: Int) {
                startActivity(
                    Intent(
                        this@MyTeachCourseActivity,
                        MyTeachCourseDetailEditActivity::class.java
                    )
                        .putExtra("studyProcessId", mAdapter.getItem(position).studyProcessId)
                        .putExtra("isCanEdit", true)
                )
            }

            override fun doDelete(position: Int) {
                showDeleteDialog(position)
            }

            // Opens the picker with the row's studyProcessId as the course to add to.
            override fun doAdd(position: Int) {
                startActivity(
                    Intent(
                        this@MyTeachCourseActivity,
                        JiaoAnChooseActivity::class.java
                    ).putExtra(
                        "studyProcessId",
                        mAdapter.getItem(position).studyProcessId
                    )
                )
            }

        })
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { view: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this@MyTeachCourseActivity)
                mPager = 1
                getCourseTop()
                findViewById<TextView>(R.id.tv_empty)!!.setText("无匹配结果")
                findViewById<TextView>(R.id.tv_addCourse)!!.visibility = View.GONE
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trims before checking, so text of only spaces leaves the clear icon hidden.
                if (findViewById<EditText>(R.id.et_search).text.toString().trim()
                        .isNotEmpty()
                ) {
                    findViewById<ImageView>(R.id.iv_error)!!.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error)!!.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
        // Empties the search box and reloads page 1 with an empty query.name.
        findViewById<ImageView>(R.id.iv_error)!!.setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mPager = 1
            findViewById<EditText>(R.id.et_search).setText("")
            getCourseTop()
        }

    }

    /**
     * The dialog calls back with e equal to "1" for the confirming button, which opens the
     * membership screen; any other value does nothing.
     */
    private fun showVIPDialog() {
        CommentMsgDialog(this, 1, "温馨提醒", "请先开通会员,解锁更多功能", "我再想想  ", "去开通", object :
            KotListener {
            override fun onClickBack(d: String, e: String) {
                if ("1" == e) this@MyTeachCourseActivity.startActivity(
                    Intent(
                        this@MyTeachCourseActivity,
                        VIPIntroductionActivity::class.java
                    )
                )
            }
        }).show()
    }

    /**
     * Runs on every return to the foreground, so courses created or edited in the screens launched
     * above show up without a manual refresh. The default empty-state text is restored only when
     * no search text is present, so an active search keeps its no-match message.
     */
    override fun onResume() {
        super.onResume()
        mPager = 1
        getCourseTop()
        if (findViewById<EditText>(R.id.et_search).text.isEmpty()) {
            findViewById<TextView>(R.id.tv_empty)!!.setText("您还没有创建课程\n马上去新建属于自己的课程吧")
            findViewById<TextView>(R.id.tv_addCourse)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the loading indicator; it stays up until getCourseBottom finishes, or is dismissed
     * here if this request fails or returns a non-"0" code.
     */
    private fun getCourseTop() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        map["query.name"] = findViewById<EditText>(R.id.et_search).text.toString()
        OkHttpUtils.doPost8555(
            "study-menu!listByCustomize",
            map,
            object : GsonObjectCallback<ListJiaoAnBean>() {
                override fun onUi(t: ListJiaoAnBean) {
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        // The list is cleared only on a "0" code, so a failed reload leaves the
                        // previous items on screen.
                        mAdapter.data.clear()

                        mAdapter.data.addAll(t.data.map {
                            MyCourseListBean(
                                it.name,
                                it.discription,
                                1,
                                it.studyMenuId
                            )
                        })
                        // Chained here so the type 2 rows are added after the type 1 items;
                        // getCourseBottom is not called when this request fails.
                        getCourseBottom()
                    } else {
                        dismissLoading()
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    private fun getCourseBottom() {
        val map: MutableMap<String, String> = HashMap()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        // With mPager 1, this returns the first page of rows that follow the just-loaded type 1
        // items.
        map["query.begin"] = mPager.toString()
        map["query.name"] = findViewById<EditText>(R.id.et_search).text.toString()
        OkHttpUtils.doPost8555(
            "study-process!searchIndependent",
            map,
            object : GsonObjectCallback<SearchIndependentBean>() {
                override fun onUi(t: SearchIndependentBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        // Rows are appended, never replaced, so for example 3 menus plus a 5-row
                        // first page give 8 items and a 5-row second page makes 13.
                        if (t.data.rows.isNotEmpty()) {
                            mData.clear()
                            mData.addAll(t.data.rows)
                            mAdapter.data.addAll(t.data.rows.map {
                                MyCourseListBean(
                                    it.name,
                                    it.discription,
                                    2,
                                    studyProcessId = it.studyProcessId
                                )
                            })
                        }
                        // An empty page after the first toasts that there is no more data and
                        // turns load-more off; only a page-1 response turns it back on.
                        if (mPager != 1) {
                            if (t.data.rows.isEmpty()) {
                                ToastUtils.showShort("没有更多数据了")
                                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(
                                    false
                                )
                            }
                        } else {
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(
                                true
                            )
                            // On page 1 an empty combined list (no type 1 or type 2 items) swaps
                            // the refresh layout for the empty view, and any items swap them back.
                            if (mAdapter.data.isEmpty()) {
                                findViewById<LinearLayout>(R.id.ll_emptyView)!!.visibility =
                                    View.VISIBLE
                                findViewById<SmartRefreshLayout>(R.id.rl_refresh)!!.visibility =
                                    View.GONE
                            } else {
                                findViewById<LinearLayout>(R.id.ll_emptyView)!!.visibility =
                                    View.GONE
                                findViewById<SmartRefreshLayout>(R.id.rl_refresh)!!.visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                    // Runs even when the code is not "0", redrawing whatever the list holds.
                    mAdapter.notifyDataSetChanged()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Undoes the increment from load-more; page 1 is never reduced below 1.
                    if (mPager > 1) mPager--
                    mAdapter.notifyDataSetChanged()
                }
            })
    }

    override fun initData() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_my_teach_course
    }


    /**
     * Sends the row's studyProcessId as id; after a "0" response the whole list is reloaded from
     * page 1 rather than removing the single row.
     */
    private fun delete(position: Int) {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        val token = UserUtils.getToken(this@MyTeachCourseActivity)
        map["accessToken"] = token
        map["id"] = mAdapter.getItem(position).studyProcessId
        OkHttpUtils.doPost8555(
            "study-process!delete",
            map,
            object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                override fun onUi(t: TeachPlanEditLessonBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        mPager = 1
                        getCourseTop()
                        ToastUtils.showShort(t.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }


    /**
     * Confirmation runs delete only when the dialog returns "1" for the confirming button; the
     * position is captured when the dialog is opened.
     */
    private fun showDeleteDialog(position: Int) {
        CommentMsgDialog(
            this,
            1,
            "删除课程",
            "课程删除后，无法恢复\n是否还要删除",
            "我再想想  ",
            "确定删除",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e == "1") {
                        delete(position)
                    }
                }
            }).show()
    }
}
