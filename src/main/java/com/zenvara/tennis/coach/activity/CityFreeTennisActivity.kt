/*
 * Shows a city's tennis sessions for a chosen date mode, with paging and pull-to-refresh, and lets
 * the user pick a venue to publish from. initParmas reads the city extras, initData and setData
 * wire the adapters, buttons and dialog, and getData starts fetchWeather, whose success fills the
 * date strip and triggers the first fetch. fetch reads the shared fields dateType, selectWeek and
 * pageIndex, then replaces or appends to cityList. The publish path runs llConfirm, then
 * fetchVenueOfCities, then the dialog, then a VipChuckUtils check that chooses the next screen by
 * status.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity
import com.zenvara.tennis.coach.adapter.CityFreeListAdapter
import com.zenvara.tennis.coach.adapter.SelectVenueAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CityFreeList
import com.zenvara.tennis.coach.bean.DownWindSearchForFindVos
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.SelectVenue
import com.zenvara.tennis.coach.bean.VenuesListVo
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.VipChuckUtils
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.util.tool.SharedPrefUtil

import java.io.IOException

import kotlinx.android.synthetic.main.activity_tennis_free_city.*
import okhttp3.Call

class CityFreeTennisActivity :BaseNewActivtiy() {


    private lateinit var cityFreeListAdapter: CityFreeListAdapter
    private lateinit var weekAdapter: WeatherAdapter
    private val weekList=ArrayList<DateWeather>()
    private val cityList=ArrayList<DownWindSearchForFindVos>()
    private val selectVenueList= ArrayList<VenuesListVo>()
    /**
     * The item callback stores the tapped venue's id in venudeId, which the dialog's confirm
     * handler reads later.
     */
    private var selectVenueAdapter=SelectVenueAdapter(selectVenueList) { venue ->  venudeId=venue.id}
    private var choiceDialog: ChoiceDialog? = null


    /**
     * Stays null until a venue list loads or an item is tapped; while it is null, confirm only
     * dismisses the dialog.
     */
    private var venudeId:String?=null

    /**
     * 2 is the recent mode and sends no dateTime; 1 sends selectWeek as dateTime, which is empty
     * in whole-week mode and holds a date when a single day is tapped.
     */
    private var dateType=2
    private var selectWeek=""
    /**
     * These three fields are shared between the scroll listener and fetch; pageIndex is the page
     * number requested next.
     */
    var isLoading = false
    var isNoMore = false
    var pageIndex = 1

    private var cityId:String?=null
    private var cityName:String?=null

    override fun initParmas(parmas: Bundle?) {
        ESViewUtil.scaleContentView(llContainer)
        // cityId may be null, and each request then falls back to the saved selected city id.
        cityId=intent.getStringExtra("cityId")
        cityName=intent.getStringExtra("cityName")
    }

    override fun initData() {
        setBack()
        setTitle("顺风球")

        // Tapping a day clears both mode buttons, switches to dateType 1 with that day's date and
        // reloads from page 1.
        weekAdapter= WeatherAdapter(mContext,weekList){position ->
            tvAWeek.isSelected=false
            tvRecent.isSelected=false
            dateType=1
            selectWeek=weekList[position].date
            pageIndex=1
            fetch()
        }
        // Seven columns lay the returned dates out a week per row.
        rvWeek.layoutManager=GridLayoutManager(rvWeek.context,7)
        rvWeek.adapter=weekAdapter
        // -1 leaves no day highlighted.
        weekAdapter.setCurrentPosition(-1)


        val linearLayoutManager= LinearLayoutManager(this)
        cityFreeListAdapter= CityFreeListAdapter(this,cityList){id->
            startActivity(Intent(this, SignUpFreeTennisActivity::class.java).putExtra("free.id",id))
        }
        recyclerView.adapter=cityFreeListAdapter
        recyclerView.layoutManager=linearLayoutManager
        recyclerView.addOnScrollListener(object :InfiniteScrollListener(linearLayoutManager){
            override fun loadMore() {
                // loadMore is skipped during a pull-to-refresh, so pageIndex is not advanced while
                // a page-1 reload is running.
                if (!refreshLayout.isRefreshing){
                    // The page is advanced before the request is sent; onFailed steps it back
                    // while isLoading is still set.
                    pageIndex++
                    isLoading=true
                    fetch()
                }
            }
            override fun isLoading(): Boolean=isLoading

            override fun isNoMore(): Boolean=isNoMore

        })

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light)
        refreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white)
        refreshLayout.setOnRefreshListener {
            pageIndex=1
            // Passing true makes fetch skip the loading dialog, since the swipe spinner already
            // shows progress.
            fetch(true)
        }

        setSubTitle("了解玩法")
        tvSubTitle.setOnClickListener {
            WebWhiteTitleActivity.startWithBaseUrl(this,"退订须知","http://app-api.courtmate.example/html/downwind/downwind.jsp")
        }

    }

    override fun setData() {
        tvCity.text=cityName
        // The recent button starts selected, which matches the initial dateType of 2.
        tvRecent.isSelected=true
        tvRecent.setOnClickListener {
            // Tapping the mode that is already active is ignored, so no duplicate request is sent.
            if (tvRecent.isSelected.not()){
                tvRecent.isSelected=true
                tvAWeek.isSelected=false
                selectWeek=""
                dateType=2
                pageIndex=1
                fetch()
                weekAdapter.setCurrentPosition(-1)
            }

         }
        tvAWeek.setOnClickListener {
            if (tvAWeek.isSelected.not()) {
                tvRecent.isSelected = false
                tvAWeek.isSelected = true
                selectWeek = ""
                dateType = 1
                pageIndex = 1
                fetch()
                weekAdapter.setCurrentPosition(-1)
            }
        }

        llConfirm.setOnClickListener {
            fetchVenueOfCities()
        }

        // The dialog is built once and reused. Its adapter holds selectVenueList, so later loads
        // only need a notify.
        choiceDialog =ChoiceDialog(this)
        choiceDialog?.let {
            it.setOkBgColor(R.color.colorPrimary)
            it.setTitleBackGroundColor(R.color.colorTopBar)
            it.setChoiceTitle("选择发布顺风球场馆")
            it.setChoiceAdapter(selectVenueAdapter)
            it.setOkBgColor(R.drawable.bg_blue_corners_all)
            it.setOnConfirmClickListener {
                // A local copy lets the null check smart-cast the value for the async call.
                val venueId=venudeId
                if (venueId!=null) {

                    VipChuckUtils(this).getVipChuck(venueId,this,object :VipChuckUtils.VipChuckListener{
                        override fun backChuck(normalStateBean: NormalStateBean?) {
                            // Status "1" opens the venue screen with its id, and "-9" opens
                            // sign-in with needBack set. Any other status, including a null bean,
                            // shows the returned msg as a toast.
                            when(normalStateBean?.status){
                                "1"->{   startActivity(Intent(this@CityFreeTennisActivity, TVBBScrollTwoActivity::class.java).putExtra("id",venueId))}
                                "-9"->{
                                    startActivity(Intent(this@CityFreeTennisActivity, SinginPwActivity::class.java).putExtra("needBack",true))
                                }
                                else->ESToastUtil.showToast(this@CityFreeTennisActivity,normalStateBean?.msg)
                            }
                        }
                    })

                }
                // The dialog is dismissed right away, whether or not a venue was chosen and before
                // the check replies.
                it.dismiss()
            }

        }

    }

    override fun getData() {
        fetchWeather()
    }


    override fun initLayout(): Int = R.layout.activity_tennis_free_city

    /**
     * On status 1 this fills the date strip, resets to page 1 and loads the list. On any other
     * status it shows the empty view and loads nothing. A failure only closes the loading dialog.
     */
    private fun fetchWeather() {
        showLoading()
        val params = HashMap<String, String?>()
        params["id"] = cityId?:SharedPrefUtil.getSelectedCityId(mContext)
        OkHttpUtils.doPost("weather!getDateWeatherByCommon", params, object : GsonObjectCallback<WeatherResultEntity>() {
            override fun onUi(weatherResultEntity: WeatherResultEntity) {
                dismissLoading()
                if (weatherResultEntity.status == 1){
                    weekList.clear()
                    weekList.addAll(weatherResultEntity.dateweather)
                    weekAdapter.notifyDataSetChanged()
                    weekAdapter.setCurrentPosition(-1)
                    pageIndex=1
                    fetch()

                }else{
                    refreshLayout.visibility=View.GONE
                    tvEmpty.visibility=View.VISIBLE
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * 请求城市场馆列表，用于选择发布场馆
     */
    private fun fetchVenueOfCities() {
        showLoading()
        val params = HashMap<String, String?>()
        params["query.cityId"]=cityId?:SharedPrefUtil.getSelectedCityId(mContext)
        OkHttpUtils.doPost("venues!listBySa",params,object : GsonObjectCallback<SelectVenue>() {
            override fun onUi(selectVenue: SelectVenue) {
                dismissLoading()
                // The first venue is pre-checked and its id stored, so confirm works without a
                // tap.
                if (selectVenue.venuesListVo.isNotEmpty()){
                    selectVenue.venuesListVo[0].checked = true
                    venudeId=selectVenue.venuesListVo[0].id
                    selectVenueList.clear()
                    selectVenueList.addAll(selectVenue.venuesListVo)
                    selectVenueAdapter.notifyDataSetChanged()
                    choiceDialog?.show()

                }else{
                    // With no venues the dialog still opens, switched to its empty state.
                    choiceDialog?.show()
                    choiceDialog?.setEmpty()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })

    }

    /**
     * For example, tapping a day dated D sends dateTime D, dateTimeType "1", the city id and begin
     * "1".
     */
    private fun fetch(isRefreshing:Boolean=false) {
        if (!isRefreshing){
        showLoading()
        }
        val params = HashMap<String, String?>()
        if (dateType == 1) {
            params["dateTime"]=selectWeek
        }
        params["dateTimeType"]= dateType.toString()
        params["query.cityId"]= cityId?:SharedPrefUtil.getSelectedCityId(mContext)
        // begin carries the page number, starting at 1, not an item offset.
        params["query.begin"]=pageIndex.toString()
        OkHttpUtils.doPost("downwind!searchForFind", params, object :  GsonObjectCallback<CityFreeList>() {
            override fun onUi(city: CityFreeList) {
                dismissLoading()
                // This is true only when the reply's totalPage equals the page just loaded. For
                // example, with totalPage 3 it becomes true after page 3, and the listener then
                // stops calling loadMore.
                isNoMore=city.totalPage==pageIndex
                // A total of 0 hides the list and shows the empty view, leaving cityList untouched
                // behind it.
                if (city.total==0){
                    refreshLayout.visibility=View.GONE
                    tvEmpty.visibility=View.VISIBLE
                }else{
                    refreshLayout.visibility=View.VISIBLE
                    tvEmpty.visibility=View.GONE
                    // The size is captured before any change. On page 1 it is the number of rows
                    // removed; on later pages it is where new rows start. For example, 20 rows
                    // plus a page of 10 inserts 10 rows at position 20.
                    val  startIndex= cityList.size
                    if (pageIndex==1){
                        cityList.clear()
                        cityFreeListAdapter.notifyItemRangeRemoved(0,startIndex)
                        // The pull-to-refresh spinner is stopped when a page-1 reply arrives.
                        refreshLayout.isRefreshing=false
                        cityList.addAll(city.downwindSearchForFindVos)
                        cityFreeListAdapter.notifyItemRangeInserted(0,cityList.size)
                        // After a page-1 replace the list jumps back to the top.
                        recyclerView.scrollToPosition(0)
                    }else{
                            // isLoading is cleared when a later page arrives or its request fails.
                            // Until then the scroll listener does not fire loadMore again.
                            isLoading=false
                            cityList.addAll(city.downwindSearchForFindVos)
                            cityFreeListAdapter.notifyItemRangeInserted(startIndex,city.downwindSearchForFindVos.size)
                            // stopScroll halts any fling still running once the new rows are
                            // appended.
                            recyclerView. stopScroll()
                        }

                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // A failure always stops the swipe spinner. For a load-more, pageIndex is stepped
                // back, so a failed page 3 returns it to 2 and the next scroll asks for page 3
                // again.
                refreshLayout.isRefreshing=false
                if (isLoading){
                    pageIndex--
                    isLoading=false
                }
            }

        })

    }

}
