/*
 * Shows a paged, filterable list of classes for one venue, whose id comes from the "VenuesId"
 * intent extra. Every reload goes through getUserInfo, which posts the current name filter, state
 * filter and page number, then either replaces the list (page 1) or appends to it. Callers reset
 * mPage to 1 and re-enable load-more before a fresh load. Tapping an item's child view saves its
 * screen position in anchorLoc and opens a popup menu; its entries open the edit, student or
 * record screens, or a confirm dialog that posts a state change and reloads. onResume reloads from
 * page 1, so returning from those screens refreshes the list.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.ClassListAdapter
import com.zenvara.tennis.coachtob.adapter.PopuListAdapter
import com.zenvara.tennis.coachtob.bean.ClassListBean
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_class_list.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

/**
 * 班组
 */
class ClassListActivity : BaseActivity<HomeViewModel>() {
    /**
     * Set by showPopuWindow before the popup is shown; the menu's item click handler dismisses it
     * through this field.
     */
    private var mPop: PopupWindow? = null
    private val mAdapter: ClassListAdapter by lazy { ClassListAdapter(arrayListOf()) }
    /**
     * Page number sent as query.begin, starting at 1; load-more raises it and a failed request
     * lowers it again.
     */
    var mPage = 1
    /**
     * Sent as query.state: empty means no state filter, "1" while the status toggle is pressed.
     */
    var mStatus = ""
    /**
     * Screen x and y of the last tapped item child view; showPopuWindow reads it to choose above
     * or below placement and, when above, as the popup's position.
     */
    val anchorLoc = IntArray(2)
    /**
     * Sent as query.name; stays empty when the search box is blank.
     */
    var mName = ""

