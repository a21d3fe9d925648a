/*
 * Shows two lists for one venue: a list parsed from the "zubanData" JSON extra and a paged list
 * fetched from the server with an `/invite-class!search` POST. Pull-to-refresh and load-more
 * change `mPage` and `mRefreshCount`, then call `getClassData`. That method captures both values
 * when the request starts, so a response that arrives after a newer refresh is dropped instead of
 * overwriting fresh rows. Tapping a row in either list opens a detail screen, forwarding this
 * activity's venue extras plus the row id.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.adapter.VenuesZuBanListAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.bean.ZuBanListBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syvolio.man.newui.activitys.ZubanJoinDetailActivity
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlinx.android.synthetic.main.activity_zu_ban_list.*
import okhttp3.Call

class ZuBanListActivity : BaseActivity<HomeViewModel>() {

    /**
     * Assigned in `initData`, with its item layout chosen from the size of the passed-in list; it
     * must be set before its click listener is attached.
     */
    private lateinit var zubanAdapter: VenuesZuBanAdapter;

    /**
     * Starts empty and is filled only by `getClassData` responses.
     */
    private val mAdapter by lazy { VenuesZuBanListAdapter(ArrayList()) }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
        title_view.setRightTextClickListener {
            val webIntent = Intent(this, WebWhiteTitleActivity::class.java)
            webIntent.putExtra("title", "关于组班")
            webIntent.putExtra("right", "")
            // The page URL is the application's base server URL with a fixed path appended.
            webIntent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/study/studyQuestionAndAnswer.jsp")
            startActivity(webIntent)
        }

        // A refresh goes back to page 1 and bumps the generation counter, so any request still in
        // flight is ignored when it returns. `finishRefresh(500)` ends the indicator after the
        // delay whether or not the request has finished.
        rl_refresh.setOnRefreshListener {
            mPage = 1
            mRefreshCount += 1
            getClassData()
            rl_refresh.finishRefresh(500);
        }
        rl_refresh.setOnLoadMoreListener {
            // The page is advanced before the request; if the request fails, the callbacks step it
            // back.
            mPage += 1
            getClassData()
            rl_refresh.finishLoadMore(500);
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val detailIntent = Intent(this, ZubanJoinDetailActivity::class.java)
            // The extras are copied from this activity's own intent; the only per-row value is the
            // item id.
            detailIntent.putExtra("venueId", intent.getStringExtra("venueId"))
            detailIntent.putExtra("id", mAdapter.getItem(position).id)
            detailIntent.putExtra("phone", intent.getStringExtra("phone"))
            detailIntent.putExtra("cityName", intent.getStringExtra("cityName"))
            detailIntent.putExtra("webID", intent.getStringExtra("webID"))
            detailIntent.putExtra("OpenPony", intent.getStringExtra("OpenPony"))
            detailIntent.putExtra("venuesvo", intent.getStringExtra("venuesvo"))
            startActivity(detailIntent)
        }
    }

    /**
     * A 1-based page number, sent as `query.begin`.
     */
    var mPage = 1

    /**
     * A generation counter that only refreshes increase, and which lets callbacks detect that
     * their result is outdated.
     */
    private var mRefreshCount = 0

    override fun initData() {
        // The `TypeToken` keeps the generic list type so Gson can build list elements of the right
        // class.
        val type =
            object : TypeToken<ArrayList<VenuesInfoResultEntity.VenuesvoBean.ProductVenuesSearchVos?>?>() {}.type
        val listZuban = GsonUtils.fromJson<ArrayList<VenuesInfoResultEntity.VenuesvoBean.ProductVenuesSearchVos>>(
            intent.getStringExtra("zubanData"),
            type
        )

        rv_zuban.apply {
            // More than two classes scroll horizontally, otherwise they are listed vertically
            zubanAdapter = when {
                // For example, three items give a horizontal list with `item_zuban_h`, while two,
                // one or zero give a vertical list with `item_zuban_v`.
                listZuban.size > 2 -> {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    VenuesZuBanAdapter(arrayListOf(), R.layout.item_zuban_h)
                }
                else -> {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    VenuesZuBanAdapter(arrayListOf(), R.layout.item_zuban_v)
                }
            }
            adapter = zubanAdapter
        }

        zubanAdapter.setList(listZuban)
        // The empty view appears when the parsed list has no items.
        zubanAdapter.setEmptyView(emptyView())

        // Rows of this list open `ZubanDetailActivity`; rows of the fetched list open
        // `ZubanJoinDetailActivity` instead.
        zubanAdapter.setOnItemClickListener { adapter, view, position ->
            val detailIntent = Intent(this, ZubanDetailActivity::class.java)
            detailIntent.putExtra("venueId", intent.getStringExtra("venueId"))
            detailIntent.putExtra("id", zubanAdapter.getItem(position).id)
            detailIntent.putExtra("phone", intent.getStringExtra("phone"))
            detailIntent.putExtra("cityName", intent.getStringExtra("cityName"))
            detailIntent.putExtra("webID", intent.getStringExtra("webID"))
            detailIntent.putExtra("OpenPony", intent.getStringExtra("OpenPony"))
            detailIntent.putExtra("venuesvo", intent.getStringExtra("venuesvo"))
            startActivity(detailIntent)
        }

        rv_joinZuBan.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }


        // Loads the first page when the screen opens.
        getClassData();

    }

    fun getClassData() {
        showLoading()
        val map = mutableMapOf<String, String>()
        // `!!` throws if the "venueId" extra is missing.
        val string = intent.getStringExtra("venueId")!!
        map["query.venuesId"] = string
        map["query.state"] = "4"
        map["query.begin"] = mPage.toString()
        // These snapshots are compared in the callbacks against the live fields to tell whether
        // this response is still current.
        val page = mPage
        val refreshCount = mRefreshCount
        OkHttpUtils.doPost("/invite-class!search", map, object : GsonObjectCallback<ZuBanListBean>() {
            override fun onUi(info: ZuBanListBean?) {
                Logger.e(GsonUtils.toJson(info))
                // A refresh happened after this request was sent, so its rows are discarded.
                if (refreshCount != mRefreshCount) {
                    dismissLoading()
                    return
                }
                mAdapter.setEmptyView(emptyView())
                if (info!!.status == "1") {
                    // Page 1 replaces the rows; later pages are appended.
                    if (page == 1) mAdapter.setList(info.data.rows) else mAdapter.addData(info.data.rows)
                }else{
                    // The page rolls back only if it has not moved since the request was sent. For
                    // example, if page 3 fails, `mPage` goes back to 2 and the next load-more asks
                    // for page 3 again.
                    if (page == mPage && page > 1) mPage -= 1
                    ToastUtils.showShort(info.msg)
                }

                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // On failure the loading dialog is closed and a failed later page is asked for
                // again next time; the rows already shown stay as they are.
                dismissLoading()
                if (refreshCount == mRefreshCount && page == mPage && page > 1) mPage -= 1
            }

        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_zu_ban_list
    }

    /**
     * Builds a new view on each call, because one view cannot sit under two parents, and both
     * adapters need one.
     */
    private fun emptyView(): View {
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null, false)
        val ivEmpty = emptyView.findViewById<ImageView>(R.id.ivEmpty)
        val tvText = emptyView.findViewById<TextView>(R.id.tv_empty)
        ivEmpty.setImageResource(R.drawable.ic_market_close)
        tvText.text = "暂无组班"
        return emptyView
    }

}
