/*
 * Shows a match screen with a horizontal strip of city-level events on top and a paged, filterable
 * list of matches below. Both are loaded by POST requests through OkHttpUtils. onResume calls
 * getCityMatch, and its success or failure always chains into getMatch for page 1, so the strip
 * and the list refresh together. The filter fields cityId, levelType and state, together with
 * page, are shared state that getMatch reads; every filter change resets page to 1 and sets
 * isNeedRefresh before calling getMatch. The chosen city comes back through onActivityResult and
 * is stored in shared preferences under location_city_id and location_city_name.
 */
package com.zenvara.tennis.coach.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.MatchSearchActivity
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.adapter.CityMatchAdapter
import com.zenvara.tennis.coach.adapter.MatchAdapter
import com.zenvara.tennis.coach.adapter.MatchPopTypeAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CityMatchBean
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.dialog.GpsDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.MenuWindow
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.zenvara.tennis.view.me.MatchDivisionRankingActivity
import com.google.android.material.appbar.AppBarLayout
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.ui.activity.CreateMatchActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.toast.ToastUtils

import java.io.IOException

import okhttp3.Call

/**
 * Also acts as the item listener handed to MatchPopTypeAdapter, so picks in the type popup arrive
 * in onItemClick.
 */
class MatchFragment : BaseNewFragment(), KotAdapterItemListener {

    private var matchAdapter: MatchAdapter? = null
    internal var pp: MenuWindow? = null
    var typeAdapter: MatchPopTypeAdapter? = null
    var cityMatchAdapter: CityMatchAdapter? = null
    /**
     * Sets the city label from cityName, which stays 全国 until a city is chosen, and builds the
     * type popup; the llType click only shows a popup once this has run and pp is set.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(view!!.findViewById(R.id.llBg))
        count = SharedPrefUtil.getFirstInCount(context)
        view!!.findViewById<TextView>(R.id.tvCity).text = cityName
        initPopWindow()
    }

    /**
     * The list handed to MatchAdapter in setData; getMatch clears it or appends to it, then calls
     * notifyDataSetChanged.
     */
    var matchList = ArrayList<MatchBean.MatchSearchVosBean>()
    var cityMatchList = ArrayList<CityMatchBean.MatchCityBigSearchVosBean>()

    override fun initParmas(bundle: Bundle?) = Unit

    override fun initLayout(): Int {
        return R.layout.fragment_match
    }

