/*
 * Shows one venue's appointment list, with a row of dated weather entries that filters the list by
 * day and a button that clears that filter. Each resume calls getWeather, which refills the date
 * row, resets the filter to no date and page 1, and then calls getContractBall. Date taps, the
 * all-dates button and the pull-to-refresh layout's refresh and load-more callbacks also call
 * getContractBall. The fields id, chooseData and page hold the query state that each of these
 * paths sets before that call. Picking another venue from the dialog changes id and runs
 * getWeather again.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.ContractBallAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachAddVenueBean
import com.zenvara.tennis.coach.dialog.BallVenueListDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.http.entity.AppointmentSearch
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

/**
 * 约球
 */
class ContractBallActivity : BaseNewActivtiy(), KotAdapterItemListener {

    /**
     * The venue passed in under the "info" extra. It is never replaced, so the replace button and
     * the city used by getBallVenue keep using this venue even after the dialog changes id.
     */
    var venuesVosBean: VenuesInfoResultEntity.VenuesvoBean? = null
    lateinit var dataDataAdapter: WeatherAdapter
    /**
     * Backs the date row. It is refilled only by getWeather, and date taps read an entry's date
     * from it by position.
     */
    var dateList = ArrayList<DateWeather>()
    /**
     * Backs the appointment list. Page 1 replaces its contents and later pages append to it, and
     * ballClick reads an entry's id from it by position.
     */
    var contractBallList = ArrayList<AppointmentSearch.AppointmentSearchVosBean>()
    lateinit var ballAdapter: ContractBallAdapter
    var dialog: BallVenueListDialog? = null
    var venueList = ArrayList<CoachAddVenueBean.VenuesListVoBean>()
    /**
     * Date filter sent as dateTime. An empty string means no single date is chosen, which is the
     * state in which btWeek is shown as selected.
     */
    var chooseData = ""
    /**
     * 1-based page number sent as query.begin. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    var page = 1
    /**
     * Venue id sent to both the weather and the appointment requests. It starts as the passed-in
     * venue's id and is overwritten when a venue is picked in the dialog.
     */
    var id = ""
    /**
     * Only taps on a list row's llContractBallItem view open the join screen. Taps on any other
     * view id are ignored.
     */
    override fun onItemClick(viewId: Int, positon: Int) {
        if (viewId == R.id.llContractBallItem) {
            ballClick(positon)
        }
    }

    /**
     * 加入约球
     */
    fun ballClick(position: Int) {
        // Resets this shared static to 0 before the join screen opens.
        BasMesage.SUCCESS_JUP_INDEX = 0
        val intent = Intent(mContext, JoinContractBallActivity::class.java)
        // The join screen receives only the appointment's id, not the whole entry.
        intent.putExtra("AppointmentId", contractBallList[position].id)
        startActivity(intent)
    }

