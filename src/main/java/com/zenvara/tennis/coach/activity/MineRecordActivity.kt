/*
 * Shows one player's match record screen: a header filled from the Matchvaluevo passed in the
 * intent, win and loss totals, and a paged list of match records filtered by a two-tab period
 * selector. getData fills the header and calls getView, and getView's response, success or
 * failure, leads into getList_2, so on load the totals request runs before the list request. The
 * fields type and page are shared state: tab clicks, pull-to-refresh and load-more change them and
 * then call getList_2, which reads them to build its request and to decide whether to replace or
 * extend list. When no records come back, or the server reports a failed status, the list is
 * hidden and a button leading to MainActivity is shown instead.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.MineMatchRecordAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchRecordBean
import com.zenvara.tennis.coach.bean.MatchUserRecordInfoSearchVo
import com.zenvara.tennis.coach.bean.MatchValueRecordBean
import com.zenvara.tennis.coach.bean.Matchvaluevo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException
import java.util.HashMap

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import okhttp3.Call

//赛事管理 - 个人详情
class MineRecordActivity : BaseNewActivtiy() {

    /**
     * Built in setData over list; getList_2 calls notifyDataSetChanged on it after each successful
     * page, so setData must have run before a list response arrives.
     */
    lateinit var adapter: MineMatchRecordAdapter
    var matchvaluevo: Matchvaluevo? = null
    /**
     * Rows handed to the adapter; cleared when page 1 arrives and appended to for later pages,
     * only inside getList_2's success path.
     */
    var list = java.util.ArrayList<MatchUserRecordInfoSearchVo>()
    /**
     * 1-based page number sent as query.begin; set to 1 by refresh and tab clicks, incremented by
     * load-more.
     */
    var page: Int = 1
