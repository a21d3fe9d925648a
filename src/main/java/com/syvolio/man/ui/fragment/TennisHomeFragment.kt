/*
 * Runs the tennis home screen: a grid of feature shortcuts, an ad banner and a paged, filterable
 * list of venues for the selected city. The city comes from saved preferences, from a Tencent
 * location fix resolved through city!search, or from the CityListActivity result, and each path
 * stores it in SharedPrefUtil and then calls getVenues. getVenues builds its request from shared
 * fields (cityId, pag, openSa, openPony, openInvite, ballType) plus saved latitude and longitude,
 * so callers set those fields before calling it. Every server call goes through
 * OkHttpUtils.doPost, and the callbacks update views through requireView().
 */
package com.syvolio.man.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.HomeMsgBean
import com.zenvara.tennis.bean.VipPriceBean
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.bean.BannerNean
import com.zenvara.tennis.coach.bean.EventCity
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.dialog.GpsDialog
import com.zenvara.tennis.coach.activity.CourseIntroductionActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomBallChoose
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.http.entity.VenuesResultList
import com.zenvara.tennis.recruit.activitys.RecruitMainActivity
import com.zenvara.tennis.recruit.activitys.RecruitStartActivity
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.zenvara.tennis.view.match.MatchListActivity
import com.zenvara.tennis.view.young.YoungH5Activity
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.mmkv.MMKV
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.man.newui.activitys.InfoActivity
import com.syvolio.man.newui.activitys.VenuesApplyActivity
import com.syvolio.man.ui.activity.MyTeachPlanEditActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.SupplyActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.activity.VideoSourcesActivity
import com.syvolio.man.ui.adapter.ActionCategoryAdapter
import com.syvolio.man.ui.adapter.BookingVenuesAdapter
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.widget.swiperecycle.widget.StickyNestedScrollView
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel
import java.io.IOException
import okhttp3.Call
import org.greenrobot.eventbus.EventBus

/**
 * @描述 tennis客主页面
 */
class TennisHomeFragment :BaseFragment<NoViewModel>() {
    /**
     * Shortcut grid adapter, filled in lazyLoadData. getTagView inserts or removes the recruit
     * entry at index 6, and clicks are matched by title, so the titles built in lazyLoadData must
     * match the strings in initListener's when branches.
     */
    private var actionCategoryAdapter: ActionCategoryAdapter? = null
    /**
     * Last banner response that had at least one ad, set only by showBanner. The banner click
     * handler indexes its adVos by page position, so pages and adVos share one order.
     */
    private var bannerNean: BannerNean? = null
    private var venuesAdapter: BookingVenuesAdapter? = null
    /**
     * Image URLs for the banner pages, cleared and rebuilt from adVos on each showBanner call.
     */
    private var imgIds=ArrayList<String>()
    /**
     * Empty means no city (the nationwide 全国 case). It is sent as query.cityId for venues and
     * query.citys for banners.
     */
    private var cityId=""
    private var cityName=""
    /**
     * 20 spans, with span sizes set by the lookups below. At 4 spans per item a row holds five
     * items, so ten shortcuts make two full rows of five.
     */
    private val mGridLayoutManager by lazy {
        GridLayoutManager(context,20)
    }
    /**
     * 1-based page sent as query.begin. Filter, city and refresh changes reset it to 1 so
     * getVenues replaces the list instead of appending to it.
     */
    private var pag=1

    /**
     * Makes the first updateCity call skip the reload check; updateCity clears it at the end of
     * every call.
     */
    private var isFirstIn=true
    /**
     * Tab labels. onItemChange maps position 0 to no filter, 1 to openSa and 2 to openPony.
     */
    private val mDataList = arrayListOf("全部", "在线订场", "少儿培训")

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Pads the top bar by the status bar height so its content starts below the status bar.
        requireView().findViewById<LinearLayout>(R.id.ll_topBar).setPadding(0, BarUtils.getStatusBarHeight(),0,0)

