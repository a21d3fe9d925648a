/*
 * Lets the user pick a city and returns the choice to the calling screen as result code 1113, with
 * "cityID" and "cityName" extras. initView creates the adapter and both presenters. initData then
 * asks the presenters to load and starts location once the coarse-location permission request
 * answers. The presenters' success callbacks fill the shared adapter. The sidebar, the search box
 * and the location listener all act on that same adapter, and the presenter's full city list is
 * the source both for filtering and for restoring the list after a search is cleared.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.entity.CityEntity
import com.syvolio.man.contract.CityListContract
import com.syvolio.man.contract.HotHotCityListContract
import com.syvolio.man.contract.presenter.CityListPresenterImp
import com.syvolio.man.contract.presenter.HotCityListPresenterImp
import com.syvolio.man.service.LocationService
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.SelectCityAdapter
import kotlinx.android.synthetic.main.activity_select_city.*

class SelectCityActivity : MBaseActivity<CityListPresenterImp>(),
    CityListContract.CityListView, HotHotCityListContract.HotCityListView {

    var selectCityAdapter: SelectCityAdapter? = null
    var hotCityListPresenter: HotCityListPresenterImp? = null

    var locationService: LocationService? = null

    override fun getPageLayoutID(): Int {

        return R.layout.activity_select_city
    }

    override fun initView() {
        super.initView()

        locationService = LocationService(applicationContext)

        // The adapter's click callback supplies a display name and an address, and the address is
        // what is sent back under "cityID".
        selectCityAdapter = SelectCityAdapter(this) { addressName, address ->

            val data = Intent()
            data.putExtra("cityID", address)
            data.putExtra("cityName", addressName)
            setResult(1113, data)
            // setResult comes before onBackPressed so the caller receives the data when this
            // screen closes.
            onBackPressed()

        }

        rv_city.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        rv_city.adapter = selectCityAdapter
        // The presenters are created here, after the adapter, because initData calls loadCity on
        // them and their callbacks write into the adapter.
        presenter = CityListPresenterImp(this)
        hotCityListPresenter = HotCityListPresenterImp(this)
    }

    override fun initData() {
        super.initData()

        presenter?.loadCity("")

        hotCityListPresenter?.loadCity()

        startLocation()
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop pairs the listener with each visible
        // period; stop also halts location updates.
        locationService?.registerListener()
    }

    override fun onStop() {
        super.onStop()
        locationService?.unregisterListener()
        locationService?.stop()
    }

    override fun initViewListener() {
        super.initViewListener()

        sidebar.setTextView(findViewById(R.id.tvDialog))

        selectCityAdapter?.let {

            sidebar.setOnTouchingLetterChangedListener { s ->

                val position = getPositionForSection(s[0].toInt())

                when (s) {
                    "定位", "热门" -> {
                        rv_city.scrollToPosition(0)
                    }
                    "#" -> {
                        // "#" jumps straight to the last row.
                        rv_city.scrollToPosition(it.itemCount - 1)
                    }
                    else -> {
                        if (position!= -1) {
                            // position indexes mData, and the list scrolls to the row after it.
                            rv_city.scrollToPosition(position+1)
                        }
                    }
                }

            }
        }



        locationService?.setOnLocationListener{
            // No city name sets status 3. A name is stored and sets status 1. Either way the
            // location view is redrawn.
            if (TextUtils.isEmpty(it.city)){
                selectCityAdapter?.updateLocationStatus(3)
                selectCityAdapter?.changeLocationView()
            }else{
                val city: String = it.city
                selectCityAdapter?.setLocationCity(city)
                selectCityAdapter?.updateLocationStatus(1)
                selectCityAdapter?.changeLocationView()
            }

        }

        et_search.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text filters the list. Clearing the text turns hot cities back on
                // and restores the presenter's full list.
                if (s.toString().length > 0) {
                    searchCity(s.toString())
                }else{
                    selectCityAdapter?.setShowHotCity(true)
                    selectCityAdapter?.replaceAll(presenter?.getCityList())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        iv_clear.setOnClickListener {
            et_search.setText("")
        }

        tv_cancel.setOnClickListener {
            // With an empty search the screen closes. Otherwise this press only clears the text,
            // which the watcher turns into a full-list restore.
            if (et_search.text.toString().isEmpty()) {
                onBackPressed()
            }else{
                et_search.setText("")
            }
        }
    }

    // Matches searchKey as a case-sensitive substring of each name over the presenter's full list,
    // so each keystroke filters from the start rather than narrowing earlier results. If no list
    // is loaded, the adapter gets an empty list.
    private fun searchCity(searchKey: String) {
        val dataList = ArrayList<CityEntity>()
        presenter?.getCityList()?.let {
            for (city in it) {
                if (city.name.contains(searchKey)) {
                    dataList.add(city)
                }
            }
        }

        selectCityAdapter?.setShowHotCity(false)
        selectCityAdapter?.replaceAll(dataList)

    }

    // Scans mData in order and returns the first index whose jianpin initial, uppercased, has a
    // char code equal to section. It returns -1 when the adapter, its data or a match is absent.
    // Every jianpin must be non-empty, or substring throws.
    private fun getPositionForSection(section: Int): Int {

        if (selectCityAdapter != null) {
            val mData = selectCityAdapter!!.mData
            if (mData != null) {
                val size = mData.size
                if (size > 0) {
                    val words = arrayOfNulls<String>(size)
                    for (i in 0 until size) {
                        words[i] = mData[i].jianpin.substring(0, 1).toUpperCase()
                        if (words[i]!![0].toInt() == section) {
                            return i
                        }
                    }
                }
            }
        }

        return -1
    }

    @SuppressLint("CheckResult")
    private fun startLocation() {

        RxPermissions(this).request(Manifest.permission.ACCESS_COARSE_LOCATION)
            .subscribe {

                // The option is set before start so the service begins with it applied.
                locationService?.setLocationOption()
                locationService?.start()
            }

    }

    override fun loadCityListSuccess(cityList: List<CityEntity>) {

        selectCityAdapter?.replaceAll(cityList)
        // Redraws the location view after the list is replaced so it shows the current status.
        selectCityAdapter?.changeLocationView()

    }

    override fun loadCityListFailed(msg: String) {
    }

    override fun loadHotCityListSuccess(cityList: List<CityEntity>) {

        selectCityAdapter?.updateHotCity(cityList)

    }

    override fun loadHotCityListFailed(msg: String) {
    }
}
