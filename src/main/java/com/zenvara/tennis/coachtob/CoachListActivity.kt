/*
 * Shows a paged, searchable list of coaches for the venue passed in the "VenuesId" extra, and a
 * two-item popup menu on each row that opens the edit or teaching-record screen for that coach.
 * Every fresh query sets mPage to 1, turns load-more back on and calls getUserInfo; these are
 * onResume, a keyboard search, the clear icon and pull-to-refresh. Load-more raises mPage before
 * calling it. getUserInfo posts the token, venue id, mName and mPage, then either replaces or
 * appends the adapter's rows. The row click listener must write anchorLoc before showPopuWindow
 * reads it.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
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
import com.zenvara.tennis.coachtob.adapter.CoachListAdapter
import com.zenvara.tennis.coachtob.adapter.PopuListAdapter
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class CoachListActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts empty; getUserInfo fills it, and the popup menu reads the clicked coach from its data
     * by row position.
     */
    private val mAdapter by lazy { CoachListAdapter(arrayListOf()) }

    /**
     * Sent as "query.begin". If loading page 3 fails, onFailed steps it back to 2, so the next
     * load-more asks for page 3 again.
     */
    var mPage = 1

    /**
     * Screen x and y of the tapped row child view, written by the click listener and read by
     * showPopuWindow to place the popup.
     */
    val anchorLoc = IntArray(2)

    /**
     * Kept so the menu's item click handler can dismiss it; each showPopuWindow call replaces it.
     */
    private var mPop: PopupWindow? = null

    /**
     * Sent as "query.name"; it is empty when the search box is blank or cleared.
     */
    var mName = ""

    override fun layoutId(): Int {
        return R.layout.activity_coach_list;
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@CoachListActivity)
            adapter = mAdapter
            // The 10dp spacing is converted to pixels for the device's density.
            addItemDecoration(
                ItemDecorationPowerful(
                    1,
                    0,
                    UIUtil.dip2px(this@CoachListActivity, 10.0)
                )
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and on return from the add, edit or record screens, so the list
        // reloads from page 1 each time.
        mPage = 1;
        // An earlier empty page may have turned load-more off; the new query needs it back on.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);

        getUserInfo()
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.getLocationOnScreen(anchorLoc)
            showPopuWindow(view, position, view.height)
        }
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            // Clearing the text also fires afterTextChanged below, which hides this icon again.
            findViewById<EditText>(R.id.et_search).setText("")
            mPage = 1;
            mName = ""
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
            getUserInfo()
        }

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                //隐藏键盘
                SystemUtils.hintKbOne(this)

                val searchName = findViewById<EditText>(R.id.et_search).text.toString()
                // Reset first so a blank search drops the previous filter instead of keeping it.
                mName = ""
                if (!ESStrUtil.isEmpty(searchName)) {
                    mName = searchName
                }
                mPage = 1;

                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
                getUserInfo()
                // Consumes only the search action; any other IME action returns false and keeps
                // its default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The trim keeps the clear icon hidden when the box holds only spaces.
                if(findViewById<EditText>(R.id.et_search).text.toString().trim().length > 0){
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                }else{
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }

        })

        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // Opens the add screen with no coach fields, only the venue id.
            startActivity(
                Intent(this, AddCoachActivity::class.java).putExtra(
                    "VenuesId", intent.getStringExtra("VenuesId")
                )
            )
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1;
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
            getUserInfo()
            // Ends the spinner after 500 ms whether or not the request has answered.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Raised before the request; onFailed lowers it again if the page fails.
            mPage++
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    private fun showPopuWindow(view: View, position: Int, height: Int) {
        val content = layoutInflater.inflate(R.layout.item_popu, null)
        val rv = content.findViewById<RecyclerView>(R.id.rv_popu)
        val mPopuAdapter = PopuListAdapter(arrayListOf())
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = mPopuAdapter
        mPopuAdapter.data.clear()
        // Index 0 is edit and index 1 is teaching records; the when below depends on this order.
        mPopuAdapter.data.add(
            PopuBean(
                "编辑教练"
                , R.mipmap.popu_edit
            )
        )
        mPopuAdapter.data.add(
            PopuBean(
                "授课记录"
                , R.mipmap.popu_daoke
            )
        )
        mPopuAdapter.notifyDataSetChanged()
        mPopuAdapter.setOnItemClickListener { adapter, itemView, itemPosition ->
            mPop!!.dismiss()
            // position is the coach row in the main list; itemPosition is the menu row.
            when (itemPosition) {
                0 -> {
                    // The isEdit flag and the coach fields open AddCoachActivity in edit mode.
                    // gender and birthdayStr are joined to "" to turn them into strings.
                    startActivity(
                        Intent(this, AddCoachActivity::class.java)
                            .putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                            .putExtra("isEdit", true)
                            .putExtra("mobile", mAdapter.data[position].mobile)
                            .putExtra("name", mAdapter.data[position].name)
                            .putExtra("gender", "" + mAdapter.data[position].gender)
                            .putExtra("birthday", "" + mAdapter.data[position].birthdayStr)
                            .putExtra("desc", mAdapter.data[position].desc)
                            .putExtra("id", mAdapter.data[position].id)
                    )
                }
                1 -> {
                    startActivity(
                        Intent(this, ShouKeJiluActivity::class.java)
                            .putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                            .putExtra("name", mAdapter.data[position].name)
                            .putExtra("id", mAdapter.data[position].id)
                    )
                }
            }
        }
        // 计算PopupWindow 的大小
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The height is fixed to the unconstrained measured height, so the space check below uses
        // the same value as the shown popup.
        val mPop = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, content.measuredHeight)
        this.mPop = mPop
        mPop.isOutsideTouchable = false
        mPop.isFocusable = true
        // The popup goes below the row when more than its height fits under it. Example: screen
        // 2000, row top 1500, row height 200 leaves 300 pixels; a 400-pixel popup does not fit, so
        // it is placed above.
        if ((ScreenUtils.getAppScreenHeight() - anchorLoc[1] - height) > content.measuredHeight) {
            rv.setBackgroundResource(R.mipmap.popu_bg_bottom)
            // Below the row, the bottom-pointing background is used and the popup is anchored
            // under the row view.
            mPop.showAsDropDown(view)
            Logger.e("下")
        } else {
            // Above the row, its top-left corner goes to the row's x and to the row's y minus the
            // popup height. In the example that puts the top at 1100, with the bottom edge on the
            // row's top.
            mPop.showAtLocation(
                view,
                Gravity.TOP or Gravity.START,
                anchorLoc[0],
                anchorLoc[1] - content.measuredHeight
            )
            rv.setBackgroundResource(R.mipmap.popu_bg_top)
            Logger.e("上")
        }
    }

    fun getUserInfo() {
        val postParams = HashMap<String, String>()
        postParams["accessToken"] = viewModel.token
        // The same venue id extra that the add and edit screens receive.
        postParams["venuesTopId"] = intent.getStringExtra("VenuesId")
        postParams["query.name"] = mName
        postParams["query.begin"] = mPage.toString()

        OkHttpUtils.doPost(
            "jiaowu-coach!search",
            postParams,
            object : GsonObjectCallback<CoachListBean>() {
                override fun onUi(t: CoachListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Page 1 replaces the whole list, which clears the rows of an older query;
                    // later pages are appended.
                    if (mPage == 1) {
                        if (t.data.dataList.isEmpty()) {
                            mAdapter.setList(t.data.dataList)
                            // The empty-list layout appears only when the first page returns no
                            // coaches.
                            mAdapter.setEmptyView(R.layout.list_empty)
                        } else {
                            mAdapter.setList(t.data.dataList)
                        }
                    } else {
                        mAdapter.addData(t.data.dataList)
                    }
                    // An empty page, first or later, turns load-more off until the next fresh
                    // query turns it back on.
                    if (t.data.dataList.isEmpty()) {
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // On failure the loading state is dismissed and the page steps back; the list
                    // keeps what it already shows.
                    dismissLoading()
                    // The guard keeps the page at 1 or above, so a failed first page stays at 1.
                    if (mPage > 1) mPage--
                }
            })
    }
}
