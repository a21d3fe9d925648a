/*
 * Shows one day's course records for one of two record kinds on an Android screen, marks days that
 * have records on a calendar, and lets the user cancel or delete a record. The fields type and
 * someDay hold the current query. Tab clicks, day selection and month changes update them, then
 * call getList and/or obtainRedDots, which post them to the server and refill the list or the
 * calendar's marks. Cancelling runs a check request, a confirmation dialog and then the cancel
 * request. Deleting runs a dialog and then the delete request, and a successful cancel or delete
 * reloads the list.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TrainingCampRecordAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.PonyUserCourseRecordSearchVo
import com.zenvara.tennis.coach.bean.TrainingDotForDate
import com.zenvara.tennis.coach.bean.TrainningCampRecordBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlinx.android.synthetic.main.activity_tranning_camp_record.*

import okhttp3.Call

class TrainingCampRecordActivity:BaseNewActivtiy() {

    /**
     * Created in setData; getList calls it through ?. so a response arriving while it is still
     * null only updates list and the empty view.
     */
    var adapter: TrainingCampRecordAdapter? = null
    /**
     * Query date as "year-month-day" without zero padding, e.g. month 3 day 5 gives "-3-5";
     * lateinit, so initData must assign it before getList or obtainRedDots read it.
     */
    private lateinit var someDay: String
    /**
     * Format resource filled with the year and month ints to label the calendar header.
     */
    private val yearMonth by lazy {
        getString(R.string.year_month)
    }

    /**
     * Parses each "yyyy-MM-dd" string returned by the red-dot request.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)


    override fun initParmas(bundle: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_tranning_camp_record
    }

    /**
     * Tab selector, 1 for the tvBasic tab and 2 for tvAdvanced, sent as the kind filter in both
     * list and dot requests; the adapter receives its value only once, at construction.
     */
    private var type = 1
   /**
    * Shared with the adapter, so getList refills this same instance in place rather than replacing
    * it.
    */
   private val list = ArrayList<PonyUserCourseRecordSearchVo>()
    override fun initData() {
        setTitle("训练记录")
        setBack()
        ESViewUtil.scaleContentView(llBg)
        setTabState(tvBasic)
        twinklingRefreshLayout.setPureScrollModeOn()

        // Starts the query on the calendar's current day.
        someDay = "${calendarView.getCurYear()}-${calendarView.getCurMonth()}-${calendarView.getCurDay()}"
    }

    override fun getData() {
        getList()
        obtainRedDots(someDay)
    }

    override fun setData() {
        rvList.setLayoutManager(LinearLayoutManager(mContext))
        // The lambda's type argument shadows the field: 1 starts the cancel flow, 2 asks to
        // confirm a delete.
        adapter = TrainingCampRecordAdapter(mContext, list, type) { type, id ->
            when (type) {
                1 -> {
                    showCancel(id)

                }
                2 -> {
                    CommentMsgDialog(mContext, 1, getString(R.string.msgTitle),
                            "确认删除记录吗", "再想想", "确认删除", object : KotListener {
                        override fun onClickBack(msg: String, outType: String) {
                            // Only an outType of "1" deletes; any other value leaves the record
                            // alone.
                            if (outType == "1") {
                                delete(id)
                            }

                        }

                    }, 2).show()

                }
            }

        }

        rvList.setAdapter(adapter)
        // type is set before getList because getList reads the field; the list is fetched for
        // whatever someDay already holds, while the dots are requested for today.
        rlBasic.setOnClickListener {
            type = 1
            setTabState(tvBasic)
            getList()
            var cv = calendarView
            cv.scrollToCurrent()
            obtainRedDots("${cv.curYear}-${cv.curMonth}-${cv.curDay}")
        }
        rlAdvanced.setOnClickListener {
            type = 2
            setTabState(tvAdvanced)
            getList()
            var cv = calendarView
            cv.scrollToCurrent()
            obtainRedDots("${cv.curYear}-${cv.curMonth}-${cv.curDay}")
        }
        // Moves the calendar to today and labels the header with its year and month.
        calendarView.scrollToCalendar(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay())
        tvCurrentDate.setText(String.format(yearMonth, calendarView.getCurYear(), calendarView.getCurMonth()))
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            // Changes the list's day only; the marked dates stay as the last dot request left
            // them.
            override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                someDay = "${calendar?.getYear()}-${calendar?.getMonth()}-${calendar?.day}"
                getList()


            }
        })
        // Paging to a month resets the query to its first day, e.g. month 7 gives "-7-01", then
        // reloads marks and list for it.
        calendarView.setOnMonthChangeListener { year, month ->
            tvCurrentDate.setText(String.format(yearMonth, year, month))
            someDay = "$year-$month-01"
            obtainRedDots(someDay)
            getList()
        }
        ivPreDate.setOnClickListener {
            calendarView.scrollToPre()
        }
        ivNextDate.setOnClickListener {
            calendarView.scrollToNext()
        }


    }

    /**
     * Greys both tab labels, then highlights the chosen one, so exactly one tab appears selected.
     */
    private fun setTabState(tv: TextView) {
        tvBasic.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        tvAdvanced.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }

    /**
     * Posts token, type and someDay; only a status equal to the string "1" replaces the list, and
     * an empty result hides the list and shows llEmpty. Other statuses, a null body or a failure
     * leave the list unchanged with no message.
     */
    fun getList() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken())
        map.put("query.type", type.toString())
        map.put("dateTime", someDay)
        OkHttpUtils.doPost("pony-user-course-record!list", map, object : GsonObjectCallback<TrainningCampRecordBean>() {
            override fun onUi(t: TrainningCampRecordBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == "1") {
                        list.clear()
                        list.addAll(t.ponyUserCourseRecordSearchVos)
                        adapter?.notifyDataSetChanged()
                        if (list.size > 0) {
                            twinklingRefreshLayout.setVisibility(View.VISIBLE)
                            llEmpty.setVisibility(View.GONE)
                        } else {
                            twinklingRefreshLayout.setVisibility(View.GONE)
                            llEmpty.setVisibility(View.VISIBLE)
                        }
                    }

                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }

        })
    }

    /**
     * Asks the server whether the record may be cancelled; status 1 opens a dialog showing the
     * server's message, and any other status just shows that message as a toast.
     */
    private fun showCancel(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken())
        map.put("id", id)
        OkHttpUtils.doPost("pony-user-course-record!cancelCheck", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == 1) {
                        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle),
                                t.msg, getString(R.string.rethink), getString(R.string.confirm_cancel), object : KotListener {
                            override fun onClickBack(msg: String, outType: String) {
                                if (outType == "1") {
                                    // Cancellation is sent only after the check passed and the
                                    // user confirmed.
                                    cancel(id)
                                }
                            }

                        }, 2).show()

                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }

        })
    }

    /**
     * Reloads the list on status 1 and shows the server message whatever the status.
     */
    fun cancel(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken())
        map.put("id", id)
        OkHttpUtils.doPost("pony-user-course-record!cancel", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == 1) {
                        getList()
                    }
                    ESToastUtil.showToast(mContext, t.msg)

                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }

        })
    }

    /**
     * Same flow as cancel but against the delete endpoint; it is called only from the confirmation
     * dialog in setData.
     */
    fun delete(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken())
        map.put("id", id)
        OkHttpUtils.doPost("pony-user-course-record!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == 1) {
                        getList()
                    }
                    ESToastUtil.showToast(mContext, t.msg)

                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }


    // Marks the days that have training records on the calendar
    private fun obtainRedDots(date: String) {
        // Each returned date becomes a calendar-view Calendar keyed by its toString, so repeated
        // dates collapse into one entry. setSchemeDate receives the whole map as the marks for
        // this request, and a null datetimes list yields an empty map.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = getToken()
        params["type"] = type.toString()
        params["dateTime"] = date
        OkHttpUtils.doPost("pony-user-course-record!littleRedPoint", params, object : GsonObjectCallback<TrainingDotForDate>() {
            override fun onUi(ponits: TrainingDotForDate) {
                dismissLoading()
                val map = HashMap<String, Calendar>()
                ponits.datetimes?.forEach {
                    // parse throws ParseException on a string not matching yyyy-MM-dd.
                    val parse = dateFormat.parse(it)
                    val rightNow = java.util.Calendar.getInstance()
                    rightNow.setTime(parse)
                    // java.util.Calendar months start at 0, so a parsed "-03-" month reads as 2
                    // and the +1 stores it as 3, matching the calendar view's 1-based months.
                    map.put(getSchemeCalendar(rightNow.get(java.util.Calendar.YEAR), rightNow.get(java.util.Calendar.MONTH) + 1, rightNow.get(java.util.Calendar.DATE)).toString(), getSchemeCalendar(rightNow.get(java.util.Calendar.YEAR), rightNow.get(java.util.Calendar.MONTH) + 1, rightNow.get(java.util.Calendar.DATE)))
                }

                calendarView.setSchemeDate(map)


            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Sets only year, month and day, which the dot map uses both as its key source and as the
     * marked value.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.setYear(year)
        calendar.setMonth(month)
        calendar.setDay(day)

        return calendar
    }
}
