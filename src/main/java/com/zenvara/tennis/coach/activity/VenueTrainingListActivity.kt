/*
 * Shows a paged list of training courses for one venue on one date and lets the user cancel a
 * course, assign coaches to it or open its detail screen. initData reads the date and venue from
 * the intent, setData wires the refresh layout and the adapter, and getData loads the first page.
 * The adapter's row callback sends each action to cancle, getCoach or the detail activity. Every
 * request shares the `page` counter and the `list` backing the rows. A successful cancel, a saved
 * coach assignment or a matching activity result resets page to 1 and reloads.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.NetWork
import com.zenvara.tennis.coach.adapter.VenueTrainningListAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.AcademicCourseCoachUserVoList
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.VenueTrainningListBean
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.bean.YuYueCoachBean
import com.zenvara.tennis.coach.dialog.VenueReservationCoachADialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.LogUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import kotlinx.android.synthetic.main.activity_venue_trainning_list.*

import okhttp3.Call

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 训练列表界面
 */
class VenueTrainingListActivity : BaseNewActivtiy() {

    /**
     * Built in setData over the same `list` instance, so rows change only after `list` is mutated
     * and notifyDataSetChanged is called.
     */
    var adapter: VenueTrainningListAdapter? = null
    /**
     * Its venuesId is sent as venuesTopId by the list and coach requests, and its venuesName goes
     * to the adapter and the detail screen.
     */
    var cenerInfo: Venuescentertopvo? = null
    /**
     * Sent unchanged as the dateTime parameter of every list request.
     */
    var time: String? = ""
    /**
     * One-based page index sent as query.begin and compared with the server's totalPage to decide
     * whether load-more stays enabled.
     */
    var page: Int = 1
    var type = 1

