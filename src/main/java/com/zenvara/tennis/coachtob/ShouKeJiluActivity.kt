/*
 * An Android screen that lists a coach's teaching-session records, loading them page by page from
 * the server and optionally filtering them by a date picked in a calendar popup. onResume,
 * pull-to-refresh, clearing the filter and picking a date all reset mPage to 1 and call getInfo,
 * while load-more moves to the next page. A generation counter, mListGen, lets getInfo drop
 * responses that belong to a list which has since been reloaded. Tapping a row's child view opens
 * a two-item menu: one item opens a fee dialog that posts through editMoney, the other opens
 * CourseStudentActivity for that row's course.
 */
package com.zenvara.tennis.coachtob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.CoachShoukeListAdapter
import com.zenvara.tennis.coachtob.adapter.PopuListAdapter
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.coachtob.bean.ShoukeBean
import com.zenvara.tennis.coachtob.bean.ShoukeDataX
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.Calendar

import kotlinx.android.synthetic.main.activity_shou_ke_jilu.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class ShouKeJiluActivity : BaseActivity<HomeViewModel>() {
    override fun initData() {
    }

    /**
     * Holds the most recent row menu; the menu's item click dismisses it through !!, which works
     * because showPopuWindow assigns it before showing it.
     */
    private var mPop: PopupWindow? = null
    override fun layoutId(): Int {
        return R.layout.activity_shou_ke_jilu
    }

    /**
     * Starts empty; getInfo replaces or appends its data, and the row menu reads data[index] from
     * it, so index must still be valid when a menu item is tapped.
     */
    private val mAdapter: CoachShoukeListAdapter by lazy {
        CoachShoukeListAdapter(ArrayList<ShoukeDataX>())
    }

    override fun initView(savedInstanceState: Bundle?) {
        //这里进行View的相关操作
        BarUtils.setStatusBarLightMode(window, true)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        // 10 dp is converted to pixels for the current screen density before being passed to the
        // decoration.
        rv_list.addItemDecoration(ItemDecorationPowerful(1, 0, UIUtil.dip2px(this,10.0)))
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 1 every time the screen returns, for example after
        // AddEditUserActivity or CourseStudentActivity. Load-more is turned back on because an
        // earlier empty page may have turned it off. mDate is kept, so a chosen date filter
        // survives.
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getInfo()
    }

    override fun initListener() {
        //这里进行监听的组件
        mAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            view.getLocationOnScreen(anchorLoc)
            // anchorLoc is filled with the tapped view's screen position before showPopuWindow
            // runs, because that method reads it to decide where to place the menu.
            showPopuWindow(view, position, view.height)
        }
        title_view.setRightTextClickListener {
            startActivity(Intent(this, AddEditUserActivity::class.java))
        }

        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getInfo()
            // The refresh animation ends after 500 ms whether or not the request has returned.
            rl_refresh.finishRefresh(500)

        }
        rl_refresh.setOnLoadMoreListener {
            // The page is advanced before the request is sent; onFailed in getInfo steps it back
            // if this page fails.
            mPage++
            getInfo()
            rl_refresh.finishLoadMore(500)
        }
        iv_error.setOnClickListener {
            et_search.setText("")
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            // Clearing mDate means the next request no longer carries the picked date.
            mDate = ""
            getInfo()
        }
        // Tapping the field opens or toggles the calendar instead of accepting typed input.
        et_search.setOnClickListener {
            createCalendarWindow()
        }
        et_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only when the text is not blank, so text made only of
                // whitespace hides it.
                if(et_search.text.toString().trim().length>0){
                    iv_error.visibility=View.VISIBLE
                }else{
                    iv_error.visibility=View.GONE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * Shared buffer written by the row click listener and read by showPopuWindow for placement.
     */
    val anchorLoc = IntArray(2)

    /**
     * Builds a fresh menu on each tap; index is the adapter position of the tapped row and picks
     * the record the menu acts on.
     */
    private fun showPopuWindow(view: View, index: Int, viewHeight: Int) {
        val contentView = layoutInflater.inflate(R.layout.item_popu, null)
        val rv_popu = contentView.findViewById<RecyclerView>(R.id.rv_popu)
        val mPopuAdapter = PopuListAdapter(ArrayList<PopuBean>())
        rv_popu.layoutManager = LinearLayoutManager(this)
        rv_popu.adapter = mPopuAdapter
        mPopuAdapter.data.clear()
        mPopuAdapter.data.add(PopuBean("记录课时", R.mipmap.popu_edit))
        mPopuAdapter.data.add(PopuBean("到课学员", R.mipmap.class_student_popu))
        mPopuAdapter.notifyDataSetChanged()
        mPopuAdapter.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view1: View, position1: Int ->
            mPop!!.dismiss()
            if (position1 == 0){
                // First item: opens the fee dialog for the row's record id.
                showEditStepDialog(mAdapter.data[index].id)
            }else if (position1 == 1){
                val intent = Intent(this, CourseStudentActivity::class.java)
                // getIntent() is this activity's launch intent, not the new local intent, so
                // VenuesId is passed through.
                intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
                intent.putExtra("name", mAdapter.data[index].jiaowuCourse.name)
                intent.putExtra("id", mAdapter.data[index].jiaowuCourse.id)
                startActivity(intent)
            }

        }

        // Measuring with 0, 0 uses unspecified specs, so measuredHeight is the menu's natural
        // height; it sets the popup height and drives the placement test below.
        contentView.measure(0, 0)
        mPop = PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, contentView.measuredHeight)
        mPop!!.isOutsideTouchable = false
        mPop!!.isFocusable = true
        // Show below the anchor if there is room, otherwise above it
        if (ScreenUtils.getAppScreenHeight() - anchorLoc[1] - viewHeight > contentView.measuredHeight) {
            // Example: with a screen height of 2000, an anchor y of 1700 and a view height of 120,
            // 180 px remain below; a menu measuring 240 does not fit, so it is shown above at y
            // 1460.
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_bottom)
            mPop!!.showAsDropDown(view)
            Logger.e("下")
        } else {
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_top)
            // Top-start gravity at the anchor's x, and its y minus the menu height, puts the
            // menu's bottom edge at the top of the tapped view.
            mPop!!.showAtLocation(view, Gravity.TOP or Gravity.START, anchorLoc[0], anchorLoc[1] - contentView.measuredHeight)
            Logger.e("上")
        }


    }

    /**
     * The next page index, sent as query.begin.
     */
    var mPage = 1
    /**
     * Incremented whenever page 1 is requested; each callback captures the value current at
     * request time.
     */
    private var mListGen = 0
    fun getInfo() {
        val paramsList = HashMap<String, String>()
        paramsList["accessToken"] = viewModel.getToken()
        paramsList["venuesTopId"] = intent.getStringExtra("VenuesId")
        paramsList["query.jiaowuCoachId"] = intent.getStringExtra("id")
        paramsList["query.begin"] = mPage.toString()
        // Example: page 1 is sent as gen 3 and load-more sends page 2, also gen 3; a refresh then
        // makes gen 4, so a late page-2 response from gen 3 is ignored.
        if (mPage == 1) mListGen++
        val page = mPage
        val gen = mListGen
        paramsList["query.startDate"] = mDate
        OkHttpUtils.doPost(
            "jiaowu-course-coach!search", paramsList,
            object : GsonObjectCallback<ShoukeBean>() {


                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Steps back only when the list has not been reloaded, the page is beyond 1
                    // and no later page has been requested. If page 3 fails, mPage returns to 2,
                    // so the next load-more asks for page 3 again.
                    if (gen == mListGen && page > 1 && page == mPage) mPage--
                }

                override fun onUi(t: ShoukeBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // A response for a list that has since been reloaded from page 1 is dropped.
                    if (gen != mListGen) return

                    // Page 1 replaces the whole list and shows the empty layout when there are no
                    // records; later pages append.
                    if (page == 1) {
                        if (t!!.data.dataList.isEmpty()) {
                            mAdapter.setList(t!!.data.dataList)
                            mAdapter.setEmptyView(R.layout.list_empty)
                        } else {
                            mAdapter.setList(t!!.data.dataList)
                        }
                    } else {
                        mAdapter.addData(t!!.data.dataList)
                    }
                    // An empty page means there is nothing more to fetch, so load-more stays off
                    // until a refresh, a new date filter or onResume turns it back on.
                    if (t!!.data.dataList.isEmpty()) {
                        rl_refresh.setEnableLoadMore(false)
                    }
                }
            })
    }

    /**
     * Posts the fee entered for one record and only shows a toast with the result; the list is not
     * reloaded. A status of "1" is treated as success, and any other status shows the server's
     * msg.
     */
    fun editMoney(fee: String, id: String) {
        val paramsList = HashMap<String, String>()
        paramsList["accessToken"] = viewModel.getToken()
        paramsList["venuesTopId"] = intent.getStringExtra("VenuesId")
        paramsList["query.jiaowuCoachId"] = intent.getStringExtra("id")
        paramsList["jiaowuCourseCoach.fee"] = fee
        paramsList["id"] = id
        OkHttpUtils.doPost(
            "jiaowu-course-coach!update", paramsList,
            object : GsonObjectCallback<ShoukeBean>() {


                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(t: ShoukeBean) {
                    dismissLoading()
                    if (t!!.status == "1") {
                        ToastUtils.showShort("记录成功")
                    } else {
                        ToastUtils.showShort(t!!.msg)
                    }
                }
            })
    }

    private var calendarWindow: PopupWindow? = null
    var isCalendarShow = false
    var mDate: String = ""

    /**
     * Builds the calendar popup once and, on later calls, toggles it. The local variable shadows
     * the field and is written back at the end, so the field holds the window after the first
     * call.
     */
    private fun createCalendarWindow() {
        var calendarWindow = this.calendarWindow
        if (null != calendarWindow) {
            if (calendarWindow.isShowing) {
                calendarWindow.dismiss()
            } else {
                calendarWindow.showAsDropDown(fl_search)
            }
        } else {
            val popCalendar = View.inflate(this, R.layout.pop_calendar, null)
            ESViewUtil.scaleContentView(popCalendar.findViewById<LinearLayout>(R.id.popCalendarBg))
            val calendarView = popCalendar.findViewById<CalendarView>(R.id.calendarView)
            popCalendar.findViewById<ImageView>(R.id.ivPreMonth).setOnClickListener {
                calendarView.scrollToPre()
            }
            popCalendar.findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener {
                calendarView.scrollToNext()
            }
            // Opens on the current month and sets the header with the yearMonth format string; the
            // month-change listener keeps that header in step afterwards.
            calendarView.scrollToCurrent()
            popCalendar.findViewById<TextView>(R.id.tvCurrentYearMonth).text = String.format(
                yearMonth,
                calendarView.curYear, calendarView.curMonth
            )
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    // Selections that did not come from a tap, such as those made while scrolling,
                    // are ignored, so only a user's pick triggers a query.
                    if (!isClick) return
                    et_search.setText(String.format(
                        yearMonthDay,
                        calendar.year, calendar.month, calendar.day
                    ))
                    // Refers to the captured local variable, which is assigned below when the
                    // window is created and shown, before any day can be tapped.
                    calendarWindow!!.dismiss()
                    mPage = 1
                    rl_refresh.setEnableLoadMore(true)
                    // The date is zero-padded for the request: month 3 and day 7 become "03" and
                    // "07". The text shown in the field uses the separate yearMonthDay format.
                    mDate =
                        calendar.year.toString() + "-" + String.format("%02d", calendar.month) + "-" + String.format(
                            "%02d",
                            calendar.day
                        )
                    getInfo()
                }
            })
            calendarView.setOnMonthChangeListener { year, month ->
                popCalendar.findViewById<TextView>(R.id.tvCurrentYearMonth).text =
                    String.format(yearMonth, year, month)
            }
            // A transparent background together with outside touchability lets a tap outside close
            // the popup; its width comes from TennisApplication.width.
            calendarWindow =
                PopupWindow(popCalendar, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    setOnDismissListener {
                        isCalendarShow = false
                    }
                    isFocusable = true
                    isOutsideTouchable = true
                    showAsDropDown(fl_search)
                }
        }
        // Saved so the next tap on the field toggles the same window rather than building another.
        this.calendarWindow = calendarWindow
    }

    private val curCalendar by lazy {
        Calendar.getInstance()
    }
    /**
     * The format strings are loaded lazily because getString needs the activity's resources, which
     * are first used when the calendar is built.
     */
    private val yearMonth by lazy {
        getString(R.string.year_month)
    }
    private val yearMonthDay by lazy {
        getString(R.string.year_month_day)
    }

    /**
     * Opens an empty input dialog; on confirm, the entered text is passed as the fee to editMoney
     * together with this record's id, and cancel does nothing.
     */
    private fun showEditStepDialog(stepID: String) {
        var dialog: ManEditCommonDialog? = null
        val context = this@ShouKeJiluActivity
        val clickCallback: IDialogClickCallback = object : IDialogClickCallback {
            override fun onNegative(msg: String?) {}
            override fun onPositive(msg: String?) {
                editMoney(msg!!, stepID)
            }
        }
        dialog = ManEditCommonDialog(context as Activity)
        dialog.run {
            setTitle("请输入课时费(元)")
            setContent("")
            setCancelText("取消")
            setBlueColor()
            setSureText("确定")
            setDialogClickListener(clickCallback)
            show()
        }
    }
}
