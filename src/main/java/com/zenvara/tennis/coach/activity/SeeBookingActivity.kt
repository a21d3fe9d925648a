/*
 * Shows one venue's booking board as a view-only screen: a row of dates with weather, a column of
 * hour labels, a horizontal header of fields and a matching board of slots for each field. getData
 * calls getWeather, which fills the date row and then calls getSkus for the first date. Tapping a
 * date calls getSkus again for that day. getSkus refills the hour labels and the field list that
 * the header and the board share, padding each field's slots with chuckList. The network callbacks
 * use adapters that setData creates.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.BookTimeAdapter
import com.zenvara.tennis.coach.adapter.DingChangKanBanAdapter
import com.zenvara.tennis.coach.adapter.TVBBTypeAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.SkuOrderCenterVo
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.view.common.dialog.ConfirmDialog
import kotlinx.android.synthetic.main.activity_tvbbsrolltwo.*
import okhttp3.Call
import java.io.IOException
import java.util.Date

/**
 * 场地日历滚动2版本
 */
class SeeBookingActivity : BaseNewActivtiy() {
    private val totalAmount: String by lazy { getString(R.string.RMB_price) }
    private lateinit var weatherAdapter: WeatherAdapter
    private lateinit var fieldTypeAdapter: TVBBTypeAdapter
    private lateinit var bookTimeAdapter: BookTimeAdapter
    private lateinit var kanBanAdapter: DingChangKanBanAdapter
    private var venueId: String? = null
    private val dateWeatherList = ArrayList<DateWeather>()
    private val bookTimeData = ArrayList<String>()
    /**
     * The same list instance goes to both TVBBTypeAdapter and DingChangKanBanAdapter, so one clear
     * and refill updates both the header and the board.
     */
    private val skulist: MutableList<TVBBSkuBean.SkulistvosBean> = ArrayList()

    override fun getData() {
        getWeather()
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        // This may be null, and it is sent as is in both requests.
        venueId = intent.getStringExtra("id")
        title = "查看订场"
    }

