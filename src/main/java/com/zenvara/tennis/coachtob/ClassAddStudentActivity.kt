/*
 * Shows a paged, searchable list of students for the venue passed in the intent, and lets the user
 * add one of them to the class whose id is also passed in. The page number and the name and phone
 * filters are shared state: every listener that starts a new search resets the page to 1 and
 * re-enables load-more before calling getUserInfo, while load-more only increments the page.
 * getUserInfo either replaces or appends the adapter data, depending on that page number. Clicking
 * an item's cancel view posts the student to the class and closes the screen on success.
 */
package com.zenvara.tennis.coachtob

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.ClassAddStudentAdapter
import com.zenvara.tennis.coachtob.adapter.PopuSearchAdapter
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.coachtob.bean.UserListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_class_add_student.*
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call

class ClassAddStudentActivity : BaseActivity<HomeViewModel>() {


    /**
     * Recreated on each showTopPopuWindow call; the popup's item click dismisses it through this
     * reference, so that call must run before any item can be clicked.
     */
    private var mTopPop: PopupWindow? = null
    /**
     * Starts empty and is filled only by getUserInfo responses.
     */
    private val mAdapter: ClassAddStudentAdapter by lazy { ClassAddStudentAdapter(arrayListOf()) }

    /**
     * Runs again when the user returns from AddEditUserActivity or UserCourseActivity, so the list
     * reloads from page 1 and picks up new students; mName and mPhone are not cleared, so the
     * current filter stays in effect.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getUserInfo()
        rv_list.scrollToPosition(0)
    }


    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        rv_list.apply {
            layoutManager = LinearLayoutManager(this@ClassAddStudentActivity)
            adapter=mAdapter
            addItemDecoration(ItemDecorationPowerful(LinearLayout.VERTICAL,0, UIUtil.dip2px(this@ClassAddStudentActivity,10.0)))
        }



    }

    override fun initListener() {

        // The clear icon drops both filters as well as the text, so the reload lists all students
        // again.
        iv_error.setOnClickListener {
            et_search.setText("")
            mPage = 1
            mName = ""
            mPhone = ""
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
        }

        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this)
                val keyword = et_search.text.toString()
                mName = ""
                mPhone = ""
                if (!ESStrUtil.isEmpty(keyword)) {
                    // The label chosen in the popup decides the filter; if the label matches
                    // neither title, the keyword is not sent.
                    if (tv_search.text == "用户名") {
                        mName = keyword
                    } else if (tv_search.text == "手机号") {
                        mPhone = keyword
                    }

                }
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                getUserInfo()
                true
            } else false
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so text made only of whitespace still hides the clear icon.
                if (et_search.text.toString().trim().length > 0) {
                    iv_error.setVisibility(View.VISIBLE)
                } else {
                    iv_error.setVisibility(View.GONE)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        tv_search.setOnClickListener {
            showTopPopuWindow(it)
        }
        // Only tv_cancel adds the student; any other child view opens that student's detail screen
        // with the venue id, name and id.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id==R.id.tv_cancel){
                addClassStudent(mAdapter.getItem(position).id)
            }else{//详情
                var intento= Intent(this@ClassAddStudentActivity,UserCourseActivity::class.java)
                intento.putExtra("VenuesId",intent.getStringExtra("VenuesId"))
                intento.putExtra("name", mAdapter.data[position].name)
                intento.putExtra("id", mAdapter.data[position].id)
                startActivity(intento)
            }
        }
        title_view.setRightTextClickListener {
            var intent= Intent(this@ClassAddStudentActivity,AddEditUserActivity::class.java)
            intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId"))
            startActivity(intent)
        }
        // finishRefresh(500) is called right after the request starts, so the spinner closes after
        // the delay whether or not the response has arrived.
        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // The page is advanced before the request; onFailed in getUserInfo steps it back, so
            // the next load-more asks for the same page again.
            mPage++
            getUserInfo()
            rl_refresh.finishLoadMore(500)
        }
    }

    var mPage = 1
    var mName = ""
    var mPhone = ""
    /**
     * Sends the class id from the "id" extra and the given student id; a status of "1" closes the
     * activity, and any other status shows the server's message.
     */
    fun addClassStudent(id:String){
        val params = HashMap<String, String?>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        params["jiaowuClassStudent.jiaowuClass.id"] = intent.getStringExtra("id")
        params["jiaowuClassStudent.jiaowuStudent.id"] = id
        OkHttpUtils.doPost("jiaowu-class-student!save", params, object : GsonObjectCallback<UserListBean>() {
            override fun onUi(t: UserListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if(t.status=="1"){
                    ToastUtils.showShort("添加成功")
                    finish()
                }else{
                    ToastUtils.showShort(t.msg)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("添加失败")

            }
        })
    }
    @SuppressLint("WrongConstant")
    private fun showTopPopuWindow(view: View) {
        val inflate = layoutInflater.inflate(R.layout.item_popu_top_search, null)
        val rvList = inflate.findViewById<RecyclerView>(R.id.rv_popu)
        val popuAdapter: PopuSearchAdapter = PopuSearchAdapter(arrayListOf())
        rvList.apply {
            layoutManager = LinearLayoutManager(this@ClassAddStudentActivity)
            this.adapter = popuAdapter
        }
        popuAdapter.data.add(PopuBean("用户名", null))
        popuAdapter.data.add(PopuBean("手机号", null))

        popuAdapter.notifyDataSetChanged()
        popuAdapter.setOnItemClickListener { adapter, view, position ->
            mTopPop!!.dismiss()
            tv_search.text = popuAdapter.data[position].title
            et_search.setText("")
            et_search.hint = "输入" + popuAdapter.data[position].title + "关键字"
        }

        // Measuring with 0 specs (unspecified mode) gives the content's natural height, which is
        // then used as the popup height.
        inflate.measure(0, 0)
        mTopPop = PopupWindow(
            inflate, ViewGroup.LayoutParams.WRAP_CONTENT,
            inflate.measuredHeight
        )
        mTopPop?.let {
            it.isOutsideTouchable = false
            it.isFocusable = true
            // Shifted 25dp left relative to the anchor view.
            it.showAsDropDown(view, -UIUtil.dip2px(this, 25.0), 0)
        }


    }

    override fun layoutId(): Int {
        return R.layout.activity_class_add_student
    }

    /**
     * Requests page mPage with the current filters; query.begin carries the page number as a
     * string. For example, after two load-mores mPage is 3, so "3" is sent and the results are
     * appended.
     */
    fun getUserInfo() {
        val params = HashMap<String, String?>()
        params["accessToken"] = viewModel.token
        params["venuesTopId"] = getIntent().getStringExtra("VenuesId")
        params["query.name"] = mName
        params["query.mobile"] = mPhone
        params["query.begin"] = "" + mPage
        OkHttpUtils.doPost("jiaowu-student!search", params, object : GsonObjectCallback<UserListBean>() {
            override fun onUi(t: UserListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Page 1 replaces the list; an empty first page also installs the empty-state
                // layout.
                if(mPage==1){//第一页拿到数据后添加空View
                    if (t.data.dataList.isEmpty()){
                        mAdapter.setList(t.data.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    }else{
                        mAdapter.setList(t.data.dataList)
                    }
                }else{//分页
                    mAdapter.addData(t.data.dataList)
                }
                // An empty page on any request turns off load-more until a refresh, a search or
                // onResume turns it back on.
                if(t.data.dataList.isEmpty()){
                    rl_refresh.setEnableLoadMore(false)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Rolls back the increment from load-more; page 1 is left as is.
                if (mPage > 1) mPage--

            }
        })
    }
}
