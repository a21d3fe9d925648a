/*
 * Shows a bottom-anchored dialog that walks the user through picking a province, then a city, then
 * a district, all in one shared RecyclerView. It acts as the view for
 * ProvinceCityDistractPresenterImp: each tap records the chosen name and id and asks the presenter
 * for the next level. The matching success callback swaps that level's adapter into the list and
 * updates the header labels. Picking a district hands the three ids and the joined names to the
 * select callback and closes the dialog. Tapping an earlier header goes back to that level's list
 * without reloading it.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.CityEntity
import com.syvolio.main.entity.DistrictEntity
import com.syvolio.main.entity.ProvinceBean
import com.syvolio.man.contract.ProvinceCityDistrictContract
import com.syvolio.man.contract.presenter.ProvinceCityDistractPresenterImp
import com.syvolio.man.ui.adapter.CityAdapter
import com.syvolio.man.ui.adapter.DistrictAdapter
import com.syvolio.man.ui.adapter.ProvinceAdapter
import com.syvolio.man.utils.toast.ToastUtils

/**
 * The presenter reports results back through the ProvinceCityDistrictView methods below, so the
 * list and headers change only when those callbacks run.
 */
class SelectCityDialog(context: Activity) : MBaseDialog(context), ProvinceCityDistrictContract.ProvinceCityDistrictView {
    var showLoadingCallback: ShowLoadingCallback? = null
        /**
         * The renamed JVM setter avoids a signature clash with the explicit setShowLoadingCallback
         * function declared just below.
         */
        @JvmName("showLoadingCallbackValue") set

    fun setShowLoadingCallback(showLoadingCallback: ShowLoadingCallback?) {
        this.showLoadingCallback = showLoadingCallback
    }
    private var provinceAdapter: ProvinceAdapter? = null
    private var cityAdapter: CityAdapter? = null
    private var districtAdapter: DistrictAdapter? = null
    /**
     * Names and ids are kept from each earlier tap until the district tap, which is the only place
     * they are read together.
     */
    private var distractName = ""
    private var provinceName = ""
    private var cityName = ""
    private var provinceID = ""
    private var cityID = ""
    private var distractID = ""
    /**
     * A value of -1 means nothing has been picked at that level yet.
     */
    private var selectProvincePosition = -1
    private var selectCityPosition = -1
    private var selectDistractPosition = -1
    /**
     * If this is never set, a district tap still closes the dialog, but nobody receives the
     * result.
     */
    private var selectCallback: SelectProvinceCityDistractCallback? = null
    private var presenter: ProvinceCityDistractPresenterImp? = null

