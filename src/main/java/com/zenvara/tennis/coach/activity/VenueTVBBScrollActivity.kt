/*
 * Shows a venue's booking board: a week grid of dates with weather, a horizontal strip of court
 * types and a board of hourly slots per court. It runs in a customer booking mode or in a manage
 * mode tied to an existing order. onCreate reads the intent, wires the lists and then loads the
 * dates; the first date's slots load next, and each later date tap reloads slots. Every court's
 * slots are realigned by chuckList against the shared hour labels in timeLsit, which must be set
 * before that call. Ticked slots gather in fields for booking, while manage mode books the
 * adapter's selection or closes the order.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.BookTimeAdapter
import com.zenvara.tennis.coach.adapter.DingChangKanBanAdapter
import com.zenvara.tennis.coach.adapter.TVBBTypeAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.BookFields
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.interator.TVBBNewInterator
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.pressenter.TVBBNewPresenter
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.SkuOrderCenterVo
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.util.tool.GsonUtil
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.base.BaseActivity
import com.zenvara.tennis.view.common.dialog.ConfirmDialog
import com.zenvara.tennis.view.common.dialog.ConfirmInfoDialog

import java.io.IOException

import okhttp3.Call

/**
 * 场地预订看板
 */
class VenueTVBBScrollActivity : BaseActivity(), TVBBNewInterator.View, View.OnClickListener {

    /**
     * Read only in queryDateWeatherSuccess, which skips the slot query while this is null.
     */
    var presenter: TVBBNewPresenter? = null
    var vo: SkuOrderCenterVo? = null
    var dataAdapter: WeatherAdapter? = null
    var typeAdapter: TVBBTypeAdapter? = null
    var timeAdapter: BookTimeAdapter? = null
    var confirmDialog: ConfirmDialog? = null
     /**
      * Taken from the manage extra; true shows the order panel and uses orderId, false shows the
      * booking bar.
      */
     var isManage: Boolean = false
    var venueId: String? = ""
    var orderId: String? = ""
    /**
     * The weather adapter's click callback indexes into this list, so it is cleared and refilled
     * in place and never replaced.
     */
    var dateWeatherList: ArrayList<DateWeather> = ArrayList()
    /**
     * Hour labels for the current date, taken from the first court; chuckList parses the first two
     * characters of each one as an hour.
     */
    var timeLsit: MutableList<String> = ArrayList()
    /**
     * Court rows shared by the type strip and the board adapter; they are refilled in place so
     * both adapters keep the same list. typelist gets a leading null followed by the same rows.
     */
    var skulist: MutableList<TVBBSkuBean.SkulistvosBean?> = mutableListOf()
    var typelist: MutableList<TVBBSkuBean.SkulistvosBean?> = mutableListOf()

