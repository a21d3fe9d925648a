/*
 * Shows one venue product's children's experience card: a scrolling list of venue binding rows,
 * three section tabs that follow the scroll, a top bar that fades in, and a join action. getData
 * starts a chained load in which getVenue refills venuelist, the same list the adapter shows, and
 * then always calls getMonthlist, which fills mouthList for the training period dialog.
 * BusMessages whose event is BASETASK plus 1 to 5 arrive in Event between the EventBus register in
 * initData and the unregister in onDestroy, and they open dialogs, store the chosen period or
 * navigate. Joining needs a login token and a chosen period; without them it first opens the login
 * screen or the period dialog.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueChildrenSeeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.ChildrenMouthListBean
import com.zenvara.tennis.coach.bean.ChildrenVenueBean
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.coach.bean.PonyProductVenuesMonthSearchVo
import com.zenvara.tennis.coach.dialog.VenueChildrenBaoXianDialog
import com.zenvara.tennis.coach.dialog.VenueChildrenCardCountDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil

import java.io.IOException

import kotlin.math.min

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 数字场馆儿童体验卡查看
 */
class VenueChildrenSeeActivity : BaseNewActivtiy() {


    /**
     * Built in setData over venuelist, the same list instance that getVenue later refills, so
     * refreshes go through notifyDataSetChanged rather than a new adapter.
     */
    lateinit var adapter: VenueChildrenSeeAdapter
    var productName = ""

    var venueid = ""
    var ponyProductVenuesId = ""
    var ponyProductPlatformTypeName = ""
    var type = "1"
    /**
     * Read with getInt in initData, so an absent extra leaves 0; it is handed to the adapter in
     * setData.
     */
    var lastnum = 0

    var heightLists = arrayListOf<Int>()

    /**
     * Created lazily on first need and then reused, so the mode passed when it is built (1 from
     * Event, 2 from jump) stays fixed for every later show.
     */
    var cardCountDialog: VenueChildrenCardCountDialog? = null

    var venuelist = arrayListOf<PonyProductVenuesBindingSearchVo>()
    /**
     * Filled by getMonthlist; this same list object is handed to the period dialog when that
     * dialog is built.
     */
    var mouthList = arrayListOf<PonyProductVenuesMonthSearchVo>()

    /**
     * The selected training period; it stays null until Event receives BASETASK+4 or +5, and jump
     * uses null to choose between the period dialog and the commit screen.
     */
    var mouthData: PonyProductVenuesMonthSearchVo? = null

