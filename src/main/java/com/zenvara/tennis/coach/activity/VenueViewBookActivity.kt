/*
 * Shows a venue's bookable time slots as a scrollable grid and lets the user pick free cells and
 * take them to a booking screen. In date mode (status 0) the columns are the venue's courts for
 * one day, loaded with getSku and built by initList. In court mode (status 1) the columns are days
 * for one court, loaded a page at a time with getSkuByCourt and built by initCourtList. Both
 * builders fill the same four adapters: time labels on the left, column headers on top, grid
 * cells, and a strip of chosen cells. Tapping a free cell adds it to that strip, and removing it
 * from the strip clears the cell again. An EventBus message can reload the current mode or close
 * the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.TVBBSkuCourtBean
import com.zenvara.tennis.coach.adapter.ChooseContentBookAdapter
import com.zenvara.tennis.coach.adapter.DCChooseAdapter
import com.zenvara.tennis.coach.adapter.XAdapter
import com.zenvara.tennis.coach.adapter.YAdapter
import com.zenvara.tennis.coach.bean.BookFields
import com.zenvara.tennis.coach.bean.SkuOrderBean
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.TypeUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.GsonUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlinx.android.synthetic.main.activity_venue_view_book.*

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds the mode, the court-mode page counter and the chosen court between network replies, and
 * reads the venue id from the launching intent's "id" extra.
 */
class VenueViewBookActivity : BaseActivity<NoViewModel>() {
    /**
     * Built on the first date-header tap and reused after that; a successful getSku also closes
     * it.
     */
    private var calendarWindow: PopupWindow? = null
    /**
     * Flipped on each date-header tap in date mode and reset to false by the popup's dismiss
     * listener; it drives the arrow icon's selected state.
     */
    var isCalendarShow: Boolean = false
    /**
     * Sent as weekNum in court mode; 0 means the first page, and each scroll to the end adds one.
     */
    var mPage: Int = 0
    /**
     * 0 is date mode (columns are courts) and 1 is court mode (columns are days); taps, reloads
     * and cell labels all branch on it.
     */
    var status = 0

    /**
     * Read only for today's weekday; it is never moved to the calendar's selected day.
     */
    private val curCalendar: Calendar by lazy { Calendar.getInstance() } // 获取当前时间
    private val yearMonth: String by lazy { getString(R.string.year_month) } // 年月
    private val yearMonthDay: String by lazy { getString(R.string.year_month_day) } // 年月日

