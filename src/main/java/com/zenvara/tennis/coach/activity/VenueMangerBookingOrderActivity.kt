/*
 * Shows one venue's bookable items (skus) for a single date as a grid. A vertical list shows time
 * rows taken from the first sku, and two horizontal lists show the sku type strip and the sku
 * body, which scroll together. The venue id comes from the launching intent; onStart loads today,
 * or the last picked date, through getSku, which replaces both shared lists and refreshes all
 * three adapters. A calendar popup is built on first toggle and reused after that; picking a date
 * updates the labels and reloads. Tapping a sku opens its order detail, and the subtitle opens an
 * order view for the same venue.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.BookTimeAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.DingChangKanBanAdapter
import com.zenvara.tennis.coach.adapter.TVBBTypeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.TypeUtils
import com.haibin.calendarview.CalendarView

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_venue_manger_booking_order.*

import okhttp3.Call

class VenueMangerBookingOrderActivity : BaseNewActivtiy() {

    /**
     * Filled with year and month for the popup header; lazy so the resource is read only once the
     * Activity has a context.
     */
    private val yearMonth: String by lazy { getString(R.string.year_month) }

    private val yearMonthDay: String by lazy { getString(R.string.year_month_day) }
    /**
     * Null until the calendar icon is first tapped, then kept and reused for every later show or
     * hide.
     */
    private var calendarWindow: PopupWindow? = null
    private lateinit var skuAdapter: DingChangKanBanAdapter

    /**
     * Sent as the "id" parameter with every sku request and forwarded to the order view screen; it
     * may be null if the launching intent has no "id" extra.
     */
    var venueId: String? = ""
    /**
     * Flipped by the calendar icon and forced back to false by the popup's dismiss listener, so it
     * tracks the icon's selected state.
     */
    private var isCalendarShow = false
    /**
     * Last date picked in the calendar; while null, onStart requests today's date instead.
     */
    private var selectedDate: String? = null

    /**
     * Used only for the date label shown before any date is picked.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    }

    /**
     * Formats today's date for the request when no date has been picked.
     */
    private val dateFormat_Y_M_D: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }

    /**
     * Captured at first use and read only for today's weekday label.
     */
    private val curCalendar: Calendar by lazy { Calendar.getInstance() }

    /**
     * One list backs both fieldTypeAdapter and skuAdapter, so each getSku result updates both
     * strips together.
     */
    private val skuList = ArrayList<TVBBSkuBean.SkulistvosBean>()
    private val bookTimeList = ArrayList<String>()

    private lateinit var fieldTypeAdapter: TVBBTypeAdapter
    private lateinit var bookTimeAdapter: BookTimeAdapter

    override fun initLayout(): Int {
        return R.layout.activity_venue_manger_booking_order
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {

        setTitle("订场管理")
        setBack()
        setSubTitle("订单视图")

        ESViewUtil.scaleContentView(llBg)

        venueId = intent.extras?.getString("id")
    }

    override fun setData() {

        // Flips the flag and icon state before showing or hiding the popup; a dismissal by outside
        // touch resets both through the dismiss listener.
        ivShowCalendar.setOnClickListener {
            isCalendarShow = !isCalendarShow
            ivShowCalendar.isSelected = isCalendarShow
            createCalendarWindow()
        }

        tvSubTitle.setOnClickListener {
            val intent = Intent(this, VenueOrderViewActivity::class.java)
            intent.putExtra("id", venueId)
            startActivity(intent)
        }

        fieldTypeAdapter = TVBBTypeAdapter(this, skuList)
        rlFieldType.run {
            layoutManager = LinearLayoutManager(this@VenueMangerBookingOrderActivity, RecyclerView.HORIZONTAL, false)
            adapter = fieldTypeAdapter
            // Only user-driven scrolls are mirrored: scrollBy on the other list leaves its state
            // idle, so that list's own listener skips the echo and the two lists don't drive each
            // other in a loop.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        rlListSku.scrollBy(dx, dy)
                    }
                }
            })
        }

        bookTimeAdapter = BookTimeAdapter(this, bookTimeList)
        rlBookTime.run {
            layoutManager = LinearLayoutManager(this@VenueMangerBookingOrderActivity)
            adapter = bookTimeAdapter
        }

        skuAdapter = DingChangKanBanAdapter(this, skuList, 1).apply {
            setFrom(false)
            // Opens the detail screen with the tapped sku's id under the "venue.id" key.
            setOnItemListener { sku, _, position ->
                val intent = Intent(this@VenueMangerBookingOrderActivity, VenueManagerCenterOrderDetailActivity::class.java)
                intent.putExtra("venue.id", sku.id)
                startActivity(intent)
            }
        }
        rlListSku.run {
            layoutManager = LinearLayoutManager(this@VenueMangerBookingOrderActivity, RecyclerView.HORIZONTAL, false)
            adapter = skuAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        rlFieldType.scrollBy(dx, dy)
                    }
                }
            })
        }

        // Both labels show today on first display, before any data arrives.
        tvShowDate.text = dateFormat.format(Date())
        tvShowWeek.text = TypeUtils.findWeek(curCalendar.get(Calendar.DAY_OF_WEEK))

    }

    override fun getData() {
    }

    /**
     * Runs each time the screen becomes visible again, such as after returning from a detail
     * screen, so the shown date's skus (today until a date is picked) are reloaded each time.
     */
    override fun onStart() {
        super.onStart()
        val date = selectedDate ?: dateFormat_Y_M_D.format(Date())
        getSku(date)
    }

    private fun getSku(dateTime: String) {
        // The loading indicator is dismissed in both onUi and onFailed.
        showLoading()
        val paramsMap = HashMap<String, String?>()
        paramsMap["id"] = venueId
        paramsMap["datetime"] = dateTime
        OkHttpUtils.doPost("sku!getSkuByDate", paramsMap, object : GsonObjectCallback<TVBBSkuBean>() {
            override fun onUi(bean: TVBBSkuBean) {
                dismissLoading()
                // region 时间段数据加载
                bookTimeList.run {
                    clear()
                    // The time rows are taken from the first sku only, and stay empty when
                    // skulistvos has no entry.
                    bean.skulistvos.firstOrNull()?.let { addAll(it.times) }
                    bookTimeAdapter.notifyDataSetChanged()
                }
                // endregion
                // region 场地类型数据加载
                skuList.run {
                    // The whole list is replaced, and both adapters are notified after the new
                    // data is in place.
                    clear()
                    addAll(bean.skulistvos)
                    val size = this.size
                    fieldTypeAdapter.notifyDataSetChanged()
                    skuAdapter.notifyDataSetChanged()
                }

                // A successful load closes the calendar popup, so picking a date also hides it;
                // the dismiss listener then resets the flag and icon.
                calendarWindow?.run {
                    if (isShowing) {
                        dismiss()
                    }
                }
                // endregion
            }

            // On failure the lists keep their previous contents.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * 创建日期选择窗口
     */
    private fun createCalendarWindow() {
        // After the first call this only toggles the existing window; the window's own isShowing
        // decides, and isCalendarShow is not consulted.
        if (calendarWindow != null) {
            calendarWindow?.run {
                if (isShowing) {
                    dismiss()
                } else {
                    showAsDropDown(tvLine)
                }
            }
            return
        }
        val view = View.inflate(this, R.layout.pop_calendar, null)
        ESViewUtil.scaleContentView(view.findViewById(R.id.popCalendarBg))

        var calendarView = view.findViewById<CalendarView>(R.id.calendarView)

        // region 日历切换
        val ivPreMonth = view.findViewById<ImageView>(R.id.ivPreMonth)
        val ivNextMonth = view.findViewById<ImageView>(R.id.ivNextMonth)
        ivPreMonth.setOnClickListener { calendarView.scrollToPre() }
        ivNextMonth.setOnClickListener { calendarView.scrollToNext() }
        // endregion
        // region 设置当前年月
        calendarView.scrollToCurrent()
        // Set after scrollToCurrent so the header starts on the month the calendar shows; later
        // changes come from the month change listener.
        view.findViewById<TextView>(R.id.tvCurrentYearMonth).text = String.format(yearMonth, calendarView.curYear, calendarView.curMonth)
        // endregion
        // region 设置日期选择监听
        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                tvShowDate.text = String.format(yearMonthDay, calendar.year, calendar.month, calendar.day)
                // Adding one aligns the library's week value with the Calendar.DAY_OF_WEEK values
                // that findWeek receives for today in setData.
                tvShowWeek.text = TypeUtils.findWeek(calendar.week + 1)
                // Month and day are not zero-padded here, unlike the yyyy-MM-dd format used for
                // today's date in onStart.
                val dateTime = "${calendar.year}-${calendar.month}-${calendar.day}"
                selectedDate = dateTime
                getSku(dateTime)
            }

            override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {

            }

        })
        // endregion
        // region 月份切换监听
        calendarView.setOnMonthChangeListener { year, month ->
            view.findViewById<TextView>(R.id.tvCurrentYearMonth).text = String.format(yearMonth, year, month)
        }
        // endregion
        val window = PopupWindow(view, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Together with isFocusable and isOutsideTouchable, this lets a touch outside the popup,
        // or the back key, close it.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Runs however the window closes, including the dismiss after a successful load, so the
        // icon never stays selected over a hidden popup.
        window.setOnDismissListener {
            isCalendarShow = false
            ivShowCalendar.isSelected = false
        }
        window.isFocusable = true
        window.isOutsideTouchable = true
        window.showAsDropDown(tvLine)
        // The window is stored only after it is first shown, so every later toggle takes the
        // early-return path above.
        calendarWindow = window
    }

}
