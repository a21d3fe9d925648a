/*
 * Shows a paged, searchable list of users for the venue whose id arrives in the VenuesId extra,
 * and gives each row a popup menu that opens screens for that user. Resume, search, clear, the
 * status toggle, pull-to-refresh and load-more each update mPage, mName or mStatus and then call
 * getUserInfo. getUserInfo posts those fields and merges the reply into mAdapter: page 1 replaces
 * the list, later pages are appended, and an empty page turns load-more off. The row popup is
 * placed using anchorLoc, which the child-click listener must fill before showPopuWindow runs.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.PopuListAdapter
import com.zenvara.tennis.coachtob.adapter.UserListAdapter
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.coachtob.bean.UserListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_user_list.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class UserListActivity : BaseActivity<HomeViewModel?>() {
    /**
     * Holds the popup most recently built by showPopuWindow. Its menu click handler dismisses the
     * popup through this field, so the field is assigned before the popup is shown.
     */
    private var mPop: PopupWindow? = null
    private val mAdapter by lazy {
        UserListAdapter(ArrayList())
    }
    /**
     * 1-based page number sent as query.begin. It is reset to 1 for every fresh query, incremented
     * by load-more and rolled back by onFailed when a later page fails.
     */
    var mPage = 1
    /**
     * Name/mobile filter sent as query.nameMobile, where an empty string means no filter. Only the
     * search action and the clear icon change it, so typing alone never refilters.
     */
    var mName = ""
    /**
     * Type filter sent as query.type; tv_status toggles it between empty and "2".
     */
    var mStatus = ""
    /**
     * Screen x/y of the last clicked row child. getLocationOnScreen writes it in initListener, and
     * showPopuWindow reads it to decide whether the popup opens above or below the row.
     */
    val anchorLoc = IntArray(2)


    /**
     * Reloads page 1 each time the screen returns to the foreground, so edits made in the launched
     * screens appear. Load-more is re-enabled because an earlier empty page may have turned it
     * off.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getUserInfo()
        rv_list.scrollToPosition(0)
    }
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        // Passes 10dp, converted to pixels for this display, to the row item decoration.
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                1, 0,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initData() {

    }


    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.getLocationOnScreen(anchorLoc)

            // Placement uses view.height together with anchorLoc, so the location must be captured
            // on the line above first.
            showPopuWindow(view, position, view.height)
        }
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this)
                val keyword = et_search.text.toString()
                // Cleared before the check, so a keyword that ESStrUtil treats as empty drops the
                // filter instead of keeping the previous one.
                mName = ""
                if (!ESStrUtil.isEmpty(keyword)) {
                    mName = keyword
                }
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                getUserInfo()
                // Returning true consumes the search action; any other IME action falls through to
                // false.
                return@setOnEditorActionListener true
            }
            false
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {

                // Only shows or hides the clear icon, and text that is only whitespace counts as
                // empty here.
                if (et_search.text.toString().trim().length > 0) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }


            }
        })
        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
            // Finishes the refresh animation after 500 ms whether or not the request has returned;
            // the list itself updates later in onUi.
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // Advances the page before fetching. If the request fails, onFailed decrements the
            // page again, so the next load-more asks for the same page.
            mPage++
            getUserInfo()
            rl_refresh.finishLoadMore(500)

        }
        iv_error.setOnClickListener {
            // Emptying the text also hides this icon through afterTextChanged; the filter and page
            // are then reset and page 1 is reloaded.
            et_search.setText("")
            mPage = 1
            mName = ""
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
        }
        tv_status.setOnClickListener {
            // The background and text colour follow the state: white on the pressed shape when
            // filtered, grey on the plain shape when not.
            if(mStatus.isEmpty()){
                mStatus = "2"
                tv_status.setBackgroundResource(R.drawable.shape_banzu_status_press)
                tv_status.setTextColor(Color.parseColor("#FFFFFF"))
            }else{
                mStatus = ""
                tv_status.setBackgroundResource(R.drawable.shape_banzu_status)
                tv_status.setTextColor(Color.parseColor("#A8A8A8"))
            }

            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()



        }
    }

    /**
     * Builds a four-entry action menu for the user row at position. The menu opens below the row
     * when the screen space under the row is taller than the menu, and above the row otherwise.
     */
    private fun showPopuWindow(
        view: View,
        position: Int,
        viewHeight: Int
    ) {
        val inflate: View = layoutInflater.inflate(R.layout.item_popu, null)
        val rv_popu: RecyclerView = inflate.findViewById<RecyclerView>(R.id.rv_popu)

        val popuAdapter = PopuListAdapter(ArrayList())
        rv_popu.layoutManager = LinearLayoutManager(this)
        rv_popu.adapter = popuAdapter

        popuAdapter.data.add(PopuBean("编辑用户", R.mipmap.popu_edit))
        popuAdapter.data.add(PopuBean("所属班组", R.mipmap.popu_banzu))
        popuAdapter.data.add(PopuBean("到课记录", R.mipmap.popu_daoke))
        popuAdapter.data.add(PopuBean("用户记卡", R.mipmap.card))
        popuAdapter.notifyDataSetChanged()
        // position is the user row; menuIndex is the chosen popup entry
        popuAdapter.setOnItemClickListener { adapter, view1, menuIndex ->
            mPop!!.dismiss()
            // menuIndex follows the order in which the entries were added above, so reordering
            // those adds changes which screen each index opens.
            when (menuIndex) {
                0 -> {
                    // Each branch forwards this screen's VenuesId extra plus fields of the row at
                    // position, which was captured when the popup was opened.
                    val intent = Intent(this, AddEditUserActivity::class.java)
                    intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                    intent.putExtra("isEdit", true)
                    intent.putExtra("mobile", mAdapter.data.get(position).mobile)
                    intent.putExtra("name", mAdapter.data.get(position).name)
                    // gender, type and birthdayStr go through toString(), so the receiving screen
                    // reads them as string extras.
                    intent.putExtra("gender", mAdapter.data.get(position).gender.toString())
                    intent.putExtra("type", mAdapter.data.get(position).type.toString())
                    intent.putExtra(
                        "birthday",
                        mAdapter.data.get(position).birthdayStr.toString()
                    )
                    intent.putExtra("desc", mAdapter.data.get(position).desc)
                    intent.putExtra("id", mAdapter.data.get(position).id)
                    startActivity(intent)
                }
                1 -> {
                    val intent = Intent(this, UserClassActivity::class.java)
                    intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                    intent.putExtra("name", mAdapter.data.get(position).name)
                    intent.putExtra("id", mAdapter.data.get(position).id)
                    startActivity(intent)
                }
                2 -> {
                    val intent = Intent(this, UserCourseActivity::class.java)
                    intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                    intent.putExtra("name", mAdapter.data.get(position).name)
                    intent.putExtra("id", mAdapter.data.get(position).id)
                    intent.putExtra("title", "到课记录")
                    startActivity(intent)
                }
                3 -> {
                    val intent = Intent(this, CardActivity::class.java)
                    intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                    intent.putExtra("name", mAdapter.data.get(position).name)
                    intent.putExtra("phone", mAdapter.data.get(position).mobile)
                    intent.putExtra("id", mAdapter.data.get(position).id)
                    intent.putExtra("title", "用户记卡")
                    startActivity(intent)
                }
            }
        }

        // Measuring with 0 (unspecified) specs gives the menu's natural size. measuredHeight is
        // then used both as the window height and in the fit test below.
        inflate.measure(0, 0)
        mPop = PopupWindow(
            inflate,
            WindowManager.LayoutParams.WRAP_CONTENT,
            inflate.measuredHeight
        )
        mPop!!.isOutsideTouchable = false
        mPop!!.isFocusable = true
        // Example: a screen height of 2000 with the row top at y=1500 and a row height of 100
        // leaves 400 px below. A menu measured at 300 fits and drops down, while one of 450 is
        // drawn above with its top at 1500-450=1050.
        if (ScreenUtils.getAppScreenHeight() - anchorLoc.get(1) - viewHeight
            > inflate.measuredHeight
        ) {
            // The background image is chosen to match the direction in which the menu opens.
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_bottom)
            mPop!!.showAsDropDown(view)
            Logger.e("下")
        } else {
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_top)
            mPop!!.showAtLocation(
                view, Gravity.TOP or Gravity.START, anchorLoc.get(0),
                anchorLoc.get(1) - inflate.measuredHeight
            ) //默认显示在上方
            Logger.e("上")
        }


    }

    override fun layoutId(): Int {
        return R.layout.activity_user_list
    }


    private fun showListDialog(mCourtlist: List<String>) {
        val list: MutableList<String> = ArrayList()
        for (bean in mCourtlist) {
            list.add(bean)
        }

        val dateTimeDialog = ChooseStringListDialog(
            this,
            list,
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    ToastUtils.showShort(d)
                }
            }, 0
        )
        dateTimeDialog.show()
    }

    /**
     * Requests page mPage with the current filters. The page number is copied into a local so
     * callbacks from an outdated request can be recognised.
     */
    fun getUserInfo() {
        val map = HashMap<String, String>()
        map.put("accessToken", viewModel.token)
        map.put("venuesTopId", getIntent().getStringExtra("VenuesId"))
        map.put("query.nameMobile", mName)
        map.put("query.type", mStatus)
        val page = mPage
        map.put("query.begin", "" + page)
        OkHttpUtils.doPost(
            "jiaowu-student!search", map,
            object : GsonObjectCallback<UserListBean>() {
                override fun onUi(t: UserListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Drops replies whose page no longer matches mPage, so a page-3 reply that
                    // arrives after a refresh has reset mPage to 1 is not appended to the fresh
                    // list.
                    if (page != mPage) return
                    if (mPage == 1) {
                        // An empty first page also installs the list_empty layout; a non-empty
                        // first page just replaces the data.
                        if (t.data.dataList.isEmpty()) {
                            mAdapter.setList(t.data.dataList)
                            mAdapter.setEmptyView(R.layout.list_empty)
                        } else {
                            mAdapter.setList(t.data.dataList)
                        }
                    } else {
                        mAdapter.addData(t.data.dataList)
                    }
                    // Any empty page, first or later, ends paging and disables load-more until a
                    // reset re-enables it.
                    if (t.data.dataList.isEmpty()) {
                        rl_refresh.setEnableLoadMore(false)
                    }

                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    // Undoes the load-more increment only when this was a later page and is still
                    // the current one. A failed page 2 sets mPage back to 1, and the next
                    // load-more asks for page 2 again.
                    if (page > 1 && page == mPage) mPage--
                }
            })
    }



}
