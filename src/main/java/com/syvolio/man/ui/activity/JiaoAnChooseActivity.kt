/*
 * Shows the user's own teaching plans fetched from study-menu!listByCustomize, lets them filter by
 * name and pick exactly one, then links it to the study process id passed in the launching intent.
 * getCourseTop fills mSearchData with the full list, and search rebuilds the adapter's data from
 * it using mName as a substring filter. Selection lives in each row's isOpen flag. The bottom
 * button finds the flagged row, and save posts it, finishing with RESULT_OK when the server
 * returns code "0".
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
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
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.ListJiaoAnBean
import com.syvolio.man.bean.SearchIndependentBean
import com.syvolio.man.bean.TeachPlanEditRow
import com.syvolio.man.ui.adapter.TeachPlanJiaoAnAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException

class JiaoAnChooseActivity : BaseActivity<NoViewModel>() {


    /**
     * Holds the unfiltered rows from the last successful load. search filters from this list,
     * never from the adapter's current data.
     */
    private val mSearchData: MutableList<TeachPlanEditRow> = mutableListOf()
    /**
     * The current name filter. An empty string matches every row, because contains("") is true.
     */
    private var mName: String = ""
    private val mAdapter by lazy { TeachPlanJiaoAnAdapter(arrayListOf()) }
    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(this@JiaoAnChooseActivity)
        }
        mAdapter.isEditMode = true
    }

    override fun initData() {
        getCourseTop()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            mAdapter.data.forEach {
                it.isOpen = false
            }
            mAdapter.getItem(i).isOpen = true
            mAdapter.notifyDataSetChanged()
        }
        findViewById<TextView>(R.id.tv_bottomButton).setOnClickListener {
            // The index points into the adapter's visible, filtered data, which matches what save
            // reads with getItem. If the only selected row is hidden by the filter, the index
            // stays -1 and the toast is shown.
            var index = -1
            mAdapter.data.forEachIndexed { i, teachPlanEditRow ->
                if (teachPlanEditRow.isOpen){
                    index = i
                }
            }
            if (index < 0){
                ToastUtils.showShort("请选择教案")
                return@setOnClickListener
            }
            save(index)
        }
        findViewById<EditText>(R.id.et_search).apply {
            setOnEditorActionListener { view: TextView?, i: Int,
                                   event: KeyEvent? ->
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭软键盘
                    SystemUtils.hintKbOne(this@JiaoAnChooseActivity)
                    val keyWord: String = this.text.toString()
                    //查询
                    mName = ""
                    if (!ESStrUtil.isEmpty(keyWord)) {
                        mName = keyWord
                    }
                    search()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only text counts as empty, so the clear icon stays hidden for it.
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().length > 0) {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }
        })
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            // Clearing the field alone would not refilter, because filtering runs only on the
            // search action and here. That is why mName is reset and search is run.
            mName = ""
            search()
        }
    }

    private fun search() {
        mAdapter.data.clear()
        mSearchData.forEach {
            // Matching is a case-sensitive substring test. With mName "ab", a row named "xabc" is
            // kept and one named "AB" is dropped.
            if (it.name.contains(mName)) {
                mAdapter.data.add(it)
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    private fun getCourseTop() {
        showLoading()
        var map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map.put("accessToken", token)
        OkHttpUtils.doPost8555("study-menu!listByCustomize", map, object : GsonObjectCallback<ListJiaoAnBean>() {
            override fun onUi(t: ListJiaoAnBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Any other code leaves the list as it was, and only the loading indicator is
                // dismissed.
                if (t.code == "0") {
                    mSearchData.clear()
                    t.data.forEach {
                        val icon = it.iverticalImg
                        // A missing or empty vertical image becomes an empty string. The other
                        // numeric arguments are the same literal values for every row.
                        mSearchData.add(TeachPlanEditRow(1, 1, 1, if (icon.isNullOrEmpty()) "" else icon, it.discription, 0.1, it.name, it.num, 0.1, 1, it.studyMenuId, false, 1))
                    }
                    mAdapter.setList(mSearchData)
                    mAdapter.setEmptyView(emptyView("您还没有创建教案\n马上去新建属于自己的教案吧"))
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    private fun save(position: Int) {
        showLoading()
        var map = HashMap<String, String>()
        val token: String = UserUtils.getToken(this)
        map.put("accessToken", token)
        // The launching intent must carry studyProcessId. Without it, the !! throws a
        // NullPointerException before the request is sent.
        val studyProcessId = intent.getStringExtra("studyProcessId")!!
        map["studyProcessIds"] = studyProcessId
        map["studyMenuId"] = mAdapter.getItem(position).studyMenuId
        OkHttpUtils.doPost8555("study-menu-process!save", map, object : GsonObjectCallback<SearchIndependentBean>() {
            override fun onUi(t: SearchIndependentBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.code == "0") {
                    // Only code "0" closes the screen with RESULT_OK. The server's msg is toasted
                    // in both outcomes.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                ToastUtils.showShort(t.msg)
            }

            // On a network failure the screen stays open and the selection is kept.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    private fun emptyView(msg: String): View {
        // The view is inflated without a parent so the adapter can attach it as its empty view.
        val inflate = LayoutInflater.from(this).inflate(R.layout.empty_view_text, null, false)
        inflate.findViewById<TextView>(R.id.tv_empty).text = msg
        return inflate
    }
    override fun layoutId(): Int {
        return R.layout.activity_jiao_an_choose
    }
}