    override fun initLayout(): Int {
        return R.layout.activity_venue_children_see
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))
        // Subscribes so that Event receives BusMessages on the main thread; onDestroy unregisters
        // the same object, keeping the two calls paired.
        EventBus.getDefault().register(mContext)
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener { finish() }
        val bundle = intent.extras
        bundle?.apply {
            // Bundle.get returns null for a missing key, and toString on null gives the text
            // "null", so absent string extras become that text rather than staying empty.
            type = bundle.get("type").toString()
            productName = bundle.get("productName").toString()
            venueid = bundle.get("venueid").toString()
            ponyProductVenuesId = bundle.get("ponyProductVenuesId").toString()
            ponyProductPlatformTypeName = bundle.get("ponyProductPlatformTypeName").toString()
            lastnum = bundle.getInt("lastnum")

        }
    }

    override fun setData() {

        val lp = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = lp

        // The adapter takes the values of productName and lastnum at this moment, so initData must
        // already have read the extras.
        adapter =
            VenueChildrenSeeAdapter(mContext, supportFragmentManager, productName,lastnum, venuelist)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        var nameList = mutableListOf<String>()

        // getCount returns nameList.size, so the indicator has exactly these three titles.
        nameList.add("报名")
        nameList.add("详情")
        nameList.add("礼包")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        val commonNavigatorAdapter: CommonNavigatorAdapter =
            object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return nameList.size
                }

                override fun getTitleView(
                    context: Context,
                    index: Int
                ): IPagerTitleView {
                    val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                    colorTransitionPagerTitleView.text = nameList?.get(index)
                    colorTransitionPagerTitleView.textSize = 15f
                    colorTransitionPagerTitleView.normalColor =
                        Color.parseColor("#a8a8a8")
                    colorTransitionPagerTitleView.selectedColor =
                        Color.parseColor("#808080")
                    // Tapping a title only moves the indicator highlight to that index; it does
                    // not scroll the list.
                    colorTransitionPagerTitleView.setOnClickListener {
                        findViewById<MagicIndicator>(R.id.indicator).onPageSelected(index)
                        findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(
                            index,
                            0f,
                            0
                        )
                    }
                    return colorTransitionPagerTitleView
                }

                override fun initIndicatorView(context: Context): IPagerIndicator {
                    val indicator = LinePagerIndicator(context)
                    indicator.setColors(
                        Color.parseColor("#64d2d2")
                    )
                    indicator.xOffset = -10f
                    indicator.mode = 1

                    indicator.lineHeight = 2f
                    return indicator
                }
            }
        commonNavigator.adapter = commonNavigatorAdapter

        findViewById<MagicIndicator>(R.id.indicator).setNavigator(commonNavigator)

        // Drives the indicator and the top bar from the list: the index of the first visible row
        // becomes the selected tab, so row 0 selects the first tab, row 1 the second, and so on.
        findViewById<RecyclerView>(R.id.rvList).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is visible; that value falls into the else branch, where no view is found, so
                // only the event post runs.
                val position = lp.findFirstVisibleItemPosition()
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(position, 0f, 0)
                // Once the first row has scrolled off, the bar is fully opaque white with dark
                // text and the black back icon.
                if (position > 0) {
                    findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(
                        ContextCompat.getColor(mContext, R.color.white)
                    )


                    findViewById<TextView>(R.id.tvRight).setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.textColorDark
                        )
                    )

                    findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back_black)

                    setAlpha(1f)
                    findViewById<MagicIndicator>(R.id.indicator).alpha = 1f

                } else {
                    val view: View? = lp.findViewByPosition(position)
                    // the activity's views and setAlpha are meant here, not the item view's
                    view?.let {
                        // Alpha grows as the first row scrolls up. For example, with a row height
                        // of 900 and a bar height of 100, the divisor is 600 - 100 = 500 (integer
                        // math), so a top of -200 gives 0.4 and a top of -100 gives 0.2. At rest,
                        // with a top of 0, it is 0.
                        val alpha =
                            min(
                                1f,
                                -view.top.toFloat() / (view.height * 2 / 3 - findViewById<LinearLayout>(R.id.llTop).height)
                            )

                        LogUtils.e("onScrolled", "alpha      " + alpha)

                        // Below 0.4 the bar is transparent with white icons whose opacity falls as
                        // alpha grows. From 0.4 up it turns white with dark icons whose opacity
                        // rises with alpha, reaching full opacity at 1.
                        if (alpha < 0.4) {
                            setTopTextColor(false)
                            findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.transparent)
                            )

                            findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back)

                            findViewById<TextView>(R.id.tvRight).setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.white
                                )
                            )

                            findViewById<ImageView>(R.id.icBack).alpha = 1 - alpha
                            findViewById<TextView>(R.id.tvRight).alpha = 1 - alpha
                            setAlpha(1 - alpha)

                            // The tabs stay faint while the bar is transparent; an alpha of 0.3
                            // gives the indicator 0.15.
                            findViewById<MagicIndicator>(R.id.indicator).alpha = alpha / 2
                        } else {
                            setTopTextColor(true)

                            findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(
                                ContextCompat.getColor(mContext, R.color.white)
                            )

                            findViewById<TextView>(R.id.tvRight).setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.textSubColor
                                )
                            )

                            findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back_black)

                            findViewById<ImageView>(R.id.icBack).alpha = alpha
                            findViewById<TextView>(R.id.tvRight).alpha = alpha
                            setAlpha(alpha)
                            findViewById<MagicIndicator>(R.id.indicator).alpha = alpha
                        }
                    }


                    // Posted on every scroll callback while the first row, or no row, is at the
                    // top; this activity's own Event acts only on offsets 1 to 5, not on plain
                    // BASETASK.
                    EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK))
                }
            }
        })

        findViewById<TextView>(R.id.tvJoin).setOnClickListener {
            val token = UserUtils.getToken(mContext)
            // With no token, the login screen opens for a result, and onActivityResult continues
            // with jump only when that screen returns result code BASE_LOGIN_BACK_DATA with
            // non-null data.
            if (token.isEmpty()) {
                intent = Intent(mContext, SinginPwActivity::class.java)

                intent.putExtra("needBack",true)
                startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            } else {
               jump()
            }
        }

        findViewById<LinearLayout>(R.id.llHome).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("index", 0)
            // MainActivity is started first, then ESActivityManager clears the activity stack;
            // index 0 here and 3 in llMine pick the tab to open.
            StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
            ESActivityManager.getInstance().clearAllActivity()
        }

        findViewById<LinearLayout>(R.id.llMine).setOnClickListener {
            var bundle = Bundle()
            bundle.putInt("index", 3)
            StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
            ESActivityManager.getInstance().clearAllActivity()
        }

        findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            share()
        }
    }

    override fun getData() {
        // Starts the chained load: getVenue runs first and then calls getMonthlist on every
        // outcome.
        getVenue(ponyProductVenuesId)

    }

    fun share() {

    }

    /**
     * Fades only llTop; icBack, tvRight and the indicator get their own alpha values in the scroll
     * listener.
     */
    fun setAlpha(value: Float) {
        findViewById<LinearLayout>(R.id.llTop).alpha = value
    }

    /**
     * Dispatches on the offset of msg.event from BASETASK. The branches for +3, +4 and +5 cast
     * msg.data to the type they expect, so data of another type throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(msg: BusMessage) {
        if (msg.event == ComentEvenMsg.BASETASK + 1) {
            VenueChildrenBaoXianDialog(mContext).show()
        } else if (msg.event == ComentEvenMsg.BASETASK + 2) {
            if (cardCountDialog == null)
                // Mode 1 is used when the period dialog is first opened from an event; jump uses
                // mode 2 if it builds the dialog first.
                cardCountDialog = VenueChildrenCardCountDialog(mContext, mouthList, 1)
            cardCountDialog?.show()
        } else if (msg.event == ComentEvenMsg.BASETASK + 3) {
            LogUtils.e("Event", "日程表    " + msg.data)
            var data = msg.data as PonyProductVenuesBindingSearchVo
            var bundle = Bundle()
            bundle.apply {
                putString("id", ponyProductVenuesId)
                putSerializable("data", data)
            }
            // Opens the training camp screen with this product id and the tapped binding row.
            Jump(VenueTrainningCampWorkActivity::class.java, bundle)
        } else if (msg.event == ComentEvenMsg.BASETASK + 4) {
            mouthData = msg.data as PonyProductVenuesMonthSearchVo
            // The label is the day count followed by 天; for example, num 30 gives "30天".
            adapter.setCardCount(mouthData!!.num.toString() + "天")
            LogUtils.e("Event", "选择训练周期    " + mouthData!!.num)
        } else if (msg.event == ComentEvenMsg.BASETASK + 5) {
            mouthData = msg.data as PonyProductVenuesMonthSearchVo
            adapter.setCardCount(mouthData!!.num.toString() + "天")
            LogUtils.e("Event", "申请入队选择训练周期    " + mouthData!!.num)
            // The same as +4, but it goes on to jump; because mouthData is now set, that call
            // opens the commit screen.
            jump()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(mContext)
    }


    /**
     * 场馆
     */
    fun getVenue(id: String) {
        // The loading shown here is dismissed only in getMonthlist's callbacks, so every outcome
        // below calls getMonthlist to end the loading state.
        showLoading()
        val params = HashMap<String, String>()
        params.put("query.ponyProductVenuesId", id)
        OkHttpUtils.doPost(
            "pony-product-venues-binding!list",
            params,
            object : GsonObjectCallback<ChildrenVenueBean>() {
                override fun onUi(bean: ChildrenVenueBean?) {
                    if (bean != null) {
                        if (bean?.status == "1") {
                            venuelist.clear()
                            // Status "1" counts as success; the contents are replaced in place
                            // because the adapter holds this list instance.
                            venuelist.addAll(bean!!.ponyProductVenuesBindingSearchVos!!)
                            adapter.notifyDataSetChanged()
                            getMonthlist()
                        } else {
                            // Any other status shows the server message but still loads the
                            // months.
                            ESToastUtil.showToast(mContext, bean?.msg)
                            getMonthlist()
                        }
                    } else {
                        getMonthlist()
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    getMonthlist()
                }
            })
    }

    /**
     * 月份列表
     */
    fun getMonthlist() {
        // Loading is shown again, and both the success and the failure callback dismiss it.
        showLoading()
        val params = HashMap<String, String>()
        params.put("query.ponyProductVenuesId", ponyProductVenuesId)
        OkHttpUtils.doPost(
            "pony-product-venues-month!list",
            params,
            object : GsonObjectCallback<ChildrenMouthListBean>() {
                override fun onUi(bean: ChildrenMouthListBean?) {
                    dismissLoading()
                    if (bean != null) {
                        // Appends without clearing, so each call adds to whatever earlier calls
                        // loaded.
                        mouthList.addAll(bean.ponyProductVenuesMonthSearchVos)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    fun jump() {
        // A training period must be chosen first. Without one, this shows the period
        // dialog in mode 2.
        if (mouthData == null) {
            if (cardCountDialog == null)
                cardCountDialog = VenueChildrenCardCountDialog(mContext, mouthList, 2)
            cardCountDialog?.show()
        } else {
            // Builds the commit screen's extras from the chosen period's id, amount and num, along
            // with the venue ids and the platform type name; type and from are always 1.
            val intent = Intent(mContext, VenueChildrenCommitActivity::class.java)
            var bundle = Bundle()
            bundle.putString("id", mouthData!!.id)
            bundle.putString("ponyProductVenuesId", ponyProductVenuesId)
            bundle.putString("venueid", venueid)
            bundle.putString("name", ponyProductPlatformTypeName)
            bundle.putDouble("amount", mouthData!!.amount)
            bundle.putInt("num", mouthData!!.num)
            bundle.putInt("type", 1)
            bundle.putInt("from", 1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A login that returns without result data does nothing further, even when the result code
        // matches.
        if (data == null) return
        if (resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            //登录成功生成订单
            jump()
        }
    }

}