    /**
     * Slots the user has ticked, in tick order; cleared when another date is picked and turned
     * into BookFields when done is pressed.
     */
    private val fields = ArrayList<TVBBSkuBean.SkulistvosBean.SkuVosBean>()
    private lateinit var kanBanAdapter: DingChangKanBanAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_venue_tvbbsroll)
        ESViewUtil.scaleContentView(findViewById(R.id.rlBg) as RelativeLayout)
        initData()
        setData()
    }

    /**
     * Must run before setData, because the first request started there sends the venueId read
     * here.
     */
    private fun initData() {
        initToobar()
        venueId = intent.extras?.getString("id")
        isManage = intent.getBooleanExtra("manage", false)

        if (isManage) {
            orderId = intent.extras?.getString("orderId")
            title = resources.getString(R.string.manage_venues)
            findViewById<LinearLayout>(R.id.manage)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.manage_info).text = intent.extras?.getString("skuOrder")
        } else {
            findViewById<Button>(R.id.done)!!.isEnabled = true
            title = resources.getString(R.string.booking_board)
            findViewById<LinearLayout>(R.id.llShowMsg).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bb_bottom).visibility = View.VISIBLE
            findViewById<Button>(R.id.done).visibility = View.VISIBLE
            // Stays disabled until the board listener sees a non-zero amount.
            findViewById<Button>(R.id.done).isEnabled = false
            findViewById<Button>(R.id.done).setText("请选择日期与场地")

        }

    }

    /**
     * getData is called last, after kanBanAdapter is assigned, because its responses touch that
     * lateinit adapter.
     */
    private fun setData() {
        setBack()
        findViewById<Button>(R.id.done).setOnClickListener(this)
        findViewById<Button>(R.id.navigate).setOnClickListener(this)
        findViewById<Button>(R.id.positive).setOnClickListener(this)

        // Seven columns give one week per row; vertical scrolling is off so the grid does not
        // scroll inside the page.
        findViewById<RecyclerView>(R.id.rlWeekList).layoutManager = object : GridLayoutManager(this@VenueTVBBScrollActivity, 7) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A date tap drops the earlier picks and disables booking before loading that date's
        // slots, because the old picks belong to another day.
        dataAdapter = WeatherAdapter(this@VenueTVBBScrollActivity, dateWeatherList) {
            fields.clear()
            findViewById<Button>(R.id.done).isEnabled = false
            findViewById<Button>(R.id.done).setText("请选择日期与场地")
            getSkus(venueId, dateWeatherList[it].getDate())
        }
        findViewById<RecyclerView>(R.id.rlWeekList).adapter = dataAdapter


        findViewById<RecyclerView>(R.id.rlBookTime).layoutManager = LinearLayoutManager(this@VenueTVBBScrollActivity)
        findViewById<RecyclerView>(R.id.rlFieldType).layoutManager = LinearLayoutManager(this@VenueTVBBScrollActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        typeAdapter = TVBBTypeAdapter(this@VenueTVBBScrollActivity, skulist)
        findViewById<RecyclerView>(R.id.rlFieldType).adapter = typeAdapter

        findViewById<RecyclerView>(R.id.listSku).layoutManager = LinearLayoutManager(this@VenueTVBBScrollActivity).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        kanBanAdapter  = DingChangKanBanAdapter(this@VenueTVBBScrollActivity,skulist,1)
        // Adds or removes the tapped slot by its tick flag, then enables booking only when the
        // adapter's total is non-zero. For example, ticking one slot and unticking it brings the
        // total back to 0.0 and disables the button again.
        kanBanAdapter.setOnItemListener{bean,_,_->
            if (bean.isChuck) {
                fields.add(bean)
            } else {
                fields.remove(bean)
            }
            val amout = kanBanAdapter.getAmout()
            findViewById<Button>(R.id.done)!!.isEnabled = !(amout == 0.0)
            findViewById<Button>(R.id.done).isClickable =  !(amout == 0.0)
            findViewById<Button>(R.id.done).setText(if (amout == 0.0) "请选择日期与场地" else "立即预订")

        }


        findViewById<RecyclerView>(R.id.listSku).adapter = kanBanAdapter
        // Keeps the type strip and the board in step horizontally. Only scrolls that are not idle
        // are forwarded; the mirrored scrollBy runs while the other list is idle, so it is not
        // echoed back and the two lists do not loop.
        findViewById<RecyclerView>(R.id.rlFieldType).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    findViewById<RecyclerView>(R.id.listSku)!!.scrollBy(dx, dy)
                }
            }
        })
        findViewById<RecyclerView>(R.id.listSku)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    findViewById<RecyclerView>(R.id.rlFieldType)!!.scrollBy(dx, dy)
                }
            }
        })
        getData()
    }

    /**
     * An empty result leaves the shown dates unchanged; otherwise the grid is refilled and the
     * first date's slots are requested.
     */
    override fun queryDateWeatherSuccess(data: List<DateWeather>) {
        if (!data.isEmpty()) {
            dateWeatherList.clear()
            dateWeatherList.addAll(data)
            dataAdapter?.notifyDataSetChanged()
            if (null != presenter) {
                presenter?.querySkuByDate(venueId, data!!.get(0)!!.getDate())
            }


        }
    }

    /**
     * Same steps as the success branch of getSkus; rows are cleared first, so a null or empty
     * answer shows an empty board.
     */
    override fun querySkuByDateSuccess(skulistvos: List<TVBBSkuBean.SkulistvosBean>?) {
        skulist.clear()
        typelist.clear()
        if (skulistvos == null || skulistvos.isEmpty()) {
            kanBanAdapter.notifyDataSetChanged()
        } else {
            // timeLsit has to be set before chuckList runs in the loop below.
            timeLsit = skulistvos[0].getTimes()
            skulist.addAll(skulistvos)
            typelist.add(null)
            typelist.addAll(skulistvos)
            for (i in 0 until skulist.size) {
                if (skulist[i] != null) {
                    skulist[i]?.setSkuVos(chuckList(skulist.get(i)?.getSkuVos()))
                }
                kanBanAdapter.notifyDataSetChanged()
            }

            typeAdapter?.notifyDataSetChanged()

            // The hour column adapter is attached on a later pass of the current looper, not
            // immediately as in getSkus.
            Handler().post {
                timeAdapter = BookTimeAdapter(this, timeLsit)
                findViewById<RecyclerView>(R.id.rlBookTime).adapter = timeAdapter
            }

        }
    }

    /**
     * The result code is returned and the screen closed only after the user dismisses the success
     * dialog.
     */
    override fun replayNoCourtSuccess() {

        ConfirmInfoDialog(this, "", "操作成功！") {
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
            finish()
        }.show()
    }

    override fun doConfirmCourtSuccess() {
        StartActivityUtil.toNextActivity(this@VenueTVBBScrollActivity, TVBBConfirmSuccessActivity::class.java)
        finish()
    }


    /**
     * Builds one entry per hour slot of timeLsit, with null where no slot starts, so every court
     * row lines up with the hour column. A slot that spans several hours takes a single entry, and
     * its later hours add nothing. Example with labels 08, 09, 10, 11 and one slot 08–10: hour 8
     * adds the slot, hour 9 falls inside it and only moves tag, and hour 10 adds null, which gives
     * [slot, null].
     */
    private fun chuckList(list: List<TVBBSkuBean.SkulistvosBean.SkuVosBean?>?): List<TVBBSkuBean.SkulistvosBean.SkuVosBean?> {

        var list_ = ArrayList<TVBBSkuBean.SkulistvosBean.SkuVosBean?>()
        // With no slots, one null is added per hour between the first and last label, so 08 to 22
        // gives 14 nulls; a span of zero or less gives an empty list.
        if (list == null || list.isEmpty()) {
            //拼接空的bean，补齐列表
            var sstarttime = Integer.parseInt(timeLsit?.get(0)!!.substring(0, 2))
            var eendTime = Integer.parseInt(timeLsit?.get(timeLsit?.size!! - 1)!!.substring(0, 2))
            if (eendTime - sstarttime > 0) {


                for (k in 0 until eendTime - sstarttime) {
                    list_.add(null)
                }
            }
            return list_
        } else {

            // tag is the last index already filled or covered; the check j > tag lets only the
            // first matching slot fill an index, so a second slot starting at the same hour is not
            // added.
            var tag = -1
            // Runs size - 1 times because each slot goes from one label to the next, and the last
            // label is only an end time.
            for (j in 0 until timeLsit?.size!! - 1) {

                var hs = Integer.parseInt(timeLsit!!.get(j).substring(0, 2))
                for (i in 0 until list!!.size) {
                    var starttime = Integer.parseInt(list?.get(i)!!.getStartTime().substring(0, 2))
                    var endTime = Integer.parseInt(list?.get(i)!!.getEndTime().substring(0, 2))


                    if (hs == starttime && j > tag) {
                        //当前有数据
                        list_.add(list?.get(i))
                        tag = j
                    } else if (starttime + 1 <= hs && hs < endTime && j > tag) {
                        //跨越多个时段的数据，只占位不重复添加
                        tag = j
                    }


                }

                // No slot started in or covered this hour, so a null keeps the row aligned.
                if (tag != j) {
                    //拼接空的bean，占位
                    list_.add(null)
                }

            }
            return list_
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Manage mode: once the user confirms, the order is closed as having no court.
            R.id.positive -> {

                CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认回复用户“无场地” ？", "再想想", "是", object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // The dialog reports the chosen button in e; only "1" goes on.
                        if (e == "1") replayNoCourt()
                    }
                }).show()


            }

            // Copies each ticked slot's date, times, prices, court id and sku id into BookFields,
            // stores them as JSON under skus with the venue id, and opens the commit screen while
            // this one stays open.
            R.id.done -> {

                var bundle = Bundle()
                var list = ArrayList<BookFields>()
                for (a in fields) {
                    val skuDate = a.skuDate
                    val startTime = a.getStartTime()
                    val endTime = a.getEndTime()
                    val price = a.getPrice()
                    val lightPrice = a.lightPrice
                    val courtId = a.courtId
                    val skuInfoId = a.skuInfoId
                    list.add(BookFields(skuDate, startTime, endTime, price, lightPrice, courtId, skuInfoId))
                }
                bundle.putString("skus", GsonUtil.toJson(list, false))
                bundle.putString("id", venueId)
                StartActivityUtil.toNextActivity(this@VenueTVBBScrollActivity, VenueReservationCommitActivity::class.java, bundle)
            }

            // Manage mode: asks the user to check the summary, then books the adapter's current
            // selection against the order.
            R.id.navigate -> {

                CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "请核对底部预订信息", "重新预订", "确认无误", object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (e == "1") doConfirmCourt()
                    }
                }).show()
            }
        }
    }

    /**
     * A response with no dates, or a network failure, closes the screen, because the board cannot
     * be drawn without dates.
     */
    private fun getData() {

        showWaitingDialog()

        val params = HashMap<String, String?>()
        params.put("id", venueId)

        OkHttpUtils.doPost("weather!getDateWeatherByVenuesCenter", params, object : GsonObjectCallback<WeatherResultEntity>() {
            override fun onUi(data: WeatherResultEntity) {
                dismissWaitingDialog()
                try {

                    if (data.getDateweather().size > 0) {
                        dateWeatherList.clear()
                        dateWeatherList.addAll(data.getDateweather())
                        dataAdapter?.notifyDataSetChanged()
                        getSkus(orderId, data.getDateweather().get(0).getDate())
                    } else {
                        finish()
                    }
                } catch (e: Exception) {
                    // A thrown error here only prints its trace; the waiting dialog was already
                    // dismissed above.
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissWaitingDialog()
                finish()
            }
        })


    }

    /**
     * Rebuilds the whole board for one date; the request sends venueId and the date string.
     */
    private fun getSkus(sid: String?, data: String) {

        val params = HashMap<String, String?>()
        params.put("id", venueId)
        params.put("datetime", data)

        showWaitingDialog()
        OkHttpUtils.doPost("sku!getSkuByDate", params, object : GsonObjectCallback<TVBBSkuBean>() {
            override fun onUi(t: TVBBSkuBean) {
                try {
                    skulist.clear()
                    typelist.clear()

                    if (t.getSkulistvos() == null || t.getSkulistvos().size == 0) {
                        kanBanAdapter.notifyDataSetChanged()
                        typeAdapter?.notifyDataSetChanged()
                    } else {
                        // timeLsit and the hour column are set before the loop, so chuckList
                        // aligns rows against this date's hours.
                        timeLsit = t.getSkulistvos().get(0).getTimes()
                        timeAdapter = BookTimeAdapter(mContext, timeLsit)
                        findViewById<RecyclerView>(R.id.rlBookTime)!!.adapter = timeAdapter

                        skulist.addAll(t.getSkulistvos())
                        typelist.add(null)
                        typelist.addAll(t.getSkulistvos())

                        // Rows are realigned in place, and the adapter is notified on every pass.
                        for (i in 0..skulist.size - 1) {
                            if (skulist.get(i) != null) {
                                skulist[i]?.setSkuVos(chuckList(skulist.get(i)?.getSkuVos()))
                            }
                            kanBanAdapter.notifyDataSetChanged()
                        }

                        typeAdapter?.notifyDataSetChanged()

                    }

                } catch (e: Exception) {
                    // An error from parsing hours in chuckList also lands here, leaving any rows
                    // already realigned in place.
                    e.printStackTrace()
                }
                // On both the normal path and the caught-error path the waiting dialog closes 200
                // ms later; a network failure closes it at once.
                Handler().postDelayed(Runnable {
                    dismissWaitingDialog()
                }, 200)

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissWaitingDialog()
            }
        })


    }


    /**
     * Books the adapter's selected slots for orderId with the user token. Status 1 opens the
     * success screen and closes this one; any other status shows the server message.
     */
    fun doConfirmCourt() {

        showWaitingDialog()
        val params = HashMap<String, String?>()
        params.put("accessToken", getToken())
        params.put("id", orderId)
        // The !! throws if the adapter returns no selection string.
        params.put("skus", kanBanAdapter.getSelectSkus()!!)
        OkHttpUtils.doPost("sku-order!booking", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {

                dismissWaitingDialog()
                if (t.status == 1) {


                    StartActivityUtil.toNextActivity(mContext, TVBBConfirmSuccessActivity::class.java)

                    finish()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                ESToastUtil.showToast(mContext, "操作失败")
                dismissWaitingDialog()
            }
        })


    }

    /**
     * Closes orderId as having no court. Status 1 returns BASE_LOGIN_BACK_DATA to the caller and
     * finishes; any other status shows the server message, and a network failure keeps the screen
     * open.
     */
    fun replayNoCourt() {
        showWaitingDialog()
        val params = HashMap<String, String?>()
        params.put("accessToken", getToken())
        params.put("id", orderId)
        OkHttpUtils.doPost("sku-order!closeOrder", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {

                dismissWaitingDialog()
                if (t.status == 1) {
                    setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
                    finish()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                ESToastUtil.showToast(mContext, "操作失败")
                dismissWaitingDialog()
            }
        })


    }
}