//    1：近三月，2：全部

    var type: String = "1"

    override fun initLayout(): Int {
        return R.layout.activity_mine_record
    }

    override fun initParmas(parms: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlBg))
        setTitle("个人战绩")
        setBack()
        findViewById<ImageView>(R.id.ivOver).setImageResource(R.drawable.ic_over_blue_small)
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
        // The extra "data" must be present as a Matchvaluevo; the non-null cast throws otherwise,
        // and getData reads the header values from this field.
        matchvaluevo = intent.getSerializableExtra("data") as Matchvaluevo
        val layoutParams = findViewById<ImageView>(R.id.ivOver).layoutParams
        layoutParams.height = TennisApplication.width
        // Height follows the screen width at a 224:720 ratio, replacing the value set on the
        // previous line; multiplying before dividing keeps integer precision, e.g. a width of 1080
        // gives 1080 * 224 / 720 = 336.
        layoutParams.height = TennisApplication.width * 224 / 720
        findViewById<ImageView>(R.id.ivOver).layoutParams = layoutParams
    }

    override fun setData() {
        findViewById<TextView>(R.id.tvGoMatch).setTextColor(ContextCompat.getColor(mContext, R.color.blue))
        // The header view shows during pull-to-refresh and the bottom view during load-more.
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(TfLoadingView(this@MineRecordActivity))
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(
                LoadingView(this@MineRecordActivity))
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After a 500 ms delay on a Handler the refresh animation is closed and page 1 is
                // requested, so getList_2 clears list before adding the result.
                val handler = Handler()
                handler.postDelayed({
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                    page = 1
                    getList_2()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                val handler = Handler()
                // page is advanced before the request; if the request fails, getList_2's failure
                // path steps it back, so the next load-more asks for the same page again.
                handler.postDelayed({
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                    page++
                    getList_2()
                }, 500)
            }
        })
        val nameList = arrayListOf("近三月", "全部")
        val commonNavigator = CommonNavigator(this@MineRecordActivity)
        // Adjust mode spreads the two titles evenly across the indicator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return nameList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = nameList[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f)
                simplePagerTitleView.normalColor = Color.parseColor("#a8a8a8")
                simplePagerTitleView.selectedColor = Color.parseColor("#39b7ff")
                simplePagerTitleView.setOnClickListener {
                    // No ViewPager is bound to the indicator here, so the click moves the
                    // selection and the underline itself by calling onPageSelected and
                    // onPageScrolled.
                    findViewById<MagicIndicator>(R.id.magicIndicator).onPageSelected(index)
                    findViewById<MagicIndicator>(R.id.magicIndicator).onPageScrolled(index, 0f, 0)
                    // Tab index maps to the server's type: index 0 gives "1" (last three months)
                    // and index 1 gives "2" (all); page returns to 1 so the new filter's first
                    // page replaces the list.
                    type = (index + 1).toString()
                    page = 1
                    getList_2()
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#39b7ff"))
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 3f
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.magicIndicator).navigator = commonNavigator
        ESViewUtil.scaleContentView(findViewById<MagicIndicator>(R.id.magicIndicator))


        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = MineMatchRecordAdapter(mContext, list, 1)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // The empty-state button opens MainActivity with index 1, asks ESActivityManager to clear
        // its activities, and then finishes this screen.
        findViewById<RelativeLayout>(R.id.rlGo).setOnClickListener {
            val mbundle = Bundle()
            mbundle.putInt("index", 1)
            StartActivityUtil.toNextActivity(this@MineRecordActivity, MainActivity::class.java, mbundle)
            ESActivityManager.getInstance().clearAllActivity()
            finish()
        }
    }

    override fun getData() {
        try {
            // Any exception while filling the header is printed and swallowed, so getView still
            // runs below it.
            GlideUtils.setImgCricle(mContext, matchvaluevo?.matchUserInfoPhoto, findViewById<ImageView>(R.id.ivArrow))
            findViewById<TextView>(R.id.tvName).text = matchvaluevo?.matchUserInfoName
            findViewById<TextView>(R.id.tvCity).text =
                    matchvaluevo?.provinceName.toString() + "." + matchvaluevo?.cityName
            findViewById<TextView>(R.id.tvNum).text = matchvaluevo?.ranking.toString()
            // Sex code "1" shows the male icon and "2" the female icon; any other value, including
            // null, hides the icon.
            if (matchvaluevo?.matchUserInfoMale == "1") {
                findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.ic_sex_man)
            } else if (matchvaluevo?.matchUserInfoMale == "2") {
                findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.ic_sex_woman)
            } else {
                findViewById<ImageView>(R.id.ivSex).visibility = View.GONE
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


        getView()

    }

    /**
     * Loads the player's totals with only the access token, then chains to getList_2 on both
     * success and network failure.
     */
    fun getView() {
        showLoading()
        val p = HashMap<String, String>()
        p["accessToken"] = UserUtils.getToken(mContext)
        OkHttpUtils.doPost("match-value!record", p, object : GsonObjectCallback<MatchValueRecordBean>() {
            override fun onUi(mjson: MatchValueRecordBean) {
                dismissLoading()
                // Status "1" means success; any other status shows 0 for the total, the wins and
                // the losses.
                if (mjson.status.equals("1")) {
                    findViewById<TextView>(R.id.tvDuiZhen).text = mjson.matchrecordvo.sumScore
                    findViewById<TextView>(R.id.tvWind).text = mjson.matchrecordvo.winCount
                    findViewById<TextView>(R.id.tvFaild).text = mjson.matchrecordvo.failCount
                } else {
                    findViewById<TextView>(R.id.tvDuiZhen).text = "0"
                    findViewById<TextView>(R.id.tvWind).text = "0"
                    findViewById<TextView>(R.id.tvFaild).text = "0"
                }
                getList_2()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                getList_2()
            }
        })
    }

    /**
     * Requests one page of records for the current type and page, and on success either replaces
     * list (page 1) or appends to it.
     */
    fun getList_2() {
        showLoading()
        val p = HashMap<String, String>()
        p["accessToken"] = UserUtils.getToken(mContext)
        p["type"] = type
        p["query.begin"] = page.toString()//第几页
        OkHttpUtils.doPost("match-user-record-info!search", p, object : GsonObjectCallback<MatchRecordBean>() {
            override fun onUi(mjson: MatchRecordBean) {
                dismissLoading()
                if (mjson.status == "1") {
                    // Page 1 clears old rows and turns load-more back on, since a previous filter
                    // may have reached its last page and turned it off.
                    if (page == 1) {
                        list.clear()
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    // Load-more turns off once the last page arrives; e.g. with totalPage 1 the
                    // first response enables it and then disables it at once, and with totalPage 3
                    // it stays on until page 3 is loaded.
                    if (page == mjson.totalPage) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    }
                    list.addAll(mjson.matchUserRecordInfoSearchVos)
                    if (adapter != null) {
                        adapter.notifyDataSetChanged()
                    }

                    // The list and the empty-state button are shown one at a time, chosen by
                    // whether any rows have accumulated across pages.
                    if (list.size > 0) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rlGo).visibility = View.GONE

                    } else {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rlGo).visibility = View.VISIBLE
                    }
                } else {
                    // A failed status hides the list whatever rows it already holds, and it leaves
                    // list and page unchanged.
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.rlGo).visibility = View.VISIBLE
                }

            }

            // On a network failure the list and its visibility stay as they were; the loading
            // view is dismissed and a load-more page is stepped back.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (page > 1) page--
            }
        })
    }


}