    /**
     * Shared by the adapter and every request callback; it is cleared only when a page-1 response
     * succeeds.
     */
    var list = ArrayList<VenueTrainningListBean.AcademicCourseSearchVosBean>()

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))

        setTitle("训练列表")
        setBack()

        time = intent.extras?.getString("time")

        // setData dereferences this value with !!, so the "data" extra has to be present before
        // the activity starts.
        cenerInfo = intent.extras?.getSerializable("data") as Venuescentertopvo
    }

    override fun setData() {
        // 设置顶部刷新头
        twinklingRefreshLayout.setHeaderView(TfLoadingView(mContext).apply {
            setTextColor(R.color.textColorDark)
        })

        twinklingRefreshLayout.setBottomView(LoadingView(mContext))

        rvList.layoutManager = LinearLayoutManager(mContext)

        // 下拉刷新/上拉加载更多
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            // After a 500 ms delay, refresh resets page to 1 and reloads; finishRefreshing runs as
            // soon as the request is issued, not when it answers.
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page = 1
                    getList_2()
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // page advances before the request, and a failed request rolls it back.
                    page += 1
                    getList_2()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })

        rvList.layoutManager = LinearLayoutManager(mContext)

        // The callback receives an action code and the row index as a string, which is parsed with
        // toInt to index `list`. "1" asks to confirm a cancel, "2" and "3" both open the coach
        // picker with the row's current coaches, and "4" opens the detail screen.
        adapter = VenueTrainningListAdapter(mContext, list, cenerInfo!!.venuesName, object : KotListener {
            override fun onClickBack(d: String, position: String) {
                when (d) {
                    "1" -> {
                        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认取消训练吗", "再想想", "取消训练", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                // Only e equal to "1" calls cancle with the row's id; any other
                                // value closes the dialog without a request.
                                if (e == "1") {
                                    cancle(list[position.toInt()]?.id!!)
                                }
                            }
                        }, 2).show()
                    }

                    "2" -> {
                        getCoach(list[position.toInt()]?.id!!, list[position.toInt()]?.academicCourseCoachUserVoList!!)
                    }

                    "3" -> {
                        getCoach(list[position.toInt()]?.id!!, list[position.toInt()]?.academicCourseCoachUserVoList!!)
                    }

                    "4" -> {
                        // The request code matches the one checked in onActivityResult, which
                        // reloads page 1 only when the detail screen returns the same constant as
                        // its result code.
                        startActivityForResult(Intent(mContext, VenueTrainningListViewActivity::class.java).apply {
                            putExtra("venueid", cenerInfo?.venuesId)
                            putExtra("venueName", cenerInfo?.venuesName)
                            putExtra("id", list[position.toInt()]?.id)
                            putExtra("skuorderid", list[position.toInt()]?.skuOrderId)
                            // Cancel is offered only when state is not 3 and the row has a
                            // non-empty skuOrderId; a null skuOrderId hides it.
                            putExtra("isshowCancle", list[position.toInt()]?.state != 3 && list[position.toInt()]?.skuOrderId?.isNotEmpty() == true)
                        }, BasMesage.BASE_LOGIN_BACK_DATA)
                    }
                }
            }
        })

        rvList.adapter = adapter
    }

    override fun getData() {
        page = 1
        getList_2()
    }

    /**
     * 获取训练列表
     */
    fun getList_2() {
        // Every request shows the loader first, and both its success and failure callbacks dismiss
        // it.
        showLoading()

        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["venuesTopId"] = cenerInfo?.venuesId
        map["query.typeString"] = "3"
        map["dateTime"] = time
        map["query.begin"] = page.toString()
        OkHttpUtils.doPost("academic-course!searchForVenuesCenter", map, object : GsonObjectCallback<VenueTrainningListBean>() {
            override fun onUi(t: VenueTrainningListBean?) {
                dismissLoading()
                if (t != null) {
                    // Success is the string "1" here; any other status takes back a load-more page
                    // step, leaving `list` as it was.
                    if (t.status == "1") {

                        // Page 1 replaces the rows and later pages append. For example, a
                        // successful page 2 adds its batch after the page 1 rows.
                        if (page == 1) {
                            list.clear()
                        }
                        list.addAll(t.academicCourseSearchVos!!)

                        adapter?.notifyDataSetChanged()

                        // With totalPage 3, load-more is enabled after pages 1 and 2 and disabled
                        // once page 3 arrives.
                        if (t.totalPage == page) {
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        } else {
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }

                        // The empty view replaces the refresh layout when no rows remain, which
                        // also hides pull-to-refresh until a later load fills `list`.
                        if (list.isNotEmpty()) {
                            twinklingRefreshLayout.setVisibility(View.VISIBLE)
                            llEmpty.setVisibility(View.GONE)
                        } else {
                            twinklingRefreshLayout.setVisibility(View.GONE)
                            llEmpty.setVisibility(View.VISIBLE)
                        }
                    } else if (page > 1) page--

                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Mirrors the status-failure branch, so a failed load-more can be retried for the
                // same page.
                if (page > 1) page--
            }

        })

    }

    /**
     * 场馆取消训练
     */
    fun cancle(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["id"] = id
        OkHttpUtils.doPost("academic-course!academicCancel", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if (t != null) {

                    // This endpoint's status is compared as the integer 1, unlike the string "1"
                    // used by the list response. Only success triggers a reload from page 1.
                    if (t.status == 1) {
                        page = 1
                        getList_2()
                    }
                    // The server message is toasted whether or not the cancel succeeded.
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }


    /**
     * 获取教练
     */
    fun getCoach(id: String, coachs: List<AcademicCourseCoachUserVoList>) {
        showLoading()
        val map = HashMap<String, String?>()
        // Only the venue id is sent; the list is the venue's whole coach roster, not the course's
        // coaches.
        map["venuesTopId"] = cenerInfo?.venuesId

        OkHttpUtils.doPost("venues-coach!coachList", map, object : GsonObjectCallback<YuYueCoachBean>() {
            override fun onUi(t: YuYueCoachBean) {
                dismissLoading()
                if (t.status == "1") {

                    // Coaches already on the course are matched to roster entries by userId equal
                    // to id. Each match gets the saved type in isCoach and isChuck set to true, so
                    // the dialog opens with them pre-marked.
                    if (coachs.isNotEmpty() && t.venuescoachvos.isNotEmpty()) {
                        t.venuescoachvos?.forEach { coach ->
                            coachs.forEach { saveCoach ->
                                if (saveCoach.userId == coach.id) {
                                    coach.isCoach = saveCoach.type
                                    coach.isChuck = true
                                }
                            }
                        }
                    }

                    VenueReservationCoachADialog(mContext, t.venuescoachvos, object : VenueReservationCoachADialog.CoachListener {
                        // The selection string is passed on as venuesCoachJson; the dialog's list
                        // argument is not used here.
                        override fun choose(coach: String, coachs: List<YuYueCoachBean.VenuescoachvosBean>) {
                            fenpei(id, coach)
                        }
                    }).show()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * 分配教练
     */
    fun fenpei(id: String, coachjson: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["venuesCoachJson"] = coachjson
        map["id"] = id

        showLoading()
        // The save goes through the Retrofit-style RxJava API rather than OkHttpUtils, runs on the
        // io scheduler and delivers its result on the main thread.
        NetWork.getApi().saveVenueCoach(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : rx.Subscriber<NormalBean>() {
                    override fun onCompleted() {

                    }

                    // An error only logs and hides the loader, so the list and page stay
                    // unchanged.
                    override fun onError(e: Throwable?) {
                        LogUtils.e("Tennis", e.toString())
                        dismissLoading()
                    }

                    override fun onNext(result: NormalBean?) {
                        dismissLoading()
                        if (result != null) {
                            // As in cancle, the status is compared as an integer, and only success
                            // reloads page 1. The message toast is shown either way.
                            if (result.status == 1) {
                                page = 1
                                getList_2()
                            }

                            ESToastUtil.showToast(mContext, result.msg)
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the detail screen's request code is handled, and other result codes leave the list
        // as it is.
        when (requestCode) {
            BasMesage.BASE_LOGIN_BACK_DATA -> {
                if (resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
                    page = 1
                    getList_2()
                }
            }
        }
    }

    override fun initParmas(b: Bundle?) {

    }

    override fun initLayout(): Int = R.layout.activity_venue_trainning_list
}
