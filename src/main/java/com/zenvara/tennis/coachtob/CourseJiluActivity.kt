/*
 * Shows one class's course records as a paged list, fetched from the "jiaowu-course!search"
 * endpoint and optionally filtered by a date picked from a popup calendar. Two fields hold the
 * query state: mPage is the page number and mDate is the date filter. Resuming the screen,
 * pull-to-refresh, load-more, the clear icon and a calendar tap each adjust that state and then
 * call getInfo. getInfo posts the query. Its callback replaces the list for page 1, appends for
 * later pages, turns off load-more on an empty page and steps the page back on failure.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.CourseJiluAdapter
import com.zenvara.tennis.coachtob.bean.CourseJiluBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.Calendar
import java.util.HashMap

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class CourseJiluActivity:BaseActivity<HomeViewModel>() {
    /**
     * Starts empty and is filled only by getInfo's callback, through setList for page 1 or addData
     * for later pages.
     */
    private val mAdapter by lazy { CourseJiluAdapter(mutableListOf()) }
    /**
     * A 1-based page number sent as query.begin. Load-more raises it before the request, and
     * onFailed lowers it again when it is above 1.
     */
    var mPage = 1
    /**
     * An empty string means no date was picked. A calendar tap sets it as zero-padded
     * year-month-day, so month 3 and day 7 become "-03-07".
     */
    var mDate = ""
    /**
     * Built on the first tap of the search field and reused afterwards.
     */
    private var calendarWindow: PopupWindow? = null
    var isCalendarShow = false

    override fun layoutId(): Int {
        return R.layout.activity_course_jilu
    }

    override fun onResume() {
        super.onResume()
        // This runs on first display and again on returning from AddCourseActivity, so new records
        // show up. The date filter in mDate is kept.
        mPage = 1
        getInfo()
    }

    override fun initView(p0: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager =  LinearLayoutManager(this@CourseJiluActivity)
            adapter = mAdapter
            // The 10 dp spacing is converted to pixels for the current screen density before it is
            // passed to the decoration.
            addItemDecoration(
                ItemDecorationPowerful(
                    1,
                    0,
                    UIUtil.dip2px(this@CourseJiluActivity, 10.0)
                )
            )
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.tv_name).text = intent.getStringExtra("name")
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).apply {
            // Load-more is turned back on because an earlier empty page may have disabled it.
            // finishRefresh(500) ends the spinner after a fixed delay, because getInfo returns
            // before the request completes.
            setOnRefreshListener {
                mPage = 1
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                getInfo()
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            }
            setOnLoadMoreListener {
                // The page is raised before the request. onFailed undoes this, so the next
                // load-more asks for the same page again.
                mPage++
                getInfo()
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            }
        }

        // Passes this screen's VenuesId, name and id extras on, and marks the add as coming from a
        // class.
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            var intent = Intent(this, AddCourseActivity::class.java)
            intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId"))
            intent.putExtra("isClassAdd",true)
            intent.putExtra("name",getIntent().getStringExtra("name"))
            intent.putExtra("id",getIntent().getStringExtra("id"))
            startActivity(intent)
        }

        // Clears both the shown date and mDate, then reloads from page 1. Setting the text to ""
        // also fires the watcher below, which hides this icon.
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mPage = 1
            mDate = ""
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            getInfo()
        }

        // Each tap toggles the calendar popup.
        findViewById<EditText>(R.id.et_search).setOnClickListener {
            createCalendarWindow()
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear icon is visible only while the trimmed field text is non-empty.
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().isNotEmpty()) {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }

        })

    }

    private fun createCalendarWindow() {
        // Once the popup exists, later calls only show or dismiss it and never inflate it again.
        if (calendarWindow != null) {
            if (!calendarWindow!!.isShowing) {
                calendarWindow!!.showAsDropDown(findViewById(R.id.fl_search))
            } else {
                calendarWindow!!.dismiss()
            }
            return
        }
        val inflate: View =
            View.inflate(this@CourseJiluActivity, R.layout.pop_calendar, null)
        ESViewUtil.scaleContentView(inflate.findViewById(R.id.popCalendarBg))
        val calendarView: CalendarView = inflate.findViewById(R.id.calendarView)
        (inflate.findViewById<View>(R.id.ivPreMonth) as ImageView).setOnClickListener {
            calendarView.scrollToPre()
        }
        (inflate.findViewById<View>(R.id.ivNextMonth) as ImageView).setOnClickListener {
            calendarView.scrollToNext()
        }
        // The calendar is moved to the current month before getCurYear and getCurMonth are read
        // for the header text.
        calendarView.scrollToCurrent()
        val tvCurrentYearMonth: TextView = inflate.findViewById(R.id.tvCurrentYearMonth)
        tvCurrentYearMonth.setText(
            String.format(
                yearMonth,
                calendarView.getCurYear(),
                calendarView.getCurMonth()
            )
        )
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            // 单击选中某一天
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Selections not made by a click return here and do not trigger a query.
                if (!isClick) return
                // The field shows the localized yearMonthDay text, while mDate below gets the
                // fixed zero-padded form that is sent to the server.
                findViewById<EditText>(R.id.et_search).setText(String.format(yearMonthDay, calendar.year, calendar.month, calendar.day))
                calendarWindow!!.dismiss()
                mPage=1
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                mDate = "${calendar.year}-${String.format("%02d",calendar.month)}-${String.format("%02d",calendar.day)}"
                getInfo()
            }

            // 选中某一天区域超出范围
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }
        })

        // Keeps the header in step with the month paging done by the arrow buttons.
        calendarView.setOnMonthChangeListener { year, month -> tvCurrentYearMonth.text = String.format(yearMonth, year, month)}
        // The popup is as wide as TennisApplication.width and as tall as its content.
        calendarWindow =
            PopupWindow(inflate, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A transparent background together with focusable and outside-touchable lets an outside
        // tap or the back key dismiss the popup.
        calendarWindow!!.setBackgroundDrawable(ColorDrawable(0))
        calendarWindow!!.setOnDismissListener {
            isCalendarShow = false
        }
        calendarWindow!!.isFocusable = true
        calendarWindow!!.isOutsideTouchable = true
        calendarWindow!!.showAsDropDown(findViewById(R.id.fl_search))
    }

    private val curCalendar: Calendar by lazy {
        Calendar.getInstance()
    }

    /**
     * These format strings take the integer year and month, and the day for the second one, in
     * that order.
     */
    private val yearMonth: String by lazy {
        getString(R.string.year_month)
    }
    private val yearMonthDay: String by lazy {
        getString(R.string.year_month_day)
    }

    fun getInfo(){
        // Every call sends the token, the venue and class ids from the intent extras, the current
        // page and mDate, even when mDate is empty.
        var hashMap = HashMap<String,String>()
        hashMap["accessToken"] = viewModel.token
        hashMap["venuesTopId"] = intent.getStringExtra("VenuesId")
        hashMap["query.jiaowuClassId"] = intent.getStringExtra("id")
        hashMap["query.begin"] = mPage.toString()
        hashMap["query.startDate"] = mDate

        OkHttpUtils.doPost("jiaowu-course!search", hashMap, object : GsonObjectCallback<CourseJiluBean>() {
            override fun onUi(t: CourseJiluBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                var mbean:CourseJiluBean = t
                // Only a status of "1" changes the list. Any other status leaves the list as it
                // was.
                if (mbean.status=="1"){
                    // Page 1 replaces the whole list. If page 1 is empty, the list layout's empty
                    // view is shown instead.
                    if (mPage == 1){
                        mAdapter.run {
                            if (mbean.data?.dataList.isNullOrEmpty()) {
                                setList(mbean.data?.dataList)
                                setEmptyView(R.layout.list_empty)
                            } else setList(mbean.data!!.dataList)
                        }
                    }else{
                        mAdapter.run {
                            // Pages after the first are added to the end of the current list.
                            addData(mbean.data!!.dataList)
                        }
                    }
                    // An empty page disables load-more. Refreshing, clearing the filter or picking
                    // a date turns it back on.
                    if (mbean.data?.dataList.isNullOrEmpty())
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Rolls back the increment made by load-more. Page 1 is never lowered.
                if (mPage > 1) mPage--
            }

        })
    }


}
