/*
 * Shows a venue's booked courses one day at a time, chosen on a month calendar, with
 * pull-to-refresh and paged loading. Picking a date stores it in someDay, resets page to 1,
 * reloads the list and asks the server which dates have courses so they can be marked. Row actions
 * open coach assignment, the cancel dialog, or detail screens. Any successful change, or a detail
 * screen returning the shared result code, reloads page 1 of the same day through getList, which
 * owns the page, list and load-more state.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.NetWork
import com.zenvara.tennis.coach.adapter.VenueJiaoWuAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.AcademicCourseCoachUserVoList
import com.zenvara.tennis.coach.bean.AcademicCourseSearchVo
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.TrainingDotForDate
import com.zenvara.tennis.coach.bean.VenueJiaoWuBean
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.dialog.VenueReservationCoachADialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_center_educational.*

import okhttp3.Call

import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class EducationalCenterActivity : BaseNewActivtiy() {
    /**
     * Filled from the "id" extra in initData and sent as venuesTopId on every request; it stays
     * empty when the activity is started without extras.
     */
    var venueId = ""

    /**
     * Lazy because string resources can only be read once the activity has a context, not while
     * the field is being built.
     */
    private val yearMonth: String by lazy { getString(R.string.year_month) }
    /**
     * Set only in onCalendarSelect, in the form year-month-day without zero padding (for example
     * 2024-3-5), and reused by every later reload.
     */
    private lateinit var someDay: String
    /**
     * One-based page sent as query.begin; getList clears the list only when it is 1, so every
     * reload path sets it back to 1 first.
     */
    private var page = 1
    private lateinit var adapter: VenueJiaoWuAdapter
    /**
     * A fixed locale keeps parsing of the server's yyyy-MM-dd dates independent of the device
     * settings.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * The same list object is handed to the adapter, so getList mutates it in place and then
     * notifies the adapter instead of replacing it.
     */
    val list = mutableListOf<AcademicCourseSearchVo>()

    override fun initLayout(): Int {
        return R.layout.activity_center_educational
    }

    override fun initParmas(extras: Bundle?) {
    }

    /**
     * Only reads the venue id; the list is not loaded until a calendar date is selected.
     */
    override fun initData() {
        title = "约课管理"
        setBack()
        ESViewUtil.scaleContentView(llBg)
        val bundle = intent?.extras
        bundle?.let {
            it.getString("id", "").let {
                venueId = it
            }
        }
    }

    override fun setData() {
        // A custom header and footer replace the refresh layout's defaults.
        twinklingRefreshLayout.headerView = TfLoadingView(mContext)

        twinklingRefreshLayout.setBottomView(LoadingView(mContext))
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            // After a 500 ms delay the refresh restarts at page 1 for the current day.
            // finishRefreshing runs right after the request is sent, so the spinner closes before
            // the data arrives.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    page = 1
                    getList(someDay)
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            // Load-more asks for the next page. If the request fails, getList's onFailed rolls
            // page back so the same page is asked for again next time.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    ++page
                    getList(someDay)
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })
        adapter = VenueJiaoWuAdapter(mContext, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                // Both 1 and 2 open coach selection for the row's course and pass the coaches it
                // already has, so the dialog can mark them.
                when (viewId) {

                    1 -> {
                        getCoach(list[positon].id, list[positon].academicCourseCoachUserVoList)
                    }
                    2 -> {
                        getCoach(list[positon].id, list[positon].academicCourseCoachUserVoList)
                    }
                    3 -> {//取消
                        cancelWeatherDialog(list[positon].id)
                    }


                }
            }

        })
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(mContext).apply {
        }
        // A second listener handles navigation. Each screen is started with BASE_LOGIN_BACK_DATA,
        // so onActivityResult can reload when it returns with that code.
        adapter.setOnItemClickListener { viewId: Int, positon: Int ->
            when (viewId) {


                1 -> {
                    val intent = Intent(mContext, VenueJiaoWuViewActivity::class.java)
                    intent.putExtra("venueid", venueId)
                    intent.putExtra("id", list[positon].id)
                    intent.putExtra("skuorderid", list[positon].skuOrderId)
                    intent.putExtra(
                        "isshowCancle",
                        list[positon].state != 3
                    )
                    startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                }
                3 -> {
                    val intent =
                        Intent(mContext, VenueTrainningListViewActivity::class.java)
                    intent.putExtra("venueid", venueId)
                    intent.putExtra("venueName", list[positon].name)
                    intent.putExtra("id", list[positon].id)
                    intent.putExtra("skuorderid", list[positon].skuOrderId)
                    intent.putExtra(
                        "isshowCancle",
                        list[positon].state != 3 && list[positon].skuOrderId.isNotEmpty()
                    )
                    startActivityForResult(
                        intent,
                        BasMesage.BASE_LOGIN_BACK_DATA
                    )
                }
                4 -> {
                    val intent = Intent(mContext, VenueJiaoWuViewActivity::class.java)
                    intent.putExtra("venueid", venueId)
                    intent.putExtra("id", list[positon].id)
                    intent.putExtra("skuorderid", list[positon].skuOrderId)
                    intent.putExtra("isshowCancle", list[positon].state != 3)
                    startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)


                }
            }
        }


        // The resource string is a format filled with year and month, and it is kept in sync as
        // the user pages months.
        tvYearMonth.text =
            String.format(yearMonth, calendar.curYear, calendar.curMonth)
        calendar.setOnMonthChangeListener { year, month ->
            tvYearMonth.text = String.format(yearMonth, year, month)
        }
        calendar.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // Builds the day key from the selected calendar, resets paging, and fetches both the
            // day's courses and the month's marked dates.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                someDay =
                        "${calendar?.year}-${calendar?.month}-${calendar?.day}"
                page = 1
                getList(someDay)
                obtainPoints(someDay)
            }

        })
        // Done after the select listener is registered, so a selection reported for today reaches
        // it.
        calendar.scrollToCalendar(calendar.curYear, calendar.curMonth, calendar.curDay)
        ivPreMonth.setOnClickListener {
            calendar.scrollToPre()
        }
        ivNextMonth.setOnClickListener {
            calendar.scrollToNext()
        }

    }

    /**
     * Counts getList calls for the debug log only.
     */
    var count = 0
    /**
     * Posts the venue, page and day. On status "1", page 1 clears old rows and re-enables
     * load-more before new rows are appended. For example, with totalPage 3, the second load-more
     * asks for page 3, which equals totalPage, so load-more is switched off. An empty result hides
     * the refresh layout and shows the empty view.
     */
    fun getList(dateTime: String) {
        Log.d("wyh--", ":${++count} ")
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()
        map["venuesTopId"] = venueId
        map["query.begin"] = "$page"
        map["dateTime"] = dateTime

        OkHttpUtils.doPost(
            "academic-course!searchForVenuesCenter",
            map,
            object : GsonObjectCallback<VenueJiaoWuBean>() {
                override fun onUi(data: VenueJiaoWuBean) {
                    dismissLoading()
                    if (data.status == "1") {


                        if (page == 1) {
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }

                        list.addAll(data.academicCourseSearchVos)
                        adapter.notifyDataSetChanged()

                        if (page == data.totalPage) {
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }

                        if (list.size == 0) {
                            twinklingRefreshLayout.visibility = View.GONE
                            llEmpty.visibility = View.VISIBLE


                        } else {
                            twinklingRefreshLayout.visibility = View.VISIBLE
                            llEmpty.visibility = View.GONE
                        }
                    } else {
                        // A non-"1" status shows the server message and leaves page as it was.
                        ESToastUtil.showToast(mContext, data.msg)
                    }


                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Undoes the load-more increment so the page count matches what is actually
                    // shown; page 1 is never lowered.
                    if (page > 1) {
                        page--
                    }
                }
            })


    }

    override fun getData() {
    }

    /**
     * 获取有课的日期
     */
    private fun obtainPoints(date: String, showLoading: Boolean = false) {

        if (showLoading) showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()
        map["venuesTopId"] = venueId
        map["dateTime"] = date
        OkHttpUtils.doPost(
            "academic-course!listForVenuesCenter",
            map,
            object : GsonObjectCallback<TrainingDotForDate>() {
                override fun onUi(data: TrainingDotForDate?) {
                    // Called even when showLoading is false, so it runs whether or not a loading
                    // view was shown.
                    dismissLoading()
                    val map = HashMap<String, com.haibin.calendarview.Calendar>()
                    data?.academiccourselistvos?.forEach {
                        var date: Date? = dateFormat.parse(it)
                        date?.let { it2 ->
                            val calendar = java.util.Calendar.getInstance().apply { time = it2 }
                            map[getSchemeCalendar(
                                calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            ).toString()] = getSchemeCalendar(
                                calendar.get(java.util.Calendar.YEAR),
                                calendar.get(java.util.Calendar.MONTH) + 1,
                                calendar.get(java.util.Calendar.DAY_OF_MONTH)
                            )
                        }
                    }
                    calendar.setSchemeDate(map)
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络异常")
                }
            })
    }

    /**
     * Returns a calendar-view date with only year, month (one-based) and day set, used both as the
     * mark and to build its map key.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int
    ): com.haibin.calendarview.Calendar {

        val calendar =
            com.haibin.calendarview.Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    /**
     * 取消约课对话框
     */
    fun cancelWeatherDialog(orderId: String) {
        // The callback's obj value "1" is the confirm choice; any other value closes the dialog
        // without cancelling.
        var dialog = CommentMsgDialog(
            mContext,
            1,
            getString(R.string.msgTitle),
            "因不可抗力取消后，将全额退款",
            "再想想",
            "提交",
            object : KotListener {
                override fun onClickBack(id: String, obj: String) {
                    if (obj.equals("1")) {
                        cancel(orderId)
                    }
                }
            })
        dialog?.show()
    }

    /**
     * Cancels the course by id. Status "1" reloads page 1 of the current day, "0" means the cancel
     * waits for the coach to confirm, and any other status shows the server's message.
     */
    fun cancel(orderId: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["id"] = orderId
        OkHttpUtils.doPost(
            "academic-course!academicCancel",
            map,
            object : GsonObjectCallback<NormalStateBean>() {
                override fun onUi(t: NormalStateBean) {
                    dismissLoading()
                    if (t.status == "1") {
                        page = 1
                        getList(someDay)
                    } else if (t.status == "0") {
                        ESToastUtil.showToast(mContext, "等待教练确认")
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }


                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

            })
    }

    /**
     * Loads all coaches of the venue, sending only venuesTopId. It flags those already on the
     * course by matching userId to the coach id, copying type into isCoach and setting isChuck.
     * The dialog's choice is then saved through assignCoach under the same course id.
     */
    fun getCoach(id: String, coachs: List<AcademicCourseCoachUserVoList>) {
        showLoading()
        var map = java.util.HashMap<String, String?>()
        map["venuesTopId"] = venueId
        OkHttpUtils.doPost(
            "venues-coach!coachList",
            map,
            object : GsonObjectCallback<YuYueCoachBean>() {
                override fun onUi(t: YuYueCoachBean) {
                    dismissLoading()
                    if (t.status == "1") {
                        // With no existing coaches the list is shown unmarked; the nested loops
                        // compare every venue coach with every course coach.
                        if (!coachs.isEmpty()) {
                            if (!t.venuescoachvos.isEmpty()) {
                                t.venuescoachvos.forEach { c ->

                                    coachs.forEach { u ->
                                        if (u.userId == c.id) {
                                            c.isCoach = u.type
                                            c.isChuck = true
                                        }
                                    }
                                }
                            }

                        }
                        VenueReservationCoachADialog(
                            mContext,
                            t.venuescoachvos,
                            object : VenueReservationCoachADialog.CoachListener {

                                override fun choose(
                                    coach: String,
                                    selectedCoachs: List<YuYueCoachBean.VenuescoachvosBean>
                                ) {
                                    assignCoach(id, coach)
                                }

                            }).show()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()


                }
            })


    }

    /**
     * Saves the chosen coaches, given as the string from the dialog and sent as venuesCoachJson.
     * The request runs on the IO scheduler and the result is delivered on the main thread, so the
     * views can be updated directly.
     */
    fun assignCoach(id: String, coach: String) {
        var map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["venuesCoachJson"] = coach
        map["id"] = id
        showLoading()
        NetWork.getApi().saveVenueCoach(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Subscriber<NormalBean>() {
                override fun onCompleted() {

                }

                override fun onError(e: Throwable?) {
                    dismissLoading()
                }

                // Here status is an Int, unlike the String statuses of the OkHttp beans. The
                // message is shown whatever the status, and only 1 reloads page 1.
                override fun onNext(t: NormalBean?) {
                    dismissLoading()
                    t?.let {
                        if (it.status == 1) {
                            page=1
                            getList(someDay)
                        }
                        ESToastUtil.showToast(mContext, it.msg)
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when both the request code and the result code are BASE_LOGIN_BACK_DATA.
        // Other results leave the list unchanged.
        if (requestCode == BasMesage.BASE_LOGIN_BACK_DATA && resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            page = 1
            getList(someDay)
        }
    }
}
