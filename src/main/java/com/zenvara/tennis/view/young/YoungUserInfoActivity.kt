/*
 * Shows a user's profile header above a training list that grows a page at a time as the user
 * scrolls. Setup runs through initView, initViewListener and initData: the presenter and adapter
 * are created first, then load-more is configured, then the first page and the header are
 * requested. List pages go through the presenter, which answers via loadTrainingListSuccess or
 * loadTrainingListFailed. The header comes from a separate POST that sends the stored access
 * token. The load-more listener advances currentPag before each getData call.
 */
package com.zenvara.tennis.view.young

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.TrainingListContract
import com.syvolio.man.contract.presenter.TrainingListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.adapter.HomeTrainingAdapter
import com.syvolio.man.widget.NetImageView

import java.io.IOException

import okhttp3.Call

class YoungUserInfoActivity : MBaseActivity<TrainingListPresenterImp>(), TrainingListContract.TrainingListView {
    var homeTrainingAdapter: HomeTrainingAdapter? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_young_user_info
    }
    /**
     * Page number sent as query.begin; it starts at 1 and only increases, so each page is appended
     * and none is reloaded.
     */
    var currentPag = 1

    override fun initView() {
        super.initView()
        // The presenter must exist before initData calls getData, because presenter?. would skip
        // the request if it were still null.
        presenter = TrainingListPresenterImp(this)
        homeTrainingAdapter = HomeTrainingAdapter(this)
        findViewById<RecyclerView>(R.id.rv_training).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_training).adapter = homeTrainingAdapter
        homeTrainingAdapter?.setItemClickListener { position->
            val bundle = Bundle()
            // Passes the tapped row's id under "trainingID"; if getItem returns null, a null
            // string is put in the bundle.
            bundle.putString("trainingID", homeTrainingAdapter?.getItem(position)?.id)
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(true)
        // Pull-to-refresh is off, so the adapter is never cleared; only load-more adds rows.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableAutoLoadMore(true)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener(OnLoadMoreListener {
            // Incremented before fetching, so with page 1 shown the next request asks for page 2.
            currentPag++
            getData()
        })
    }

    override fun initData() {
        super.initData()
        showLoading(getString(R.string.loading))
        getData()
        getUserTop()
    }

    fun getData() {
        showLoading()
        val map = mutableMapOf<String,String>()
        // The map goes to the presenter as-is, with every value as a string.
        map["query.begin"]=currentPag.toString()
        map["query.greater"]="joinScore"
        map["query.isShare"]="0"
        presenter?.loadTrainingList(map)

    }

    private fun getUserTop(){
        val url="user!topView"
        val paramsMap = HashMap<String, String>()
        paramsMap.put("accessToken", UserUtils.getToken(this@YoungUserInfoActivity))
        OkHttpUtils.doPost(url, paramsMap, object : GsonObjectCallback<MineTopViewResult>() {
            override fun onUi(result: MineTopViewResult?) {
                try {
                    // Only status "1" fills the header; any other status, or a null result, shows
                    // result?.msg as a toast.
                    if (result?.status == "1") {
                        runOnUiThread(Runnable {
                            findViewById<NetImageView>(R.id.iv_user).setCirImage(result.usertopvo.photo)
                            findViewById<TextView>(R.id.tv_user).setText(result.usertopvo.nickname)
                            findViewById<TextView>(R.id.tv_user_score).setText("成长值 "+result.usertopvo.growth)
                        })
                    } else {
                        ESToastUtil.showToast(this@YoungUserInfoActivity, result?.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Outside the try, so the loading indicator is hidden after either branch and
                // after a caught exception.
                hideLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                hideLoading()
                ESToastUtil.showToast(this@YoungUserInfoActivity, "网络不给力")
            }

        })
    }

    override fun loadTrainingListSuccess(trainingEntity: BaseListData<TrainingEntity>) {
        // Load-more stays on only while pages remain: with totalPage 3 and currentPag 3 it is
        // switched off.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(trainingEntity.totalPage > currentPag)
        homeTrainingAdapter?.addAll(trainingEntity.rows)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        // Show the end-of-list hint once the last page has been loaded
        findViewById<TextView>(R.id.tv_end).postDelayed({
            // Runs 500 ms later with this response's totalPage: at totalPage 3, tv_end is hidden
            // on page 2 and shown on page 3.
            findViewById<TextView>(R.id.tv_end).visibility = if (trainingEntity.totalPage > currentPag) View.GONE else View.VISIBLE
        }, 500)
    }

    override fun loadTrainingListFailed(msg: String) {
        // Stops further loading without a message, and currentPag keeps its already incremented
        // value.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(false)
    }

    override fun onComplete() {
        super.onComplete()
    }

}
