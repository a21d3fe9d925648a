/*
 * A children's tennis screen for one venue. It reads a serialized venue object from the launching
 * intent, shows the venue name and today's date, and offers three tiles: two open the same users
 * screen with type 1 or 2, and one opens a donation screen. A month calendar marks days with
 * courses: each load posts a date with type "3" and turns the returned date strings into marks.
 * Tapping a day opens a training list for that date. setData, getData and both requests read
 * dataInfo, which initData fills.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.TrainingDotForDate
import com.zenvara.tennis.coach.bean.VenueTrainningBean
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import okhttp3.Call
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * #function 少儿网球练习
 *
 */

class ChildrenTennisActivity : BaseNewActivtiy() {

    /**
     * The venue from the intent, shared by the click handlers, both requests and the bundle passed
     * to the training list.
     */
    var dataInfo: Venuescentertopvo? = null

    /**
     * Used both to format the tapped date for the training list and to parse the date strings the
     * course request returns, so both sides use yyyy-MM-dd.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * A format resource filled with a year and month number; lazy, so getString runs on first use
     * rather than at construction.
     */
    private val yearMonth: String by lazy { getString(R.string.year_month) }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.rlBg))
        title = "少儿网球"
        setBack()
        dataInfo = intent.extras?.getSerializable("data") as Venuescentertopvo
    }

    override fun setData() {
        findViewById<TextView>(R.id.tvName).text = "小马训练营"
        findViewById<TextView>(R.id.tvAddressr).text = dataInfo!!.venuesName
        findViewById<TextView>(R.id.tvEndTime).text = ESDateUtil.getCurrentDate("yyyy年MM月dd日")

        // This tile and rlAdvanced open the same screen and differ only in the type extra, 1 here
        // and 2 there.
        findViewById<RelativeLayout>(R.id.rlJiChu).setOnClickListener {
            val intent = Intent(mContext, ChildrenTennisUsersActivity::class.java)
            intent.putExtra("id", dataInfo?.venuesId)
            intent.putExtra("name", dataInfo!!.venuesName)
            intent.putExtra("type", 1)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rlAdvanced).setOnClickListener {
            val intent = Intent(mContext, ChildrenTennisUsersActivity::class.java)
            intent.putExtra("id", dataInfo?.venuesId)
            intent.putExtra("type", 2)
            intent.putExtra("name", dataInfo!!.venuesName)
            startActivity(intent)
        }

        findViewById<RelativeLayout>(R.id.rlLeJuan).setOnClickListener {
            val intent = Intent(mContext, VenueLeJuanActivity::class.java)
            intent.putExtra("venueId", dataInfo?.venuesId)
            startActivity(intent)
        }

        val tvYearMonth = findViewById<TextView>(R.id.tvCurrentMonth)
        val calendarView = findViewById<CalendarView>(R.id.calendarView)
        tvYearMonth.text = String.format(yearMonth, calendarView.curYear, calendarView.curMonth)

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar?) {

            }

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // Only user taps navigate, not selections made by the calendar itself.
                if (!isClick) return
                // Any open training list is closed first, so one for an earlier date does not stay
                // beneath the new one.
                ESActivityManager.getInstance().finishActivity(VenueTrainingListActivity::class.java)
                val bundle = Bundle()
                // The tapped day's millis become a yyyy-MM-dd string, the only date the next
                // screen receives.
                bundle.putString("time", dateFormat.format(Date(calendar.timeInMillis)))
                bundle.putSerializable("data", dataInfo)
                Jump(VenueTrainingListActivity::class.java, bundle)
            }
        })

        calendarView.setOnMonthChangeListener { year, month ->
            val tvYearMonth = findViewById<TextView>(R.id.tvCurrentMonth)
            tvYearMonth.text = String.format(yearMonth, year, month)
            // Year and month are not zero-padded, so month 3 of year Y is sent as "Y-3-01", always
            // the first of the month, with the loading spinner shown.
            obtainPoints("$year-$month-01", true)
        }

        // The arrows page the calendar one month back or forward.
        findViewById<ImageView>(R.id.ivPreMonth).setOnClickListener { findViewById<CalendarView>(R.id.calendarView).scrollToPre() }
        findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener {
            findViewById<CalendarView>(R.id.calendarView).scrollToNext()
        }
    }

    override fun getData() {
        // The first load uses today's full date and passes false, so no spinner is shown for it.
        obtainPoints("${findViewById<CalendarView>(R.id.calendarView).curYear}-${findViewById<CalendarView>(R.id.calendarView).curMonth}-${findViewById<CalendarView>(R.id.calendarView).curDay}", false)
        getTopView()
    }

    /**
     * Fetches the basic, advanced and donation totals for the header. A status of "1" fills the
     * three counts, and any other status toasts the server message. A null body only hides the
     * spinner.
     */
    private fun getTopView() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["venuesTopId"] = dataInfo?.venuesId
        OkHttpUtils.doPost("venues-pony!topView", map, object : GsonObjectCallback<VenueTrainningBean>() {

            override fun onUi(t: VenueTrainningBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status == "1") {
                        findViewById<TextView>(R.id.tvJiChuCount).text = t.venuesponyinfovo.basicNum.toString()
                        findViewById<TextView>(R.id.tvJinJieCount).text = t.venuesponyinfovo.advancedNum.toString()
                        findViewById<TextView>(R.id.tvLeJuanCount).text = NumberUtil.subZeroAndDot(t.venuesponyinfovo.donationAmount)
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }

        })
    }

    /**
     * The from flag only decides whether a spinner is shown, while onUi and onFailed always call
     * dismissLoading.
     */
    private fun obtainPoints(date: String, from: Boolean = false) {
        if (from) {
            showLoading()
        }
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["venuesTopId"] = dataInfo?.venuesId
        map["dateTime"] = date
        map["type"] = "3"
        OkHttpUtils.doPost("academic-course!listForVenuesCenter", map, object : GsonObjectCallback<TrainingDotForDate>() {

            override fun onUi(data: TrainingDotForDate?) {
                dismissLoading()
                // The map is built fresh for each response, so it holds only the dates from this
                // reply.
                val map = HashMap<String, com.haibin.calendarview.Calendar>()
                if (null != data) {
                    data.academiccourselistvos?.forEach { s ->
                        val date = dateFormat.parse(s)
                        val calendar = java.util.Calendar.getInstance()
                        calendar.time = date
                        // java.util.Calendar months are zero-based, hence the +1. Each date is
                        // keyed by the toString of an identical scheme Calendar built from the
                        // same year, month and day.
                        map[getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE)).toString()] = getSchemeCalendar(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1, calendar.get(java.util.Calendar.DATE))
                    }
                }

                // When data is null, an empty map is still passed.
                findViewById<CalendarView>(R.id.calendarView).setSchemeDate(map)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }

        })
    }

    /**
     * Builds a library Calendar holding only year, month and day, used as both key and value for a
     * marked date.
     */
    private fun getSchemeCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        return calendar
    }

    override fun initLayout() = R.layout.activity_children_tennis

    override fun initParmas(saveInstanceStated: Bundle?) {
    }
}
