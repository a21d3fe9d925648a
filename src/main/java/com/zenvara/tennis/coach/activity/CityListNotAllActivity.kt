/*
 * Shows a city picker made of a full city list, with a hot-city block and a located-city row, plus
 * a search view that replaces it while the user types. initData sets up both RecyclerView adapters
 * and starts location right away, while getData loads the hot cities and then the full list.
 * Location goes through a permission check, a single Tencent location fix, and then a
 * "city!search" request that maps the located name to a server city. Each outcome reaches the
 * adapter through updateLoaction with code 1, 2 or 3. Picking a city from either list returns it
 * with RESULT_OK as the Serializable "CityInfo" extra, but only while isNeedBack is true.
 */
package com.zenvara.tennis.coach.activity

import android.Manifest
import android.app.Activity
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
import com.zenvara.tennis.view.widget.PinYinCityBar
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import java.io.IOException
import kotlinx.android.synthetic.main.activity_city_list.*
import okhttp3.Call

class CityListNotAllActivity : BaseNewActivtiy() {

    /**
     * Read from the "isNeedBack" extra in initData, defaulting to true; when it is false, tapping
     * a city does nothing and the screen sets no result.
     */
    var isNeedBack = true

    /**
     * Created in initData and later dereferenced with !!, so any callback that uses it assumes
     * initData has already run.
     */
    var adapter:CityListAdapter? = null


    var searchAdapter:CitySearchAdapter? = null


    /**
     * Shared by reference with CityListAdapter and refilled in place by getCity, so the adapter
     * sees the new cities after notifyDataSetChanged.
     */
    var list = java.util.ArrayList<AllCityList.CitysBean>()

    /**
     * Holds a null placeholder at index 0, ahead of the server's hot cities.
     */
    var hotlist = java.util.ArrayList<HotCityBean.CityHotListVosBean?>()

    /**
     * Shared by reference with CitySearchAdapter; searchCity refills it in place and the cancel
     * button clears it.
     */
    var searchlist = java.util.ArrayList<AllCityList.CitysBean>()

    /**
     * starLoaction checks only index 0, but the whole array is passed to requestPermissions.
     */
    internal var permissions = arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Request code that onRequestPermissionsResult matches before handling the grant.
     */
    private val BAIDU_READ_PHONE_STATE = 100

    override fun initParmas(parmars: Bundle?){
    }

    override fun initLayout():Int {
        return R.layout.activity_city_list
    }

