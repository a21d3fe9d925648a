/*
 * Shows the user's income balance and a paged list of income detail records inside a
 * TwinklingRefreshLayout. getData calls getView, which loads the balance and calls getList only
 * when that request succeeds. Pull-to-refresh resets page to 1 before reloading. Load-more raises
 * page first, and getList lowers it again when the response fails. The refresh callbacks and
 * getList share page and list, and the adapter holds the same list, so getList changes it in place
 * and then notifies the adapter.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MyTrainningMoneyAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.PonyUserIncomeDetailSearchVo
import com.zenvara.tennis.coach.bean.UserIncomeDerailSearchBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.GsonStringCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.google.gson.JsonParser
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_my_tranning_money.*

class MyTranningMoneyActivity : BaseNewActivtiy() {

    // One-based page number sent as query.begin; after a failed load-more it falls back to the
    // last page that loaded.
    var page = 1
    // The adapter is given this same instance, so it must be changed in place rather than
    // reassigned, or the adapter would keep showing the old rows.
    var list = ArrayList<PonyUserIncomeDetailSearchVo>()
    // Assigned in setData; getList's success callback uses it, so setData must run before a list
    // response comes back.
    lateinit var adapter: MyTrainningMoneyAdapter

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_my_tranning_money
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("我的收益")
        setBack()
    }

    override fun setData() {
        val headerView = TfLoadingView(mContext)
        headerView?.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(headerView)

        val headerView2 = LoadingView(mContext)
        twinklingRefreshLayout.setBottomView(headerView2)

        rvList.setLayoutManager(LinearLayoutManager(mContext))

        //设置刷新等参数
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            //刷新
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                //结束下拉刷新...
                val handler = Handler()
                // After a 500 ms delay the request starts and the spinner closes at once, without
                // waiting for the response.
                handler.postDelayed({
                    page = 1
                    getList()
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            //加载更多
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                val handler = Handler()
                handler.postDelayed({
                    // Raised before the request; getList's callbacks lower it again if the page
                    // fails to load.
                    page++
                    getList()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)

            }
        })

        rvList.setLayoutManager(LinearLayoutManager(mContext))
        adapter = MyTrainningMoneyAdapter(mContext, list)
        rvList.adapter = adapter

        tvSee.setOnClickListener {
            Jump(MyCardActivity::class.java)
        }
    }

    override fun getData() {
        getView()
    }

    fun getView() {
        showLoading()
        val params = HashMap<String, String>()
        val token = getToken()
        // The !! throws a NullPointerException when getToken returns null, so a token is required
        // before either request is made.
        params.put("accessToken", token!!)
        OkHttpUtils.doPost("pony-user-income!view", params, object : GsonStringCallback() {
            override fun onUi(t: String) {
                dismissLoading()
                LogUtils.d(this.javaClass.name, t)
                val objj = JsonParser().parse(t).asJsonObject
                if (objj.get("status").asString == "1") {
                    // Builds the label from the prefix, the HTML entity decoded by Html.fromHtml
                    // and the amount passed through NumberUtil.subZeroAndDot. The list loads only
                    // after this success, so a balance status other than "1" leaves the list
                    // empty.
                    tvAmount.setText("余额 " + Html.fromHtml("&yen") + (NumberUtil.subZeroAndDot(objj.get("ponyuserincomeamount").asString)))
                    getList()
                }
            }

            override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    fun getList() {
        showLoading()
        val params = HashMap<String, String>()
        val token = getToken()
        params.put("accessToken", token!!)
        params.put("query.begin", page.toString())
        OkHttpUtils.doPost("pony-user-income-detail!search", params, object : GsonObjectCallback<UserIncomeDerailSearchBean>() {
            override fun onUi(t: UserIncomeDerailSearchBean?) {
                dismissLoading()
                // Rolls back a failed load-more; for example, if page 3 returns status "0", page
                // goes back to 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                if ((t == null || t.status != "1") && page > 1) page--
                if (t != null) {
                    if (t.status == "1") {
                        // Page 1 means a first load or a refresh, so old rows are cleared before
                        // the new ones are added; later pages are appended.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(t.ponyUserIncomeDetailSearchVos)
                        adapter?.notifyDataSetChanged()

                        // Load-more is turned off on the last page; for example, with totalPage 3
                        // it is off at page 3 and on at page 2.
                        if (t.totalPage == page) {
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        } else {
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }

                        // Shows the empty view in place of the list when no rows have loaded.
                        if (list.size > 0) {
                            twinklingRefreshLayout.setVisibility(View.VISIBLE)
                            llEmpty.setVisibility(View.GONE)
                        } else {
                            twinklingRefreshLayout.setVisibility(View.GONE)
                            llEmpty.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }

            override fun onFailed(call: okhttp3.Call?, e: IOException?) {
                dismissLoading()
                // A network failure rolls back the page in the same way, but leaves the rows and
                // the empty view as they were.
                if (page > 1) page--
            }

        })

    }
}
