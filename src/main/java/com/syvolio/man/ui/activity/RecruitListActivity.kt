/*
 * Shows a paged list of recruitment posts, either filtered by city and ball type through the
 * presenter or, when the launching intent carries an "id", fetched for one venue by a direct POST.
 * Scrolling to the end raises currentPag and calls getData, and each page's rows are appended to
 * HomeRecruitAdapter. Picking a city (request code 2) or a ball type clears the adapter, resets
 * the page to 1 and reloads. The page counter, city id and ball id are state that both loading
 * paths read and that the venue failure handlers roll back.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RecruitListBean
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.RecruitListContract
import com.syvolio.man.contract.presenter.RecruitListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeRecruitAdapter

import java.io.IOException

import kotlinx.android.synthetic.main.activity_recruit_list.*

import okhttp3.Call

/**
 *
 * 招聘列表
 */
class  RecruitListActivity : MBaseActivity<RecruitListPresenterImp>(), RecruitListContract.RecruitListView {
    override fun getPageLayoutID(): Int {
        return R.layout.activity_recruit_list
    }

    var recruitAdapter: HomeRecruitAdapter? = null
    /**
     * Starts at 1 and is raised before each further page is requested; failed venue loads lower it
     * again, but never below 1.
     */
    var currentPag = 1
    /**
     * An empty string stands for the nationwide choice set in onActivityResult; getData requests
     * nothing while this is null.
     */
    var cityID:String? = ""
    /**
     * Stays empty until a ball type is chosen and is passed unchanged to the presenter.
     */
    var mBallId: String = ""


    override fun initView() {
        super.initView()
        setPresenter(RecruitListPresenterImp(this))
        recruitAdapter = HomeRecruitAdapter(this)
        rv_training.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_training.adapter = recruitAdapter

        // Retry calls getData with the current page, so the page that failed is requested again.
        network_view.setNetworkViewListener { getData() }
    }


    override fun initViewListener() {
        super.initViewListener()
        title_view.setRightTextClickListener { v ->
            startNewActivity(INeedRecruitActivity::class.java, Bundle())
        }
        smart_refresh_layout.setEnableLoadMore(true)
        // Pull-to-refresh is off; later pages come only from load-more, and a reset happens only
        // through the city or ball choice.
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // The page is raised before loading; the venue path undoes this on failure, while the
        // presenter path only disables load-more in loadRecruitListFailed.
        smart_refresh_layout.setOnLoadMoreListener { refreshLayout ->
            currentPag++
            getData()
        }
        recruitAdapter?.setItemClickListener { position ->
            val bundle = Bundle()
            bundle.putString("recruitID", recruitAdapter?.getItem(position)?.id)
            startNewActivity(RecruitDetailActivity::class.java, bundle)
        }

        tv_city.setOnClickListener { v ->
            //选择城市
            val intent = Intent(this, CityListActivity::class.java)
            intent.putExtra("isNeedBack", true)
            startActivityForResult(intent, 2)
        }
    }

    override fun initData() {
        super.initData()
        showLoading("")
        // Without a "venuesName" extra the city and ball filters are shown; with one, only the
        // venue name is shown in their place.
        if (intent.getStringExtra("venuesName").isNullOrEmpty()) {
            ll_topChoose.visibility = View.VISIBLE
            tv_name.visibility = View.GONE
        } else {
            tv_name.text = intent.getStringExtra("venuesName")
            tv_name.visibility = View.VISIBLE
            ll_topChoose.visibility = View.GONE
        }

        // A new ball type restarts paging at page 1 with an empty list, so rows from different
        // filters never mix.
        cus_ballChoose.setOnBallChooseListener { `object`, position ->
            mBallId = `object`.id.toString()
            recruitAdapter?.clearData()
            currentPag = 1
            getData()
        }
        cus_ballChoose.initData()
    }


    private fun getData() {
        if (cityID != null) {
            // An "id" extra switches to the venue endpoint; otherwise the presenter loads by page,
            // city and ball.
            if (intent.getStringExtra("id").isNullOrEmpty()) {
                getPresenter()?.loadRecruitList(currentPag, cityID!!, mBallId)
            } else {
                getVenues()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2) {
            if (data==null) {
                return
            }
            // A result without "CityInfo" is treated as nationwide: the empty city id and the name
            // "全国" are shown and saved.
            if (data?.getSerializableExtra("CityInfo") != null) {
                val cityInfo: AllCityList.CitysBean? = data?.getSerializableExtra("CityInfo") as AllCityList.CitysBean
                cityID = cityInfo!!.id
                tv_city.text = cityInfo!!.shortName
                SharedPrefUtil.saveSelectedCityId(this, cityInfo!!.id)
                SharedPrefUtil.saveSelectedCityName(this, cityInfo!!.shortName)
            } else {
                tv_city.text = "全国"
                cityID = ""
                SharedPrefUtil.saveSelectedCityId(this, "")
                SharedPrefUtil.saveSelectedCityName(this, "全国")
            }
            // Clearing before resetting the page keeps the new city's first page from being
            // appended to old rows.
            recruitAdapter?.clearData()
            currentPag = 1
            showLoading()
            getData()
        }
    }

    override fun loadRecruitListSuccess(data: BaseListData<RecruitBean>) {
        // Load-more stays on only while pages remain: totalPage 3 with currentPag 2 keeps it on,
        // while currentPag 3 turns it off.
        smart_refresh_layout.setEnableLoadMore(data.totalPage > currentPag)
        recruitAdapter?.addAll(data.rows)
        smart_refresh_layout.finishLoadMore()

        recruitAdapter?.let {
            // The empty view is based on the adapter's total, so it appears only when no page has
            // added any row.
            network_view.setShowNoData(it.itemCount <= 0)
        }
    }

    override fun loadRecruitListFailed(msg: String) {
        network_view.setShowErr(true)
        // The error view replaces paging until retry, and currentPag keeps the value it was raised
        // to.
        smart_refresh_layout.setEnableLoadMore(false)
    }

    override fun onComplete() {
        super.onComplete()

    }


    /**
     * 球馆招聘信息列表
     */
    fun getVenues() {
        // The form carries the page as query.begin, the venue id from the intent and the user's
        // access token.
        val mhashParms2 = HashMap<String, String>()
        mhashParms2.put("query.begin", currentPag.toString())
        mhashParms2.put("query.venuesId", intent.getStringExtra("id")!!)
        mhashParms2.put("accessToken", UserUtils.getToken(this))
        OkHttpUtils.doPost8555("job-post!search", mhashParms2, object : GsonObjectCallback<RecruitListBean>() {

            override fun onUi(t: RecruitListBean) {

                Logger.e("${GsonUtils.toJson(t)}")
                // A code of "0" means success, and the handling then matches
                // loadRecruitListSuccess.
                if (t.code == "0") {
                    smart_refresh_layout.setEnableLoadMore(t.data.totalPage > currentPag)
                    recruitAdapter?.addAll(t.data.rows)
                    smart_refresh_layout.finishLoadMore()
                    recruitAdapter?.let {
                        network_view.setShowNoData(it.itemCount <= 0)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                    // Undoes the increment so the next load-more asks for the same page again.
                    if (currentPag > 1) currentPag--
                    smart_refresh_layout.finishLoadMore()
                }

                hideLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                if (currentPag > 1) currentPag--
                smart_refresh_layout.finishLoadMore()
                hideLoading()
            }
        })


    }

}