    override fun setData() {
        setBack()
        //初始化日历
        rlWeekList.layoutManager = object :GridLayoutManager(this@SeeBookingActivity,7){
            override fun canScrollVertically(): Boolean {
               return false
            }
        }
        rlBookTime.layoutManager = LinearLayoutManager(this)
        bookTimeAdapter =
            BookTimeAdapter(this, bookTimeData)
        rlBookTime.adapter = bookTimeAdapter
        // The callback gets the tapped index. Only index 0, the first date, passes the current
        // time to the board; any other date passes an empty string. The load then uses from=1, so
        // the old total price is cleared.
        weatherAdapter = WeatherAdapter(this, dateWeatherList) {
            var time = ""
            if(it==0){
                time = ESDateUtil.getStringByFormat(Date(),"HH:mm:ss")
            }
            kanBanAdapter.setTime(time)
            getSkus(venueId, dateWeatherList[it].date,1)
        }
        rlWeekList.adapter = weatherAdapter
        //场地列表
        rlFieldType.layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        fieldTypeAdapter =
            TVBBTypeAdapter(
                this, skulist
            )
        rlFieldType.adapter = fieldTypeAdapter

        listSku.layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
        // The board starts with the current time, matching the first date that getWeather loads.
        kanBanAdapter =
            DingChangKanBanAdapter(
                this,
                skulist,1,ESDateUtil.getStringByFormat(Date(),"HH:mm:ss"),true)
        kanBanAdapter
            .setOnItemListener { bean, position, baseViewHolder ->
                var amout=kanBanAdapter.getAmout()
                // The price row shows only when the tapped bean has an empty id. The total is the
                // yen sign followed by the amount the adapter reports.
                llPrice.visibility = if (ESStrUtil.isEmpty(bean.id)) View.VISIBLE else View.INVISIBLE
                tvTotalPrice.text = Html.fromHtml("&yen") .toString()+ " " + amout
            }
        listSku.adapter = kanBanAdapter

        //同步滚动
        rlFieldType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The board's scrollBy runs while that list stays idle. So its own listener does
                // not echo the move back, and only the list the user drags or flings drives the
                // other one.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    listSku.scrollBy(dx, dy)
            }
        })
        listSku.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    rlFieldType.scrollBy(dx, dy)
            }
        })
        // The done button is hidden and disabled, so this screen only shows bookings.
        tvDone.visibility= View.GONE
        tvDone.isEnabled = false
    }

    /**
     * 获取场地未来7天日历
     */
    fun getWeather() {
        val params = HashMap<String, String?>()
        params["id"] = venueId
        showLoading()
        OkHttpUtils.doPost(
            "weather!getDateWeatherByVenuesCenter",
            params,
            object : GsonObjectCallback<WeatherResultEntity>() {
                override fun onUi(resultData: WeatherResultEntity) {
                    dismissLoading()
                    try {
                        // An empty date list closes the screen, and a network failure also closes
                        // it. Otherwise the first date's slots load with from left at 0, which
                        // keeps the price text.
                        if (resultData.dateweather.isNotEmpty()) {
                            dateWeatherList.clear()
                            dateWeatherList.addAll(resultData.dateweather)
                            weatherAdapter.notifyDataSetChanged()
                            getSkus(venueId, resultData.dateweather[0].date)
                        } else {
                            finish()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    finish()
                }

            })
    }
    private var confirmDialog: ConfirmDialog?=null
    internal var vo : SkuOrderCenterVo?=null
    /**
     * 获取场地未来订场nei荣
     * @param from 0：初始化 1：切换日期
     */
    private fun getSkus(id: String?, date: String,from:Int=0) {
        val params = HashMap<String, String?>()
        params["id"] = id
        params["datetime"] = date
        showLoading()
        OkHttpUtils.doPost("sku!getSkuByDate",
            params,
            object : GsonObjectCallback<TVBBSkuBean>() {
                override fun onUi(resultData: TVBBSkuBean) {
                    dismissLoading()
                    try {
                        // Switching dates clears the total, because the selection belongs to the
                        // previous day.
                        if(from==1){
                            tvTotalPrice.text = ""
                        }
                        skulist.clear()
                        // An empty result empties both adapters, but the hour labels from the
                        // previous load stay on screen.
                        if(resultData.skulistvos.isEmpty()){
                            kanBanAdapter.notifyDataSetChanged()
                            fieldTypeAdapter.notifyDataSetChanged()
                            return
                        }
                        bookTimeData.clear()
                        // The hour labels come from the first field's times, and chuckList aligns
                        // every field's slots against these labels.
                        bookTimeData.addAll(resultData.skulistvos[0].times)
                        bookTimeAdapter.notifyDataSetChanged()
                        skulist.addAll(resultData.skulistvos)
                        //特殊处理一下，如果时间不对 就补空位
                        for(i in skulist.indices){
                            // Each field's slot list is replaced by a padded list, with one entry
                            // for each label slot.
                            skulist.get(i)?.skuVos=chuckList(skulist[i]?.skuVos)
                        }
                        kanBanAdapter.notifyDataSetChanged()
                        fieldTypeAdapter.notifyDataSetChanged()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }

            })
    }

    /**
     * 遍历数据，如果有空的时间就插入null，保证列表显示格式和正常
     */
    private fun chuckList(skuVosList: List<TVBBSkuBean.SkulistvosBean.SkuVosBean>?): List<TVBBSkuBean.SkulistvosBean.SkuVosBean?> {
        val list= ArrayList<TVBBSkuBean.SkulistvosBean.SkuVosBean?>()
        if(skuVosList.isNullOrEmpty()){
            // Only the first two characters of a label are read, as the hour. With labels from
            // 08:00 to 22:00, a field with no slots gets 22-8 = 14 nulls.
            var size= bookTimeData[0].substring(0, 2).toInt()
            val size2= bookTimeData[bookTimeData.size-1].substring(0, 2).toInt()-size
            if(size2>0){
                for(i in 0 until size2){
                    list.add(null)
                }
            }
            return list
        }
        // tag holds the last label index that a slot has claimed or covered. The i>tag check lets
        // at most one slot fill each label.
        var tag =-1
        // The last label is skipped because it marks the end of the day. For example, with labels
        // 08 to 12 and slots 08-10 and 11-12: label 08 adds the first slot, 09 is covered, 10 gets
        // null and 11 adds the second slot, giving [slot, null, slot].
        for(i in 0 until  bookTimeData.size-1){
            var size= bookTimeData[i].substring(0, 2).toInt()
            for(j in skuVosList.indices){
                var size1= skuVosList[j].startTime.substring(0, 2).toInt()
                var size2= skuVosList[j].endTime.substring(0, 2).toInt()
                if(size == size1&&i>tag){
                    list.add(skuVosList[j])
                    tag=i
                }else if(size1+1<=size&&size<size2&&i>tag){
                    tag=i
                }
            }
                // A label that no slot claimed or covered gets a null placeholder, which keeps the
                // columns lined up.
                if(tag!=i){
                    list.add(null)
                }
        }
        return list
    }

    override fun initParmas(extras: Bundle?) {

    }

    override fun initLayout(): Int {
        // This layout provides the date row, hour column, field header and board used through the
        // synthetic view imports.
        return R.layout.activity_tvbbsrolltwo
    }
}
