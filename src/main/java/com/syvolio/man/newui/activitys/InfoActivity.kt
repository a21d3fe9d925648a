/*
 * Shows a paged list built from a POST request. Each response either replaces the list or extends
 * it. The shared mPage counter drives the paging. onResume and pull-to-refresh reset it to 1,
 * load-more advances it, and getInfo sends it along with the access token. The response callback
 * compares the page it requested against mPage to decide whether to replace or append, and whether
 * a failure should roll the counter back.
 */
package com.syvolio.man.newui.activitys

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.InfoBean
import com.syvolio.man.newui.adapters.InfoAdapter
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

class InfoActivity : BaseActivity<HomeViewModel>() {

    /**
     * The adapter is created on first access from initView, with an empty list that responses
     * later fill.
     */
    private val mAdapter by lazy {
        InfoAdapter(ArrayList())
    }

    /**
     * This is a 1-based page number, sent as query.begin. It changes on resume, refresh and
     * load-more, and failures roll it back.
     */
    var mPage: Int = 1

    override fun onResume() {
        super.onResume()
        // Because of this reset, every return to the screen reloads from page 1 and replaces
        // whatever list was shown.
        mPage = 1
        getInfo()
    }

    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_info
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter

        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                RecyclerView.VERTICAL,
                0,
                UIUtil.dip2px(this, 13.0).toInt()
            )
        )
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            // The refresh indicator closes after 500 ms whether or not the request has finished or
            // succeeded.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            getInfo()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The counter moves forward before the request is sent. For example, going from 2 to 3
            // means that a failure of page 3 steps it back to 2.
            mPage++
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            getInfo()
        }
    }

    fun getInfo() {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        // This captured copy lets the callback act on the page it actually asked for, even if
        // mPage has changed by the time the response arrives.
        val page = mPage
        params["query.begin"] = page.toString()

        OkHttpUtils.doPost(
            "message-user-notify!search",
            params,
            object : GsonObjectCallback<InfoBean>() {
                override fun onUi(t: InfoBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    // The page is the one captured when the request was sent. Page
                    // 1 replaces the adapter's list and later pages append to it.
                    if (page == 1) {
                        mAdapter.setList(t.data.rows)
                    } else {
                        mAdapter.addData(t.data.rows)
                    }
                }

                // On failure the loading indicator is dismissed, a failed later page is stepped
                // back so it is requested again, and the list stays as it was.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    // The rollback happens only if nothing has moved the counter since. If page 3
                    // fails while mPage is still 3, the counter becomes 2. If a refresh has
                    // meanwhile reset it to 1, it is left alone.
                    if (page > 1 && mPage == page) {
                        mPage = page - 1
                    }
                }
            })
    }

}
