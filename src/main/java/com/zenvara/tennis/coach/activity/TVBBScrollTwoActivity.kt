/*
 * Lets a signed-in user book court time at one venue, pick a date, tick free slots on a
 * court-by-time board and go on to order confirmation. getData loads the venue's dates, then
 * getSkus loads each court's slots for the chosen date and chuckList lines them up on one time
 * axis for kanBanAdapter. Ticked cells go into mAdapter, the horizontal selection strip, and
 * updateBottomUI shows its total on the buy button. goPay prices the selection through AmountUtils
 * and either opens the order screen or, for ball id "2" dates at index 7 or later without a member
 * state, first sells a membership through BadmintonVIPDialog, saveOrder and Ping++. After a
 * successful membership payment, goPay runs again.
 */
package com.zenvara.tennis.coach.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.BookTimeAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.MemberOrdeData
import com.zenvara.tennis.bean.MemberOrderBean
import com.zenvara.tennis.bean.MinPriceBean
import com.zenvara.tennis.bean.VipPriceBean
import com.zenvara.tennis.coach.adapter.DCChooseAdapter
import com.zenvara.tennis.coach.adapter.DingChangKanBanAdapter
import com.zenvara.tennis.coach.adapter.TVBBTypeAdapter
import com.zenvara.tennis.coach.adapter.WeatherAdapter
import com.zenvara.tennis.coach.bean.BookFields
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.TVBBSkuBean
import com.zenvara.tennis.coach.dialog.BadmintonVIPDialog
import com.zenvara.tennis.coach.dialog.DcBottomDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpPingUtils
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.pressenter.TVBBNewScrollPresenter
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.amount.AmountUtils
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.SkuOrderCenterVo
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.GsonUtil
import com.zenvara.tennis.util.tool.SerializableMap
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.base.BaseActivity
import com.zenvara.tennis.view.common.dialog.ConfirmDialog
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.tencent.mmkv.MMKV
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.VerifyUtils

import java.io.IOException
import java.util.Date

import kotlinx.android.synthetic.main.activity_tvbbsrolltwo.*
import okhttp3.Call

class TVBBScrollTwoActivity : BaseActivity(), View.OnClickListener {
    /**
     * Venue id from the "id" extra; getData, getSkus and getMinPrice all force-unwrap it, so the
     * launching intent must supply it.
     */
    private var venueId: String? = null
    var vo: SkuOrderCenterVo? = null
    var dataAdapter: WeatherAdapter? = null
    /**
     * Sent as "isCoach" to the order screen; nothing here sets it to true.
     */
    private var isOut7 = false
    /**
     * Index into dateWeatherList of the date on show; an index of 7 or more is what marks a date
     * as needing sku membership in goPay.
     */
    var mCurrentPosition = 0
    private var matchId: String = ""
    private var outSn: String = ""
    /**
     * Read from the "TAG" extra (default 1) and passed as text in the "TAG" entry of the order
     * map.
     */
    var TAG: Int = 1
    var dateWeatherList = ArrayList<DateWeather>()
    /**
     * Time labels for the board, taken from the first court of each getSkus reply; chuckList reads
     * the first two characters of each label as an hour.
     */
    var timeLsit: MutableList<String> = ArrayList()
    var presenter: TVBBNewScrollPresenter? = null
    /**
     * Courts for the current date, shared by reference with typeAdapter and kanBanAdapter, so it
     * is cleared and refilled in place and never replaced.
     */
    var skulist = ArrayList<TVBBSkuBean.SkulistvosBean?>()
    /**
     * A leading null followed by the same courts as skulist.
     */
    var typelist = ArrayList<TVBBSkuBean.SkulistvosBean?>()
    var confirmDialog: ConfirmDialog? = null

    /**
     * Set in setData; onResume, getData and the listeners use it, so setData must run before any
     * of them.
     */
    private lateinit var kanBanAdapter: DingChangKanBanAdapter

