/*
 * Shows a paged, pull-to-refresh list of bookable venues for the selected city and lets the user
 * narrow it by indicator tab, ball type, city and a pop-up filter panel. Each filter change sets
 * page back to 1 and calls loadData. loadData posts the current city, page, location and flag
 * fields, then replaces or appends the adapter's items depending on page. The city is held in
 * cityId and cityName and copied into SharedPrefUtil whenever it changes, either from
 * CityListActivity's result or from the empty-result dialog, which switches to the nationwide
 * entry with an empty id. initPopWindow must run before reset, because reset dereferences the
 * panel's views with !!.
 */
package com.zenvara.tennis.view.match

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BallListBean
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.MenuWindow
import com.zenvara.tennis.coach.weight.CancelRadioButton
import com.zenvara.tennis.coach.weight.updataapp.UpdataAppUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.http.entity.VenuesResultList
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.newui.activitys.VenuesApplyActivity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.adapter.BookingVenuesAdapter
import com.syvolio.man.utils.toast.ToastUtils
import java.io.IOException
import kotlinx.android.synthetic.main.activity_match_list.*
import okhttp3.Call

class MatchListActivity : MBaseActivity<BasePresenter<*>>() {
    /**
     * Position of the indicator tab last chosen; 0, 1 and 2 line up with the labels in mDataList.
     */
    var index = 0
    var rlVenueType: RelativeLayout? = null

    internal var pp: MenuWindow? = null
    var bookingVenuesAdapter: BookingVenuesAdapter? = null
    /**
     * Set to "1" while the children radio button is checked, otherwise empty.
     */
    private var systemModel = ""
    var tvSkuTypeKaiFang: TextView? = null
    /**
     * Set to "1", "2" or "3" by the basic, advanced or experience course buttons, or emptied when
     * the button is unchecked.
     */
    private var productType = ""
    private lateinit var cancelBtnContainer: RadioGroup
    var tvVenueType1: TextView? = null
    var tvVenueType2: TextView? = null
    var tvVenueType3: TextView? = null

    /**
     * An empty cityId stands for the nationwide choice; onUi offers the change-city dialog only
     * when cityId is non-empty, so switching to nationwide cannot reopen the dialog.
     */
    var cityId = ""
    var cityName = ""
    /**
     * One-based page sent as query.begin; page 1 replaces the list, and higher pages append to it.
     */
    var page: Int = 1
    var memberType: String = "1"
    /**
     * Comma-joined facility keys chosen in the pop-up panel, for example "windRain,carpark".
     */
    var tools: String = ""
    var updataAppUtils: UpdataAppUtils? = null

    var systemType = ""
    /**
     * The tab positions 0, 1 and 2 map to no flag, openSa and openPony in onItemChange.
     */
    val mDataList = arrayListOf("全部", "在线订场", "少儿培训")
    var count = 0
    /**
     * Request flags that are sent as either "1" or an empty string.
     */
    var openSa = ""
    var openInvite = ""
    var openPony = ""
    var ballType = ""
    override fun getPageLayoutID(): Int {
        return R.layout.activity_match_list
    }


