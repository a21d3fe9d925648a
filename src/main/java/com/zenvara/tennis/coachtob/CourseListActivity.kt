/*
 * Shows a paged list of courses for the venue whose id arrives in the launching intent's
 * "VenuesId" extra, optionally filtered by a date picked from a calendar popup. Every reload goes
 * through getUserInfo, which posts the token, venue id, mDate and mPage, then replaces or extends
 * the adapter's list. Refresh, load-more, a date pick, clearing the search field, onResume and a
 * successful next-course update all call it after setting mPage. The response handlers roll mPage
 * back when a later page fails. Tapping a row child opens an action popup whose entries either
 * open a time dialog that posts the next lesson time or start the edit, coach and student screens
 * with that row's data.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.CourseListAdapter
import com.zenvara.tennis.coachtob.adapter.PopuListAdapter
import com.zenvara.tennis.coachtob.bean.AddUserBean
import com.zenvara.tennis.coachtob.bean.CourseListBean
import com.zenvara.tennis.coachtob.bean.PopuBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.syvolio.man.dialog.ManEditCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_course_list2.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class CourseListActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts empty and is filled only by getUserInfo's responses; the row positions passed to the
     * popup and to addCourse index into its data list.
     */
    private val mAdapter by lazy { CourseListAdapter(ArrayList()) }
    /**
     * One-based page number sent as "query.begin". It is reset to 1 before every fresh load,
     * raised by load-more, and lowered again when a later page fails.
     */
    var mPage = 1
    var isCalendarShow = false        //日历窗口是否显示
    private var calendarWindow: PopupWindow? = null    //日历窗口
    /**
     * Date filter sent as "query.startDate". A calendar tap writes it as year-MM-dd, so month 3
     * and day 7 become "-03-07"; the clear icon resets it to empty.
     */
    var mDate = ""
    /**
     * Format patterns read from resources: the year-month pattern fills the calendar header with
     * two numbers, and the year-month-day pattern fills the search field with three.
     */
    private val yearMonth by lazy { getString(R.string.year_month) }
    private val yearMonthDay by lazy { getString(R.string.year_month_day) }
    private val curCalendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * Sets up rv_list with a vertical linear layout, the shared adapter and a spacing decoration
     * whose last argument is 10dp converted to pixels.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        val recyclerView: RecyclerView = findViewById(R.id.rv_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = mAdapter
        val itemDivider = ItemDecorationPowerful(
            1,
            0,
            UIUtil.dip2px(this, 10.0)
        )
        recyclerView.addItemDecoration(itemDivider)
    }

    /**
     * Reloads from page 1 on every resume, so changes made in the add, edit, coach or student
     * screens started from here show on return. Load-more is re-enabled because an earlier empty
     * page may have turned it off.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getUserInfo()
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.getLocationOnScreen(anchorLoc)
            showPopuWindow(view, position, view.height)
        }
        title_view.setRightTextClickListener {
            val addIntent = Intent(this, AddCourseActivity::class.java)
            addIntent.putExtra("VenuesId", intent.getStringExtra("VenuesId"))
            startActivity(addIntent)
        }
        rl_refresh.apply {
            // finishRefresh(500) runs right after the request is sent, so the indicator closes
            // after the fixed delay whenever the response arrives.
            setOnRefreshListener {
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                getUserInfo()
                rl_refresh.finishRefresh(500)
            }
            setOnLoadMoreListener {
                // Asks for the next page. If that page fails or returns a status other than "1",
                // the handlers step mPage back, so the next pull asks for the same page again; for
                // example, page 2 failing returns mPage to 1.
                mPage += 1
                getUserInfo()
                rl_refresh.finishLoadMore(500)
            }
        }
        // Clears the field, the date filter and paging together, then reloads the unfiltered first
        // page.
        iv_error.setOnClickListener {
            et_search.setText("")
            mPage = 1
            mDate = ""
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
        }
        et_search.setOnClickListener {
            createCalendarWindow()
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear icon shows only while the field holds non-blank text, so a field of
                // spaces hides it.
                if (et_search.text.toString().trim().isNotEmpty()) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }

    /**
     * 创建日历窗口
     */
    private fun createCalendarWindow() {
        // The popup is built once and reused; later clicks only toggle it, so the listeners and
        // header set below persist between openings.
        calendarWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            } else {
                it.showAsDropDown(fl_search)
            }
            return
        }
        val view = View.inflate(this, R.layout.pop_calendar, null)
        ESViewUtil.scaleContentView(view.findViewById<View>(R.id.popCalendarBg) as LinearLayout)
        //初始化日历选择窗口
        val calendarView = view.findViewById<CalendarView>(R.id.calendarView)
        view.findViewById<ImageView>(R.id.ivPreMonth).setOnClickListener {
            calendarView.scrollToPre()
        }
        view.findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener {
            calendarView.scrollToNext()
        }
        // The header is set for the current month after scrolling there; the month-change listener
        // below updates it for later months.
        calendarView.scrollToCurrent()
        view.findViewById<TextView>(R.id.tvCurrentYearMonth).text =
            String.format(yearMonth, calendarView.curYear, calendarView.curMonth)
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
            }

            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                // Only tap selections change the filter; selection callbacks not caused by a click
                // return here.
                if (!isClick) return
                //设置被选中的日期
                et_search.setText(
                    String.format(
                        yearMonthDay,
                        calendar.year,
                        calendar.month,
                        calendar.day
                    )
                )
                // calendarWindow is non-null here because this listener can only fire after the
                // window below is created and shown.
                calendarWindow!!.dismiss()
                // A new date restarts paging at page 1 and re-enables load-more before reloading.
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                mDate = "${calendar.year}-${
                    String.format(
                        "%02d",
                        calendar.month
                    )
                }-${String.format("%02d", calendar.day)}"
                getUserInfo()
            }
        })
        calendarView.setOnMonthChangeListener { year, month ->
            //设置日历日期
            view.findViewById<TextView>(R.id.tvCurrentYearMonth)
                .text = String.format(
                yearMonth, year, month
            )
        }
        // Window width comes from TennisApplication.width. Because the window is both focusable
        // and outside-touchable, a touch outside it or the back key dismisses it.
        calendarWindow = PopupWindow(view, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        calendarWindow!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        calendarWindow!!.setOnDismissListener {
            isCalendarShow = false
        }
        calendarWindow!!.isFocusable = true
        calendarWindow!!.isOutsideTouchable = true
        calendarWindow!!.showAsDropDown(fl_search)

    }

    /**
     * Rebuilt on every showPopuWindow call; the menu's click listener dismisses whichever instance
     * is current.
     */
    private var mPop: PopupWindow? = null
    val anchorLoc = IntArray(2)
    /**
     * Builds a four-entry menu for the row at position. Entry 0 opens the next-lesson time dialog,
     * entry 1 opens AddCourseActivity in edit mode with the row's fields, entry 2 opens
     * CourseCoachActivity, and entry 3 opens CourseStudentAddActivity. Each launched screen gets
     * the venue id plus the row's name and id.
     */
    private fun showPopuWindow(v: View, position: Int, viewHeight: Int) {
        val contentView = layoutInflater.inflate(R.layout.item_popu, null)
        val rv_popu = contentView.findViewById<RecyclerView>(R.id.rv_popu)
        val popuAdapter = PopuListAdapter(ArrayList())
        rv_popu.layoutManager = LinearLayoutManager(this)
        rv_popu.adapter = popuAdapter
        popuAdapter.data.clear()
        popuAdapter.data.add(PopuBean("下一节课", R.mipmap.next_coach_popu))
        popuAdapter.data.add(PopuBean("编辑记录", R.mipmap.popu_edit))
        popuAdapter.data.add(PopuBean("授课教练", R.mipmap.shouke_jiaolian))
        popuAdapter.data.add(PopuBean("到课学员", R.mipmap.class_student_popu))
        popuAdapter.notifyDataSetChanged()
        // item is the menu index, matching the order in which the four entries were added above.
        popuAdapter.setOnItemClickListener { baseQuickAdapter, view, item ->
            mPop!!.dismiss()
            when (item) {
                0 -> {
                    showEditStepDialog(position)
                }
                1 -> {
                    val editIntent = Intent(this, AddCourseActivity::class.java)
                    editIntent.putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                    editIntent.putExtra("isEdit", true)
                    editIntent.putExtra("id", mAdapter.data[position].id)
                    editIntent.putExtra("name", mAdapter.data[position].name)
                    // num and isLeft go through toString, so the edit screen receives them as
                    // text.
                    editIntent.putExtra("num", mAdapter.data[position].num.toString())
                    editIntent.putExtra("startTime", mAdapter.data[position].startTime)
                    editIntent.putExtra("comment", mAdapter.data[position].comment)
                    editIntent.putExtra("isLeft", mAdapter.data[position].isLeft.toString())
                    startActivity(editIntent)
                }
                2 -> {
                    val coachIntent = Intent(this, CourseCoachActivity::class.java)
                    coachIntent.putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                    coachIntent.putExtra("name", mAdapter.data[position].name)
                    coachIntent.putExtra("id", mAdapter.data[position].id)
                    startActivity(coachIntent)
                }
                3 -> {
                    val studentIntent = Intent(this, CourseStudentAddActivity::class.java)
                    studentIntent.putExtra("VenuesId", intent.getStringExtra("VenuesId"))
                    studentIntent.putExtra("name", mAdapter.data[position].name)
                    studentIntent.putExtra("id", mAdapter.data[position].id)
                    startActivity(studentIntent)
                }
            }
        }
        // Measuring with zero, which means unspecified, specs gives the content's natural height.
        // That height sizes the popup and drives the space check below.
        contentView.measure(0, 0)
        mPop = PopupWindow(
            contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
            contentView.measuredHeight
        )
        mPop!!.isOutsideTouchable = false
        mPop!!.isFocusable = true
        // 下方空间足够时向下弹出，否则显示在条目上方
        if (ScreenUtils.getAppScreenHeight() - anchorLoc[1] - viewHeight > contentView.measuredHeight) {
            // Example: with a screen height of 2000, row top at 1500, row height 200 and a popup
            // of 400, the space is 2000-1500-200=300. That is not above 400, so the else branch
            // places the popup's top at 1500-400=1100.
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_bottom)
            mPop!!.showAsDropDown(v)
            Logger.e("下")
        } else {
            rv_popu.setBackgroundResource(R.mipmap.popu_bg_top)
            mPop!!.showAtLocation(v, Gravity.TOP or Gravity.START, anchorLoc[0], anchorLoc[1] - contentView.measuredHeight)
            Logger.e("上")
        }
    }

    override fun initData() {
    }

    /**
     * Sends the current mPage and mDate with the token and venue id. Callers set mPage first (1
     * for a fresh load, incremented for load-more), and the callbacks below rely on that value.
     */
    fun getUserInfo() {
        val parameters: MutableMap<String, String> = HashMap()
        parameters["accessToken"] = viewModel.getToken()
        parameters["venuesTopId"] = intent.getStringExtra("VenuesId")
        parameters["query.startDate"] = mDate
        parameters["query.begin"] = mPage.toString()

        OkHttpUtils.doPost("jiaowu-course!search", parameters,
            object : GsonObjectCallback<CourseListBean>() {
                override fun onUi(t: CourseListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // Any status other than "1" leaves the list unchanged and takes back the page
                    // asked for.
                    if (t.status != "1") {
                        if (mPage > 1) mPage--
                        return
                    }
                    // Page 1 replaces the whole list and shows the list_empty layout when nothing
                    // came back; later pages append.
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
                    // An empty batch on any page turns load-more off until a refresh, resume, date
                    // pick, clear or successful next-course update turns it on again.
                    if (t.data.dataList.isEmpty()) {
                        rl_refresh.setEnableLoadMore(false)
                    }
                }

                // On a network failure the list is left unchanged; only the page counter rolls
                // back, and it never drops below 1.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    if (mPage > 1) mPage--
                }
            })
    }

    //设置下一节课的时间
    fun addCourse(position: Int, text: String) {
        // Posts text as startTimeStr with the id of the adapter item at position. On status "1" it
        // reloads from page 1 so the updated row shows; otherwise it toasts the server's msg.
        // Loading is dismissed in both cases.
        val parameters: MutableMap<String, String> = HashMap()
        parameters["accessToken"] = viewModel.getToken()
        parameters["venuesTopId"] = intent.getStringExtra("VenuesId")
        parameters["startTimeStr"] = text
        parameters["id"] = mAdapter.getItem(position).id
        OkHttpUtils.doPost("jiaowu-course!nextCourse", parameters,
            object : GsonObjectCallback<AddUserBean>() {
                override fun onUi(t: AddUserBean) {
                    if (t.status == "1") {
                        mPage = 1
                        rl_refresh.setEnableLoadMore(true)
                        getUserInfo()
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    private fun showEditStepDialog(position: Int) {
        // Configures the shared dialog for time picking with a non-editable field, so the time
        // text reaches it only through showDateView.
        val manEditCommonDialog = ManEditCommonDialog(this)
        manEditCommonDialog.setTitle("授课时间")
        manEditCommonDialog.setContent("选择授课时间")
        manEditCommonDialog.setCancelText("取消")
        manEditCommonDialog.setSureText("确定")
        manEditCommonDialog.setBlueColor()
        manEditCommonDialog.setTimePicked(true)
        manEditCommonDialog.setNoEdit()
        manEditCommonDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // When the callback passes the fixed time-selection string, the picker opens and
                // writes into the dialog's tv_hint_content. Any other positive action sends that
                // field's current text to addCourse for this row.
                if (msg.equals("选择时间")) {
                    showDateView(manEditCommonDialog.tv_hint_content, position)
                } else {
                    addCourse(position, manEditCommonDialog.tv_hint_content!!.text.toString())
                }

            }

            override fun onNegative(msg: String?) {
            }
        })
        manEditCommonDialog.show()
    }

    /**
     * Seconds are always written as a literal 00, so a picked 14:35:48 ends in "14:35:00"; this
     * text is what addCourse later sends.
     */
    fun getTime(date: Date): String { //可根据需要自行截取数据显示
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:00")
        return format.format(date)
    }

    private fun showDateView(tvHintContent: EditText?, position: Int) {
        // Shows year, month, day, hour and minute wheels with no seconds, starting at the current
        // time. The chosen time passes through getTime into the dialog field; the picker never
        // calls addCourse itself.
        val pvTime: TimePickerView = TimePickerBuilder(this,
                OnTimeSelectListener { date, v ->
                    if (tvHintContent != null) {
                        tvHintContent.setText(getTime(date))
                    }
                })
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(15)
            .setTitleSize(20)
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTextColorCenter(resources.getColor(R.color.color_blue))
            .setTitleColor(resources.getColor(R.color.color_txt_black_58))
            .setSubmitColor(resources.getColor(R.color.color_blue))
            .setCancelColor(resources.getColor(R.color.color_blue))
            .setDate(Calendar.getInstance())
            .setLabel("年", "月", "日", "时", "分", "")
            .isCenterLabel(true)
            .isDialog(true)
            .build()
        pvTime.show()

        // After the first show, the container is stretched to full screen width with zero side
        // margins. The window is then moved to the bottom with 0.3 dim, and mDialog.show() is
        // called again so these changes apply.
        val mDialog = pvTime.dialog
        val params = FrameLayout.LayoutParams(
            ScreenUtils.getScreenWidth(),
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        params.leftMargin = 0
        params.rightMargin = 0
        pvTime.dialogContainerLayout.layoutParams = params
        val dialogWindow = mDialog.window
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
            dialogWindow.setDimAmount(0.3f)
        }
        mDialog.show()
    }

    override fun layoutId(): Int {
        return R.layout.activity_course_list2
    }
}