    // Runs after all property initializers so the views set up here are not reset
    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val contentView: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_city, null)
        setContentView(contentView)
        // The presenter must exist before loadProvince is called below, because it reports back to
        // this dialog.
        presenter = ProvinceCityDistractPresenterImp(this)
        val rvSelect = findViewById<RecyclerView>(R.id.rv_select)
        // The list starts with no adapter; loadProvinceSuccess attaches the province adapter once
        // the data arrives.
        rvSelect.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        provinceAdapter = ProvinceAdapter(mContext)
        cityAdapter = CityAdapter(mContext)
        districtAdapter = DistrictAdapter(mContext)
        // Listeners are attached before any data loads, so the first province tap already has a
        // handler.
        initViewListener()
        presenter?.loadProvince()
        // Makes the window full width and slightly transparent, pins it to the bottom edge and
        // slides it in with the bottom animation.
        val dialogWindow: Window? = window
        if (null != dialogWindow) {
            val lp = dialogWindow.attributes
            lp.alpha = 0.9f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            val d: DisplayMetrics = mContext.resources.displayMetrics
            lp.width = d.widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initViewListener() {
        // A province tap shows the external loading indicator and asks for that province's cities;
        // the list only changes when loadCitySuccess runs.
        provinceAdapter?.setItemClickListener { position ->
            if (null != showLoadingCallback) {
                showLoadingCallback?.showL()
            }
            selectProvincePosition = position
            findViewById<TextView>(R.id.tv_province).text = provinceAdapter!!.getItem(position).name
            provinceID = provinceAdapter!!.getItem(position).id
            showProgressLoading("")
            presenter?.loadCity(provinceID)
            provinceName = provinceAdapter!!.getItem(position).name
        }
        // A city tap works the same way one level down, and the list changes in
        // loadDistrictSuccess.
        cityAdapter?.setItemClickListener { position ->
            if (null != showLoadingCallback) {
                showLoadingCallback?.showL()
            }
            selectCityPosition = position
            findViewById<TextView>(R.id.tv_city).text = cityAdapter!!.getItem(position).name
            cityID = cityAdapter!!.getItem(position).id
            showProgressLoading("")
            presenter?.loadDistract(cityID)
            cityName = cityAdapter!!.getItem(position).name
        }
        districtAdapter?.setItemClickListener { position ->
            selectDistractPosition = position
            distractName = districtAdapter!!.getItem(position).name
            distractID = districtAdapter!!.getItem(position).id
            findViewById<TextView>(R.id.tv_district).text = distractName
            // The display name is the three names joined with no separator, so provinces "A",
            // cities "B" and districts "C" give "ABC".
            selectCallback?.selectDistract(provinceID, cityID, distractID, provinceName + cityName + distractName)
            dismiss()
        }
        // Going back to provinces hides both lower headers and their markers, so the city and
        // district levels must be chosen again.
        findViewById<TextView>(R.id.tv_province).setOnClickListener {
            findViewById<RecyclerView>(R.id.rv_select).adapter = provinceAdapter
            findViewById<ImageView>(R.id.iv_province).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_province).text = mContext.resources.getString(R.string.please_select)
            findViewById<ImageView>(R.id.iv_city).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_district).visibility = View.GONE
            findViewById<TextView>(R.id.tv_city).visibility = View.GONE
            findViewById<TextView>(R.id.tv_district).visibility = View.GONE
        }
        // Going back to cities keeps the province header and hides only the district header and
        // its marker.
        findViewById<TextView>(R.id.tv_city).setOnClickListener {
            findViewById<RecyclerView>(R.id.rv_select).adapter = cityAdapter
            findViewById<TextView>(R.id.tv_city).text = mContext.resources.getString(R.string.please_select)
            findViewById<ImageView>(R.id.iv_district).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_city).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_district).visibility = View.GONE
        }
    }

    override fun loadProvinceSuccess(provinces: List<ProvinceBean>) {
        provinceAdapter?.replaceAll(provinces)
        findViewById<RecyclerView>(R.id.rv_select).adapter = provinceAdapter
    }

    /**
     * On failure the current list stays in place and only a toast is shown.
     */
    override fun loadProvinceFailed(msg: String) {
        ToastUtils.showButtomToast(mContext, msg)
    }

    /**
     * Moves the marker from the province header to the city header and shows that header as
     * "please select".
     */
    override fun loadCitySuccess(citys: List<CityEntity>) {
        cityAdapter?.replaceAll(citys)
        findViewById<RecyclerView>(R.id.rv_select).adapter = cityAdapter
        findViewById<ImageView>(R.id.iv_province).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_city).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_city).text = mContext.resources.getString(R.string.please_select)
        findViewById<TextView>(R.id.tv_city).visibility = View.VISIBLE
    }

    override fun loadCityFailed(msg: String) {
        ToastUtils.showButtomToast(mContext, msg)
    }

    /**
     * Shows the district header as "please select" and moves the marker to it.
     */
    override fun loadDistrictSuccess(districts: List<DistrictEntity>) {
        districtAdapter?.replaceAll(districts)
        findViewById<RecyclerView>(R.id.rv_select).adapter = districtAdapter
        findViewById<TextView>(R.id.tv_district).text = mContext.resources.getString(R.string.please_select)
        findViewById<TextView>(R.id.tv_district).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_district).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_city).visibility = View.GONE
    }

    override fun loadDistrictFailed(msg: String) {
        ToastUtils.showButtomToast(mContext, msg)
    }

    override fun showProgressLoading(msg: String) {
    }

    override fun hideLoading() {
    }

    override fun onTokenError() {
    }

    override fun onNetworkError() {
    }

    /**
     * Paired with the showL calls made on province and city taps, so the external indicator hides
     * once the presenter finishes.
     */
    override fun onComplete() {
        if (showLoadingCallback != null) {
            showLoadingCallback?.hideL()
        }
    }

    fun setSelectCallback(selectProvinceCityDistractCallback: SelectProvinceCityDistractCallback) {
        selectCallback = selectProvinceCityDistractCallback
    }

    /**
     * distractName receives the joined province, city and district names, not just the district
     * name.
     */
    interface SelectProvinceCityDistractCallback {
        fun selectDistract(provinceID: String, cityID: String, distractID: String, distractName: String)
    }

    interface ShowLoadingCallback {
        fun showL()
        fun hideL()
    }
}
