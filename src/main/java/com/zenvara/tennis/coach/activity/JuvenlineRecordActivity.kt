/*
 * Shows a child player's match record: a header filled from the bean passed in the intent, a
 * summary of total score, wins and losses, and a paged list of match records. Loading is chained.
 * getData fills the header, then getView fetches the summary and always goes on to getList_2,
 * which fetches one page for the current type and page. The shared type and page fields are
 * changed by the two tabs, by pull-to-refresh and by load-more before each getList_2 call.
 * getList_2 then uses page to decide whether to replace or extend the list and whether load-more
 * stays enabled.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.MineMatchRecordAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ChildrenMatchValueBean
import com.zenvara.tennis.coach.bean.MatchRecordBean
import com.zenvara.tennis.coach.bean.MatchUserRecordInfoSearchVo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.LittleHorseResult
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_mine_record.*

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import okhttp3.Call

class JuvenlineRecordActivity : BaseNewActivtiy() {


    override fun initParmas(parms: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_mine_record
    }

    /**
     * Filled once in initData; getData reads every header field from it through safe calls.
     */
    var littlehorsevaluevo: LittleHorseResult.LittlehorsevaluevoBean? = null
    /**
     * Backing list shared by reference with the adapter. getList_2 clears it on page 1 and
     * otherwise appends to it, then notifies the adapter.
     */
    var list: ArrayList<MatchUserRecordInfoSearchVo> = arrayListOf()
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.rlBg))
        setTitle("少儿战绩")
        setBack()
        ivOver.setImageResource(R.drawable.ic_over_green)
        llTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_children_bg))

        // The cast needs a non-null extra of exactly this bean type under "data"; a missing or
        // differently typed extra makes it throw here.
        littlehorsevaluevo = intent.getSerializableExtra("data") as LittleHorseResult.LittlehorsevaluevoBean
        // Banner keeps the 720x224 aspect ratio of the screen width
        var layoutParams = ivOver.layoutParams
        layoutParams.height = TennisApplication.width
        // With a screen width of 1080 px the banner becomes 1080 * 224 / 720 = 336 px high.
        layoutParams.height = TennisApplication.width*224/720
        ivOver.layoutParams = layoutParams
    }


    override fun setData() {
        tvGoMatch.setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
        twinklingRefreshLayout.setHeaderView(TfLoadingView(this))
        twinklingRefreshLayout.setBottomView(LoadingView(this))
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            // After a 500 ms delay the header spinner is closed first and page 1 is requested, so
            // getList_2 replaces the list instead of extending it.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    twinklingRefreshLayout.finishRefreshing()
                    page = 1
                    getList_2()
                }, 500)
            }

            // page is advanced before the request; if the request fails, onFailed in getList_2
            // steps it back so the same page is asked for next time.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    twinklingRefreshLayout.finishLoadmore()
                    page++
                    getList_2()
                }, 500)
            }
        })
        // Tab index i sends type "i+1", so the first tab matches the initial type "1" and the
        // second sends "2".
        val nameList = arrayListOf("近三月", "全部")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return nameList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = nameList[index]
                // 28 is in raw pixels, not sp.
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28f)
                simplePagerTitleView.normalColor = Color.parseColor("#a8a8a8")
                simplePagerTitleView.selectedColor = Color.parseColor("#64d2d2")
                simplePagerTitleView.setOnClickListener {

                    // The click moves the indicator itself: onPageSelected marks this title, and
                    // onPageScrolled with zero offset places the line under it.
                    magicIndicator.onPageSelected(index)
                    magicIndicator.onPageScrolled(index, 0f, 0)
                    // Changing tab resets to page 1, so the new type's records replace the old
                    // ones.
                    type = "${index + 1}"
                    page = 1
                    getList_2()
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#64d2d2"))
                // A negative xOffset stretches the wrap-content line past the title text by 10 px
                // on each side.
                indicator.xOffset = -10f
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT

                indicator.lineHeight = 3f
                return indicator
            }

        }
        magicIndicator.navigator = commonNavigator
        ESViewUtil.scaleContentView(magicIndicator)

        rvList.layoutManager = LinearLayoutManager(mContext)
        // The adapter holds the same list instance, so later changes to list show after
        // notifyDataSetChanged.
        adapter = MineMatchRecordAdapter(mContext, list, 2)
        rvList.adapter = adapter

        // Empty-state action: opens MainActivity with "index" 1, asks ESActivityManager to clear
        // its activities, then finishes this screen.
        rlGo.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("index", 1)
            StartActivityUtil.toNextActivity(this, MainActivity::class.java, bundle)
            ESActivityManager.getInstance().clearAllActivity()
            finish()
        }

    }

    /**
     * Query type sent with every page request; "1" matches the first tab shown at start.
     */
    var type = "1"

    lateinit var adapter: MineMatchRecordAdapter
    /**
     * 1-based page number sent as "query.begin"; refresh and tab clicks reset it, load-more raises
     * it.
     */
    var page = 1
    /**
     * Header filling is wrapped so that any exception is only printed and the summary request
     * below still runs.
     */
    override fun getData() {
        try {
            GlideUtils.setImgCricle(mContext, littlehorsevaluevo?.childrenInfoPhoto, ivArrow)
            tvName.text = littlehorsevaluevo?.childrenInfoName
            tvCity.text = "${littlehorsevaluevo?.provinceName}.${littlehorsevaluevo?.cityName}"
            tvNum.text = "${littlehorsevaluevo?.ranking}"
            // male 1 shows the male icon, 2 the female icon, and any other value, null included,
            // hides the sex icon.
            if (littlehorsevaluevo?.male == 1) {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.ic_sex_man)
            } else if (littlehorsevaluevo?.male == 2) {
                ivSex.visibility = View.VISIBLE
                ivSex.setImageResource(R.drawable.ic_sex_woman)
            } else {
                ivSex.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        getView()

    }

    /**
     * Both the success and the failure path go on to getList_2, so the list request always starts
     * after the summary answer and never alongside it.
     */
    fun getView() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        OkHttpUtils.doPost("little-horse-value!record", params, object : GsonObjectCallback<ChildrenMatchValueBean>() {
            override fun onUi(data: ChildrenMatchValueBean) {
                dismissLoading()
                // A status other than "1" shows zeros rather than keeping earlier numbers.
                if (data.status.equals("1")) {
                    tvDuiZhen.text = data.littlehorserecordvo.sumScore.toString()
                    tvWind.text = "${data.littlehorserecordvo.winCount}"
                    tvFaild.text = "${data.littlehorserecordvo.failCount}"
                } else {
                    tvDuiZhen.text = "0"
                    tvWind.text = "0"
                    tvFaild.text = "0"
                }
                getList_2()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                getList_2()
            }
        })
    }

    /**
     * Shows the loading dialog and requests one page for the current type and page; onUi and
     * onFailed both close it again.
     */
    fun getList_2() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["type"] = type
        params["query.begin"] = "$page"
        OkHttpUtils.doPost("match-user-record-info!searchForPony", params, object : GsonObjectCallback<MatchRecordBean>() {
            override fun onUi(result: MatchRecordBean) {
                dismissLoading()
                if (result.status == "1") {
                    // Page 1 means a fresh load: the list is emptied and load-more switched back
                    // on in case an earlier last page turned it off.
                    if (page == 1) {
                        list.clear()
                        twinklingRefreshLayout.setEnableLoadmore(true)
                    }

                    // Load-more is turned off only when page equals totalPage exactly. With
                    // totalPage 3, pages 1 and 2 leave it on and page 3 turns it off.
                    if (page == result.totalPage) {
                        twinklingRefreshLayout.setEnableLoadmore(false)
                    }
                    list.addAll(result.matchUserRecordInfoSearchVos)
                    adapter.notifyDataSetChanged()

                    // A non-empty list shows the refresh layout; an empty list, like a status
                    // other than "1", hides it and shows the rlGo button instead.
                    if (list.size > 0) {
                        twinklingRefreshLayout.visibility = View.VISIBLE
                        rlGo.visibility = View.GONE
                    } else {
                        twinklingRefreshLayout.visibility = View.GONE
                        rlGo.visibility = View.VISIBLE
                    }
                } else {
                    twinklingRefreshLayout.visibility = View.GONE
                    rlGo.visibility = View.VISIBLE
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // On a network failure the loading dialog is closed and a load-more page is
                // stepped back; the list and its visibility stay as they were.
                dismissLoading()
                if (page > 1) page--
            }

        })
    }
}