        // The adapters are created only when a context exists. Otherwise they stay null and the
        // later ?. calls on them do nothing.
        context?.let {
            actionCategoryAdapter = ActionCategoryAdapter(it, R.layout.item_home_action_category_sticky)
            // Every shortcut takes 4 of the 20 spans, giving five per row.
            mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 4
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_top_category).layoutManager = mGridLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_top_category).adapter = actionCategoryAdapter
            venuesAdapter = BookingVenuesAdapter(it)
            requireView().findViewById<RecyclerView>(R.id.rv_venue).layoutManager = LinearLayoutManager(it,RecyclerView.VERTICAL,false)
            requireView().findViewById<RecyclerView>(R.id.rv_venue).adapter = venuesAdapter
        }
        val mMIndicator = requireView().findViewById<CustomIndicator>(R.id.magic_indicator)
        mMIndicator.initOrangeMagicIndicator(mDataList)
    }



    override fun onResume() {
        super.onResume()
        // Each resume refreshes the unread badge, the shortcut set that depends on the tag switch,
        // and the ball chooser, then checks whether the saved city changed while this fragment was
        // not resumed.
        getUserMsg()
        getTagView()
        requireView().findViewById<CustomBallChoose>(R.id.cus_ballChoose).onRefresh()
        updateCity()
    }

    /**
     * Builds the ten shortcuts with the recruit entry at index 6, the index that getTagView
     * removes. It then picks the city path: a saved city is shown at once and goes through the
     * permission check, which loads venues. Without a saved city, the first-location flow runs.
     */
    override fun lazyLoadData() {
        val list = ArrayList<HomeActionBean>()
        list.add(HomeActionBean(R.mipmap.icon_home_dc,"订场/培训"))
        list.add(HomeActionBean(R.mipmap.icon_home_cs,"参赛/办赛"))
        list.add(HomeActionBean(R.mipmap.icon_home_yx,"研学/活动"))
        list.add(HomeActionBean(R.mipmap.icon_home_ja,"教案/课程"))
        list.add(HomeActionBean(R.mipmap.icon_home_sc, "素材/专题"))
        list.add(HomeActionBean(R.mipmap.icon_home_hw, "直供好物"))
        list.add(HomeActionBean(R.mipmap.icon_home_zp, "招聘求职"))
        list.add(HomeActionBean(R.mipmap.icon_home_ja_edit, "教案编辑器"))
        list.add(HomeActionBean(R.mipmap.icon_home_sp, "训练视频库"))
        list.add(HomeActionBean(R.mipmap.icon_home_dh, "教辅兑换"))
        actionCategoryAdapter?.replaceAll(list)
        cityName=SharedPrefUtil.getSelectedCityName(activity)
        cityId=SharedPrefUtil.getSelectedCityId(activity)

        if (cityName.isNotEmpty()){
            requireView().findViewById<TextView>(R.id.tv_city).text=cityName
            checkPermissions()
        }else{
            setFristLoacation()
        }
        // Uses the cityId read from preferences, which may be empty. getCity loads the banner
        // again once a city is resolved.
        loadBannerData(cityId,"1")
    }
    /**
     * Filter flags sent with every venue query: "1" turns a filter on and empty leaves it off.
     * Within this file openInvite is only ever assigned the empty string.
     */
    var openSa=""
    var openInvite=""
    var openPony=""

    /**
     * Id of the ball type chosen in CustomBallChoose, sent as query.ballType. It stays empty until
     * the chooser reports a choice.
     */
    var ballType=""

    override fun initListener() {
        requireView().findViewById<CustomBallChoose>(R.id.cus_ballChoose).setOnBallChooseListener { data,position->
            ballType =data.id.toString()
            // ballType is updated for every callback, but only a position of 0 or more reloads the
            // first page.
            if (position>=0){
                Logger.e("=======1")
                pag=1
                getVenues()
            }
        }
        requireView().findViewById<CustomBallChoose>(R.id.cus_ballChoose).initData()

        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object : CustomIndicator.OnChangeLister{
            override fun onItemChange(position: Int) {
                // All three flags are cleared before at most one is set, so the tabs never
                // combine. Position 0 leaves all empty and lists every venue.
                openSa=""
                openInvite=""
                openPony=""
                pag=1
                when(position){
                    1 -> openSa="1"
                    2->{
                        openPony="1"
                    }
                }
                Logger.e("=======2")
                getVenues()
            }
        })

        requireView().findViewById<TextView>(R.id.tv_applicationShop).setOnClickListener {
            val intent = Intent(activity, VenuesApplyActivity::class.java)
            startActivity(intent)
        }
        // Matching by title rather than by position keeps each branch correct after getTagView
        // inserts or removes item 6, which shifts the positions after it.
        actionCategoryAdapter?.setItemClickListener { myPosition ->
            val title = (actionCategoryAdapter!!.getmData().get(myPosition) as HomeActionBean).title
            when(title){
                "订场/培训"->{
                    val intent = Intent(context, MatchListActivity::class.java)
                    startActivity(intent)
                }
                "参赛/办赛"->{
                    (activity as MainActivity).toMatchTab()
                }
                "研学/活动" -> {
                    val intent = Intent(context, TrainingListActivity::class.java)
                    startActivity(intent)

                }
                "教案/课程" -> {
                    // Branches that need login send a user without a token to SinginPwActivity
                    // with needBack set to true and open nothing else. Users with a token go
                    // straight to the target screen.
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, TeachResActivity::class.java)
                        startActivity(intent)
                    }
                }
                "素材/专题" -> {
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, TeachResActivity::class.java)
                        // Same screen as the 教案/课程 entry, but opened with index 1 instead of no
                        // index extra.
                        intent.putExtra("index",1)
                        startActivity(intent)
                    }
                }
                "直供好物"->{
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, ProductListActivity::class.java)
                        startActivity(intent)
                    }
                }
                "招聘求职" -> {
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val mmkv = MMKV.defaultMMKV()
                        // The role is cached in MMKV and defaults to "0". "0" opens the start
                        // page, "2" opens the main page, and "1" first calls getInfo, which saves
                        // a role again before opening the main page. Any other value does nothing.
                        val role = mmkv.getString("ROLE", "0")
                        when(role){
                            "0"->{
                                startActivity(Intent(context, RecruitStartActivity::class.java))
                            }
                            "1"->{
                                getInfo()
                            }
                            "2"->{
                                startActivity(Intent(context, RecruitMainActivity::class.java))
                            }
                        }
                    }
                }
                "教辅兑换" -> {
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context,
                            SupplyActivity::class.java
                        )
                        intent.putExtra("index",0)
                        startActivity(intent)
                    }
                }
                "教案编辑器" -> {
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, MyTeachPlanEditActivity::class.java)
                        startActivity(intent)
                    }
                }
                "训练视频库" -> {
                    val token = UserUtils.getToken(context)
                    if (token.isNullOrEmpty()) {
                        ToastUtils.showShort("请先登录")
                        val intent =Intent(context,SinginPwActivity::class.java)
                        intent.putExtra("needBack",true)
                        startActivity(intent)
                    }else{
                        val intent = Intent(context, VideoSourcesActivity::class.java)
                        startActivity(intent)
                    }

                }
            }

        }
        requireView().findViewById<Banner>(R.id.homeBanner).setOnItemClickListener { position ->
            bannerNean?.let {
                // Guards against a banner that was never loaded or has no ads before indexing
                // adVos by the clicked page.
                if (it.adVos!= null) {
                    if (it.adVos.size>0){
                        val adVo = it.adVos.get(position)
                        bannerJump(adVo)
                    }
                }
            }
        }
        requireView().findViewById<TextView>(R.id.tv_city).setOnClickListener {
            val intent2 = Intent(context, CityListActivity::class.java)
            intent2.putExtra("isNeedBack",true)
            // Request code 2 is the one onActivityResult acts on to apply the chosen city.
            startActivityForResult(intent2, 2)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_msg).setOnClickListener {
            if (ESStrUtil.isEmpty(UserUtils.getToken(activity))) {
                val loginIntent = Intent(context, SinginPwActivity::class.java)
                loginIntent.putExtra("needBack", true)
                // Opens login with a slide-in transition. No branch for this request code appears
                // in onActivityResult here.
                startActivityForResult(loginIntent, BasMesage.BASE_LOGIN_BACK_DATA)
                activity?.overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            } else {
                startActivity(Intent(activity, InfoActivity::class.java))
            }
        }
        requireView().findViewById<StickyNestedScrollView>(R.id.snc).addOnViewStickyListener(object :
            StickyNestedScrollView.OnViewStickyListener {
            // The sticky header is white while pinned and goes back to the page grey #F8F8F8 when
            // it scrolls back into place.
            override fun onSticky(sticky: View?) {
                requireView().findViewById<LinearLayout>(R.id.ll_sticky).setBackgroundColor(Color.WHITE)
            }

            override fun onUnSticky(sticky: View?) {
                requireView().findViewById<LinearLayout>(R.id.ll_sticky).setBackgroundColor(Color.parseColor("#F8F8F8"))
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableAutoLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
            // The page number is advanced before the request. A failed load-more steps pag
            // back, so the next attempt asks for the same page again.
            pag++
            Logger.e("=======3")
            getVenues( )
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
            // Pull-to-refresh restarts at page 1 and reloads the banner, the venues and the unread
            // badge together.
            pag=1
            // 列表刷新
            loadBannerData(cityId,"1")
            Logger.e("=======4")
            getVenues( )
            getUserMsg()
        }
    }

    /**
     * Reloads venues only when the saved city name differs from the label, is not empty, and this
     * is not the first call. For example, a saved name of "A" with the label showing "B" reloads
     * page 1 on any later resume. If onActivityResult has already put the new name on the label,
     * the names match and no second load is made.
     */
    private fun updateCity(){
        if (SharedPrefUtil.getSelectedCityName(activity) != requireView().findViewById<TextView>(R.id.tv_city).getText().toString()) {
            val selectedCityName = SharedPrefUtil.getSelectedCityName(activity)
            if (selectedCityName.isNotEmpty() && !isFirstIn) {
                cityId=SharedPrefUtil.getSelectedCityId(activity)
                cityName=SharedPrefUtil.getSelectedCityName(activity)
                requireView().findViewById<TextView>(R.id.tv_city).text=cityName
                pag=1
                Logger.e("=======10")
                getVenues( )
            }
        }
        // Cleared whether or not a reload happened, so only the very first call is skipped.
        isFirstIn=false
    }



    /**
     * Resolves the recruit role for users whose cached role is "1". An empty venuescentertopvos
     * saves role "2", otherwise role "1". Either way a status of "1" opens RecruitMainActivity;
     * any other status only shows the server message.
     */
    private fun getInfo() {
        showLoading()
        val map=HashMap<String,String>()
        val token = UserUtils.getToken(context)
        map.put("accessToken",token)

        OkHttpUtils.doPost("venues-center!topView",map,object : GsonObjectCallback<VenueTopViewBean>(){
            override fun onUi(data: VenueTopViewBean) {
                dismissLoading()
                if (data.status=="1"){
                    if (data.venuescentertopvos.isEmpty()){
                        MMKV.defaultMMKV().putString("ROLE","2")
                    }else{
                        MMKV.defaultMMKV().putString("ROLE","1")
                    }
                    startActivity(Intent(context, RecruitMainActivity::class.java))
                }else{
                    ToastUtils.showShort(data.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ToastUtils.showShort("网络错误")
            }
        })
    }


    /**根据标签开关添加或移除“招聘求职”入口
     * */
    private fun getTagView() {
        // The tag content decides whether the recruit shortcut is present. The list size checks
        // make repeated calls on each resume do nothing once the grid already matches: 10 items
        // means recruit is present, 9 means it is absent.
        val map=HashMap<String,String>()
        val token = UserUtils.getToken(context)
        map.put("accessToken",token)
        map.put("id","f4a3a32148c64025bbfca74b7b8cb2ae")
        OkHttpUtils.doPost("tag!view",map,object : GsonObjectCallback<VipPriceBean>(){
            override fun onUi(data: VipPriceBean) {
                Logger.e(GsonUtils.toJson(data))
                if (data.status=="1"){
                    if (data.data.content=="1"){
                        if (actionCategoryAdapter!!.getmData().size==10){
                            return
                        }
                        // Restores uniform 4-span items, so ten shortcuts form two rows of five.
                        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return 4
                            }
                        }

                        actionCategoryAdapter!!.addItem(6,HomeActionBean(R.mipmap.icon_home_zp,"招聘求职"))
                    }else{
                        if (actionCategoryAdapter!!.getmData().size==9){
                            return
                        }
                        // In the nine-item layout, positions 0–4 take 4 spans (5 × 4 = 20) and
                        // positions 5–8 take 5 spans (4 × 5 = 20), so both rows fill the width. In
                        // this branch the content check is always true.
                        mGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                            override fun getSpanSize(position: Int): Int {
                                return if (position >=5 && data.data.content != "1") 5 else 4
                            }
                        }
                        requireView().findViewById<RecyclerView>(R.id.rv_top_category).layoutManager = mGridLayoutManager

                        // Index 6 is the place where lazyLoadData and the insert branch put the
                        // recruit entry, so this assumes that order is unchanged.
                        actionCategoryAdapter!!.removeItem(6)
                    }
                }
            }

            // On failure the grid keeps whatever shortcut set it already has.
            override fun onFailed(call: Call?, e: IOException?) {
            }
        })
    }

    /**
     * Runs only when no city is saved. With the acceptance flag set and at least 48 hours passed
     * (or no time stored), it explains the need for location and asks for permission. In every
     * other case it looks up a city with an empty name and takes the first result.
     */
    private fun setFristLoacation() {
        if (SharedPrefUtil.getIsAcceptPro(context)) {
            //判断是否在48小时之后
            if (isShowTime()) {
                //再请求权限
                requestPermission()
            }else{
                getCity("")
            }
        }else{
            getCity("")
        }
    }
    private fun checkPermissions() {
        // Both coarse and fine location must be granted. Then location2 refreshes the saved
        // coordinates before loading venues. Otherwise venues load with whatever coordinates were
        // saved before.
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_COARSE_LOCATION) == PERMISSION_GRANTED&&ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            location2()
        }else {
            Logger.e("=======5")
            getVenues()
        }
    }
    /**判断距离现在是否超过48小时*/
    private fun isShowTime():Boolean{

        // Elapsed hours use integer division. A time 47.9 hours ago gives 47 and returns false,
        // while exactly 48 hours returns true. An empty stored time, or one that fails to parse
        // (the exception is caught), returns true. A stored time in the future gives a negative
        // count and returns false.
        try {
            //当前时间
            val time=System.currentTimeMillis()
            val acceptTime = SharedPrefUtil.getAcceptTime(context)
            if (acceptTime.isEmpty()){
                return true
            }
            val data=(time-acceptTime.toLong())/(1000*60*60)
            Logger.e("${data}距离现在多久")
            if (data<48){
                return false
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return true
    }
    /**请求权限*/
    private fun requestPermission() {
        // The dialog has no buttons, so the permission request starts only after the user
        // dismisses it.
        val dialog = AlertDialog.Builder(activity)
            .setMessage("为获取您附近的场馆，需要获取您的位置信息")
            .create()
        dialog.setOnDismissListener {
            val rxPermissions = RxPermissions(this)
            rxPermissions
                .request(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
                .subscribe { t ->
                    if (t) {
                        location()
                    }else{
                        cityName="全国"
                        requireView().findViewById<TextView>(R.id.tv_city).text=cityName
                        getVenues()
                        SharedPrefUtil.saveAcceptTime(context,""+System.currentTimeMillis())
                    }
                }
        }
        dialog.show()
    }
    /**
     * Used when a city is already chosen. It refreshes only the saved latitude and longitude and
     * never changes the city. Venues load whether or not the fix succeeds, and on failure the
     * earlier coordinates are used. Success is judged by reason being "OK", and the callback runs
     * on the main looper so it can touch views.
     */
    private fun location2(){
        val locationManager: TencentLocationManager = TencentLocationManager.getInstance(context)
        locationManager.requestSingleFreshLocation(null, object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                error: Int,
                reason: String?
            ) {
                Logger.e(GsonUtils.toJson(location))
                Logger.e(GsonUtils.toJson(error))
                Logger.e(GsonUtils.toJson(reason))
                if (reason=="OK"){
                    SharedPrefUtil.saveLat(activity, location!!.latitude.toString())
                    SharedPrefUtil.saveLnt(activity, location.longitude.toString())
                    Logger.e("=======6")
                    getVenues()
                }else{
                    Logger.e("=======7")
                    getVenues()
                }
            }

            override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
            }

        }, Looper.getMainLooper())
    }
    /**
     * First-time path. A successful fix saves the coordinates and passes the fix's city name to
     * getCity. A fix with no city shows a failure toast and looks up an empty name instead.
     */
    private fun location(){

        val locationManager: TencentLocationManager = TencentLocationManager.getInstance(context)
        locationManager.requestSingleFreshLocation(null, object : TencentLocationListener {
            override fun onLocationChanged(
                location: TencentLocation?,
                error: Int,
                reason: String?
            ) {
                Logger.e(GsonUtils.toJson(location))
                Logger.e(GsonUtils.toJson(error))
                Logger.e(GsonUtils.toJson(reason))

                if (reason=="OK"){
                    SharedPrefUtil.saveLat(activity, location!!.latitude.toString())
                    SharedPrefUtil.saveLnt(activity, location.longitude.toString())
                    if (ESStrUtil.isEmpty(location.city)){
                        ESToastUtil.showToast(activity, "定位失败")
                        cityId = ""
                        cityName = "全国"
                        getCity("")
                    }else{
                        cityId = ""
                        cityName = location.city
                        getCity(location.city)
                    }
                }else{
                    // When locating fails with location providers enabled, the city is looked up
                    // with an empty name so the list still loads.
                    if (!getOpGPS()) {
                        // With both location providers off, the GPS dialog offers a route to the
                        // system location settings.
                        showDialog()
                    }else{
                        getCity("")
                    }
                }
            }

            override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
            }

        }, Looper.getMainLooper())
    }
    /**
     * A status of "1" with at least one result takes the first city and saves it under several
     * keys in both preference helpers. It then sets the fields, loads venues and the banner, and
     * updates the label. Any other status, or an empty list, changes nothing and loads nothing.
     * pag is not reset here.
     */
    fun getCity(name: String) {
        LogUtils.e(this::class.java.name, "getCity");
        val map= hashMapOf<String,String>();
        map["query.name"] = name;
        OkHttpUtils.doPost(
            "city!search",
            map,
            object : GsonObjectCallback<AllCityList>() {
                override fun onUi(t: AllCityList) {
                    if (t.status == "1" && t.citys.size > 0) {
                        SharedPrefUtil.saveCurCityCode(activity, t.citys[0].id);
                        // The current-city name stores the full name. The selected name, cityName
                        // and the label all use shortName, so updateCity compares short name
                        // against short name.
                        SharedPrefUtil.saveCurCityName(activity, t.citys[0].name);
                        SharedPrefUtil.saveShortCityName(activity, t.citys[0].shortName);
                        SharedPreferencesUtil.getInstance(context).putString("location_city_id", t.citys[0].id)
                        SharedPreferencesUtil.getInstance(context).putString("location_city_name", t.citys[0].shortName)
                        cityName = t.citys[0].shortName
                        cityId = t.citys[0].id
                        SharedPrefUtil.saveSelectedCityId(activity,t.citys[0].id)
                        SharedPrefUtil.saveSelectedCityName(activity,cityName)
                        Logger.e("=======8")
                        getVenues( );
                        loadBannerData(cityId,"1")
                        requireView().findViewById<TextView>(R.id.tv_city).text=cityName

                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    // On failure only the fields switch to nationwide. Preferences, label and
                    // venue list are left as they were.
                    cityId = ""
                    cityName = "全国"
                }
            })
    }

    /**判断手机GPS是否打开*/
    private fun getOpGPS(): Boolean {
        var isContinue = false
        // Returns true when either the GPS or the network provider is enabled. Requires the
        // fragment to be attached, since activity is dereferenced with !!.
        val lm = activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val network = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val gps = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


        if (network || gps) {
            isContinue = true
        } else {
            isContinue = false
        }
        return isContinue
    }
        /**
     * 权限 文案 对话框
     */
    private fun showDialog(){
        // The listener ignores its arguments and always opens the location settings.
        val gpsDialog = GpsDialog(activity!!, object : KotListener {
            override fun onClickBack(t: String, code: String) {
                openGps()
            }
        })
        gpsDialog.show()
    }
    /**
     * 打开系统定位界面 开启定位权限
     */
    fun openGps() {
        val intent = Intent()
        intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
        // Request code 3. onActivityResult here acts only on code 2, so returning from settings
        // triggers nothing in it.
        startActivityForResult(intent,3)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of CityListActivity. A missing CityInfo extra means nationwide, saved as an empty
        // id with name 全国. Both branches write the same five preference keys.
        if (requestCode == 2) {
            if (data == null) return
            if (data.getSerializableExtra("CityInfo") != null) {

                val city: AllCityList.CitysBean =
                    data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                cityId =city.id
                cityName=city.shortName
                SharedPrefUtil.saveCurCityCode(activity, city.id)
                SharedPrefUtil.saveCurCityName(activity, city.name)
                SharedPrefUtil.saveShortCityName(activity, city.shortName)
                SharedPrefUtil.saveSelectedCityId(activity, city.id)
                SharedPrefUtil.saveSelectedCityName(activity, city.shortName)
            } else {
                cityName="全国"
                cityId=""
                SharedPrefUtil.saveCurCityCode(activity, cityId)
                SharedPrefUtil.saveCurCityName(activity, cityName)
                SharedPrefUtil.saveShortCityName(activity, cityName)
                SharedPrefUtil.saveSelectedCityId(activity, cityId)
                SharedPrefUtil.saveSelectedCityName(activity, cityName)
            }

            // Reloads page 1 and the banner only when the name changed. For example, a label of 全国
            // and a pick with shortName "X" reloads; picking the city already shown does not.
            if (cityName!=requireView().findViewById<TextView>(R.id.tv_city).text.toString()){
                requireView().findViewById<TextView>(R.id.tv_city).text=cityName
                pag=1
                Logger.e("=======9")
                getVenues( )
                loadBannerData(cityId,"1")
            }
            // Posted on every result that carries data, even when the city is unchanged.
            EventBus.getDefault().post(EventCity(cityId,cityName))

        }
    }
    /**
     * Shows loading, then sends the current filters, page and saved coordinates. Page 1 replaces
     * the list and later pages are appended. The empty image shows when the adapter ends up with
     * no items.
     */
    fun getVenues() {
        showLoading()
        val lat=SharedPrefUtil.getLat(activity)
        val lnt=SharedPrefUtil.getLnt(activity)
        val map= hashMapOf<String,String>();
        map["query.cityId"] = cityId
        map["query.begin"] = pag.toString()
        map["query.lng"] = lnt
        map["query.lat"] = lat
        map["query.openSa"] = openSa
        map["query.openPony"] = openPony
        map["query.openInvite"] = openInvite
        map["query.ballType"] = ballType

        OkHttpUtils.doPost("venues!searchBySql",
            map,
            object : GsonObjectCallback<VenuesResultList>() {
                override fun onUi(t: VenuesResultList) {
                    // The response can arrive after the view is destroyed, and requireView would
                    // then throw, so the callback returns early.
                    if (view == null) return
                    requireView().findViewById<TextView>(R.id.type_view_venue).visibility = View.VISIBLE

                    Logger.e(GsonUtils.toJson(t))
                    venuesAdapter?.let {
                        if (pag==1){
                            it.replaceAll(t.venuesVos)
                        }else{
                            it.addAll(t.venuesVos)
                        }
                        requireView().findViewById<ImageView>(R.id.iv_no_venue).visibility =  if (it.itemCount>0) View.GONE else View.VISIBLE

                    }

                    // Load-more stays enabled only while pages remain. With totalPage 3, pag 2
                    // keeps it on and pag 3 turns it off.
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(t.totalPage>pag)
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
                    dismissLoading()

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // Failure also ends both refresh animations and shows the empty image.
                    if (pag>1) pag--
                    if (view == null) return
                    requireView().findViewById<TextView>(R.id.type_view_venue).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.iv_no_venue).visibility =  View.VISIBLE
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
                    requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
                }
            })
    }
    /**
     * banner跳转
     */
    private fun bannerJump(adVosBean: BannerNean.AdVosBean){
        // model picks the action. "1" opens val as a web URL. "2" maps val to one of two web
        // pages. "3" and "4" require login. "5" and "6" open fixed detail pages, and "7" opens the
        // teaching resources. Any other model, or an unmatched val under "2", does nothing.
        when(adVosBean.model){
            "1"->{
                //H5链接
                val intent2 = Intent(activity, WebActivity::class.java)
                intent2.putExtra("title", "")
                intent2.putExtra("url", adVosBean.`val`)
                intent2.putExtra("right", "")
                activity?.startActivity(intent2)
            }
            "2"->{
                //功能入口
                when(adVosBean.`val`){
                    "match"->{
                        WebWhiteTitleActivity.start(
                            activity!!,
                            "HomeFragment.Banner.ItemClick.match",
                            "html/match/matchCreate.jsp"
                        )
                    }
                    "togetherActivity"->{
                        WebWhiteTitleActivity.start(
                            activity!!,
                            "HomeFragment.Banner.ItemClick.together",
                            "html/activity/coachTrain.jsp"
                        )
                    }
                }
            }
            "3"->{
                //vip入口
                val token = UserUtils.getToken(context)
                if (token.isNullOrEmpty()) {
                    ToastUtils.showShort("请先登录")
                    val intent =Intent(context,SinginPwActivity::class.java)
                    intent.putExtra("needBack",true)
                    startActivity(intent)
                    return
                }
                // VIP entry goes through a membership lookup before opening the VIP screen.
                getUserTop()

            }
            "4"->{
                //青少年入口
                val token = UserUtils.getToken(context)
                if (token.isNullOrEmpty()) {
                    ToastUtils.showShort("请先登录")
                    val intent =Intent(context,SinginPwActivity::class.java)
                    intent.putExtra("needBack",true)
                    startActivity(intent)
                    return
                }
                val intent = Intent(context, YoungH5Activity::class.java)
                startActivity(intent)
            }
            "5"->{
                //研学详情
                val subBundle= Bundle()
                subBundle.putString(
                    "trainingID",
                    "e82d7a9d35524a869fbc56ebb593bfdf"
                )
                startActivity(Intent(context, TrainingDetailActivity::class.java).putExtras(subBundle))
            }
            "6"->{
                //场馆详情
                val intent = Intent(context, NewVenuesDetailsActivity::class.java)
                intent.putExtra("venueId", "11f6d8fb167145bb9650a2386fdef52a")
                startActivity(intent)
            }
            "7"->{
                //教案专题
                val intent = Intent(context, TeachResActivity::class.java)
                startActivity(intent)
            }
        }
    }

    override fun layoutId(): Int {
       return R.layout.fragment_tennis_home
    }
    /**
     * A response with null or empty adVos leaves the previous banner and bannerNean in place. More
     * than one image shows the indicator and auto-turns pages every 5000 ms. A single image stops
     * turning and hides the indicator. Any exception is printed and swallowed.
     */
    private fun showBanner(t: BannerNean) {
        try {
            if (t.adVos!= null) {
                if (t.adVos.size>0){
                    bannerNean=t
                    imgIds.clear()
                    t.adVos.forEach {
                        imgIds.add(it.img)
                    }
                    if (imgIds.size > 0) {
                        // Each page is rendered by a LocalImageHolderView made by the factory,
                        // with the image URLs as page data.
                        requireView().findViewById<Banner>(R.id.homeBanner).setPages({ LocalImageHolderView() }, imgIds)
                        if (imgIds.size > 1) {
                            requireView().findViewById<Banner>(R.id.homeBanner).setPointViewVisible(true)
                            requireView().findViewById<Banner>(R.id.homeBanner).setPageIndicatorAlign(Banner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            requireView().findViewById<Banner>(R.id.homeBanner)
                                .setOnPageChangeListener(CourseIntroductionActivtiy.PageChangeListener(imgIds.size, requireView().findViewById<IndictorView>(R.id.il)))
                            requireView().findViewById<IndictorView>(R.id.il).setIndicatorsSize(imgIds.size)
                            requireView().findViewById<IndictorView>(R.id.il).visibility = View.VISIBLE
                            //每隔5秒播放一次
                            requireView().findViewById<Banner>(R.id.homeBanner).startTurning(5000)
                        } else {
                            requireView().findViewById<Banner>(R.id.homeBanner).setPointViewVisible(false)
                            requireView().findViewById<Banner>(R.id.homeBanner).setTurning(false)
                            requireView().findViewById<IndictorView>(R.id.il).visibility = View.GONE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Membership states 1, 2 and 3 all open VIPIntroductionActivity. Any other state, or a status
     * other than "1", closes the loading view and does nothing else.
     */
    private fun getUserTop() {
        showLoading()
        val token = UserUtils.getToken(activity)
        if (token != null) {
            val map=HashMap<String,String>()
            map["accessToken"] = token
            OkHttpUtils.doPost("user!topView",map,object : GsonObjectCallback<MineTopViewResult>(){
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ToastUtils.showShort("网络错误")
                }
                override fun onUi(t: MineTopViewResult?) {
                    dismissLoading()
                    if (t?.status=="1"){
                        val bean = t.usertopvo
                        when(bean.platformMemberState){
                            3, 2 -> {
                                startActivity(Intent(context,VIPIntroductionActivity::class.java))
                            }
                            1 -> {
                                startActivity(Intent(context,VIPIntroductionActivity::class.java))
                            }
                        }
                    }

                }

            })
        }


    }

    /**
     * Skips the request when no one is logged in. Otherwise the red dot shows only when the unread
     * count is non-zero and is hidden on zero, error status or failure.
     */
    private fun getUserMsg() {
        val token = UserUtils.getToken(activity)
        if (token.isNullOrEmpty()){
            return
        }
        val userToken = UserUtils.getToken(activity)
        if (userToken != null) {
            val map=HashMap<String,String>()
            map["accessToken"] = userToken
            OkHttpUtils.doPost("message-user-notify!countUnread",map,object : GsonObjectCallback<HomeMsgBean>(){
                override fun onFailed(call: Call?, e: IOException?) {
                    requireView().findViewById<ImageView>(R.id.ivMsgPoint).visibility=View.GONE
                }
                override fun onUi(t: HomeMsgBean) {
                    if (t.status == "1" ){
                        if (t.data!=0){
                            requireView().findViewById<ImageView>(R.id.ivMsgPoint).visibility=View.VISIBLE
                        }else{
                            requireView().findViewById<ImageView>(R.id.ivMsgPoint).visibility=View.GONE
                        }
                    }else{
                        ToastUtils.showShort(t.msg)
                        requireView().findViewById<ImageView>(R.id.ivMsgPoint).visibility=View.GONE
                    }
                }
            })

        }
    }

    /**
     * Every call in this file passes position "1". An empty cityId is sent as-is as query.citys. A
     * failure is only logged, so the banner keeps its previous pages.
     */
    private fun loadBannerData(cityId: String,position:String) {
        val map= HashMap<String, String>()
        map["query.citys"]=cityId
        map["query.position"] = position
        OkHttpUtils.doPost("ad!list", map, object : GsonObjectCallback<BannerNean>() {
            override fun onUi(t: BannerNean) {
                if (t.status == "1") {
                    showBanner(t)
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                MLogUtils.i("banner", e?.message)
            }
        })
    }

}
