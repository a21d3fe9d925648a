/*
 * Books a coaching session in steps, each one a POST through OkHttpUtils whose onUi callback
 * starts the next. Dates for the invite order in id fill a horizontal list, and the first date is
 * selected automatically. Choosing a date loads that date's time slots. Choosing a slot loads the
 * venue's coaches into a dialog, and picking a coach saves the course record. The selected date,
 * week, times, label and coach id live in fields that each step writes and later steps read, so
 * the save uses whatever was last chosen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.AppointmentCoachAdapter
import com.zenvara.tennis.coach.adapter.AppointmentCoachTimeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.bean.YuYueTimeInfaceTineBean
import com.zenvara.tennis.coach.dialog.AppointmentCoacheDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.util.tool.LogUtils

import java.io.IOException

import okhttp3.Call

class AppointmentCoachActivity : BaseNewActivtiy() {
    var dataAdapter: AppointmentCoachAdapter?  = null
    var timeaAdapter: AppointmentCoachTimeAdapter? = null
    var venueId: String = ""
    var id: String = ""
    /**
     * Date string of the selected day; it is sent as dateTime both when loading slots and when
     * saving.
     */
    var data = ""
    var week = ""
    /**
     * Derived from the chosen slot in the time list click handler; startTime and endTime are only
     * filled once a slot is tapped.
     */
    var startTime: String = ""
    var endTime: String = ""
    var coachId: String = ""
    /**
     * Read from the extras with a default of 1 and only forwarded to the success screen.
     */
    var productType = 1
    var dataList = ArrayList<DateWeather>()
    var timeList = ArrayList<String>()
    var coachList = ArrayList<YuYueCoachBean.VenuescoachvosBean>()
    /**
     * Label handed to the coach dialog, built from date, week and slot text.
     */
    var coachTime: String = ""

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        val managerTR = LinearLayoutManager(mContext)
        // Horizontal orientation lays the dates out as a scrollable strip, while the time list
        // below keeps the default vertical layout.
        managerTR.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvData).layoutManager = managerTR
        dataAdapter = AppointmentCoachAdapter(mContext, dataList, object : KotAdapterItemListener{
            override fun onItemClick(viewId: Int, positon: Int) {
                // Tapping a date replaces the selection and reloads slots, so any earlier slot
                // choice no longer matches data.
                data = dataList[positon].date
                week = dataList[positon].week
                getTimes()
            }
        })
        findViewById<RecyclerView>(R.id.rvData).adapter = dataAdapter
        findViewById<RecyclerView>(R.id.rvTime).layoutManager = LinearLayoutManager(mContext)
        timeaAdapter = AppointmentCoachTimeAdapter(mContext, timeList, object : KotAdapterItemListener{
            override fun onItemClick(viewId: Int, positon: Int) {
                // Each slot entry is expected to hold a start and an end separated by ~; for an
                // entry such as 09:00~10:00 this gives startTime 09:00:00 and endTime 10:00:00.
                startTime = timeList[positon].split("~")[0] +":00"
                endTime = "${timeList[positon].split("~")[1]}:00"
                // Two spaces separate the parts, e.g. date, then week, then 09:00~10:00.
                coachTime = data + "  " + week +"  " + timeList[positon]
                getCoach()
            }
        })
        findViewById<RecyclerView>(R.id.rvTime).adapter = timeaAdapter
    }

    override fun setData() {
        // Reads the invite order id used by the date, slot and save requests, so the requests
        // depend on these extras having been read first.
        id = intent.getStringExtra("id")
        productType = intent.getIntExtra("productType", 1)
        venueId = intent.getStringExtra("venueId")
        setTitle("预约上课")
        setBack()
    }

    override fun getData() {
        getDataTime()
    }

    fun getDataTime() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("id", id)
        OkHttpUtils.doPost("weather!getDateWeatherByInvite", map, object : GsonObjectCallback<WeatherResultEntity>(){
            override fun onUi(t: WeatherResultEntity) {
                dismissLoading()
                if (t.status == 1){
                    // Appends without clearing, after which the first entry becomes the default
                    // date and its slots are fetched right away.
                    dataList.addAll(t.dateweather)
                    dataAdapter?.notifyDataSetChanged()
                    data = dataList[0].date
                    week = dataList[0].week
                    getTimes()
                }else{
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    fun getTimes() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("id", id)
        map.put("dateTime", data)
        OkHttpUtils.doPost("invite-order!getTimes", map, object : GsonObjectCallback<YuYueTimeInfaceTineBean>(){
            override fun onUi(t: YuYueTimeInfaceTineBean) {
                dismissLoading()
                // This response bean reports status as the string "1", unlike the Int status
                // checked for the date and save responses.
                if (t.status == "1"){
                    // The list is cleared before refilling, so slots from a previously selected
                    // date never remain.
                    timeList.clear()
                    timeList.addAll(t.geteverytime)
                    LogUtils.e(javaClass.name, "timeList->$timeList")
                    timeaAdapter?.notifyDataSetChanged()
                    // Resets the adapter's current position to -1 after the refresh, the same
                    // value the coach dialog's dismiss listener restores.
                    timeaAdapter?.setCurposition(-1)
                    // The empty view and the list are toggled opposite to each other on the slot
                    // count, so exactly one of them is visible.
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = if (timeList.size > 0) View.GONE else View.VISIBLE
                    findViewById<TextView>(R.id.tvNote).text = "暂无可预约时间"
                    findViewById<RecyclerView>(R.id.rvTime).visibility = if (timeList.size > 0) View.VISIBLE else View.GONE
                }else{
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    fun getCoach() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("venuesTopId", venueId)
        OkHttpUtils.doPost("venues-coach!coachList", map, object : GsonObjectCallback<YuYueCoachBean>(){
            override fun onUi(t: YuYueCoachBean) {
                dismissLoading()
                if (t.status == "1"){
                    coachList.clear()
                    coachList.addAll(t.venuescoachvos)

                    val dialog1 = AppointmentCoacheDialog(mContext, coachList, coachTime, object : KotListener{
                        // The second callback argument is taken as the coach id; saving starts
                        // straight from the dialog choice.
                        override fun onClickBack(d: String, e: String) {
                            coachId = e
                            appointmentCoach()
                            LogUtils.e(javaClass.name, "开始预约->$coachId")
                        }
                    })
                    dialog1.show()
                    // Closing the dialog, whether or not a coach was chosen, resets the time
                    // adapter position to -1.
                    dialog1.setOnDismissListener {

                        timeaAdapter?.setCurposition(-1)
                    }

                }else{
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {

                dismissLoading()
            }
        })
    }

    fun appointmentCoach() {
        showLoading()
        val map = HashMap<String, String>()
        // Requires a stored token; the !! throws before any request is sent if getToken returns
        // null.
        map.put("accessToken", getToken()!!)
        map.put("dateTime", data)
        map.put("startTime", startTime)
        map.put("endTime", endTime)
        map.put("coachId", coachId)
        map.put("inviteOrderId", id)
        OkHttpUtils.doPost("course-record!save", map, object : GsonObjectCallback<NormalBean>(){
            override fun onUi(t: NormalBean) {

                dismissLoading()
                if (t.status == 1){
                    val intent = Intent(mContext, YuYueSuccessActivity::class.java)
                    intent.putExtra("id", id)
                    intent.putExtra("productType", productType)
                    startActivity(intent)
                    // Finishing after starting the success screen removes this booking screen from
                    // the back stack.
                    finish()
                }else{
                    showMsg(t.msg)
                }
            }

            // The save is the only request here that shows a message on network failure; the other
            // requests only hide the loading view.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                showMsg("预约失败，请检查网络后重试")
            }
        })
    }

    fun showMsg(msg: String){
        ESToastUtil.showToast(mContext, msg)
    }


    override fun initLayout() = R.layout.activity_appointment_coach

    override fun initParmas(intent: Bundle?) {

    }
}