    /**
     * Display format for the header date; onMsgEvent turns this text back into a request date by
     * swapping its Chinese markers for dashes.
     */
    private val dateFormat: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy年MM月dd日",
            Locale.CHINA
        )
    } // 日期格式化
    /**
     * Request format for the datetime parameter of getSku.
     */
    private val dateFormat_Y_M_D: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.CHINA
        )
    } // 日期格式化

    /**
     * Time labels down the left side; n boundary times give n-1 slots.
     */
    private val mYAdapter by lazy { YAdapter(mutableListOf()) }
    /**
     * Column headers stored as "left#right" strings, which the date-mode cell tap splits on '#'.
     */
    private val mXAdapter by lazy { XAdapter(mutableListOf()) }
    /**
     * Every grid cell, column by column; num is how many cells make up one column.
     */
    private val mChooseAdapter by lazy { ChooseContentBookAdapter(mutableListOf()) }
    /**
     * Chosen cells shown as chips in rv_choose; it holds the same objects as mChooseAdapter, so
     * removing by object works.
     */
    private val mAdapter by lazy { DCChooseAdapter(mutableListOf()) }
    /**
     * Courts from the last date-mode load, used by the mode switch and the court picker; court
     * mode never refills it.
     */
    var mCourtlist = ArrayList<TVBBSkuBean.SkulistvosBean>()
    /**
     * Court whose days are shown in court mode, reused for paging and reloads.
     */
    var mCourtId: String = ""
    /**
     * Label stored on cells chosen in court mode as type then name, the reverse of the header text
     * order.
     */
    var mCourtName: String = ""
    /**
     * Pairs with the register call in initView so the bus stops delivering to a destroyed screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun layoutId(): Int {
        return R.layout.activity_venue_view_book

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any BusMessage is posted for onMsgEvent to receive it.
        EventBus.getDefault().register(this)
        // The chip strip scrolls sideways; the grid's layout managers are set each time data
        // arrives.
        rv_choose.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_choose.adapter = mAdapter
    }

    /**
     * Opens in date mode on today's date.
     */
    override fun initData() {
        tvShowDate.text = dateFormat.format(Date()) // 显示今日日期
        tvShowWeek.text = TypeUtils.findWeek(curCalendar.get(Calendar.DAY_OF_WEEK)) // 显示今日星期

        var dates = dateFormat_Y_M_D.format(Date())
        getSku(dates) // 获取预约数据

    }

    /**
     * Wires the mode toggle, the linked scrolling of headers and grid, cell selection and the buy
     * button.
     */
    override fun initListener() {
        // One header does two jobs: in date mode it toggles the calendar, in court mode it opens
        // the court list.
        rl_showTimeDialog.setOnClickListener {
            if (status == 0) {
                isCalendarShow = !isCalendarShow
                ivShowCalendar.isSelected = isCalendarShow

                createCalendarWindow() // 展示日历
            } else {
                showCourtDialog(mCourtlist)
            }
        }
        bt_change.setOnClickListener {
            // Court mode needs a court list, which only a date-mode load fills, so the tap does
            // nothing before that.
            if (mCourtlist.isEmpty()) return@setOnClickListener
            status = 1
            tvShowWeek.visibility=View.GONE
            mPage = 0

            tvShowDate.text = mCourtlist[0].courtName+"   "+mCourtlist[0].courtTypeName
            // mPage was reset just above, so this loads the first page and clears any chosen
            // chips.
            getSkuByCourt(mCourtlist[0].courtId)
            mCourtId = mCourtlist[0].courtId
            mCourtName = mCourtlist[0].courtTypeName + "   " + mCourtlist[0].courtName
            bt_change.setBackgroundResource(R.drawable.vene_view_left_press)
            bt_change_time.setBackgroundResource(R.drawable.vene_view_right)
            bt_change.setTextColor(Color.parseColor("#ffffff"))
            bt_change_time.setTextColor(Color.parseColor("#626262"))
        }
        // Goes back to date mode, always for today, not for a day picked earlier.
        bt_change_time.setOnClickListener {
            status = 0
            tvShowWeek.visibility=View.VISIBLE
            tvShowDate.text = dateFormat.format(Date()) // 显示今日日期
            tvShowWeek.text = TypeUtils.findWeek(curCalendar.get(Calendar.DAY_OF_WEEK)) // 显示今日星期

            var dates = dateFormat_Y_M_D.format(Date())
            getSku(dates) // 获取预约数据
            bt_change.setBackgroundResource(R.drawable.vene_view_left)
            bt_change_time.setBackgroundResource(R.drawable.vene_view_right_press)
            bt_change.setTextColor(Color.parseColor("#626262"))
            bt_change_time.setTextColor(Color.parseColor("#ffffff"))
        }
        // Header and grid scroll together. Each listener forwards only while its own list is
        // moving; a scrollBy on the other list leaves that list idle, so the move is not sent back
        // again.
        rv_X.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rv_Content.scrollBy(dx, dy);
                }
            }
        })
        rv_Content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                    rv_X.scrollBy(dx, dy);
                }
            }

            // Paging trigger for court mode: fires once scrolling stops with the last grid cell
            // visible.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val manager = recyclerView.layoutManager  as LinearLayoutManager
                val mAdapter = recyclerView.adapter
                val itemCount = mAdapter!!.itemCount
                val lastItemPosition = manager.findLastVisibleItemPosition()
                val childCount = recyclerView.childCount
                // Reaching the last cell while idle loads the next weekNum page. The status check
                // limits this to court mode.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastItemPosition == itemCount - 1 && childCount > 0 && status == 1) {
                    // If the request fails, onFailed takes this step back so the same page is
                    // asked for again.
                    mPage++
                    getSkuByCourt(mCourtId)
                }
            }
        })


        // Removing a chip clears the matching grid cell through the itemPosition saved when it was
        // chosen, then recounts the totals.
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            mChooseAdapter.getItem(
                mAdapter.getItem(i).itemPosition
            ).isChoose = false
            mChooseAdapter.notifyItemChanged(mAdapter.getItem(i).itemPosition)
            mAdapter.removeAt(i)
            updateButton()
        }

        // Only cells with an empty id respond to taps; a second tap on a chosen cell clears it and
        // drops its chip.
        mChooseAdapter.setOnItemClickListener { adapter, view, position ->
            if (mChooseAdapter.data[position].id.isEmpty()) {
                mChooseAdapter.data[position].isChoose = !mChooseAdapter.data[position].isChoose
                mChooseAdapter.notifyItemChanged(position)
                updateButton()
                // updateButton has already counted this cell; the steps below record its grid
                // position and label and add it to the strip.
                if (mChooseAdapter.getItem(position).isChoose) {
                    // Lets a chip removal find this cell again; it stays right only while the grid
                    // is not rebuilt, which is why each full reload clears the strip first.
                    mChooseAdapter.getItem(position).itemPosition = position
                    if (status == 1) {
                        mChooseAdapter.getItem(position).typeLocation = mCourtName
                    } else {
                        // Cells fill the grid one column at a time, num to a column, so position /
                        // num is the column. With 4 slots per court, cell 9 is in column 2, the
                        // third court. Its "name#type" header gives the label "type  name".
                        mChooseAdapter.getItem(position).typeLocation =
                            mXAdapter.getItem(position / mChooseAdapter.num).split("#")[1] + "  " + mXAdapter.getItem(
                                position / mChooseAdapter.num
                            ).split("#")[0]
                    }
                    mAdapter.addData(mChooseAdapter.getItem(position))
                    Logger.json(GsonUtils.toJson(mChooseAdapter.getItem(position)))
                    // The delay gives the strip time to lay out the new chip before scrolling to
                    // it.
                    rv_choose.postDelayed({
                        rv_choose.smoothScrollToPosition(mAdapter.data.size - 1)
                    }, 200)
                } else {

                    // Removes the very object added above, found by identity or equality of the
                    // shared cell.
                    mAdapter.remove(mChooseAdapter.getItem(position))


                }
            }
        }
        // Nothing happens with no chips. Otherwise each chip becomes a BookFields record, and the
        // list is passed as JSON with the venue id to the booking-commit screen.
        tv_Buy.setOnClickListener {
            if (mAdapter.data.isEmpty()) return@setOnClickListener
            val bundle: Bundle = Bundle()
            var arrayList = ArrayList<BookFields>()
            for (data in mAdapter.data) {
                arrayList.add(
                    BookFields(
                        data.skuDate,
                        data.startTime,
                        data.endTime,
                        data.price,
                        data.lightPrice,
                        data.courtId,
                        data.skuInfoId
                    )
                )
            }
            bundle.putString("skus", GsonUtil.toJson(arrayList, false))
            // Forwards this screen's own "id" extra as the venue id.
            bundle.putString("id", intent.getStringExtra("id").toString())
            StartActivityUtil.toNextActivity(
                this@VenueViewBookActivity,
                VenueReservationCommitActivity::class.java,
                bundle
            )
        }

    }

    /**
     * Handles bus events on the main thread: 2560 closes the screen, and 2561 reloads the current
     * mode from its first page or shown date.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    fun onMsgEvent(msg: BusMessage) {
        if (msg.event == 2560) {
            finish()
        } else if (msg.event == 2561) {
            // status tells the two modes apart here. The date string is
            // rebuilt from the displayed text.
            if (status == 0) {
                // Turns "yyyy年MM月dd日" text into "yyyy-MM-dd"; a dash stands in for 年 and 月, and 日
                // is dropped.
                getSku(tvShowDate.text.toString().replace("年", "-").replace("月", "-").replace("日", ""))
            } else {
                mPage = 0
                getSkuByCourt(mCourtId)
            }
        }
    }

    /**
     * Shows either the chip strip with the book label or the bottom prompt, based on the chosen
     * cells' total price. With isClear it also empties the strip, which full reloads do because
     * their cell positions no longer match.
     */
    private fun updateButton(isClear: Boolean = false) {
        if (isClear) {
            tv_Buy.text = "请选择日期与场地"
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            rv_choose.visibility = View.GONE
            ll_bottom.visibility = View.VISIBLE
            return
        }
        var length = 0.0
        // Adds up price × 100 over chosen cells, so a selection whose prices total 0 shows the
        // same as no selection.
        for (data in mChooseAdapter.data) {
            if (data.isChoose) length += data.price * 100
        }
        if (length == 0.0) {
            tv_Buy.text = "请选择日期与场地"
            rv_choose.visibility = View.GONE
            ll_bottom.visibility = View.VISIBLE
        } else {
            rv_choose.visibility = View.VISIBLE
            ll_bottom.visibility = View.GONE
            tv_Buy.text = "立即预定"
        }
    }

    /**
     * Loads all courts' slots for one venue and date and rebuilds the date grid. The grid and the
     * strip are left alone unless the status is "1" and at least one court comes back.
     */
    private fun getSku(dateTime: String) {
        showLoading()
        var map = HashMap<String, String>()
        // Venue id from the launching intent, the same one sent on to the booking screen.
        map["id"] = intent.getStringExtra("id").toString()
        map["datetime"] = dateTime
        OkHttpUtils.doPost(
            "sku!getSkuByDate",
            map,
            object : GsonObjectCallback<TVBBSkuBean>() {
                override fun onUi(data: TVBBSkuBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(data))
                    if (data.status == "1") {
                        if (data.skulistvos.isNotEmpty()) {
                            // Clears chips before the rebuild, because their saved grid positions
                            // point into the old grid.
                            updateButton(true)
                            initList(data)
                        }
                    }
                    // Closes the calendar after a successful reply, whether or not the grid
                    // changed.
                    calendarWindow?.run {
                        if (isShowing) dismiss()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * Loads one weekNum page of days for a court. Page 0 replaces the grid and later pages append
     * columns to it.
     */
    private fun getSkuByCourt(courtId: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["weekNum"] = mPage.toString()
        map["courtId"] = courtId
        OkHttpUtils.doPost(
            "/sku!getSkuByCourt",
            map,
            object : GsonObjectCallback<TVBBSkuCourtBean>() {
                override fun onUi(data: TVBBSkuCourtBean?) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(data))
                    // Any status other than "1" leaves the grid as it was.
                    if (data!!.status == "1") {
                        // The first page load clears the current selection chips; later pages
                        // keep them, since their columns are appended.
                        if (mPage == 0) updateButton(true)
                        initCourtList(data)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Undoes the scroll's page step so the next scroll to the end asks for the
                    // same page again.
                    if (mPage > 0) mPage--
                }
            })
    }

    private fun getSkuType(skuId: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["id"] = skuId
        OkHttpUtils.doPost(
            "sku!getSkuOrder",
            map,
            object : GsonObjectCallback<SkuOrderBean>() {
                override fun onUi(data: SkuOrderBean?) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(data))
                    if (data!!.data.type == 7) {
                        startActivity(
                            Intent(
                                this@VenueViewBookActivity,
                                VenueMangerInternalRecordViewActivity::class.java
                            ).apply {
                                putExtra("id", data.data.id)
                                putExtra("venueId", intent.getStringExtra("id").toString())
                                putExtra("cancleType", "1")
                            })
                    } else {
                        var intent = Intent(this@VenueViewBookActivity,VenueManagerCenterOrderDetailActivity::class.java)
                        intent.putExtra("venue.id", skuId)
                        startActivity(intent)
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Builds the date grid. Rows come from the first court's boundary times, and each court
     * becomes one column of slot cells.
     */
    private fun initList(data: TVBBSkuBean) {
        rv_Y.layoutManager = LinearLayoutManager(rv_Y.context)
        rv_Y.adapter = mYAdapter
        mYAdapter.data.clear()
        // Only the first court's times fill the row labels and set the slot count for every
        // column.
        for (item in data.skulistvos[0].times) {
            mYAdapter.data.add(item)
        }
        mYAdapter.notifyDataSetChanged()

        rv_X.layoutManager = LinearLayoutManager(rv_X.context, LinearLayoutManager.HORIZONTAL, false)
        rv_X.adapter = mXAdapter
        mXAdapter.data.clear()
        for (item in data.skulistvos) {
            mXAdapter.data.add(item.courtName + "#" + item.courtTypeName)
        }
        mXAdapter.notifyDataSetChanged()
        mCourtlist.clear()
        mCourtlist.addAll(data.skulistvos)
        // A horizontal grid with times.size - 1 rows per column puts one court in each column.
        // With 5 times there are 4 slots, and cell k sits in column k / 4.
        rv_Content.layoutManager = GridLayoutManager(
            rv_Content.context,
            mYAdapter.data.size - 1,
            GridLayoutManager.HORIZONTAL,
            false
        )
        // Shared with the cell tap, which uses it to turn a position into a column.
        mChooseAdapter.num = mYAdapter.data.size - 1
        rv_Content.adapter = mChooseAdapter
        mChooseAdapter.data.clear()
        // For each court, builds placeholder cells from consecutive time pairs, then swaps in the
        // server's cell wherever start times match exactly. Placeholders have no server id, which
        // decides which cells can be tapped.
        for (item in data.skulistvos) {
            var cells = mutableListOf<TVBBSkuBean.SkulistvosBean.SkuVosBean>()
            var i = 0
            // The last time has no next time, so it opens no slot; n times give n-1 cells.
            while (i < data.skulistvos[0].times.size) {
                if (i < data.skulistvos[0].times.size - 1) {
                    var vosBean = TVBBSkuBean.SkulistvosBean.SkuVosBean()
                    vosBean.startTime = data.skulistvos[0].times[i]
                    vosBean.endTime = data.skulistvos[0].times[i + 1]
                    cells.add(vosBean)
                }
                i++
            }
            for (skuVo in item.skuVos) {
                for (i in cells.indices) {
                    // Replaces the whole placeholder, so the cell takes the server object's own id
                    // and fields.
                    if (cells[i].startTime == skuVo.startTime) cells[i] = skuVo
                }
            }
            mChooseAdapter.data.addAll(cells)
        }
        mChooseAdapter.notifyDataSetChanged()

        Logger.e(GsonUtils.toJson(mYAdapter.data))
        Logger.e(GsonUtils.toJson(mXAdapter.data))
        Logger.e(GsonUtils.toJson(mChooseAdapter.data))
    }

    /**
     * Builds or extends the court grid with one column per returned day. Page 0 resets headers and
     * cells; later pages append to them. The row labels are rebuilt from the first day's times
     * every time.
     */
    private fun initCourtList(data: TVBBSkuCourtBean) {
        rv_Y.layoutManager = LinearLayoutManager(rv_Y.context)
        rv_Y.adapter = mYAdapter
        mYAdapter.data.clear()
        for (item in data.skulistcourtvos[0].times) {
            mYAdapter.data.add(item)
        }
        mYAdapter.notifyDataSetChanged()
        if (mPage == 0) {
            rv_X.layoutManager =
                LinearLayoutManager(rv_X.context, LinearLayoutManager.HORIZONTAL, false)
            rv_X.adapter = mXAdapter
            mXAdapter.data.clear()
        }
        // Header text is the week string without its first two characters, '#', then dateTime
        // without its first five characters.
        for (item in data.skulistcourtvos) {
            mXAdapter.data.add(
                item.week.subSequence(2, item.week.length).toString()
                        + "#" + item.dateTime.subSequence(5, item.dateTime.length)
            )
        }
        mXAdapter.notifyDataSetChanged()
        // Setting the layout and adapter only on page 0 keeps the scroll position while later
        // pages append.
        if (mPage == 0) {
            rv_Content.layoutManager = GridLayoutManager(
                rv_Content.context,
                mYAdapter.data.size - 1,
                GridLayoutManager.HORIZONTAL,
                false
            )
            mChooseAdapter.num = mYAdapter.data.size - 1
            rv_Content.adapter = mChooseAdapter
            mChooseAdapter.data.clear()
        }
        // Same placeholders as initList, but matching uses contains on the server start time and
        // copies fields into the placeholder instead of replacing it.
        for (item in data.skulistcourtvos) {
            var cells = mutableListOf<TVBBSkuBean.SkulistvosBean.SkuVosBean>()
            var i = 0
            while (i < data.skulistcourtvos[0].times.size) {
                if (i < data.skulistcourtvos[0].times.size - 1) {
                    var vosBean = TVBBSkuBean.SkulistvosBean.SkuVosBean()
                    vosBean.startTime = data.skulistcourtvos[0].times[i]
                    vosBean.endTime = data.skulistcourtvos[0].times[i + 1]
                    cells.add(vosBean)
                }
                i++
            }
            for (skuVo in item.skuVos) {
                for (i in cells.indices) {
                    // The placeholder's startTime is overwritten below, so any later server cell
                    // is compared against the new value.
                    if (skuVo.startTime.contains(cells[i].startTime)) {
                        cells[i].price = skuVo.price
                        cells[i].id = skuVo.id
                        cells[i].courtId = skuVo.courtId
                        cells[i].skuInfoId = skuVo.skuInfoId
                        cells[i].skuDate = skuVo.skuDate
                        cells[i].lightPrice = skuVo.lightPrice
                        cells[i].startTime = skuVo.startTime
                        cells[i].endTime = skuVo.endTime
                    }
                }
            }
            mChooseAdapter.data.addAll(cells)
        }
        mChooseAdapter.notifyDataSetChanged()

        Logger.e(GsonUtils.toJson(mYAdapter.data))
        Logger.e(GsonUtils.toJson(mXAdapter.data))
        Logger.e(GsonUtils.toJson(mChooseAdapter.data))
    }

    /**
     * First call builds and shows the popup; after that, each call toggles the same popup under
     * tvLine.
     */
    private fun createCalendarWindow() {
        if (calendarWindow == null) {
            val popCalendarView = View.inflate(this, R.layout.pop_calendar, null)
            ESViewUtil.scaleContentView(popCalendarView.findViewById<LinearLayout>(R.id.popCalendarBg))
            val calendarView = popCalendarView.findViewById<CalendarView>(R.id.calendarView)
            popCalendarView.findViewById<ImageView>(R.id.ivPreMonth).setOnClickListener {
                calendarView.scrollToPre()
            } // 日历向前翻页
            popCalendarView.findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener {
                calendarView.scrollToNext()
            } // 日历向后翻页
            // Opens on the current month before the month label is filled from curYear and
            // curMonth.
            calendarView.scrollToCurrent() // 滚动到当前日历
            popCalendarView.findViewById<TextView>(R.id.tvCurrentYearMonth).text =
                String.format(yearMonth, calendarView.curYear, calendarView.curMonth) // 展示年月
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {
                    tvShowDate.text = String.format(
                        yearMonthDay,
                        calendar.year,
                        calendar.month,
                        calendar.day
                    ) // 显示当前选中日期

                    // The +1 turns the library's week value into the same numbering findWeek gets
                    // from Calendar.DAY_OF_WEEK in initData.
                    tvShowWeek.text = TypeUtils.findWeek(calendar.week + 1) // 显示选中的星期
                    // Month and day are not zero-padded here, unlike the dateFormat_Y_M_D string
                    // used on first load.
                    getSku("${calendar.year}-${calendar.month}-${calendar.day}")
                }

                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar) {
                }
            })
            calendarView.setOnMonthChangeListener { year, month ->
                popCalendarView.findViewById<TextView>(R.id.tvCurrentYearMonth).text =
                    String.format(yearMonth, year, month)
            } // 日历滚动后改变日期

            // Full app width, with the height set by its content.
            calendarWindow =
                PopupWindow(popCalendarView, TennisApplication.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            calendarWindow?.run {
                setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                // Resets the header arrow whenever the popup closes, including outside taps and
                // the close after a load.
                setOnDismissListener {
                    isCalendarShow = false
                    ivShowCalendar.isSelected = false
                } // 消失时
                // With focus, outside touches and a transparent background set, a tap outside
                // closes the popup.
                isFocusable = true
                isOutsideTouchable = true
                showAsDropDown(tvLine)
            }
        } else {
            calendarWindow?.run {
                if (isShowing) dismiss() else showAsDropDown(tvLine)
            }
        }
    }

    /**
     * Lists courts as "name type"; the picked value is used as an index into courtList. The pick
     * loads that court's first page and updates the header and the cell label.
     */
    private fun showCourtDialog(courtList: ArrayList<TVBBSkuBean.SkulistvosBean>) {
        var list = mutableListOf<String>()
        for (item in courtList) {
            list.add(item.courtName+" "+item.courtTypeName)
        }
        ChooseStringListDialog(
            this, list,
            object : KotListener {
                override fun onClickBack(value: String, tag: String) {
                    mPage = 0
                    // mCourtId is stored for paging and bus reloads; mCourtName becomes the label
                    // on cells chosen next.
                    mCourtId = courtList[value.toInt()].courtId
                    mCourtName = courtList[value.toInt()].courtTypeName + "   " + courtList[value.toInt()].courtName
                    getSkuByCourt(courtList[value.toInt()].courtId)
                    tvShowDate.text = courtList[value.toInt()].courtName+"   "+courtList[value.toInt()].courtTypeName
                }

            }, 0
        ).show()
    }


}
