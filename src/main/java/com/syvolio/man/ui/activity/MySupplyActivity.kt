/*
 * Shows the current user's records in a paged, pull-to-refresh list. initView attaches a vertical
 * RecyclerView to a lazily built adapter. initData and the refresh layout's listeners set mPage
 * and call getList, which posts the token and page to "user-growth!search". A successful page 1
 * replaces the list, while later pages are appended. On failure a toast is shown, and mPage is
 * stepped back if it was above 1.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.MySupplyBean
import com.syvolio.man.ui.adapter.MySupplyAdapter
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_my_supply.*

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

/**
 * 我的供球
 */
class MySupplyActivity : BaseActivity<HomeViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        rv_list.apply {
            layoutManager = LinearLayoutManager(this@MySupplyActivity)
            adapter = mAdapter
            addItemDecoration(ItemDecorationPowerful(1, 0, UIUtil.dip2px(this@MySupplyActivity, 10.0)))
        }
    }

    override fun initData() {
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getList()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            mPage = 1
            getList()
            // Called right after the request is issued rather than from its callback, so the
            // indicator closes on its own delay whatever the response time.
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // The page is advanced before the request and is stepped back if it fails.
            mPage++
            getList()
            rl_refresh.finishLoadMore(500)
        }
    }

    var mPage = 1
    /**
     * Starts with an empty list; being lazy, it is built the first time initView attaches it.
     */
    private val mAdapter by lazy {
        MySupplyAdapter(arrayListOf())
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_supply
    }

    fun getList() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["query.comeFromNot"] = "4"
        params["query.isAdd"] = "0"
        // The 1-based page counter goes out as query.begin.
        params["query.begin"] = mPage.toString()

        OkHttpUtils.doPost("user-growth!search", params, object : GsonObjectCallback<MySupplyBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Only load-more moves mPage past 1, so only those pages are undone. For example,
                // a failed page 3 leaves mPage at 2.
                if (mPage > 1) mPage--
                ToastUtils.showShort("网络请求失败")
            }

            override fun onUi(t: MySupplyBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    // Page 1 covers both the first load and a refresh, so its rows replace the
                    // list and the empty layout is set.
                    if (mPage == 1){
                        mAdapter.setList(t.data.rows)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    }else{
                        mAdapter.addData(t.data.rows)
                    }

                } else {
                    // Any status other than "1" shows the server's message, and the list is left
                    // unchanged.
                    ToastUtils.showShort(t.msg)
                }
            }
        })
    }
}
