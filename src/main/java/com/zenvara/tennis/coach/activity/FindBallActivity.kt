/*
 * Loads a city's date and weather list, then pages through appointment search results filtered by
 * one picked date, by the week tab or by the default tab. It also offers a venue-picking dialog
 * that opens ReplaceBallActivity. Every trigger (a date cell, a tab, pull to refresh, load more,
 * the weather reload) sets dateTime, dateTimeType and page before calling getBall. getBall's
 * callback owns contractBallList and switches between the list and the empty view.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.FindBallAdapter
import com.zenvara.tennis.coach.adapter.SelectVenueAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AppointmentSearchForFindVo
import com.zenvara.tennis.coach.bean.FindBallBean
import com.zenvara.tennis.coach.bean.SelectVenue
import com.zenvara.tennis.coach.bean.VenuesListVo
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import java.io.IOException
import kotlinx.android.synthetic.main.activity_find_ball.*
import okhttp3.Call

class FindBallActivity : BaseNewActivtiy() {
    lateinit var dataDataAdapter: WeatherAdapter
    var dateList = ArrayList<DateWeather>()
    /**
     * Null when the intent lacks it. getWeather and fetchVenueOfCities then fall back to the saved
     * city, but getBall sends the value unchanged.
     */
    var cityId: String? = null
    var cityName: String = ""
    /**
     * One-based page number, sent as query.begin. Each filter change, weather reload and refresh
     * resets it to 1; only load more increments it.
     */
    var page: Int = 1
    lateinit var ballAdapter: FindBallAdapter
    private lateinit var selectVenueAdapter: SelectVenueAdapter
    private var choiceDialog: ChoiceDialog? = null
    /**
     * venudeId and venueName hold the pending venue choice. fetchVenueOfCities presets them to the
     * first venue, and taps in the dialog's adapter overwrite them. A null id makes confirm open
     * nothing.
     */
    private var venudeId: String? = null
    private var venueName: String? = null
    private val selectVenueList = ArrayList<VenuesListVo>()
    override fun initParmas(params: Bundle?) {


    }

    /**
     * selectVenueList is declared above this block, so it is already initialized when the adapter
     * receives it. The adapter's callback item becomes the pending venue selection.
     */
    init {
        selectVenueAdapter =
            SelectVenueAdapter(selectVenueList) {
                venudeId = it.id
                venueName = it.name
            }

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        setTitle("约球")
        setBack()
        // Read once here. cityId and cityName are used by every later request and by the venue
        // hand-off.
        cityId = intent.getStringExtra("cityId")
        cityName = intent.getStringExtra("cityName")
        tvCity.setText(cityName)
    }

    override fun initLayout(): Int {
        return R.layout.activity_find_ball
    }

    var dateTime: String = ""
    override fun setData() {
        // Seven date cells per grid row.
        rvTime.layoutManager = GridLayoutManager(mContext, 7)
        // A tap on the date cell at position it switches to a single-date filter. Both tabs are
        // deselected, the type becomes "1", dateTime comes from that entry, and results restart at
        // page 1.
        dataDataAdapter = WeatherAdapter(mContext, dateList) {
            tvWeek.isSelected = false
            tvZuiJin.isSelected = false
            dateTimeType = "1"
            dateTime = dateList.get(it).date
            page = 1
            showLoading()
            getBall()
        }
        rvTime.adapter = dataDataAdapter
        // -1 is the position used whenever no single date is the filter: at setup, after a tab
        // click and after each weather reload.
        dataDataAdapter.setCurrentPosition(-1)
        rvContractList.layoutManager = LinearLayoutManager(mContext)
        ballAdapter = FindBallAdapter(mContext, contractBallList)
        rvContractList.adapter = ballAdapter

        tfBall.setHeaderView(TfLoadingView(this))
        tfBall.setBottomView(LoadingView(this))
        tfBall.setOnRefreshListener(object : RefreshListenerAdapter() {

            // After a 500 ms delay, the pull animation is finished first and the loading overlay
            // shown. Then page 1 is requested, so getBall replaces the list.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    tfBall.finishRefreshing()
                    showLoading()
                    page = 1
                    getBall()
                }, 500);
            }

            // Load more advances page before the request, so getBall's callback appends rather
            // than clears.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    tfBall.finishLoadmore()
                    showLoading()
                    page++
                    getBall()

                }, 500);
            }

        })
        // The week tab also uses type "1", but with an empty dateTime, so getBall still sends the
        // dateTime key with an empty value. A click on the tab that is already selected is
        // ignored.
        tvWeek.setOnClickListener {
            if (!tvWeek.isSelected) {
                tvWeek.isSelected = true
                tvZuiJin.isSelected = false
                if (tvWeek.isSelected) {
                    dateTime = ""
                    dateTimeType = "1"
                    page = 1
                    showLoading()
                    getBall()
                    dataDataAdapter.setCurrentPosition(-1)
                }
            }
        }
        // Type "2" makes getBall omit dateTime entirely.
        tvZuiJin.setOnClickListener {
            if (!tvZuiJin.isSelected) {
                tvZuiJin.isSelected = true
                tvWeek.isSelected = false
                if (tvZuiJin.isSelected) {
                    dateTime = ""
                    dateTimeType = "2"
                    page = 1
                    showLoading()
                    getBall()
                    dataDataAdapter.setCurrentPosition(-1)
                }
            }
        }
        // Matches the initial dateTimeType of "2", so the first results correspond to this tab.
        tvZuiJin.isSelected = true
        llConfirm.setOnClickListener {
            fetchVenueOfCities()
        }
        // One dialog is built here and reused on every confirm click. fetchVenueOfCities only
        // refills its list.
        choiceDialog = ChoiceDialog(this@FindBallActivity)
        choiceDialog?.apply {
            setOkBgColor(R.color.colorPrimary)
            setTitleBackGroundColor(R.color.colorTopBar)
            setChoiceTitle("选择发布顺风球场馆")
            setChoiceAdapter(selectVenueAdapter)
            setOkBgColor(R.drawable.bg_blue_corners_all)
            // Navigation happens only when a venue id is set. The dialog is dismissed either way.
            setOnConfirmClickListener {
                venudeId?.let { venueId ->
                    startActivity(Intent(
                        this@FindBallActivity,
                        ReplaceBallActivity::class.java
                    ).apply {
                        putExtra(
                            "ReplaceBallActivity.temp.intent",
                            ReplaceBallActivity.TempIntent(
                                cityId, venueId, venueName
                            )
                        )
                    })
                }
                dismiss()
            }
        }
    }

    private fun fetchVenueOfCities() {
        showLoading()
        val map = HashMap<String, String>()
        // The intent's cityId wins when non-null; otherwise the saved city is sent.
        map.put("query.cityId", cityId ?: SharedPrefUtil.getSelectedCityId(mContext))
        OkHttpUtils.doPost("venues!listBySa", map, object : GsonObjectCallback<SelectVenue>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            override fun onUi(t: SelectVenue) {
                dismissLoading()
                // The first venue is marked checked and preselected, so confirming without a tap
                // still sends a venue.
                if (t.venuesListVo.isNotEmpty()) {
                    t.venuesListVo[0].checked = true
                    venudeId = t.venuesListVo[0].id
                    venueName = t.venuesListVo[0].name
                    selectVenueList.clear()
                    selectVenueList.addAll(t.venuesListVo)
                    selectVenueAdapter.notifyDataSetChanged()
                    choiceDialog?.show()
                } else {
                    // The dialog is shown before setEmpty is called, for an empty venue list.
                    choiceDialog?.show()
                    choiceDialog?.setEmpty()
                }
            }

        })
    }

    override fun getData() {
        getWeather()
    }

    fun getWeather() {
        // On success the overlay stays up, because getBall's callback dismisses it.
        showLoading()
        var map = HashMap<String, String?>()
        // Falls back to the saved city when cityId is null or empty, unlike getBall.
        map.put("id", if (ESStrUtil.isEmpty(cityId)) SharedPrefUtil.getSelectedCityId(
            mContext
        ) else cityId)

        OkHttpUtils.doPost("weather!getDateWeatherByCommon", map, object :
            GsonObjectCallback<WeatherResultEntity>() {
            override fun onFailed(call: Call?, e: IOException?) {
                tfBall.visibility = View.GONE
                tvNoBall.visibility = View.VISIBLE
                dismissLoading()
            }

            override fun onUi(t: WeatherResultEntity) {
                // Only status 1 counts as success. Any other status shows the empty view and skips
                // the appointment request.
                if (t.status == 1) {
                    dateList.clear()
                    dateList.addAll(t.dateweather)
                    dataDataAdapter.notifyDataSetChanged()
                    dataDataAdapter.setCurrentPosition(-1)
                    page = 1
                    getBall()
                } else {
                    tfBall.visibility = View.GONE
                    tvNoBall.visibility = View.VISIBLE
                    dismissLoading()
                }

            }

        })
    }

    var contractBallList = ArrayList<AppointmentSearchForFindVo>()
    /**
     * "1" means filter by dateTime (a picked date, or empty for the week tab). "2" is the default
     * tab and sends no date.
     */
    var dateTimeType = "2"
    fun getBall() {
        var map = HashMap<String, String?>()
        if (dateTimeType.equals("1")) {
            map.put("dateTime", dateTime)
        }
        map.put("dateTimeType", dateTimeType)
        map.put("query.cityId", cityId)
        map.put("query.begin", page.toString())
        OkHttpUtils.doPost("appointment!searchForFind", map, object :
            GsonObjectCallback<FindBallBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                tfBall.visibility = View.GONE
                tvNoBall.visibility = View.VISIBLE
                dismissLoading()
            }

            override fun onUi(t: FindBallBean) {
                dismissLoading()
                // Page 1 replaces the list and re-enables load more, which an earlier last page
                // may have turned off.
                if (page == 1) {
                    contractBallList.clear()
                    tfBall.setEnableLoadmore(true)
                }
                if (t.appointmentSearchForFindVos != null && t.appointmentSearchForFindVos.size > 0) {
                    contractBallList.addAll(t.appointmentSearchForFindVos)
                }
                // Example: with totalPage 3, the third load more sets page to 3 and disables
                // further loading until a page-1 request. A null or empty result list adds nothing
                // but still runs this check.
                if (page == t.totalPage) {
                    tfBall.setEnableLoadmore(false)
                }
                ballAdapter.notifyDataSetChanged()
                // The list's visibility follows the accumulated list, not just this response. An
                // empty later page keeps earlier rows visible.
                if (contractBallList.size > 0) {
                    if (tfBall.visibility == View.GONE) {
                        tfBall.visibility = View.VISIBLE
                        tvNoBall.visibility = View.GONE
                    }

                } else {
                    tfBall.visibility = View.GONE
                    tvNoBall.visibility = View.VISIBLE
                }

            }

        })
    }

}