    override fun setData() {
        // The city strip scrolls sideways; the match list below uses the default vertical manager.
        val manager = LinearLayoutManager(activity)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        view!!.findViewById<RecyclerView>(R.id.rvCityMatch).layoutManager = manager
        cityMatchAdapter = CityMatchAdapter(activity!!, cityMatchList)
        view!!.findViewById<RecyclerView>(R.id.rvCityMatch).adapter = cityMatchAdapter
        view!!.findViewById<RecyclerView>(R.id.rvMatch).layoutManager = LinearLayoutManager(activity)
        context?.let { matchAdapter = MatchAdapter(it, matchList) }
        view!!.findViewById<RecyclerView>(R.id.rvMatch).adapter = matchAdapter
        val header = TfLoadingView(context)
        header.setTextColor(R.color.textColorDark)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setHeaderView(header)
        val bottomView = LoadingView(context)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setBottomView(bottomView)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setHeaderHeight(90f)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setMaxHeadHeight(160f)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setFloatRefresh(true)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
        // Pull and load-more gestures are measured against the match list, not the whole page.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setTargetView(view!!.findViewById<RecyclerView>(R.id.rvMatch))

        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter(){

            // After a 200 ms delay, resets to page 1 and sets isNeedRefresh, then calls
            // getCityMatch, which chains into getMatch. finishRefreshing runs right after the
            // request is sent, not when its response arrives.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page = 1
                    isNeedRefresh = true
                    getCityMatch()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).finishRefreshing()
                }, 200)
            }

            // Moves to the next page before getMatch reads it; if that request fails, getMatch's
            // onFailed steps page back so the same page can be tried again.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page++
                    isNeedRefresh = true
                    getMatch()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).finishLoadmore()
                }, 200)
            }
        })

        // An offset of 0 means the app bar is fully expanded, so pull-to-refresh is enabled only
        // then; once the bar collapses even slightly (offset below 0), pulling down scrolls the
        // bar instead of refreshing. Overscroll stays off in both cases.
        view!!.findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i ->
                        if (i >= 0) {
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableRefresh(true)
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
                        } else {
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableRefresh(false)
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableOverScroll(false)
                        }
                    })
        // The three level tabs map to levelType "" (all), "1" (left) and "2" (right), which is
        // sent as personType. Tapping the tab that is already active does nothing, so the same
        // filter is not reloaded.
        view!!.findViewById<RelativeLayout>(R.id.rlAll).setOnClickListener {
            if ("" != levelType) {
                view!!.findViewById<TextView>(R.id.tvAll).setTextColor(activity!!.resources.getColor(R.color.textColorDark))
                view!!.findViewById<View>(R.id.viewAll).setVisibility(View.VISIBLE)
                view!!.findViewById<TextView>(R.id.tvRight).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewRight).setVisibility(View.INVISIBLE)
                view!!.findViewById<TextView>(R.id.tvLeft).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewLeft).setVisibility(View.INVISIBLE)
                levelType = ""
                view!!.findViewById<TextView>(R.id.tvType).setTextColor(context!!.resources.getColor(R.color.textColorDark))
                isNeedRefresh = true
                page = 1
                getMatch()
            }

        }
        // Same pattern as the all tab, selecting levelType "1".
        view!!.findViewById<RelativeLayout>(R.id.rlLeft).setOnClickListener {
            if ("1" != levelType) {
                view!!.findViewById<TextView>(R.id.tvLeft).setTextColor(activity!!.resources.getColor(R.color.textColorDark))
                view!!.findViewById<View>(R.id.viewLeft).setVisibility(View.VISIBLE)
                view!!.findViewById<TextView>(R.id.tvRight).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewRight).setVisibility(View.INVISIBLE)
                view!!.findViewById<TextView>(R.id.tvAll).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewAll).setVisibility(View.INVISIBLE)
                levelType = "1"
                view!!.findViewById<TextView>(R.id.tvType).setTextColor(context!!.resources.getColor(R.color.textColorDark))
                isNeedRefresh = true
                page = 1
                getMatch()
            }
        }
        // Same pattern, selecting levelType "2".
        view!!.findViewById<RelativeLayout>(R.id.rlRight).setOnClickListener {
            if ("2" != levelType) {
                view!!.findViewById<TextView>(R.id.tvLeft).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewLeft).setVisibility(View.INVISIBLE)
                view!!.findViewById<TextView>(R.id.tvRight).setTextColor(activity!!.resources.getColor(R.color.textColorDark))
                view!!.findViewById<View>(R.id.viewRight).setVisibility(View.VISIBLE)
                view!!.findViewById<TextView>(R.id.tvAll).setTextColor(activity!!.resources.getColor(R.color.textColorLight))
                view!!.findViewById<View>(R.id.viewAll).setVisibility(View.INVISIBLE)
                levelType = "2"
                view!!.findViewById<TextView>(R.id.tvType).setTextColor(context!!.resources.getColor(R.color.textColorDark))
                isNeedRefresh = true
                page = 1
                getMatch()
            }

        }
        view!!.findViewById<TextView>(R.id.tvCreateMatch).setOnClickListener {
            startActivity(Intent(context, CreateMatchActivity::class.java))
        }
        // Request code 2 is the one onActivityResult handles to apply the chosen city.
        view!!.findViewById<LinearLayout>(R.id.llCity).setOnClickListener {
            val intent = Intent(context, CityListActivity::class.java)
            intent.putExtra("isNeedBack", true)
            startActivityForResult(intent, 2)
        }
        // Flips the arrow up while the popup shows; the popup's dismiss listener flips it back
        // down.
        view!!.findViewById<LinearLayout>(R.id.llType).setOnClickListener {
            if (pp != null) {
                pp!!.showAsDropDown(view!!.findViewById(R.id.llType))
                view!!.findViewById<ImageView>(R.id.ivType).setImageResource(R.drawable.ic_arrow_grey_up)
            }
        }
        // Opens TrainingDetailActivity for one fixed trainingID.
        view!!.findViewById<TextView>(R.id.tv_shenban).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID","2d4780b999ab46e297e25677abcf6e7f ")
            startNewActivity(TrainingDetailActivity::class.java,bundle)
        }
        view!!.findViewById<EditText>(R.id.et_search).setOnClickListener {
            context?.startActivity(Intent(activity, MatchSearchActivity::class.java))
        }

        // Uses the chosen city first and falls back to the stored location city. For example, with
        // cityId empty and a stored id present, the stored id and name are sent. If both are
        // empty, it asks for the location permission instead of opening the ranking.
        view!!.findViewById<LinearLayout>(R.id.ll_match_ranking).setOnClickListener {
            //赛区排名
            val intent = Intent(mContext, MatchDivisionRankingActivity::class.java)
            var cityID = cityId
            var cityName = this.cityName
            if (TextUtils.isEmpty(cityID) && TextUtils.isEmpty(SharedPreferencesUtil.getInstance(context).getString("location_city_id", ""))) {
                requestPermission()
            } else {
                if (TextUtils.isEmpty(cityId)) {
                    cityID = SharedPreferencesUtil.getInstance(context).getString("location_city_id", "")
                    cityName = SharedPreferencesUtil.getInstance(context).getString("location_city_name", "")
                }

                intent.putExtra("cityID", cityID)
                intent.putExtra("cityName", cityName)
                startActivity(intent)
            }
        }

        // Opens WebActivity with a title, a page url and an empty right extra; the next two
        // handlers follow the same pattern.
        view!!.findViewById<LinearLayout>(R.id.ll_join_match_notice).setOnClickListener {
            //参赛指南
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", "参赛指南")
            intent.putExtra("url", "https://match.example/html/match-zhinan/index.html")
            intent.putExtra("right", "")
            context?.startActivity(intent)
        }

        view!!.findViewById<LinearLayout>(R.id.ll_create_match_notice).setOnClickListener {
            //办赛须知
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", "办赛须知")
            intent.putExtra("url", "https://match.example/html/match-xuzhi/index.html")
            intent.putExtra("right", "")
            context?.startActivity(intent)
        }
        view!!.findViewById<LinearLayout>(R.id.ll_points_ranking).setOnClickListener {
            //排名积分
            val intent = Intent(activity, WebActivity::class.java)
            intent.putExtra("title", "排名积分")
            intent.putExtra("url", "https://match.example/html/match-jifen/index.html")
            intent.putExtra("right", "")
            context?.startActivity(intent)
        }
    }

    /**
     * Clears isNeedRefresh so that returning to the screen reloads both lists without a loading
     * indicator.
     */
    override fun onResume() {
        super.onResume()
        isNeedRefresh = false
        getCityMatch()//get city match data
    }

    /**
     * Read from SharedPrefUtil in initData.
     */
    var count: Int = 0
    /**
     * 1-based page number, sent as query.begin; for example, page 2 is sent as "2".
     */
    var page = 1
    /**
     * "" for all tabs, otherwise "1" or "2", matching the selected level tab.
     */
    var levelType: String = ""
    /**
     * "" when the first popup entry is selected, otherwise that entry's position as a string.
     */
    var state: String = ""
    /**
     * An empty cityId together with cityName 全国 is the nationwide choice.
     */
    var cityId: String = ""
    var cityName = "全国"
    /**
     * A one-shot flag: callers set it to request a loading indicator, and getMatch clears it after
     * reading it. getCityMatch only reads it, so after a pull refresh both requests show the
     * indicator.
     */
    var isNeedRefresh: Boolean = true

    override fun getData() {
    }

    /**
     * Builds the query from the shared filter fields and current page. A page-1 response replaces
     * the list; a later page's response is appended.
     */
    fun getMatch() {
        if( isNeedRefresh){
            showLoading()
        }
        isNeedRefresh = false

        val map = HashMap<String, String>()
        map["query.cityId"] = cityId
        map["personType"] = levelType
        map["query.type"] = state
        map["query.begin"] = page.toString() + ""
        // Records which page this request was for, so a late response or failure can be matched
        // against the page that is current when it arrives.
        val requestPage = page
        OkHttpUtils.doPost("match!search", map, object : GsonObjectCallback<MatchBean>() {
            override fun onUi(bean: MatchBean?) {
                dismissLoading()
                // A response for a page other than the current one belongs to an earlier request.
                if (requestPage != page) return
                try {
                    // A fresh first page clears old rows and re-enables load-more, which an
                    // earlier last page may have disabled.
                    if (page == 1) {
                        matchList.clear()
                        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableLoadmore(true)
                    }
                    // A null bean or a cast failure throws here; the catch below prints it, and
                    // the list keeps its previous rows.
                    matchList.addAll(bean!!.matchSearchVos as Collection<MatchBean.MatchSearchVosBean>)
                    if (matchAdapter != null) {
                        matchAdapter!!.notifyDataSetChanged()
                    }
                    // Reaching the last page turns off load-more; for example, with totalPage 3,
                    // load-more stops once page 3 arrives.
                    if (bean.totalPage == page) {
                        view!!.findViewById<TwinklingRefreshLayout>(R.id.tfRefreshLayout).setEnableLoadmore(false)
                    }
                    // With no rows at all, the list is hidden and the empty view shows its note
                    // instead.
                    if (matchList.size == 0) {

                        view!!.findViewById<RecyclerView>(R.id.rvMatch).visibility = View.GONE
                        view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tvNote).text = "暂无赛事"

                    } else {
                        view!!.findViewById<RecyclerView>(R.id.rvMatch).visibility = View.VISIBLE
                        view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE

                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Only the current page is rolled back, and only beyond page 1. For example, a failed
            // request for page 3 sets page to 2, so the next load-more asks for page 3 again.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (requestPage == page && page > 1) page--
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    /**
     * Sends an empty form; unlike getMatch, it does not clear isNeedRefresh.
     */
    fun getCityMatch() {
        if(isNeedRefresh) {
            showLoading()
        }
        val map = HashMap<String, String>()
        OkHttpUtils.doPost("match!cityBigMatchSearch", map, object : GsonObjectCallback<CityMatchBean>() {

            override fun onUi(t: CityMatchBean?) {
                dismissLoading()
                // getMatch runs before the response is parsed, so the match list reloads even when
                // the status is not "1" or parsing throws.
                page = 1
                getMatch()

                try {
                    // The strip is replaced only when the status is "1" and the list is non-empty;
                    // an empty result keeps the previous items.
                    if (t!!.status!! == "1") {
                        if (t!!.matchCityBigSearchVos != null && t!!.matchCityBigSearchVos.size > 0) {
                            cityMatchList.clear()
                            cityMatchList.addAll(t!!.matchCityBigSearchVos)
                            cityMatchAdapter!!.notifyDataSetChanged()
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A failed city request still loads page 1 of matches.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                page = 1
                getMatch()
            }
        })
    }

    /**
     * A null result intent, such as when the city list closes without setting one, leaves the city
     * and lists unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null)
            return
        if (requestCode == 2) {
            // A returned CityInfo becomes the active filter and is stored for later use by the
            // ranking button.
            if (data!!.getSerializableExtra("CityInfo") != null) {
                var citysBean: AllCityList.CitysBean? = null
                citysBean = data!!.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                cityId = citysBean!!.getId()
                cityName = citysBean!!.getShortName()
                SharedPreferencesUtil.getInstance(context).putString("location_city_name", cityName)
                SharedPreferencesUtil.getInstance(context).putString("location_city_id", cityId)
            } else {
                cityName = "全国"
                cityId = ""
                SharedPreferencesUtil.getInstance(context).putString("location_city_name", "")
                SharedPreferencesUtil.getInstance(context).putString("location_city_id", "")
            }
            view!!.findViewById<TextView>(R.id.tvCity).text = cityName
            isNeedRefresh = true
            page = 1
            // Only the match list reloads with the new city; the city strip is not requested
            // again.
            getMatch()
        }
    }


    /**
     * Creates pp once and reuses it if it already exists, but inflates a new content view,
     * attaches listeners and fills typeList on each call.
     */
    private fun initPopWindow() {
        val take_photo_view = View.inflate(context, R.layout.pop_matchtype, null)
        if (pp == null) {
            pp = MenuWindow(take_photo_view)
            pp!!.width = ViewGroup.LayoutParams.MATCH_PARENT
            pp!!.height = ViewGroup.LayoutParams.MATCH_PARENT
            pp!!.isFocusable = true
        }
        ESViewUtil.scaleContentView(take_photo_view.findViewById(R.id.rlMatchType))
        // Touches that reach the popup's root view dismiss it; returning false leaves the event
        // unconsumed.
        take_photo_view.setOnTouchListener { v, event ->
            pp!!.dismiss()
            false
        }
        pp!!.setOnDismissListener { view!!.findViewById<ImageView>(R.id.ivType).setImageResource(R.drawable.ic_arrow_grey_down) }
        val rvMatchType = take_photo_view.findViewById<RecyclerView>(R.id.rvMatchType)
        // The entry order matters: onItemClick turns the position into the state code, so these
        // positions map to state "", "1", "2" and "3".
        typeList.add("全部")
        typeList.add("报名中")
        typeList.add("筹备中")
        typeList.add("进行中")
        rvMatchType.layoutManager = LinearLayoutManager(context)
        typeAdapter = MatchPopTypeAdapter(activity!!, typeList, this)
        rvMatchType.adapter = typeAdapter
    }

    var typeList = ArrayList<String>()

    /**
     * For example, picking position 2 shows the third entry, sets state to "2" and reloads page 1
     * with the loading indicator; position 0 sets state to "".
     */
    override fun onItemClick(viewId: Int, positon: Int) {
        typeAdapter!!.curPosition = positon
        view!!.findViewById<TextView>(R.id.tvType).text = typeList.get(positon)
        state = if (positon == 0) "" else positon.toString() + ""
        pp!!.dismiss()
        isNeedRefresh = true
        page = 1
        getMatch()
    }


    /**
     * Only used when neither a chosen nor a stored city exists. A denied permission shows a toast
     * and does not open the ranking.
     */
    private fun requestPermission() {
        activity?.let {
            RxPermissions(it).request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe { b ->
                if (b) {
                    location()
                } else {
                    ToastUtils.showButtomToast(it, "已禁定位权限，请打开后重试")
                }
            }
        }
    }


    private fun location() {
    }


    /**
     * Looks up a city by name, keeps the first match as the stored location city, and opens the
     * ranking for it.
     */
    fun getCity(name: String) {
        LogUtils.e(javaClass.name, "getCity")
        val map = HashMap<String, String>()
        map["query.name"] = name
        OkHttpUtils.doPost("city!search", map, object : GsonObjectCallback<AllCityList>() {
            override fun onUi(t: AllCityList?) {
                // Nothing happens unless the status is "1" and at least one city matches.
                if (t!!.status == "1" && t.citys.size > 0) {
                    SharedPreferencesUtil.getInstance(context).putString("location_city_id", t.citys[0].id)
                    SharedPreferencesUtil.getInstance(context).putString("location_city_name", t.citys[0].shortName)
                    val intent = Intent(mContext, MatchDivisionRankingActivity::class.java)

                    val cityID = t.citys[0].id
                    val cityName = t.citys[0].shortName

                    intent.putExtra("cityID", cityID)
                    intent.putExtra("cityName", cityName)
                    startActivity(intent)
                }
            }

            // On failure the filter falls back to nationwide, but the city label and stored values
            // are left untouched.
            override fun onFailed(call: Call, e: IOException) {
                cityId = ""
                cityName = "全国"
            }
        })
    }

    /**
     * 判断GPS是否开启，GPS或者AGPS开启一个就认为是开启的
     *
     * @return true 表示开启
     */
    private fun getOpGPS(): Boolean {
        val locationManager = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gps || network
    }

    /**
     * The dialog's callback ignores both string arguments and always opens the location settings.
     */
    private fun showDialog() {
        val dialog = GpsDialog(activity!!, object : KotListener {
            override fun onClickBack(s: String, s1: String) {
                openGps()
            }

        })
        dialog.show()
    }

    fun openGps() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Opened with request code 3, which onActivityResult does not act on.
        startActivityForResult(intent, 3)
    }

    /**
     * A null bundle starts the activity without extras.
     */
    fun startNewActivity(classTemp: Class<*>, bundle: Bundle?){
        var intent = Intent(context, classTemp)
        if(bundle != null) intent.putExtras(bundle)
        startActivity(intent)
    }
}
