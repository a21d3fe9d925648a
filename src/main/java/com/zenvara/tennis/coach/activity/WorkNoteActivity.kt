/*
 * Shows a paged list of work notes for one venue and lets the user open a note to add or edit it.
 * initData reads the venue id and name from the intent, and setData wires up the refresh layout
 * and adapter. getData then calls getNote, which posts the page number and venue id and merges the
 * reply into the shared list. The fields page, list and adapter are shared by the refresh
 * callbacks, the request callback and the result handler. setData must assign adapter before any
 * reply reaches onUi, or the lateinit access throws.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachWorkNoteAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AcademicCoachDailySearchVo
import com.zenvara.tennis.coach.bean.CoackWorkNoteBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import kotlinx.android.synthetic.main.activity_work_note.*
import okhttp3.Call

//工作日志
class WorkNoteActivity : BaseNewActivtiy() {
    override fun getData() {
        getNote()
    }

    /**
     * 1-based number of the last requested page, sent as query.begin. Pull-to-refresh resets it to
     * 1 and load-more raises it before the request. Failures lower it again, so the next load-more
     * asks for the same page.
     */
    var page = 1
    var venuesId = ""
    var venueName = ""
    /**
     * This same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned, or the list on screen would go stale.
     */
    var list = ArrayList<AcademicCoachDailySearchVo>()
    lateinit var adapter: CoachWorkNoteAdapter
    override fun initParmas(parms: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(rlBg)
        setTitle("工作日志")
        setBack()
        venueName = intent.getStringExtra("venueName")
        venuesId = intent.getStringExtra("venueId")
        tvVenueName!!.text = "教学场馆:  " + venueName
    }

    override fun setData() {
        val footer = TfLoadingView(this)
        twinklingRefreshLayout.setHeaderView(footer)
        val loadingView = LoadingView(this)
        twinklingRefreshLayout.setBottomView(loadingView)
        //设置监听
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After one second the header closes and page 1 is requested again. The old rows
                // stay visible until the reply arrives, because the list is cleared only in onUi.
                Handler().postDelayed({
                    //结束下拉刷新...
                    twinklingRefreshLayout.finishRefreshing()
                    page = 1
                    getNote()
                }, 1000)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    //结束上拉刷新...
                    twinklingRefreshLayout.finishLoadmore()
                    page++
                    getNote()
                }, 1000)
            }
        })
        tvAdd.setOnClickListener {
            val intent = Intent(mContext!!, CoachAddNoteActivity::class.java)
            intent.putExtra("venueName", venueName)
            intent.putExtra("venueId", venuesId)
            // An empty noteId opens the screen for a new note, while an item click passes the id
            // of the tapped row. Both use request code 1 so onActivityResult can reload.
            intent.putExtra("noteId", "")
            startActivityForResult(intent, 1)
        }
        rvList!!.layoutManager = LinearLayoutManager(mContext!!)
        adapter = CoachWorkNoteAdapter(mContext!!, list, object : KotAdapterItemListener {
            // viewId is ignored and positon indexes straight into list.
            override fun onItemClick(viewId: Int, positon: Int) {
                val intent = Intent(mContext!!, CoachAddNoteActivity::class.java)
                intent.putExtra("venueName", venueName)
                intent.putExtra("venueId", venuesId)
                intent.putExtra("noteId", list[positon].id)
                startActivityForResult(intent, 1)
            }
        })
        rvList!!.adapter = adapter

    }


    /**
     * Shows the loading view, posts the form map and handles the reply in the callback. Page 1
     * replaces the list, and a higher page appends to it.
     */
    fun getNote() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken()!!)
        map.put("query.begin", page.toString() + "")
        map.put("query.venuesId", venuesId)
        OkHttpUtils.doPost<CoackWorkNoteBean>("academic-coach-daily!search", map, object : GsonObjectCallback<CoackWorkNoteBean?>() {
            override fun onUi(t: CoackWorkNoteBean?) {
                dismissLoading()
                // When t is null only the loading view closes, and page keeps its raised value.
                if (t != null) {
                    if (t.status == "1") {
                        // Load-more is switched back on here because reaching the last page may
                        // have switched it off earlier.
                        if (page == 1) {
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }
                        list.addAll(t.academicCoachDailySearchVos)
                        adapter.notifyDataSetChanged()
                        // For example, with totalPage 3 the third load-more sets page to 3 and
                        // disables load-more until the next refresh.
                        if (t.totalPage == page) {
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }

                        // Visibility is switched only when the state changes. A non-empty list
                        // shows the refresh layout, and an empty one shows llEmpty with its
                        // message instead.
                        if (list.size > 0) {
                            if (twinklingRefreshLayout.visibility == View.GONE) {
                                twinklingRefreshLayout.visibility = View.VISIBLE
                                llEmpty!!.visibility = View.GONE
                            }
                        } else {
                            if (llEmpty!!.visibility == View.GONE) {
                                llEmpty!!.visibility = View.VISIBLE
                                tvNote!!.text = "暂无日志"
                                twinklingRefreshLayout.visibility = View.GONE

                            }
                        }

                    } else {
                        // A non-success status shows the server's msg. The page goes back one step
                        // but never below 1.
                        if (page > 1) page--
                        ESToastUtil.showToast(mContext!!, t.msg)

                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                // On failure the loading dialog is closed and page steps back. The list stays as
                // it was.
                dismissLoading()
                if (page > 1) page--
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The list is reloaded only when the add screen returns data with request code 1 and
        // result code 1. The reload starts again from page 1.
        if (data != null) {
            when (requestCode) {
                1 -> {
                    when (resultCode) {
                        1 -> {
                            page = 1
                            getNote()
                        }

                    }


                }


            }

        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_work_note
    }
}