    override fun layoutId() = R.layout.activity_class_list

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                1, 0, UIUtil.dip2px(this, 10.0).toInt()
            )
        )
    }

    override fun initData() {
    }

    /**
     * Resets the page and re-enables load-more because an earlier empty page may have disabled it.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true);
        getUserInfo()
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.getLocationOnScreen(anchorLoc)
            val viewHeight = view.height
            showPopuWindow(view, position, viewHeight)
        }
        title_view.setRightTextClickListener {
            startActivity(
                Intent(
                    this,
                    AddClassActivity::class.java
                ).putExtra("VenuesId", intent.getStringExtra("VenuesId"))
            )
        }
        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true);
            getUserInfo()
            // Ends the refresh indicator after a fixed 500 ms, whether or not the request has
            // returned.
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // Raised before the request; onFailed lowers it again, so the next load-more asks for
            // the same page.
            mPage++
            getUserInfo()
            rl_refresh.finishLoadMore(500)
        }
        tv_status.setOnClickListener {
            // Each tap flips between no filter and state "1", then restarts from page 1 so the new
            // filter replaces the list.
            if (mStatus.isEmpty()) {
                mStatus = "1"
                tv_status.setBackgroundResource(R.drawable.shape_banzu_status_press)
                tv_status.setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mStatus = ""
                tv_status.setBackgroundResource(R.drawable.shape_banzu_status)
                tv_status.setTextColor(Color.parseColor("#A8A8A8"))
            }
            mPage = 1
            rl_refresh.setEnableLoadMore(true);
            getUserInfo()
        }
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Hides the keyboard, then takes the search text; blank text clears the name
                // filter instead of setting it.
                SystemUtils.hintKbOne(this)
                val searchStr = et_search.getText().toString()
                mName = ""
                if (!ESStrUtil.isEmpty(searchStr)) {
                    mName = searchStr
                }
                mPage = 1
                rl_refresh.setEnableLoadMore(true);
                getUserInfo()
                // Consumes only the search action; other editor actions return false and keep
                // their default handling.
                return@setOnEditorActionListener true
            }
            false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the trimmed text is non-empty.
                if (et_search.getText().toString().trim().length > 0) {
                    iv_error.setVisibility(View.VISIBLE);
                } else {
                    iv_error.setVisibility(View.GONE);
                }
            }
        })
        iv_error.setOnClickListener {
            // Setting empty text also fires afterTextChanged, which hides the clear icon; the
            // filter is then cleared and page 1 reloaded.
            et_search.setText("")
            mPage = 1
            rl_refresh.setEnableLoadMore(true);
            mName = ""
            getUserInfo()
        }
    }

    private fun showPopuWindow(
        view: View?,
        position: Int,
        viewHeight: Int
    ) {
        // The menu is rebuilt on every tap, and position is the mAdapter index captured at that
        // tap.
        val inflate = layoutInflater.inflate(R.layout.item_popu, null)
        val bg = inflate.findViewById<RecyclerView>(R.id.rv_popu)
        val mAdapterPopu = PopuListAdapter(arrayListOf())
        bg.layoutManager = LinearLayoutManager(this)
        bg.adapter = mAdapterPopu
        mAdapterPopu.data.clear()
        mAdapterPopu.data.add(PopuBean("编辑班组", R.mipmap.popu_edit))
        mAdapterPopu.data.add(PopuBean("班组学员", R.mipmap.class_student_popu))
        mAdapterPopu.data.add(PopuBean("上课记录", R.mipmap.popu_daoke))
        mAdapterPopu.data.add(PopuBean("更改状态", R.mipmap.popu_change))
        mAdapterPopu.notifyDataSetChanged()
        mAdapterPopu.setOnItemClickListener { adapter, view, itemPosition ->
            mPop!!.dismiss()
            // Indices follow the fixed order of the four entries added above: 0 edit, 1 students,
            // 2 class records, 3 state change dialog.
            when (itemPosition) {
                0 -> startActivity(
                    Intent(
                        this,
                        AddClassActivity::class.java
                    ).putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                        .putExtra("isEdit", true)
                        .putExtra("name", mAdapter.data[position].name)
                        .putExtra("desc", mAdapter.data[position].desc)
                        .putExtra("id", mAdapter.data[position].id)
                )
                1 -> startActivity(
                    Intent(
                        this,
                        ClassStudentActivity::class.java
                    ).putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                        .putExtra("name", mAdapter.data[position].name)
                        .putExtra("desc", mAdapter.data[position].desc)
                        .putExtra("id", mAdapter.data[position].id)
                )
                2 -> startActivity(
                    Intent(
                        this,
                        CourseJiluActivity::class.java
                    ).putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                        .putExtra("name", mAdapter.data[position].name)
                        .putExtra("desc", mAdapter.data[position].desc)
                        .putExtra("id", mAdapter.data[position].id)
                )
                3 -> showDeleteStepDialog(
                    mAdapter.data[position].state.toString(),
                    mAdapter.data[position].id
                )
            }

        }

        // Measuring with 0 (UNSPECIFIED) specs gives the content's natural height, used both as
        // the popup height and for the placement check.
        inflate.measure(0, 0)
        mPop = PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, inflate.measuredHeight)
        mPop!!.isOutsideTouchable = false
        mPop!!.isFocusable = true
        //当屏幕最下端到item底部的距离 大于 popwindow展开的实际高度
        if (ScreenUtils.getAppScreenHeight() - anchorLoc[1] - viewHeight > inflate.measuredHeight) {
            bg.setBackgroundResource(R.mipmap.popu_bg_bottom)
            mPop!!.showAsDropDown(view)
            Logger.e("下")
        } else {
            // Example: screen height 2000, item top 1700, item height 150, popup 300: 2000 - 1700
            // - 150 = 150, not more than 300, so the popup is drawn above at y = 1700 - 300 =
            // 1400.
            bg.setBackgroundResource(R.mipmap.popu_bg_top)
            mPop!!.showAtLocation(
                view,
                Gravity.TOP or Gravity.START,
                anchorLoc[0],
                anchorLoc[1] - inflate.measuredHeight
            )
            Logger.e("上")
        }
    }

    /**
     * 获取班组列表
     */
    fun getUserInfo() {
        val params1: MutableMap<String, String> = HashMap()
        params1["accessToken"] = viewModel.getToken()
        // Throws if the activity was started without the "VenuesId" extra.
        params1["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        params1["query.name"] = mName
        params1["query.state"] = mStatus
        params1["query.begin"] = mPage.toString()

        OkHttpUtils.doPost("jiaowu-class!search", params1, object :
            GsonObjectCallback<ClassListBean>() {
            override fun onUi(t: ClassListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Page 1 replaces the whole list, and an empty first page also shows the empty
                // layout; later pages are appended.
                if (mPage == 1) {
                    if (t.data.dataList.isEmpty()) {
                        mAdapter.setList(t.data.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    } else {
                        mAdapter.setList(t.data.dataList)
                    }
                } else {
                    mAdapter.addData(t.data.dataList)
                }
                // An empty page stops further load-more until the list restarts from page 1.
                if (t.data.dataList.isEmpty()) {
                    rl_refresh.setEnableLoadMore(false);
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Rolls back the increment made by load-more; page 1 is never lowered below 1.
                if (mPage > 1) mPage--
            }
        })
    }

    /**
     * Posts a new state for one class; only when the response status is "1" does it clear the name
     * filter and reload from page 1.
     */
    fun changeState(state: String, id: String) {
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = viewModel.getToken()
        params["venuesTopId"] = intent.getStringExtra("VenuesId")!!
        params["id"] = id
        params["state"] = state
        OkHttpUtils.doPost("jiaowu-class!changeState",
            params, object : GsonObjectCallback<ClassListBean>() {
                override fun onUi(t: ClassListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if (t.status == "1") {
                        mPage = 1
                        mName = ""
                        getUserInfo()
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    private fun showDeleteStepDialog(state: String, id: String) {
        val dialog = ManCommonDialog(this)
        dialog.setTitle("确认更改")
        // The dialog names the target state: current state "2" proposes 在训中, any other value
        // proposes 已结束.
        dialog.setContent("确认将状态改为[" + (if (state == "2") "在训中" else "已结束") + "]吗?")
        dialog.setCancelText("再想想")
        dialog.setBlueColor()
        dialog.setSureText("确定更改")
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String) {
                // Sends the opposite of the current state: an item in state "2" becomes "1", and
                // any other state becomes "2".
                if (state == "2") {
                    changeState("1", id)
                } else {
                    changeState("2", id)
                }
            }

            override fun onNegative(msg: String) {

            }
        })
        dialog.show()
    }
}
