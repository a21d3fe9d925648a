/*
 * Shows a venue's bookable slots as a grid: times down the Y list, columns across the X list, and
 * one cell per slot in a horizontal grid kept in step with the X list while scrolling. The field
 * status picks the mode: by date (getSku, one column per court) or by court (getSkuByCourt, one
 * column per day, with further weeks appended as mPage grows). Each load clears and refills the
 * shared YAdapter, XAdapter and ChooseContentAdapter data and rebuilds placeholder cells from the
 * first entry's time boundaries. Tapping a cell that has an id fetches its order and opens a
 * record or detail screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.TVBBSkuCourtBean
import com.zenvara.tennis.coach.adapter.ChooseContentAdapter
import com.zenvara.tennis.coach.adapter.XAdapter
import com.zenvara.tennis.coach.adapter.YAdapter
import com.zenvara.tennis.coach.bean.SkuOrderBean
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.TypeUtils
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_venue_kanban.*
import okhttp3.Call

class VenueViewActivity : BaseActivity<NoViewModel>() {

    /**
     * Mirrors whether the calendar popup is meant to be open; the popup's dismiss listener resets
     * it to false.
     */
    var isCalendarShow = false

    /**
     * Week offset sent as weekNum in court mode; reset to 0 on each court change and raised by one
     * each time the content grid is scrolled to its end.
     */
    var  mPage=0//开始周数

    /**
     * Decides what rl_showTimeDialog opens and whether scrolling to the end loads another week;
     * only the two mode buttons change it.
     */
    var  status=0//0：按时间，1：按场地

    //当前Calender
    private val curCalendar by lazy { Calendar.getInstance() }

    //当前年月的Template
    private val yearMonth: String by lazy { getString(R.string.year_month) }

    //当前年月日的Template
    private val yearMonthDay: String by lazy { getString(R.string.year_month_day) }

    //日期格式
    private val dateFormat by lazy { SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) }
    //日期格式
    private val dateFormat_Y_M_D by lazy { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA) }

    //日历弹窗
    private var calendarWindow: PopupWindow? = null

    /**
     * Holds the time boundaries; its size minus one is the number of slot rows and so the content
     * grid's span count.
     */
    private val mYAdapter by lazy { YAdapter(arrayListOf()) }
    /**
     * Column headers, each stored as two parts joined by "#".
     */
    private val mXAdapter by lazy { XAdapter(arrayListOf()) }
    /**
     * Cell data, filled column by column; num is set to the row count before each full rebuild.
     */
    private val mChooseAdapter by lazy { ChooseContentAdapter(arrayListOf()) }

    /**
     * Courts from the latest date load; court mode and the court picker read from it, so they
     * depend on a date load having succeeded.
     */
    var  mCourtlist= arrayListOf<TVBBSkuBean.SkulistvosBean>()


    /**
     * Court whose weeks are being paged; the end-of-scroll load reuses it.
     */
    var mCourtId="";

    override fun layoutId(): Int {
        return R.layout.activity_venue_kanban
    }

    /**
     * Only swaps the back icon of the title bar.
     */
    override fun initView(savedInstanceState: Bundle?) {
        title_view.setBackIconIcon(R.mipmap.icon_back_white);
    }

    /**
     * Starts in date mode on today's date; the day name comes from Calendar.DAY_OF_WEEK.
     */
    override fun initData() {
        tvShowDate.text = dateFormat.format(Date())

        tvShowWeek.text =   TypeUtils.findWeek(curCalendar.get(Calendar.DAY_OF_WEEK))

        getSku(dateFormat_Y_M_D.format(Date()));

    }

    override fun initListener() {
        //回调
        title_view.setRightTextClickListener {

            val intent = Intent(this, VenueOrderViewActivity::class.java)

            // Forwards the id, logo and name extras this screen was started with; the !! throws if
            // any is missing.
            intent.putExtra("id",getIntent().getStringExtra("id")!!);

            intent.putExtra("logo",getIntent().getStringExtra("logo")!!);

            intent.putExtra("name",getIntent().getStringExtra("name")!!);

            startActivity(intent)

        }


        // The same header opens a calendar in date mode and a court list in court mode.
        rl_showTimeDialog.setOnClickListener {

            if(status==0){//按时间跳转

                // The flag and icon are flipped before createCalendarWindow, which itself shows or
                // hides the popup depending on whether it is showing.
                isCalendarShow = !isCalendarShow

                ivShowCalendar.isSelected = isCalendarShow

                createCalendarWindow()

            }else{//按场地跳转

                showCourtDialog(mCourtlist);
            }

        }


        // Switches to court mode and loads week 0 of the first court from mCourtlist.
        bt_change.setOnClickListener {
            if (mCourtlist.isEmpty()) return@setOnClickListener
            status=1
            tvShowWeek.visibility= View.GONE

            // Court view always restarts at week 0 with the first court of the last date load.
            // The click does nothing while mCourtlist is empty.
            mPage=0

            tvShowDate.text=mCourtlist[0].courtName+"   "+mCourtlist[0].courtTypeName

            getSkuByCourt(mCourtlist[0].courtId);
            mCourtId=mCourtlist[0].courtId

            // Court mode gets the pressed left background and white text; the right button gets
            // the plain look.
            bt_change.setBackgroundResource(R.drawable.vene_view_left_press)
            bt_change_time.setBackgroundResource(R.drawable.vene_view_right)
            bt_change.setTextColor(Color.parseColor("#ffffff"));
            bt_change_time.setTextColor(Color.parseColor("#626262"));
        }
        // Returns to date mode for today, whatever date the calendar last showed.
        bt_change_time.setOnClickListener {
            status=0
            tvShowWeek.visibility=View.VISIBLE
            tvShowDate.text = dateFormat.format(Date())

            tvShowWeek.text =   TypeUtils.findWeek(curCalendar.get(Calendar.DAY_OF_WEEK))


            getSku(dateFormat_Y_M_D.format(Date()));

            bt_change.setBackgroundResource(R.drawable.vene_view_left)
            bt_change_time.setBackgroundResource(R.drawable.vene_view_right_press)

            bt_change.setTextColor(Color.parseColor("#626262"));
            bt_change_time.setTextColor(Color.parseColor("#ffffff"));


        }


        // Headers and cells scroll together: a list moved by scrollBy stays idle, so the idle
        // check stops the mirrored list from echoing the movement back.
        rv_X.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rv_Content.scrollBy(dx, dy)
                }

            }
        })


        rv_Content.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    rv_X.scrollBy(dx, dy)
                }

            }

            // Paging for court mode: once scrolling stops with the last cell visible, the next
            // week is requested and appended by initCourtList.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)


                // The cast holds because GridLayoutManager, used for rv_Content, extends
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val adapter = recyclerView.adapter
                val totalItemCount = adapter!!.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                val visibleItemCount = recyclerView.childCount

                if (newState == RecyclerView.SCROLL_STATE_IDLE
                    && lastVisibleItem == totalItemCount - 1
                    && visibleItemCount > 0 && status==1) {

                   mPage = mPage + 1

                    getSkuByCourt(mCourtId);
                }
            }


        })

        // Cells with an empty id are the unfilled placeholders built in initList and
        // initCourtList, so taps on them do nothing.
        mChooseAdapter.setOnItemClickListener(OnItemClickListener { adapter, view, position ->


            if((mChooseAdapter.data[position]).id.length>0){

                getSkuType((mChooseAdapter.data[position]).id)

            }

        })

    }


    /**
     * Posts the venue id from the intent and a yyyy-MM-dd style date, then rebuilds the whole grid
     * in date mode.
     */
    private fun getSku(dateTime:String) {
        showLoading()

        val params = mutableMapOf<String, String>()
        params["id"] = intent.getStringExtra("id").toString()
        params["datetime"] = dateTime



        OkHttpUtils.doPost("sku!getSkuByDate",params,object: GsonObjectCallback<TVBBSkuBean>(){
            override fun onUi(data: TVBBSkuBean) {

                dismissLoading()

                Logger.e(GsonUtils.toJson(data))

                initList(data);

                // The calendar popup closes only after the new date has loaded; a failed load
                // leaves it open.
                if(calendarWindow!=null)
                    if(calendarWindow!!.isShowing){
                        calendarWindow!!.dismiss();
                    }
            }

            override fun onFailed(call: Call, e: IOException) {

                dismissLoading()

            }

        });


    }

    /**
     * Posts the court id and mPage as weekNum; a response whose status is not "1" leaves the grid
     * as it was.
     */
    private fun getSkuByCourt(courtId:String) {
        showLoading()

        val params = mutableMapOf<String, String>()
        params["weekNum"] = mPage.toString()
        params["courtId"] = courtId



        OkHttpUtils.doPost("/sku!getSkuByCourt",params,object: GsonObjectCallback<TVBBSkuCourtBean>(){
            override fun onUi(data: TVBBSkuCourtBean?) {

                dismissLoading()

                Logger.e(GsonUtils.toJson(data))

                if(data!!.status=="1"){

                    initCourtList(data);
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {

                dismissLoading()

            }

        });


    }


    /**
     * Loads the order behind a tapped cell and opens one of two screens depending on its type.
     */
    private fun getSkuType(id:String) {
        showLoading()

        val params = mutableMapOf<String, String>()
        params["id"] = id

        OkHttpUtils.doPost("sku!getSkuOrder",params,object: GsonObjectCallback<SkuOrderBean>(){
            override fun onUi(data: SkuOrderBean?) {

                dismissLoading()

                Logger.e(GsonUtils.toJson(data))

                // Type 7 opens the internal record screen with the order id, the venue id and
                // cancleType "1"; any other type opens the order detail keyed by the cell id under
                // "venue.id".
                if(data!!.data.type==7){


                    val intent = Intent(this@VenueViewActivity, VenueMangerInternalRecordViewActivity::class.java)
                    intent.putExtra("id",data.data.id)
                    intent.putExtra("venueId",getIntent().getStringExtra("id").toString())
                    intent.putExtra("cancleType","1")
                    startActivity(intent)


                }else{
                    val intent = Intent(this@VenueViewActivity, VenueManagerCenterOrderDetailActivity::class.java)
                    intent.putExtra("venue.id",id)
                    startActivity(intent)

                }
            }

            override fun onFailed(call: Call?, e: IOException?) {

                dismissLoading()

            }

        });


    }




    /**
     * Date-mode rebuild: rows from the first court's times, one column per court, one cell per
     * time gap.
     */
    private fun initList(tvbbSkuBean: TVBBSkuBean) {

        /* Y轴布局 和 中间内容布局 */
        rv_Y.layoutManager = LinearLayoutManager(rv_Y.context)
        rv_Y.adapter = mYAdapter
        mYAdapter.data.clear()

        // All courts are laid out with the first court's boundaries.
        var yList=tvbbSkuBean.skulistvos[0].times

        yList.forEach {

            mYAdapter.data.add(it)

        }


        mYAdapter.notifyDataSetChanged()



        /* X轴布局 */
        rv_X.layoutManager = LinearLayoutManager(rv_X.context, RecyclerView.HORIZONTAL, false)
        rv_X.adapter = mXAdapter
        mXAdapter.data.clear()
        // The court list is replaced here, so court mode always uses the courts of the latest date
        // loaded.
        mCourtlist.clear()
        tvbbSkuBean.skulistvos.forEach{
            mXAdapter.data.add(it.courtName+"#"+it.courtTypeName)
        }

        mXAdapter.notifyDataSetChanged()

        mCourtlist!!.addAll(tvbbSkuBean.skulistvos);



        /* 应该是该日期的场地 */
        rv_Content.layoutManager = GridLayoutManager(rv_Content.context, mYAdapter.data.size-1, GridLayoutManager.HORIZONTAL, false)
        // Span count in a horizontal grid is the row count, so each court fills exactly one
        // column: with times 08:00, 09:00, 10:00 there are 2 rows.
        mChooseAdapter.num=mYAdapter.data.size-1
        rv_Content.adapter = mChooseAdapter
        mChooseAdapter.data.clear()

       tvbbSkuBean.skulistvos.forEach {


            // For the same three times this builds two empty cells, 08:00–09:00 and 09:00–10:00.
            var cutList= arrayListOf<TVBBSkuBean.SkulistvosBean.SkuVosBean>()

             //时间上下限
            for(i in 0..tvbbSkuBean.skulistvos[0].times.size-1){
                if(i < tvbbSkuBean.skulistvos[0].times.size-1){
                    var cutItem= TVBBSkuBean.SkulistvosBean.SkuVosBean()
                    cutItem!!.startTime=tvbbSkuBean.skulistvos[0].times[i]
                    cutItem!!.endTime=tvbbSkuBean.skulistvos[0].times[i+1]
                    cutList!!.add(cutItem!!)
                }
            }




            //循环赋值
            it.skuVos.forEach {
                // A returned slot replaces the placeholder whose start time is exactly equal;
                // slots matching no boundary are dropped and unmatched placeholders stay empty.
                for(i in 0..cutList.size-1){
                    if(cutList[i].startTime == it.startTime){
                        cutList[i]=it
                    }
                }

            }

           mChooseAdapter.data.addAll(cutList)

        }

        mChooseAdapter.notifyDataSetChanged()



        Logger.e(GsonUtils.toJson(mYAdapter.data))
        Logger.e(GsonUtils.toJson(mXAdapter.data))
        Logger.e(GsonUtils.toJson(mChooseAdapter.data))

    }

    /**
     * Court-mode rebuild: one column per day; with mPage 0 it starts fresh, otherwise the new
     * week's columns are appended to the existing ones.
     */
    private fun initCourtList(tvbbSkuBean: TVBBSkuCourtBean) {

        /* Y轴布局 和 中间内容布局 */
        rv_Y.layoutManager = LinearLayoutManager(rv_Y.context)
        rv_Y.adapter = mYAdapter
        mYAdapter.data.clear()

        // Rows come from the first day of this response and are rebuilt on every page, while the
        // grid span is only set when mPage is 0.
        var yList=(tvbbSkuBean.skulistcourtvos.get(0)).times

        yList.forEach {

            mYAdapter.data.add(it)

        }


        mYAdapter.notifyDataSetChanged()



        /* X轴布局 */
        if(mPage==0){
            // Layout managers and adapter data are reset only for the first week, so later pages
            // keep earlier columns.
            rv_X.layoutManager = LinearLayoutManager(rv_X.context, RecyclerView.HORIZONTAL, false)
            rv_X.adapter = mXAdapter
            mXAdapter.data.clear()
        }

        tvbbSkuBean.skulistcourtvos.forEach{
            // The header drops the first two characters of week and the first five of dateTime,
            // joined by "#".
            mXAdapter.data.add(it.week.subSequence(2,it.week.length)
                                                               .toString()+"#"+it.dateTime.subSequence(5,it.dateTime.length).toString())
        }

        mXAdapter.notifyDataSetChanged()




        /* 应该是该日期的场地 */
        if(mPage==0) {
            rv_Content.layoutManager = GridLayoutManager(rv_Content.context, mYAdapter.data.size-1, GridLayoutManager.HORIZONTAL, false)

            mChooseAdapter.num=mYAdapter.data.size-1

            rv_Content.adapter=mChooseAdapter

            mChooseAdapter.data.clear();
        }


        tvbbSkuBean.skulistcourtvos.forEach {


            // Placeholders are built from the first day's time boundaries, one per gap, as in
            // initList.
            var cutList= arrayListOf<TVBBSkuBean.SkulistvosBean.SkuVosBean>()

            //时间上下限
            for(i in 0..((tvbbSkuBean.skulistcourtvos.get(0)).times.size-1)){
                if(i < ((tvbbSkuBean.skulistcourtvos.get(0)).times.size-1)){
                    var cutItem= TVBBSkuBean.SkulistvosBean.SkuVosBean()
                    cutItem!!.startTime=((tvbbSkuBean.skulistcourtvos.get(0)).times.get(i))
                    cutItem!!.endTime=((tvbbSkuBean.skulistcourtvos.get(0)).times.get(i+1))
                    cutList!!.add(cutItem!!)
                }
            }


            //循环赋值
            it.skuVos.forEach {
                for(i in 0..cutList.size-1){
                    // Unlike initList, a match here is any returned start time containing the
                    // boundary string, and the returned fields are copied into the placeholder
                    // rather than replacing it.
                    if(it.startTime.contains(cutList.get(i).startTime)){
                        cutList.get(i).price=it.price
                        cutList.get(i).id=it.id
                        cutList.get(i).courtId=it.courtId
                        cutList.get(i).skuInfoId=it.skuInfoId
                        cutList.get(i).startTime=it.startTime
                        cutList.get(i).endTime=it.endTime
                        cutList.get(i).skuOrderType=it.skuOrderType
                    }
                }

            }

            mChooseAdapter.data.addAll(cutList);


        }

        mChooseAdapter.notifyDataSetChanged()



        Logger.e(GsonUtils.toJson(mYAdapter.data))
        Logger.e(GsonUtils.toJson(mXAdapter.data))
        Logger.e(GsonUtils.toJson(mChooseAdapter.data))

    }
    /**
     * Creates the popup on the first call and only shows or hides the same popup afterwards, so
     * listeners are attached once.
     */
    private fun createCalendarWindow() {
        if (calendarWindow != null) {
            if (calendarWindow!!.isShowing)
                calendarWindow!!.dismiss()
            else
                calendarWindow!!.showAsDropDown(tvLine)
        } else {
            val contentView = View.inflate(this, R.layout.pop_calendar, null)


            ESViewUtil.scaleContentView(contentView.findViewById(R.id.popCalendarBg))
            val calendarView: CalendarView = contentView.findViewById(R.id.calendarView)
            contentView.findViewById<ImageView>(R.id.ivPreMonth).setOnClickListener { calendarView.scrollToPre() }
            contentView.findViewById<ImageView>(R.id.ivNextMonth).setOnClickListener { calendarView.scrollToNext() }
            calendarView.scrollToCurrent()
            val tvCurrentYearMonth: TextView = contentView.findViewById(R.id.tvCurrentYearMonth)
            tvCurrentYearMonth.text = String.format(yearMonth, calendarView.curYear, calendarView.curMonth)
            // Picking a day updates the header and reloads the grid for that date.
            calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {

                override fun onCalendarOutOfRange(calendar: com.haibin.calendarview.Calendar?) {
                }

                override fun onCalendarSelect(calendar: com.haibin.calendarview.Calendar, isClick: Boolean) {

                    tvShowDate.text = String.format(yearMonthDay, calendar.year, calendar.month, calendar.day)

                    // The calendar's week value is shifted by one before going to
                    // TypeUtils.findWeek, which initData feeds with Calendar.DAY_OF_WEEK.
                    tvShowWeek.text =   TypeUtils.findWeek(calendar.week+1)

                    // Month and day are joined without zero padding, unlike the dateFormat_Y_M_D
                    // string used elsewhere.
                    getSku(calendar.year.toString()+"-"+calendar.month.toString()+"-"+calendar.day.toString());
                }
            })
            calendarView.setOnMonthChangeListener { year, month ->
                tvCurrentYearMonth.text = String.format(yearMonth, year, month)
            }


            // Full application width, height wrapping the calendar, shown below tvLine.
            val window = PopupWindow(contentView, TennisApplication.width, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(0))
            // Any dismissal, including a touch outside, resets the open flag and the header icon.
            window.setOnDismissListener {
                isCalendarShow = false

                ivShowCalendar.isSelected = false

            }
            // Focusable with outside touches enabled, so a tap outside dismisses the popup.
            window.isFocusable = true

            window.isOutsideTouchable = true

            window.showAsDropDown(tvLine)

            calendarWindow = window


        }
    }


    /**
     * Lists the given courts by name and type; choosing one restarts paging at week 0 for that
     * court.
     */
    private fun showCourtDialog(courtList :ArrayList<TVBBSkuBean.SkulistvosBean>) {

        var strs= arrayListOf<String>()

        courtList!!.forEach {

          strs!!.add(it.courtName+" "+it.courtTypeName)

        }

       var mChooseStringListDialog= ChooseStringListDialog(this, strs!!, object :KotListener{
            override fun onClickBack(str: String, str2: String) {

                mPage=0

                // The listener's first string is read as the index of the chosen row in courtList.
                mCourtId=courtList.get(str.toInt()).courtId;

                getSkuByCourt(courtList.get(str.toInt()).courtId);

                tvShowDate.text=courtList[str.toInt()].courtName+"   "+courtList[str.toInt()].courtTypeName
            }

        }, 0)

        mChooseStringListDialog.show();


    }


}
