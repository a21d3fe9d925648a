/*
 * Shows a paged, searchable list of study processes from the server, lets the user check at most
 * one row, and posts that choice with the studyMenuId extra from the launching intent. mpage and
 * mName hold the paging and search state shared by the refresh, load-more, search and clear
 * handlers. Each handler sets them before calling getListData, which reads them into the request.
 * A successful save resets to page 1 and reloads.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.SearchIndependentBean
import com.syvolio.man.ui.adapter.TeachPlanChooseAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_teach_plan_choose_course.*
import okhttp3.Call
import java.io.IOException

class MyTeachPlanChooseCourseActivity : BaseActivity<HomeViewModel>() {
    /**
     * Page number sent as query.begin. Load-more increments it before the request, and a failed or
     * non-"0" reply steps it back, so it tracks the last page that loaded.
     */
    var mpage = 1
    /**
     * Empty means no name filter. Only the search action and the clear icon change it.
     */
    var mName: String = ""
    private val mAdapter: TeachPlanChooseAdapter by lazy {
        TeachPlanChooseAdapter(ArrayList())
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
    }

    override fun initData() {
        getListData()
    }

    override fun initListener() {
        iv_back.setOnClickListener {
            onBackPressed()
        }
        tv_bottomButton.setOnClickListener {
            var index = -1
            // Finds the checked row, or stays -1 when none is checked. The item click handler
            // keeps at most one row checked, so the last match is the only one.
            mAdapter.data.forEachIndexed { index1, resultView -> if (resultView.isChecked) index = index1 }
            if (index < 0) {
                ToastUtils.showShort("请选择课程")
            } else {
                save(mAdapter.getItem(index).studyProcessId, index)
            }
        }
        rl_refresh.setOnRefreshListener {
            // The indicator closes after a fixed delay whatever the request does; showLoading
            // covers the request itself.
            rl_refresh.finishRefresh(400)
            mpage = 1
            getListData()
        }
        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(400)
            // For example, if page 3 fails, mpage drops back to 2, and the next load-more asks for
            // page 3 again.
            mpage++
            getListData()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mAdapter.getItem(position).isChecked) {
                mAdapter.getItem(position).isChecked = false
                mAdapter.notifyItemChanged(position)
            } else {
                mAdapter.data.forEach { resultView -> resultView.isChecked = false }
                mAdapter.getItem(position).isChecked = true
                mAdapter.notifyDataSetChanged()
            }
        }
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this)
                val contents: String = et_search.text.toString()
                // Reset before the check so an empty query clears the filter rather than keeping
                // the previous name.
                mName = ""
                if (!ESStrUtil.isEmpty(contents)) {
                    mName = contents
                }
                mpage = 1
                getListData()
                // True consumes the search action; other actions are left to the default handling.
                true
            } else {
                false
            }
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(st: Editable) {
                // Trimmed, so whitespace-only text hides the clear icon.
                if (et_search.text.toString().trim().length > 0) {
                    iv_error.setVisibility(View.VISIBLE)
                } else {
                    iv_error.setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
            }
        })
        iv_error.setOnClickListener {
            // Clearing the text hides the icon through afterTextChanged but does not fire the
            // editor action, so the filter and page are reset and the reload is requested here.
            et_search.setText("")
            mpage = 1
            mName = ""
            getListData()
        }
    }

    override fun onBackPressed() {
        // RESULT_OK is returned whether or not anything was saved.
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_teach_plan_choose_course
    }

    private fun getListData() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        // Page 1 replaces the adapter's list and later pages append to it, so mpage must be set
        // before this call.
        params["query.name"] = mName
        params["query.begin"] = mpage.toString()
        OkHttpUtils.doPost8555("study-process!searchIndependent",
            params, object : GsonObjectCallback<SearchIndependentBean>() {
                override fun onUi(t: SearchIndependentBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Only code "0" changes the list; other codes step the page back, without a message.
                    if (t.code == "0") {
                        // Page 1 replaces the rows and shows the empty view when there are none.
                        // Later pages append, and an empty page only shows a toast.
                        if (mpage == 1) {
                            if (t.data.rows.isEmpty()) {
                                mAdapter.setEmptyView(emptyView("暂无数据"))
                            }
                            mAdapter.setList(t.data.rows)
                        } else {
                            mAdapter.addData(t.data.rows)
                            if (t.data.rows.isEmpty()) {
                                ToastUtils.showShort("暂无更多数据")
                            }
                        }
                    } else if (mpage > 1) {
                        mpage--
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    if (mpage > 1) {
                        mpage--
                    }
                }
            })
    }

    private fun save(studyProcessId: String, position: Int) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["studyProcessIds"] = studyProcessId
        // Throws if the launching intent lacks the studyMenuId extra.
        params["studyMenuId"] = intent.getStringExtra("studyMenuId")!!
        OkHttpUtils.doPost8555("study-menu-process!save",
            params, object : GsonObjectCallback<SearchIndependentBean>() {
                override fun onUi(t: SearchIndependentBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // On success the list reloads from page 1, which also drops the checked state.
                    // The server message is shown for any code.
                    if (t.code == "0") {
                        mpage = 1
                        getListData()
                    }
                    ToastUtils.showShort(t.msg)
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    private fun emptyView(str: String): View {
        // Inflated without a parent because the adapter attaches it as its empty view.
        val view: View = LayoutInflater.from(this).inflate(R.layout.empty_view_text, null, false)
        (view.findViewById(R.id.tv_text) as TextView).text = str
        return view
    }
}
