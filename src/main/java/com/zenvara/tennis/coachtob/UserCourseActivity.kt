/*
 * Shows one student's courses as a paged list, and lets the user filter them by a start date
 * picked from a popup calendar. getUserInfo posts the search using the intent's venue and student
 * ids plus the shared mPage and mDate. Its callback either replaces the list (page 1) or appends
 * to it. Refresh, load-more, clearing the search field and picking a date all change mPage and
 * mDate first and then call getUserInfo, so those two fields must be set before each request.
 */
package com.zenvara.tennis.coachtob

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.UserCourseAdapter
import com.zenvara.tennis.coachtob.bean.UserCourseBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.Calendar

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class UserCourseActivity : BaseActivity<HomeViewModel>() {
    /**
     * Created on first use with an empty list; server pages are put into it by setList or added by
     * addData.
     */
    private val mAdapter: UserCourseAdapter by lazy {
        UserCourseAdapter(arrayListOf())
    }
    /**
     * One-based page number sent as query.begin; refresh and each new filter set it back to 1, and
     * load-more raises it.
     */
    var mPage = 1
    /**
     * Start date sent as query.startDate in yyyy-MM-dd form; it is empty until a date is picked
     * and is emptied again by the clear icon.
     */
    var mDate = ""
    override fun layoutId(): Int {
        return R.layout.activity_user_course
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Vertical list backed by mAdapter, with an ItemDecorationPowerful built from a vertical
        // orientation, 0 and 10dp converted to pixels.
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(this@UserCourseActivity)
            adapter = mAdapter
        }
            .addItemDecoration(
                ItemDecorationPowerful(
                    DividerItemDecoration.VERTICAL,
                    0,
                    UIUtil.dip2px(this@UserCourseActivity, 10.0)
                )
            )
    }

    override fun initData() {
        // The intent's title replaces the title bar text only when it is present and not empty.
        if (!intent.getStringExtra("title").isNullOrEmpty()) {
            findViewById<TitleView>(R.id.title_view).setTitle(intent.getStringExtra("title"))
        }
        getUserInfo()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        // The search field opens the calendar popup on tap instead of taking typed text.
        findViewById<EditText>(R.id.et_search).setOnClickListener {
            createCalendarWindow()
        }
        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // The clear icon shows only while the field holds non-blank text, so emptying the
            // field in the clear handler hides the icon again.
            override fun afterTextChanged(editable: Editable?) {
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().length > 0) {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }

        })

        // Pull-to-refresh starts again from page 1 and turns load-more back on, since an earlier
        // empty page may have turned it off.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        // The page is raised before the request. If the request fails, the callback lowers it
        // again.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            mPage++
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
        // Clearing drops the date filter and reloads the first page with no start date.
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mPage = 1
            mDate = ""
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getUserInfo()

        }
    }

    /**
     * Builds the search parameters from the token, the intent extras and the current filter state,
     * then posts them; both the success and failure paths end the loading state.
     */
    fun getUserInfo() {
        val params = hashMapOf<String, String?>()
        params["accessToken"] = viewModel.getToken()
        params["venuesTopId"] = intent.getStringExtra("VenuesId")
        params["query.jiaowuStudentId"] = intent.getStringExtra("id")

        params["query.startDate"] = mDate
        // Keeps the page this request asked for, so its reply can be checked against mPage when it
        // comes back.
        val page = mPage
        params["query.begin"] = page.toString()
        OkHttpUtils.doPost(
            "jiaowu-course-student!search",
            params,
            object : GsonObjectCallback<UserCourseBean>() {
                override fun onUi(t: UserCourseBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Drops a stale reply. For example, if load-more raised mPage to 3 and a
                    // refresh then set it to 1, the page-3 reply has page 3 ≠ 1 and is ignored.
                    if (page != mPage) return
                    if (t.status.equals("1")) {
                        // Page 1 replaces the whole list; when that page is empty the list_empty
                        // layout is shown in its place.
                        if (mPage == 1) {
                            if (t.data.dataList.isEmpty()) {
                                mAdapter?.setList(t.data.dataList)
                                mAdapter?.setEmptyView(R.layout.list_empty)
                            } else {
                                mAdapter?.setList(t.data.dataList)
                            }
                        } else {
                            // Later pages are added after the items already shown.
                            mAdapter?.addData(t.data.dataList)
                        }

                        // an empty page means there is nothing more to load
                        if (t.data.dataList.isEmpty()) {
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                        }
                    } else {
                        // A non-"1" status undoes the load-more step; for example, mPage 3 goes
                        // back to 2, so the next load-more asks for page 3 again.
                        if (mPage > 1) mPage--
                        ToastUtils.showShort(t.msg)
                    }
                }

                // On failure the loading state is cleared and the raised page number steps back,
                // so the list keeps what it had.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    if (mPage > 1) mPage--
                }
            })
    }


    /**
     * Built once, on the first tap; later taps only show or dismiss this same window.
     */
    private var calendarWindow: PopupWindow? = null
    private val curCalendar: Calendar by lazy { Calendar.getInstance() }
    private val yearMonthDay: String by lazy { getString(R.string.year_month_day) }
    private val yearMonth: String by lazy { getString(R.string.year_month) }
    /**
     * Set to false whenever the popup is dismissed.
     */
    var isCalendarShow = false
    private fun createCalendarWindow() {
        // If the window already exists, a tap toggles it: it is dismissed while showing and shown
        // again below fl_search otherwise.
        if (null != calendarWindow) {
            if (calendarWindow!!.isShowing) {
                calendarWindow!!.dismiss()
            } else {
                calendarWindow!!.showAsDropDown(findViewById<FrameLayout>(R.id.fl_search))
            }
            return
        }
        val calendarContentView =
            View.inflate(this@UserCourseActivity, R.layout.pop_calendar, null)
        ESViewUtil.scaleContentView(calendarContentView.findViewById<LinearLayout>(R.id.popCalendarBg))
        val calendarLy: CalendarView = calendarContentView.findViewById(R.id.calendarView)
        calendarContentView.findViewById<ImageView>(R.id.ivPreMonth)
            .setOnClickListener(View.OnClickListener {
                calendarLy.scrollToPre()
            })
        calendarContentView.findViewById<ImageView>(R.id.ivNextMonth)
            .setOnClickListener(View.OnClickListener {
                calendarLy.scrollToNext()
            })
        // Moves the calendar to the current month and writes that month into the header before any
        // month change is reported.
        calendarLy.scrollToCurrent()
        calendarContentView.findViewById<TextView>(R.id.tvCurrentYearMonth).setText(
            String.format(yearMonth, calendarLy.getCurYear(), calendarLy.getCurMonth())
        )
        calendarLy.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                findViewById<EditText>(R.id.et_search).setText(
                    String.format(
                        yearMonthDay,
                        calendar.year,
                        calendar.month, calendar.day
                    )
                )
                // Picking a day closes the popup and starts a new filtered search from page 1 with
                // load-more turned on again.
                calendarWindow!!.dismiss()
                mPage = 1
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                // Month and day are padded to two digits, so month 3 and day 7 become "03" and
                // "07" in the yyyy-MM-dd value.
                mDate = calendar.year.toString() + "-" + String.format(
                    "%02d",
                    calendar.month
                ) + "-" + String.format(
                    "%02d",
                    calendar.day
                )
                getUserInfo()
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
            }
        })
        // Keeps the header text in step with the month shown after paging with the arrows or
        // swiping.
        calendarLy.setOnMonthChangeListener(object : CalendarView.OnMonthChangeListener {
            override fun onMonthChange(year: Int, month: Int) {
                calendarContentView.findViewById<TextView>(R.id.tvCurrentYearMonth).setText(
                    String.format(yearMonth, year, month)
                )
            }
        })
        calendarWindow =
            PopupWindow(calendarContentView, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The window spans the full TennisApplication.width and has a transparent background.
        calendarWindow!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        calendarWindow!!.setOnDismissListener(object : PopupWindow.OnDismissListener {
            override fun onDismiss() {
                isCalendarShow = false
            }
        })
        calendarWindow!!.setFocusable(true)
        // Being focusable and touchable outside lets a tap outside the window dismiss it, which
        // runs the dismiss listener.
        calendarWindow!!.setOutsideTouchable(true)
        calendarWindow!!.showAsDropDown(findViewById<FrameLayout>(R.id.fl_search))
    }

}