    /**
     * initData must come before setData, because setData's getData reads venueId and the views
     * that initData configures.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tvbbsrolltwo)
        initData()
        setData()
    }

    /**
     * isLogin is false only when initData found no token and opened the sign-in screen; coming
     * back still without a token closes the screen, and with one the data is loaded again.
     */
    override fun onRestart() {
        super.onRestart()
        //在这里还要判断当前用户的登录情况只有用户的登录情况下才能做这些事情
        if (!isLogin) {
            if (UserUtils.getToken(this).isNullOrEmpty()) {
                finish()
            } else {
                initData()
                getData()
                isLogin = true
            }
        }
    }

    /**
     * Reads the launch extras, sets the title and the selection strip, and starts sign-in when
     * there is no token; it is run again from onRestart after sign-in.
     */
    private fun initData() {
        initToobar()
        venueId = intent.getStringExtra("id")
        // matchId and outSn keep their empty defaults when the extras are absent, so the order map
        // never gets null for them.
        if (intent.getStringExtra("matchId") != null) {
            matchId = intent.getStringExtra("matchId");
        }
        TAG = intent.getIntExtra("TAG", 1)
        if (intent.getStringExtra("OutSn") != null) {
            outSn = intent.getStringExtra("OutSn");
        }
        // The title is the ball name kept in MMKV under "VenuesBallName", with a fallback when it
        // is missing, followed by the booking suffix.
        title_view.title = MMKV.defaultMMKV()
            .getString("VenuesBallName", "自助") + "订场"
        title_view.setShowRightIcon(true)
        title_view.setRightIcon(R.mipmap.fenxiao_more)
        rv_choose.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_choose.adapter = mAdapter
        // Opens sign-in with "needBack" and clears isLogin, so onRestart knows to reload or finish
        // when the user returns.
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            isLogin = false
        }
    }

    /**
     * Starts true; it stays false only between a missing token in initData and the next onRestart
     * that finds one.
     */
    private var isLogin = true;

    /**
     * On the first resume the date list is still empty, so nothing happens until getData has
     * filled it; later resumes drop the selection and reload the current date's slots.
     */
    override fun onResume() {
        super.onResume()
        if (!dateWeatherList.isNullOrEmpty()) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            updateBottomUI()
            // Only the first date gets the current clock time; any other date gets an empty
            // string.
            kanBanAdapter.setTime(if (mCurrentPosition == 0) {
                ESDateUtil.getStringByFormat(Date(), "HH:mm:ss")
            } else "")
            getSkus(venueId, dateWeatherList[mCurrentPosition].date)
        }
    }

    /**
     * Wires the title bar, the menu dialog, the selection strip, the date row, the board and the
     * scroll sync, then starts loading with getData.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        setBack()
        tv_Buy.setOnClickListener(this)
        // The right text opens the venue's cancellation notes page in a web screen; onClick has
        // the same branch for the same view id.
        title_view.setRightTextClickListener() {
            var intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "退订须知")
            intent.putExtra("right", "")
            var url = TennisApplication.SERVER_BASEURL
                .plus("html/sportWeb/index.html#/reservation-notes?venuesId=")
                .plus(venueId)
            intent.putExtra("url", url)
            startActivity(intent)
        }
        title_view.setRightIconClickListener() {
            mBottomDialog.show()
        }
        // Consulting calls the number in the "phone" extra and does nothing when that extra is
        // empty; sharing first fetches the minimum price.
        mBottomDialog.setClicklistener(object : DcBottomDialog.ClickListenerInterface {
            override fun doZiXun() {
                if (intent.getStringExtra("phone").isNullOrEmpty())
                    return
                val mDialog = PhoneCallDialog(
                    this@TVBBScrollTwoActivity,
                    intent.getStringExtra("phone")
                )
                mDialog.show()
            }

            override fun doShare() {
                getMinPrice()
            }

        })
        // Tapping an item in the selection strip unticks its board cell, found through index
        // (court row) and itemPosition (cell in that row), then removes the item. The board is
        // updated before removeAt because getItem(position) must still return the item.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            kanBanAdapter.list[mAdapter.getItem(position).index].skuVos!![mAdapter.getItem(
                position
            ).itemPosition].isChuck =
                false
            kanBanAdapter.notifyItemChanged(mAdapter.getItem(position).index)
            mAdapter.removeAt(position)
            updateBottomUI()
        }
        rlWeekList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Picking a date clears the selection, resets the board's clock value and reloads slots
        // for that date; mCurrentPosition is updated after the request is sent.
        dataAdapter = WeatherAdapter(this, dateWeatherList) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            updateBottomUI()
            kanBanAdapter.setTime(if (it == 0) {
                ESDateUtil.getStringByFormat(Date(), "HH:mm:ss")
            } else "")
            getSkus(venueId, dateWeatherList[it].date)
            mCurrentPosition = it
        }
        rlWeekList.adapter = dataAdapter
        rlBookTime.layoutManager = LinearLayoutManager(this)
        rlFieldType.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The court header row and the board both read skulist, so a single refill in getSkus
        // updates both.
        typeAdapter = TVBBTypeAdapter(this, skulist).apply {
            rlFieldType.adapter = this
        }
        listSku.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // The board starts with the current time as hh:mm:ss; getData and date changes reset it
        // later.
        kanBanAdapter =
            DingChangKanBanAdapter(this, skulist, 1, ESDateUtil.getStringByFormat(Date(), "HH:mm:ss"), true)
        // The listener receives the cell, its court row i and its position j within that row; a
        // cell now marked isChuck joins the selection and any other cell leaves it.
        kanBanAdapter.setOnItemListener { it, i, j ->
            if (it.isChuck) {
                // The label is the court type name plus the court name plus the court suffix, as
                // shown in the selection strip.
                it.typeLocation =
                    skulist[i]?.courtTypeName + skulist[i]?.courtName + "场"
                //存下当前要买的场次的项
                it.index = i
                //存下当前要买的场次中的项内子项
                it.itemPosition = j
                // The strip scrolls to its last item after 200 ms, so a newly added slot comes
                // into view.
                mAdapter.addData(it)
                rv_choose.postDelayed(
                    {

                        rv_choose.smoothScrollToPosition(mAdapter.data.size - 1)
                    },
                    200
                )
            } else {
                mAdapter.remove(it)
            }
            updateBottomUI()
        }
        listSku.adapter = kanBanAdapter
        //设置联动

        rlFieldType.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only a list in a drag or fling passes its movement on; the list moved by
                // scrollBy stays idle, so the two listeners do not bounce the scroll back and
                // forth.
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    //这里监听左边RecycleView的滑动，并同步到右边Recycleview
                    listSku.scrollBy(dx, dy)
                }
            }
        })
        listSku.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                    //这里监听右边RecycleView的滑动，并同步到左边Recycleview
                    rlFieldType.scrollBy(dx, dy)
                }
            }
        })
        // getData returns at once when there is no token, so a signed-out start shows nothing
        // until onRestart reloads.
        getData()

        // Buying a membership in the dialog passes its time type, pay channel and price on to
        // saveOrder.
        mBottomVipDialog.setOnBuyVip { timeType, payType, price ->
            saveOrder(timeType, payType, price)
        }

    }

    /**
     * Both dialogs are created lazily on first use, after the activity exists.
     */
    private val mBottomDialog by lazy {
        DcBottomDialog(this)
    }
    private val mBottomVipDialog by lazy {
        BadmintonVIPDialog(this)
    }
    var typeAdapter: TVBBTypeAdapter? = null
    var timeAdapter: BookTimeAdapter? = null

    /**
     * Builds a share bean whose title and page path come from the "cityName", "venuesName" and
     * "id" extras.
     */
    private fun getShareData(): SmallProgramBean {
        val messagePYQ = SmallProgramBean()
        messagePYQ.title = "靠谱的在线订场：\n" + intent.getStringExtra("cityName").plus("  ") + intent
            .getStringExtra("venuesName")
        messagePYQ.path =
            "/venues/pages/chooseSku/chooseSku?venuesId=" + intent.getStringExtra("id") + "&venuesName=" + intent.getStringExtra(
                "venuesName"
            )
        messagePYQ.userName = "YOUR_MINI_PROGRAM_ID"
        messagePYQ.webpageUrl = "http://www.courtbooking.example"
        messagePYQ.imgurl = "http://img.courtbooking.example/Fo6PO2435WQcKclDSp_FMi4FSldG"
        return messagePYQ
    }

    /**
     * Renders a share card: the venue logo loads from the "logo" extra into an inflated layout,
     * and once it is ready the whole layout is turned into a bitmap and passed to the share
     * dialog. The label image shows only when openPony is "3".
     */
    private fun creatView(openPony: String) {
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.view_inflate, null, false)
        val iv_img: ImageView = view.findViewById(R.id.iv_img)
        val tv_label: ImageView = view.findViewById(R.id.tv_label)
        tv_label.visibility = if (openPony != "3") View.INVISIBLE else View.VISIBLE
        Glide.with(this).asBitmap()
            .load(intent.getStringExtra("logo"))
            .into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    iv_img.setImageBitmap(resource)
                    // view2Bitmap runs inside onResourceReady so the bitmap already contains the
                    // loaded logo.
                    val bitmap: Bitmap = ImageUtils.view2Bitmap(view)
                    val base64Img: String = "YS"
                    var messageMY = SmallProgramBean()
                    messageMY.title = intent
                        .getStringExtra("cityName").plus("  ") + intent
                        .getStringExtra("venuesName")
                    messageMY.path = "/venues/pages/venues/venues?id=" + venueId + "&isShare=1"
                    messageMY.userName = "YOUR_MINI_PROGRAM_ID"
                    messageMY.webpageUrl = "http://www.courtbooking.example"
                    messageMY.imgurl = base64Img
                    messageMY.imgBitmap = bitmap
                    // The dialog also reads shareEntity, which at this point holds the sharePrice
                    // that getMinPrice has just stored.
                    ShareSmallAndWebDialog(
                        this@TVBBScrollTwoActivity,
                        messageMY,
                        shareEntity
                    ).show()
                }
            })
    }

    /**
     * Minimum price for the current date, filled by getMinPrice and read by shareEntity; it is
     * empty until a share has been started.
     */
    private var sharePrice = ""

    /**
     * Each read builds a new ShareEntity; the title, the "imgs" extra and the venue name are
     * URL-encoded with Uri.encode before going into the query string.
     */
    val shareEntity: ShareEntity
        get() {
            val shareEntity = ShareEntity()
            shareEntity.title =
                "靠谱的在线订场：\n" + intent.getStringExtra("cityName").plus("  ") + intent
                    .getStringExtra("venuesName")
            shareEntity.webpageUrl =
                TennisApplication.serverBaseUrl +
                        "html/tennis-official/index.html#/product-share?shareTitle=" +
                        Uri.encode(shareEntity.title) +
                        "&" +
                        "productType=1&imgs=" + Uri.encode(intent.getStringExtra("imgs")) + "&title=" + Uri.encode(intent
                    .getStringExtra("venuesName")) + "&price=" + sharePrice + "&venuesid=" + intent
                    .getStringExtra("id")
            shareEntity.thumbData = "http://img.courtbooking.example/Fo6PO2435WQcKclDSp_FMi4FSldG"
            shareEntity.shareType = 3
            shareEntity.scene = 1
            return shareEntity
        }

    /**
     * Loads the venue's date list with weather, then selects the date from the "index" extra
     * (default 0) and loads its slots. An empty list or a network failure closes the screen.
     */
    private fun getData() {
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            return
        }
        val map = HashMap<String, String>()
        // needMinPrice "0" is sent on every call from this screen.
        map["id"] = venueId!!
        map["needMinPrice"] = "0"
        map["accessToken"] = UserUtils.getToken(this)
        showWaitingDialog()
        OkHttpUtils.doPost(
            "weather!getDateWeatherByVenuesCenter",
            map,
            object : GsonObjectCallback<WeatherResultEntity>() {
                override fun onUi(data: WeatherResultEntity) {
                    dismissWaitingDialog()
                    try {
                        // Exceptions in this block are printed and not shown, so a bad "index"
                        // extra leaves the list filled but no slots loaded.
                        if (data.dateweather.size > 0) {
                            dateWeatherList.clear()
                            dateWeatherList.addAll(data.dateweather)
                            // The same "index" extra sets mCurrentPosition, the date row
                            // highlight, the board clock, the date that is loaded and the scroll
                            // position of the date row.
                            mCurrentPosition = intent.getIntExtra("index", 0)
                            dataAdapter?.setCurrentPosition(mCurrentPosition)
                            mAdapter.data.clear()
                            mAdapter.notifyDataSetChanged()
                            updateBottomUI()
                            kanBanAdapter.setTime(if (intent.getIntExtra("index", 0) == 0) {
                                ESDateUtil.getStringByFormat(Date(), "HH:mm:ss")
                            } else "")
                            getSkus(venueId, dateWeatherList[intent.getIntExtra("index", 0)].date)
                            rlWeekList.scrollToPosition(intent.getIntExtra("index", 0))
                        } else {
                            finish()
                        }
                    } catch (e: Exception) {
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
     * Fetches every court's slots for one date. The buy button text is reset, both court lists are
     * refilled and each court's slots are aligned by chuckList. The waiting dialog closes on
     * failure, at once on an empty reply, or 200 ms after a normal refill.
     */
    private fun getSkus(id: String?, datetime: String) {
        Logger.e(datetime)
        val map = HashMap<String, String>()
        map["id"] = id!!
        map["datetime"] = datetime
        showWaitingDialog()
        OkHttpUtils.doPost(
            "sku!getSkuByDate",
            map,
            object : GsonObjectCallback<TVBBSkuBean>() {
                override fun onUi(data: TVBBSkuBean) {
                    try {
                        tv_Buy.text = "请选择日期与场地"
                        skulist.clear()
                        typelist.clear()
                        // An empty reply still notifies both adapters, so the board shows no
                        // courts instead of the previous date's.
                        if (data.skulistvos == null || data.skulistvos!!.size == 0) {
                            kanBanAdapter.notifyDataSetChanged()
                            typeAdapter?.notifyDataSetChanged()
                            dismissWaitingDialog()
                            return
                        }
                        // timeLsit must be set before the loop below, because chuckList builds its
                        // slots from it.
                        timeLsit = data.skulistvos!![0].times
                        timeAdapter = BookTimeAdapter(mContext, timeLsit)
                        rlBookTime.adapter = timeAdapter
                        skulist.addAll(data.skulistvos!!)
                        // typelist gets a leading null followed by the courts.
                        typelist.add(null)
                        typelist.addAll(data.skulistvos!!)
                        // Each court's slot list is replaced in place with its aligned version,
                        // which may contain null gaps.
                        for (index in 0 until skulist.size) {

                            skulist[index]?.skuVos= chuckList(skulist[index]?.skuVos)
                        }
                        kanBanAdapter.notifyDataSetChanged()
                        // 刷新类型列表
                        typeAdapter?.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    tv_Buy.postDelayed({
                        dismissWaitingDialog()
                    }, 200)
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissWaitingDialog()
                }
            })
    }

    // 按时间段对齐场次，没有场次的时段以null占位
    private fun chuckList(skuVos: List<TVBBSkuBean.SkulistvosBean.SkuVosBean>?): List<TVBBSkuBean.SkulistvosBean.SkuVosBean?> {
        // Turns one court's slots into a row on the board's hour axis: one entry for each slot
        // that starts at a label hour, and null for an hour with nothing in it.
        val newSkuVos = ArrayList<TVBBSkuBean.SkulistvosBean.SkuVosBean?>()
        // With no slots the row is all gaps, one null per hour between the first and last label.
        // For labels "08:00" to "11:00" that is 11 - 8 = 3 nulls, and a range of zero or less
        // gives an empty row.
        if (skuVos == null || skuVos.isEmpty()) {
            val start: Int = timeLsit[0].substring(0, 2).toInt()
            val end: Int = timeLsit[timeLsit.size - 1].substring(0, 2).toInt() - start
            if (end > 0) {
                for (i in 0 until end) {
                    newSkuVos.add(null)
                }
            }
            return newSkuVos
        }
        // Index of the last hour slot that a slot either started in or still covered; it lets each
        // hour be claimed once and decides whether a null is added.
        var lastCoveredSlot = -1
        // The last label only closes the final slot, so it starts no slot of its own. For four
        // hourly labels 08 to 11, i takes the values 0, 1 and 2.
        for (i in 0 until (timeLsit.size - 1)) {
            val time = timeLsit[i].substring(0, 2).toInt()
            for (j in skuVos.indices) {
                val start = skuVos[j].startTime.substring(0, 2).toInt()
                val end = skuVos[j].endTime.substring(0, 2).toInt()
                // Example with slots 08-10 and 10-11: hour 8 adds the 08-10 slot, hour 9 is only
                // marked as covered because 9 lies in 9 until 10, and hour 10 adds the 10-11 slot.
                // The result is [08-10, 10-11] with no nulls, so a two-hour slot takes up a single
                // entry.
                if (time == start && i > lastCoveredSlot) {
                    newSkuVos.add(skuVos[j])
                    lastCoveredSlot = i
                } else if (time in (start + 1) until end && i > lastCoveredSlot) {
                    // A slot running through this hour marks it as covered without adding an
                    // entry.
                    lastCoveredSlot = i
                }
            }
            // Nothing started in or covered this hour, so it gets a null gap.
            if (lastCoveredSlot != i) {
                newSkuVos.add(null)
            }
        }
        return newSkuVos
    }

    /**
     * The title text branch does the same as the click listener set in setData.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.tv_Buy -> {
                goPay()
            }
            R.id.title_view_right_text -> {
                val intent = Intent(this, WebWhiteTitleActivity::class.java)
                intent.putExtra("title", "退订须知")
                intent.putExtra("right", "")
                val url = TennisApplication.SERVER_BASEURL
                    .plus("html/sportWeb/index.html#/reservation-notes?venuesId=")
                    .plus(venueId)
                intent.putExtra("url", url)
                startActivity(intent)
            }
        }
    }

    /**
     * Turns the selection into BookFields JSON and asks AmountUtils to price it; the reply either
     * opens the membership sale or goes on to the order screen. An empty selection does nothing.
     */
    private fun goPay() {

        if (mAdapter.data.isEmpty())
            return
        var list = ArrayList<BookFields>()
        for (skuVo in mAdapter.data) {
            list.add(
                BookFields(
                    skuVo.skuDate,
                    skuVo.startTime,
                    skuVo.endTime,
                    skuVo.price,
                    skuVo.lightPrice,
                    skuVo.courtId,
                    skuVo.skuInfoId
                )
            )
        }
        val gson = GsonUtil.toJson(list, false)
        // The callback gets the priced result; when that result is null it only closes the waiting
        // dialog.
        val amountUtils = AmountUtils(this) { vo ->
            dismissWaitingDialog()
            vo?.apply {
                // The membership sale is offered only when the ball id in MMKV is "2", the
                // result's skuMemberState is 0 and the date index is 7 or more. All three must
                // hold; otherwise the order screen opens.
                if (MMKV.defaultMMKV()
                        .getString(
                            "VenuesBallID",
                            ""
                        ) == "2" && vo.skuMemberState == 0 && mCurrentPosition >= 7
                ) {
                    getTagPrice()
                } else {
                    // The order screen gets the JSON skus, venue, match, TAG, outSn, a zero coupon
                    // discount and the board total, wrapped in a SerializableMap.
                    val map = java.util.HashMap<String, String?>()
                    map["skus"] = gson
                    map["id"] = venueId
                    map["matchId"] = matchId
                    map["TAG"] = TAG.toString() + ""
                    map["outSn"] = outSn
                    map["couponDiscount"] = "0"
                    map["amount"] = kanBanAdapter.amout.toString() + ""
                    val bundle = Bundle()
                    bundle.putSerializable("map", SerializableMap(map))
                    // Inside apply, this is the priced result from AmountUtils, not the activity.
                    bundle.putSerializable("skucalvoBean", this)
                    bundle.putBoolean("isCoach", isOut7)
                    // isSkuMember repeats the date-index check from above, so a date at index 7 or
                    // more is flagged even when the membership sale was not needed.
                    bundle.putBoolean("isSkuMember", mCurrentPosition >= 7)
                    StartActivityUtil.toNextActivity(
                        this@TVBBScrollTwoActivity, TVBBOrderCommitForTwoActivity::class.java,
                        bundle
                    )
                }
            }
        }
        // The waiting dialog opens before the request and closes in the AmountUtils callback.
        showWaitingDialog()
        amountUtils.getSkuData(UserUtils.getToken(this), venueId, gson)
    }

    /**
     * Loads a fixed tag by id and, when status is "1", opens the membership dialog with its
     * content and sets the dialog's ball type to badminton and its id to "2"; any other status
     * shows the server message.
     */
    private fun getTagPrice() {
        showWaitingDialog()
        var map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = "af3c3d0a5de4423b84b1f2b022173ee0"
        OkHttpUtils.doPost("tag!view", map, object : GsonObjectCallback<VipPriceBean>() {
            override fun onUi(data: VipPriceBean) {
                dismissWaitingDialog()
                Logger.e(GsonUtils.toJson(data))
                if (data.status == "1") {
                    mBottomVipDialog.show(data.data.content)
                    mBottomVipDialog.mBallType = ("羽毛球")
                    mBottomVipDialog.mBallId = ("2")
                } else {
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissWaitingDialog()
            }
        })
    }

    /**
     * The selection strip's data; onResume, the board listener, updateBottomUI and goPay all read
     * or change it.
     */
    private val mAdapter by lazy {
        DCChooseAdapter(ArrayList<TVBBSkuBean.SkulistvosBean.SkuVosBean>())
    }

    /**
     * The empty-state bar shows only when nothing is selected and the strip only when something
     * is.
     */
    private fun updateBottomUI() {
        if (mAdapter.data.size == 0) {
            ll_bottom.visibility = View.VISIBLE
            rv_choose.visibility = View.GONE
        } else {
            ll_bottom.visibility = View.GONE
            rv_choose.visibility = View.VISIBLE
        }
        // The total comes from the board adapter, not from mAdapter. A total of exactly 0.0 shows
        // the prompt; anything else shows a yen sign, the amount as formatted by
        // VerifyUtils.isIntNum and the booking label.
        val amout = kanBanAdapter.amout
        tv_Buy.text = if (amout == 0.0) "请选择日期与场地" else Html.fromHtml("&yen").toString() + " " + VerifyUtils.isIntNum(
            amout
        ) + " 立即预定"
    }

    /**
     * Gets the current date's lowest price for sharing and then builds the share card; any failure
     * shows a network error toast.
     */
    private fun getMinPrice() {
        showWaitingDialog()
        val map = java.util.HashMap<String, String>()
        map["id"] = venueId!!
        // Reads the date through dataAdapter's items at mCurrentPosition.
        map["date"] = dataAdapter!!.items[mCurrentPosition].date
        OkHttpUtils.doPost(
            "venues!getSkuMinPrice",
            map,
            object : GsonObjectCallback<MinPriceBean>() {
                override fun onUi(data: MinPriceBean) {
                    dismissWaitingDialog()
                    if (data.status == "1") {
                        // Must be stored before creatView, because the share dialog reads
                        // shareEntity, which embeds sharePrice.
                        sharePrice = data.data.toString() + ""
                        creatView(intent.getStringExtra("openPony")!!)
                    } else {
                        ToastUtils.showShort("网络错误")
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    ToastUtils.showShort("网络错误")
                    dismissWaitingDialog()
                }
            })
    }

    /**
     * Creates the membership order for ball id "2". The price is sent both as amount and as price,
     * each formatted by VerifyUtils.isIntNum.
     */
    private fun saveOrder(timeType: String, payType: String, payPrice: Double) {
        showWaitingDialog()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["skuMemberOrder.timeType"] = timeType
        map["skuMemberOrder.channel"] = payType
        map["skuMemberOrder.amount"] = VerifyUtils.isIntNum(payPrice)
        map["skuMemberOrder.price"] = VerifyUtils.isIntNum(payPrice)
        map["skuMemberOrder.ball.id"] = "2"
        OkHttpUtils.doPost(
            "sku-member-order!saveOrder",
            map,
            object : GsonObjectCallback<MemberOrderBean>() {
                override fun onUi(data: MemberOrderBean) {
                    dismissWaitingDialog()
                    if (data.status == "1") {
                        // The "account" channel needs no separate payment, so the dialog closes
                        // and booking goes on at once; other channels go through payPay.
                        if (payType == "account") {
                            mBottomVipDialog.dismiss()
                            goPay()
                        } else {
                            payPay(data.data, payType)
                        }
                    } else {
                        ToastUtils.showShort("网络错误")
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissWaitingDialog()
                    ToastUtils.showShort("网络错误")
                }
            })
    }

    /**
     * Sends the order for payment and hands the server's reply string to Pingpp.createPayment; the
     * result comes back in onActivityResult.
     */
    private fun payPay(orderEntity: MemberOrdeData, payType: String) {
        showWaitingDialog()
        val map = java.util.HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        map["orderNo"] = orderEntity.sn
        // The amount is 100 times the order amount, so an order of 30.5 is sent as 3050 in the
        // string form FormatDataUtils.multiply returns.
        map["amount"] = FormatDataUtils.multiply("100", orderEntity.amount.toString() + "")
        map["channel"] = payType
        map["orderType"] = "skuMemberOrder"
        map["subject"] = orderEntity.ballSearchVo.name
        map["body"] = orderEntity.ballSearchVo.name

        // safe is the MD5 of "1," followed by that same amount string, for example "1,3050".
        map["safe"] = ESMd5.MD5(1.toString() + "," + map["amount"])
        OkHttpPingUtils.doPost("pay!pay", map, object : GsonStringCallback() {
            override fun onUi(result: String) {
                Pingpp.createPayment(this@TVBBScrollTwoActivity, result)
                dismissWaitingDialog()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissWaitingDialog()
            }
        })
    }

    /**
     * Handles only the Ping++ request code. "success" closes the membership dialog and runs goPay
     * again with the same selection. Each known failure shows its own message, and a missing or
     * unknown result falls through to the payment failed message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            val str: String? = data?.extras?.getString("pay_result")
            if (str != null) {
                when (str) {
                    "success" -> {
                        mBottomVipDialog.dismiss()
                        goPay()
                        return
                    }
                    "fail" -> {
                        ToastUtils.showShort(getString(R.string.payment_failed))
                        return
                    }
                    "cancel" -> {
                        ToastUtils.showShort(getString(R.string.payment_cancel))
                        return
                    }
                    "invalid" -> {
                        ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                        return
                    }
                    "unknown" -> {
                        ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                        return
                    }
                }
            }
            ToastUtils.showShort(getString(R.string.payment_failed))
        }
    }
}
