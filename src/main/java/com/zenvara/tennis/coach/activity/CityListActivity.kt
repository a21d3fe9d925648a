/*
 * Lets the user pick a city from a server-provided list, a hot-city list, a located city or a
 * pinyin search. When asked to, it returns the choice to the caller as a serializable "CityInfo"
 * extra with RESULT_OK. Setup wires CityListAdapter over list and hotlist for browsing, and
 * CitySearchAdapter over searchlist for the search panel, with a letter sidebar scrolling the main
 * list. Hot cities are fetched first, and the full city list only after that request ends, whether
 * it succeeds or fails. Locating runs through a permission check, a single Tencent location fix
 * and a "city!search" lookup; the permission callback and the return from location settings both
 * re-enter starLoaction.
 */
package com.zenvara.tennis.coach.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CityListAdapter
import com.zenvara.tennis.coach.adapter.CitySearchAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.HotCityBean
import com.zenvara.tennis.coach.dialog.GpsDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.http.entity.AllCityList
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_city_list.*

import okhttp3.Call

class CityListActivity : BaseNewActivtiy() {

    var adapter: CityListAdapter? = null
    var searchAdapter: CitySearchAdapter? = null
    /**
     * When false, tapping a city in either list does nothing instead of returning it and
     * finishing.
     */
    var isNeedBack = true;
    /**
     * Passed to CityListAdapter as isNeedHot right after the adapter is built.
     */
    var isNeedHot = true;
    /**
     * When false, the null entry that getHotCity puts at the head of hotlist is removed before the
     * adapter gets the list.
     */
    var showAllCountry = true;
    /**
     * Given to CityListAdapter at construction; getCity refills it in place and then calls
     * notifyDataSetChanged, and the sidebar indexes into it by list position.
     */
    var list: ArrayList<AllCityList.CitysBean> = ArrayList()
    var hotlist: MutableList<HotCityBean.CityHotListVosBean?> = ArrayList()
    /**
     * Given to CitySearchAdapter at construction; it is refilled in place by searchCity and
     * cleared by the cancel button.
     */
    var searchlist: ArrayList<AllCityList.CitysBean> = ArrayList()

    internal var permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    /**
     * Request code passed to requestPermissions in starLoaction and matched again in
     * onRequestPermissionsResult.
     */
    private val BAIDU_READ_PHONE_STATE = 100 //定位权限请求

    override fun initLayout(): Int {
        return R.layout.activity_city_list
    }

