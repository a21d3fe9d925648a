/*
 * Shows a paged list of study items and opens the detail screen for the tapped one. initData shows
 * the loader and requests page 1 from the presenter. Each load-more then increments currentPag and
 * requests the next page, and the success callback appends the rows and keeps load-more on only
 * while totalPage exceeds currentPag. A failed load turns load-more off. save posts a fixed set of
 * empty academic-coach-daily fields together with the access token and logs the response.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.OperationStudyListContract
import com.syvolio.man.contract.presenter.OperationStudyPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeOperationStudyAdapter

import okhttp3.Call

import java.io.IOException
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_training_list.*

/**
 * 类的介绍：运营学习列表
 */
class OperationStudyListActivity : MBaseActivity<OperationStudyPresenterImp>(), OperationStudyListContract.OperationStudyListView {


    //适配器
    var operationStudyAdapter: HomeOperationStudyAdapter? = null
    //页码
    var currentPag = 1

    /**
     * 初始化
     */
    override fun initView() {
        super.initView()

        title_view.setTitle(resources.getString(R.string.home_action_title_study))
        presenter = OperationStudyPresenterImp(this@OperationStudyListActivity)
        operationStudyAdapter = HomeOperationStudyAdapter(this@OperationStudyListActivity)

        rv_training.layoutManager = LinearLayoutManager(this@OperationStudyListActivity, LinearLayoutManager.VERTICAL, false)
        rv_training.adapter = operationStudyAdapter

        // The bundle keys operationID and tollType are the ones OperationStudyDetailActivity reads
        // in initData.
        operationStudyAdapter?.setItemClickListener { i ->
            startNewActivity(OperationStudyDetailActivity::class.java, Bundle().apply {
                putString("operationID", operationStudyAdapter?.getItem(i)!!.id)
                putInt("tollType", operationStudyAdapter?.getItem(i)!!.tollType)
            })
        }

    }

    /**
     * 页面事件
     */
    override fun initViewListener() {
        super.initViewListener()
        // Refresh is off and load-more fires automatically near the end of the list, so the list
        // only grows.
        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(false)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        smart_refresh_layout.setOnLoadMoreListener {
            currentPag++
            getData()
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        showLoading(resources.getString(R.string.loading))
        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        getPresenter()?.loadOperationStudyList(currentPag)
    }

    /**
     * 加载成功
     */
    override fun loadOperationStudyListSuccess(trainingEntity: BaseListData<OperationStudyEntity>) {
        // For example, with totalPage 3, after page 3 loads the check 3 > 3 is false and load-more
        // turns off.
        smart_refresh_layout.setEnableLoadMore(trainingEntity.totalPage > currentPag)
        // Pages are appended, as in the training list this screen shares its layout with.
        operationStudyAdapter?.addAll(trainingEntity.rows)
        smart_refresh_layout.finishLoadMore()

    }

    /**
     * 加载失败
     */
    override fun loadOperationStudyListFailed(msg: String) {
        // After a failure no further pages are requested; currentPag stays at the page that
        // failed.
        smart_refresh_layout.setEnableLoadMore(false)
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_training_list
    }


    /**
     * 保存测试
     */
    fun save() {
        showLoading()
        val params = HashMap<String, String>()
        val token = getToken()
        // The !! throws if getToken returns null, before any request is sent.
        params["accessToken"] = token!!
        params["academicCoachDaily.title"] = ""
        params["academicCoachDaily.content"] = ""
        params["academicCoachDaily.venues.id"] = ""

        // The response is logged as JSON; the failure callback does nothing.
        OkHttpUtils.doPost8555("academic-coach-daily!save", params, object : GsonObjectCallback<Any>() {
            override fun onUi(data: Any) {

                Logger.e(GsonUtils.toJson(data))
            }

            override fun onFailed(call: Call, e: IOException) {
            }

        })
    }

}