    override fun initData() {
        isNeedBack = intent.getBooleanExtra("isNeedBack",true)
        setTopTextColor()
        ESViewUtil.scaleContentView(llBg)
        rvCity.layoutManager = LinearLayoutManager(mContext)
        adapter = CityListAdapter(mContext,list,false)
        adapter?.setListener(object : CityListAdapter.CityChooseListener{
            // Retry from the location row: if neither a GPS nor a network provider is enabled, it
            // marks the row failed (3) and offers the settings dialog instead of asking for a fix.
            override fun loactionAggen() {
                if (getOpGPS()){
                    starLoaction()
                }else{
                    adapter!!.updateLoaction(null,3)
                    showDialog()
                }
            }
            // loactionCity may be null here and is put into the extra as it is.
            override fun backCity(loactionCity: AllCityList.CitysBean?) {
                if (isNeedBack){
                    val intent=Intent()
                    val bundle=Bundle()
                    bundle.putSerializable("CityInfo", loactionCity)
                    intent.putExtras(bundle)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        })
        rvCity.adapter = adapter

        rvSearch.layoutManager = LinearLayoutManager(mContext)
        searchAdapter = CitySearchAdapter(mContext,searchlist)
        searchAdapter?.setListener(object :CitySearchAdapter.CityChooseListener{
            override fun backCity(loactionCity: AllCityList.CitysBean) {
                if (isNeedBack){
                    if (isNeedBack){
                        val intent=Intent()
                        val bundle=Bundle()
                        bundle.putSerializable("CityInfo", loactionCity)
                        intent.putExtras(bundle)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        })
        rvSearch.adapter = searchAdapter

        // If permission is missing, this state remains until onRequestPermissionsResult calls
        // starLoaction, or sets state 3 on a denial.
        adapter!!.updateLoaction(null,1)
        starLoaction()
    }

    override fun setData() {
        // In search mode, cancel clears the text, the results and the cursor, then restores the
        // city list; otherwise it closes the screen without setting a result.
        tvCancle.setOnClickListener {
            if(rlSearCh.visibility == View.VISIBLE){
                etSearch.setText("")
                etSearch.isCursorVisible = false
                searchlist.clear()
                searchAdapter!!.notifyDataSetChanged()
                llCity.visibility = View.VISIBLE
                rlSearCh.visibility = View.GONE
                SystemUtils.closeHintbOne(this)
            }else{
                finish()
            }
        }

        llClear.setOnClickListener {
            etSearch.setText("")
        }

        sidebar.setTextView(tvDialog)
        sidebar.setOnTouchingLetterChangedListener(object:PinYinCityBar.OnTouchingLetterChangedListener{
            override fun onTouchingLetterChanged(s: String) {
                //该字母首次出现的位置
                var position = adapter!!.getPositionForSection(s.get(0).code)
                when(s){
                    "定位" ->{
                        rvCity.scrollToPosition(0)
                    }
                    "热门" ->{
                        rvCity.scrollToPosition(0)
                    }
                    "#" ->{
                        // Adapter rows sit one past their list index (see position + 1 below), so
                        // with 50 cities, list.size 50 is the row of the last city.
                        rvCity.scrollToPosition(list.size)
                    }
                    else->{
                        if (position != -1) {
                            // Shifts by one from list index to adapter row; for example, a letter
                            // first found at list index 10 scrolls to row 11. setPositionStr
                            // receives that city's first jianpin character and the same row.
                            rvCity.scrollToPosition(position + 1);
                            adapter!!.setPositionStr(list[position].jianpin[0].toString(),position + 1)
                        }
                    }
                }
            }
        })

        etSearch.isCursorVisible = false
        // Only the first tap switches into search mode; taps while already searching change
        // nothing.
        etSearch.setOnClickListener {
            if (llCity.visibility == View.VISIBLE){
                etSearch.isCursorVisible = true
                llCity.visibility = View.GONE
                rlSearCh.visibility = View.VISIBLE
            }
        }

        etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Every non-empty change sends a request. Clearing the text sends none, so the old
            // results stay until cancel clears them.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (!ESStrUtil.isEmpty(s.toString())){
                    searchCity(s.toString())
                }
            }
        })
    }

    /**
     * On API 23 and above, makes the status bar transparent, lays content under it and requests
     * light-status-bar (dark) icons; older versions keep the theme defaults.
     */
    fun setTopTextColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.statusBarColor = Color.parseColor("#00000000")
            val option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.decorView.systemUiVisibility = option;
        }
    }

    override fun getData() {
        getHotCity()
    }

    /**
     * getCity is chained from both onUi and onFailed, so the full list is fetched whether or not
     * hot cities load. Each request shows its own loading indicator and dismisses it in its own
     * callback.
     */
    fun getHotCity(){
        showLoading()
        OkHttpUtils.doPost("city!listHot",HashMap(),object : GsonObjectCallback<HotCityBean>() {
            override fun onUi(t: HotCityBean) {
                dismissLoading()
                getCity()
                // Only status "1" replaces the hot cities; any other status keeps the previous
                // ones without notice.
                if (t.status.equals("1")){
                    hotlist.clear()
                    hotlist.add(null)
                    hotlist.addAll(t.cityHotListVos)
                    adapter!!.updateHotCity(hotlist)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                getCity()
            }
        })
    }

    fun getCity(){
        showLoading()
        OkHttpUtils.doPost("city!list",HashMap(),object : GsonObjectCallback<AllCityList>() {
            override fun onUi(t: AllCityList) {
                dismissLoading()
                // Only status "1" replaces the list; any other status keeps the old cities
                // silently, and only a network failure shows a toast.
                if (t.status.equals("1")){
                    list.clear()
                    list.addAll(t.citys)
                    adapter!!.notifyDataSetChanged()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"网络不给力")
            }
        })
    }

    /**
     * Without permission, this only requests it and returns, and onRequestPermissionsResult calls
     * back here once it is granted. With permission, it sets state 1, asks for one fix delivered
     * on the main looper, and resolves the city name.
     */
    fun starLoaction(){
        if (ActivityCompat.checkSelfPermission(this,
                        permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, BAIDU_READ_PHONE_STATE)
        } else {
            adapter!!.updateLoaction(null,1)
            TencentLocationManager.getInstance(this).requestSingleFreshLocation(null, object : TencentLocationListener {
                override fun onLocationChanged(p0: TencentLocation?, p1: Int, p2: String?) {
                    // Any reason other than "OK" counts as a failure. The dialog appears only when
                    // no provider is enabled, so a failure while providers are on shows only state
                    // 3.
                    if (p2.equals("OK")){

                        var lp=HashMap<String,String>()
                        // p0 is taken as non-null on "OK". Its city is sent as query.name, the
                        // first match becomes the located city (2), and no match or a network
                        // error gives 3.
                        lp.put("query.name", p0!!.city)
                        OkHttpUtils.doPost("city!search",lp,object : GsonObjectCallback<AllCityList>() {
                            override fun onUi(t: AllCityList) {
                                if (t.status.equals("1")&&t.citys.size>0){
                                    adapter!!.updateLoaction(t.citys[0],2)
                                }else{
                                    adapter!!.updateLoaction(null,3)
                                }
                            }

                            override fun onFailed(call: Call?, e: IOException?) {
                                adapter!!.updateLoaction(null,3)
                            }
                        })
                    }else{
                        adapter!!.updateLoaction(null,3)
                        if (!getOpGPS()){
                            showDialog()
                        }
                    }
                }
                override fun onStatusUpdate(p0: String?, p1: Int, p2: String?) {
                }
            }, Looper.getMainLooper())
        }
    }

    /**
     * Queries "city!list" filtered by query.namePinyin. Replies can arrive out of order, so a
     * reply is dropped unless str still equals the field's text; for example, after typing "be"
     * then "bei", a late "be" reply is ignored.
     */
    fun searchCity(str:String){
        var lp=HashMap<String,String>()
        lp.put("query.namePinyin", str)
        OkHttpUtils.doPost("city!list",lp,object : GsonObjectCallback<AllCityList>() {
            override fun onUi(t: AllCityList) {
                if (str != etSearch.text.toString()) return
                if (t.status.equals("1")){
                    searchlist.clear()
                    searchlist.addAll(t.citys)
                    searchAdapter!!.notifyDataSetChanged()
                    // Non-empty results show the list and hide rlEmpty; an empty result or a
                    // non-"1" status shows rlEmpty instead. A network failure leaves the views as
                    // they were.
                    if (searchlist.size>0){
                        if (rvSearch.visibility == View.GONE){
                            rvSearch.visibility = View.VISIBLE
                            rlEmpty.visibility = View.GONE
                        }
                    }else{
                        rvSearch.visibility = View.GONE
                        rlEmpty.visibility = View.VISIBLE
                    }
                }else{
                    rvSearch.visibility = View.GONE
                    rlEmpty.visibility = View.VISIBLE
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
            }
        })
    }

    //判断是否开启GPS
    private fun getOpGPS(): Boolean {
        // Returns true if either the GPS or the network provider is enabled, so network-only
        // location also counts as on.
        val  locationManager = mContext.getSystemService(LOCATION_SERVICE) as LocationManager;
        //GPS定位
        var isGPS = false
        //网络定位
        var isNetwork = false
        //通过GPS定位
        isGPS = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        //通过网络定位
        isNetwork = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (isGPS || isNetwork) {
            return true
        }
        return false
    }

    //未开启GPS弹窗
    private fun showDialog(){
        // The dialog's callback ignores both strings it receives and always opens the location
        // settings screen.
        GpsDialog(mContext,object : KotListener{
            override fun onClickBack(d: String, e: String) {
                openGps()
            }
        }).show()

    }

    //跳转到 Gps 设置界面
    fun openGps(){
        // Request code 3 is matched in onActivityResult, which retries location on return whatever
        // the result code is.
        startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 3)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored, except from the location settings screen.
        if (data == null && requestCode != 3)return
        // Retries location after returning from settings; any exception is printed and dropped.
        if (requestCode == 3){
            try {
                starLoaction()
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A granted first result restarts location. A denial or an empty result array sets state 3
        // and shows a toast, while an exception shows the toast without changing the state.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                if (grantResults.size>0 && grantResults.get(0) == PackageManager.PERMISSION_GRANTED){
                    starLoaction()
                }else{
                    adapter!!.updateLoaction(null,3)
                    Toast.makeText(applicationContext, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show()
                }
            }catch (e: Exception){
                e.printStackTrace()
                Toast.makeText(applicationContext, "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show()
            }
        }
    }

}