    /**
     * Reads the saved city before wiring the list, and builds the pop-up panel here so its views
     * exist before any listener or reset touches them.
     */
    override fun initView() {
        super.initView()
        cityId = SharedPrefUtil.getSelectedCityId(this)
        cityName = SharedPrefUtil.getSelectedCityName(this)
        tv_city.text = cityName

        bookingVenuesAdapter = BookingVenuesAdapter(this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = bookingVenuesAdapter
        initPopWindow()
        magic_indicator.initOrangeMagicIndicator(mDataList)

    }

    override fun initViewListener() {
        super.initViewListener()
        // All three flags are cleared before one is set, so at most one is "1"; for example,
        // position 2 gives openPony="1" and openSa="".
        magic_indicator.setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                page = 1
                openSa = ""
                openInvite = ""
                openPony = ""
                index = position
                when (index) {
                    1 -> {
                        openSa = "1"
                    }
                    2 -> {
                        openPony = "1"
                    }
                }
                loadData()
            }
        })
        tv_applicationShop.setOnClickListener {
            startActivity(Intent(this@MatchListActivity, VenuesApplyActivity::class.java))
        }
        title_view.setRightTextClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID", "3276afbb66eb4f46979195a2ccdc11cc")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
        // Request code 2 is the one onActivityResult checks for the picked city.
        tv_city.setOnClickListener {
            val intent = Intent(this, CityListActivity::class.java)
            intent.putExtra("isNeedBack", true)
            startActivityForResult(intent, 2)
        }
        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // page is incremented before the request; onFailed decrements it again if the request
        // fails.
        smart_refresh_layout.setOnLoadMoreListener {
            page++
            loadData()
        }
        smart_refresh_layout.setOnRefreshListener {
            page = 1
            loadData()
        }
    }

    /**
     * If the screen is launched with extra position 2, openPony is set and the third tab is
     * preselected.
     */
    override fun initData() {
        super.initData()
        showLoading()
        if (intent.getIntExtra("position", 0) == 2) {
            openPony = "1"
            magic_indicator.changeItem(2)
        }
        cus_ballChoose.setOnBallChooseListener { baseLabel: BallListBean, position: Int ->
            ballType = baseLabel.id.toString()
            page = 1
            loadData()
        }
        cus_ballChoose.initData()
    }

    /**
     * Builds the query from fields that the listeners have already updated, so each caller sets
     * page and the flags before calling this.
     */
    private fun loadData() {
        showLoading()
        // Location comes from saved preferences and is sent as strings; lng and lat are read
        // through separate getters.
        val mLAT = SharedPrefUtil.getLat(this)
        val mLON = SharedPrefUtil.getLnt(this)
        val params: MutableMap<String, String> = HashMap()
        params["query.cityId"] = cityId
        params["query.begin"] = page.toString()
        params["query.lng"] = mLON
        params["query.lat"] = mLAT
        params["query.openSa"] = openSa
        params["query.openPony"] = openPony
        params["query.openInvite"] = openInvite
        params["query.ballType"] = ballType
        OkHttpUtils.doPost("venues!searchBySql", params, object : GsonObjectCallback<VenuesResultList>() {

            // With page 1 the list is replaced, otherwise results are appended. Load-more stays
            // enabled only while the adapter holds items. An empty list for a specific city then
            // offers a switch to nationwide.
            override fun onUi(t: VenuesResultList) {
                bookingVenuesAdapter?.let {
                    if (page == 1) {
                        it.replaceAll(t.venuesVos)
                    } else {
                        it.addAll(t.venuesVos)
                    }
                    smart_refresh_layout.setEnableLoadMore(it.itemCount > 0)
                    if (it.itemCount == 0&&cityId.isNotEmpty()) {
                        showChangeCityDialog()
                    }
                }
                // Both finish calls run whichever gesture started the load, so neither the refresh
                // header nor the load-more footer is left spinning.
                smart_refresh_layout.finishLoadMore()
                smart_refresh_layout.finishRefresh()
                hideLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                ToastUtils.showButtomToast(this@MatchListActivity, "网络不给力")
                hideLoading()
                // Rolls back the increment from load-more, so the next attempt asks for the same
                // page; for example, a failed page 3 leaves page at 2.
                if (page > 1) page--
                smart_refresh_layout.finishLoadMore()
                smart_refresh_layout.finishRefresh()
            }
        })
    }

    /**
     * If the callback's second argument is "1", the screen switches to the nationwide entry and
     * reloads; any other value leaves the screen through onBackPressed.
     */
    private fun showChangeCityDialog() {
        val dialog = CommentMsgDialog(this, 1, "温馨提醒", "你所选地区暂无订场/学球服务\n是否切换至全国", "返回", "好的", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if(e=="1"){
                    cityName = "全国"
                    cityId = ""
                    page = 1
                    tv_city.text = cityName
                    // Writes the same city under all five preference keys, so code that reads
                    // either the current or the selected city sees the switch.
                    SharedPrefUtil.saveCurCityCode(this@MatchListActivity, cityId)
                    SharedPrefUtil.saveCurCityName(this@MatchListActivity, cityName)
                    SharedPrefUtil.saveShortCityName(this@MatchListActivity, cityName)
                    SharedPrefUtil.saveSelectedCityId(this@MatchListActivity, cityId)
                    SharedPrefUtil.saveSelectedCityName(this@MatchListActivity, cityName)
                    showLoading()
                    loadData()
                }else{
                    onBackPressed()
                }
            }

        })
        dialog.show()


    }

    /**
     * Handles only request code 2. A null data Intent keeps the current city unchanged. An Intent
     * without CityInfo is treated as the nationwide choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (data == null) {
                return
            }
            if (data.getSerializableExtra("CityInfo") != null) {
                // The full name is stored as the current city name, while shortName is used for
                // display and for the selected name.
                val city = data.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                cityId = city.id
                cityName = city.shortName
                SharedPrefUtil.saveCurCityCode(this, city.id)
                SharedPrefUtil.saveCurCityName(this, city.name)
                SharedPrefUtil.saveShortCityName(this, city.shortName)
                SharedPrefUtil.saveSelectedCityId(this, city.id)
                SharedPrefUtil.saveSelectedCityName(this, city.shortName)
            } else {
                cityName = "全国"
                cityId = ""
                SharedPrefUtil.saveCurCityCode(this, cityId)
                SharedPrefUtil.saveCurCityName(this, cityName)
                SharedPrefUtil.saveShortCityName(this, cityName)
                SharedPrefUtil.saveSelectedCityId(this, cityId)
                SharedPrefUtil.saveSelectedCityName(this, cityName)
            }
            // Reloads only when the displayed name differs. Picking the same city again keeps the
            // list and the pop-up filters; a new city also clears the filters through reset.
            if (cityName != tv_city.text.toString()) {
                tv_city.text = cityName
                reset()
                showLoading()
                page = 1
                loadData()
            }
        }
    }


    /**
     * Inflates the panel layout and creates the MenuWindow only when pp is still null, then binds
     * the option views and their click handlers.
     */
    private fun initPopWindow() {
        val parent = View.inflate(this, R.layout.pop_venuetype, null)
        if (pp == null) {
            pp = MenuWindow(parent)
            pp?.width = WindowManager.LayoutParams.MATCH_PARENT
            pp?.height = WindowManager.LayoutParams.WRAP_CONTENT
            pp?.isFocusable = true
        }
        rlVenueType = parent.findViewById(R.id.rlVenueType)
        tvSkuTypeKaiFang = parent.findViewById(R.id.tvSelfBookingPlace)
        // Toggles the open-booking option once, so it starts selected and shown in blue.
        setTextSeltected(tvSkuTypeKaiFang!!)
        val tvReset = parent.findViewById<TextView>(R.id.tvReset)
        cancelBtnContainer = parent.findViewById(R.id.rg_select_course_layout)
        // Maps the checked radio button to productType or systemModel. When reset calls
        // clearCheck, the listener receives -1, which matches no branch.
        cancelBtnContainer.setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener { group, checkedId ->
            val btn = group.findViewById<CancelRadioButton>(checkedId)
            when (checkedId) {
                R.id.btn_advanced_course -> productType =
                    if (false !== btn!!.isChecked) "2" else ""
                R.id.btn_basic_course -> productType =
                    if (false === btn!!.isChecked) "" else "1"
                R.id.btn_experience_course -> productType =
                    if (false !== btn!!.isChecked) "3" else ""
                R.id.btn_children -> systemModel =
                    if (false === btn!!.isChecked) "" else "1"
            }
        })
        tvVenueType1 = parent.findViewById<View>(R.id.tvVenueType1) as TextView
        tvVenueType2 = parent.findViewById<View>(R.id.tvVenueType2) as TextView
        tvVenueType3 = parent.findViewById<View>(R.id.tvVenueType3) as TextView
        val tvConfirm = parent.findViewById<TextView>(R.id.tvCommit)
        val viewButtom = parent.findViewById<View>(R.id.viewButtom)
        ESViewUtil.scaleContentView(rlVenueType)

        // Each facility option toggles itself and then rebuilds tools from all three states in a
        // fixed order. For example, options 1 and 3 selected give "windRain,carpark".
        tvVenueType1!!.setOnClickListener {
            setTextSeltected(tvVenueType1!!)
            var str_tools = ""
            if (tvVenueType1!!.isSelected) {
                str_tools += "windRain,"
            }
            if (tvVenueType2!!.isSelected) {
                str_tools += "bathroom,"
            }
            if (tvVenueType3!!.isSelected) {
                str_tools += "carpark,"
            }
            // The trailing comma is cut only when something was selected, because substring(0, -1)
            // on an empty string would throw.
            if (!ESStrUtil.isEmpty(str_tools)) {
                str_tools = str_tools.substring(0, str_tools.length - 1)
            }
            tools = str_tools
            LogUtils.e(javaClass.name, "tools:$tools")
        }
        // Same rebuild as the first option, so tools always reflects all three selections no
        // matter which one was tapped.
        tvVenueType2!!.setOnClickListener {
            setTextSeltected(tvVenueType2!!)
            var str_tools = ""
            if (tvVenueType1!!.isSelected) {
                str_tools += "windRain,"
            }
            if (tvVenueType2!!.isSelected) {
                str_tools += "bathroom,"
            }
            if (tvVenueType3!!.isSelected) {
                str_tools += "carpark,"
            }
            if (!ESStrUtil.isEmpty(str_tools)) {
                str_tools = str_tools.substring(0, str_tools.length - 1)
            }
            tools = str_tools
            LogUtils.e(javaClass.name, "tools:$tools")
        }
        // Same rebuild again, for the third option.
        tvVenueType3!!.setOnClickListener {
            setTextSeltected(tvVenueType3!!)
            var str_tools = ""
            if (tvVenueType1!!.isSelected) {
                str_tools += "windRain,"
            }
            if (tvVenueType2!!.isSelected) {
                str_tools += "bathroom,"
            }
            if (tvVenueType3!!.isSelected) {
                str_tools += "carpark,"
            }
            if (!ESStrUtil.isEmpty(str_tools)) {
                str_tools = str_tools.substring(0, str_tools.length - 1)
            }
            tools = str_tools
            LogUtils.e(javaClass.name, "tools:$tools")
        }
        // 重置
        tvReset.setOnClickListener { v: View? ->
            reset()
        }
        // 筛选
        tvConfirm.setOnClickListener { v: View? ->
            showLoading()
            // Applying the filter starts again from page 1 and then closes the panel.
            page = 1
            loadData()
            pp!!.dismiss()
        }
        // Tapping the area below the panel closes it without reloading.
        viewButtom.setOnClickListener { v: View? ->
            pp!!.dismiss()
        }
    }

    /**
     * Clears the radio group, the open-booking option and the facility options, greys them, and
     * empties the filter strings. It does not reload the list. memberType ends up empty here,
     * although its initial value is "1".
     */
    fun reset() {
        cancelBtnContainer.clearCheck()
        tvSkuTypeKaiFang!!.isSelected = false
        setViewBgColorGray(tvSkuTypeKaiFang!!)
        tvVenueType1?.isSelected = false
        tvVenueType2?.isSelected = false
        tvVenueType3?.isSelected = false
        setViewBgColorGray(tvVenueType1!!)
        setViewBgColorGray(tvVenueType2!!)
        setViewBgColorGray(tvVenueType3!!)
        memberType = ""
        systemType = ""
        systemModel = ""
        productType = ""
        tools = ""
    }

    /**
     * The colour is chosen from the state before the flip, so an unselected view turns blue and
     * becomes selected, and a selected one turns grey.
     */
    fun setTextSeltected(textView: TextView) {
        if (textView.isSelected) {
            setViewBgColorGray(textView)
        } else {
            setViewBgColorBlue(textView)
        }
        textView.isSelected = !textView.isSelected
    }

    /**
     * Changes only the text colour to R.color.textColor; the background is left as it is.
     */
    fun setViewBgColorGray(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.textColor))
    }

    /**
     * Changes only the text colour, to R.color.blue, which marks the option as selected.
     */
    fun setViewBgColorBlue(textView: TextView) {
        textView.setTextColor(resources.getColor(R.color.blue))
    }


}
