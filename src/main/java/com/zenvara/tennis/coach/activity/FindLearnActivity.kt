/*
 * Shows a paged list of group classes for one city, filtered by one of three product types, inside
 * a pull-to-refresh layout that sits under a collapsing app bar. initData reads the city from the
 * intent and sets up the refresh layout. setData wires the refresh, app-bar, banner, tab and image
 * listeners and creates the adapter. getData loads the header image and starts the first fetch by
 * clicking a tab, so it needs setData to have run first. getLearn sends cityId, type and begin to
 * the server, and its callback fills list, which the adapter shares, and switches between the list
 * and the empty view.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.FindLearnAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AccessTokenBean
import com.zenvara.tennis.coach.bean.BannerNean
import com.zenvara.tennis.coach.bean.FindLearnBean
import com.zenvara.tennis.coach.bean.InviteClassSearchForFindVo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.util.tool.ObjectUtils
import com.google.android.material.appbar.AppBarLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

class FindLearnActivity : BaseNewActivtiy() {

    /**
     * Last banner response that had at least one ad, stored by showBanner; the banner click
     * handler reads ads from it by page position.
     */
    var bannerNean: BannerNean? = null
    var lastInt = 0

    /**
     * Page number, starting at 1, sent as query.begin; refresh and tab changes reset it to 1, and
     * getLearn compares it with totalPage to decide whether load-more stays on.
     */
    var begin = 1
    var cityId = ""
    var cityName = ""
    /**
     * Product type sent as query.productType; the tabs set "3", "1" or "2". getData clicks the
     * tvTiYan tab, so the first request uses "3" and not this default.
     */
    var type = "1"
    /**
     * Backing list handed to FindLearnAdapter in setData; getLearn clears it for page 1 and
     * appends later pages, then notifies the adapter.
     */
    var list = ArrayList<InviteClassSearchForFindVo>()

    lateinit var adapter: FindLearnAdapter
    /**
     * Banner image URLs in the same order as adVos, so a banner page position is also an index
     * into adVos.
     */
    var imgIds = ArrayList<String>() //轮播

    override fun initLayout(): Int = R.layout.activity_find_learn

    override fun initParmas(b: Bundle?) {}

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg) as ViewGroup)

        setTitle("组班学球")
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue))
        setBack()
        // City id and name come from intent extras; cityId is sent with every list and banner
        // request.
        cityId = intent.getStringExtra("cityId")
        cityName = intent.getStringExtra("cityName")
        findViewById<TextView>(R.id.tvCityName).text = cityName

        //设置头部和底部
        val tfHeader = TfLoadingView(mContext)
        // The header is TfLoadingView and the footer is the library LoadingView; rvLearn is the
        // scroll target that decides when a pull becomes a refresh or a load-more.
        tfHeader.setTextColor(R.color.white)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setHeaderView(tfHeader)
        val tfFooter = LoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setBottomView(tfFooter)
        // A 90f header that can be pulled to 160f, floating over the content, with over-scroll
        // turned off.
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setHeaderHeight(90f)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setMaxHeadHeight(160f)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setFloatRefresh(true)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setTargetView(findViewById(R.id.rvLearn))
    }

    override fun setData() {
        // Card height is measured once here and captured by the offset listener, which passes it
        // to setColorTop on every offset change.
        var rlCardH = ESViewUtil.getViewHeight(findViewById(R.id.rlCard))
        //刷新
        findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After a 500 ms delay, goes back to page 1 and fetches. finishRefreshing runs
                // right after the request starts, so the header closes before the response
                // arrives.
                Handler().postDelayed({
                    begin = 1
                    getLearn()
                    findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                // Same delayed pattern for the next page; finishLoadmore also runs without waiting
                // for the response.
                Handler().postDelayed({
                    // begin is advanced before the request; onFailed steps it back.
                    begin++
                    getLearn()
                    findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).finishLoadmore()
                }, 500)
            }
        })

        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(AppBarLayout: AppBarLayout?, offset: Int) {
                // AppBarLayout reports 0 when fully expanded and values down to minus its scroll
                // range as it collapses.
                this@FindLearnActivity.setColorTop(rlCardH, offset)
            }
        })
        //轮播图点击
        findViewById<Banner>(R.id.convenientBanner).setOnItemClickListener { position ->
            run {
                bannerNean?.let { // bannerNean 有值则执行
                    if (bannerNean?.adVos != null) {
                        if (bannerNean!!.adVos.size > 0) {
                            BannerJump(bannerNean!!.adVos[position])
                        }
                    }
                }
            }

        }
        // Each tab acts only when it is not already selected, so tapping the current tab does not
        // refetch. It selects itself, shows its own underline, hides the other two, and resets
        // begin to 1 so the callback replaces the list.
        findViewById<TextView>(R.id.tvTiYan).setOnClickListener {
            if (!findViewById<TextView>(R.id.tvTiYan).isSelected) {
                type = "3"
                findViewById<TextView>(R.id.tvTiYan).isSelected = true
                findViewById<View>(R.id.linTiYan).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvJiChu).isSelected = false
                findViewById<View>(R.id.linJiChu).visibility = View.GONE
                findViewById<TextView>(R.id.tvTiGao).isSelected = false
                findViewById<View>(R.id.linTiGao).visibility = View.GONE
                begin = 1
                getLearn()
            }
        }
        // Same tab logic for type "1".
        findViewById<TextView>(R.id.tvJiChu).setOnClickListener {
            if (!findViewById<TextView>(R.id.tvJiChu).isSelected) {
                type = "1"
                findViewById<TextView>(R.id.tvJiChu).isSelected = true
                findViewById<View>(R.id.linJiChu).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvTiYan).isSelected = false
                findViewById<View>(R.id.linTiYan).visibility = View.GONE
                findViewById<TextView>(R.id.tvTiGao).isSelected = false
                findViewById<View>(R.id.linTiGao).visibility = View.GONE
                begin = 1
                getLearn()
            }
        }
        // Same tab logic for type "2".
        findViewById<TextView>(R.id.tvTiGao).setOnClickListener {
            if (!findViewById<TextView>(R.id.tvTiGao).isSelected) {
                type = "2"
                findViewById<TextView>(R.id.tvJiChu).isSelected = false
                findViewById<View>(R.id.linJiChu).visibility = View.GONE
                findViewById<TextView>(R.id.tvTiYan).isSelected = false
                findViewById<View>(R.id.linTiYan).visibility = View.GONE
                findViewById<TextView>(R.id.tvTiGao).isSelected = true
                findViewById<View>(R.id.linTiGao).visibility = View.VISIBLE
                begin = 1
                getLearn()
            }
        }
        // Opens WebWhiteTitleActivity on the Q&A page under the server base URL, with an empty
        // right-button extra.
        findViewById<ImageView>(R.id.ivImg).setOnClickListener {
            val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "学球问答")
            intent.putExtra("right", "")
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/study/studyQuestionAndAnswer.jsp")
            startActivity(intent)
        }

        findViewById<RecyclerView>(R.id.rvLearn).layoutManager = LinearLayoutManager(mContext)
        // The adapter keeps the same list instance that getLearn changes, so notifyDataSetChanged
        // is enough to refresh it.
        adapter = FindLearnAdapter(mContext!!, list)
        findViewById<RecyclerView>(R.id.rvLearn).adapter = adapter
    }

    override fun getData() {
        //组班学球图
        GlideUtils.setImg(mContext, "http://images.example/FsepbSh52hA0C_CxgzWHD-tCyzo6", findViewById(R.id.ivImg))

        //获取组班学球
        findViewById<TextView>(R.id.tvTiYan).performClick()
    }


    /**
     * Acts only when BasMesage.MAIN_TAB_INDEX is 2; any other value returns after logging. With
     * height 300, offset -300 gives 0, meaning collapsed by the full card height, which turns the
     * bar white with dark text and a black back icon. Offset 0 means fully expanded, which
     * restores the blue bar and white text. Offset -120 falls into the last branch, which only
     * computes and logs a value.
     */
    fun setColorTop(height: Int, offset: Int) {
        LogUtils.e("MAIN_TAB_INDEX", BasMesage.MAIN_TAB_INDEX.toString())
        LogUtils.e("height <-> offset", height.toString() + "--->" + offset.toString() + "")
        LogUtils.e("height + offset", (height + offset).toString())
        if (BasMesage.MAIN_TAB_INDEX != 2) {
            return
        }
        val tmpScrollY = height + offset
        if (tmpScrollY == 0) {
            setTopTextColor(true)
            findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext!!, R.color.textColorDark))
            findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.icon_back_black)
            findViewById<View>(R.id.viewBg).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.white))
        } else if (offset == 0) {
            setTopTextColor(false)
            findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.blue))
            findViewById<ImageView>(R.id.ivBack).setImageResource(R.drawable.icon_back)
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext!!, R.color.white))
            findViewById<View>(R.id.viewBg).setBackgroundColor(ContextCompat.getColor(mContext!!, R.color.blue))
        } else {
            val alpha = NumberUtil.sub("0", offset.toString()) / height * 255
            LogUtils.e(javaClass.name, "alpha->$alpha")
        }

        // Pull-to-refresh is enabled only when offset is 0 or more, that is, with the app bar
        // fully expanded. Otherwise a downward drag scrolls the app bar back instead of starting a
        // refresh.
        if (offset >= 0) {
            findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableRefresh(true)
            findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
        } else {

            findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableRefresh(false)
            findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
        }
    }

    /**
     * 招生列表
     */
    fun getLearn() {
        // Posts the city, type and page to invite-class!searchForFind. Success fills the list;
        // failure shows the empty view and a toast.
        showLoading()
        val map = HashMap<String, String>()
        map.put("query.cityId", cityId)
        map.put("query.productType", type)
        map.put("query.begin", begin.toString())
        OkHttpUtils.doPost("invite-class!searchForFind", map, object : GsonObjectCallback<FindLearnBean>() {
            override fun onUi(t: FindLearnBean) {
                dismissLoading()
                findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).visibility = View.VISIBLE
                // Page 1 replaces the old items, and any later page appends. Refresh and tab
                // changes therefore show fresh data, while load-more grows the list.
                if (begin == 1) {
                    list.clear()
                }
                // A null or empty page adds nothing, but the list is still re-checked for
                // emptiness below.
                if (t.inviteClassSearchForFindVos != null && t.inviteClassSearchForFindVos.size > 0) {
                    list.addAll(t.inviteClassSearchForFindVos)
                }
                // With totalPage 3, pages 1 and 2 leave load-more on and page 3 turns it off. A
                // refresh back to page 1 turns it on again.
                if (begin == t.totalPage) {
                    findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableLoadmore(false)
                } else {
                    findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableLoadmore(true)
                }
                adapter.notifyDataSetChanged()
                // Shows the recycler when there are items; otherwise hides it and shows llEmpty
                // with the no-classes note.
                if (list.size > 0) {
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                    if (findViewById<RecyclerView>(R.id.rvLearn).visibility == View.GONE) {
                        findViewById<RecyclerView>(R.id.rvLearn).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                    }
                } else {
                    findViewById<RecyclerView>(R.id.rvLearn).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tvNote).text = "暂无组班信息"
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Steps back the page that onLoadMore advanced, but never below 1.
                if (begin > 1) {
                    begin--
                }
                // Hides the whole refresh layout and shows llEmpty. tvNote is not set here, so it
                // keeps whatever text it had before.
                findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    /**
     * Requests ads for the city as query.citys from ad!list. Only a status of "1" reaches
     * showBanner; failures are ignored.
     */
    fun getBanner() {
        val map = HashMap<String, String>()
        map.put("query.citys", cityId)
        OkHttpUtils.doPost("ad!list", map, object : GsonObjectCallback<BannerNean>() {
            override fun onUi(t: BannerNean?) {
                if (t!!.status.equals("1")) {
                    showBanner(t)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
            }
        })
    }


    //设置轮播
    private fun showBanner(bannerNean: BannerNean) {
        // Stores the response and replaces the images only when adVos is non-empty, so an empty
        // response leaves the current banner as it is. Any exception while building pages is
        // caught and printed.
        try {
            if (bannerNean.adVos != null && bannerNean.adVos.size > 0) {
                this.bannerNean = bannerNean
                imgIds.clear()
                for (bean in bannerNean.adVos) {
                    imgIds.add(bean.img)
                }
                if (imgIds.size > 0) {
                    //设置图片轮播resId
                     val  convenientBanner = findViewById<Banner>(R.id.convenientBanner)
                             .setPages({ LocalImageHolderView() }, imgIds)
                    // More than one image gets centered page indicators and auto-turning every
                    // 5000 ms; a single image gets no indicators and no turning.
                    if (imgIds.size > 1) {
                        convenientBanner.setPointViewVisible(true)
                        convenientBanner.setPageIndicator(intArrayOf(R.drawable.ic_banner_unselected, R.drawable.ic_banner_selected))
                        convenientBanner.setPageIndicatorAlign(Banner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        convenientBanner.startTurning(5000)
                    } else {
                        convenientBanner.setPointViewVisible(false)
                        convenientBanner.setTurning(false)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Chooses the target from model. For "1", val is opened as a URL in WebActivity. For "2", val
     * is split on ':', so "cms:42" gives module "cms" and id "42", which opens the CMS view page
     * with that id. Any other model or module leaves intent null.
     */
    private fun BannerJump(bean: BannerNean.AdVosBean) {
        var intent: Intent? = null
        if (bean.model == "1") {
            intent = Intent(mContext, WebActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("url", bean.`val`)
            intent.putExtra("right", "")
        } else if (bean.model == "2") {
            // dropLastWhile removes trailing empty pieces, so "cms:42:" still splits into two
            // parts.
            val strs = bean.`val`.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val module = strs[0]
            val id = strs[1]
            if (module == "cms") {
                intent = Intent(mContext, WebActivity::class.java)
                intent.putExtra("title", "")
                intent.putExtra("right", "")
                // The access token is read from the object saved under "accessTokenBean" and added
                // to the CMS page URL as a query parameter.
                val accessTokenBean = ObjectUtils.getObject(mContext, "accessTokenBean") as AccessTokenBean
                val token = accessTokenBean.accessToken
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + token + "&id=" + id)
            }
        }
        // unknown banner types have nothing to open
        if (intent != null) {
            startActivity(intent)
        }
    }

}