    override fun initParmas(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llContract))
        venuesVosBean = intent.getSerializableExtra("info") as VenuesInfoResultEntity.VenuesvoBean
        if (venuesVosBean == null) {
            finish()
        }
        id = venuesVosBean!!.id

        // The date row is laid out as a grid of seven columns.
        findViewById<RecyclerView>(R.id.rvTime).layoutManager = GridLayoutManager(mContext, 7)
        dataDataAdapter = WeatherAdapter(mContext, dateList,
                { position ->
                    chooseData = dateList[position].date
                    findViewById<Button>(R.id.btWeek).isSelected = false
                    showLoading()
                    page = 1
                    getContractBall()
                })
        findViewById<RecyclerView>(R.id.rvTime).adapter = dataDataAdapter

        findViewById<RecyclerView>(R.id.rvContractList).layoutManager = LinearLayoutManager(mContext)
        ballAdapter = ContractBallAdapter(mContext, contractBallList, this)
        findViewById<RecyclerView>(R.id.rvContractList).adapter = ballAdapter

        // The all-dates button starts selected, matching the empty chooseData.
        findViewById<Button>(R.id.btWeek).isSelected = true
    }

    override fun setData() {
        setTitle("约球")
        setSubTitle("约球玩法")
        setBack()
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
            val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "约球玩法")
            intent.putExtra("right", "")
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/appointment/aboutAppointment.jsp")
            startActivity(intent)
        }
        findViewById<Button>(R.id.btWeek).setOnClickListener {
            // The click does nothing while the button is already selected, which avoids reloading
            // an unfiltered list that is already showing.
            if (!findViewById<Button>(R.id.btWeek).isSelected) {
                findViewById<Button>(R.id.btWeek).isSelected = true
                chooseData = ""
                page = 1
                showLoading()
                getContractBall()
                // Passes -1, the same value getWeather uses when it resets the date row, so no
                // single date stays marked while all dates are shown.
                dataDataAdapter.setCurrentPosition(-1)
            }
        }
        findViewById<Button>(R.id.btReplace).setOnClickListener {
            mContext.startActivity(
                    Intent(mContext, ReplaceBallActivity::class.java)
                            .putExtra("ReplaceBallActivity.temp.intent",
                                    ReplaceBallActivity.TempIntent(
                                            venuesVosBean?.cityId
                                            , venuesVosBean?.id, venuesVosBean?.name))
            )
        }
        findViewById<TextView>(R.id.tvReplace).setOnClickListener {
            // With no user from getUser_2, the sign-in screen opens with needBack set to true.
            // Otherwise the venue list for the current city is fetched.
            if (getUser_2() == null) {
                val intent = Intent(mContext, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivity(intent)
                overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            } else {
                getBallVenue()
            }
        }
        findViewById<TextView>(R.id.tvVenueName).text = venuesVosBean!!.name
        findViewById<TextView>(R.id.tvVenueAddress).text = venuesVosBean!!.address
    }

    override fun getData() {
        findViewById<TwinklingRefreshLayout>(R.id.tfBall).setHeaderView(TfLoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.tfBall).setBottomView(LoadingView(this))
        findViewById<TwinklingRefreshLayout>(R.id.tfBall).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // A pull-down refresh restarts at page 1, and getContractBall then clears the list
                // before adding results.
                page = 1
                getContractBall()
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                // Raised before the request. If the request fails, getContractBall lowers it
                // again, so a failed attempt at page 2 leaves page at 1 and the next load-more
                // asks for page 2 again.
                page++
                getContractBall()
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_contractball
    }

    fun getWeather() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = id
        OkHttpUtils.doPost("weather!getDateWeatherByVenuesCenter", params, object : GsonObjectCallback<WeatherResultEntity>() {
            override fun onFailed(call: Call, e: IOException) {
                // On failure the list area is hidden and the empty view is shown. Appointments are
                // not requested.
                findViewById<TwinklingRefreshLayout>(R.id.tfBall).visibility = View.GONE
                findViewById<TextView>(R.id.tvNoBall).visibility = View.VISIBLE
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(t: WeatherResultEntity) {
                dateList.clear()
                dateList.addAll(t.dateweather)
                dataDataAdapter.notifyDataSetChanged()
                // A new date row clears any chosen date, selects the all-dates button and loads
                // page 1. The sequence on each resume is therefore weather first, then
                // appointments.
                dataDataAdapter.setCurrentPosition(-1)
                chooseData = ""
                findViewById<Button>(R.id.btWeek).isSelected = true
                page = 1
                getContractBall()
            }
        })
    }

    fun getContractBall() {
        val params = HashMap<String, String>()
        params["query.venuesId"] = id
        params["dateTime"] = chooseData
        params["query.begin"] = "" + page
        OkHttpUtils.doPost("appointment!search", params, object : GsonObjectCallback<AppointmentSearch>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Ends whichever animation started the request. A page above 1 can only come from
                // load-more, and page 1 comes from refresh or a reload.
                if (page > 1) findViewById<TwinklingRefreshLayout>(R.id.tfBall).finishLoadmore() else findViewById<TwinklingRefreshLayout>(R.id.tfBall).finishRefreshing()
                if (page > 1) page--
                ESToastUtil.showToast(mContext, "网络不给力")
            }

            override fun onUi(t: AppointmentSearch) {
                dismissLoading()
                if (page == 1) {
                    contractBallList.clear()
                    findViewById<TwinklingRefreshLayout>(R.id.tfBall).finishRefreshing()
                } else {
                    findViewById<TwinklingRefreshLayout>(R.id.tfBall).finishLoadmore()
                }

                // A null or empty result adds nothing. On page 1 the list was already cleared, so
                // the empty view is shown below.
                if (t.appointmentSearchVos != null && t.appointmentSearchVos.size > 0) {
                    contractBallList.addAll(t.appointmentSearchVos)
                }

                // Load-more is turned off only when the current page equals the server's
                // totalPage. For example, page 3 of 3 disables it, and page 2 of 3 leaves it on.
                if (page == t.totalPage) {
                    findViewById<TwinklingRefreshLayout>(R.id.tfBall).setEnableLoadmore(false)
                } else {
                    findViewById<TwinklingRefreshLayout>(R.id.tfBall).setEnableLoadmore(true)
                }
                ballAdapter.notifyDataSetChanged()

                if (contractBallList.size > 0) {
                    // The views are switched back only if the list was hidden, for example after
                    // an empty result or a failed weather request.
                    if (findViewById<TwinklingRefreshLayout>(R.id.tfBall).visibility == View.GONE) {
                        findViewById<TwinklingRefreshLayout>(R.id.tfBall).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvNoBall).visibility = View.GONE
                    }
                } else {
                    findViewById<TwinklingRefreshLayout>(R.id.tfBall).visibility = View.GONE
                    findViewById<TextView>(R.id.tvNoBall).visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * 获取场馆
     */
    fun getBallVenue() {
        showLoading()
        val params = HashMap<String, String>()
        // The city always comes from the passed-in venue, so the dialog lists venues from that
        // city.
        params["query.cityId"] = venuesVosBean?.cityId.toString()
        params["query.openSa"] = "1"
        OkHttpUtils.doPost("venues!listBySa",
                params,
                object : GsonObjectCallback<CoachAddVenueBean>() {
                    override fun onFailed(call: Call, e: IOException) {
                        // A failure only hides the loading view. No message is shown.
                        dismissLoading()
                    }

                    override fun onUi(t: CoachAddVenueBean) {
                        dismissLoading()
                        venueList.clear()
                        // Any exception while filling the list or building the dialog is printed,
                        // and no dialog appears.
                        try {
                            venueList.addAll(t.venuesListVo)
                            if (venueList.size > 0) {
                                dialog = BallVenueListDialog(mContext, venueList, object : BallVenueListDialog.OnDialogChoosedListener {
                                    override fun OnChooseListener(choosedDataBean: CoachAddVenueBean.VenuesListVoBean?) {
                                        findViewById<TextView>(R.id.tvVenueName).text = choosedDataBean!!.name
                                        findViewById<TextView>(R.id.tvVenueAddress).text = choosedDataBean.address
                                        // Choosing a venue changes id and clears the date.
                                        // getWeather then reloads that venue's dates and its first
                                        // page of appointments.
                                        chooseData = ""
                                        id = choosedDataBean.id
                                        getWeather()
                                    }
                                })
                                dialog!!.show()
                            } else {
                                ESToastUtil.showToast(mContext, "暂无场馆")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads the dates, clears the date filter and reloads page
        // 1, so any chosen date or loaded extra pages are reset.
        getWeather()
    }
}