    override fun initData() {
        // Each flag defaults to true when the launching intent does not set it.
        isNeedBack = intent.getBooleanExtra("isNeedBack", true)
        isNeedHot = intent.getBooleanExtra("isNeedHot", true);
        showAllCountry = intent.getBooleanExtra("showAllCountry", true);
        // 沉浸式状态栏
        setTopTextColor()
        ESViewUtil.scaleContentView(llBg)
        rvCity.layoutManager = LinearLayoutManager(mContext)
        adapter = CityListAdapter(mContext, list)
        adapter?.isNeedHot = isNeedHot
        adapter?.setListener(object : CityListAdapter.CityChooseListener {
            override fun backCity(loactionCity: AllCityList.CitysBean?) {
                if (isNeedBack) {
                    //返回city
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("CityInfo", loactionCity)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

            // Retry from the location row: if either GPS or network location is on, locating
            // starts again; otherwise the row is set to state 3 and the dialog leading to location
            // settings is shown.
            override fun loactionAggen() {
                if (getOpGPS()) {
                    //定位服务已开启，重新定位
                    starLoaction()
                } else {
                    //重新定位
                    adapter!!.updateLoaction(null, 3)
                    //未开启定位服务 去设置打开
                    showDialog()
                }
            }
        })
        rvCity.adapter = adapter
        rvSearch.layoutManager = LinearLayoutManager(mContext)
        searchAdapter = CitySearchAdapter(mContext, searchlist)
        searchAdapter?.setListener(object : CitySearchAdapter.CityChooseListener {
            override fun backCity(loactionCity: AllCityList.CitysBean) {
                if (isNeedBack && isNeedBack) {
                    //返回city
                    val intent = Intent()
                    val bundle = Bundle()
                    bundle.putSerializable("CityInfo", loactionCity)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        rvSearch.adapter = searchAdapter

        // State 1 is set before any attempt; if permission is missing, starLoaction only requests
        // it, so the row keeps state 1 until onRequestPermissionsResult runs.
        adapter!!.updateLoaction(null, 1)
        //定位城市
        starLoaction()
    }

    override fun setData() {
        // Acts as back for the search panel: while that panel is visible, the query, cursor and
        // results are cleared, the city list is shown again and SystemUtils.closeHintbOne is
        // called; otherwise the activity closes.
        tvCancle.setOnClickListener {
            if (rlSearCh.visibility == View.VISIBLE) {
                etSearch.setText("")
                etSearch.isCursorVisible = false
                searchlist.clear()
                searchAdapter!!.notifyDataSetChanged()
                llCity.visibility = View.VISIBLE
                rlSearCh.visibility = View.GONE
                SystemUtils.closeHintbOne(this)
            } else {
                finish()
            }

        }
        llClear.setOnClickListener {
            etSearch.setText("")
        }

        sidebar.setTextView(tvDialog)
        sidebar.setOnTouchingLetterChangedListener {
            // getPositionForSection gets the character code of the label's first character; when
            // it returns -1, the else branch below scrolls nothing.
            val index: Int = adapter!!.getPositionForSection(it[0].code)
            when (it) {
                "定位" -> {
                    rvCity.scrollToPosition(0)
                }
                "#" -> {
                    rvCity.scrollToPosition(list.size)
                }
                "热门" -> {
                    rvCity.scrollToPosition(0)
                }
                else -> {
                    if (index != -1) {
                        // Adapter rows sit one after list indices, so a city at list index 4 is
                        // scrolled to row 5, and setPositionStr gets that row together with the
                        // first letter of the city's jianpin.
                        rvCity.scrollToPosition(index + 1)
                        adapter!!.setPositionStr(list[index].jianpin[0].toString(), index + 1)
                    }
                }
            }

        }


        etSearch.isCursorVisible = false
        // Tapping the field switches to the search panel even before any text is typed.
        etSearch.setOnClickListener {
            etSearch.isCursorVisible = true
            llCity.visibility = View.GONE
            rlSearCh.visibility = View.VISIBLE
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Only non-empty text starts a search; clearing the field, by typing or through
                // llClear, leaves the search panel and its last results in place.
                if (!ESStrUtil.isEmpty(s.toString())) {
                    searchCity(s.toString())
                    llCity.visibility = View.GONE
                    rlSearCh.visibility = View.VISIBLE
                }
            }

        });


    }

    override fun getData() {
        getHotCity()
    }

    override fun initParmas(bundle: Bundle?) {
    }


    //设置顶部透明，字体黑色
    fun setTopTextColor() {
        // 状态栏透明和间距处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Runs only on API 23 and up: the status bar becomes transparent, content is laid out
            // behind it, and the light-status-bar flag asks for dark status icons.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            getWindow().setStatusBarColor(Color.parseColor("#00000000"))
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            )
        }
    }

    //获取热门城市
    fun getHotCity() {
        showLoading()
        var map: HashMap<String, String> = HashMap<String, String>();
        // getCity is called from both onUi and onFailed, so the full list is always requested
        // after the hot-city call ends, and the two requests run one after the other.
        OkHttpUtils.doPost("city!listHot", map, object : GsonObjectCallback<HotCityBean>() {
            override fun onUi(result: HotCityBean) {
                dismissLoading()
                getCity()
                if (result.status == "1") {
                    hotlist!!.clear()
                    // Example: with three hot cities A, B and C from the server, hotlist becomes
                    // [null, A, B, C]; with showAllCountry false the null is dropped, leaving [A,
                    // B, C].
                    hotlist!!.add(null)
                    hotlist!!.addAll(result.cityHotListVos)
                    if (!showAllCountry && hotlist.size > 0) {
                        hotlist.removeAt(0)
                    }
                    adapter!!.updateHotCity(hotlist)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                getCity()
            }
        });
    }

    fun getCity() {
        showLoading()
        var map: HashMap<String, String> = HashMap<String, String>();
        OkHttpUtils.doPost("city!list", map, object : GsonObjectCallback<AllCityList>() {
            override fun onUi(result: AllCityList?) {
                dismissLoading()
                if (result!!.status == "1") {
                    list.clear()
                    list.addAll(result.citys)
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // On network failure the current list is kept and only a toast is shown.
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        });
    }

    /**
     * Either requests the location permission and returns, leaving the retry to
     * onRequestPermissionsResult, or sets state 1 and asks for one fresh location. Its callback
     * runs on the main looper, so the adapter and dialog calls inside it happen on the UI thread.
     */
    fun starLoaction() {
        if (ActivityCompat.checkSelfPermission(
                this,
                permissions[0]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // 没有定位权限，申请定位权限
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE)
        } else {
            adapter!!.updateLoaction(null, 1)
            TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, object : TencentLocationListener {
                override fun onLocationChanged(
                    location: TencentLocation?, error: Int, reason: String?
                ) {
                    // Any reason other than "OK" counts as failure; the GPS dialog is offered only
                    // when both the GPS and network providers are off.
                    if (reason == "OK") {
                        //根据定位到的城市名查询城市
                        var map: HashMap<String, String> = HashMap<String, String>();
                        map!!["query.name"] = location!!.city
                        // The located city name is matched against the server's cities and the
                        // first match is used. An empty match or a network failure marks the
                        // entry failed with state 3.
                        OkHttpUtils.doPost("city!search", map, object :
                            GsonObjectCallback<AllCityList>() {
                            override fun onUi(result: AllCityList?) {
                                if (result!!.status == "1" && result.citys.size > 0) {
                                    adapter!!.updateLoaction(result.citys[0], 2)
                                } else {
                                    adapter!!.updateLoaction(null, 3)
                                }
                            }

                            override fun onFailed(call: Call, e: IOException) {
                                adapter!!.updateLoaction(null, 3)
                            }
                        });
                    } else {
                        adapter!!.updateLoaction(null, 3)
                        if (!getOpGPS()) {
                            showDialog()
                        }
                    }
                }

                override fun onStatusUpdate(name: String?, status: Int, desc: String?) {

                }
            }, Looper.getMainLooper())

        }
    }

    //根据搜索关键字搜索
    fun searchCity(query: String) {
        var map: HashMap<String, String> = HashMap<String, String>();
        // Filters by pinyin against "city!list", the same endpoint getCity calls without any
        // filter.
        map!!["query.namePinyin"] = query
        OkHttpUtils.doPost("city!list", map, object :
            GsonObjectCallback<AllCityList>() {
            override fun onUi(result: AllCityList) {
                // Responses can arrive out of order; one whose query no longer matches the field
                // is dropped, so a late reply for "b" cannot overwrite the results for "be".
                if (query != etSearch.text.toString()) return
                if (result.status == "1") {
                    searchlist.clear()
                    searchlist.addAll(result.citys)
                    searchAdapter!!.notifyDataSetChanged()
                    // An empty result or a status other than "1" shows the empty view instead of
                    // the list; a network failure leaves the screen unchanged.
                    if (searchlist.size > 0) {
                        if (rvSearch.visibility == View.GONE) {
                            rvSearch.visibility = View.VISIBLE
                            rlEmpty.visibility = View.GONE
                        }
                    } else {
                        rvSearch.visibility = View.GONE
                        rlEmpty.visibility = View.VISIBLE
                    }
                } else {
                    rvSearch.visibility = View.GONE
                    rlEmpty.visibility = View.VISIBLE
                }
            }

            override fun onFailed(call: Call, e: IOException) {
            }
        });
    }

    //定位服务（GPS或网络）是否开启
    private fun getOpGPS(): Boolean {

        // True when either the GPS or the network provider is enabled, so network-only location
        // counts as on.
        val lm =
            mContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return lm.isProviderEnabled(
            LocationManager.GPS_PROVIDER
        ) || lm.isProviderEnabled(
            LocationManager.NETWORK_PROVIDER
        )
    }

    private fun showDialog() {
        // Any click callback from the dialog, whatever its tag or content, opens location
        // settings.
        GpsDialog(mContext, object : KotListener {
            override fun onClickBack(tag: String, content: String) {
                openGps()
            }

        }).show();
    }

    //打开GPS
    fun openGps() {
        val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
        // Request code 3 is the one onActivityResult matches in order to locate again.
        startActivityForResult(intent, 3)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从定位设置页返回时不带数据，不能以 data 为空作为退出条件
        when (requestCode) {
            // Locating is retried on every return from settings, whatever the user changed there;
            // starLoaction decides again from the current permission and provider state.
            3 -> {
                try {
                    starLoaction()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            BAIDU_READ_PHONE_STATE ->
                try {
                    // An empty grantResults, as when the request is interrupted, is treated as
                    // denial: the location row goes to state 3 and a short toast asks the user to
                    // enable the permission manually.
                    if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // Permission Granted
                        ///重新获取定位
                        starLoaction()
                    } else { // Permission Denied
                        adapter!!.updateLoaction(null, 3)
                        Toast.makeText(
                            applicationContext,
                            "获取位置权限失败，请手动开启" as CharSequence,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                } catch (e: Exception) {
                    // If the retry throws, the stack trace is printed and the same toast is shown,
                    // but the row's state is not changed here.
                    e.printStackTrace()
                    Toast.makeText(
                        applicationContext,
                        "获取位置权限失败，请手动开启" as CharSequence,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
        }
    }


}
